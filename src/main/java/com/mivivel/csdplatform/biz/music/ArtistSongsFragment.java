package com.mivivel.csdplatform.biz.music;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivivel.csdplatform.lib.dialog.DialogManager;
import com.mivivel.csdplatform.lib.http.MusicRequestService;
import com.rallerex.music.data.SongCache;
import com.rallerex.music.modle.Mp3Info;

import java.util.ArrayList;

/**
 * 歌手的歌曲：与专辑歌单相同的列表，只是按歌手请求 song_getlist
 */
public class ArtistSongsFragment extends AlumSongListsFragment {

	private static ArtistSongsFragment instance;

	public static ArtistSongsFragment getInstance() {
		return instance;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		instance = this;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void loadAlbumSongLists() {
		DialogManager.getInstance().showProgressDialog(getActivity());
		MusicRequestService.requestAetistSongList(artistId, this);
	}

	/**
	 * 支付成功后播放本列表中点选的歌曲（PayActivity 会询问每个列表，只有下单的那首才播放）
	 */
	public void playSelectedSong() {
		if (currentSong != null && currentSong == PayActivity.order) {
			ArrayList<Mp3Info> data = new ArrayList<Mp3Info>();
			data.add(currentSong);
			SongCache.getInstance().setSongs(data);
			playSong(0);
		}
	}
}
