/*
 * Wires SMS-code buttons to 61-second countdowns and offers a separate 10-minute countdown that
 * reports to a callback. Callers get the shared instance from getInstance(), then either register
 * a click handler through one of the addSmsCodeListner variants or start a countdown directly. In
 * the click handlers, a countdown starts, the caller's listener runs, or both, depending on phone
 * validation or a flag. Each TimeCount disables its button and shows the seconds left, then
 * restores the original label when it finishes.
 */
package com.mivivel.csdplatform.lib.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.mivivel.csdplatform.lib.dialog.ToastUtil;
import com.mivivel.csdplatform.lib.regexp.RegexpUtils;

public class SmsCodeUtils {
	private static SmsCodeUtils smsCodeUtils;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static SmsCodeUtils getInstance() {
		if (null == smsCodeUtils){
			smsCodeUtils = new SmsCodeUtils();
		}
		return smsCodeUtils;
	}
	private SmsCodeUtils(){
		
	}

	/**
	 * Receives the 10-minute countdown's events: onTick gets the seconds left, and
	 * payTImeFinishCallBack runs once the time is up.
	 */
	public interface PayTimeFinishCallBack {
		public void payTImeFinishCallBack();
		public void onTick(int waitTime);
	}
	/**
	 * Starts the countdown before returning it, so the caller can cancel it but does not need to
	 * start it.
	 */
	public PayTimeCount addPayTimeListener(PayTimeFinishCallBack payTimeFinishCallBack) {
		PayTimeCount payTimeCount = new PayTimeCount(600000L, 1000, payTimeFinishCallBack);// 倒数10分钟，每次减一，（频率为1000毫秒一次）
		payTimeCount.start();
		return payTimeCount;
	}
	
	
	
	public class PayTimeCount extends CountDownTimer {
		/**
		 * 总600秒
		 */
		private int waitTime = 600;
		PayTimeFinishCallBack payTimeFinishCallBack;

		public PayTimeCount(long millisInFuture, long countDownInterval, PayTimeFinishCallBack payTimeFinishCallBack) {
			super(millisInFuture, countDownInterval);
			this.payTimeFinishCallBack = payTimeFinishCallBack;
		}

		@Override
		public void onFinish() {
			if (payTimeFinishCallBack != null){
				payTimeFinishCallBack.payTImeFinishCallBack();
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {// 频率每次减一
			// The count starts at 600 and drops before the callback runs, so the first report is
			// 599.
			waitTime--;
			if (payTimeFinishCallBack != null){
				payTimeFinishCallBack.onTick(waitTime);
			}
		}
	}

	/**
	 * 添加*倒计时的按钮点击事件
	 * 
	 * @param context
	 * @param btnGetSmsCode 发送验证码按钮
	 * @param editText 手机号输入框
	 */
	public void addSmsCodeListner(final Context context, final Button btnGetSmsCode,final OnClickListener listener, final EditText editText) {
		// setOnClickListener replaces any earlier handler on the button. This variant never starts
		// a countdown; it only filters clicks through phone validation.
		btnGetSmsCode.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (RegexpUtils.regexEdttext(context, editText)) {// 验证电话号码是正确之后才回调
					listener.onClick(v);
				}
			}
		});
	}
	/**
	 * 添加*倒计时的按钮点击事件
	 * 
	 * @param context
	 * @param btnGetSmsCode 发送验证码按钮
	 * @param isPhonesame 为true时启动倒计时，否则提示手机号重复
	 */
	public void addSmsCodeListner(final Context context, final Button btnGetSmsCode,final OnClickListener listener, final Boolean isPhonesame) {
		btnGetSmsCode.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// isPhonesame is captured when the handler is registered, so every click uses that
				// value until the method is called again.
				if (isPhonesame) {// 验证电话号码不相同才启动倒计时
					new TimeCount(61000L, 1000, btnGetSmsCode).start();
					listener.onClick(v);
				}else {
					ToastUtil.getInstance().toastInCenter(context, "新手机与原手机重复，请修改后重试");
				}
			}
		});
	}
	/**
	 * 添加*倒计时的按钮点击事件
	 * 
	 * @param btnGetSmsCode 发送验证码按钮
	 */
	public void addSmsCodeListner(final Button btnGetSmsCode,final OnClickListener listener) {
		btnGetSmsCode.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new TimeCount(61000L, 1000, btnGetSmsCode).start();
				listener.onClick(v);
			}
		});
	}
	/**
	 * 绑定手机号页面的添加*倒计时的按钮点击事件
	 * 
	 * @param context
	 * @param btnGetSmsCode 发送验证码按钮
	 * @param editText 手机号输入框
	 */
	public void addSmsCodeListnerForBindPhone(final Context context, final Button btnGetSmsCode,final OnClickListener listener, final EditText editText) {
		btnGetSmsCode.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike the first overload, the listener runs even when the phone number fails
				// validation; only the countdown depends on it.
				listener.onClick(v);
				if (RegexpUtils.regexEdttext(context, editText)) {// 验证电话号码是正确之后才启动倒计时
					new TimeCount(61000L, 1000, btnGetSmsCode).start();
				}
			}
		});
	}

	public TimeCount startTimeCount(Button btnGetSmsCode) {
		TimeCount timeCount = new TimeCount(61000L, 1000, btnGetSmsCode);// 倒数60秒，每次减一，（频率为1000毫秒一次）
		timeCount.start();
		return timeCount;
	}

	/**
	 * Each tick decrements waitTime from 61, so the first label reads 60s后重发. The 61000 ms
	 * duration gives sixty visible steps.
	 */
	public class TimeCount extends CountDownTimer {
		/**
		 * 总60秒
		 */
		private int waitTime = 61;
		/**
		 * 共用的Button
		 */
		private Button button;
		private String buttonStr;

		public TimeCount(long millisInFuture, long countDownInterval, Button button) {
			super(millisInFuture, countDownInterval);// 倒数60秒，每次减一，（频率为1000毫秒一次）
			this.button = button;
			// The label is captured here and restored in onFinish, so the timer must be built
			// while the button still shows its normal text.
			this.buttonStr = this.button.getText().toString();
		}

		@Override
		public void onFinish() {// 倒数完了之后调用
			button.setClickable(true);
			button.setText(buttonStr);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 频率每次减一
			button.setClickable(false);
			waitTime--;
			button.setText(waitTime + "s后重发");
		}

		/**
		 * 重新计时已发送的验证码
		 */
		public void restart() {
			// Cancelling first stops the ticks already scheduled. waitTime must be reset before
			// start(), or the labels would continue from the old count.
			cancel();
			waitTime = 61;
			start();
		}
	}
}
