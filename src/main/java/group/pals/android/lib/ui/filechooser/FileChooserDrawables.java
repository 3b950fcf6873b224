/*
 * Declares a fixed table of 647 public int constants that other code reads by name, with no
 * methods and no instance state. Most fields are constant variables with the number on the
 * declaration; fourteen blank finals get theirs in the static block at the end, which runs once
 * when the class is initialized. Callers see the two kinds differently: inline numbers are copied
 * into referencing classes at compile time and may be switch labels, while static-block numbers
 * are read at run time. Read down the file, values rise field by field in a main run from
 * 2130837504 to 2130838235, with a consecutive run from 2130838236 to 2130838277 interleaved.
 */
package group.pals.android.lib.ui.filechooser;

/**
 * Because no constructor is declared, Java supplies a public no-argument one, so instances can be
 * created even though every member is static and an instance carries no data; final only blocks
 * subclassing. Within each run every value is greater than the one declared before it, and the two
 * runs do not overlap, so no two fields share a value and a lookup from number back to field finds
 * at most one match.
 */
public final class FileChooserDrawables {

    /**
     * 2130837504 is the smallest value in the class. All values sit close to Integer.MAX_VALUE
     * (2147483647), so arithmetic on them overflows easily: adding this value to itself gives
     * 4261675008, which wraps to -33292288 in int. Differences between fields stay small;
     * about_icon3 minus about_icon1 is 2.
     */
    public final static int about_icon1 = 2130837504;

    public final static int about_icon2 = 2130837505;

    public final static int about_icon3 = 2130837506;

    public final static int about_news_unread = 2130837507;

    public final static int acc_bottom_bg = 2130837508;

    public final static int acc_centerbar_bg = 2130837509;

    public final static int acc_cunqianguan = 2130837510;

    public final static int acc_enter_item_bg = 2130837511;

    public final static int acc_enter_right = 2130837512;

    public final static int acc_head_left = 2130837513;

    public final static int acc_head_right = 2130837514;

    public final static int acc_head_top = 2130837515;

    public final static int acc_in = 2130837516;

    public final static int acc_login_btn = 2130837517;

    public final static int acc_menu_bg = 2130837518;

    public final static int acc_out = 2130837519;

    public final static int acc_right_more_img = 2130837520;

    public final static int acc_top_img = 2130837521;

    public final static int acc_what_img = 2130837522;

    public final static int acc_yestody_income_bg = 2130837523;

    public final static int actionsheet_bottom_normal = 2130837524;

    public final static int actionsheet_bottom_pressed = 2130837525;

    public final static int actionsheet_middle_normal = 2130837526;

    public final static int actionsheet_middle_pressed = 2130837527;

    public final static int actionsheet_single_normal = 2130837528;

    public final static int actionsheet_single_pressed = 2130837529;

    public final static int actionsheet_top_normal = 2130837530;

    public final static int actionsheet_top_pressed = 2130837531;

    /**
     * From about_icon1 onward each field is exactly one greater than the field before it, so in
     * this stretch a field's value is 2130837504 plus its position counted from zero;
     * add_card_sms_help is the 29th field, giving 2130837504 + 28 = 2130837532.
     */
    public final static int add_card_sms_help = 2130837532;

    public final static int add_photo_nor = 2130837533;

    public final static int add_photo_sel = 2130837534;

    public final static int afc_button_create_folder = 2130837535;

    public final static int afc_button_create_folder_disabled = 2130837536;

    public final static int afc_button_create_folder_pressed = 2130837537;

    public final static int afc_button_folders_view_grid = 2130837538;

    public final static int afc_button_folders_view_grid_disabled = 2130837539;

    public final static int afc_button_folders_view_grid_pressed = 2130837540;

    public final static int afc_button_folders_view_list = 2130837541;

    public final static int afc_button_folders_view_list_disabled = 2130837542;

    public final static int afc_button_folders_view_list_pressed = 2130837543;

    public final static int afc_button_location_dark_pressed = 2130837544;

    public final static int afc_button_navi_left = 2130837545;

    public final static int afc_button_navi_left_disabled = 2130837546;

    public final static int afc_button_navi_left_pressed = 2130837547;

    public final static int afc_button_navi_right = 2130837548;

    public final static int afc_button_navi_right_disabled = 2130837549;

    public final static int afc_button_navi_right_pressed = 2130837550;

    public final static int afc_button_ok_saveas = 2130837551;

    public final static int afc_button_ok_saveas_pressed = 2130837552;

    public final static int afc_button_sort_as = 2130837553;

    public final static int afc_button_sort_as_disabled = 2130837554;

    public final static int afc_button_sort_as_pressed = 2130837555;

    public final static int afc_button_sort_de = 2130837556;

    public final static int afc_button_sort_de_disabled = 2130837557;

    public final static int afc_button_sort_de_pressed = 2130837558;

    public final static int afc_context_menu_item_divider = 2130837559;

    /**
     * afc_file (2130837560) is the last inline value before blank finals begin; the next two
     * numbers, 2130837561 and 2130837562, are not written on their declarations but supplied by
     * the static block to afc_file_audio and afc_file_compressed.
     */
    public final static int afc_file = 2130837560;

    /**
     * Declared without an initializer, so it is a blank final rather than a constant variable: the
     * compiler requires exactly one assignment before class initialization completes, which the
     * static block provides (2130837561). Deleting that assignment, or adding a second one, is a
     * compile error.
     */
    public final static int afc_file_audio;

    /**
     * Like afc_file_audio, this field is not a constant expression, so it cannot appear as a case
     * label in a switch or as an annotation element value; a switch that needs 2130837562 as a
     * label has to use the literal instead.
     */
    public final static int afc_file_compressed;

