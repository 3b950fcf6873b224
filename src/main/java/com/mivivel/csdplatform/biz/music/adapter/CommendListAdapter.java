/*
 * Binds Mp3Info songs into music rows with name, pay label, artist and album, and cover picture.
 * Two per-row buttons change with state: the add button follows whether the song id is in
 * userSongIds, and the download button follows downloadStatus. Row and add-button taps are passed
 * to the registered listeners by list position. Callers push the user's song ids through
 * updateUserSongIds, which redraws every row.
 */
package com.mivivel.csdplatform.biz.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BaseListAdapter;
import com.mivivel.csdplatform.base.ViewHolder;
import com.mivivel.csdplatform.lib.constant.SystemConfig;
import com.mivivel.csdplatform.lib.http.HttpBitmapUtils;
import com.mivivel.csdplatform.lib.log.LogGloble;
import com.rallerex.music.modle.Mp3Info;

import java.util.ArrayList;
import java.util.List;

public class CommendListAdapter extends BaseListAdapter {

	public CommendListAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	public void bindItemView(int position, ViewHolder holder, Object obj) {
		fillCommendView(position, holder, (Mp3Info) obj);
	}

	@Override
	public View createItemView(Context context, int position) {
		return LayoutInflater.from(context).inflate(R.layout.music_item_layout, null);
	}

	/**
	 * position is final so the anonymous click listeners below can capture it.
	 */
	public void fillCommendView(final int position, ViewHolder holder, Mp3Info song) {
		holder.title1.setText(song.getName());
		try{
			// A price that is null or not a number throws and is caught, and the row shows no label.
			if(Double.valueOf(song.getPrice())>0){
				holder.title3.setText(context.getString(R.string.pay_item));
			}else{
				holder.title3.setText("");
			}
		}catch(Exception e){
			holder.title3.setText("");
			e.printStackTrace();
		}
		holder.title2.setText(song.getArtistName()+" "+song.getAlbumName());
		HttpBitmapUtils.getInstance(context).displaySmall(holder.image1, SystemConfig.SONG_BASE_PATH+song.getHeadPic());
		LogGloble.d("info", "userSongList == "+userSongList+"  id ==  "+song.getId());
		// Ids are matched with ArrayList.contains, a linear scan by equals. Songs the user already
		// has get the done icon and a non-clickable add button.
		if (userSongIds.contains(song.getId())) {
			holder.image3.setClickable(false);
			holder.image3.setBackgroundResource(R.drawable.music_downed);
		} else {
			holder.image3.setClickable(true);
			holder.image3.setBackgroundResource(R.drawable.add_photo_sel);
			holder.image3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (addClickListener != null) {
						addClickListener.onAddClick(position);
					}
				}
			});
		}
		// The whole row reports its position even when both buttons are disabled.
		holder.view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (itemClickListener != null) {
					itemClickListener.onItemClick(position);
				}
			}
		});
		// Only the exact string "1" counts as downloaded. Null or any other value leaves the
		// download button active.
		if ("1".equals(song.getDownloadStatus())) {
			holder.image2.setBackgroundResource(R.drawable.music_downed);
			holder.image2.setClickable(false);
		} else {
			// Tapping hands this song to DownloadService.enqueue with the adapter's context.
			holder.image2.setOnClickListener(v -> com.rallerex.music.service.DownloadService.enqueue(context, song));
			holder.image2.setClickable(true);
			holder.image2.setBackgroundResource(R.drawable.music_all_down);
		}
	}

	
	/**
	 * Both listeners stay null until their setters run. Taps made before that are ignored, not
	 * queued.
	 */
	OnItemClickListener itemClickListener;
	public void setAddClickListener(OnAddClickListener addClickListener) {
		this.addClickListener = addClickListener;
	}

	public void setItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
	/**
	 * Only written into log lines. No shown code changes it from the empty string.
	 */
	private String userSongList="";
	private ArrayList<String> userSongIds = new ArrayList<String>();
	OnAddClickListener addClickListener;
	/**
	 * The caller's list object itself is kept, so later edits to it show up on the next bind. A
	 * null argument keeps the current ids but still refreshes the rows.
	 */
	public void updateUserSongIds(ArrayList<String> userSongIds){
		LogGloble.d("info", "changeUserSongList userSongList == "+userSongList);
		if(userSongIds!=null){
			this.userSongIds = userSongIds;
			
		}
		notifyDataSetChanged();
	}
}
