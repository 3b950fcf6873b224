/*
 * Holds the in-memory song and download lists behind a lazily created singleton and merges stored
 * download state into them. Every bind reloads all Mp3Info rows through DbUtils and keys them by
 * id. It then copies status and save path onto matching songs, so each getter returns lists
 * refreshed from the database.
 */
package com.rallerex.music.data;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.mivivel.csdplatform.base.BaseApplication;
import com.mivivel.csdplatform.lib.log.LogGloble;
import com.mivivel.csdplatform.lib.utils.StringUtil;
import com.rallerex.music.modle.Mp3Info;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SongCache {

	private static SongCache instance;

	private ArrayList<Mp3Info> songs;
	private ArrayList<Mp3Info> downloads;

	private SongCache() {
	}

	public synchronized static SongCache getInstance() {
		if (instance == null) {
			instance = new SongCache();
		}
		return instance;
	}

	/**
	 * Songs with no stored row keep their fields; a matching song also has its playback path
	 * replaced by the stored save path.
	 */
	public static void bindDownloadInfo(ArrayList<Mp3Info> songs) {
		HashMap<String, Mp3Info> dbInfo = buildDbMap();
		for (int i = 0; i < songs.size(); i++) {
			Mp3Info m=songs.get(i);
			if (dbInfo.containsKey(songs.get(i).getId())) {
				m.setDownloadStatus(dbInfo.get(songs.get(i).getId()).getDownloadStatus());

				m.setSavePath(dbInfo.get(songs.get(i).getId()).getSavePath());
				m.setSongPath(dbInfo.get(songs.get(i).getId()).getSavePath());

			}
		}
	}

	/**
	 * Never returns null: a null result or a DbException yields a new empty list.
	 */
	public static List<Mp3Info> loadAllFromDb() {
		List<Mp3Info> all = null;
		DbUtils db = DbUtils.create(BaseApplication.getInstance());
		try {
			all = db.findAll(Mp3Info.class);
			if (all != null) {
				return all;
			}
		} catch (DbException e) {
			e.printStackTrace();
			LogGloble.e("info", "e " + e);
		}
		all = new ArrayList<Mp3Info>();
		return all;
	}

	public static HashMap<String, Mp3Info> buildDbMap() {
		HashMap<String, Mp3Info> map = new HashMap<String, Mp3Info>();
		List<Mp3Info> all = loadAllFromDb();
		for (int i = 0; i < all.size(); i++) {
			Mp3Info info = all.get(i);
			// If ids repeat, the row read last wins.
			map.put(info.getId(), info);
		}
		return map;
	}

	/**
	 * An empty or null list is replaced by a fresh one, so the caller's own list is kept only when
	 * it has items.
	 */
	public void setSongs(ArrayList<Mp3Info> songs) {
		if (StringUtil.isNullOrEmpty(songs)) {
			this.songs = new ArrayList<Mp3Info>();
		} else {
			this.songs = songs;
			bindDownloadInfo(songs);
		}
	}

	public ArrayList<Mp3Info> getSongs() {
		if (StringUtil.isNullOrEmpty(songs)) {
			songs = new ArrayList<Mp3Info>();
		}
		// Rebinding on each call picks up download rows stored since the previous call.
		bindDownloadInfo(songs);
		return songs;
	}

	public ArrayList<Mp3Info> getDownloads() {
		if (StringUtil.isNullOrEmpty(downloads)) {
			downloads = new ArrayList<Mp3Info>();
		}
		bindDownloadInfo(downloads);
		return downloads;
	}

}