    /**
     * Unlike its neighbours, this field's 2130837563 is a compile-time constant, so each class
     * compiled against it holds its own copy of the number. If this line changes, classes that
     * read afc_file_disabled must be recompiled to see the new value, whereas afc_file_compressed
     * and afc_file_image on either side are fetched from this class at run time.
     */
    public final static int afc_file_disabled = 2130837563;

    /**
     * Assigned 2130837564 in the static block, which fills the slot between afc_file_disabled
     * (2130837563) and afc_file_plain_text (2130837565); changing this number means editing the
     * static block, not this line.
     */
    public final static int afc_file_image;

    /**
     * Reading this field from another class triggers initialization of this class if it has not
     * happened yet, because blank finals are not inlined; the static block then runs and sets it
     * to 2130837565 before the read returns.
     */
    public final static int afc_file_plain_text;

    /**
     * Gets 2130837566 from the static block. Because that block only stores literals and calls
     * nothing, no outside code runs during initialization, so other classes never see the default
     * 0 in this field.
     */
    public final static int afc_file_video;

    /**
     * Receives 2130837567, one below afc_folder_disabled (2130837568) declared just after it;
     * static-block and inline values together keep the numbers unbroken from 2130837560 through
     * 2130837579.
     */
    public final static int afc_folder;

    /**
     * Written inline as 2130837568 and therefore a constant variable, while afc_folder before it
     * and afc_folder_locked after it are blank finals; code switching on these numbers can use
     * this field as a case label but not its two neighbours.
     */
    public final static int afc_folder_disabled = 2130837568;

    /**
     * afc_folder_locked's 2130837569 comes from the static block; that block assigns the fourteen
     * blank finals in the same order as they are declared, so the two lists can be checked against
     * each other one by one.
     */
    public final static int afc_folder_locked;

    public final static int afc_ic_menu_gridview = 2130837570;

    public final static int afc_ic_menu_home = 2130837571;

    public final static int afc_ic_menu_listview = 2130837572;

    public final static int afc_ic_menu_reload = 2130837573;

    public final static int afc_ic_menu_sort_by_date_asc = 2130837574;

    public final static int afc_ic_menu_sort_by_date_desc = 2130837575;

    public final static int afc_ic_menu_sort_by_name_asc = 2130837576;

    public final static int afc_ic_menu_sort_by_name_desc = 2130837577;

    public final static int afc_ic_menu_sort_by_size_asc = 2130837578;

    /**
     * afc_ic_menu_sort_by_size_desc, 2130837579, ends the inline stretch that began at
     * afc_ic_menu_gridview (2130837570); the next two numbers go to blank finals.
     */
    public final static int afc_ic_menu_sort_by_size_desc = 2130837579;

    /**
     * Set to 2130837580 in the static block. Its value and afc_item_folder's 2130837581 differ by
     * one, but nothing in the class enforces that spacing; it holds only because of the literals
     * written in the static block.
     */
    public final static int afc_item_file;

    public final static int afc_item_folder;

    /**
     * Inline constant 2130837582 sits between the static-block values 2130837581 and 2130837583,
     * so in this region inline and static-block numbers alternate within one unbroken sequence.
     */
    public final static int afc_selector_button_create_folder = 2130837582;

    /**
     * Blank final receiving 2130837583. Once the static block ends it is as final as any inline
     * field: no code outside the initializer can assign to it.
     */
    public final static int afc_selector_button_folders_view_grid;

    public final static int afc_selector_button_folders_view_list;

    /**
     * afc_selector_button_location_dark through afc_selector_button_navi_right are inline
     * constants 2130837585 to 2130837587, the last inline values before the three final blank
     * finals.
     */
    public final static int afc_selector_button_location_dark = 2130837585;

    public final static int afc_selector_button_navi_left = 2130837586;

    public final static int afc_selector_button_navi_right = 2130837587;

    /**
     * afc_selector_button_ok_saveas and the two fields after it are the last of the fourteen blank
     * finals; every field declared below them carries its number on its own line.
     */
    public final static int afc_selector_button_ok_saveas;

    public final static int afc_selector_button_sort_as;

    public final static int afc_selector_button_sort_de;

    /**
     * album resumes inline values at 2130837591, right after 2130837590, the highest number the
     * static block assigns.
     */
    public final static int album = 2130837591;

    /**
     * Counting the blank finals with their static-block values, every field from about_icon1 to
     * album_pic is one greater than the previous, covering 2130837504 to 2130837592 with 89 fields
     * and no gap.
     */
    public final static int album_pic = 2130837592;

    /**
     * app_bg opens the second run: 2130838236 is one above zhifubaozhifu (2130838235), the largest
     * main-run value at the bottom of the field list. The 42 fields of this run, from here to
     * transparent, take 2130838236 to 2130838277 in declaration order, so sorting fields by value
     * puts all of them after every main-run field.
     */
    public final static int app_bg = 2130838236;

    /**
     * as_bg_ios6 is 2130837598, so the main run skips from album_pic's 2130837592 over 2130837593
     * to 2130837597; no field holds those five values, and code that walks a numeric range cannot
     * assume a field for each number.
     */
    public final static int as_bg_ios6 = 2130837598;

    public final static int as_cancel_bt_bg = 2130837599;

    public final static int as_other_bt_bg = 2130837600;

    public final static int auth_follow_cb_chd = 2130837601;

    public final static int auth_follow_cb_unc = 2130837602;

    public final static int auth_title_back = 2130837603;

    public final static int back = 2130837604;

    /**
     * bangzhu, 2130837621, follows back at 2130837604, leaving the sixteen values 2130837605 to
     * 2130837620 without a field.
     */
    public final static int bangzhu = 2130837621;

    public final static int bar_dn = 2130837622;

    public final static int bar_up = 2130837623;

    public final static int bg_back_btn = 2130837624;

