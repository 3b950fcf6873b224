package com.rallerex.music.activity;

import android.view.View;

import com.rallerex.music.modle.OnCompleteListener;

/**
 * 回调时隐藏歌词视图
 */
class PlayViewHider implements OnCompleteListener {

    private PlayActivity playActivity;

    PlayViewHider(PlayActivity playActivity) {
        this.playActivity = playActivity;
    }

    @Override
    public void onComplete() {
        // INVISIBLE, not GONE, so the lyric view keeps its layout space.
        playActivity.lrcView.setVisibility(View.INVISIBLE);
    }
}
