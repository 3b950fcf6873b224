/*
 * Handler that finishes its BizBaseAct on any message it receives; BizBaseAct.finishDelay posts to
 * it with a 500 ms delay.
 */
package com.mivivel.csdplatform.base;

import android.os.Handler;
import android.os.Message;

class FinishDelayHandler extends Handler {
	final BizBaseAct activity;
	
	FinishDelayHandler(BizBaseAct currentAct) {
		this.activity = currentAct;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.finish();
	}
}
