/*
 * Gives names to fixed int values so other code can refer to each image entry by a readable
 * constant instead of a bare number. The class is final and has only static int fields, so it
 * holds no instance state and every read goes to the class itself. Most fields are compile-time
 * constants, which referencing classes copy when they are compiled. Five are blank finals that the
 * static block at the end fills in, so reading them initializes this class at run time. Names are
 * declared in alphabetical order, while the numbers form two separate ascending runs that are
 * interleaved by name.
 */
package com.handmark.pulltorefresh.library;

/**
 * 存放drawable下的图片资源
 */
public final class DrawableResources {

	/**
	 * 以下为本类资源列表
	 */

    public static final int about_icon1 = 2130837504;

    /**
     * Values in the main run rise by one from about_icon1 at 2130837504, so about_icon2 is
     * 2130837505 and about_icon3 is 2130837506. Each of these is a constant expression, so a class
     * that reads about_icon2 gets the literal 2130837505 copied in when it is compiled. Changing
     * the number here does not reach such a class until it is recompiled as well.
     */
    public static final int about_icon2 = 2130837505;

    public static final int about_icon3 = 2130837506;

    public static final int about_news_unread = 2130837507;

    /**
     * The acc_ fields run without a break from 2130837508 here to acc_yestody_income_bg at
     * 2130837523. That is sixteen consecutive values, in the same order as the names.
     */
    public static final int acc_bottom_bg = 2130837508;

    public static final int acc_centerbar_bg = 2130837509;

    public static final int acc_cunqianguan = 2130837510;

    public static final int acc_enter_item_bg = 2130837511;

    public static final int acc_enter_right = 2130837512;

    public static final int acc_head_left = 2130837513;

    public static final int acc_head_right = 2130837514;

    public static final int acc_head_top = 2130837515;

    public static final int acc_in = 2130837516;

    public static final int acc_login_btn = 2130837517;

    public static final int acc_menu_bg = 2130837518;

    public static final int acc_out = 2130837519;

    public static final int acc_right_more_img = 2130837520;

    public static final int acc_top_img = 2130837521;

    public static final int acc_what_img = 2130837522;

    public static final int acc_yestody_income_bg = 2130837523;

    /**
     * Each actionsheet _normal field is followed by its _pressed partner one higher: bottom is
     * 2130837524 and 2130837525, middle 26 and 27, single 28 and 29, top 30 and 31.
     */
    public static final int actionsheet_bottom_normal = 2130837524;

    public static final int actionsheet_bottom_pressed = 2130837525;

    public static final int actionsheet_middle_normal = 2130837526;

    public static final int actionsheet_middle_pressed = 2130837527;

    public static final int actionsheet_single_normal = 2130837528;

    public static final int actionsheet_single_pressed = 2130837529;

    public static final int actionsheet_top_normal = 2130837530;

    public static final int actionsheet_top_pressed = 2130837531;

    public static final int add_card_sms_help = 2130837532;

    public static final int add_photo_nor = 2130837533;

    public static final int add_photo_sel = 2130837534;

    /**
     * The numbers jump from 2130837534 for add_photo_sel to 2130837591 here, and no field in this
     * class takes the 56 values in between. Code must not walk a numeric range and expect every
     * number to have a field.
     */
    public static final int album = 2130837591;

    public static final int album_pic = 2130837592;

    /**
     * app_bg opens the second ascending run at 2130838236, one above zhifubaozhifu at 2130838235,
     * which closes the main run. Second-run fields sit among main-run fields by name, so source
     * neighbours can be far apart in value. Here album_pic is 2130837592, app_bg is 2130838236,
     * and as_bg_ios6 drops back to 2130837598.
     */
    public static final int app_bg = 2130838236;

    public static final int as_bg_ios6 = 2130837598;

    public static final int as_cancel_bt_bg = 2130837599;

    public static final int as_other_bt_bg = 2130837600;

    public static final int auth_follow_cb_chd = 2130837601;

    public static final int auth_follow_cb_unc = 2130837602;

    public static final int auth_title_back = 2130837603;

    public static final int back = 2130837604;

    public static final int bangzhu = 2130837621;

    public static final int bar_dn = 2130837622;

    public static final int bar_up = 2130837623;

    public static final int bg_back_btn = 2130837624;

    /**
     * bg_black and the bg_ fields after it, up to bg_white, take second-run values 2130838237
     * through 2130838247. bg_back_btn, bg_btn_confirm, bg_edittext, bg_for_home_list, bg_grey_btn
     * and bg_red_btn stay in the main run at 2130837624 to 2130837629, so sorting by name mixes
     * both runs within one prefix.
     */
    public static final int bg_black = 2130838237;

    public static final int bg_btn_confirm = 2130837625;

    public static final int bg_color_f5 = 2130838238;

    public static final int bg_dce4ff = 2130838239;

    public static final int bg_edittext = 2130837626;

    public static final int bg_f0f0f0 = 2130838240;

    public static final int bg_f6f6f6 = 2130838241;

    public static final int bg_fffce4 = 2130838242;

    public static final int bg_for_home_list = 2130837627;

    public static final int bg_grey_btn = 2130837628;

