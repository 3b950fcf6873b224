/*
 * Builds Mp3Info song objects from two sources and formats play times. Server data arrives as a
 * list of key-value maps. toSong reads each field through getString so missing or null values
 * become empty strings, and buildSongList then overlays stored download state through SongCache.
 * Local songs come from the MediaStore audio table, keeping only rows marked as music.
 * formatDuration turns a millisecond count into a minutes:seconds string.
 */
package com.rallerex.music.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.mivivel.csdplatform.lib.constant.SystemConfig;
import com.mivivel.csdplatform.lib.utils.StringUtil;
import com.rallerex.music.modle.Mp3Info;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SongHelper {

	private static final Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");
	private static String[] sampleUrls = new String[] { "http://media.example/music/光辉岁月.mp3", "http://media.example/music/光辉岁月.mp3",
			"http://media.example/music/光辉岁月.mp3" };
	private static String[] sampleTitles = new String[] { "小苹果", "一生有你", "在他乡" };

	/**
	 * Shared by every call of loadLocalSongs; each cursor row overwrites them before they are
	 * copied into its song.
	 */
	private static String title;
	private static String artist;
	/**
	 * 将hash结构转化为Song类
	 * 
	 * @param data
	 * @param position
	 * @return
	 */
	public static Mp3Info toSong(List<Map<String, Object>> data, int position) {
		Mp3Info song = new Mp3Info();
		Map<String, Object> map = data.get(position);
		song.setId(getString(map, "id"));
		song.setName(getString(map, "name"));
		song.setArtistId(getString(map, "artistid"));
		song.setAlbumId(getString(map, "albumid"));
		song.setContent(getString(map, "content"));
		song.setHeadPic(getString(map, "head_pic"));
		song.setBigPic(getString(map, "big_pic"));
		song.setLrcPath(getString(map, "lrc_path"));
		song.setShareUrl(getString(map, "share_url"));
		song.setCoverPage(getString(map, "cover_page"));
		// The path from the map is joined to SystemConfig.SONG_BASE_PATH; an absent key gives the
		// base path alone.
		song.setSongPath(SystemConfig.SONG_BASE_PATH + getString(map, "song_path"));
		song.setAlbumName(getString(map, "album_name"));
		song.setArtistName(getString(map, "artist_name"));
		song.setDownloaded(false);
		song.setPrice(getString(map, "price"));
		return song;

	}

	/**
	 * 格式化时间，将毫秒转换为分：秒格式
	 * 
	 * @param time
	 * @return
	 */
	public static String formatDuration(long time) {
		// Minutes are whole minutes; the remainder stays in milliseconds and is zero-padded to
		// five digits so that its first two characters are the seconds.
		String min = time / (1000 * 60) + "";
		String sec = time % (1000 * 60) + "";
		if (min.length() < 2) {
			min = "0" + time / (1000 * 60) + "";
		} else {
			min = time / (1000 * 60) + "";
		}
		if (sec.length() == 4) {
			sec = "0" + (time % (1000 * 60)) + "";
		} else if (sec.length() == 3) {
			sec = "00" + (time % (1000 * 60)) + "";
		} else if (sec.length() == 2) {
			sec = "000" + (time % (1000 * 60)) + "";
		} else if (sec.length() == 1) {
			sec = "0000" + (time % (1000 * 60)) + "";
		}
		// Example: 125000 gives min "2", padded to "02", and remainder 5000, padded to "05000", so
		// the result is "02:05"; 45000 gives "00:45", and minutes of three digits or more are left
		// unpadded.
		return min + ":" + sec.trim().substring(0, 2);
	}

	/**
	 * 从对象中获取值，为空返回空字符串
	 * 
	 * @param map
	 * @param key
	 * @return
	 */
	public static String getString(Map<String, Object> map, String key) {
		// Returns "" when StringUtil.isNullOrEmpty flags the map, when the key is absent or when
		// it maps to null; otherwise returns the value's toString.
		return StringUtil.isNullOrEmpty(map) ? "" : !map.containsKey(key) ? "" : map.get(key) == null ? "" : map.get(key)
				.toString();
	}

	/**
	 * 将网络数据包装为Song
	 * 
	 * @param data
	 */
	public static ArrayList<Mp3Info> buildSongList(List<Map<String, Object>> data) {
		ArrayList<Mp3Info> songs = new ArrayList<Mp3Info>();
		if (!StringUtil.isNullOrEmpty(data)) {
			for (int i = 0; i < data.size(); i++) {
				songs.add(toSong(data, i));
			}
		}
		// Matching songs take the stored status and save path, which also replace the base-path
		// song path set in toSong.
		SongCache.bindDownloadInfo(songs);
		return songs;

	}

	// 加载本地音乐
	public static List<Mp3Info> loadLocalSongs(Context context) {
		ContentResolver resolver = context.getContentResolver();
		// Queries every column of external audio, ordered by TITLE_KEY.
		Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.TITLE_KEY);
		List<Mp3Info> localSongs = new ArrayList<Mp3Info>();
		// Steps once per row, so calling moveToNext before reading puts the cursor on row i.
		for (int i = 0; i < cursor.getCount(); i++) {
			Mp3Info song = new Mp3Info();
			cursor.moveToNext();
			long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID)); // 音乐id
			// 设置歌曲名
			String fullTitle = cursor.getString((cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)));
			// A title that splits on "-" into two or more pieces is read as "artist-title". Only the
			// first two pieces are used, so "a-b-c" gives artist "a" and title "b". "a-" or "-" is
			// used as it is, with the row's artist.
			String[] titleParts = fullTitle.split("-");
			if (titleParts.length > 1) {
				artist = titleParts[0].trim();
				title = titleParts[1].trim();
			} else {
				// Reads the title from the cursor again, unsplit.
				title = cursor.getString((cursor.getColumnIndex(MediaStore.Audio.Media.TITLE))); // 音乐标题
				artist = cursor.getString((cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST))); // 艺术家
			}
			String displayName = cursor.getString((cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)));
			long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)); // 时长
			long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)); // 文件大小
			String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
			String url = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)); // 文件路径
			int isMusic = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC));// 是否为音乐
			long albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)); // 专辑id
			// Rows that are not music are skipped, though they have already overwritten title and
			// artist.
			if (isMusic != 0) { // 只把音乐添加到集合当中
				// The MediaStore row id becomes the string id that SongCache uses to match stored
				// download rows.
				song.setId(id + "");
				song.setName(title);
				song.setArtistName(artist);
				song.setDuration(duration);
				song.setDisplayName(displayName);
				song.setSize(size);
				song.setSongPath(url);
				Log.d("info", "URL === " + url + "  title =  " + title);
				song.setAlbumId(albumId + "");
				song.setAlbumName(album);
				song.setDownloaded(false);
				localSongs.add(song);
			}
		}
		cursor.close();
		return localSongs;
	}
}
