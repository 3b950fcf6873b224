/*
 * Shows the page named by the "url" extra in a WebView, with the "title" extra in the top bar, an
 * optional "rightTitle" text and a share button. Leaving by back or the top-bar back image goes
 * through goBackOrLogin. It opens the main menu when a stored user exists and login otherwise,
 * finishing this screen either way. onCreate injects the views before using them and configures
 * the WebView before loading the URL.
 */
package com.mivivel.csdplatform;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BizBaseAct;
import com.mivivel.csdplatform.biz.login.LoginActivity;
import com.mivivel.csdplatform.biz.model.User;
import com.mivivel.csdplatform.biz.server.UserManager;
import com.mivivel.csdplatform.lib.constant.LayoutValue;
import com.mivivel.csdplatform.lib.dialog.DialogManager;
import com.mivivel.csdplatform.lib.log.LogGloble;
import com.mivivel.csdplatform.lib.utils.StringUtil;

import cn.sharesdk.onekeyshare.ShareManager;
import cn.sharesdk.onekeyshare.ShareManager.ShareItem;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.ArrayList;
import java.util.List;

public class WebViewLoadActivity extends BizBaseAct implements View.OnClickListener
{
	static public int loadCount = 0;

	@ViewInject(R.id.webView)
	WebView webView;

	@ViewInject(R.id.tvParent)
	View parentView;

	@ViewInject(R.id.headView)
	View headView;

	@ViewInject(R.id.topbar_title)
	View titleBar;

	@SuppressWarnings("deprecation")
	@SuppressLint("SetJavaScriptEnabled")
	private void configureWebView()
	{
		// JavaScript is on and file access is off. A wide viewport with overview mode loads the
		// page zoomed out to the screen width, and built-in zoom allows pinching.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setAllowFileAccess(false);

		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setSupportZoom(true);


		webView.requestFocus();
		// Navigation and page events for this WebView go to a WebViewLoadClient that gets this
		// activity.
		webView.setWebViewClient(new WebViewLoadClient(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 10000 from goBackOrLogin is handled: OK opens the menu, a cancel opens
		// nothing, and both finish this activity.
		if (requestCode == 10000)
		{
			switch (resultCode)
			{
			case RESULT_OK:
				startActivity(new Intent(this, NewMenuActivity.class));
				break;
			case RESULT_CANCELED:
				break;
			}
			finish();
		}
	}

	@Override
	public void onBackPressed()
	{
		goBackOrLogin();
	}

	@Override
	public void onClick(View v)
	{
		v.getId();
	}

	/**
	 * With a stored user, that user becomes current and the menu opens. Without one, login opens
	 * with request 10000 and NewMenuActivity as its destination.
	 */
	final void goBackOrLogin()
	{
		User muser = UserManager.getInstance().loadUser();
		if (muser == null) // no user
		{
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("Is_Showback", false);
			intent.putExtra("To_Activity", NewMenuActivity.class.getName());
			startActivityForResult(intent, 10000);
			finish();
		}
		else
		{
			UserManager.getInstance().setUser(muser);
			startActivity(new Intent(this, NewMenuActivity.class));

			finish();
		}
	}

	@Override
	protected void onCreate(Bundle s)
	{
		super.onCreate(s);
		setContentView(R.layout.webview_activity);
		ViewUtils.inject(this);

		// A software layer draws the WebView without hardware acceleration.
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// The title bar takes two thirds of the screen width in integer math: 1080 * 2 / 3 = 720
		// pixels.
		titleBar.getLayoutParams().width = LayoutValue.SCREEN_WIDTH * 2 / 3;

		webView.setBackgroundColor(getResources().getColor(R.color.webview_bg_color));

		final String url = getIntent().getStringExtra("url");
		String title = getIntent().getStringExtra("title");
		String rightTitle = getIntent().getStringExtra("rightTitle");
		// The right text is set only when StringUtil.isNull returns false for the extra; otherwise
		// the top bar keeps its default.
		if (!StringUtil.isNull(rightTitle))
		{
			getTopbar().setRightText(rightTitle);
		}

		headView.setBackgroundColor(getResources().getColor(R.color.topbar_color));
		// Taps on the right text go to onClick, which takes no action.
		getTopbar().setRightTextListener(this);

		configureWebView();


		// parentView is hidden and the WebView shown before the load starts.
		parentView.setVisibility(View.GONE);
		this.webView.setVisibility(View.VISIBLE);
		this.webView.loadUrl(url);

		getTopbar().setTitle(title);

		getTopbar().setLeftImageListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				// RESULT_OK is set before goBackOrLogin finishes; only a caller that used
				// startActivityForResult receives it.
				setResult(RESULT_OK);
				goBackOrLogin();
			}
		});

		getTopbar().setRightImage(R.drawable.topbar_share);

		getTopbar().setRightImageListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The title is read from the intent again at tap time, while url is the final
				// value captured in onCreate.
				String title = getIntent().getStringExtra("title");
				LogGloble.i(TAG, "setRightImageListener url:" + url + ", title:" + title);
				List<ShareItem> shareItems = new ArrayList<ShareItem>();
				shareItems.add(new ShareItem(SinaWeibo.NAME, title, url));
				shareItems.add(new ShareItem(WechatMoments.NAME, title, url));
				// Both share entries carry the same title and url.
				ShareManager.showPopup(getSupportFragmentManager(), v, shareItems, R.color.gray);
			}
		});

		// The progress dialog is shown last, after loadUrl has been called.
		DialogManager.getInstance().showProgressDialog(this);
	}
}