    public static final int bg_line = 2130838243;

    public static final int bg_more_about = 2130838244;

    public static final int bg_red_btn = 2130837629;

    public static final int bg_search = 2130838245;

    public static final int bg_title_bar = 2130838246;

    public static final int bg_white = 2130838247;

    public static final int bind_more_n = 2130837630;

    public static final int bind_more_p = 2130837631;

    public static final int book_down_finsh = 2130837632;

    public static final int book_favorite = 2130837633;

    public static final int book_favorite_add = 2130837634;

    public static final int book_favorite_close = 2130837635;

    public static final int book_favorite_delete = 2130837636;

    public static final int book_font_add = 2130837637;

    public static final int book_font_add_h = 2130837638;

    public static final int book_font_sub = 2130837639;

    public static final int book_font_sub_h = 2130837640;

    public static final int book_layer_list_progrssbar_play_bottom = 2130837641;

    public static final int book_list = 2130837642;

    public static final int book_list_h = 2130837643;

    public static final int book_mode_day = 2130837644;

    public static final int book_mode_night = 2130837645;

    public static final int book_yun = 2130837646;

    /**
     * Fields ending in _n and _p also come as pairs one apart, for example btn_acc_in_n at
     * 2130837647 and btn_acc_in_p at 2130837648. The three fields named btn_prod_detial, with
     * suffixes _bg, _n and _p, take 2130837662 to 2130837664.
     */
    public static final int btn_acc_in_n = 2130837647;

    public static final int btn_acc_in_p = 2130837648;

    public static final int btn_acc_out_n = 2130837649;

    public static final int btn_acc_out_p = 2130837650;

    public static final int btn_accmoney_list = 2130837651;

    public static final int btn_accmoneylist_normal = 2130837652;

    public static final int btn_accmoneylist_pressed = 2130837653;

    public static final int btn_back_nor = 2130837654;

    public static final int btn_comm_n = 2130837655;

    public static final int btn_comm_p = 2130837656;

    public static final int btn_finc_bg = 2130837657;

    public static final int btn_finc_n = 2130837658;

    public static final int btn_finc_p = 2130837659;

    public static final int btn_grey_normal = 2130837660;

    public static final int btn_grey_pressed = 2130837661;

    public static final int btn_prod_detial_bg = 2130837662;

    public static final int btn_prod_detial_n = 2130837663;

    public static final int btn_prod_detial_p = 2130837664;

    public static final int btn_red_normal = 2130837665;

    public static final int btn_red_pressed = 2130837666;

    public static final int button_bg_white = 2130837667;

    public static final int button_red_normal = 2130837668;

    public static final int button_red_pressed = 2130837669;

    public static final int cal_content_bg = 2130837670;

    public static final int card_add_item = 2130837671;

    public static final int card_item_bg = 2130837672;

    public static final int category_normal = 2130837673;

    public static final int check_n = 2130837674;

    public static final int check_p = 2130837675;

    public static final int checkbox_bg = 2130837676;

    public static final int checkbuttn_off = 2130837677;

    public static final int checkbuttn_on = 2130837678;

    public static final int child_menu1 = 2130837679;

    public static final int child_menu2 = 2130837680;

    public static final int child_menu3 = 2130837681;

    public static final int child_menu4 = 2130837682;

    public static final int child_menu5 = 2130837683;

    public static final int child_menu6 = 2130837684;

    public static final int dashed_line = 2130837685;

    /**
     * Declared without an initializer, this is a blank final that the static block below must
     * assign. Unlike its constant-initialized neighbours it is not a constant variable. A switch
     * case label or an annotation value cannot use it, and each read fetches the field at run time
     * instead of using a copied literal.
     */
    public static final int default_ptr_flip;

    /**
     * default_ptr_rotate is another blank final. Its value, 2130837687, and default_ptr_flip's
     * value, 2130837686, are assigned in the static block and fall between dashed_line
     * (2130837685) and defaultalbum (2130837688). The main run therefore continues across these
     * names even though the numbers are not written here.
     */
    public static final int default_ptr_rotate;

    public static final int defaultalbum = 2130837688;

    public static final int earthy_yellow = 2130838248;

    public static final int edittext_back = 2130837694;

    public static final int edittext_focused = 2130837695;

    public static final int edittext_nofocus = 2130837696;

    public static final int edittext_nomal = 2130837697;

    public static final int favic = 2130837698;

    public static final int finc_top_fling_img = 2130837701;

    public static final int gesture_default = 2130837702;

    public static final int gesture_error = 2130837703;

    public static final int gesture_ok = 2130837704;

    public static final int gray_point = 2130837705;

    public static final int guid_point_current = 2130837706;

    public static final int guid_point_other = 2130837707;

    public static final int guid_psd_n = 2130837708;

    public static final int guid_psd_y = 2130837709;

    public static final int gzcb = 2130837710;

    public static final int head_back_normal = 2130837711;

    public static final int head_back_pressed = 2130837712;

    public static final int head_bg_img = 2130837713;

    public static final int head_default = 2130837714;

    public static final int holder100_100 = 2130837715;

    public static final int holder700_700 = 2130837716;

    public static final int holder750_500 = 2130837717;

