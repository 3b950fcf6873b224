/*
 * Callback for a file request. Progress and failures are only logged through LogGloble; on success
 * the image is shown by passing imageUrl to HttpBitmapUtils.displaySmall.
 */
package com.mivivel.csdplatform.base;

import android.widget.ImageView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.mivivel.csdplatform.lib.http.HttpBitmapUtils;
import com.mivivel.csdplatform.lib.log.LogGloble;

import java.io.File;

class ImageLoadCallback extends RequestCallBack<File> {

	/**
	 * Used only as the context for HttpBitmapUtils.getInstance.
	 */
	final BizBaseAct activity;

	final ImageView imageView;

	final String imageUrl;

	ImageLoadCallback(BizBaseAct activity, ImageView imageView, String imageUrl) {
		super();
		this.activity = activity;
		this.imageView = imageView;
		this.imageUrl = imageUrl;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LogGloble.d("info", "error msg==  " + msg);
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		super.onLoading(total, current, isUploading);
		LogGloble.d("info", "loading current =  " + current + "  total == "
				+ total);
		LogGloble.d("info", "loading ==  " + current / total);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		// displaySmall gets the URL, not the File in responseInfo, so the downloaded file is not
		// read here.
		HttpBitmapUtils.getInstance(activity).displaySmall(imageView,
				imageUrl);

	}

}