    /**
     * bg_black takes 2130838237, the second value of the run app_bg starts; the bg_ fields that
     * follow switch between this run and the main run, for example bg_btn_confirm is back at
     * 2130837625.
     */
    public final static int bg_black = 2130838237;

    public final static int bg_btn_confirm = 2130837625;

    public final static int bg_color_f5 = 2130838238;

    public final static int bg_dce4ff = 2130838239;

    public final static int bg_edittext = 2130837626;

    public final static int bg_f0f0f0 = 2130838240;

    public final static int bg_f6f6f6 = 2130838241;

    public final static int bg_fffce4 = 2130838242;

    public final static int bg_for_home_list = 2130837627;

    public final static int bg_grey_btn = 2130837628;

    public final static int bg_line = 2130838243;

    public final static int bg_more_about = 2130838244;

    public final static int bg_red_btn = 2130837629;

    public final static int bg_search = 2130838245;

    public final static int bg_title_bar = 2130838246;

    public final static int bg_white = 2130838247;

    public final static int bind_more_n = 2130837630;

    public final static int bind_more_p = 2130837631;

    public final static int book_down_finsh = 2130837632;

    public final static int book_favorite = 2130837633;

    public final static int book_favorite_add = 2130837634;

    public final static int book_favorite_close = 2130837635;

    public final static int book_favorite_delete = 2130837636;

    public final static int book_font_add = 2130837637;

    public final static int book_font_add_h = 2130837638;

    public final static int book_font_sub = 2130837639;

    public final static int book_font_sub_h = 2130837640;

    public final static int book_layer_list_progrssbar_play_bottom = 2130837641;

    public final static int book_list = 2130837642;

    public final static int book_list_h = 2130837643;

    public final static int book_mode_day = 2130837644;

    public final static int book_mode_night = 2130837645;

    public final static int book_yun = 2130837646;

    public final static int btn_acc_in_n = 2130837647;

    public final static int btn_acc_in_p = 2130837648;

    public final static int btn_acc_out_n = 2130837649;

    public final static int btn_acc_out_p = 2130837650;

    public final static int btn_accmoney_list = 2130837651;

    public final static int btn_accmoneylist_normal = 2130837652;

    public final static int btn_accmoneylist_pressed = 2130837653;

    public final static int btn_back_nor = 2130837654;

    public final static int btn_comm_n = 2130837655;

    public final static int btn_comm_p = 2130837656;

    public final static int btn_finc_bg = 2130837657;

    public final static int btn_finc_n = 2130837658;

    public final static int btn_finc_p = 2130837659;

    public final static int btn_grey_normal = 2130837660;

    public final static int btn_grey_pressed = 2130837661;

    public final static int btn_prod_detial_bg = 2130837662;

    public final static int btn_prod_detial_n = 2130837663;

    public final static int btn_prod_detial_p = 2130837664;

    public final static int btn_red_normal = 2130837665;

    public final static int btn_red_pressed = 2130837666;

    public final static int button_bg_white = 2130837667;

    public final static int button_red_normal = 2130837668;

    public final static int button_red_pressed = 2130837669;

    public final static int cal_content_bg = 2130837670;

    public final static int card_add_item = 2130837671;

    public final static int card_item_bg = 2130837672;

    public final static int category_normal = 2130837673;

    public final static int check_n = 2130837674;

    public final static int check_p = 2130837675;

    public final static int checkbox_bg = 2130837676;

    public final static int checkbuttn_off = 2130837677;

    public final static int checkbuttn_on = 2130837678;

    public final static int child_menu1 = 2130837679;

    public final static int child_menu2 = 2130837680;

    public final static int child_menu3 = 2130837681;

    public final static int child_menu4 = 2130837682;

    public final static int child_menu5 = 2130837683;

    public final static int child_menu6 = 2130837684;

    public final static int dashed_line = 2130837685;

    /**
     * defaultalbum is 2130837688, three above dashed_line's 2130837685, so 2130837686 and
     * 2130837687 have no field.
     */
    public final static int defaultalbum = 2130837688;

    /**
     * earthy_yellow, 2130838248, is the thirteenth member of the second run (2130838236 + 12),
     * placed between main-run values 2130837688 and 2130837694.
     */
    public final static int earthy_yellow = 2130838248;

    public final static int edittext_back = 2130837694;

    public final static int edittext_focused = 2130837695;

    public final static int edittext_nofocus = 2130837696;

    public final static int edittext_nomal = 2130837697;

    public final static int favic = 2130837698;

    public final static int finc_top_fling_img = 2130837701;

    public final static int gesture_default = 2130837702;

    public final static int gesture_error = 2130837703;

    public final static int gesture_ok = 2130837704;

    public final static int gray_point = 2130837705;

    public final static int guid_point_current = 2130837706;

    public final static int guid_point_other = 2130837707;

    public final static int guid_psd_n = 2130837708;

    public final static int guid_psd_y = 2130837709;

    public final static int gzcb = 2130837710;

    public final static int head_back_normal = 2130837711;

    public final static int head_back_pressed = 2130837712;

    public final static int head_bg_img = 2130837713;

    public final static int head_default = 2130837714;

    public final static int holder100_100 = 2130837715;

    public final static int holder700_700 = 2130837716;

    public final static int holder750_500 = 2130837717;

    public final static int home_auto_text_bg = 2130837718;

    public final static int home_roll_bg = 2130837719;

    public final static int hongse = 2130837720;

    public final static int huaqi = 2130837721;

    /**
     * ic_launcher's 2130837736 is fifteen above huaqi's 2130837721, leaving the fourteen values
     * 2130837722 to 2130837735 unassigned.
     */
    public final static int ic_launcher = 2130837736;

    public final static int ic_menu_login = 2130837763;

    public final static int ic_menu_setting = 2130837768;