    public static final int home_auto_text_bg = 2130837718;

    public static final int home_roll_bg = 2130837719;

    public static final int hongse = 2130837720;

    public static final int huaqi = 2130837721;

    /**
     * Within the main run the values rise with declaration order but often skip numbers. huaqi is
     * 2130837721 and ic_launcher is 2130837736, skipping fourteen. ic_menu_login then jumps to
     * 2130837763 and icon_password to 2130837791.
     */
    public static final int ic_launcher = 2130837736;

    public static final int ic_menu_login = 2130837763;

    public static final int ic_menu_setting = 2130837768;

    public static final int ic_player_seeker = 2130837770;

    public static final int icon_password = 2130837791;

    public static final int icon_setting_edit = 2130837792;

    public static final int icon_sms = 2130837793;

    public static final int img_album = 2130837794;

    public static final int img_appwidget91_playmode_repeat_all = 2130837795;

    public static final int img_appwidget91_playmode_repeat_current = 2130837796;

    public static final int img_appwidget91_playmode_shuffle = 2130837797;

    public static final int img_button_down = 2130837798;

    public static final int img_button_market_download2_normal = 2130837799;

    public static final int img_cancel = 2130837800;

    public static final int img_failure = 2130837801;

    public static final int img_lockscreen_next_normal = 2130837802;

    public static final int img_lockscreen_next_pressed = 2130837803;

    public static final int img_lockscreen_pause_normal = 2130837804;

    public static final int img_lockscreen_play_normal = 2130837805;

    public static final int img_lockscreen_pre_normal = 2130837806;

    public static final int img_lockscreen_pre_pressed = 2130837807;

    public static final int img_right_direction = 2130837808;

    public static final int img_small_volume_landscape = 2130837809;

    public static final int img_sucess = 2130837810;

    public static final int income_record_down = 2130837811;

    public static final int income_record_up = 2130837812;

    /**
     * indicator_arrow is also a blank final. Reading it from another class first completes
     * initialization of this class if that has not happened yet, which runs the static block. That
     * reader therefore sees the assigned number rather than the default zero.
     */
    public static final int indicator_arrow;

    public static final int indicator_bg_bottom;

    /**
     * Blank finals keep their alphabetical place among the declarations even though their numbers
     * are written at the bottom. When one is renamed or removed, its assignment in the static
     * block must change as well, because the block refers to each field by name.
     */
    public static final int indicator_bg_top;

    public static final int indicator_code_lock_drag_direction_green_up_holo = 2130837816;

    public static final int indicator_code_lock_drag_direction_red_up_holo = 2130837817;

    public static final int input_edit = 2130837818;

    /**
     * item_bg_normal, item_bg_press and item_devider_line take second-run values 2130838249 to
     * 2130838251. The fields on either side, input_edit (2130837818) and l_head_ic (2130837819),
     * are consecutive in the main run.
     */
    public static final int item_bg_normal = 2130838249;

    public static final int item_bg_press = 2130838250;

    public static final int item_devider_line = 2130838251;

    public static final int l_head_ic = 2130837819;

    public static final int l_psd_ic = 2130837820;

    public static final int layer_setting_bg = 2130837821;

    public static final int left_menu_icon = 2130837822;

    public static final int list_line = 2130837827;

    public static final int listchild_divider = 2130837828;

    public static final int listview_item_bg = 2130837829;

    public static final int loading_bg = 2130837830;

    public static final int loan_help_active = 2130837831;

    public static final int loan_item_bg = 2130837832;

    public static final int loan_point = 2130837833;

    public static final int login_bg = 2130837834;

    public static final int login_btn_nor = 2130837835;

    public static final int login_btn_sel = 2130837836;

    public static final int login_divider_img = 2130837837;

    public static final int login_icon_mail = 2130837838;

    public static final int login_icon_phone = 2130837839;

    public static final int login_icon_psd = 2130837840;

    public static final int login_input_b = 2130837841;

    public static final int login_input_big_bg = 2130837842;

    public static final int login_input_u = 2130837843;

    public static final int login_logo = 2130837844;

    public static final int login_name_icon = 2130837845;

    public static final int login_password_bg = 2130837846;

    public static final int login_username_bg = 2130837847;

    /**
     * logo is 2130837848, and the logo_ fields after it take every value from 2130837849
     * (logo_bluetooth) through 2130837890 (logo_youdao). That is 42 consecutive numbers in name
     * order.
     */
    public static final int logo = 2130837848;

    public static final int logo_bluetooth = 2130837849;

    public static final int logo_douban = 2130837850;

    public static final int logo_dropbox = 2130837851;

    public static final int logo_email = 2130837852;

    public static final int logo_evernote = 2130837853;

    public static final int logo_facebook = 2130837854;

    public static final int logo_facebookmessenger = 2130837855;

    public static final int logo_flickr = 2130837856;

    public static final int logo_foursquare = 2130837857;

    public static final int logo_googleplus = 2130837858;

    public static final int logo_instagram = 2130837859;

    public static final int logo_instapaper = 2130837860;

    public static final int logo_kaixin = 2130837861;

    public static final int logo_kakaostory = 2130837862;

