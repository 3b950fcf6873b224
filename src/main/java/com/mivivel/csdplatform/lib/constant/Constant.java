/*
 * Holds app-wide fixed values: the preferences file name and its keys, paging defaults, scheme and
 * encoding strings, and the names of the storage folders and the download file.
 */
package com.mivivel.csdplatform.lib.constant;

public class Constant {

	/**
	 * shareprefrence file name
	 */
	public static final String DEFAULT_SHAREDPREFERENCES_NAME = "csdfile";
	
	/**
	 * session token keys
	 */
	public static final String Sp_token = "token";
	public static final String Sp_user = "user";
 
	public static final int PageCursor = 0;
	public static final int PageSize = 10;
	/**
	 * Derived from PageSize, so it reads "10" and follows that value if it changes.
	 */
	public static final String PageSizeStr = String.valueOf(PageSize);
	
	
	public static final String HTTP = "http";
	public static final String HTTPS = "https";
	public static final String APP_ID ="YOUR_APP_ID";
	public static final String DEFAULT_ENCORD = "UTF-8";
	/**
	 * 用于标识用户是否主动杀死程序
	 */
	public static final String SYSTEM_KILL_KEY = "system_kill";
	
	
	/**
	 * file dir
	 */
	public static final String FILE_ROOT_DIR = "/wuxiang/";
	public static final String BOOK_DIR = "/books";
 
	/*
	 * 下载文件名称
	 **/
	public static final String DOWNLOADFILENAME = "csddown";

	
}
