/*
 * Fragment base that inflates base_content_view as its root and puts each screen's content into
 * the baseContentLayout group inside it. findViewById and getTopbar search that root, so they work
 * only after onCreateView, and the content helpers replace whatever was shown before. Static
 * helpers measure ListView items so a list can be sized to show all rows at once. Other helpers
 * read map values, open WebViewLoadActivity, and cast the host to BizBaseAct or MainActivity,
 * which the host must then be.
 */
package com.mivivel.csdplatform.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.per.weifojing.R;
import com.mivivel.csdplatform.MainActivity;
import com.mivivel.csdplatform.WebViewLoadActivity;
import com.mivivel.csdplatform.lib.utils.StringUtil;
import com.mivivel.csdplatform.lib.widget.CircularImageView;
import com.mivivel.csdplatform.lib.widget.TopbarView;

import java.util.Map;

public class BizBaseFragment extends BaseFragment {
	protected static String TAG;

	/**
	 * 内置的mainview
	 */
	protected View mMainView;
	/**
	 * pagelayout 中的mainview
	 */
	protected ViewGroup mContentVg;

	/**
	 * Sums the measured height of every adapter item, without dividers; a null adapter gives 0.
	 */
	public static int getListViewHeightOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		int totalHeight = 0;
		if (listAdapter == null) {
			return 0 + totalHeight;
		}
		for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView); // 计算子项的宽高
			if (listItem != null) {
				// Both measure specs are 0, which is MeasureSpec.UNSPECIFIED with size 0, so each
				// item reports its natural height.
				listItem.measure(0, 0); // 计算子项的宽度
				totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
			}
		}
		return totalHeight;
	}

	private void initBaseView() {
		mContentVg = (ViewGroup) mMainView.findViewById(R.id.baseContentLayout);
	}

	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView); // 计算子项的宽高
			if (listItem != null) {
				listItem.measure(0, 0); // 计算子项的宽度
				totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
			}
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Adds one divider between each pair of items; three items of 50 px with 2 px dividers
		// give 150 + 2 × 2 = 154. With no items, the max keeps the divider count at 0.
		params.height = totalHeight
				+ Math.max(listAdapter.getCount() - 1, 0) * listView.getDividerHeight();
		// listView.getDividerHeight()获取子项间分隔符占用的高度 // params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

	protected void addContentView(int layout) {

		// Clears the group first, so each call replaces the content rather than stacking it.
		mContentVg.removeAllViews();
		mContentVg
				.addView(LayoutInflater.from(getActivity()).inflate(layout,
						null));
	}

	protected void addContentView(View view) {
		mContentVg.removeAllViews();
		mContentVg.addView(view);
	}


	/**
	 * 切换tab
	 */
	protected void changeStack(int switchTo) {
		((MainActivity) getActivity()).switchTab(switchTo);
	}

	/**
	 * The host activity must be a BizBaseAct, which shows the local file or downloads it.
	 */
	public void checkHeadImg(CircularImageView imageView, String headHeadUrl) {

		((BizBaseAct) getActivity()).loadImageView(imageView, headHeadUrl);
	}

	/**
	 * Searches only inside mMainView, which exists only after onCreateView.
	 */
	protected View findViewById(int id) {
		return mMainView.findViewById(id);
	}

	/**
	 * 获取TopbarView
	 */
	public TopbarView getTopbar() {
		if (topbarView == null) {
			View topbarLayoutView = mMainView.findViewById(R.id.topbar_layout);
			if (topbarLayoutView != null) {
				topbarView = new TopbarView(topbarLayoutView);
			}
		}
		return topbarView;
	}

	/**
	 * Returns an empty string for a map StringUtil.isNullOrEmpty rejects, a missing key or a null
	 * value; otherwise the value's toString.
	 */
	public String getValue(final Map<String, Object> map, final String key) {
		String result = "";
		if (StringUtil.isNullOrEmpty(map)) {
			return result;
		}
		if (!map.containsKey(key)) {
			return result;
		}
		if (map.get(key) == null) {
			return result;
		}
		result = map.get(key).toString();
		return result;
	}

	public void gotoWebView(String urlString, String title) {
		Intent result = new Intent(getActivity(), WebViewLoadActivity.class);
		result.putExtra("url", urlString);
		result.putExtra("title", title);
		// Goes through BaseFragment.startActivity, so the host activity launches the screen.
		startActivity(result);
	}

	protected TopbarView topbarView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// TAG is static, so it holds the simple name of the fragment class whose view was created
		// last.
		TAG = getClass().getSimpleName();
		mMainView = inflater.inflate(R.layout.base_content_view, null);
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// Must follow the inflate, since it looks up baseContentLayout inside mMainView.
		initBaseView();

		return mMainView;
	}

}