    public static final int logo_kakaotalk = 2130837863;

    public static final int logo_line = 2130837864;

    public static final int logo_linkedin = 2130837865;

    public static final int logo_mingdao = 2130837866;

    public static final int logo_neteasemicroblog = 2130837867;

    public static final int logo_pinterest = 2130837868;

    public static final int logo_pocket = 2130837869;

    public static final int logo_qq = 2130837870;

    public static final int logo_qzone = 2130837871;

    public static final int logo_renren = 2130837872;

    public static final int logo_shortmessage = 2130837873;

    public static final int logo_sina = 2130837874;

    public static final int logo_sina_login = 2130837875;

    public static final int logo_sinaweibo = 2130837876;

    public static final int logo_sohumicroblog = 2130837877;

    public static final int logo_sohusuishenkan = 2130837878;

    public static final int logo_tencentweibo = 2130837879;

    public static final int logo_tumblr = 2130837880;

    public static final int logo_twitter = 2130837881;

    public static final int logo_vkontakte = 2130837882;

    public static final int logo_wechat = 2130837883;

    public static final int logo_wechat_login = 2130837884;

    public static final int logo_wechatfavorite = 2130837885;

    public static final int logo_wechatmoments = 2130837886;

    public static final int logo_whatsapp = 2130837887;

    public static final int logo_yixin = 2130837888;

    public static final int logo_yixinmoments = 2130837889;

    public static final int logo_youdao = 2130837890;

    public static final int main_back = 2130837891;

    public static final int menu_1 = 2130837892;

    public static final int menu_2 = 2130837893;

    public static final int menu_3 = 2130837894;

    public static final int menu_4 = 2130837895;

    public static final int menu_center = 2130837896;

    /**
     * menu_select_normal and menu_select_press belong to the second run at 2130838252 and
     * 2130838253. menu_center (2130837896) and menu_top (2130837897) stay adjacent in the main
     * run.
     */
    public static final int menu_select_normal = 2130838252;

    public static final int menu_select_press = 2130838253;

    public static final int menu_top = 2130837897;

    /**
     * All thirteen metro_ fields come from the second run. They take 2130838254 through 2130838266
     * in name order, with _normal and _pressed pairs one apart.
     */
    public static final int metro_button_blue_normal = 2130838254;

    public static final int metro_button_blue_pressed = 2130838255;

    public static final int metro_button_get_validate_enable = 2130838256;

    public static final int metro_button_get_validate_normal = 2130838257;

    public static final int metro_button_get_validate_pressed = 2130838258;

    public static final int metro_button_orange_normal = 2130838259;

    public static final int metro_button_orange_pressed = 2130838260;

    public static final int metro_capital_button_gray_normal = 2130838261;

    public static final int metro_capital_button_gray_pressed = 2130838262;

    public static final int metro_capital_button_orange_normal = 2130838263;

    public static final int metro_capital_button_orange_pressed = 2130838264;

    public static final int metro_capital_item_gray_normal = 2130838265;

    public static final int metro_capital_item_gray_pressed = 2130838266;

    public static final int middle_line = 2130837898;

    public static final int more_item_normal = 2130838267;

    public static final int more_item_pressed = 2130838268;

    /**
     * music through music_voice_seekbar_thumb take 26 consecutive main-run values, 2130837899 to
     * 2130837924. Because digits sort before the underscore, music5 (2130837900) comes right after
     * music and before music_add_all.
     */
    public static final int music = 2130837899;

    public static final int music5 = 2130837900;

    public static final int music_add_all = 2130837901;

    public static final int music_all_down = 2130837902;

    public static final int music_all_play = 2130837903;

    public static final int music_back_selector = 2130837904;

    public static final int music_bg_bar = 2130837905;

    public static final int music_circle_song_listened = 2130837906;

    public static final int music_click = 2130837907;

    public static final int music_downed = 2130837908;

    public static final int music_home_relativelayout_selector = 2130837909;

    public static final int music_layer_list_progrssbar_play_bottom = 2130837910;

    public static final int music_layer_list_thumb_playing_default = 2130837911;

    public static final int music_layer_list_thumb_playing_press = 2130837912;

    public static final int music_next_selector = 2130837913;

    public static final int music_play_anim = 2130837914;

    public static final int music_play_down = 2130837915;

    public static final int music_play_menu = 2130837916;

    public static final int music_play_next = 2130837917;

    public static final int music_play_pre = 2130837918;

    public static final int music_selector_progress_bar_playing = 2130837919;

    public static final int music_shape_noral = 2130837920;

    public static final int music_shape_press = 2130837921;

    public static final int music_thumb_bar = 2130837922;

    public static final int music_voice_seekbar_progress = 2130837923;

    public static final int music_voice_seekbar_thumb = 2130837924;

    public static final int my_zjr_bottom_bg_yello = 2130837925;

    public static final int mycsd_bg = 2130837926;

    public static final int name_confirm_top_img = 2130837927;

    public static final int notification_progressbar_img = 2130837928;

    public static final int page_indicator_focused = 2130837929;

    public static final int page_indicator_unfocused = 2130837930;

    public static final int page_start_forth = 2130837931;

