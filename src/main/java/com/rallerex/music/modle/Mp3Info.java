/*
 * Describes one song, whether from the server or from local storage, and is also the xUtils
 * DbUtils entity for the "download" table that SongCache reads. Plain getters and setters hold its
 * fields. toString prints a subset of them for logging.
 */
package com.rallerex.music.modle;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;

@Table(name = "download")
public class Mp3Info {
	/**
	 * The string id is the primary key and is unique, so SongCache can match list songs to stored
	 * rows by it.
	 */
	@Id
	@Unique
	private String id;
	private String name;
	private String albumName;// 专辑名
	private String albumId;// 专辑id
	private String displayName;
	private String artistName;// 演唱者
	private String artistId;// 演唱者id
	/**
	 * Local songs get this from MediaStore's DURATION, in milliseconds, the unit formatDuration
	 * expects.
	 */
	private long duration;
	private long size;
	private String lrcTitle;
	private String lrcSize;
	private String lrcPath;
	private String content;
	private String headPic;// 网络专辑图片
	private String bigPic;// 大图
	private String price;
	/**
	 * Holds the server URL or the local file path, and is replaced by the save path when a stored
	 * download row matches.
	 */
	private String songPath;// 歌曲存放路径
	/**
	 * Copied onto list songs from the matching stored row.
	 */
	private String downloadStatus;// 下载状态
	/**
	 * A boxed Boolean, so it is null until set; toSong and loadLocalSongs both set it to false.
	 */
	private Boolean downloaded;// 是否下载完成
	private String savePath;
	private String  shareUrl;//分享url
	private String coverPage;//封面url
	
	
	
	/**
	 * Can return null, so unboxing into a boolean needs a prior check.
	 */
	public Boolean isDownloaded() {
		return downloaded;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setDownloaded(Boolean downloaded) {
		this.downloaded = downloaded;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setAlbumName(String albumName) {
		this.albumName = albumName;
	}

	public String getAlbumName() {
		return albumName;
	}

	public void setAlbumId(String albumId) {
		this.albumId = albumId;
	}

	public String getArtistName() {
		return artistName;
	}

	public void setArtistName(String artistName) {
		this.artistName = artistName;
	}

	public long getDuration() {
		return duration;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getLrcPath() {
		return lrcPath;
	}

	public void setLrcPath(String lrcPath) {
		this.lrcPath = lrcPath;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setArtistId(String artistId) {
		this.artistId = artistId;
	}

	public String getBigPic() {
		return bigPic;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSongPath() {
		return songPath;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public String getDownloadStatus() {
		return downloadStatus;
	}

	public void setBigPic(String bigPic) {
		this.bigPic = bigPic;
	}

	public String getSavePath() {
		return savePath;
	}

	public void setSongPath(String songPath) {
		this.songPath = songPath;
	}

	public String getPrice() {
		return price;
	}

	public void setDownloadStatus(String downloadStatus) {
		this.downloadStatus = downloadStatus;
	}

	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setCoverPage(String coverPage) {
		this.coverPage = coverPage;
	}

	public Mp3Info() {
		super();
	}

	@Override
	public String toString() {
		// Leaves out several fields, such as the pictures, price, content and share URL.
		return "Mp3Info [id=" + id + ", name=" + name + ", album_name=" + albumName + ", albumid=" + albumId + ", displayName=" + displayName
				+ ", artist_name=" + artistName + ", duration=" + duration + ", size=" + size + ", song_path=" + songPath + ", lrcTitle="
				+ lrcTitle + ", lrcSize=" + lrcSize + ",savePath = " + savePath + "  lrc_path ==  " + lrcPath + " ,downloadStatus = "
				+ downloadStatus + "]";
	}

}