    /**
     * ic_player_seeker at 2130837770 and icon_password at 2130837791 bracket twenty unused values,
     * 2130837771 to 2130837790; ic_menu_setting (2130837768) and ic_player_seeker also skip
     * 2130837769.
     */
    public final static int ic_player_seeker = 2130837770;

    public final static int icon_password = 2130837791;

    public final static int icon_setting_edit = 2130837792;

    public final static int icon_sms = 2130837793;

    public final static int img_album = 2130837794;

    public final static int img_appwidget91_playmode_repeat_all = 2130837795;

    public final static int img_appwidget91_playmode_repeat_current = 2130837796;

    public final static int img_appwidget91_playmode_shuffle = 2130837797;

    public final static int img_button_down = 2130837798;

    public final static int img_button_market_download2_normal = 2130837799;

    public final static int img_cancel = 2130837800;

    public final static int img_failure = 2130837801;

    public final static int img_lockscreen_next_normal = 2130837802;

    public final static int img_lockscreen_next_pressed = 2130837803;

    public final static int img_lockscreen_pause_normal = 2130837804;

    public final static int img_lockscreen_play_normal = 2130837805;

    public final static int img_lockscreen_pre_normal = 2130837806;

    public final static int img_lockscreen_pre_pressed = 2130837807;

    public final static int img_right_direction = 2130837808;

    public final static int img_small_volume_landscape = 2130837809;

    public final static int img_sucess = 2130837810;

    public final static int income_record_down = 2130837811;

    public final static int income_record_up = 2130837812;

    public final static int indicator_code_lock_drag_direction_green_up_holo = 2130837816;

    public final static int indicator_code_lock_drag_direction_red_up_holo = 2130837817;

    public final static int input_edit = 2130837818;

    /**
     * item_bg_normal, item_bg_press and item_devider_line take 2130838249 to 2130838251 from the
     * second run, while their main-run neighbours input_edit (2130837818) and l_head_ic
     * (2130837819) stay consecutive across the interruption.
     */
    public final static int item_bg_normal = 2130838249;

    public final static int item_bg_press = 2130838250;

    public final static int item_devider_line = 2130838251;

    public final static int l_head_ic = 2130837819;

    public final static int l_psd_ic = 2130837820;

    public final static int layer_setting_bg = 2130837821;

    public final static int left_menu_icon = 2130837822;

    public final static int list_line = 2130837827;

    public final static int listchild_divider = 2130837828;

    public final static int listview_item_bg = 2130837829;

    public final static int loading_bg = 2130837830;

    public final static int loan_help_active = 2130837831;

    public final static int loan_item_bg = 2130837832;

    public final static int loan_point = 2130837833;

    public final static int login_bg = 2130837834;

    public final static int login_btn_nor = 2130837835;

    public final static int login_btn_sel = 2130837836;

    public final static int login_divider_img = 2130837837;

    public final static int login_icon_mail = 2130837838;

    public final static int login_icon_phone = 2130837839;

    public final static int login_icon_psd = 2130837840;

    public final static int login_input_b = 2130837841;

    public final static int login_input_big_bg = 2130837842;

    public final static int login_input_u = 2130837843;

    public final static int login_logo = 2130837844;

    public final static int login_name_icon = 2130837845;

    public final static int login_password_bg = 2130837846;

    public final static int login_username_bg = 2130837847;

    public final static int logo = 2130837848;

    public final static int logo_bluetooth = 2130837849;

    public final static int logo_douban = 2130837850;

    public final static int logo_dropbox = 2130837851;

    public final static int logo_email = 2130837852;

    public final static int logo_evernote = 2130837853;

    public final static int logo_facebook = 2130837854;

    public final static int logo_facebookmessenger = 2130837855;

    public final static int logo_flickr = 2130837856;

    public final static int logo_foursquare = 2130837857;

    public final static int logo_googleplus = 2130837858;

    public final static int logo_instagram = 2130837859;

    public final static int logo_instapaper = 2130837860;

    public final static int logo_kaixin = 2130837861;

    public final static int logo_kakaostory = 2130837862;

    public final static int logo_kakaotalk = 2130837863;

    public final static int logo_line = 2130837864;

    public final static int logo_linkedin = 2130837865;

    public final static int logo_mingdao = 2130837866;

    public final static int logo_neteasemicroblog = 2130837867;

    public final static int logo_pinterest = 2130837868;

    public final static int logo_pocket = 2130837869;

    public final static int logo_qq = 2130837870;

    public final static int logo_qzone = 2130837871;

    public final static int logo_renren = 2130837872;

    public final static int logo_shortmessage = 2130837873;

    public final static int logo_sina = 2130837874;

    public final static int logo_sina_login = 2130837875;

    public final static int logo_sinaweibo = 2130837876;

    public final static int logo_sohumicroblog = 2130837877;

    public final static int logo_sohusuishenkan = 2130837878;

    public final static int logo_tencentweibo = 2130837879;

    public final static int logo_tumblr = 2130837880;

    public final static int logo_twitter = 2130837881;

    public final static int logo_vkontakte = 2130837882;

    public final static int logo_wechat = 2130837883;

    public final static int logo_wechat_login = 2130837884;

    public final static int logo_wechatfavorite = 2130837885;

    public final static int logo_wechatmoments = 2130837886;

    public final static int logo_whatsapp = 2130837887;

    public final static int logo_yixin = 2130837888;

    public final static int logo_yixinmoments = 2130837889;

    public final static int logo_youdao = 2130837890;

    public final static int main_back = 2130837891;

    public final static int menu_1 = 2130837892;

    public final static int menu_2 = 2130837893;

    public final static int menu_3 = 2130837894;

    public final static int menu_4 = 2130837895;

    public final static int menu_center = 2130837896;

    public final static int menu_select_normal = 2130838252;

    public final static int menu_select_press = 2130838253;

    public final static int menu_top = 2130837897;

