/*
 * Reacts to every message, whatever its what code, by calling outSoftInput on the activity's
 * editText field.
 */
package com.mivivel.csdplatform.base;

import android.os.Handler;
import android.os.Message;

class SoftInputHandler extends Handler {

	final BizBaseAct activity;

	SoftInputHandler(BizBaseAct activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.outSoftInput(activity.editText);
	}

}
