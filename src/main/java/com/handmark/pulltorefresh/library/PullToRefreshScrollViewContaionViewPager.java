/*
 * Vertical pull-to-refresh widget built on a ScrollViewContainViewPager, supplying the view and
 * the edge checks used by PullToRefreshBase. The checks compare the view's scroll offset with its
 * top and with the bottom of its first child.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class PullToRefreshScrollViewContaionViewPager extends PullToRefreshBase<ScrollViewContainViewPager> {

	public PullToRefreshScrollViewContaionViewPager(Context context) {
		super(context);
	}

	public PullToRefreshScrollViewContaionViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	protected ScrollViewContainViewPager createScrollView(Context context, AttributeSet attrs) {
		ScrollViewContainViewPager scrollView;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			scrollView = new ScrollViewContainViewPager(context, attrs);
		} else {
			scrollView = new ScrollViewContainViewPager(context, attrs);
		}
		// The created view always gets the id ViewIds.scrollview.
		scrollView.setId(ViewIds.scrollview);
		return scrollView;
	}

	@Override
	protected View createRefreshableView(Context context, AttributeSet attrs) {
		return createScrollView(context, attrs);
	}

	@Override
	protected boolean isReadyForPullEnd() {
		View scrollViewChild = mRefreshableView.getChildAt(0);
		if (null != scrollViewChild) {
			// For example, a 1500px child inside a 500px-tall widget is at its end once scrollY
			// reaches 1000.
			return mRefreshableView.getScrollY() >= (scrollViewChild.getHeight() - getHeight());
		}
		// With no child there is nothing to scroll past, so a pull from the end is never allowed.
		return false;
	}

	@Override
	protected boolean isReadyForPullStart() {
		// Only an exact zero offset counts as the top, so a partly scrolled view cannot start a
		// pull.
		return mRefreshableView.getScrollY() == 0;
	}
}