    /**
     * The thirteen metro_ fields take consecutive second-run values 2130838254 to 2130838266, one
     * after menu_select_press (2130838253).
     */
    public final static int metro_button_blue_normal = 2130838254;

    public final static int metro_button_blue_pressed = 2130838255;

    public final static int metro_button_get_validate_enable = 2130838256;

    public final static int metro_button_get_validate_normal = 2130838257;

    public final static int metro_button_get_validate_pressed = 2130838258;

    public final static int metro_button_orange_normal = 2130838259;

    public final static int metro_button_orange_pressed = 2130838260;

    public final static int metro_capital_button_gray_normal = 2130838261;

    public final static int metro_capital_button_gray_pressed = 2130838262;

    public final static int metro_capital_button_orange_normal = 2130838263;

    public final static int metro_capital_button_orange_pressed = 2130838264;

    public final static int metro_capital_item_gray_normal = 2130838265;

    public final static int metro_capital_item_gray_pressed = 2130838266;

    /**
     * middle_line, 2130837898, is one above menu_top (2130837897): main-run values continue across
     * the thirteen metro_ fields as if they were absent.
     */
    public final static int middle_line = 2130837898;

    public final static int more_item_normal = 2130838267;

    public final static int more_item_pressed = 2130838268;

    public final static int music = 2130837899;

    public final static int music5 = 2130837900;

    public final static int music_add_all = 2130837901;

    public final static int music_all_down = 2130837902;

    public final static int music_all_play = 2130837903;

    public final static int music_back_selector = 2130837904;

    public final static int music_bg_bar = 2130837905;

    public final static int music_circle_song_listened = 2130837906;

    public final static int music_click = 2130837907;

    public final static int music_downed = 2130837908;

    public final static int music_home_relativelayout_selector = 2130837909;

    public final static int music_layer_list_progrssbar_play_bottom = 2130837910;

    public final static int music_layer_list_thumb_playing_default = 2130837911;

    public final static int music_layer_list_thumb_playing_press = 2130837912;

    public final static int music_next_selector = 2130837913;

    public final static int music_play_anim = 2130837914;

    public final static int music_play_down = 2130837915;

    public final static int music_play_menu = 2130837916;

    public final static int music_play_next = 2130837917;

    public final static int music_play_pre = 2130837918;

    public final static int music_selector_progress_bar_playing = 2130837919;

    public final static int music_shape_noral = 2130837920;

    public final static int music_shape_press = 2130837921;

    public final static int music_thumb_bar = 2130837922;

    public final static int music_voice_seekbar_progress = 2130837923;

    public final static int music_voice_seekbar_thumb = 2130837924;

    public final static int my_zjr_bottom_bg_yello = 2130837925;

    public final static int mycsd_bg = 2130837926;

    public final static int name_confirm_top_img = 2130837927;

    public final static int notification_progressbar_img = 2130837928;

    public final static int page_indicator_focused = 2130837929;

    public final static int page_indicator_unfocused = 2130837930;

    public final static int page_start_forth = 2130837931;

    public final static int page_start_one = 2130837932;

    public final static int page_start_three = 2130837933;

    public final static int page_start_two = 2130837934;

    /**
     * page_start_two_ ends at 2130837935 and pay_checkbox_bg is 2130837937, so 2130837936 has no
     * field.
     */
    public final static int page_start_two_ = 2130837935;

    public final static int pay_checkbox_bg = 2130837937;

    public final static int pay_psd_point = 2130837938;

    public final static int pay_remain_n = 2130837939;

    public final static int pay_remain_s = 2130837940;

    public final static int player_progress_bg = 2130837941;

    public final static int player_progresslayout_bg = 2130837942;

    /**
     * popup_window_bg (2130838269) and popup_window_bg_style (2130837958) are adjacent in the file
     * yet 311 apart, because one belongs to the second run and the other to the main run.
     */
    public final static int popup_window_bg = 2130838269;

    /**
     * 2130837958 is sixteen above player_progresslayout_bg's 2130837942, so the fifteen values
     * 2130837943 to 2130837957 have no field.
     */
    public final static int popup_window_bg_style = 2130837958;

    public final static int popup_window_divideline = 2130838270;

    public final static int popup_window_textview = 2130837959;

    public final static int product_bao = 2130837960;

    public final static int product_item_bg = 2130837961;

    public final static int progressbar_countdown_1 = 2130838271;

    public final static int progressbar_countdown_2 = 2130838272;

    public final static int ready_bg = 2130837962;

    public final static int record_default = 2130837963;

    public final static int reg_success_black_normal = 2130838273;

    public final static int reg_success_black_pressed = 2130838274;

    public final static int segment_group_bg = 2130837964;

    public final static int segment_radio_left = 2130837965;

    public final static int segment_radio_left_pressed = 2130837966;

    public final static int segment_radio_middle = 2130837967;

    public final static int segment_radio_right = 2130837968;

    public final static int segment_radio_right_pressed = 2130837969;

    public final static int selector_add_photo = 2130837970;

    public final static int selector_book_font_add = 2130837971;

    public final static int selector_book_font_add_night = 2130837972;

    public final static int selector_book_font_favorite = 2130837973;

    public final static int selector_book_font_list = 2130837974;

    public final static int selector_book_font_list_night = 2130837975;

    public final static int selector_book_font_mode = 2130837976;

    public final static int selector_book_font_mode_night = 2130837977;

    public final static int selector_book_font_sub = 2130837978;

    public final static int selector_book_font_sub_night = 2130837979;

    public final static int selector_book_item = 2130837980;

    public final static int selector_check_btn = 2130837981;

    public final static int selector_for_click_first_item = 2130837982;

    public final static int selector_for_click_item = 2130837983;

    public final static int selector_for_click_last_item = 2130837984;

