// Stand-in for the ShareSDK sign-in and sharing service: no network, no real accounts. A platform
// has a signed-in account only when a test called setTestAccount; shares are recorded in `shared`.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareSDK {
	/** Every Platform.share call, in order. */
	public static final List<Platform.ShareParams> shared = new ArrayList<Platform.ShareParams>();
	/** Every logApiEvent call as "api:eventId", in order. */
	public static final List<String> apiEvents = new ArrayList<String>();

	static final HashMap<String, HashMap<String, Object>> userInfos = new HashMap<String, HashMap<String, Object>>();
	static final HashMap<String, String> tokens = new HashMap<String, String>();
	static Context context;
	static boolean removeCookieOnAuthorize;

	public static void initSDK(Context c) {
		context = c;
	}

	/** Test hook: signs an account in on the named platform (null userInfo signs it out). */
	public static void setTestAccount(String platformName, HashMap<String, Object> userInfo, String token) {
		if (userInfo == null) {
			userInfos.remove(platformName);
			tokens.remove(platformName);
		} else {
			userInfos.put(platformName, new HashMap<String, Object>(userInfo));
			tokens.put(platformName, token);
		}
	}

	/** Returns a new platform object for a known name, or null. */
	public static Platform getPlatform(String name) {
		if (SinaWeibo.NAME.equals(name))
			return new SinaWeibo(context);
		if (Wechat.NAME.equals(name))
			return new Wechat(context);
		if (WechatMoments.NAME.equals(name))
			return new WechatMoments(context);
		return null;
	}

	public static void removeCookieOnAuthorize(boolean remove) {
		removeCookieOnAuthorize = remove;
	}

	public static void logApiEvent(String api, int eventId) {
		apiEvents.add(api + ":" + eventId);
	}
}
