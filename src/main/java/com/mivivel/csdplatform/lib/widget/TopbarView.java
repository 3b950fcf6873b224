/*
 * Wraps an inflated top bar and, in the constructor, looks up its left image, left text, right
 * text, right image and title children by resource id. Every setter that touches a child first
 * checks it for null, so on a bar that lacks a child those calls do nothing. The right-side image
 * and text setters also make their view visible, while most left-side setters leave visibility as
 * it is.
 */
package com.mivivel.csdplatform.lib.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.per.weifojing.R;

public class TopbarView {
	
	private View view;
	
	private ImageView leftImageView;
	private ImageView rightImageView;
	private TextView leftTextView;
	private TextView rightTextView;
	private TextView titleView;

	public TopbarView(View topbarView) {
		// With a null view every field stays null, so the getters return null and every setter
		// that touches a child does nothing.
		if(topbarView != null){
			this.view = topbarView;
			this.leftTextView = (TextView) this.view.findViewById(R.id.topbar_lefttext);
			this.leftImageView = (ImageView) this.view.findViewById(R.id.topbar_leftimage);
			this.rightTextView = (TextView) this.view.findViewById(R.id.topbar_righttext);
			this.rightImageView = (ImageView) this.view.findViewById(R.id.topbar_rightimage);
			this.titleView = (TextView) this.view.findViewById(R.id.topbar_title);
		}
	}

	public ImageView getLeftImageView() {
		return leftImageView;
	}

	public TextView getLeftTextView() {
		return leftTextView;
	}

	public ImageView getRightImageView() {
		return rightImageView;
	}

	public TextView getRightTextView() {
		return rightTextView;
	}

	public TextView getTitleView() {
		return titleView;
	}

	public View getView() {
		return view;
	}

	public void setLeftImage(int resId) {
		// Sets the background rather than the image content and leaves visibility unchanged,
		// unlike setRightImage.
		if(leftImageView != null)
			leftImageView.setBackgroundResource(resId);
	}

	public void setLeftImageListener(View.OnClickListener listener) {
		if(leftImageView != null){
			// Attaching a listener also makes the left image visible.
			setLeftImageVisibility(View.VISIBLE);
			leftImageView.setOnClickListener(listener);
		}
	}

	/**
	 * Only swaps the reference that later calls use; the view returned by getView is left
	 * unchanged.
	 */
	public void setLeftImageView(ImageView leftImageView) {
		this.leftImageView = leftImageView;
	}

	public void setLeftImageVisibility(int visibility) {
		if(leftImageView != null)
			leftImageView.setVisibility(visibility);
	}

	public void setLeftText(int resId) {
		if(leftTextView != null)
			leftTextView.setText(resId);
	}

	public void setLeftText(String txt) {
		if(leftTextView != null)
			leftTextView.setText(txt);
	}

	/**
	 * Unlike setLeftImageListener, this leaves the left text's visibility as it is.
	 */
	public void setLeftTextListener(View.OnClickListener listener) {
		if(leftTextView != null)
			leftTextView.setOnClickListener(listener);
	}

	public void setLeftTextView(TextView leftTextView) {
		this.leftTextView = leftTextView;
	}

	public void setLeftTextVisibility(int visibility) {
		if(leftTextView != null)
			leftTextView.setVisibility(visibility);
	}

	public void setRightImage(int resId) {
		if(rightImageView != null){
			// Setting an image, an image listener or text on the right side makes that view
			// VISIBLE, but setRightTextListener does not.
			rightImageView.setVisibility(View.VISIBLE);
			rightImageView.setBackgroundResource(resId);
		}
	}

	public void setRightImageListener(View.OnClickListener listener) {
		if(rightImageView != null){
			rightImageView.setVisibility(View.VISIBLE);
			rightImageView.setOnClickListener(listener);
		}
	}

	public void setRightImageView(ImageView rightImageView) {
		this.rightImageView = rightImageView;
	}

	public void setRightImageVisibility(int visibility) {
		if(rightImageView != null)
			rightImageView.setVisibility(visibility);
	}

	public void setRightText(int resId) {
		if(rightTextView != null){
			rightTextView.setText(resId);
			rightTextView.setVisibility(View.VISIBLE);
		}
	}

	public void setRightText(String txt) {
		if(rightTextView != null){
			rightTextView.setVisibility(View.VISIBLE);
			rightTextView.setText(txt);
		}
	}

	public void setRightTextListener(View.OnClickListener listener) {
		if(rightTextView != null)
			rightTextView.setOnClickListener(listener);
	}

	public void setRightTextView(TextView rightTextView) {
		this.rightTextView = rightTextView;
	}

	public void setRightTextVisibility(int visibility) {
		if(rightTextView != null)
			rightTextView.setVisibility(visibility);
	}

	/**
	 * The title setters change only the text and never its visibility.
	 */
	public void setTitle(int resId) {
		if(titleView != null)
			titleView.setText(resId);
	}

	public void setTitle(String txt) {
		if(titleView != null)
			titleView.setText(txt);
	}

	public void setTitleView(TextView titleView) {
		this.titleView = titleView;
	}

	/**
	 * Replaces only the root reference; the child views found in the constructor are not looked up
	 * again.
	 */
	public void setView(View completeView) {
		this.view = completeView;
	}

}