    public final static int selector_for_click_list_item = 2130837985;

    public final static int selector_for_list_item = 2130837986;

    public final static int selector_for_right_more_img = 2130837987;

    public final static int selector_head_back_btn = 2130837988;

    /**
     * selector_login_btn, 2130837991, skips 2130837989 and 2130837990 after
     * selector_head_back_btn's 2130837988; selector_white_item below likewise skips 2130837994.
     */
    public final static int selector_login_btn = 2130837991;

    public final static int selector_setting_list_item = 2130837992;

    public final static int selector_topbar_bak = 2130837993;

    public final static int selector_white_item = 2130837995;

    public final static int set_img = 2130837996;

    public final static int setting_bg = 2130837997;

    public final static int shap_btn_in = 2130837998;

    public final static int shap_btn_out = 2130837999;

    public final static int shap_for_prod_btn = 2130838000;

    public final static int shap_for_prod_new_peer_btn = 2130838001;

    public final static int shap_for_qrcode_outer = 2130838002;

    public final static int shap_for_toast = 2130838003;

    public final static int shap_pay_psd_bg = 2130838004;

    public final static int shap_writebg_withcorners = 2130838005;

    public final static int shape_feededit_bg = 2130838006;

    public final static int shape_for_acc_level = 2130838007;

    public final static int shape_for_finc_reback_detail = 2130838008;

    public final static int shape_for_gallery_item = 2130838009;

    public final static int shape_jump_bg = 2130838010;

    /**
     * shape_oval_bg, 2130838015, leaves 2130838011 to 2130838014 unassigned after shape_jump_bg
     * (2130838010); shape_version_bg at 2130838023 skips 2130838021 and 2130838022 the same way.
     */
    public final static int shape_oval_bg = 2130838015;

    public final static int shape_oval_version = 2130838016;

    public final static int shape_progress_horizontal = 2130838017;

    public final static int shape_progress_indeterminate_horizontal = 2130838018;

    public final static int shape_progressbar = 2130838019;

    public final static int shape_rect_border = 2130838020;

    public final static int shape_version_bg = 2130838023;

    /**
     * From share_img_qqfriend (2130838024) down to tab_right_selector (2130838171), 148 fields
     * hold consecutive values with no gap and no second-run field between them.
     */
    public final static int share_img_qqfriend = 2130838024;

    public final static int share_imgwei_friend = 2130838025;

    public final static int share_qzone = 2130838026;

    public final static int share_sina = 2130838027;

    public final static int share_sms = 2130838028;

    public final static int share_vp_back = 2130838029;

    public final static int share_weixin = 2130838030;

    public final static int sign_in_btn_bg = 2130838031;

    public final static int sign_in_btn_bg_press = 2130838032;

    public final static int sign_list_head_bg = 2130838033;

    public final static int skyblue_actionbar_back_btn = 2130838034;

    public final static int skyblue_actionbar_ok_btn = 2130838035;

    public final static int skyblue_editpage_bg = 2130838036;

    public final static int skyblue_editpage_close = 2130838037;

    public final static int skyblue_editpage_divider = 2130838038;

    public final static int skyblue_editpage_image_bg = 2130838039;

    public final static int skyblue_editpage_image_remove = 2130838040;

    public final static int skyblue_logo_bluetooth = 2130838041;

    public final static int skyblue_logo_bluetooth_checked = 2130838042;

    public final static int skyblue_logo_douban = 2130838043;

    public final static int skyblue_logo_douban_checked = 2130838044;

    public final static int skyblue_logo_dropbox = 2130838045;

    public final static int skyblue_logo_dropbox_checked = 2130838046;

    public final static int skyblue_logo_email = 2130838047;

    public final static int skyblue_logo_email_checked = 2130838048;

    public final static int skyblue_logo_evernote = 2130838049;

    public final static int skyblue_logo_evernote_checked = 2130838050;

    public final static int skyblue_logo_facebook = 2130838051;

    public final static int skyblue_logo_facebook_checked = 2130838052;

    public final static int skyblue_logo_facebookmessenger = 2130838053;

    public final static int skyblue_logo_facebookmessenger_checked = 2130838054;

    public final static int skyblue_logo_flickr = 2130838055;

    public final static int skyblue_logo_flickr_checked = 2130838056;

    public final static int skyblue_logo_foursquare = 2130838057;

    public final static int skyblue_logo_foursquare_checked = 2130838058;

    public final static int skyblue_logo_googleplus = 2130838059;

    public final static int skyblue_logo_googleplus_checked = 2130838060;

    public final static int skyblue_logo_instagram = 2130838061;

    public final static int skyblue_logo_instagram_checked = 2130838062;

    public final static int skyblue_logo_instapaper = 2130838063;

    public final static int skyblue_logo_instapaper_checked = 2130838064;

    public final static int skyblue_logo_kaixin = 2130838065;

    public final static int skyblue_logo_kaixin_checked = 2130838066;

    public final static int skyblue_logo_kakaostory = 2130838067;

    public final static int skyblue_logo_kakaostory_checked = 2130838068;

    public final static int skyblue_logo_kakaotalk = 2130838069;

    public final static int skyblue_logo_kakaotalk_checked = 2130838070;

    public final static int skyblue_logo_line = 2130838071;

    public final static int skyblue_logo_line_checked = 2130838072;

    public final static int skyblue_logo_linkedin = 2130838073;

    public final static int skyblue_logo_linkedin_checked = 2130838074;

    public final static int skyblue_logo_mingdao = 2130838075;

    public final static int skyblue_logo_mingdao_checked = 2130838076;

    public final static int skyblue_logo_neteasemicroblog = 2130838077;

    public final static int skyblue_logo_neteasemicroblog_checked = 2130838078;

    public final static int skyblue_logo_pinterest = 2130838079;

    public final static int skyblue_logo_pinterest_checked = 2130838080;

