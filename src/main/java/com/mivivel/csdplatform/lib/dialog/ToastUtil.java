/*
 * Shows short, centered toasts with a custom layout, one at a time: each call cancels the toast in
 * the shared field before building and showing a new one. The three overloads differ only in where
 * the text and context come from: a string resource, a given string, or a given string with the
 * application context.
 */
package com.mivivel.csdplatform.lib.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BaseApplication;

/**
 * Toast提示，同一时间只显示一个，新的会取消前一个
 */
public class ToastUtil {
	/**
	 * toast工具类
	 **/
	private static ToastUtil mToastUtil = null;
	/** showToast自定义 */
	private Toast mToast;

	private ToastUtil() {
	}

	/**
	 * Created on the first call and shared after that, so every caller cancels the same previous
	 * toast.
	 */
	public static ToastUtil getInstance() {
		if (mToastUtil == null) {
			mToastUtil = new ToastUtil();
		}
		return mToastUtil;
	}

	public void toastInCenter(Context context, int msgID) {
		// Cancelling first lets a new message replace the old one at once instead of waiting in
		// the queue behind it.
		if (mToast != null) {
			mToast.cancel();
		}
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View toastLayout = layoutInflater.inflate(R.layout.toast_one, null);
		final TextView showTipTv = (TextView) toastLayout
				.findViewById(R.id.textview);
		// getString throws Resources.NotFoundException for an unknown id.
		showTipTv.setText(context.getResources().getString(msgID));
		mToast = new Toast(context);
		mToast.setView(toastLayout);
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.show();
	}

	public void toastInCenter(Context context, String msg) {
		if (mToast != null) {
			mToast.cancel();
		}
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View toastLayout = layoutInflater.inflate(R.layout.toast_one, null);
		final TextView showTipTv = (TextView) toastLayout
				.findViewById(R.id.textview);
		showTipTv.setText(msg);
		mToast = new Toast(context);
		mToast.setView(toastLayout);
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.show();
	}

	public void toastInCenter(String msg) {
		if (mToast != null) {
			mToast.cancel();
		}
		// Uses the application context, so callers without an Activity can still show a toast.
		Context context = BaseApplication.getInstance();
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View toastLayout = layoutInflater.inflate(R.layout.toast_one, null);
		final TextView showTipTv = (TextView) toastLayout
				.findViewById(R.id.textview);
		showTipTv.setText(msg);
		mToast = new Toast(context);
		mToast.setView(toastLayout);
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.show();
	}
}
