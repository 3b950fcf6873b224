/*
 * Shows an auto-scrolling image banner above a list, both filled from two requests sent in
 * onCreateView. The banner starts empty and is rebuilt when the activities-list response arrives.
 * It is rebuilt from parallel arrays of image paths, share urls and titles that share indices,
 * while the other response replaces the list adapter. doSucess tells the two apart by method name.
 * The top bar is set up in onActivityCreated from the view made in onCreateView. The host must be
 * a MainActivity for banner images and the menu button.
 */
package com.mivivel.csdplatform.biz.music;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.per.weifojing.R;
import com.mivivel.csdplatform.MainActivity;
import com.mivivel.csdplatform.base.AutoScrollController;
import com.mivivel.csdplatform.base.BizBaseFragment;
import com.mivivel.csdplatform.base.LoopViewPagerAdapter;
import com.mivivel.csdplatform.biz.music.adapter.ActivityListAdapter;
import com.mivivel.csdplatform.lib.constant.SystemConfig;
import com.mivivel.csdplatform.lib.dialog.DialogManager;
import com.mivivel.csdplatform.lib.http.MusicRequestService;
import com.mivivel.csdplatform.lib.http.entity.CSDResponse;
import com.mivivel.csdplatform.lib.widget.TopbarView;
import com.mivivel.csdplatform.lib.widget.ViewPageWithIndicator;

import java.util.List;
import java.util.Map;

public class ActivitesMainFragment extends BizBaseFragment implements OnClickListener{
	
	@ViewInject(R.id.viewPager)
	ViewPageWithIndicator bannerPager ;
	ImageView[] bannerImages;
	LoopViewPagerAdapter bannerAdapter; 
	AutoScrollController bannerHelper;
	
	@ViewInject(R.id.listview)
	ListView listView ;
	ActivityListAdapter listAdapter;
	List<Map<String, Object>> dataList;
	
	View rootView;
	private String[] bigPicUrls;
	String[] shareUrls;
	String[] titles;
	/**
	 * Row clicks go to ActivitesMainItemClickListener, which is given this fragment.
	 */
	private void setListViewListener() {
		listView.setOnItemClickListener(new ActivitesMainItemClickListener(this ));
	}

	/**
	 * Builds one ImageView per entry of bigPicUrls, each loaded through the host MainActivity.
	 * Each click handler keeps its index and reads shareUrls and titles at that index when tapped.
	 * The three arrays therefore need the same length and order, as doSucess builds them.
	 */
	private void initBanner() {
		bannerImages = new ImageView[bigPicUrls.length];
		for (int i = 0; i < bannerImages.length; i++) {

			final ImageView imageView = new ImageView(getActivity());
			bannerImages[i] = imageView;

			imageView.setScaleType(ScaleType.FIT_XY);
			 ((MainActivity) getActivity()).loadImageView( bannerImages[i] , bigPicUrls[i] ); 
			final int position = i;
			imageView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					gotoWebView(shareUrls[position], titles[position]);
				}
			});
		}
		
		bannerAdapter = new LoopViewPagerAdapter(bannerImages);
		// The banner made before this one stops scrolling, so only the new one drives the pager.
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
	 * Prefixes SONG_BASE_PATH to each map's value for key, in list order. A missing key appends
	 * the text null by string concatenation.
	 */
	public String[] getFullPaths(List<Map<String , String>>  list ,String key){
		int count = list.size();
		String[] results = new String[count];
		for (int i = 0; i < count; i++) {
			results[i] = SystemConfig.SONG_BASE_PATH+ list.get(i).get(key);
		}
		return results;
	}
	/**
	 * Works like getFullPaths without the prefix, so a missing key gives null at that index.
	 */
	public String[] getValues(List<Map<String , String>>  list ,String key){
		int count = list.size();
		String[] results = new String[count];
		for (int i = 0; i < count; i++) {
			results[i] = list.get(i).get(key);
		}
		return results;
	}
	
	/**
	 * Any response dismisses the progress dialog. Both branches read the list under the page map
	 * in data. A cast or parse error is caught and printed, leaving banner and list unchanged, and
	 * the response still goes to the base class.
	 */
	@Override
	public boolean doSucess(CSDResponse response, String method) {
		DialogManager.getInstance().dissMissProgressDialog();
		try {
			if(method.contains(MusicRequestService.getActivitieslist)){
				
				List<Map<String, String>> list = (List<Map<String, String>>) response.getMapOfPageInData().get("list");
				
				// All three arrays come from the same list, so index i in each describes the same
				// item, as the banner click handlers expect.
				bigPicUrls = getFullPaths(list, "big_pic");
				
				shareUrls = getValues(list, "share_url");
				titles = getValues(list, "name");
				
				initBanner();
			}else if(method.contains(MusicRequestService.getactiveslist )){
				// Each response replaces the adapter with a new one over the new list rather than
				// adding to the old one.
				dataList =  ( List<Map<String, Object>> ) response.getMapOfPageInData().get("list");
				
				listAdapter = new ActivityListAdapter(getActivity(), dataList);
				listView.setAdapter(listAdapter);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		return super.doSucess(response, method);
	}
	
	@Override
	public void onClick(View v) {
	}


	
	/**
	 * Runs after onCreateView, so rootView is set. The left icon opens MainActivity's left menu,
	 * which needs the fragment to be hosted in a MainActivity.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View titleLayout = rootView.findViewById(R.id.topbar_layout) ;
		TopbarView topbarView = new TopbarView(titleLayout);
		topbarView.setTitle( "无相动态");
		topbarView.getTitleView().setTextColor(Color.parseColor("#0b3261"));
		topbarView.getView().setBackgroundColor(Color.WHITE);
		topbarView.getLeftImageView().setImageResource(R.drawable.main_back);
		topbarView.setLeftImageListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((MainActivity) getActivity()).OpenLeftMenu(v);
			}
		});
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// inject must follow inflation, since it binds bannerPager and listView from rootView.
		rootView = inflater.inflate(R.layout.activites_main_layout,container,false);
		ViewUtils.inject(this, rootView);
		
		// Empty arrays give a zero-page banner and a bannerHelper before any response, so
		// onDestroyView has a controller to stop even if no response arrives.
		bigPicUrls = new String[0];
		shareUrls = new String[0];
		titles = new String[0];
		initBanner();

		setListViewListener();
		// Both requests report back to this fragment's doSucess.
		MusicRequestService.requestActivitieslist(this);
		MusicRequestService.requestGetactiveslist(this);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// onCreateView builds the banner and starts its scrolling again.
		bannerHelper.stop();
		super.onDestroyView();
	}

}