    public final static int skyblue_logo_pocket = 2130838081;

    public final static int skyblue_logo_pocket_checked = 2130838082;

    public final static int skyblue_logo_qq = 2130838083;

    public final static int skyblue_logo_qq_checked = 2130838084;

    public final static int skyblue_logo_qzone = 2130838085;

    public final static int skyblue_logo_qzone_checked = 2130838086;

    public final static int skyblue_logo_renren = 2130838087;

    public final static int skyblue_logo_renren_checked = 2130838088;

    public final static int skyblue_logo_shortmessage = 2130838089;

    public final static int skyblue_logo_shortmessage_checked = 2130838090;

    public final static int skyblue_logo_sinaweibo = 2130838091;

    public final static int skyblue_logo_sinaweibo_checked = 2130838092;

    public final static int skyblue_logo_sohumicroblog = 2130838093;

    public final static int skyblue_logo_sohumicroblog_checked = 2130838094;

    public final static int skyblue_logo_sohusuishenkan = 2130838095;

    public final static int skyblue_logo_sohusuishenkan_checked = 2130838096;

    public final static int skyblue_logo_tencentweibo = 2130838097;

    public final static int skyblue_logo_tencentweibo_checked = 2130838098;

    public final static int skyblue_logo_tumblr = 2130838099;

    public final static int skyblue_logo_tumblr_checked = 2130838100;

    public final static int skyblue_logo_twitter = 2130838101;

    public final static int skyblue_logo_twitter_checked = 2130838102;

    public final static int skyblue_logo_vkontakte = 2130838103;

    public final static int skyblue_logo_vkontakte_checked = 2130838104;

    public final static int skyblue_logo_wechat = 2130838105;

    public final static int skyblue_logo_wechat_checked = 2130838106;

    public final static int skyblue_logo_wechatfavorite = 2130838107;

    public final static int skyblue_logo_wechatfavorite_checked = 2130838108;

    public final static int skyblue_logo_wechatmoments = 2130838109;

    public final static int skyblue_logo_wechatmoments_checked = 2130838110;

    public final static int skyblue_logo_whatsapp = 2130838111;

    public final static int skyblue_logo_whatsapp_checked = 2130838112;

    public final static int skyblue_logo_yixin = 2130838113;

    public final static int skyblue_logo_yixin_checked = 2130838114;

    public final static int skyblue_logo_yixinmoments = 2130838115;

    public final static int skyblue_logo_yixinmoments_checked = 2130838116;

    public final static int skyblue_logo_youdao = 2130838117;

    public final static int skyblue_logo_youdao_checked = 2130838118;

    public final static int skyblue_platform_checked = 2130838119;

    public final static int skyblue_platform_checked_disabled = 2130838120;

    public final static int skyblue_platform_list_item = 2130838121;

    public final static int skyblue_platform_list_item_selected = 2130838122;

    public final static int skyblue_platform_list_selector = 2130838123;

    public final static int slt_as_ios7_cancel_bt = 2130838124;

    public final static int slt_as_ios7_other_bt_bottom = 2130838125;

    public final static int slt_as_ios7_other_bt_middle = 2130838126;

    public final static int slt_as_ios7_other_bt_single = 2130838127;

    public final static int slt_as_ios7_other_bt_top = 2130838128;

    public final static int smart_direct_catalog = 2130838129;

    public final static int sms_btn_enable = 2130838130;

    public final static int smssdk_btn_disenable = 2130838131;

    public final static int smssdk_clear_search = 2130838132;

    public final static int smssdk_input_bg_focus = 2130838133;

    public final static int smssdk_input_bg_normal = 2130838134;

    public final static int smssdk_input_bg_special_focus = 2130838135;

    public final static int smssdk_input_bg_special_normal = 2130838136;

    public final static int ssdk_auth_title_back = 2130838137;

    public final static int ssdk_back_arr = 2130838138;

    public final static int ssdk_logo = 2130838139;

    public final static int ssdk_oks_ptr_ptr = 2130838140;

    public final static int ssdk_oks_shake_to_share_back = 2130838141;

    public final static int ssdk_oks_yaoyiyao = 2130838142;

    public final static int ssdk_title_div = 2130838143;

    public final static int step_focus = 2130838144;

    public final static int step_nofocus = 2130838145;

    /**
     * t0 to t9 hold consecutive values 2130838146 to 2130838155, so t9 minus t0 is 9; that spacing
     * comes only from the literals and nothing here checks it.
     */
    public final static int t0 = 2130838146;

    public final static int t1 = 2130838147;

    public final static int t2 = 2130838148;

    public final static int t3 = 2130838149;

    public final static int t4 = 2130838150;

    public final static int t5 = 2130838151;

    public final static int t6 = 2130838152;

    public final static int t7 = 2130838153;

    public final static int t8 = 2130838154;

    public final static int t9 = 2130838155;

    public final static int tab = 2130838156;

    /**
     * tab0 to tab4 continue straight on from tab (2130838156) with 2130838157 to 2130838161.
     */
    public final static int tab0 = 2130838157;

    public final static int tab1 = 2130838158;

    public final static int tab2 = 2130838159;

    public final static int tab3 = 2130838160;

    public final static int tab4 = 2130838161;

    public final static int tab_bar_bg = 2130838162;

    public final static int tab_center_normal = 2130838163;

    public final static int tab_center_selected = 2130838164;

    public final static int tab_center_selector = 2130838165;

    public final static int tab_left_normal = 2130838166;

    public final static int tab_left_selected = 2130838167;

    public final static int tab_left_selector = 2130838168;

    public final static int tab_right_normal = 2130838169;

    public final static int tab_right_selected = 2130838170;

    public final static int tab_right_selector = 2130838171;

