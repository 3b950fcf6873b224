/*
 * Holds fixed integer ids as constants; afc_file_chooser_activity alone is set in the static
 * block, so it is not a compile-time constant.
 */
package group.pals.android.lib.ui.filechooser;

public final class ItemIds {
	public static final int afc_file_chooser_activity;
	public static final int context_contact_list = 0x7f0f0001;
	public static final int delete_contact = 0x7f0f0002;
	public static final int delete_message = 0x7f0f0003;
	public static final int remove_from_blacklist = 0x7f0f0005;

	static {
		afc_file_chooser_activity = 0x7f0f0000;
	}
}
