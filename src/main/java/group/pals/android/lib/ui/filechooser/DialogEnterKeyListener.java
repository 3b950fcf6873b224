/*
 * Lets the IME done action in a dialog's text field act like a tap on the dialog's positive
 * button. The listener holds the activity, the field and the dialog; on done it hides the soft
 * keyboard, clicks the positive button and reports the event as handled.
 */
package group.pals.android.lib.ui.filechooser;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import group.pals.android.lib.ui.filechooser.utils.InputMethodHelper;

/**
 * Confirms the dialog with its positive button when the IME "done" action is
 * triggered in the text field.
 */
class DialogEnterKeyListener implements TextView.OnEditorActionListener {

	final FileChooserActivity activity;
	final EditText editText;
	final AlertDialog dialog;

	DialogEnterKeyListener(FileChooserActivity activity, EditText editText,
			AlertDialog dialog) {
		this.activity = activity;
		this.editText = editText;
		this.dialog = dialog;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean ret = false;

		// Any other action id returns false, which leaves the event to the default editor
		// handling.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			InputMethodHelper
					.hide(activity, editText.getWindowToken());
			final Button btn = dialog
					.getButton(AlertDialog.BUTTON_POSITIVE);
			btn.performClick();
			ret = true;
		}

		return ret;
	}
}
