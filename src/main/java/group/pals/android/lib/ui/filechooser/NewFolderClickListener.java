/*
 * Handles the confirm click of a new-folder dialog. It trims the typed name and rejects any name
 * the validator refuses; otherwise it asks the activity's file provider for a folder under the
 * current directory. Each outcome is shown in a short toast.
 */
package group.pals.android.lib.ui.filechooser;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import group.pals.android.lib.ui.filechooser.utils.FileNameValidator;
import group.pals.android.lib.ui.filechooser.utils.ui.Toaster;

/**
 * Creates a folder named by the text field inside the current directory.
 */
class NewFolderClickListener implements DialogInterface.OnClickListener {

	final FileChooserActivity activity;
	final EditText editText;

	NewFolderClickListener(FileChooserActivity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Trimming means a name of only spaces reaches the validator as an empty string.
		final String dirName = editText.getText().toString().trim();

		if (!FileNameValidator.isValid(dirName))
			Toaster.show(activity, activity.getString(
					StringIds.afc_pmsg_filename_is_invalid, dirName),
					Toast.LENGTH_SHORT);
		else {
			// The path joins the current directory and the name with a slash, so /sdcard plus docs
			// gives /sdcard/docs; a false result from mkdir shows the cannot-create message.
			if (activity.fileProvider
					.toFile(String.format("%s/%s",
							activity.currentDir().getAbsolutePath(), dirName))
					.mkdir()) {
				Toaster.show(activity, activity.getString(StringIds.afc_msg_done),
						Toast.LENGTH_SHORT);
				// The list is reloaded only after a successful mkdir, so the new folder shows at
				// once.
				activity.refreshFileList(activity.currentDir(), null);
			} else {
				Toaster.show(activity, activity.getString(
						StringIds.afc_pmsg_cannot_create_folder, dirName),
						Toast.LENGTH_SHORT);
			}
		}
	}
}
