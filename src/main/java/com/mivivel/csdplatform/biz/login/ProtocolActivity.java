/*
 * Shows a fixed page in a WebView under a top bar with a protocol title and a back arrow that
 * closes the screen. onCreate injects the WebView, applies its settings and a
 * ProtocolWebViewClient, and sets up the top bar. Only then does it load the page, so the first
 * load already uses those settings.
 */
package com.mivivel.csdplatform.biz.login;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BizBaseAct;
import com.mivivel.csdplatform.lib.widget.TopbarView;

public class ProtocolActivity extends BizBaseAct
{
    @ViewInject(R.id.webView)
    private WebView webView;

    private void initWebSettings()
    {
        webView.getSettings().setJavaScriptEnabled(true);// 启用JS
        // A wide viewport combined with overview mode makes the page open zoomed out to fit the
        // screen width.
        webView.getSettings().setUseWideViewPort(true);// 适应分辨率
        webView.getSettings().setSupportZoom(true);// 支持缩放
        webView.getSettings().setAllowFileAccess(true);// 允许访问文件
        webView.getSettings().setBuiltInZoomControls(true);// 显示放大缩小
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.requestFocus();

        webView.setWebViewClient(new ProtocolWebViewClient(this));
    }

    public void initTopbar()
    {
        TopbarView topbarView = getTopbarView();
        topbarView.setTitle("协议");
        topbarView.getTitleView().setTextColor(Color.WHITE);
        // The left image finishes the activity, which has the same effect as pressing system back.
        topbarView.setLeftImageListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        ViewUtils.inject(this);
        initWebSettings();
        initTopbar();
        webView.loadUrl("http://");
    }

}
