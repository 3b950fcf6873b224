/*
 * Sends HTTP requests through the methods inherited from i (httpPost, httpGet, httpPut, rawPost,
 * jsonPost), and before each one records an API event with ShareSDK.logApiEvent. One shared
 * instance is created on the first call to a() and reused after that. Overloads that take fewer
 * arguments pass null for the missing ones and hand off to a fuller overload, so logging happens
 * exactly once per request in the overload that finally calls the superclass.
 */
package cn.sharesdk.framework.a;

import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;

import com.mob.tools.a.c;
import com.mob.tools.a.f;
import com.mob.tools.a.i;
import com.mob.tools.a.m_2;

import java.util.ArrayList;

/** 基于http的网络请求实现类 */
public class a extends i {
	/**
	 * Shared instance, left null until the first call to a().
	 */
	private static a a = null;

	private a() {}

	/** 获取实例 */
	public static a a() {
		if(a == null)
			a = new a();
		return a;
	}

	private void a(String api, int eventId) {
		// The event is logged only when both parts are usable: with api "login" and eventId 0
		// nothing is logged, but the request is still sent.
		if (!TextUtils.isEmpty(api) && eventId > 0) {
			ShareSDK.logApiEvent(api, eventId);
		}
	}

	/** 重写post， 增加api名以及事件id */
	public String a(String url, ArrayList<f<String>> params, f<String> encoded, String api, int eventId) {
		// Hands off twice: here with null headers, then in the six-argument post with null files.
		return a(url, params, encoded, null, api, eventId);
	}

	/** 重写post， 增加api名以及事件id */
	public String a(String url, ArrayList<f<String>> params, f<String> encoded, ArrayList<f<String>> headers, String api, int eventId) {
		return a(url, params, encoded, headers, null, api, eventId);
	}

	/** 重写post， 增加api名以及事件id */
	public String a(String url, ArrayList<f<String>> params, f<String> encoded, ArrayList<f<String>> headers, ArrayList<f<?>> files, String api, int eventId) {
		// Logging comes before the request, so the event is recorded even if the request then
		// fails.
		a(api, eventId);
		return httpPost(url, params, encoded, headers, files);
	}

	/** 重写get， 增加api名以及事件id */
	public String a(String url, ArrayList<f<String>> params, String api, int eventId) {
		// The casts on the nulls pick the get overload; the six-argument post overload takes an
		// f<String> in this position, which an ArrayList cannot match.
		return a(url, params, (ArrayList<f<String>>) null, (ArrayList<f<?>>) null, api, eventId);
	}

	/** 重写get， 增加api名以及事件id */
	public String a(String url, ArrayList<f<String>> params, ArrayList<f<String>> headers, ArrayList<f<?>> files, String api, int eventId) {
		a(api, eventId);
		return httpGet(url, params, headers, files);
	}

	/** 重写post， 增加api名以及事件id */
	public void a(String url, ArrayList<f<String>> params, c encoded, m_2 callback, String api, int eventId) {
		a(api, eventId);
		rawPost(url, params, encoded, callback);
	}

	/** 重写put， 增加api名以及事件id */
	public String b(String url, ArrayList<f<String>> params, f<String> encoded, ArrayList<f<String>> headers, ArrayList<f<?>> files, String api, int eventId) {
		a(api, eventId);
		return httpPut(url, params, encoded, headers, files);
	}

	/** 重写post， 增加api名以及事件id */
	public String b(String url, ArrayList<f<String>> params, String api, int eventId) {
		// Despite the name b, this resolves to the five-argument a overload, so it is a plain
		// httpPost with a null encoded body.
		return a(url, params, null, api, eventId);
	}

	/** 重写post， 增加api名以及事件id */
	public String b(String url, ArrayList<f<String>> params, ArrayList<f<String>> headers, ArrayList<f<?>> files, String api, int eventId) {
		// Unlike the overload above, this one sends through jsonPost.
		a(api, eventId);
		return jsonPost(url, params, headers, files);
	}

}
