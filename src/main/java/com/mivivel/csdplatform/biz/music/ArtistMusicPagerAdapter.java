package com.mivivel.csdplatform.biz.music;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 歌手页三个标签页（歌曲、专辑、简介）的 PagerAdapter
 */
public class ArtistMusicPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;

	public ArtistMusicPagerAdapter(ArtistMusicMainActivity owner, FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	public void setFragments(List<Fragment> fragments) {
		this.fragments = fragments;
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
