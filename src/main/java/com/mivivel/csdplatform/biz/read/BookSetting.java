/*
 * Reads and writes the reading font and mode as strings through SharedPreferencesUtil, and parses
 * them back to ints on read.
 */
package com.mivivel.csdplatform.biz.read;

import com.mivivel.csdplatform.base.BaseApplication;
import com.mivivel.csdplatform.lib.utils.SharedPreferencesUtil;

/**
 * Reading settings kept in the app's SharedPreferences: the font size (22 small, 24 large) and the
 * mode (BookInfo.Day_Mode 0, BookInfo.Night_Mode 1).
 */
public class BookSetting {
    private static final String KEY_FONT = "book_font";
    private static final String KEY_MODE = "book_mode";

    public static int getBookFont() {
        return getInt(KEY_FONT, 22);
    }

    public static void saveBookFont(int size) {
        // Stored as text, since SharedPreferencesUtil only puts strings.
        SharedPreferencesUtil.saveValue(BaseApplication.getInstance(), KEY_FONT, String.valueOf(size));
    }

    public static int getBookMode() {
        return getInt(KEY_MODE, BookInfo.Day_Mode);
    }

    public static void saveBookMode(int mode) {
        SharedPreferencesUtil.saveValue(BaseApplication.getInstance(), KEY_MODE, String.valueOf(mode));
    }

    private static int getInt(String key, int defValue) {
        String value = SharedPreferencesUtil.getStringValue(BaseApplication.getInstance(), key, null);
        // A missing key gives defValue. A stored value that is not an integer makes parseInt throw
        // NumberFormatException.
        return value == null ? defValue : Integer.parseInt(value);
    }
}