    public static final int page_start_one = 2130837932;

    public static final int page_start_three = 2130837933;

    public static final int page_start_two = 2130837934;

    /**
     * page_start_two_ differs from page_start_two only by its trailing underscore. They are
     * separate fields with the values 2130837935 and 2130837934, so dropping the underscore still
     * compiles and quietly yields the other number. The next field, pay_checkbox_bg, skips to
     * 2130837937.
     */
    public static final int page_start_two_ = 2130837935;

    public static final int pay_checkbox_bg = 2130837937;

    public static final int pay_psd_point = 2130837938;

    public static final int pay_remain_n = 2130837939;

    public static final int pay_remain_s = 2130837940;

    public static final int player_progress_bg = 2130837941;

    public static final int player_progresslayout_bg = 2130837942;

    /**
     * The popup_window_ fields alternate between runs. popup_window_bg is 2130838269 and
     * popup_window_divideline is 2130838270, while popup_window_bg_style is 2130837958 and
     * popup_window_textview is 2130837959. Neighbouring names here say nothing about neighbouring
     * values.
     */
    public static final int popup_window_bg = 2130838269;

    public static final int popup_window_bg_style = 2130837958;

    public static final int popup_window_divideline = 2130838270;

    public static final int popup_window_textview = 2130837959;

    public static final int product_bao = 2130837960;

    public static final int product_item_bg = 2130837961;

    /**
     * progressbar_countdown_1 and progressbar_countdown_2 are second-run values 2130838271 and
     * 2130838272, placed between main-run fields product_item_bg (2130837961) and ready_bg
     * (2130837962).
     */
    public static final int progressbar_countdown_1 = 2130838271;

    public static final int progressbar_countdown_2 = 2130838272;

    public static final int ready_bg = 2130837962;

    public static final int record_default = 2130837963;

    public static final int reg_success_black_normal = 2130838273;

    public static final int reg_success_black_pressed = 2130838274;

    public static final int segment_group_bg = 2130837964;

    public static final int segment_radio_left = 2130837965;

    public static final int segment_radio_left_pressed = 2130837966;

    public static final int segment_radio_middle = 2130837967;

    public static final int segment_radio_right = 2130837968;

    public static final int segment_radio_right_pressed = 2130837969;

    public static final int selector_add_photo = 2130837970;

    public static final int selector_book_font_add = 2130837971;

    public static final int selector_book_font_add_night = 2130837972;

    public static final int selector_book_font_favorite = 2130837973;

    public static final int selector_book_font_list = 2130837974;

    public static final int selector_book_font_list_night = 2130837975;

    public static final int selector_book_font_mode = 2130837976;

    public static final int selector_book_font_mode_night = 2130837977;

    public static final int selector_book_font_sub = 2130837978;

    public static final int selector_book_font_sub_night = 2130837979;

    public static final int selector_book_item = 2130837980;

    public static final int selector_check_btn = 2130837981;

    public static final int selector_for_click_first_item = 2130837982;

    public static final int selector_for_click_item = 2130837983;

    public static final int selector_for_click_last_item = 2130837984;

    public static final int selector_for_click_list_item = 2130837985;

    public static final int selector_for_list_item = 2130837986;

    public static final int selector_for_right_more_img = 2130837987;

    public static final int selector_head_back_btn = 2130837988;

    /**
     * selector_login_btn is 2130837991 although selector_head_back_btn above it is 2130837988, so
     * 2130837989 and 2130837990 have no field here. Likewise selector_white_item skips 2130837994.
     */
    public static final int selector_login_btn = 2130837991;

    public static final int selector_setting_list_item = 2130837992;

    public static final int selector_topbar_bak = 2130837993;

    public static final int selector_white_item = 2130837995;

    public static final int set_img = 2130837996;

    public static final int setting_bg = 2130837997;

    public static final int shap_btn_in = 2130837998;

    public static final int shap_btn_out = 2130837999;

    public static final int shap_for_prod_btn = 2130838000;

    public static final int shap_for_prod_new_peer_btn = 2130838001;

    public static final int shap_for_qrcode_outer = 2130838002;

    public static final int shap_for_toast = 2130838003;

    public static final int shap_pay_psd_bg = 2130838004;

    public static final int shap_writebg_withcorners = 2130838005;

    public static final int shape_feededit_bg = 2130838006;

    public static final int shape_for_acc_level = 2130838007;

    public static final int shape_for_finc_reback_detail = 2130838008;

    public static final int shape_for_gallery_item = 2130838009;

    public static final int shape_jump_bg = 2130838010;

    /**
     * shape_oval_bg is 2130838015, five above shape_jump_bg's 2130838010. The later
     * shape_version_bg is 2130838023, skipping 2130838021 and 2130838022.
     */
    public static final int shape_oval_bg = 2130838015;

    public static final int shape_oval_version = 2130838016;

    public static final int shape_progress_horizontal = 2130838017;

    public static final int shape_progress_indeterminate_horizontal = 2130838018;

    public static final int shape_progressbar = 2130838019;

    public static final int shape_rect_border = 2130838020;

    public static final int shape_version_bg = 2130838023;

    public static final int share_img_qqfriend = 2130838024;

