// Stand-in for ShareSDK's Platform: delivers results to the listener synchronously on the calling
// thread (the app's listeners post to their own Handlers).
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

public abstract class Platform {
	public static final int ACTION_USER_INFOR = 8;
	public static final int ACTION_SHARE = 9;

	private PlatformActionListener listener;

	public Platform(Context context) {
	}

	public abstract String getName();

	public void setPlatformActionListener(PlatformActionListener l) {
		listener = l;
	}

	/** true: do not use client single sign-on. No sign-in UI exists here, so it has no effect. */
	public void SSOSetting(boolean disable) {
	}

	/** Reports the signed-in account (set by ShareSDK.setTestAccount) or an error. */
	public void showUser(String account) {
		if (listener == null)
			return;
		HashMap<String, Object> info = ShareSDK.userInfos.get(getName());
		if (info != null)
			listener.onComplete(this, ACTION_USER_INFOR, new HashMap<String, Object>(info));
		else
			listener.onError(this, ACTION_USER_INFOR, new IllegalStateException("no account signed in on " + getName()));
	}

	public PlatformDb getDb() {
		return new PlatformDb(ShareSDK.tokens.get(getName()));
	}

	public void removeAccount() {
		ShareSDK.setTestAccount(getName(), null, null);
	}

	/** Records the params in ShareSDK.shared and reports success. */
	public void share(ShareParams params) {
		ShareSDK.shared.add(params);
		if (listener != null)
			listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
	}

	public static class ShareParams {
		private String text, title, url, imagePath;
		private int shareType;

		public void setText(String text) { this.text = text; }
		public String getText() { return text; }
		public void setTitle(String title) { this.title = title; }
		public String getTitle() { return title; }
		public void setUrl(String url) { this.url = url; }
		public String getUrl() { return url; }
		public void setImagePath(String imagePath) { this.imagePath = imagePath; }
		public String getImagePath() { return imagePath; }
		public void setShareType(int shareType) { this.shareType = shareType; }
		public int getShareType() { return shareType; }
	}
}
