package com.rallerex.music.activity;

import android.widget.SeekBar;

import com.mivivel.csdplatform.lib.log.LogGloble;

class PlaySeekBarListener implements SeekBar.OnSeekBarChangeListener {

	private PlayActivity playActivity;

	PlaySeekBarListener(PlayActivity playActivity) {
		this.playActivity = playActivity;
	}

	/**
	 * Last position the user dragged to; automatic updates leave it unchanged, so the seek on
	 * release uses the drag position.
	 */
	int progress;


	/**
	 * 进度条发生改变时执行
	 *
	 * @param seekBar
	 * @param progress 当前进度
	 * @param fromUser true为手动拖拽
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The lyric view updates on every change, whether from the user or from playback.
		playActivity.lrcView.updateProgress(progress, true, fromUser);
		if (fromUser) {//false是自动播放
			playActivity.isSeeking = true;//由用户拖动进度滑竿手动控制进度
			this.progress = progress;//当前播放位置进度
			LogGloble.d("info",
					"onProgressChanged  " + progress + "  duration = "
							+ playActivity.duration + " seekBar.getMax()  " + seekBar.getMax()+ "  this.progress  " + this.progress);
		}
	}

	/*
	 * 开始拖动控制进度条执行
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		LogGloble.d("info", "onStartTrackingTouch  ");
	}

	/*
	 * 停止拖动控制进度条执行
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		LogGloble.d("info", "onStopTrackingTouch  progress =  " + progress);
		// Seeks once on release, not at each drag step; isSeeking is cleared only after the seek.
		playActivity.seekTo(progress);
		playActivity.isSeeking = false;//控制进度条恢复自动转动
	}
}
