/*
 * Keeps one process-wide list of activities that callers add and remove, and finishes activities
 * by exact class name.
 */
package com.mivivel.csdplatform.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开着的界面
 */
public class ActivityStack {
	private static final ActivityStack instance = new ActivityStack();
	/**
	 * Duplicates are kept: adding an activity twice stores it twice, and removeActivity drops only
	 * the first match.
	 */
	private final List<Activity> activities = new ArrayList<Activity>();

	public static ActivityStack getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/** 关闭指定类名的界面 */
	public void finishActivity(String className) {
		// Looping over a copy means removeActivity calls made while activities finish cannot
		// change the list mid-loop. getName returns the fully qualified name, such as pkg.Foo, so
		// a bare Foo matches nothing.
		for (Activity a : new ArrayList<Activity>(activities)) {
			if (a.getClass().getName().equals(className)) {
				a.finish();
			}
		}
	}

	/** 关闭除指定类名之外的所有界面 */
	public void finishAllExcept(String className) {
		for (Activity a : new ArrayList<Activity>(activities)) {
			if (!a.getClass().getName().equals(className)) {
				a.finish();
			}
		}
	}
}
