/*
 * Rotates a view group about the middle of its bottom edge over 500 ms and keeps the final angle.
 */
package com.mivivel.csdplatform.lib.widget;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * 动画效果
 */
public class MyAnimation {
	/**
	 * 进入
	 * 
	 */
	public static void startAnimationsIn(ViewGroup viewgroup, int i) {
		// For index i the turn runs from (i-1)*45 to i*45 degrees; for example, i=2 turns from 45
		// to 90.
		RotateAnimation animation = new RotateAnimation(
				(i * 45 - 45), i * 45 + 0, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 1.0F);
		animation.setFillAfter(true);
		animation.setDuration(500L);
		viewgroup.startAnimation(animation);
	}

	public static void startAnimationsOut(ViewGroup viewgroup, int i, int startOffset) {
		// This mirrors the turn in: i=2 runs from -45 to -90 degrees.
		RotateAnimation animation = new RotateAnimation(
				45 - i * 45, -i * 45, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 1.0F);
		animation.setFillAfter(true);
		animation.setDuration(500L);
		// startOffset delays the start in milliseconds.
		animation.setStartOffset(startOffset);
		viewgroup.startAnimation(animation);
	}
}
