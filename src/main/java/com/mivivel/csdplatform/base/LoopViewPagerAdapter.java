/*
 * PagerAdapter that pages over a fixed ImageView array. Each position's page object is the
 * ImageView itself, added to the container when instantiated and removed when destroyed. The page
 * count is the array length, and each instantiated view gets an AdapterTouchListener built with
 * this adapter.
 */
package com.mivivel.csdplatform.base;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 循环滚动ViewPage的PagerAdapter实现
 *
 */
public class LoopViewPagerAdapter extends PagerAdapter

{

	/**
	 * 循环滚动显示图片ViewPage的图片View集合
	 */
	private ImageView[] imageViews;
	/**
	 * Null until setScrollController is called.
	 */
	AutoScrollController scrollController;

	public LoopViewPagerAdapter(ImageView[] imageViews)

	{

		this.imageViews = imageViews;
	}

	public void setScrollController(AutoScrollController scrollController) {
		this.scrollController = scrollController;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)

	{

		container.removeView(imageViews[position]);

	}

	@Override
	public int getCount()

	{

		return imageViews.length;

	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)

	{

		ImageView view = imageViews[position];

		container.addView(view);
		// A new listener is attached each time the page is instantiated, replacing the previous
		// one.
		view.setOnTouchListener(new AdapterTouchListener(this));

		return view;

	}

	@Override
	public boolean isViewFromObject(View view, Object object)

	{

		return (view == object);

	}

}
