/*
 * On message 1, reads the player's position into service.currentTime and broadcasts it. It then
 * posts message 1 again one second later, so the loop keeps running until mediaPlayer is null.
 */
package com.rallerex.music.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.mivivel.csdplatform.lib.log.LogGloble;

class PlayerProgressHandler extends Handler {
    final PlayerService service;

    PlayerProgressHandler(PlayerService service) {
        this.service = service;
    }

    // Broadcasts the current playback position once a second
    @Override
    public void handleMessage(Message message) {
        if (message.what == 1 && service.mediaPlayer != null) {
            service.currentTime = service.mediaPlayer.getCurrentPosition();
            Intent intent = new Intent();
            intent.setAction("com.music.action.MUSIC_CURRENT");
            intent.putExtra("currentTime", service.currentTime);
            // A position of 0 is broadcast only when notifyZeroTime is set.
            if (service.currentTime != 0 || service.notifyZeroTime) {
                service.sendBroadcast(intent);
            }
            LogGloble.d("info", "handler    currentTime==  " + service.currentTime);
            // Posting another message 1 while a loop is running would start a second loop,
            // doubling the tick rate.
            service.handler.sendEmptyMessageDelayed(1, 1000L);
        }
    }
}
