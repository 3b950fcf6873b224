// Stand-in for ShareSDK's PlatformDb: the stored authorization of a platform (token only).
package cn.sharesdk.framework;

public class PlatformDb {
	private final String token;

	PlatformDb(String token) {
		this.token = token;
	}

	/** The token given to ShareSDK.setTestAccount, or null when not signed in. */
	public String getToken() {
		return token;
	}
}
