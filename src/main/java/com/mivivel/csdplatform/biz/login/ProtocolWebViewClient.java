/*
 * Keeps link navigation inside the WebView and closes the shared progress dialog once a page
 * finishes loading.
 */
package com.mivivel.csdplatform.biz.login;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mivivel.csdplatform.lib.dialog.DialogManager;

class ProtocolWebViewClient extends WebViewClient {
	final ProtocolActivity activity;

	 ProtocolWebViewClient(ProtocolActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {  
	        super.onPageFinished(view, url);  
	        DialogManager.getInstance().dissMissProgressDialog();
	        
	    } 
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true after loadUrl makes every clicked link load in this same view.
		view.loadUrl(url);
		return true;

	}
}
