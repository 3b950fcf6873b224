/*
 * Shows a swipeable series of full-screen images with a button that opens MainActivity. onCreate
 * sets the layout and injects the annotated views before initPager reads them.
 */
package com.mivivel.csdplatform;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BizBaseAct;
import com.mivivel.csdplatform.lib.constant.LayoutValue;

import java.util.ArrayList;

/**
 * Guide Page for first enter.
 */
public class GuideActivity extends BizBaseAct {

	@ViewInject(R.id.page_viewPager)
	private ViewPager viewPager;

	@ViewInject(R.id.imgGo)
	ImageView goButton;

	/**
	 * These are the page images in display order, one ImageView per entry, so adding or removing
	 * an entry changes the page count with no other edit.
	 */
	int[] guideImages = { R.drawable.page_start_one, R.drawable.page_start_two,
			R.drawable.page_start_three, R.drawable.page_start_forth };

	private void initPager() {
		final ArrayList<View> tabViews = new ArrayList<View>();
		for (int i = 0; i < guideImages.length; i++) {
			ImageView view = new ImageView(this);
			view.setBackgroundResource(guideImages[i]);
			tabViews.add(view);
		}
		GuidePagerAdapter adapter = new GuidePagerAdapter(this, tabViews);
		viewPager.setAdapter(adapter);
		viewPager
				.setOnPageChangeListener(new GuidePageChangeListener(this));

		// The cast needs the button's direct parent to be a RelativeLayout; other layout params
		// would throw ClassCastException here.
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) goButton.getLayoutParams();
		// The bottom margin is the screen height divided by 7.7, truncated: a 1920-pixel screen
		// gives 249 pixels.
		p.setMargins(0, 0, 0, (int)(LayoutValue.SCREEN_HEIGHT/7.7));
		
		goButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(GuideActivity.this, MainActivity.class));
				finishDelay();
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_layout);
		ViewUtils.inject(this);
		initPager();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK closes this screen; any other result code leaves it open.
		switch (resultCode) {
		case RESULT_OK:
			finish();
			break;
		}
	}
}
