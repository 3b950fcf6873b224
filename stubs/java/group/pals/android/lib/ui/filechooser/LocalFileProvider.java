// Stand-in for the file chooser library: the file provider behind FileChooserActivity.fileProvider,
// backed by the local file system.
package group.pals.android.lib.ui.filechooser;

import java.io.File;

class LocalFileProvider {

	/** The local file at {@code pathname}; it need not exist yet. */
	File toFile(String pathname) {
		return new File(pathname);
	}
}
