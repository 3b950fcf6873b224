/*
 * Binds Mp3Info songs into the playing-list row layout, showing the song name and "artist album"
 * text. Tapping image3 on a row passes that row's position to the registered OnUserClickListener.
 * This layout shows no cover picture.
 */
package com.mivivel.csdplatform.biz.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BaseListAdapter;
import com.mivivel.csdplatform.base.ViewHolder;
import com.mivivel.csdplatform.lib.log.LogGloble;
import com.rallerex.music.modle.Mp3Info;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends BaseListAdapter {

	public UserListAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	public void bindItemView(int position, ViewHolder holder, Object obj) {
		fillUserView(position, holder, (Mp3Info) obj);
	}

	@Override
	public View createItemView(Context context, int position) {
		return LayoutInflater.from(context).inflate(R.layout.music_playing_item_layout, null);
	}

	/**
	 * position is final because the anonymous listener captures it.
	 */
	public void fillUserView(final int position, ViewHolder holder, Mp3Info song) {
		holder.title1.setText(song.getName());
		holder.title2.setText(song.getArtistName()+" "+song.getAlbumName());
		// userSongList stays an empty string in this class, so the log line only adds the song id.
		LogGloble.d("info", "userSongList == "+userSongList+"  id ==  "+song.getId());
		holder.image3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (userClickListener != null) {
					userClickListener.onUserClick(position);
				}
			}
		});
	}

	/**
	 * Null until setUserClickListener is called. Taps made earlier do nothing.
	 */
	OnUserClickListener userClickListener;
	public void setUserClickListener(OnUserClickListener userClickListener) {
		this.userClickListener = userClickListener;
	}

	private String userSongList="";
	private List<String> songIds = new ArrayList<String>();
}
