/*
 * Shows a page in a WebView under a top bar built from the title and rightTitle extras. When the
 * noticeShow extra is true, HTML from the content extra is rendered directly; otherwise the url
 * extra is loaded. A progress dialog is shown at the end of onCreate, and WebViewMarqueeClient
 * dismisses it when a page finishes.
 */
package com.mivivel.csdplatform;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BizBaseAct;
import com.mivivel.csdplatform.lib.dialog.DialogManager;
import com.mivivel.csdplatform.lib.utils.StringUtil;

/**
 * 通用HTML WEBVIEW 显示界面，形参为 content
 */
@SuppressWarnings("deprecation")
public class WebViewLoadWithMarqueeActivity extends BizBaseAct implements View.OnClickListener {
	
	public static int pageCount = 0;
	
	@ViewInject(R.id.webView)
    WebView webView;
	
	@ViewInject(R.id.tvParent)
	View parentView;
	
	/**
	 * Must run after ViewUtils.inject, because webView is null before injection.
	 */
	private void initWebSettings() {
		
		webView.getSettings().setJavaScriptEnabled(true);// 支持JavaScript
		webView.getSettings().setUseWideViewPort(true);
		//设置支持Zoom
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setAllowFileAccess(true);
		//支持缩放
		webView.getSettings().setBuiltInZoomControls(true);
		//浏览器是否自适应屏幕
		webView.getSettings().setLoadWithOverviewMode(true);
		//设置WebView有焦点
		webView.requestFocus();
		webView.setWebViewClient(new WebViewMarqueeClient(this));
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_with_marquee_activity);
        // Fills the @ViewInject fields. webView and parentView stay null until this runs, so every
        // later step that touches them must follow it.
        ViewUtils.inject(this);
        
        //传进来的组合类型
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        String rightTitle = getIntent().getStringExtra("rightTitle");
     
        
        // The right text is set only for a non-empty rightTitle, while the click listener is
        // attached either way.
        if (!StringUtil.isNull(rightTitle))
			getTopbar().setRightText(rightTitle);
		getTopbar().setRightTextListener(this);
        
        //设置界面样式
        initWebSettings();
        
        //公告显示
        if (getIntent().getBooleanExtra("noticeShow", false)) {
        	  //设置默认编码
        	  this.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        	  // Relative links inside the content resolve against this fixed base URL. In this
        	  // path the url extra is ignored.
        	  this.webView.loadDataWithBaseURL("http://www.platform.example/", getIntent().getStringExtra("content"), "text/html", "UTF-8","");
        	  webView.setVisibility(View.VISIBLE);
		
		}else {
			// Only the url path hides tvParent; the notice path leaves it as the layout set it.
			parentView.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			webView.loadUrl(url);
		}
        
        getTopbar().setTitle(title);
        
        getTopbar().setLeftImage(R.drawable.selector_head_back_btn);
        getTopbar().setLeftImageListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Back reports RESULT_OK to a caller that started this screen for a result.
				setResult(RESULT_OK);
				finish();
			}
		});
       	// Shown after the load has been started; WebViewMarqueeClient.onPageFinished dismisses it.
       	DialogManager.getInstance().showProgressDialog(this);
    }
	
	@Override
	public void onClick(View view) {
		
		view.getId();
	}
	
}
