/*
 * Reads and writes string values in the one preferences file named by Constant, in private mode.
 */
package com.mivivel.csdplatform.lib.utils;

import android.content.Context;

import com.mivivel.csdplatform.lib.constant.Constant;

/**
 * 读写默认的 SharedPreferences 文件
 */
public class SharedPreferencesUtil {
	public static void saveValue(Context context, String key, String value) {
		// commit writes at once on the calling thread, and its success flag is not returned.
		context.getSharedPreferences(Constant.DEFAULT_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit()
				.putString(key, value).commit();
	}

	public static String getStringValue(Context context, String key, String defValue) {
		return context.getSharedPreferences(Constant.DEFAULT_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE)
				.getString(key, defValue);
	}
}
