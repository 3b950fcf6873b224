/*
 * Keeps one shared manager that builds and shows the app's dialogs: a loading indicator in one
 * field and a message or custom-view dialog in another. Most show methods first dismiss the
 * current custom dialog if it is showing, then create a new CustomDialog with the shared dialog
 * theme and set its content view. Most of them then call showDialog to center and display it. The
 * init view builders inflate the shared message layout and wire the buttons so that a click closes
 * whatever custom dialog is current before forwarding the click. Cancelling the loading indicator
 * stops the current HTTP request.
 */
package com.mivivel.csdplatform.lib.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.per.weifojing.R;
import com.mivivel.csdplatform.lib.constant.LayoutValue;
import com.mivivel.csdplatform.lib.http.HttpManager;

/**
 * use CustomDialog
 * and custom layout
 *
 */
public class DialogManager {
	/**
	 * Created on the first getInstance call and shared after that.
	 */
	private static DialogManager mdialogDialogManager = null;
	/**
	 * Holds the loading dialog set by either showProgressDialog method; dismissing it keeps the
	 * reference, so showProgressDialog sees it as not showing and builds a new one.
	 */
	private CustomDialog mProgressDialog;
	/**
	 * The current message or custom dialog, replaced by every show or set method and read by
	 * button listeners when they are clicked.
	 */
	CustomDialog mCustomDialog;

	private DialogManager() {
	}

	public static DialogManager getInstance() {
		if (mdialogDialogManager == null) {
			mdialogDialogManager = new DialogManager();
		}
		return mdialogDialogManager;
	}

