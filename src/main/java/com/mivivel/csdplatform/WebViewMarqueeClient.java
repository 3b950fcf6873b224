/*
 * WebViewClient for WebViewLoadWithMarqueeActivity that keeps links in the current view and
 * dismisses the DialogManager progress dialog on every page finish.
 */
package com.mivivel.csdplatform;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mivivel.csdplatform.lib.dialog.DialogManager;

/**
 * <p>在当前WebView中加载链接，加载完成后关闭进度框</p>
 */
class WebViewMarqueeClient extends WebViewClient {
	
	final WebViewLoadWithMarqueeActivity activity;
	
	WebViewMarqueeClient(WebViewLoadWithMarqueeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		
		// Loading here and returning true keeps navigation inside this WebView rather than handing
		// the URL on.
		view.loadUrl(url);
		return true;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		
		DialogManager.getInstance().dissMissProgressDialog();
	}
}
