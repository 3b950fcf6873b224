/*
 * Caps an EditText's input length by attaching a TextWatcherLimit built from the activity, field
 * and limit.
 */
package com.mivivel.csdplatform.lib.utils;

import android.app.Activity;
import android.widget.EditText;

/**
 * EditText的设置工具类
 * 
 */
public class EditTextUtils {
	/**
	 * 输入长度控制
	 */
	public static void setLengthMatcher(Activity context, EditText editText,
			int mlength) {
		editText.addTextChangedListener(new TextWatcherLimit(context, editText,
				mlength));
	}
}