    public static final int share_imgwei_friend = 2130838025;

    public static final int share_qzone = 2130838026;

    public static final int share_sina = 2130838027;

    public static final int share_sms = 2130838028;

    public static final int share_vp_back = 2130838029;

    public static final int share_weixin = 2130838030;

    public static final int sign_in_btn_bg = 2130838031;

    public static final int sign_in_btn_bg_press = 2130838032;

    public static final int sign_list_head_bg = 2130838033;

    public static final int skyblue_actionbar_back_btn = 2130838034;

    public static final int skyblue_actionbar_ok_btn = 2130838035;

    public static final int skyblue_editpage_bg = 2130838036;

    public static final int skyblue_editpage_close = 2130838037;

    public static final int skyblue_editpage_divider = 2130838038;

    public static final int skyblue_editpage_image_bg = 2130838039;

    public static final int skyblue_editpage_image_remove = 2130838040;

    /**
     * Each skyblue_logo_ field is followed by a _checked partner one higher, for example
     * 2130838041 and 2130838042 here. Together they fill 2130838041 through 2130838118. This
     * family has no counterpart for logo_sina, logo_sina_login or logo_wechat_login, so the logo_
     * and skyblue_logo_ sets do not match name for name.
     */
    public static final int skyblue_logo_bluetooth = 2130838041;

    public static final int skyblue_logo_bluetooth_checked = 2130838042;

    public static final int skyblue_logo_douban = 2130838043;

    public static final int skyblue_logo_douban_checked = 2130838044;

    public static final int skyblue_logo_dropbox = 2130838045;

    public static final int skyblue_logo_dropbox_checked = 2130838046;

    public static final int skyblue_logo_email = 2130838047;

    public static final int skyblue_logo_email_checked = 2130838048;

    public static final int skyblue_logo_evernote = 2130838049;

    public static final int skyblue_logo_evernote_checked = 2130838050;

    public static final int skyblue_logo_facebook = 2130838051;

    public static final int skyblue_logo_facebook_checked = 2130838052;

    public static final int skyblue_logo_facebookmessenger = 2130838053;

    public static final int skyblue_logo_facebookmessenger_checked = 2130838054;

    public static final int skyblue_logo_flickr = 2130838055;

    public static final int skyblue_logo_flickr_checked = 2130838056;

    public static final int skyblue_logo_foursquare = 2130838057;

    public static final int skyblue_logo_foursquare_checked = 2130838058;

    public static final int skyblue_logo_googleplus = 2130838059;

    public static final int skyblue_logo_googleplus_checked = 2130838060;

    public static final int skyblue_logo_instagram = 2130838061;

    public static final int skyblue_logo_instagram_checked = 2130838062;

    public static final int skyblue_logo_instapaper = 2130838063;

    public static final int skyblue_logo_instapaper_checked = 2130838064;

    public static final int skyblue_logo_kaixin = 2130838065;

    public static final int skyblue_logo_kaixin_checked = 2130838066;

    public static final int skyblue_logo_kakaostory = 2130838067;

    public static final int skyblue_logo_kakaostory_checked = 2130838068;

    public static final int skyblue_logo_kakaotalk = 2130838069;

    public static final int skyblue_logo_kakaotalk_checked = 2130838070;

    public static final int skyblue_logo_line = 2130838071;

    public static final int skyblue_logo_line_checked = 2130838072;

    public static final int skyblue_logo_linkedin = 2130838073;

    public static final int skyblue_logo_linkedin_checked = 2130838074;

    public static final int skyblue_logo_mingdao = 2130838075;

    public static final int skyblue_logo_mingdao_checked = 2130838076;

    public static final int skyblue_logo_neteasemicroblog = 2130838077;

    public static final int skyblue_logo_neteasemicroblog_checked = 2130838078;

    public static final int skyblue_logo_pinterest = 2130838079;

    public static final int skyblue_logo_pinterest_checked = 2130838080;

    public static final int skyblue_logo_pocket = 2130838081;

    public static final int skyblue_logo_pocket_checked = 2130838082;

    public static final int skyblue_logo_qq = 2130838083;

    public static final int skyblue_logo_qq_checked = 2130838084;

    public static final int skyblue_logo_qzone = 2130838085;

    public static final int skyblue_logo_qzone_checked = 2130838086;

    public static final int skyblue_logo_renren = 2130838087;

    public static final int skyblue_logo_renren_checked = 2130838088;

    public static final int skyblue_logo_shortmessage = 2130838089;

    public static final int skyblue_logo_shortmessage_checked = 2130838090;

    public static final int skyblue_logo_sinaweibo = 2130838091;

    public static final int skyblue_logo_sinaweibo_checked = 2130838092;

    public static final int skyblue_logo_sohumicroblog = 2130838093;

    public static final int skyblue_logo_sohumicroblog_checked = 2130838094;

    public static final int skyblue_logo_sohusuishenkan = 2130838095;

    public static final int skyblue_logo_sohusuishenkan_checked = 2130838096;

    public static final int skyblue_logo_tencentweibo = 2130838097;

    public static final int skyblue_logo_tencentweibo_checked = 2130838098;

    public static final int skyblue_logo_tumblr = 2130838099;

