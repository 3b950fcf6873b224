/*
 * Handles every message sent to it for LoadingActivity, whatever its what value, by clearing
 * queued messages and then calling checkLoginAndEnter.
 */
package com.mivivel.csdplatform;

import android.os.Handler;
import android.os.Message;

/**
 * <p>Handler APP啟動首頁</p>
 */
class LoadingActivityHandler extends Handler {
	
	final LoadingActivity activity;

    LoadingActivityHandler(LoadingActivity activity) {
    	this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        
        // Drops any still-queued message with what 0 from the activity's handler, so it cannot
        // reach this method again after this pass.
        activity.handler.removeMessages(0);
        // A message that comes after the splash has handed on (skip, or a late config answer)
        // finds it finishing and does nothing, so the splash hands on once.
        if (activity.isFinishing()) return;
        activity.checkLoginAndEnter();  
    }

}
