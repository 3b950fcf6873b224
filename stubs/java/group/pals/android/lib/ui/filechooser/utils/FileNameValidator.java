// Stand-in for the file chooser library: checks a name typed for a new file or folder.
package group.pals.android.lib.ui.filechooser.utils;

public class FileNameValidator {

	private static final String FORBIDDEN = "/\\:*?\"<>|";

	/** True for a non-empty name other than "." and ".." with no path separator, reserved or control character. */
	public static boolean isValid(String name) {
		if (name == null || name.isEmpty() || name.equals(".") || name.equals(".."))
			return false;
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (c < 0x20 || FORBIDDEN.indexOf(c) >= 0)
				return false;
		}
		return true;
	}
}
