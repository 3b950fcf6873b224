/*
 * Handler held as BaseApplication.resetHandler; any message it handles sets the static
 * BaseApplication.exitPending back to false.
 */
package com.mivivel.csdplatform.base;

import android.os.Handler;
import android.os.Message;

class ResetFlagHandler extends Handler {
	final BaseApplication application;
	
	ResetFlagHandler(BaseApplication application) {
		this.application = application;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		BaseApplication.exitPending = false;
	}
}
