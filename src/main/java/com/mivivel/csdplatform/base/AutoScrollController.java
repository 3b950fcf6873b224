/*
 * Moves a ViewPager forward on a fixed interval. start schedules a Timer task that posts a message
 * to PageSwitchHandler, which advances one page modulo pageCount. setPageCount must be given at
 * least 2 before any switch happens. A touch on the pager stops the timer, and lifting the finger
 * restarts it at 3000 ms.
 */
package com.mivivel.csdplatform.base;

import android.support.v4.view.ViewPager;

import java.util.Timer;

/**
 * 实现自动滚动效果
 */
public class AutoScrollController {

	private Timer timer; // 定时器

	ViewPager viewPager; // 用于滚动切换的viewpager对象

	PageSwitchHandler handler;

	int pageCount;

	public AutoScrollController(ViewPager viewPager) {

		this.viewPager = viewPager;

		// A no-argument Handler binds to the looper of the thread that builds this controller, so
		// page switches run there and not on the Timer thread.
		handler = new PageSwitchHandler(this);

		this.viewPager.setOnTouchListener(new AutoScrollTouchListener(this));

	}

	/**
	 * 停止自动滚动
	 */
	public void stop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	/**
	 * 开始自动滚动
	 * 
	 * @param time
	 *            间隔时间
	 */
	public void start(int time) {
		timer = new Timer();
		// The first tick comes after time ms and each later one every time ms; e.g. start(3000)
		// switches at 3 s, 6 s, 9 s.
		timer.schedule(new AutoScrollTask(this), time, time);// 更新页面state
	}

}
