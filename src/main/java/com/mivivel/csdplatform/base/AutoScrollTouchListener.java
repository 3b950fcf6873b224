/*
 * Stops the controller's timer on touch-down and restarts it with a 3000 ms interval on touch-up;
 * returning false lets the ViewPager still receive and process the gesture.
 */
package com.mivivel.csdplatform.base;

import android.view.MotionEvent;
import android.view.View;

class AutoScrollTouchListener implements
		android.view.View.OnTouchListener {

	final AutoScrollController controller;

	AutoScrollTouchListener(AutoScrollController controller) {
		super();
		this.controller = controller;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			controller.stop();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			controller.start(3000);
		}
		return false;
	}

}
