// Stand-in for the file chooser library: shows toasts.
package group.pals.android.lib.ui.filechooser.utils.ui;

import android.content.Context;
import android.widget.Toast;

public class Toaster {

	/** Shows {@code msg} for {@code duration} (Toast.LENGTH_SHORT or LENGTH_LONG). */
	public static void show(Context context, CharSequence msg, int duration) {
		Toast.makeText(context, msg, duration).show();
	}
}
