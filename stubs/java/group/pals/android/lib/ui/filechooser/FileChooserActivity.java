// Stand-in for the file chooser library: an Activity showing one directory (its path and entry
// names) with a button that opens the new-folder dialog.
package group.pals.android.lib.ui.filechooser;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

public class FileChooserActivity extends Activity {

	/** String extra: absolute path of the directory to open; the external storage dir if absent. */
	public static final String EXTRA_ROOTPATH = "rootpath";

	final LocalFileProvider fileProvider = new LocalFileProvider();
	private File mCurrentDir;
	private TextView mListing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		Button newFolder = new Button(this);
		newFolder.setText(StringIds.afc_cmd_new_folder);
		newFolder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showNewFolderDialog();
			}
		});
		mListing = new TextView(this);
		root.addView(newFolder);
		root.addView(mListing);
		setContentView(root);

		String path = getIntent().getStringExtra(EXTRA_ROOTPATH);
		refreshFileList(path != null ? fileProvider.toFile(path)
				: Environment.getExternalStorageDirectory(), null);
	}

	File currentDir() {
		return mCurrentDir;
	}

	/** Shows {@code dir}: its path, then the names of its entries; then runs {@code done} if given. */
	void refreshFileList(File dir, Runnable done) {
		mCurrentDir = dir;
		// The listing is plain text, the path and then the sorted names, not the library's
		// clickable list; a missing or unreadable dir gives null from list(), leaving only the
		// path.
		StringBuilder text = new StringBuilder(dir.getAbsolutePath());
		String[] names = dir.list();
		if (names != null) {
			Arrays.sort(names);
			for (String name : names)
				text.append('\n').append(name);
		}
		mListing.setText(text);
		if (done != null)
			done.run();
	}

	/** Asks for a folder name; OK or the Done key creates it in the current directory. */
	void showNewFolderDialog() {
		EditText editText = new EditText(this);
		editText.setSingleLine();
		editText.setHint(StringIds.afc_hint_folder_name);
		editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle(StringIds.afc_cmd_new_folder)
				.setView(editText)
				.setPositiveButton(android.R.string.ok, new NewFolderClickListener(this, editText))
				.setNegativeButton(android.R.string.cancel, null)
				.create();
		dialog.show();
		// Attached after show(), when the dialog's positive button exists.
		editText.setOnEditorActionListener(new DialogEnterKeyListener(this, editText, dialog));
	}
}
