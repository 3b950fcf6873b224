/*
 * Draws a RadioGroup as a segmented bar: when inflation finishes, the first and last children get
 * end-cap backgrounds and the children between them get a middle background. The group registers
 * itself as the checked-change listener with RadioGroup, and passes each change on to a listener
 * that callers set later.
 */
package com.mivivel.csdplatform.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.per.weifojing.R;

public class SegmentedRadioGroup extends RadioGroup implements RadioGroup.OnCheckedChangeListener {
	public OnCheckedChangeListener mChackedListener;
	public OnCheckedChangeListener mListener;

	public SegmentedRadioGroup(Context context) {
		this(context, null);
	}

	public SegmentedRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		// At this point mChackedListener is still null, so the null argument is ignored and the
		// group registers itself with RadioGroup.
		this.setOnCheckedChangeListener(null);
	}

	private void changeButtonsImages() {
		int count = super.getChildCount();
		int checkedId = getCheckedRadioButtonId();// 获取到选中的radiobutton
		// With two children the result is left, right and no middle; with three it is left,
		// middle, right. Middle children are cast to RadioButton, so they must be RadioButtons.
		if (count > 1) {
			// 设置第一个按钮的背景
			super.getChildAt(0).setBackgroundResource(R.drawable.segment_radio_left);

			for (int i = 1; i < count - 1; i++) {
				// 设置中间按钮的背景
				RadioButton rb = (RadioButton) super.getChildAt(i);
				rb.setBackgroundResource(R.drawable.segment_radio_middle);
			}

			// 设置最后一个按钮的背景
			super.getChildAt(count - 1).setBackgroundResource(R.drawable.segment_radio_right);
		} else if (count == 1) {
			super.getChildAt(0).setBackgroundResource(R.drawable.segment_radio_middle);
		}
		updateTextColor();
	}

	private void updateTextColor() {
		super.getChildCount();
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			if (v instanceof RadioButton) {
				RadioButton rb = ((RadioButton) v);
				if (rb.isChecked()) {
				}
			}
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		updateTextColor();
		// The caller's listener runs after the group's own handling, and only once one has been
		// set.
		if (mListener != null)
			mListener.onCheckedChanged(group, checkedId);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Only children present when inflation finishes get segment backgrounds.
		changeButtonsImages();
	}

	@Override
	public void setOnCheckedChangeListener(android.widget.RadioGroup.OnCheckedChangeListener listener) {
		if (mChackedListener == null) {
			mChackedListener = this;
			super.setOnCheckedChangeListener(mChackedListener);
		} else {
			// Each later call replaces the stored caller listener, and passing null stops
			// forwarding.
			mListener = listener;
		}
	}

}