	/**
	 * Builds, shows and returns a new loading dialog without storing it in a field; only the show
	 * methods keep a reference.
	 */
	public CustomDialog createProgressDialog(Context context) {
		CustomDialog dialog = new CustomDialog(context, R.style.Theme_Dialog);
		dialog.show();
		dialog.setCancelable(true);
		// 去掉背景变暗
		Window window = dialog.getWindow();
		LayoutParams lp = window.getAttributes();
		lp.dimAmount = 0.0f;
		window.setAttributes(lp);
		View view = LayoutInflater.from(context).inflate(
				R.layout.progress_dialog, null);
		// Runs only on cancel, such as a back press while cancelable, not on a plain dismiss, so
		// dissMissProgressDialog leaves the request running.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				HttpManager.stopCurrentRequest();
			}
		});
		dialog.getWindow().setContentView(view);
		dialog.setContentView(view);
		LayoutParams layoutParams = dialog.getWindow().getAttributes();
		layoutParams.width = LayoutParams.WRAP_CONTENT;
		// The height is a third of the screen width and the width wraps the content; for a
		// SCREEN_WIDTH of 1080 the window is 360 px tall.
		layoutParams.height = LayoutValue.SCREEN_WIDTH / 3;
		dialog.getWindow().setAttributes(layoutParams);
		return dialog;
	}

	/**
	 * 关闭自定义对话框
	 */
	public void dissMissCustomDialog() {
		// Clears the field only when the dialog was showing; any exception from dismiss is printed
		// and swallowed.
		try {
			if(mCustomDialog!=null&&mCustomDialog.isShowing()){
				mCustomDialog.dismiss();
				mCustomDialog = null;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 关闭菊花loading
	 */
	public void dissMissProgressDialog() {
		try {
			// Dismisses only when showing and keeps the reference; exceptions are printed and
			// swallowed.
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null before any dialog is set and after dissMissCustomDialog closes a showing one.
	 */
	public CustomDialog getCustomDialog() {
		return mCustomDialog;
	}

	/**
	 * init Dialog with double button,cancle and confirm
	 */
	public View initDialogWithDoubleButtonView(Context context, String msg,
											   final OnClickListener listener) {
		// Returns the view without showing it; the caller passes it to showCustomDialog or
		// setCustomDialog.
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.comm_info_message_dialog, null);
		final Button btnOnCallDialog = (Button) contentView
				.findViewById(R.id.btn_confirm_on_dialog);
		final Button cancleBtnOnCallDialog = (Button) contentView
				.findViewById(R.id.btn_cancle_on_dialog);

		// Both buttons share this listener and the callback gets the clicked view, so the caller
		// can tell confirm from cancel by its id. The listener dismisses whatever mCustomDialog
		// holds at click time, so the view must be shown as the current custom dialog. With a null
		// listener a click only closes the dialog.
		OnClickListener buttonListener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				mCustomDialog.dismiss();
				if (listener != null) {
					listener.onClick(v);
				}
			}
		};

		btnOnCallDialog.setOnClickListener(buttonListener);
		cancleBtnOnCallDialog.setOnClickListener(buttonListener);
		// Shown explicitly whatever the layout's default visibility is.
		cancleBtnOnCallDialog.setVisibility(View.VISIBLE);
		final TextView metionMsg = (TextView) contentView
				.findViewById(R.id.tv_metion_msg);
		metionMsg.setText(msg);
		return contentView;
	}

	/**
	 * init Dialog with double button,cancle and confirm
	 */
	public View initDialogWithDoubleButtonView(Context context, String msg,
			final OnClickListener listener, String confirmBtnText) {
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.comm_info_message_dialog, null);
		final Button btnOnCallDialog = (Button) contentView
				.findViewById(R.id.btn_confirm_on_dialog);
		final Button cancleBtnOnCallDialog = (Button) contentView
				.findViewById(R.id.btn_cancle_on_dialog);

		OnClickListener buttonListener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				mCustomDialog.dismiss();
				if (listener != null) {
					listener.onClick(v);
				}
			}
		};
		// Only the confirm label changes; the cancel button keeps its layout text.
		btnOnCallDialog.setText(confirmBtnText);
		btnOnCallDialog.setOnClickListener(buttonListener);
		cancleBtnOnCallDialog.setOnClickListener(buttonListener);
		cancleBtnOnCallDialog.setVisibility(View.VISIBLE);
		final TextView metionMsg = (TextView) contentView
				.findViewById(R.id.tv_metion_msg);
		metionMsg.setText(msg);
		return contentView;
	}

	/**
	 * init Dialog with single confirm button and title
	 */
	public View initDialogWithSingleButtonView(Context context, String title,
											   String msgStr,
											   final OnClickListener listener) {
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.comm_info_message_dialog, null);
		Button confirmBtnOnCallDialog = (Button) contentView
				.findViewById(R.id.btn_confirm_on_dialog);
		final Button cancleBtnOnCallDialog = (Button) contentView
				.findViewById(R.id.btn_cancle_on_dialog);

		final TextView tvDivider = (TextView) contentView.findViewById(R.id.tvDivider);
		// The title is set here, unlike in the double-button builders, where the caller sets it.
		final TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_Title);
		tvTitle.setText(title);
		cancleBtnOnCallDialog.setVisibility(View.GONE);
		// The divider is hidden only if the layout has one.
		if (tvDivider != null) {
			tvDivider.setVisibility(View.GONE);
		}
		OnClickListener buttonListener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				mCustomDialog.dismiss();
				if (listener != null) {
					listener.onClick(v);
				}
			}
		};

		confirmBtnOnCallDialog.setOnClickListener(buttonListener);
		final TextView metionMsg = (TextView) contentView
				.findViewById(R.id.tv_metion_msg);
		metionMsg.setText(msgStr);
		return contentView;
	}

	/**
	 * Relabels the cancel button of the current custom dialog and does nothing when there is no
	 * dialog, no content view or no such button.
	 */
	public void seCancleStr(String cancleStr) {
		if (mCustomDialog != null) {
			View view = mCustomDialog.getContentView();
			if (view != null) {
				Button cancleBtnOnCallDialog = (Button) view
						.findViewById(R.id.btn_cancle_on_dialog);
				if (cancleBtnOnCallDialog != null) {
					cancleBtnOnCallDialog.setText(cancleStr);
				}
			}
		}
	}


	/**
	 * Same lookup as seCancleStr, but for the confirm button.
	 */
	public void setComfirmStr(String comfirmStr) {
		if (mCustomDialog != null) {
			View view = mCustomDialog.getContentView();
			if (view != null) {
				Button confirmBtnOnCallDialog = (Button) view
						.findViewById(R.id.btn_confirm_on_dialog);
				if (confirmBtnOnCallDialog != null) {
					confirmBtnOnCallDialog.setText(comfirmStr);
				}
			}
		}
	}

	/**
	 * Prepares a non-cancelable dialog without showing it; the caller calls showDialog later.
	 */
	public void setCustomDialog(Context context, View dialogView) {
		if (mCustomDialog != null && mCustomDialog.isShowing()) {
			mCustomDialog.dismiss();
		}

		mCustomDialog = new CustomDialog(context, R.style.Theme_Dialog);
		mCustomDialog.setCancelable(false);
		mCustomDialog.setContentView(dialogView);

	}

	/**
	 * Swaps the reference without dismissing the dialog it replaces.
	 */
	public void setmCustomDialog(CustomDialog mCustomDialog) {
		this.mCustomDialog = mCustomDialog;
	}

	public void showCustomDialog(Context context, View dialogView) {
		if (mCustomDialog != null && mCustomDialog.isShowing()) {
			mCustomDialog.dismiss();
		}

		mCustomDialog = new CustomDialog(context, R.style.Theme_Dialog);
		mCustomDialog.setCancelable(false);
		mCustomDialog.setContentView(dialogView);
		showDialog();
	}

	/**
	 * cancleable decides whether a back press can close the dialog; the other overload always
	 * passes false.
	 */
	public void showCustomDialog(Context context, View dialogView,
								 boolean cancleable) {
		if (mCustomDialog != null && mCustomDialog.isShowing()) {
			mCustomDialog.dismiss();
		}

		mCustomDialog = new CustomDialog(context, R.style.Theme_Dialog);
		mCustomDialog.setCancelable(cancleable);
		mCustomDialog.setContentView(dialogView);
		showDialog();
	}

	/**
	 * Requires mCustomDialog to have been set by an earlier show or set call.
	 */
	public void showDialog() {
		if (mCustomDialog != null && mCustomDialog.isShowing()) {
			mCustomDialog.dismiss();
		}
		LayoutParams lp = mCustomDialog.getWindow().getAttributes();
		lp.gravity= Gravity.CENTER;
		mCustomDialog.getWindow().setAttributes(lp);
		mCustomDialog.show();
		// Set after show; ADJUST_PAN pans the window rather than resizing it, so a focused input
		// stays visible above the keyboard.
		mCustomDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	// MessageDialogWithDoubleButton with Title,context,Cancle button,confirm
	// Button
	public View showMessageDialogWithDoubleButton(Context context,
												  String title, String msg, final OnClickListener listener) {
		// Returns the view so the caller can look up more children.
		if (mCustomDialog != null && mCustomDialog.isShowing()) {
			mCustomDialog.dismiss();
		}
		mCustomDialog = new CustomDialog(context, R.style.Theme_Dialog);
		View dialogView = initDialogWithDoubleButtonView(context, msg, listener);

		// Set after the init builder because the double-button builders leave the title at its
		// layout default.
		final TextView tvTitle = (TextView) dialogView
				.findViewById(R.id.tv_Title);
		tvTitle.setText(title);
		mCustomDialog.setCancelable(false);
		mCustomDialog.setContentView(dialogView);
		showDialog();
		return dialogView;
	}

	// MessageDialogWithDoubleButton with context,Cancle button,confirm
	// Button with custom text
	public void showMessageDialogWithDoubleButton(Context context, String msg,
												  final OnClickListener listener, String comfirmStr) {
		if (mCustomDialog != null && mCustomDialog.isShowing()) {
			mCustomDialog.dismiss();
		}
		mCustomDialog = new CustomDialog(context, R.style.Theme_Dialog);
		// No title is set here, so the title view keeps its layout text.
		View dialogView = initDialogWithDoubleButtonView(context, msg, listener,
				comfirmStr);
		mCustomDialog.setCancelable(false);
		mCustomDialog.setContentView(dialogView);
		showDialog();
	}


	// MessageDialogWithSingleButton with Title,context,confirm
	// Button
	public void showMessageDialogWithSingleButton(Context context,
			String title, String msg, final OnClickListener listener) {
		if (mCustomDialog != null && mCustomDialog.isShowing()) {
			mCustomDialog.dismiss();
		}
		mCustomDialog = new CustomDialog(context, R.style.Theme_Dialog);
		View dialogView = initDialogWithSingleButtonView(context, title, msg,
				listener);
		mCustomDialog.setCancelable(false);
		mCustomDialog.setContentView(dialogView);
		showDialog();
	}

	public void showPayInputPsdDialog(Context context,
			View inputPaymentPswrdView) {
		if (mCustomDialog != null && mCustomDialog.isShowing()) {
			mCustomDialog.dismiss();
		}

		mCustomDialog = new CustomDialog(context, R.style.Theme_Dialog);
		mCustomDialog.setCancelable(false);
		mCustomDialog.setContentView(inputPaymentPswrdView);
		LayoutParams lp = mCustomDialog.getWindow().getAttributes();
		// Multiplying before dividing keeps int precision: 1080 * 6 = 6480, and 6480 / 7 = 925 px,
		// whereas 6 / 7 alone would be 0.
		lp.width = LayoutValue.SCREEN_WIDTH * 6 / 7;
		lp.gravity= Gravity.CENTER;
		mCustomDialog.getWindow().setAttributes(lp);
		mCustomDialog.show();

		mCustomDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

	}

	public CustomDialog showProgressDialog(Context context) {
		// A showing loader is reused, so overlapping calls share one spinner.
		if (mProgressDialog == null || !mProgressDialog.isShowing()) {
			mProgressDialog = createProgressDialog(context);
			mProgressDialog.setCancelable(true);
		}
		return mProgressDialog;
	}

	public void showProgressDialogNotCancelbale(Context context) {
		// Always builds a new loader even if one is showing, with cancel off so a back press
		// cannot stop the request.
		mProgressDialog = createProgressDialog(context);
		mProgressDialog.setCancelable(false);
	}
}
