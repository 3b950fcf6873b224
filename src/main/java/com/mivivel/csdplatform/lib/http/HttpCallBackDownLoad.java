package com.mivivel.csdplatform.lib.http;

import com.lidroid.xutils.exception.HttpException;

/**
 * Download callbacks: start, progress as total and current, then success or failure.
 */
public interface HttpCallBackDownLoad {
	/**
	 * 下载失败回调
	 * @param error 请求发生错误时会调用
	 * @param msg 请求发生错误时提示
	 */
	boolean onFailure(HttpException error, String msg);
	
	/**
	 * 下载开始回调
	 */
	void onStar();
	
	/**
	 * 下载进度回调
	 */
	void onLoading(long total, long current, boolean isUploading);
	
	/**
	 * 下载成功回调
	 */
	boolean onSucess(Object result, String msg);
}
