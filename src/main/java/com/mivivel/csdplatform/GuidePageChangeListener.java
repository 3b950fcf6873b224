/*
 * Shows the activity's goButton while the last guide page is selected and hides it on every other
 * page; the two scroll callbacks do nothing.
 */
package com.mivivel.csdplatform;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * This reads the activity's guideImages and goButton directly, so both must exist before the first
 * page change fires.
 */
public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	final GuideActivity activity;
	public GuidePageChangeListener(GuideActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	// The go button is only shown on the last guide page.
	@Override
	public void onPageSelected(int position) {
		// With 4 guide images, positions 0 to 3 exist and only 3 matches. The count comes from
		// guideImages, not from the pager's adapter, so the two must agree.
		if(position == activity.guideImages.length-1) {
			activity.goButton.setVisibility(View.VISIBLE);
		}else {
			activity.goButton.setVisibility(View.GONE);
		}
	}
}