    public static final int skyblue_logo_tumblr_checked = 2130838100;

    public static final int skyblue_logo_twitter = 2130838101;

    public static final int skyblue_logo_twitter_checked = 2130838102;

    public static final int skyblue_logo_vkontakte = 2130838103;

    public static final int skyblue_logo_vkontakte_checked = 2130838104;

    public static final int skyblue_logo_wechat = 2130838105;

    public static final int skyblue_logo_wechat_checked = 2130838106;

    public static final int skyblue_logo_wechatfavorite = 2130838107;

    public static final int skyblue_logo_wechatfavorite_checked = 2130838108;

    public static final int skyblue_logo_wechatmoments = 2130838109;

    public static final int skyblue_logo_wechatmoments_checked = 2130838110;

    public static final int skyblue_logo_whatsapp = 2130838111;

    public static final int skyblue_logo_whatsapp_checked = 2130838112;

    public static final int skyblue_logo_yixin = 2130838113;

    public static final int skyblue_logo_yixin_checked = 2130838114;

    public static final int skyblue_logo_yixinmoments = 2130838115;

    public static final int skyblue_logo_yixinmoments_checked = 2130838116;

    public static final int skyblue_logo_youdao = 2130838117;

    public static final int skyblue_logo_youdao_checked = 2130838118;

    /**
     * skyblue_platform_checked and the four skyblue_platform_ fields after it continue directly
     * from the last _checked logo. They take 2130838119 through 2130838123.
     */
    public static final int skyblue_platform_checked = 2130838119;

    public static final int skyblue_platform_checked_disabled = 2130838120;

    public static final int skyblue_platform_list_item = 2130838121;

    public static final int skyblue_platform_list_item_selected = 2130838122;

    public static final int skyblue_platform_list_selector = 2130838123;

    public static final int slt_as_ios7_cancel_bt = 2130838124;

    public static final int slt_as_ios7_other_bt_bottom = 2130838125;

    public static final int slt_as_ios7_other_bt_middle = 2130838126;

    public static final int slt_as_ios7_other_bt_single = 2130838127;

    public static final int slt_as_ios7_other_bt_top = 2130838128;

    public static final int smart_direct_catalog = 2130838129;

    public static final int sms_btn_enable = 2130838130;

    public static final int smssdk_btn_disenable = 2130838131;

    public static final int smssdk_clear_search = 2130838132;

    public static final int smssdk_input_bg_focus = 2130838133;

    public static final int smssdk_input_bg_normal = 2130838134;

    public static final int smssdk_input_bg_special_focus = 2130838135;

    public static final int smssdk_input_bg_special_normal = 2130838136;

    public static final int ssdk_auth_title_back = 2130838137;

    public static final int ssdk_back_arr = 2130838138;

    public static final int ssdk_logo = 2130838139;

    public static final int ssdk_oks_ptr_ptr = 2130838140;

    public static final int ssdk_oks_shake_to_share_back = 2130838141;

    public static final int ssdk_oks_yaoyiyao = 2130838142;

    public static final int ssdk_title_div = 2130838143;

    public static final int step_focus = 2130838144;

    public static final int step_nofocus = 2130838145;

    public static final int t0 = 2130838146;

    public static final int t1 = 2130838147;

    public static final int t2 = 2130838148;

    public static final int t3 = 2130838149;

    public static final int t4 = 2130838150;

    public static final int t5 = 2130838151;

    public static final int t6 = 2130838152;

    public static final int t7 = 2130838153;

    public static final int t8 = 2130838154;

    public static final int t9 = 2130838155;

    /**
     * tab is 2130838156 and tab0 through tab4 follow at 2130838157 to 2130838161. Digits sort
     * before the underscore, so tab_bar_bg comes next at 2130838162.
     */
    public static final int tab = 2130838156;

    public static final int tab0 = 2130838157;

    public static final int tab1 = 2130838158;

    public static final int tab2 = 2130838159;

    public static final int tab3 = 2130838160;

    public static final int tab4 = 2130838161;

    public static final int tab_bar_bg = 2130838162;

    public static final int tab_center_normal = 2130838163;

    public static final int tab_center_selected = 2130838164;

    public static final int tab_center_selector = 2130838165;

    public static final int tab_left_normal = 2130838166;

    public static final int tab_left_selected = 2130838167;

    public static final int tab_left_selector = 2130838168;

    public static final int tab_right_normal = 2130838169;

    public static final int tab_right_selected = 2130838170;

    public static final int tab_right_selector = 2130838171;

    /**
     * tab_select jumps into the second run at 2130838275, between tab_right_selector (2130838171)
     * and tabbar_bg (2130838172). Those two stay consecutive in the main run.
     */
    public static final int tab_select = 2130838275;

    public static final int tabbar_bg = 2130838172;

    public static final int tabbg = 2130838173;

    public static final int tabhome = 2130838174;

    public static final int tb_munion_icon = 2130838175;

    public static final int tb_munion_item_selector = 2130838176;

    public static final int thumb_dn = 2130838177;

    public static final int thumb_up = 2130838178;

    public static final int title_back = 2130838179;

    public static final int title_shadow = 2130838180;

