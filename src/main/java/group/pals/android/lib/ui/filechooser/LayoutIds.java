/*
 * Maps layout names to fixed integer ids; each value is distinct, and with the statically assigned
 * fields placed where they are declared, the values ascend in field order. Fields given a value
 * inline are compile-time constants, so their values are copied into calling code when it is
 * compiled and can serve as switch case labels. The afc_ fields are blank finals filled in by the
 * static initializer and read at run time, after the class is initialized.
 */
package group.pals.android.lib.ui.filechooser;

public final class LayoutIds {
	/**
	 * Changing an inline value here does not reach callers that are already compiled until they
	 * are recompiled, because the constant was copied into them.
	 */
	public static final int activites_main_layout = 0x7f030000;
	public static final int activity_bookmain = 0x7f030001;
	public static final int activity_bookmain2 = 0x7f030002;
	public static final int activity_bookmain3 = 0x7f030003;
	public static final int activity_favorite = 0x7f030004;
	public static final int activity_feddback = 0x7f030005;
	public static final int activity_feddback2 = 0x7f030006;
	public static final int activity_forget = 0x7f030007;
	public static final int activity_protocol = 0x7f030008;
	public static final int activity_regit = 0x7f030009;
	public static final int activity_regit2 = 0x7f03000a;
	public static final int activity_setting_about = 0x7f03000b;
	public static final int activity_setting_collect = 0x7f03000c;
	public static final int activity_setting_main = 0x7f03000d;
	public static final int activity_setting_main2 = 0x7f03000e;
	public static final int actvities_item_layout = 0x7f03000f;
	public static final int adapter_share_item = 0x7f030010;
	/**
	 * From here through afc_simple_text_input_view the fields have no initializer, so the compiler
	 * requires the static block to assign each one exactly once. Because they are not constant
	 * variables, they cannot be used as case labels in a switch.
	 */
	public static final int afc_button_location;
	public static final int afc_context_menu_tiem;
	public static final int afc_context_menu_view;
	public static final int afc_file_chooser;
	public static final int afc_file_item;
	public static final int afc_gridview_files;
	public static final int afc_listview_files;
	public static final int afc_settings_sort_view;
	public static final int afc_simple_text_input_view;
	/**
	 * Values resume above those set in the static block, which keeps the ascending order across
	 * both groups.
	 */
	public static final int art_first_list_item = 0x7f03001e;
	public static final int art_info_layout = 0x7f03001f;
	public static final int art_main_layout = 0x7f030020;
	public static final int base_content_view = 0x7f030025;
	public static final int base_parent_view = 0x7f030026;
	public static final int bookfavorite_item = 0x7f03002b;
	public static final int booklist_item = 0x7f03002c;
	public static final int child_menu = 0x7f030035;
	public static final int collect_item = 0x7f030036;
	public static final int collection_counsel_activity = 0x7f030037;
	public static final int comm_info_message_dialog = 0x7f030039;
	public static final int date_dialog_layout = 0x7f03003a;
	public static final int date_time_dialog_layout = 0x7f03003b;
	public static final int download_notification_layout = 0x7f03003d;
	public static final int guide_layout = 0x7f030046;
	public static final int hsv_iew = 0x7f030047;
	public static final int image_show_layout = 0x7f030048;
	public static final int layout_menu = 0x7f030049;
	public static final int left_menu_layout = 0x7f03004a;
	public static final int loading_layout = 0x7f03004c;
	public static final int login_activity = 0x7f03004d;
	public static final int music_activity_home = 0x7f030054;
	public static final int music_arters = 0x7f030055;
	public static final int music_center_menu = 0x7f030056;
	public static final int music_commend_songs = 0x7f030057;
	public static final int music_item_layout = 0x7f030058;
	public static final int music_main_layout = 0x7f030059;
	public static final int music_music_list_item = 0x7f03005a;
	public static final int music_play_activity_layout = 0x7f03005b;
	public static final int music_playing_item_layout = 0x7f03005c;
	public static final int music_user_list = 0x7f03005d;
	public static final int new_menu_home = 0x7f030061;
	public static final int pay_confirm_activity = 0x7f030064;
	public static final int pay_layout = 0x7f030065;
	public static final int pay_result = 0x7f030066;
	public static final int playing_list_layout = 0x7f030067;
	public static final int progress_dialog = 0x7f03006a;
	public static final int read_main_layout = 0x7f03006d;
	public static final int setting_comm_item = 0x7f030070;
	public static final int setting_item_one = 0x7f030071;
	public static final int tb_munion_aditem = 0x7f03007d;
	public static final int tb_munion_adview = 0x7f03007e;
	public static final int toast_one = 0x7f030080;
	public static final int topbar_layout = 0x7f030082;
	public static final int umeng_common_download_notification = 0x7f030083;
	public static final int umeng_update_dialog = 0x7f030084;
	public static final int user_service_activity = 0x7f030085;
	public static final int viewpager_with_indicator = 0x7f030086;
	public static final int virtuosity_info_activity = 0x7f030087;
	public static final int virtuosity_list_header = 0x7f030088;
	public static final int virtuosity_main_activity = 0x7f030089;
	public static final int virtuosity_single_card_activity = 0x7f03008a;
	public static final int virtuosity_third_list_item = 0x7f03008b;
	public static final int vittuosity_first_activity = 0x7f03008c;
	public static final int webview_activity = 0x7f03008d;
	public static final int webview_with_marquee_activity = 0x7f03008e;

	static {
		// Each assignment runs once, when the class is initialized; removing one leaves a blank
		// final unassigned, which does not compile. These values fall between adapter_share_item
		// and art_first_list_item, from 0x7f030012 to 0x7f03001a.
		afc_button_location = 0x7f030012;
		afc_context_menu_tiem = 0x7f030013;
		afc_context_menu_view = 0x7f030014;
		afc_file_chooser = 0x7f030015;
		afc_file_item = 0x7f030016;
		afc_gridview_files = 0x7f030017;
		afc_listview_files = 0x7f030018;
		afc_settings_sort_view = 0x7f030019;
		// A new afc_ layout id in this style needs both a blank final declaration above and an
		// assignment in this block.
		afc_simple_text_input_view = 0x7f03001a;
	}
}
