/*
 * Pauses the adapter's scroll controller while a finger is down and restarts it with a 2000 ms
 * interval on release; returning false leaves the touch for the view to handle as usual.
 */
package com.mivivel.csdplatform.base;

import android.view.MotionEvent;
import android.view.View;

class AdapterTouchListener implements android.view.View.OnTouchListener {

	final LoopViewPagerAdapter adapter;

	AdapterTouchListener(LoopViewPagerAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			adapter.scrollController.stop();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			adapter.scrollController.start(2000);
		}
		return false;
	}

}
