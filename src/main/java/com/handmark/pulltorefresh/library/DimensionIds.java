/*
 * Maps names to fixed int values for other classes to read; nothing here computes anything. Most
 * fields are constant variables, which javac copies into every class that reads them, so changing
 * one means recompiling its readers. indicator_internal_padding and indicator_right_padding are
 * blank finals set in the static initializer instead. They are read at run time, and the first
 * such read initializes the class. They cannot appear in switch case labels or annotation values,
 * where a constant expression is required.
 */
package com.handmark.pulltorefresh.library;

/**
 * Table of named int constants. Values are not in name order, so don't infer one from a neighbor.
 */
public final class DimensionIds {
	public static final int Content_MargTop = 2131427328;
	public static final int acc_centerBar_height = 2131427329;
	/**
	 * At 2131427442 this value lies far above its alphabetical neighbours Content_MargTop
	 * (2131427328) and acc_centerBar_height (2131427329), so a field's place in this list says
	 * nothing about its number.
	 */
	public static final int acc_center_menu_tv_color = 2131427442;
	public static final int activity_horizontal_margin = 2131427330;
	public static final int activity_vertical_margin = 2131427331;
	public static final int back_paddingleft = 2131427345;
	public static final int banner_height = 2131427346;
	public static final int bottom_height = 2131427347;
	public static final int bottom_menu_height = 2131427348;
	public static final int button = 2131427349;
	public static final int button_marginTop = 2131427350;
	public static final int button_width = 2131427351;
	public static final int call_button_padding_left = 2131427354;
	public static final int call_button_padding_right = 2131427355;
	public static final int call_button_padding_vertical = 2131427356;
	public static final int comm_EditText_height = 2131427358;
	public static final int comm_horizontal_item_margin = 2131427359;
	public static final int comm_item_height = 2131427360;
	public static final int content_padding = 2131427361;
	public static final int dec = 2131427362;
	public static final int decsize = 2131427363;
	public static final int dp_five = 2131427364;
	public static final int dp_five_zero = 2131427365;
	/**
	 * dp_four_five (2131427446) and dp_one_eight_zero (2131427447) sit in a separate run from
	 * dp_four_zero (2131427366) and dp_one_eight (2131427367), so the dp_* names do not share one
	 * numbering.
	 */
	public static final int dp_four_five = 2131427446;
	public static final int dp_four_zero = 2131427366;
	public static final int dp_one_eight = 2131427367;
	public static final int dp_one_eight_zero = 2131427447;
	public static final int dp_one_five = 2131427368;
	public static final int dp_one_one_zero = 2131427369;
	public static final int dp_one_seven_zero = 2131427370;
	public static final int dp_one_three = 2131427371;
	public static final int dp_one_zero = 2131427372;
	public static final int dp_six = 2131427448;
	public static final int dp_three_zero = 2131427449;
	public static final int dp_two_five = 2131427450;
	public static final int dp_two_five_zero = 2131427451;
	public static final int dp_two_zero = 2131427373;
	public static final int dp_two_zero_zero = 2131427374;
	public static final int field_margin_right = 2131427375;
	public static final int field_textsize = 2131427376;
	public static final int guide_point_wh = 2131427377;
	public static final int head_height = 2131427378;
	public static final int head_right_btn_h = 2131427379;
	public static final int head_right_btn_w = 2131427380;
	public static final int header_footer_left_right_padding = 2131427381;
	public static final int header_footer_top_bottom_padding = 2131427382;
	public static final int height_row_weixin = 2131427383;
	public static final int height_top_bar = 2131427384;
	public static final int home_big_padding = 2131427385;
	public static final int image_height = 2131427386;
	public static final int image_thumbnail_size = 2131427387;
	public static final int image_thumbnail_spacing = 2131427388;
	public static final int image_width = 2131427389;
	/**
	 * indicator_corner_radius is 2131427390 and left_item_image_wh is 2131427393. The two blank
	 * finals below take 2131427391 and 2131427392 in the static block, filling the gap between
	 * them.
	 */
	public static final int indicator_corner_radius = 2131427390;
	/**
	 * Declared without a value and assigned in the static block, so it is not a compile-time
	 * constant. Other classes read it at run time instead of copying it in.
	 */
	public static final int indicator_internal_padding;
	/**
	 * Like the field above, it has no initializer here: its value, 2131427392, appears only in the
	 * static block, so look there when checking it.
	 */
	public static final int indicator_right_padding;
	public static final int left_item_image_wh = 2131427393;
	public static final int listView_item_ImageWH = 2131427394;
	public static final int listview_divider_height = 2131427395;
	public static final int login_btn_height = 2131427456;
	public static final int login_logo_height = 2131427452;
	public static final int login_logo_width = 2131427453;
	public static final int marginEigh = 2131427396;
	public static final int marginFF = 2131427397;
	/**
	 * marginFF and marginFf differ only in letter case and hold different values, 2131427397 and
	 * 2131427398. Java names are case-sensitive, so a slip between them still compiles and
	 * silently picks the other value.
	 */
	public static final int marginFf = 2131427398;
	public static final int marginFifty = 2131427399;
	public static final int marginFive = 2131427400;
	public static final int marginFor = 2131427401;
	public static final int marginOne = 2131427402;
	public static final int marginSix = 2131427403;
	public static final int marginTen = 2131427404;
	public static final int marginThree = 2131427405;
	public static final int marginThreeh = 2131427406;
	public static final int marginTwoF = 2131427407;
	public static final int marginTwot = 2131427408;
	public static final int margin_chat_activity = 2131427409;
	/**
	 * marginthree (2131427410) is a separate field from marginThree (2131427405), again told apart
	 * only by case.
	 */
	public static final int marginthree = 2131427410;
	public static final int more_item_height = 2131427411;
	public static final int more_item_left_img_height = 2131427412;
	public static final int more_item_left_img_wdith = 2131427413;
	public static final int more_item_right_img_height = 2131427414;
	public static final int more_item_right_img_wdith = 2131427415;
	public static final int normal_textsize = 2131427416;
	public static final int padding_search_bar = 2131427417;
	public static final int play_bottom_menu_size = 2131427418;
	public static final int play_bottom_menu_size_h = 2131427419;
	public static final int prodHistoryHeight = 2131427457;
	public static final int product_title_height = 2131427420;
	public static final int qr_inner_head_wh = 2131427454;
	public static final int segment_height = 2131427421;
	public static final int sidebar_text_size = 2131427422;
	public static final int six = 2131427423;
	public static final int size_avatar = 2131427424;
	public static final int textsize = 2131427425;
	public static final int textsize2 = 2131427426;
	public static final int textsize3 = 2131427427;
	public static final int textsize4 = 2131427428;
	public static final int textsize_default = 2131427429;
	public static final int textsize_default_2 = 2131427430;
	public static final int textsize_list_iterm = 2131427431;
	public static final int textsize_one_five = 2131427458;
	public static final int textsize_one_for = 2131427459;
	public static final int textsize_one_nine = 2131427460;
	public static final int textsize_one_six = 2131427455;
	public static final int textsize_one_three = 2131427461;
	public static final int textsize_one_two = 2131427462;
	public static final int textsize_one_zero = 2131427432;
	public static final int textsize_two_one = 2131427463;
	public static final int title = 2131427433;
	public static final int title_button = 2131427434;
	public static final int ts_header_title = 2131427436;
	public static final int ts_title = 2131427437;
	public static final int two_h = 2131427438;
	public static final int two_one = 2131427439;
	public static final int virtuosity_top_view_height = 2131427440;
	public static final int zore_five = 2131427441;

	static {
		// Each blank final must be assigned exactly once here, or the class won't compile.
		indicator_internal_padding = 2131427391;
		// Both assignments write plain literals and neither reads the other, so their order within
		// the block has no effect.
		indicator_right_padding = 2131427392;
	}
}
