/*
 * A pull-to-refresh scroll view subclass whose constructors only pass their arguments to the
 * parent, adding no behaviour.
 */
package com.mivivel.csdplatform.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class MyScrollView extends	PullToRefreshScrollView {

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
