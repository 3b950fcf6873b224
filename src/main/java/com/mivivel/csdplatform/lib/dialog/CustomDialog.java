/*
 * A dialog that keeps the View passed to setContentView. Setting a layout by resource id leaves
 * getContentView returning null or the last View.
 */
package com.mivivel.csdplatform.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * 记住内容 View 的对话框
 */
public class CustomDialog extends Dialog {
	private View contentView;

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		contentView = view;
	}

	public View getContentView() {
		return contentView;
	}
}
