/*
 * Checks an input box's text against the mobile number pattern and shows a centered toast when it
 * does not match.
 */
package com.mivivel.csdplatform.lib.regexp;

import android.content.Context;
import android.widget.EditText;

import com.per.weifojing.R;
import com.mivivel.csdplatform.lib.dialog.ToastUtil;

/**
 * 正则校验工具
 */
public class RegexpUtils {

	/** 大陆手机号：1 开头的 11 位数字 */
	public static final String MOBILE = "^1[3-9]\\d{9}$";

	/**
	 * 校验输入框中的手机号，不正确时提示并返回 false
	 */
	public static boolean regexEdttext(Context context, EditText editText) {
		// Spaces around the number are trimmed, so they do not fail the check.
		String phone = editText.getText().toString().trim();
		if (phone.matches(MOBILE)) {
			return true;
		}
		ToastUtil.getInstance().toastInCenter(context, R.string.name_error);
		return false;
	}
}
