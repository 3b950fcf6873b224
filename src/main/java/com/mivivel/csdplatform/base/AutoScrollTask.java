/*
 * Runs on the Timer's background thread and only posts PAGE_SWITCHCODE to the controller's
 * handler, which changes the page on its own thread.
 */
package com.mivivel.csdplatform.base;

import java.util.TimerTask;

class AutoScrollTask extends TimerTask {

	final AutoScrollController controller;

	AutoScrollTask(AutoScrollController controller) {
		super();
		this.controller = controller;
	}

	@Override
	public void run() {
		controller.handler
				.sendEmptyMessage(PageSwitchHandler.PAGE_SWITCHCODE);
	}

}
