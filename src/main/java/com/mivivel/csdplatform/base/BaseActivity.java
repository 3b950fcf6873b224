/*
 * Base activity for the app's screens. It registers itself in ActivityStack on create and removes
 * itself on destroy. It sets a titleless window with a panning, initially hidden soft keyboard,
 * and keeps the input method manager used to close the keyboard on finish. As an HttpCallBack it
 * screens server responses in httpCallBackPreFilter: token errors force a return to the login
 * screen, and certain login or registration errors become toasts, while its doSucess, doFailure
 * and doException defaults handle nothing. Helpers open WebViewLoadActivity or the marquee notice
 * variant with url, title and related extras.
 */
package com.mivivel.csdplatform.base;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.lidroid.xutils.exception.HttpException;
import com.per.weifojing.R;
import com.mivivel.csdplatform.MainActivity;
import com.mivivel.csdplatform.WebViewLoadActivity;
import com.mivivel.csdplatform.biz.login.LoginActivity;
import com.mivivel.csdplatform.biz.server.UserManager;
import com.mivivel.csdplatform.lib.constant.Constant;
import com.mivivel.csdplatform.lib.dialog.DialogManager;
import com.mivivel.csdplatform.lib.dialog.ToastUtil;
import com.mivivel.csdplatform.lib.http.HttpCallBack;
import com.mivivel.csdplatform.lib.http.entity.CSDResponse;
import com.mivivel.csdplatform.lib.log.LogGloble;
import com.mivivel.csdplatform.lib.widget.TopbarView;

import java.util.List;

public class BaseActivity extends FragmentActivity implements HttpCallBack {

	public final String TAG = getClass().getSimpleName();
	/**
	 * Fetched in onCreate; closekeyboard uses it, so closekeyboard must not run before onCreate.
	 */
	private InputMethodManager imm;
	public int count = 0;

	private TopbarView topbarView;

