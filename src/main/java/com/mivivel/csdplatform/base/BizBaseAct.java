/*
 * Activity base for business screens, adding helpers on top of BaseActivity. It loads avatar
 * images, showing a local file when one exists and otherwise downloading into that path, and it
 * pulls string values out of maps or lists of maps. It can finish after a 500 ms delay through
 * FinishDelayHandler and bring up the soft keyboard for an edit text. It also lazily wraps the
 * topbar_layout view in its own TopbarView, separate from BaseActivity's headView one.
 */
package com.mivivel.csdplatform.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.per.weifojing.R;
import com.mivivel.csdplatform.lib.http.HttpBitmapUtils;
import com.mivivel.csdplatform.lib.log.LogGloble;
import com.mivivel.csdplatform.lib.utils.FileUtils;
import com.mivivel.csdplatform.lib.utils.StringUtil;
import com.mivivel.csdplatform.lib.widget.PsdEdittext;
import com.mivivel.csdplatform.lib.widget.TopbarView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BizBaseAct extends BaseActivity {

	// 密码框密码的输入
	protected PsdEdittext editText;
	// 页头导航
	protected TopbarView topbarView;

	// 显示圆点
	private void showPoint(int count, TextView[] points) {
		// Shows the first count dots and hides the rest; with count 2 and six dots, indices 0 and
		// 1 are visible.
		for (int i = 0; i < points.length; i++) {
			if (i < count) {
				points[i].setVisibility(View.VISIBLE);
			} else {
				points[i].setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 保存头像
	 * 
	 * @param imageView
	 *            头像显示的位置id
	 * @param headHeadUrl
	 *            头像
	 * @param localTargetPath
	 *            保存地址
	 */
	public void downloadHeadImg(final ImageView imageView, String headHeadUrl,
			final String localTargetPath) {
		// The cache entry for the target path is cleared before the download writes a new file
		// there.
		HttpBitmapUtils.getInstance(this).getSmallUtils()
				.clearCache(localTargetPath);
		HttpUtils http = new HttpUtils();
		http.download(headHeadUrl, localTargetPath, true, // 如果目标文件存在，接着未完成的部分继续下载。服务器不支持RANGE时将从新下载。
				true, // 如果从请求返回信息中获取到文件名，下载完成后自动重命名。
				new ImageLoadCallback(this, imageView, localTargetPath));
	}

	@Override
	public void finish() {
		// Requests a hidden keyboard before finishing; BaseActivity.finish then also closes it.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		super.finish();
	}

	public void finishDelay() {
		// Message 0 is posted with a 500 ms delay; FinishDelayHandler calls finish when it
		// arrives, on the looper the handler was created on.
		handlerFinishDelay.sendEmptyMessageDelayed(0, 500);
	}

	Handler handlerFinishDelay = new FinishDelayHandler(this);

	/**
	 * Collects the key's value from each map in order, then keeps each value that equals none of
	 * param, duplicates and nulls included; values a, b, c with param {b} give {a, c}. An empty
	 * param array adds nothing, so the result is empty.
	 */
	public String[] getListNoInclude(List<Map<String, String>> list,
			String key, String[] param) {
		int size = list.size();
		String[] allDate = new String[size];
		for (int i = 0; i < size; i++) {
			allDate[i] = list.get(i).get(key);
			LogGloble.d("BizBaseActivity", "====" + allDate[i]);
		}
		List<String> listString = new ArrayList<String>();
		for (int i = 0; i < allDate.length; i++) {
			for (int j = 0; j < param.length; j++) {
				if (!TextUtils.equals(allDate[i], param[j])) {
					if (j == param.length - 1) {
						listString.add(allDate[i]);
					}
				} else {
					break;
				}
			}
		}

		String[] result = null;
		// The result is never null; when nothing survives, it is an empty array.
		if (listString.size() > 0) {
			result = new String[listString.size()];
			for (int i = 0; i < listString.size(); i++) {
				result[i] = listString.get(i);
			}
		} else {
			result = new String[0];
		}

		return result;
	}

	/**
	 * 获取List<Map<>>对象，指定位置的指定键值
	 * 
	 * @return
	 */
	public String getPositioinValueInMap(List<Map<String, String>> list,
			String key, int position) {
		return list.get(position).get(key);
	}

	protected String getResString(int idView) {
		return getResources().getString(idView);
	}

	public String getStringInMap(Map<String, String> body, String key) {
		// Returns an empty string for a null map, a missing key or a value StringUtil.isNull
		// reports; otherwise the stored value.
		if (body == null) {
			return "";
		}
		if (!body.containsKey(key)) {
			return "";
		}
		if (StringUtil.isNull(body.get(key))) {
			return "";
		}
		return body.get(key);
	}

	/**
	 * 获取TopbarView
	 */
	public TopbarView getTopbar() {
		// Cached only once topbar_layout is found, so calls before the layout is set return null
		// and try again on the next call.
		if (topbarView == null) {
			View topbarLayoutView = findViewById(R.id.topbar_layout);
			if (topbarLayoutView != null)
				topbarView = new TopbarView(topbarLayoutView);
		}
		return topbarView;
	}

	/**
	 * 获取List<Map<>>对象，指定键的值
	 * 
	 * @return
	 */
	public String[] getValuesInMap(List<Map<String, String>> list, String key) {
		// Same order as the list; a map without the key yields null at that index.
		int size = list.size();
		String[] allDate = new String[size];
		for (int i = 0; i < size; i++) {
			allDate[i] = list.get(i).get(key);
		}
		return allDate;
	}

	/**
	 * 加载图片的方法
	 * 
	 * @param imageView
	 * @param headUrl
	 */
	public void loadImageView(ImageView imageView, String headUrl) {
		// The local file name is the lowercased headUrl under the root dir. An existing file is shown
		// from disk; otherwise the image is downloaded there.
		String lowerName = headUrl.toLowerCase();
		// For example, a headUrl "Img/A.PNG" maps to the root dir plus "img/a.png", so urls
		// differing only in case share one file.
		String localTargetPath = FileUtils.getRootDir() + lowerName;
		File f = new File(localTargetPath);
		if (!f.exists()) {
			downloadHeadImg(imageView, headUrl, localTargetPath);
		} else {
			HttpBitmapUtils.getInstance(this).getSmallUtils()
					.clearCache(localTargetPath);
			HttpBitmapUtils.getInstance(this).displaySmall(imageView,
					localTargetPath);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	Handler handler = new SoftInputHandler(this);

	/**
	 * 呼出软键盘
	 */
	public void outSoftInput(EditText mEditText) {
		// 获取焦点
		mEditText.setFocusable(true);
		// The view is made focusable and given focus first, so showSoftInput has a focused target.
		mEditText.setFocusableInTouchMode(true);
		mEditText.requestFocus();

		InputMethodManager imm = (InputMethodManager) mEditText.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(mEditText, 0);
	}
}
