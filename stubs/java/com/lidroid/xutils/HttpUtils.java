// Stand-in for xUtils 2 HttpUtils: text requests and file downloads over HttpURLConnection on worker threads.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {

	static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
		Thread t = new Thread(r, "xutils-http");
		t.setDaemon(true);
		return t;
	});

	private int soTimeout = 15000;
	private String responseTextCharset = "UTF-8";

	public HttpUtils configSoTimeout(int timeoutMillis) {
		soTimeout = timeoutMillis;
		return this;
	}

	/** Charset of text responses whose Content-Type names none. */
	public HttpUtils configResponseTextCharset(String charset) {
		responseTextCharset = charset;
		return this;
	}

	/** The body is delivered as a String, so T is String. */
	public <T> HttpHandler<T> send(HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
		return start(new HttpHandler<T>(method, url, params, null, false, false, soTimeout, responseTextCharset, callBack));
	}

	public HttpHandler<File> download(String url, String target, RequestCallBack<File> callBack) {
		return download(url, target, false, false, callBack);
	}

	/**
	 * autoResume: an existing target is continued with a Range request (restarted if the server answers 200).
	 * autoRename: the finished file is renamed to the Content-Disposition file name, if any.
	 */
	public HttpHandler<File> download(String url, String target, boolean autoResume, boolean autoRename,
			RequestCallBack<File> callBack) {
		return start(new HttpHandler<File>(HttpMethod.GET, url, null, new File(target), autoResume, autoRename,
				soTimeout, responseTextCharset, callBack));
	}

	private <T> HttpHandler<T> start(HttpHandler<T> handler) {
		handler.start(EXECUTOR);
		return handler;
	}
}