    public static final int top_bar_logo = 2130838181;

    public static final int top_tab_home = 2130838182;

    public static final int topbar_back = 2130838183;

    public static final int topbar_back_image = 2130838184;

    public static final int topbar_back_image_h = 2130838185;

    public static final int topbar_bg = 2130838186;

    public static final int topbar_collection = 2130838187;

    public static final int topbar_down = 2130838188;

    public static final int topbar_share = 2130838189;

    public static final int trans_white_half = 2130838190;

    /**
     * translucent_background (2130838276) and transparent (2130838277) end the second run, and
     * 2130838277 is the largest value in the class. That leaves 16645370 below Integer.MAX_VALUE
     * (2147483647), so adding small offsets to any of these ints cannot overflow.
     */
    public static final int translucent_background = 2130838276;

    public static final int transparent = 2130838277;

    /**
     * The umeng_ fields take 24 consecutive main-run values, from 2130838191 here to
     * umeng_update_wifi_disable at 2130838214, in name order.
     */
    public static final int umeng_common_gradient_green = 2130838191;

    public static final int umeng_common_gradient_orange = 2130838192;

    public static final int umeng_common_gradient_red = 2130838193;

    public static final int umeng_update_btn_check_off_focused_holo_light = 2130838194;

    public static final int umeng_update_btn_check_off_holo_light = 2130838195;

    public static final int umeng_update_btn_check_off_pressed_holo_light = 2130838196;

    public static final int umeng_update_btn_check_on_focused_holo_light = 2130838197;

    public static final int umeng_update_btn_check_on_holo_light = 2130838198;

    public static final int umeng_update_btn_check_on_pressed_holo_light = 2130838199;

    public static final int umeng_update_button_cancel_bg_focused = 2130838200;

    public static final int umeng_update_button_cancel_bg_normal = 2130838201;

    public static final int umeng_update_button_cancel_bg_selector = 2130838202;

    public static final int umeng_update_button_cancel_bg_tap = 2130838203;

    public static final int umeng_update_button_check_selector = 2130838204;

    public static final int umeng_update_button_close_bg_selector = 2130838205;

    public static final int umeng_update_button_ok_bg_focused = 2130838206;

    public static final int umeng_update_button_ok_bg_normal = 2130838207;

    public static final int umeng_update_button_ok_bg_selector = 2130838208;

    public static final int umeng_update_button_ok_bg_tap = 2130838209;

    public static final int umeng_update_close_bg_normal = 2130838210;

    public static final int umeng_update_close_bg_tap = 2130838211;

    public static final int umeng_update_dialog_bg = 2130838212;

    public static final int umeng_update_title_bg = 2130838213;

    public static final int umeng_update_wifi_disable = 2130838214;

    public static final int user_info_img = 2130838215;

    public static final int user_info_pay_click = 2130838216;

    public static final int voice_seekbar_bg = 2130838217;

    public static final int voice_seekbar_one = 2130838218;

    public static final int voice_thumb_normal = 2130838219;

    public static final int voice_thumb_press = 2130838220;

    public static final int volume_max_icon = 2130838221;

    public static final int volume_min_icon = 2130838222;

    public static final int weixinzhifu = 2130838223;

    public static final int wenhao = 2130838224;

    public static final int wenhao_red = 2130838225;

    public static final int wenhao_white = 2130838226;

    public static final int work_plan_mark = 2130838227;

    /**
     * wudong1 through wudong5 are the consecutive values 2130838228 to 2130838232, in the same
     * order as their digit suffixes.
     */
    public static final int wudong1 = 2130838228;

    public static final int wudong2 = 2130838229;

    public static final int wudong3 = 2130838230;

    public static final int wudong4 = 2130838231;

    public static final int wudong5 = 2130838232;

    public static final int yzm_ic = 2130838233;

    public static final int zhifubao = 2130838234;

    /**
     * zhifubaozhifu closes the main run at 2130838235, one below app_bg's 2130838236, so the two
     * runs meet without sharing a number. yzm_ic (2130838233) and zhifubao (2130838234) come just
     * before it.
     */
    public static final int zhifubaozhifu = 2130838235;

    static {
        // The block runs once, during class initialization, when code first reads one of these
        // five fields or otherwise triggers initialization. Reading a constant-initialized field
        // does not trigger it, because such reads are replaced by their literal values.
        default_ptr_flip = 2130837686;
        // Each blank final must be definitely assigned exactly once in this block. A missing or
        // repeated assignment is a compile-time error, and so is adding an initializer at the
        // declaration while this line remains.
        default_ptr_rotate = 2130837687;
        // indicator_arrow, indicator_bg_bottom and indicator_bg_top receive 2130837813 to
        // 2130837815, in the same order as their declarations. These values come right after
        // income_record_up's 2130837812.
        indicator_arrow = 2130837813;
        indicator_bg_bottom = 2130837814;
        // indicator_bg_top's 2130837815 is one below the 2130837816 of
        // indicator_code_lock_drag_direction_green_up_holo. With these three assignments, the main
        // run has no hole from income_record_up through input_edit at 2130837818.
        indicator_bg_top = 2130837815;
    }

}
