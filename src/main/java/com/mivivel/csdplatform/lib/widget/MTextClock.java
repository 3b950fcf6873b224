/*
 * Shows the time as 24-hour "HH:mm" in a TextView, driven by a Calendar taken from the application
 * instance. Attaching to a window fetches that calendar again and starts a ticker that redraws,
 * reposts itself every 60 seconds, then adds one minute. Detaching removes the pending tick.
 * setTime resets the calendar and redraws at once.
 */
package com.mivivel.csdplatform.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.mivivel.csdplatform.base.BaseApplication;

import java.util.Calendar;

@RemoteViews.RemoteView
public class MTextClock extends TextView {
	Calendar mTime;
	private boolean mAttached;

	public MTextClock(Context context) {
		super(context);
		init();
	}

	public MTextClock(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MTextClock(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void createTime() {
		mTime = BaseApplication.getInstance().getCalendar();
	}

	private void init() {
		createTime();
	}

	/**
	 * Pads an hour or minute below 10 with a leading zero, so 9 and 5 show as "09:05".
	 */
	final void onTimeChanged() {
		String mHour = mTime.get(Calendar.HOUR_OF_DAY) + "";
		if (mTime.get(Calendar.HOUR_OF_DAY) < 10)
			mHour = "0" + mTime.get(Calendar.HOUR_OF_DAY);
		String mMinute = mTime.get(Calendar.MINUTE) + "";
		if (mTime.get(Calendar.MINUTE) < 10)
			mMinute = "0" + mTime.get(Calendar.MINUTE);
		setText(mHour + ":" + mMinute);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// This guard keeps a repeated attach from starting a second ticker chain.
		if (!mAttached) {
			mAttached = true;
			createTime();
			mTicker.run();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (mAttached) {
			getHandler().removeCallbacks(mTicker);
			mAttached = false;
		}
	}

	final Runnable mTicker = new Runnable() {
		public void run() {
			onTimeChanged();
			getHandler().postDelayed(mTicker, 60000); // 1分钟刷新一次
			// The minute is added after drawing, so the next tick shows the following minute.
			mTime.add(Calendar.MINUTE, 1);
		}
	};

	public void setTime(long time) {
		mTime.setTimeInMillis(time);
		onTimeChanged();
	}

}
