/*
 * Shows a sheet of buttons pinned to the bottom of the screen, built from fragment arguments. The
 * Builder packs the titles and the outside-touch flag into a Bundle, instantiates the fragment
 * with it and shows it. onCreateDialog then builds one button per other title, plus a cancel
 * button, styled from the ActionSheet attributes. A tap reports the button's index and dismisses;
 * onDismiss then tells the listener whether no other button was chosen.
 */
package com.mivivel.csdplatform.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.StyleableIds;
import com.per.weifojing.R;

/**
 * A sheet of buttons at the bottom of the screen: the other buttons, then the cancel button. Its
 * look comes from the ActionSheetStyleIOS7 style. The listener hears which other button was tapped
 * and, on dismiss, whether the sheet was cancelled (closed without one).
 */
public class ActionSheet extends DialogFragment implements View.OnClickListener {

	/**
	 * onOtherButtonClick runs before the dismiss that follows the tap; onDismiss runs once the
	 * dialog closes.
	 */
	public interface ActionSheetListener {
		void onDismiss(ActionSheet actionSheet, boolean isCancel);

		void onOtherButtonClick(ActionSheet actionSheet, int index);
	}

	private static final String ARG_CANCEL_TITLE = "cancel_button_title";
	private static final String ARG_OTHER_TITLES = "other_button_titles";
	private static final String ARG_CANCELABLE_ONTOUCHOUTSIDE = "cancelable_ontouchoutside";

	private ActionSheetListener mListener;

	/**
	 * Stays true unless an other button is tapped, so the cancel button and any other close report
	 * isCancel true.
	 */
	private boolean mCancel = true;

	public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
		return new Builder(context, fragmentManager);
	}

	/**
	 * The tag holds the index, which onClick reads back. A missing text colour falls back to
	 * opaque black, and a missing text size keeps the button's own. topMargin spaces the buttons
	 * apart.
	 */
	private Button createButton(String title, int index, TypedArray a, int bgIndex, int colorIndex) {
		Button button = new Button(getActivity());
		button.setText(title);
		button.setTag(index);
		button.setOnClickListener(this);
		button.setBackgroundDrawable(a.getDrawable(bgIndex));
		button.setTextColor(a.getColor(colorIndex, 0xff000000));
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				a.getDimension(StyleableIds.ActionSheet_actionSheetTextSize, button.getTextSize()));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.topMargin = a.getDimensionPixelSize(StyleableIds.ActionSheet_otherButtonSpacing, 0);
		button.setLayoutParams(params);
		return button;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
		TypedArray a = getActivity().obtainStyledAttributes(null, StyleableIds.ActionSheet, 0,
				R.style.ActionSheetStyleIOS7);
		LinearLayout panel = new LinearLayout(getActivity());
		panel.setOrientation(LinearLayout.VERTICAL);
		int padding = a.getDimensionPixelSize(StyleableIds.ActionSheet_actionSheetPadding, 0);
		panel.setPadding(padding, padding, padding, padding);
		panel.setBackgroundDrawable(a.getDrawable(StyleableIds.ActionSheet_actionSheetBackground));
		// A null titles array gives only the cancel button.
		String[] titles = args.getStringArray(ARG_OTHER_TITLES);
		for (int i = 0; titles != null && i < titles.length; i++) {
			panel.addView(createButton(titles[i], i, a, StyleableIds.ActionSheet_otherButtonSingleBackground,
					StyleableIds.ActionSheet_otherButtonTextColor));
		}
		// The cancel button is tagged -1.
		panel.addView(createButton(args.getString(ARG_CANCEL_TITLE), -1, a,
				StyleableIds.ActionSheet_cancelButtonBackground, StyleableIds.ActionSheet_cancelButtonTextColor));
		// Released only after every attribute is read, since a recycled TypedArray must not be
		// read again.
		a.recycle();

		Dialog dialog = new Dialog(getActivity(), R.style.Theme_Dialog);
		dialog.setContentView(panel);
		// Bottom gravity with full width and wrapped height keeps the sheet along the lower edge.
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.setCanceledOnTouchOutside(args.getBoolean(ARG_CANCELABLE_ONTOUCHOUTSIDE));
		return dialog;
	}

	@Override
	public void onClick(View v) {
		// Every button's tag is an Integer set in createButton, so the cast holds.
		int index = (Integer) v.getTag();
		// Cancel (-1) skips the listener and leaves mCancel true; every tap dismisses.
		if (index >= 0) {
			mCancel = false;
			if (mListener != null) {
				mListener.onOtherButtonClick(this, index);
			}
		}
		dismiss();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		if (mListener != null) {
			mListener.onDismiss(this, mCancel);
		}
	}

	public static class Builder {
		private final Context mContext;
		private final FragmentManager mFragmentManager;
		private String mCancelButtonTitle;
		private String[] mOtherButtonTitles;
		private boolean mCancelableOnTouchOutside;
		private ActionSheetListener mListener;

		public Builder(Context context, FragmentManager fragmentManager) {
			mContext = context;
			mFragmentManager = fragmentManager;
		}

		public Builder setCancelButtonTitle(String title) {
			mCancelButtonTitle = title;
			return this;
		}

		public Builder setOtherButtonTitles(String... titles) {
			mOtherButtonTitles = titles;
			return this;
		}

		public Builder setCancelableOnTouchOutside(boolean cancelable) {
			mCancelableOnTouchOutside = cancelable;
			return this;
		}

		public Builder setListener(ActionSheetListener listener) {
			mListener = listener;
			return this;
		}

		/**
		 * Titles and the flag travel in the fragment arguments. The listener is set straight on
		 * the new instance and is not among them.
		 */
		public ActionSheet show() {
			Bundle args = new Bundle();
			args.putString(ARG_CANCEL_TITLE, mCancelButtonTitle);
			args.putStringArray(ARG_OTHER_TITLES, mOtherButtonTitles);
			args.putBoolean(ARG_CANCELABLE_ONTOUCHOUTSIDE, mCancelableOnTouchOutside);
			ActionSheet actionSheet = (ActionSheet) Fragment.instantiate(mContext, ActionSheet.class.getName(), args);
			actionSheet.mListener = mListener;
			actionSheet.show(mFragmentManager, "actionSheet");
			return actionSheet;
		}
	}
}
