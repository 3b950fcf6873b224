/*
 * Gives names to int values read by other classes; the class holds nothing else and does no work.
 * Most fields are constant variables that javac inlines into each reader, so readers keep the old
 * number until they are recompiled. Eight fields have no initializer and are set in the static
 * block: fl_inner, gridview, the four pull_to_refresh_* entries, scrollview and webview. A reader
 * fetches those at run time, the first such fetch runs the block, and none of them can be a switch
 * case label.
 */
package com.handmark.pulltorefresh.library;

/**
 * Table of named int constants. scrollview is used as the id of the view built in
 * PullToRefreshScrollViewContaionViewPager.
 */
public final class ViewIds {
	/**
	 * East, South, West and North hold 2131361792, 2131361793, 2131361794 and 2131361795 in that
	 * order, which matches neither their listing order here nor any compass order, so never derive
	 * one from another.
	 */
	public static final int East = 2131361792;
	public static final int FILL = 2131361815;
	/**
	 * ItemOne to ItemFour step by 2 (2131362060, 2131362062, 2131362064, 2131362066), and one,
	 * two, three and four take the odd values in between (2131362061 up to 2131362067). ItemOne
	 * and one therefore differ by 1 but are unrelated fields.
	 */
	public static final int ItemFour = 2131362066;
	public static final int ItemOne = 2131362060;
	public static final int ItemThree = 2131362064;
	public static final int ItemTwo = 2131362062;
	public static final int North = 2131361795;
	public static final int STROKE = 2131361814;
	public static final int South = 2131361793;
	public static final int West = 2131361794;
	public static final int ad_image = 2131362233;
	public static final int addAll = 2131362112;
	public static final int add_to_blacklist = 2131362289;
	public static final int addfont_view = 2131361827;
	public static final int album = 2131362104;
	public static final int album_name = 2131362130;
	public static final int allDownd = 2131362111;
	public static final int artist_name = 2131362129;
	public static final int baseContent = 2131361951;
	public static final int baseContentLayout = 2131361949;
	public static final int bigBgView = 2131362124;
	public static final int bigImage = 2131362125;
	public static final int body_layout = 2131361832;
	/**
	 * top, bottom, left and right (2131361801 to 2131361804), then disabled, pullFromStart,
	 * pullFromEnd, both, manualOnly, pullDownFromTop, pullUpFromBottom, rotate and flip, fill the
	 * unbroken run 2131361801 to 2131361813.
	 */
	public static final int both = 2131361808;
	public static final int bottom = 2131361802;
	public static final int bottom_layout = 2131361825;
	public static final int btnBuy = 2131362188;
	public static final int btn_cancle_on_dialog = 2131362017;
	public static final int btn_collection_counsel = 2131362273;
	public static final int btn_commit = 2131362012;
	public static final int btn_confirm_on_dialog = 2131362019;
	public static final int btn_login = 2131361849;
	public static final int btn_sms = 2131361842;
	public static final int checkbox3 = 2131362218;
	public static final int clear_view = 2131361833;
	public static final int closeview = 2131361834;
	public static final int content = 2131362196;
	public static final int content_view = 2131361835;
	public static final int customer_unify_view_bottom = 2131362168;
	public static final int daikuaixinxi = 2131362173;
	public static final int datepicker = 2131362020;
	public static final int decode = 2131361816;
	public static final int delete_contact = 2131362288;
	public static final int delete_message = 2131362290;
	public static final int diaocha = 2131362172;
	public static final int disabled = 2131361805;
	public static final int download = 2131362138;
	public static final int editText1 = 2131362216;
	public static final int edit_counsel_name = 2131362008;
	public static final int edit_email = 2131362010;
	public static final int edit_login_name = 2131361841;
	public static final int edit_login_sms = 2131361844;
	public static final int edit_name = 2131361852;
	public static final int edit_password = 2131361846;
	public static final int edit_phone = 2131362009;
	public static final int edit_remark = 2131362011;
	public static final int edit_respassword = 2131361848;
	public static final int end_time = 2131362132;
	public static final int fengxian = 2131362175;
	/**
	 * Assigned in the static block, so it is not a compile-time constant and its readers see it at
	 * run time.
	 */
	public static final int fl_inner;
	public static final int flip = 2131361813;
	public static final int four = 2131362067;
	public static final int fragment_layout = 2131362058;
	/**
	 * Set in the static block below, like the other blank finals in this class.
	 */
	public static final int gridview;
	public static final int guid_line = 2131362055;
	public static final int headView = 2131362245;
	public static final int home_relativeLayout = 2131362103;
	public static final int hsv_content = 2131362054;
	public static final int hsv_hScrollview = 2131362053;
	public static final int htmlview = 2131361824;
	public static final int id_drawerLayout = 2131361950;
	public static final int id_left_menu = 2131361952;
	public static final int id_viewpager = 2131362056;
	public static final int imageIcon = 2131362026;
	public static final int imageView = 2131361930;
	public static final int image_back = 2131361839;
	public static final int image_down = 2131362283;
	public static final int image_favorite = 2131362284;
	public static final int image_item = 2131362282;
	public static final int image_login_name = 2131361840;
	public static final int image_login_sms = 2131361843;
	public static final int image_name = 2131361851;
	public static final int image_password = 2131361845;
	public static final int image_respassword = 2131361847;
	public static final int image_share = 2131362123;
	public static final int image_sina_login = 2131361854;
	public static final int image_wechat_login = 2131361855;
	/**
	 * img1, img2 and img3 are 2131361857, 2131361979 and 2131362115, far apart, so the digit
	 * suffix says nothing about the value.
	 */
	public static final int img = 2131362076;
	public static final int img1 = 2131361857;
	public static final int img2 = 2131361979;
	public static final int img3 = 2131362115;
	public static final int imgBack = 2131362270;
	public static final int imgClose = 2131362057;
	public static final int imgGo = 2131362052;
	public static final int imgMenu = 2131362005;
	public static final int imgPlay = 2131362116;
	public static final int imgSet = 2131362176;
	public static final int jump_view = 2131362077;
	public static final int kuankuanxq = 2131362174;
	public static final int label_view = 2131361838;
	public static final int lanmu = 2131362139;
	public static final int layout = 2131361831;
	public static final int layout1 = 2131361818;
	public static final int layout_back = 2131362280;
	public static final int layout_full = 2131361929;
	public static final int layout_top = 2131362279;
	public static final int left = 2131361803;
	public static final int liner1 = 2131362215;
	public static final int liner2 = 2131362214;
	public static final int liner3 = 2131362219;
	/**
	 * list_view (2131361830) and listview (2131361823) differ only by the underscore and hold
	 * different values.
	 */
	public static final int list_view = 2131361830;
	public static final int listview = 2131361823;
	public static final int loading = 2131362237;
	public static final int login_layout = 2131362068;
	public static final int logo = 2131362059;
	public static final int loop = 2131362137;
	public static final int love = 2131362136;
	public static final int lrcView = 2131362126;
	public static final int main_circle_layout = 2131362169;
	public static final int manualOnly = 2131361809;
	public static final int mode_view = 2131361829;
	public static final int music_Artist = 2131362121;
	public static final int music_list = 2131362102;
	public static final int music_list_layout = 2131362118;
	public static final int music_select = 2131362119;
	public static final int music_title = 2131362120;
	public static final int name_view = 2131361837;
	public static final int next_btn = 2131362107;
	public static final int one = 2131362061;
	public static final int page_viewPager = 2131362051;
	public static final int pager = 2131362117;
	public static final int playAll = 2131362113;
	public static final int play_activity_layout = 2131362122;
	public static final int play_btn = 2131362108;
	public static final int play_next_btn = 2131362135;
	public static final int play_play_btn = 2131362134;
	public static final int play_pre_btn = 2131362133;
	public static final int play_title = 2131362128;
	public static final int pre_btn = 2131362109;
	public static final int proBar = 2131362027;
	public static final int progressBar = 2131362197;
	public static final int progress_frame = 2131362235;
	public static final int promoter_frame = 2131362234;
	public static final int pullDownFromTop = 2131361810;
	public static final int pullFromEnd = 2131361807;
	public static final int pullFromStart = 2131361806;
	public static final int pullUpFromBottom = 2131361811;
	/**
	 * The four pull_to_refresh_* ids are blank finals assigned in the static block.
	 */
	public static final int pull_to_refresh_image;
	public static final int pull_to_refresh_progress;
	/**
	 * The static block sets pull_to_refresh_text to 2131362202 and pull_to_refresh_sub_text to
	 * 2131362203, the reverse of their listing order here, so check the block rather than guessing
	 * from position.
	 */
	public static final int pull_to_refresh_sub_text;
	public static final int pull_to_refresh_text;
	public static final int remove = 2131362292;
	public static final int right = 2131361804;
	public static final int rotate = 2131361812;
	/**
	 * Read by PullToRefreshScrollViewContaionViewPager when it sets the scroll view's id. The
	 * value comes from the static block.
	 */
	public static final int scrollview;
	public static final int seekbar = 2131361826;
	public static final int send_view = 2131361836;
	public static final int setting_view = 2131362071;
	public static final int shenqing = 2131362171;
	public static final int song = 2131362105;
	public static final int songer = 2131362106;
	public static final int start_time = 2131362131;
	public static final int status_msg = 2131362236;
	public static final int subfont_view = 2131361828;
	public static final int text_forget_password = 2131362079;
	public static final int text_login = 2131361853;
	public static final int text_login_exit = 2131362070;
	public static final int text_login_name = 2131362069;
	public static final int text_name_1 = 2131361931;
	public static final int text_name_2 = 2131361932;
	public static final int text_protocol = 2131361856;
	public static final int text_to_login = 2131362078;
	public static final int text_top_middle = 2131362281;
	public static final int textview = 2131362242;
	public static final int three = 2131362065;
	public static final int timepicker = 2131362021;
	public static final int toastRL = 2131362241;
	public static final int top = 2131361801;
	/**
	 * The topbar_* fields take 2131362246 to 2131362251, but topbar_title (2131362249) falls
	 * between topbar_lefttext and topbar_rightimage rather than at the end.
	 */
	public static final int topbar_layout = 2131362246;
	public static final int topbar_leftimage = 2131362247;
	public static final int topbar_lefttext = 2131362248;
	public static final int topbar_rightimage = 2131362250;
	public static final int topbar_righttext = 2131362251;
	public static final int topbar_title = 2131362249;
	public static final int tv = 2131361933;
	public static final int tv1 = 2131361859;
	public static final int tv2 = 2131361860;
	public static final int tv3 = 2131362114;
	public static final int tv4 = 2131362217;
	public static final int tvClear = 2131362190;
	public static final int tvClose = 2131362189;
	public static final int tvContent = 2131362269;
	public static final int tvDivider = 2131362018;
	public static final int tvLrc = 2131362127;
	public static final int tvMenu = 2131362006;
	public static final int tvName = 2131361822;
	public static final int tvNum = 2131362110;
	public static final int tvParent = 2131362268;
	public static final int tvPrice = 2131362185;
	public static final int tvPro = 2131362028;
	public static final int tvUserInfo = 2131362177;
	public static final int tv_Title = 2131362015;
	public static final int tv_content = 2131362007;
	public static final int tv_metion_msg = 2131362016;
	public static final int tv_title1 = 2131362274;
	/**
	 * tv_title1 is 2131362274, tv_title3 is 2131362275 and tv_title2 is 2131362276, and the _e
	 * variants follow as tv_title3_e 2131362277 and tv_title2_e 2131362278, so numerically 3 comes
	 * before 2 in each pair.
	 */
	public static final int tv_title2 = 2131362276;
	public static final int tv_title2_e = 2131362278;
	public static final int tv_title3 = 2131362275;
	public static final int tv_title3_e = 2131362277;
	public static final int tvmessage = 2131362198;
	public static final int two = 2131362063;
	/**
	 * The sixteen umeng_common_* and umeng_update_* fields use every value from 2131362252 to
	 * 2131362267 exactly once, but their listing order does not follow value order;
	 * umeng_update_id_ignore holds the highest, 2131362267.
	 */
	public static final int umeng_common_icon_view = 2131362252;
	public static final int umeng_common_notification = 2131362256;
	public static final int umeng_common_notification_controller = 2131362253;
	public static final int umeng_common_progress_bar = 2131362259;
	public static final int umeng_common_progress_text = 2131362258;
	public static final int umeng_common_rich_notification_cancel = 2131362255;
	public static final int umeng_common_rich_notification_continue = 2131362254;
	public static final int umeng_common_title = 2131362257;
	public static final int umeng_update_content = 2131362263;
	public static final int umeng_update_frame = 2131362260;
	public static final int umeng_update_id_cancel = 2131362266;
	public static final int umeng_update_id_check = 2131362264;
	public static final int umeng_update_id_close = 2131362262;
	public static final int umeng_update_id_ignore = 2131362267;
	public static final int umeng_update_id_ok = 2131362265;
	public static final int umeng_update_wifi_indicator = 2131362261;
	public static final int view1 = 2131361858;
	public static final int viewGroup = 2131362272;
	/**
	 * viewPager (2131361821), id_viewpager (2131362056), page_viewPager (2131362051), pager
	 * (2131362117) and vp (2131362271) are five separate values, so pick by exact name.
	 */
	public static final int viewPager = 2131361821;
	public static final int vp = 2131362271;
	/**
	 * webView (2131361850) and webview (2131361820, set in the static block) are distinct fields
	 * differing only in case; a wrong capital still compiles and yields the other number.
	 */
	public static final int webView = 2131361850;
	/**
	 * Assigned in the static block, like scrollview.
	 */
	public static final int webview;
	public static final int weichart = 2131362186;
	public static final int yingxiao = 2131362170;
	public static final int zhiFuBao = 2131362187;

	static {
		// Every blank final above must be assigned exactly once here, or the class won't compile.
		fl_inner = 2131362199;
		gridview = 2131361817;
		// The four pull_to_refresh_* ids take 2131362200 to 2131362203, directly after fl_inner at
		// 2131362199.
		pull_to_refresh_image = 2131362200;
		pull_to_refresh_progress = 2131362201;
		pull_to_refresh_sub_text = 2131362203;
		pull_to_refresh_text = 2131362202;
		// The scroll view created in PullToRefreshScrollViewContaionViewPager gets this value as
		// its id.
		scrollview = 2131361819;
		// Every assignment here writes a literal and none reads another field, so reordering these
		// lines changes nothing.
		webview = 2131361820;
	}
}
