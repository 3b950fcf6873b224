package com.mivivel.csdplatform.lib.constant;

/**
 * Server addresses and app-wide switches. The server address is one setting, the system
 * property "csd.server", read when this class loads.
 */
public class SystemConfig {

	/** 服务器地址 */
	public static String SERVER = System.getProperty("csd.server", "http://127.0.0.1:8880");

	/** 接口地址：后接 URL 编码的 JSON 命令 */
	public static String BASE_SERVICE_URL = SERVER + "/api?";

	/** 图片、歌曲、歌词、书籍等文件的根地址 */
	public static String SONG_BASE_PATH = SERVER + "/files/";

	/** 头像上传地址 */
	public static String URL = SERVER + "/upload";

	/** 新版本安装包下载地址 */
	public static String DOWNLOAD_URL = SONG_BASE_PATH + "app/update.apk";

	/** 当前版本号，由 BaseApplication 赋值 */
	public static String APP_VERSION = "1";

	/** 是否把接口返回保存到SD卡 */
	public static boolean LOGSAVE_SDCARD = false;
}
