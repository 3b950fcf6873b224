/*
 * Holds named int values for other classes to reference, with no behaviour of its own. All but the
 * two pull_to_refresh_header_* fields are constant variables copied into their readers at compile
 * time, so editing one needs those readers rebuilt. The two header fields get their values in the
 * static initializer and are fetched at run time, which also means they cannot serve as switch
 * case labels.
 */
package com.handmark.pulltorefresh.library;

/**
 * Table of named int constants. The values are not in the order the names are listed.
 */
public final class LayoutIds {
	/**
	 * Every field is public static final, so no caller can reassign any of them; a value changes
	 * only by editing this class.
	 */
	public static final int activites_main_layout = 2130903040;
	public static final int activity_bookmain = 2130903041;
	public static final int activity_bookmain2 = 2130903042;
	public static final int activity_bookmain3 = 2130903043;
	public static final int activity_favorite = 2130903044;
	public static final int activity_feddback = 2130903045;
	public static final int activity_feddback2 = 2130903046;
	public static final int activity_forget = 2130903047;
	public static final int activity_protocol = 2130903048;
	public static final int activity_regit = 2130903049;
	public static final int activity_regit2 = 2130903050;
	public static final int activity_setting_about = 2130903051;
	public static final int activity_setting_collect = 2130903052;
	public static final int activity_setting_main = 2130903053;
	public static final int activity_setting_main2 = 2130903054;
	public static final int actvities_item_layout = 2130903055;
	public static final int adapter_share_item = 2130903056;
	public static final int art_first_list_item = 2130903070;
	public static final int art_info_layout = 2130903071;
	public static final int art_main_layout = 2130903072;
	public static final int base_content_view = 2130903077;
	public static final int base_parent_view = 2130903078;
	public static final int bookfavorite_item = 2130903083;
	public static final int booklist_item = 2130903084;
	public static final int child_menu = 2130903093;
	public static final int collect_item = 2130903094;
	public static final int collection_counsel_activity = 2130903095;
	public static final int comm_info_message_dialog = 2130903097;
	public static final int date_dialog_layout = 2130903098;
	public static final int date_time_dialog_layout = 2130903099;
	public static final int download_notification_layout = 2130903101;
	public static final int guide_layout = 2130903110;
	public static final int hsv_iew = 2130903111;
	public static final int image_show_layout = 2130903112;
	public static final int layout_menu = 2130903113;
	public static final int left_menu_layout = 2130903114;
	public static final int loading_layout = 2130903116;
	public static final int login_activity = 2130903117;
	public static final int music_activity_home = 2130903124;
	public static final int music_arters = 2130903125;
	public static final int music_center_menu = 2130903126;
	public static final int music_commend_songs = 2130903127;
	public static final int music_item_layout = 2130903128;
	public static final int music_main_layout = 2130903129;
	public static final int music_music_list_item = 2130903130;
	public static final int music_play_activity_layout = 2130903131;
	public static final int music_playing_item_layout = 2130903132;
	public static final int music_user_list = 2130903133;
	public static final int new_menu_home = 2130903137;
	public static final int pay_confirm_activity = 2130903140;
	public static final int pay_layout = 2130903141;
	public static final int pay_result = 2130903142;
	public static final int playing_list_layout = 2130903143;
	public static final int progress_dialog = 2130903146;
	/**
	 * Both header constants are blank finals, so they are not compile-time constants and are read
	 * at run time.
	 */
	public static final int pull_to_refresh_header_horizontal;
	/**
	 * The static block gives this field 2130903148, one above the horizontal header's 2130903147.
	 */
	public static final int pull_to_refresh_header_vertical;
	public static final int read_main_layout = 2130903149;
	public static final int setting_comm_item = 2130903152;
	public static final int setting_item_one = 2130903153;
	public static final int tb_munion_aditem = 2130903165;
	public static final int tb_munion_adview = 2130903166;
	public static final int toast_one = 2130903168;
	/**
	 * LayoutIds.topbar_layout (2130903170) and ViewIds.topbar_layout (2131362246) share a name but
	 * not a value, so always qualify it with the class where both tables are used.
	 */
	public static final int topbar_layout = 2130903170;
	/**
	 * Distinct from download_notification_layout (2130903101) despite the similar name.
	 */
	public static final int umeng_common_download_notification = 2130903171;
	public static final int umeng_update_dialog = 2130903172;
	public static final int user_service_activity = 2130903173;
	public static final int viewpager_with_indicator = 2130903174;
	public static final int virtuosity_info_activity = 2130903175;
	public static final int virtuosity_list_header = 2130903176;
	public static final int virtuosity_main_activity = 2130903177;
	public static final int virtuosity_single_card_activity = 2130903178;
	public static final int virtuosity_third_list_item = 2130903179;
	public static final int vittuosity_first_activity = 2130903180;
	public static final int webview_activity = 2130903181;
	public static final int webview_with_marquee_activity = 2130903182;

	static {
		// These assignments are the only values the two header constants ever have.
		pull_to_refresh_header_horizontal = 2130903147;
		// Neither assignment reads the other, so the order of the two lines is free.
		pull_to_refresh_header_vertical = 2130903148;
	}
}
