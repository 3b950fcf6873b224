package com.mivivel.csdplatform.biz.read;

import android.support.v4.view.ViewPager;

/**
 * Empty page change listener. Subclasses override only the callbacks they need.
 */
public class GOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
}
