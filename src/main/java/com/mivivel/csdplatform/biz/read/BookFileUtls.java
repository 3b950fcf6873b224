/*
 * Maps a book URL to local storage under the books folder of the app root, one folder per book
 * named after the file without its extension. That folder holds the book file, a .json file, and
 * per-page .info files. The class reads those files back as strings and stores bookmarks as JSON
 * in shared preferences. Every path builder goes through fillBookPath and returns null when the
 * root dir or the file name is empty.
 */
package com.mivivel.csdplatform.biz.read;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivivel.csdplatform.base.BaseApplication;
import com.mivivel.csdplatform.biz.model.BookModel;
import com.mivivel.csdplatform.lib.constant.SystemConfig;
import com.mivivel.csdplatform.lib.utils.FileUtils;
import com.mivivel.csdplatform.lib.utils.SharedPreferencesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.geometerplus.fbreader.book.Bookmark;

public class BookFileUtls {
	/**
	 * Returns true if the folder was just created or already exists as a directory, and false when
	 * no path can be built.
	 */
	public static boolean createFillBookPath(String url) {
		String path = fillBookPath(url);
		if (path != null)
			return FileUtils.createFolder(path) || new File(path).isDirectory();

		return false;

	}
	
	
	/**
	 * For example, if getFileName gives "a.txt" and getFileNameNoExtension gives "a", the result
	 * is "<root>/books/a/a.txt".
	 */
	public static String fillBookFile(String url) {
		String path = fillBookPath(url);
		if (!TextUtils.isEmpty(path)) {
			path = path + File.separator + FileUtils.getFileName(url);
			return path;
		}

		return null;
	}

	public static String fillBookInfo(String url, int page) {
		String path = fillBookPath(url);
		if (!TextUtils.isEmpty(path)) {
			// The page number is appended right after ".info", so page 3 of "a.txt" becomes
			// "a.txt.info3".
			path = path + File.separator + FileUtils.getFileName(url)+".info"+page;
			return path;
		}

		return null;
	}
	public static String fillBookJson(String url) {
		String path = fillBookPath(url);
		if (!TextUtils.isEmpty(path)) {
			path = path + File.separator + FileUtils.getFileName(url)+".json";
			return path;
		}

		return null;
	}

	public static String fillBookPath(String url) {
		String bookRoot = getBookRootDir();
		String name = FileUtils.getFileName(url);

		if (!TextUtils.isEmpty(bookRoot) && !TextUtils.isEmpty(name)) {
			return bookRoot + File.separator + FileUtils.getFileNameNoExtension(name);
		}

		return null;

	}

	public static String getBookInfoJson(String bookFileUrl, int page) {
		String bookInfoFile = fillBookInfo(bookFileUrl, page);
		String jsonString = null;
		if (!TextUtils.isEmpty(bookInfoFile)) {
			// The plain path is wrapped with Uri.parse for FileUtils. The bytes are decoded with
			// the platform default charset.
			byte[] bytes = FileUtils.getFileBytes(Uri.parse(bookInfoFile));
			if (bytes != null) {
				jsonString = new String(bytes);
			}

		}
		return jsonString;
	}

	public static String getBookJson(String bookFileUrl) {
		String bookFileJson = fillBookJson(bookFileUrl);
		String jsonString = null;
		if (!TextUtils.isEmpty(bookFileJson)) {
			byte[] bytes = FileUtils.getFileBytes(Uri.parse(bookFileJson));
			if (bytes != null) {
				jsonString = new String(bytes);
			}

		}
		return jsonString;
	}
	public static String getBookMainJson() {
		String bookRoot = getBookRootDir();
		String bookJsonfile = null;
		if (!TextUtils.isEmpty(bookRoot)) {
			// Only builds the path and does not check that the file exists. Returns null when the
			// root dir is unavailable.
			bookJsonfile = bookRoot + "/books.json";
		}
		return bookJsonfile;

	}

	/**
	 * Each call also tries to create the books folder. The result is ignored, so the path is
	 * returned even if creation fails.
	 */
	private static String getBookRootDir() {
		String bookdir = null;
		String root = FileUtils.getRootDir();
		if (!TextUtils.isEmpty(root)) {
			bookdir = root + "/books";
			FileUtils.createFolder(bookdir);
		}

		return bookdir;
	}

	public static String getBookUrl(BookModel bookModel) {
		return SystemConfig.SONG_BASE_PATH + bookModel.book_path;
	}

	public static List<Bookmark> getBookmarks(BookModel model) {
		// A missing key gives null JSON. Gson turns that into null, which the next step replaces
		// with an empty list.
		String json = SharedPreferencesUtil.getStringValue(BaseApplication.getInstance(), "bookmark_" + model.id, null);

		Gson gson = new Gson();
		java.lang.reflect.Type typeToken = new TypeToken<List<Bookmark>>() {
		}.getType();
		List<Bookmark> bookmarks = gson.fromJson(json, typeToken);

		if (bookmarks == null)
			bookmarks = new ArrayList<Bookmark>();

		return bookmarks;
	}

	/**
	 * Always returns 1, which equals BookInfo.Night_Mode.
	 */
	public static int getMode() {
		return 1;

	}

	public static boolean isLocalBook(String bookUrl) {
		String filePath = fillBookFile(bookUrl);
		String jsonPath = fillBookJson(bookUrl);

		// A book counts as local only when both its file and its .json exist on disk.
		if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(jsonPath)) {
			File bookFile = new File(filePath);
			File jsonFile = new File(jsonPath);
			return bookFile.exists() && jsonFile.exists();
		}
		return false;

	}

	public static void saveBookmarks(BookModel model, List<Bookmark> bookmarks) {
		Gson gson = new Gson();

		// The whole list is stored as one JSON string under "bookmark_" plus the model id,
		// replacing any earlier value.
		SharedPreferencesUtil.saveValue(BaseApplication.getInstance(), "bookmark_" + model.id,
				gson.toJson(bookmarks));
	}

	public static void saveMode(int mode) {

	}
}
