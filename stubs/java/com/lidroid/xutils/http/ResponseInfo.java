// Stand-in for xUtils 2 ResponseInfo: the result of a successful request (body text or downloaded file) and its status.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

	public final T result;
	public final int statusCode;

	public ResponseInfo(T result, int statusCode) {
		this.result = result;
		this.statusCode = statusCode;
	}
}
