// Stand-in for the file chooser library: hides the soft keyboard.
package group.pals.android.lib.ui.filechooser.utils;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

public class InputMethodHelper {

	/** Hides the soft keyboard shown for the window identified by {@code windowToken}. */
	public static void hide(Context context, IBinder windowToken) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null)
			imm.hideSoftInputFromWindow(windowToken, 0);
	}
}