    /**
     * tab_select takes 2130838275 from the second run, while tab_right_selector (2130838171)
     * before it and tabbar_bg (2130838172) after it remain consecutive main-run values.
     */
    public final static int tab_select = 2130838275;

    public final static int tabbar_bg = 2130838172;

    public final static int tabbg = 2130838173;

    public final static int tabhome = 2130838174;

    public final static int tb_munion_icon = 2130838175;

    public final static int tb_munion_item_selector = 2130838176;

    public final static int thumb_dn = 2130838177;

    public final static int thumb_up = 2130838178;

    public final static int title_back = 2130838179;

    public final static int title_shadow = 2130838180;

    public final static int top_bar_logo = 2130838181;

    public final static int top_tab_home = 2130838182;

    public final static int topbar_back = 2130838183;

    public final static int topbar_back_image = 2130838184;

    public final static int topbar_back_image_h = 2130838185;

    public final static int topbar_bg = 2130838186;

    public final static int topbar_collection = 2130838187;

    public final static int topbar_down = 2130838188;

    public final static int topbar_share = 2130838189;

    public final static int trans_white_half = 2130838190;

    /**
     * translucent_background (2130838276) and transparent (2130838277) close the second run;
     * 2130838277 is the largest value in the class, 16645370 below Integer.MAX_VALUE.
     */
    public final static int translucent_background = 2130838276;

    public final static int transparent = 2130838277;

    /**
     * From umeng_common_gradient_green at 2130838191 to the end of the field list, 45 fields take
     * consecutive values up to 2130838235 with no interruption.
     */
    public final static int umeng_common_gradient_green = 2130838191;

    public final static int umeng_common_gradient_orange = 2130838192;

    public final static int umeng_common_gradient_red = 2130838193;

    public final static int umeng_update_btn_check_off_focused_holo_light = 2130838194;

    public final static int umeng_update_btn_check_off_holo_light = 2130838195;

    public final static int umeng_update_btn_check_off_pressed_holo_light = 2130838196;

    public final static int umeng_update_btn_check_on_focused_holo_light = 2130838197;

    public final static int umeng_update_btn_check_on_holo_light = 2130838198;

    public final static int umeng_update_btn_check_on_pressed_holo_light = 2130838199;

    public final static int umeng_update_button_cancel_bg_focused = 2130838200;

    public final static int umeng_update_button_cancel_bg_normal = 2130838201;

    public final static int umeng_update_button_cancel_bg_selector = 2130838202;

    public final static int umeng_update_button_cancel_bg_tap = 2130838203;

    public final static int umeng_update_button_check_selector = 2130838204;

    public final static int umeng_update_button_close_bg_selector = 2130838205;

    public final static int umeng_update_button_ok_bg_focused = 2130838206;

    public final static int umeng_update_button_ok_bg_normal = 2130838207;

    public final static int umeng_update_button_ok_bg_selector = 2130838208;

    public final static int umeng_update_button_ok_bg_tap = 2130838209;

    public final static int umeng_update_close_bg_normal = 2130838210;

    public final static int umeng_update_close_bg_tap = 2130838211;

    public final static int umeng_update_dialog_bg = 2130838212;

    public final static int umeng_update_title_bg = 2130838213;

    public final static int umeng_update_wifi_disable = 2130838214;

    public final static int user_info_img = 2130838215;

    public final static int user_info_pay_click = 2130838216;

    public final static int voice_seekbar_bg = 2130838217;

    public final static int voice_seekbar_one = 2130838218;

    public final static int voice_thumb_normal = 2130838219;

    public final static int voice_thumb_press = 2130838220;

    public final static int volume_max_icon = 2130838221;

    public final static int volume_min_icon = 2130838222;

    public final static int weixinzhifu = 2130838223;

    public final static int wenhao = 2130838224;

    public final static int wenhao_red = 2130838225;

    public final static int wenhao_white = 2130838226;

    public final static int work_plan_mark = 2130838227;

    public final static int wudong1 = 2130838228;

    public final static int wudong2 = 2130838229;

    public final static int wudong3 = 2130838230;

    public final static int wudong4 = 2130838231;

    public final static int wudong5 = 2130838232;

    public final static int yzm_ic = 2130838233;

    public final static int zhifubao = 2130838234;

    /**
     * zhifubaozhifu's 2130838235 is the largest main-run value, and the second run begins exactly
     * one higher at app_bg. With 605 main-run fields spread over the 732 values from 2130837504 to
     * 2130838235, 127 values in that span have no field.
     */
    public final static int zhifubaozhifu = 2130838235;

    static {
        // Runs once, when the class is first initialized, assigning each of the fourteen blank
        // finals exactly once in declaration order. It only stores literals, so it cannot throw or
        // call into other classes; until it completes, any other thread that reads one of these
        // fields waits for initialization to finish.
        afc_file_audio = 2130837561;
        afc_file_compressed = 2130837562;
        afc_file_image = 2130837564;
        afc_file_plain_text = 2130837565;
        afc_file_video = 2130837566;
        afc_folder = 2130837567;
        afc_folder_locked = 2130837569;
        // afc_item_file and afc_item_folder get 2130837580 and 2130837581, filling the slot after
        // afc_ic_menu_sort_by_size_desc (2130837579) and before the inline
        // afc_selector_button_create_folder (2130837582).
        afc_item_file = 2130837580;
        afc_item_folder = 2130837581;
        afc_selector_button_folders_view_grid = 2130837583;
        afc_selector_button_folders_view_list = 2130837584;
        // The block's last three assignments give 2130837588 to 2130837590; changing one of these
        // numbers changes what every caller reads at run time without recompiling those callers,
        // since none of them holds an inlined copy.
        afc_selector_button_ok_saveas = 2130837588;
        afc_selector_button_sort_as = 2130837589;
        afc_selector_button_sort_de = 2130837590;
    }
}