	/**
	 * Hides the soft keyboard only when some view has focus and is attached to a window. Any
	 * exception is printed and swallowed, so closing never aborts the caller, such as finish.
	 */
	public void closekeyboard() {
		try {
			if (this.getCurrentFocus() != null
					&& this.getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(this.getCurrentFocus()
						.getWindowToken(), 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	/**
	 * The three default result handlers do nothing and return false; subclasses override the ones
	 * they need for their requests.
	 */
	public boolean doException(CSDResponse baseResponnse, String url) {
		return false;
	}

	public boolean doFailure(HttpException error, String msg, String url) {
		return false;
	}

	public boolean doSucess(CSDResponse baseResponnse, String url) {
		return false;
	}

	@Override
	public void finish() {
		super.finish();
		// Called after super.finish; finishing does not detach the window at once, so the focused
		// view's token is still available here.
		closekeyboard();
	}

	public BaseActivity getActivity() {
		return this;
	}

	/**
	 * 获取TopbarView
	 */
	public TopbarView getTopbarView() {
		// Built on the first call from the headView layout and cached; later calls return the same
		// wrapper.
		if (topbarView == null) {
			View topbarLayoutView = findViewById(R.id.headView);
			topbarView = new TopbarView(topbarLayoutView);
		}
		return topbarView;
	}

	/**
	 * Like gotoWebView, but also passes a right-side title of "完成" and
	 * WebViewLoadActivity.loadCount as the rightType extra.
	 */
	public void gotoInvsetWebView(String key, String title) {
		Intent result = new Intent(BaseActivity.this, WebViewLoadActivity.class);
		result.putExtra("url", key);
		result.putExtra("title", title);
		result.putExtra("rightTitle", "完成");
		result.putExtra("rightType", WebViewLoadActivity.loadCount);
		startActivity(result);
	}
	
	public void gotoNoticeWebView(String content, String title) {
		// Sends the notice content itself instead of a url, with noticeShow set to true.
		Intent result = new Intent(BaseActivity.this, com.mivivel.csdplatform.WebViewLoadWithMarqueeActivity.class);
		result.putExtra("content", content);
		result.putExtra("noticeShow", true);
		result.putExtra("title", title);
		startActivity(result);
	}

	public void gotoWebView(String key, String title) {
		Intent result = new Intent(BaseActivity.this, WebViewLoadActivity.class);
		result.putExtra("url", key);
		result.putExtra("title", title);
		startActivity(result);
	}

	public void gotoWebViewWithResult(String key, String title, int requestCode) {
		Intent result = new Intent(BaseActivity.this, WebViewLoadActivity.class);
		result.putExtra("url", key);
		result.putExtra("title", title);
		// The WebView screen's result arrives in this activity's onActivityResult with the given
		// requestCode.
		startActivityForResult(result, requestCode);
	}

	@Override
	public boolean httpCallBackPreFilter(CSDResponse msg, String url) {
		// Returns true when the response was handled here. It returns false when url or the result
		// map is null, or when the error code is not one listed below. For example, error "201"
		// dismisses the progress dialog, shows the name/password toast and returns true.
		if (url != null && msg.getResult() != null) {
			String errNo = (String) msg.getResult().get("error");
			if ("411".equals(errNo) // token failure
					|| "412".equals(errNo) // refresh-token refresh access-token
											// failure
					|| "413".equals(errNo)) {

				// Token errors 411, 412 and 413 clear the saved user and start LoginActivity, told
				// to go on to MainActivity and to show no back button.
				ToastUtil.getInstance().toastInCenter(getText(R.string.token_invalid).toString());

				DialogManager.getInstance().dissMissProgressDialog();
				UserManager.getInstance().saveUser(null);
				
				Intent intent = new Intent(BaseActivity.this,
						LoginActivity.class);
				intent.putExtra("To_Activity", MainActivity.class.getName());
				intent.putExtra("Is_Showback", false);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				
				// Runs right after startActivity, which only queues the launch; the ActivityStack
				// lookup is by class name.
				ActivityStack.getInstance().finishActivity(LoginActivity.class.getName());
				return true;
			} else if ("201".equals(errNo)) { // 不对应的手机号和密码

				DialogManager.getInstance().dissMissProgressDialog();
				ToastUtil.getInstance().toastInCenter(getText(R.string.name_password_result_error).toString());
				return true;
			} else if ("400".equals(errNo)) {

				DialogManager.getInstance().dissMissProgressDialog();
				ToastUtil.getInstance().toastInCenter(getText(R.string.regit_failed).toString());
				return true;
			}
		}

		return false;
	}

	/**
	 * 判断当前应用程序处于前台还是后台
	 */
	public boolean isAppOnForeground() {
		// Scans running processes for one named after this package with foreground importance; a
		// null process list counts as background.
		ActivityManager activityManager = (ActivityManager) getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = getApplicationContext().getPackageName();
		List<RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		if (appProcesses == null)
			return false;
		for (RunningAppProcessInfo appProcess : appProcesses) {
			// The name of the process that this object is associated with.
			if (appProcess.processName.equals(packageName)
					&& appProcess.importance ==
					// 前台
					RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	protected boolean isLogin() {
		return BaseApplication.getInstance().isLoggedIn();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration here pairs with removal in onDestroy, keeping ActivityStack in step with
		// live activities.
		ActivityStack.getInstance().addActivity(this);
		// requestWindowFeature only takes effect before content is set, so subclasses should set
		// their layout after calling this onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		LogGloble.d("info", this.getClass().getSimpleName() + "   onCreate");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resets the back-press counter each time the activity comes to the front.
		keyBackClickCount = 0;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Marks the saved state, so an activity recreated from this Bundle finds
		// Constant.SYSTEM_KILL_KEY set to true.
		outState.putBoolean(Constant.SYSTEM_KILL_KEY, true);
	}

	private int keyBackClickCount = 0;

	/*
	 * @see android.app.Activity#onStop()
	 */
	@Override
	protected void onStop() {
		super.onStop();
		// Only logs; nothing else changes when the app leaves the foreground.
		boolean v = isAppOnForeground();
		if (!v) {
			// 从前台进入后台
			LogGloble.d("info", "app 进入后台");
		}
	}

	/**
	 * Writes the flag on the application object; isLogin reads it back through
	 * BaseApplication.getInstance().
	 */
	protected void setLogin(boolean isLogin) {
		((BaseApplication) getApplication()).setLoggedIn(isLogin);
	}
}
