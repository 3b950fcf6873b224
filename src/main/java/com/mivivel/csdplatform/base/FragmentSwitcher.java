/*
 * Keeps stacks of fragments keyed by int and adds, hides or shows them in one container of the
 * activity. getFragments(key) selects the stack that addFragment, hideCurrentFragment and
 * showCurrentFragment act on, so it must be called first; before that they use an empty list held
 * under no key. Each change runs in its own transaction committed with commitAllowingStateLoss.
 * Instances come from FragmentSwitcherBuilder, whose activity and container id are read in the
 * constructor.
 */
package com.mivivel.csdplatform.base;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentSwitcher {

	private FragmentActivity activity;

	private FragmentManager fragmentManager;

	private FragmentTransaction transaction;

	private ViewGroup container;

	private ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();

	/**
	 * Each list is the fragment order for one key; its last element is the one treated as current
	 * by hide and show.
	 */
	private HashMap<Integer, ArrayList<BaseFragment>> fragmentStacks = new HashMap<Integer, ArrayList<BaseFragment>>();

	private int containerId;

	/**
	 * Never changed in this class, so every list from getFragments is stored under its key and
	 * returned again on the next call.
	 */
	private boolean cacheEnabled = true;

	FragmentSwitcher(FragmentSwitcherBuilder builder) {
		this.activity = builder.activity;
		this.containerId = builder.containerId;
		this.fragmentManager = activity.getSupportFragmentManager();
		this.container = (ViewGroup) activity.findViewById(containerId);
	}

	public ArrayList<BaseFragment> getFragments(int key) {
		this.fragments = fragmentStacks.get(key);
		if (fragments == null) {
			fragments = new ArrayList<BaseFragment>();
		}
		if (cacheEnabled) {
			fragmentStacks.put(key, fragments);
		}
		return fragments;
	}

	public void addFragment(BaseFragment fragment) {

		transaction = fragmentManager.beginTransaction();
		// The fragment's class name is its tag, so two fragments of one class get the same tag.
		transaction.add(containerId, fragment, fragment.getClass().toString());
		transaction.addToBackStack(null);

		int count = fragments.size();
		BaseFragment prevFragment;
		// On an empty stack nothing is hidden; otherwise the previous top is hidden in the same
		// transaction, so only the new fragment shows.
		if (count > 0) {
			prevFragment = fragments.get(count - 1);
			transaction.hide(prevFragment);
		}
		fragments.add(fragment);

		transaction.show(fragment);
		transaction.commitAllowingStateLoss();
	}

	public boolean hideCurrentFragment() {
		if (fragments.size() > 0) {
			transaction = fragmentManager.beginTransaction();
			transaction.hide(fragments.get(fragments.size() - 1)).commitAllowingStateLoss();
			return true;
		}
		return false;
	}

	public boolean showCurrentFragment() {
		if (fragments.size() > 0) {
			transaction = fragmentManager.beginTransaction();
			transaction.show(fragments.get(fragments.size() - 1)).commitAllowingStateLoss();
			return true;
		}
		return false;
	}

}
