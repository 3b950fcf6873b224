package com.mivivel.csdplatform.lib.http;

import com.lidroid.xutils.exception.HttpException;
import com.mivivel.csdplatform.lib.http.entity.CSDResponse;

/****
 * 共通回复  回调接口
 */
public interface HttpCallBack {
	/**
	 * 请求成功后 回调
	 * @param tr 成功请求的Response
	 */
	boolean httpCallBackPreFilter(CSDResponse tr, String url);
	
	/**
	 * 请求成功的后处理。
	 * @param tr 成功请求的Response
	 */
	boolean doSucess(CSDResponse tr, String url);

	/** 与服务器建立连接失败 */
	boolean doFailure(HttpException error, String msg, String url);

	/** 与服务器建立连接稍微有问题 */
	boolean doException(CSDResponse tr, String url);
}
