/*
 * Handles a tap on a song row in the home list by updating shared HomeActivity fields. It records
 * the position, shows only the tapped row's select icon, and flags only that song through
 * setDownloaded. It then saves play state to the editor and starts playback.
 */
package com.rallerex.music.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.per.weifojing.R;
import com.rallerex.music.modle.Mp3Info;

class HomeItemClickListener implements AdapterView.OnItemClickListener {

	HomeItemClickListener(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	private final HomeActivity homeActivity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Kept so the icon can be made visible again after the loop below hides every row.
		homeActivity.currentSelect = (ImageView) view.findViewById(R.id.music_select);
		homeActivity.listPosition = position;
		Mp3Info mp3Info = homeActivity.musicList.get(homeActivity.listPosition);
		homeActivity.updateMusicInfo(mp3Info);
		//全局播放按钮的状态改变
		homeActivity.playButton.setBackgroundResource(R.drawable.img_lockscreen_pause_normal);
		//当点击item项时将所有的item的子图标隐藏，并标记未播放
		for (int i = 0; i < homeActivity.musicList.size(); i++) {
			// Resets the flag across the whole list, including songs whose rows are off-screen.
			homeActivity.musicList.get(i).setDownloaded(false);
		}
		//将所有可见项的子图标隐藏
		for (int i = 0; i < parent.getChildCount(); i++) {
			// getChildCount covers only rows currently laid out, so off-screen rows depend on the
			// flag reset above.
			homeActivity.itemSelect = (ImageView) parent.getChildAt(i).findViewById(R.id.music_select);
			homeActivity.itemSelect.setVisibility(View.INVISIBLE);
		}
		//设置当前播放项播放图标显示
		homeActivity.musicList.get(homeActivity.listPosition).setDownloaded(true);
		homeActivity.currentSelect.setVisibility(View.VISIBLE);
		//数据切换时，上次列表正在播放需要中断，并标记为未播放和停止状态
		homeActivity.lastPause = false;//上一次停止状态
		homeActivity.isPlaying = true;//当前播放状态
		homeActivity.isPause = false;//当前停止状态
		homeActivity.editor.putBoolean("isPlaying", homeActivity.isPlaying);
		homeActivity.editor.putBoolean("isPause", homeActivity.isPause);
		homeActivity.editor.putInt("listPosition", homeActivity.listPosition);
		//播放歌曲序号
		homeActivity.editor.putInt("position", position);
		// The same position is stored under both "listPosition" and "position".
		homeActivity.editor.commit();
		homeActivity.playMusic();//执行播放
	}
}
