/*
 * Holds two int constants set in a static initializer, so readers fetch them at run time.
 */
package group.pals.android.lib.ui.filechooser;

public final class PrefKeyIds {
	public static final int afc_pkey_display_sort_type_def;
	public static final int afc_pkey_display_view_type_def;

	static {
		afc_pkey_display_sort_type_def = 2131492864;
		afc_pkey_display_view_type_def = 2131492865;
	}
}
