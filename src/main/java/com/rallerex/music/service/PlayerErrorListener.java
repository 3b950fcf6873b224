/*
 * Sets the player service's hasError flag and logs the codes. Returning false leaves the error
 * unhandled, so MediaPlayer goes on to call its completion listener.
 */
package com.rallerex.music.service;

import android.media.MediaPlayer;

import com.mivivel.csdplatform.lib.log.LogGloble;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final PlayerService service;

    PlayerErrorListener(PlayerService service) {
        this.service = service;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        service.hasError = true;
        LogGloble.d("info", "OnError - Error code: " + what + " Extra code: " + extra);
        return false;
    }
}
