/*
 * Shows an artist page with a looping banner and three tabs over a ViewPager of fragments. A guide
 * line under the tabs follows the pager. onCreate reads ids and text from the Intent and builds a
 * one-image banner. initLayout then creates the fragments, tabs and pager, and tab 1 is clicked. A
 * prior-list response rebuilds the banner from its head_pic values. MyOnPageChangeListener writes
 * the activity's scrolling, currentIndex, currentOffset and lastOffset fields directly, and tab
 * clicks and pager callbacks share them to place the line. The play icon animates and opens
 * PlayActivity only while PlayActivity.isPlaying.
 */
package com.mivivel.csdplatform.biz.music;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.per.weifojing.R;
import com.mivivel.csdplatform.base.AutoScrollController;
import com.mivivel.csdplatform.base.BizBaseAct;
import com.mivivel.csdplatform.base.LoopViewPagerAdapter;
import com.mivivel.csdplatform.lib.constant.LayoutValue;
import com.mivivel.csdplatform.lib.constant.SystemConfig;
import com.mivivel.csdplatform.lib.dialog.DialogManager;
import com.mivivel.csdplatform.lib.http.HttpBitmapUtils;
import com.mivivel.csdplatform.lib.http.MusicRequestService;
import com.mivivel.csdplatform.lib.http.entity.CSDResponse;
import com.mivivel.csdplatform.lib.log.LogGloble;
import com.mivivel.csdplatform.lib.widget.ViewPageWithIndicator;
import com.rallerex.music.activity.PlayActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AlumMusicMainActivity extends BizBaseAct implements
		OnClickListener {

	@ViewInject(R.id.viewPager)
	ViewPageWithIndicator bannerPager;
	ImageView[] bannerImages;

	LoopViewPagerAdapter bannerAdapter;
	AutoScrollController bannerHelper;

	ArtistSongsFragment songsFragment;
	AlumSongListsFragment albumFragment;
	ArtInfoFragment infoFragment;
	String artistId, albumId, content;
	
	AnimationDrawable playingAnimation;

	/**
	 * Must run after onCreate has read artistId, albumId and content, since each fragment receives
	 * them here. The int division truncates before 0.5 is added, so a 1080 width gives a tabWidth
	 * of 360. The guide line is 40 narrower with 20 margins on each side, so at 360 it is 320 wide
	 * and centred under its tab.
	 */
	private void initLayout() {
		tabWidth = (int) (LayoutValue.SCREEN_WIDTH / tabTitles.length + 0.5f);
		guideLine.getLayoutParams().width = tabWidth - 40;
		((android.widget.RelativeLayout.LayoutParams)guideLine.getLayoutParams()).setMargins(20,0,20,0);
		
		fragments = new ArrayList<Fragment>();

		songsFragment = new ArtistSongsFragment();
		songsFragment.setArtistId(artistId);
		albumFragment = new AlumSongListsFragment();
		albumFragment.setAlbumId(albumId);
		albumFragment.setArtistId(artistId);
		infoFragment = new ArtInfoFragment();
		infoFragment.setText(content);
		fragments.add(songsFragment);
		fragments.add(albumFragment);
		fragments.add(infoFragment);
		// initTabs sizes its tab array from fragments, so the fragments must be added first.
		// initPager then attaches the listener that moves the guide line.
		initTabs();
		initPager();
		playImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Taps on the play icon do nothing unless PlayActivity reports playback.
				if (PlayActivity.isPlaying) {
					Intent intent = new Intent(getActivity(), PlayActivity.class);
					
					getActivity().startActivity(intent);
				}
			}
		});
	}

	/**
	 * Guide line state in pixels: currentOffset is where the line sits, lastOffset is where the
	 * next animation starts, and currentIndex is the selected tab. scrolling is true while the
	 * pager settles, and it makes onPageScrolled skip frames.
	 */
	int tabWidth, currentOffset, lastOffset, currentIndex;
	boolean scrolling ;

	/**
	 * Colours only the tab at position as selected and all others as normal. It does not move the
	 * pager.
	 */
	final void selectTab(int position) {
		for (int i = 0; i < tabViews.length; i++) {
			if (position == i) {
				tabViews[i].setTextColor(getResources().getColor(
						R.color.menu_tv_selected));
			} else
				tabViews[i].setTextColor(getResources().getColor(
						R.color.menu_tv_normal));
		}
	}

	/**
	 * Builds one ImageView per entry, each loaded from SONG_BASE_PATH plus the entry, and hands
	 * them to a looping adapter. The scroll controller and the indicator get the url count as page
	 * count, so an empty array gives a banner with no pages.
	 */
	private void initBanner() {
		bannerImages = new ImageView[bigPicUrls.length];
		for (int i = 0; i < bannerImages.length; i++) {

			ImageView imageView = new ImageView(getActivity());
			bannerImages[i] = imageView;

			imageView.setScaleType(ScaleType.FIT_XY);
			HttpBitmapUtils.getInstance(getActivity())
					.displaySmall(bannerImages[i],
							SystemConfig.SONG_BASE_PATH + bigPicUrls[i]);
		}

		bannerAdapter = new LoopViewPagerAdapter(bannerImages);
		// A banner rebuilt after a response stops the earlier controller, so two never drive the
		// same pager.
		if (bannerHelper != null) {
			bannerHelper.stop();
		}
		bannerHelper = new AutoScrollController(bannerPager.getViewPager());
		bannerAdapter.setScrollController(bannerHelper);
		bannerHelper.setPageCount(bigPicUrls.length);
		bannerHelper.start(4000);
		bannerPager.setAdapter(bannerAdapter, bigPicUrls.length);
	}

	/**
	 * Wires the fragment adapter and the MyOnPageChangeListener that keeps the tabs and the guide
	 * line in step with the pager.
	 */
	private void initPager() {
		AlumMusicPagerAdapter pagerAdapter = new AlumMusicPagerAdapter(this,
				getSupportFragmentManager(), fragments);
		pager.setAdapter(pagerAdapter);
		pagerAdapter.setFragments(fragments);
		pager.setOnPageChangeListener(new MyOnPageChangeListener(this));
		pager.setCurrentItem(0);
	}

	/**
	 * Creates one TextView per fragment, titled from tabTitles at the same index, so tabTitles
	 * needs at least as many entries as fragments. Each view's tag holds its index, which onClick
	 * reads back. Tab 0 starts coloured as selected.
	 */
	private void initTabs() {
		tabViews = new TextView[fragments.size()];
		for (int i = 0; i < fragments.size(); i++) {
			TextView view = new TextView(getActivity());
			view.setText(tabTitles[i]);
			view.setTextAppearance(getActivity(), R.style.tab_finc_top);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			view.setLayoutParams(params);
			tabContainer.addView(view);
			view.setOnClickListener(this);
			view.setTag(i);
			params.width = LayoutValue.SCREEN_WIDTH / tabTitles.length;
			params.gravity = Gravity.CENTER;
			view.setGravity(Gravity.CENTER);
			tabViews[i] = view;
		}
		tabViews[0].setTextColor(getResources().getColor(
				R.color.menu_tv_selected));
	}

	/**
	 * Every response dismisses the progress dialog. Only a method containing getpriorlist replaces
	 * bigPicUrls with the list's head_pic values and rebuilds the banner.
	 */
	@Override
	public boolean doSucess(CSDResponse response, String method) {
		DialogManager.getInstance().dissMissProgressDialog();
		if (method.contains(MusicRequestService.getpriorlist)) {
			List<Map<String, String>> list = (List<Map<String, String>>) response
					.getMapOfPageInData().get("list");
			bigPicUrls = getValuesInMap(list, "head_pic");
			initBanner();
		}
		return super.doSucess(response, method);
	}

	/**
	 * Collects the value for key from each map in order. A map without the key gives null at that
	 * index, and an empty list gives an empty array.
	 */
	@Override
	public String[] getValuesInMap(List<Map<String, String>> list, String key) {
		int size = list.size();
		String[] results = new String[size];
		for (int i = 0; i < size; i++) {
			results[i] = list.get(i).get(key);
		}
		return results;
	}

	@Override
	public void onClick(View view) {
		// Only the tab views carry an Integer tag. Clicking the current tab does nothing.
		// Otherwise the pager moves and the tab colours update, and the pager listener also sees
		// the new page.
		if (view.getTag() != null) {
			int tag = (Integer) view.getTag();
			if (tag != currentIndex) {
				currentIndex = tag;
				pager.setCurrentItem(currentIndex);
				selectTab(currentIndex);
			}
		}
	}

	@ViewInject(R.id.hsv_hScrollview)
	HorizontalScrollView tabScroll;
	@ViewInject(R.id.hsv_content)
	private LinearLayout tabContainer;
	@ViewInject(R.id.pager)
	ViewPager pager;
	@ViewInject(R.id.guid_line)
	ImageView guideLine;
	@ViewInject(R.id.tvName)
	private TextView nameText;
	private TextView[] tabViews;
	private int[] tabTitles = new int[] { R.string.song, R.string.alubum,
			R.string.discription };
	private ArrayList<Fragment> fragments;
	@ViewInject(R.id.imgPlay)
	private ImageView playImage;
	private String[] bigPicUrls;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.music_main_layout);
		ViewUtils.inject(this);
		// The banner starts with the single big_pic passed in the Intent and is replaced if a
		// prior-list response arrives.
		artistId = getIntent().getStringExtra("artistId");
		albumId = getIntent().getStringExtra("albumid");
		content = getIntent().getStringExtra("content");
		nameText.setText(getIntent().getStringExtra("name"));
		LogGloble.d("info", "artistId = " + artistId);
		bigPicUrls = new String[] {getIntent().getStringExtra("big_pic")};

		// initLayout must precede performClick, since tabViews exists only after it. Clicking tab
		// 1 while currentIndex is 0 moves the pager to page 1, so the second fragment shows first.
		initBanner();
		initLayout();
		tabViews[1].performClick();
		getTopbar().setLeftImageListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	@Override
	public void onResume() {
		super.onResume();
		// The cast needs music_play_anim to resolve to an AnimationDrawable. When not playing, a
		// running animation is stopped before the static image replaces it.
		if(PlayActivity.isPlaying)
		{
			playImage.setImageResource(R.drawable.music_play_anim);
			playingAnimation =  (AnimationDrawable)playImage.getDrawable();  
			playingAnimation.start();  
		}
		else
		{
			if ( playingAnimation != null && playingAnimation.isRunning()) {
				playingAnimation.stop();
			}
			playImage.setImageResource(R.drawable.wudong1);
		}
		
	}

	@Override
	protected void onDestroy() {
		// initBanner in onCreate always sets bannerHelper, so stopping it here ends the banner's
		// scrolling along with the activity.
		bannerHelper.stop();
		super.onDestroy();
	}

	/**
	 * Static listener that holds the activity and writes its guide-line fields directly, so all of
	 * its state lives in the activity.
	 */
	public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		final AlumMusicMainActivity activity;

		 public MyOnPageChangeListener(AlumMusicMainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			 	// A drag clears scrolling so that onPageScrolled follows the finger. On settling,
			 	// lastOffset resets to the selected tab's left edge. If the pager stays on
			 	// currentIndex, the line snaps there in a 1 ms animation: tab 2 of width 360 puts
			 	// it at 720.
			 	if(state==ViewPager.SCROLL_STATE_DRAGGING){    
			 		activity.scrolling = false;
			 	}    
			 	else if(state == ViewPager.SCROLL_STATE_SETTLING){    
			 		activity.scrolling = true;
			 		activity.lastOffset = activity.currentIndex
							* activity.tabWidth;
			 		if(activity.pager.getCurrentItem() == activity.currentIndex){
			 			activity.guideLine.clearAnimation();
			 			Animation animation = new TranslateAnimation(
								activity.currentOffset, activity.currentIndex
										* activity.tabWidth ,0, 0);

						animation.setFillAfter(true);
						animation.setDuration(1);
						 
						activity.guideLine.startAnimation(animation);
						activity.tabScroll.invalidate();
						activity.currentOffset = activity.currentIndex
								* activity.tabWidth;
			 		}
			 		
			 	}   
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			//光标左右滑动
			if(activity.scrolling){ 
				return;
			}
			// position is the left page and positionOffset the fraction toward the next one. Tab 1 with width
			// 360 at 0.5 gives 360 + 180 = 540.
			if(activity.currentIndex == position){
				activity.currentOffset = activity.tabWidth * activity.currentIndex + (int) (activity.tabWidth * positionOffset);
			}
			// This case is dragging toward the left page. Tab 1 with position 0 and positionOffset 0.75 gives
			// 360 - 90 = 270.
			if(activity.currentIndex == position + 1){
				activity.currentOffset = activity.tabWidth * activity.currentIndex - (int) (activity.tabWidth * (1 - positionOffset));
			}
			// A zero-length animation with fill-after jumps the line from lastOffset to
			// currentOffset. lastOffset then advances so the next frame starts where this one
			// ended.
			Animation animation = new TranslateAnimation(activity.lastOffset ,
					activity.currentOffset ,0, 0);

			animation.setFillAfter(true);
			animation.setDuration(0);
			 
			activity.guideLine.startAnimation(animation);
			activity.tabScroll.invalidate();
			activity.lastOffset = activity.currentOffset;
			
		} 

		@Override
		public void onPageSelected(int position) {
			// Moves the line at once from where it sits to the new tab's left edge, then records
			// that edge as lastOffset and the tab as currentIndex. The scroll view then scrolls to
			// one tab width left of the selected tab: tab 2 with width 360 scrolls to 360.
			Animation animation = new TranslateAnimation(activity.currentOffset,
					activity.tabWidth * position ,0, 0);
			activity.lastOffset = activity.tabWidth * position ;
			activity.currentIndex = position;
			if (animation != null) {
				animation.setFillAfter(true);// True:图片停在动画结束位置
				animation.setDuration(0);
				 
				activity.guideLine.startAnimation(animation);
				activity.tabScroll.smoothScrollTo((activity.currentIndex - 1) * activity.tabWidth, 0);
			}
			// Recolouring here makes swipes, not only taps, update the selected tab.
			activity.selectTab(position);
			switch (position) {
			case 0:
				break;
			case 1:
				break;
			}
		}
	}
}
