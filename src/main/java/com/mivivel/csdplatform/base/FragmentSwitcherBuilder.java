/*
 * Holds the activity and container id for FragmentSwitcher. The private constructor means
 * instances come only through create, and build passes this builder to the package-private
 * FragmentSwitcher constructor.
 */
package com.mivivel.csdplatform.base;

import android.support.v4.app.FragmentActivity;

public class FragmentSwitcherBuilder {

	FragmentActivity activity;

	int containerId;

	private FragmentSwitcherBuilder(FragmentActivity activity, int containerId) {
		this.activity = activity;
		this.containerId = containerId;
	}

	public static FragmentSwitcherBuilder create(FragmentActivity activity,
			int containerId) {
		return new FragmentSwitcherBuilder(activity, containerId);
	}

	public FragmentSwitcher build() {
		return new FragmentSwitcher(this);
	}
}
