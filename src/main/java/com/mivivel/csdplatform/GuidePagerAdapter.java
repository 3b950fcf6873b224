/*
 * Pages a ViewPager through a fixed list of views built by the caller. instantiateItem attaches
 * the view for a position and returns that same view as the key, destroyItem detaches it, and
 * isViewFromObject matches the two by identity.
 */
package com.mivivel.csdplatform;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {

	final GuideActivity activity;
	/**
	 * Public and read on every getCount call; after the list changes, notifyDataSetChanged must be
	 * called for the pager to pick it up.
	 */
	public List<View> views;

	public GuidePagerAdapter(GuideActivity activity,List<View> views) {
		this.activity = activity;
		this.views = views;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so identity comparison is
		// enough.
		return view == object;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	/**
	 * Removes views.get(position) rather than object; the two are the same view because
	 * instantiateItem returned it.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position), 0);
		// Pages are never created here. The same prebuilt views are added and removed as the pager
		// scrolls.
		return views.get(position);
	}

}
