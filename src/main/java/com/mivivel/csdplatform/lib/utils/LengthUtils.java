/*
 * Guards strings against null and empty; e.g. safeString(null) and safeString("") both give "".
 */
package com.mivivel.csdplatform.lib.utils;

public class LengthUtils {
	public static String safeString(String str) {
		return safeString(str, "");
	}

	/** 为空时返回默认值 */
	public static String safeString(String str, String defValue) {
		return str == null || str.length() == 0 ? defValue : str;
	}
}
