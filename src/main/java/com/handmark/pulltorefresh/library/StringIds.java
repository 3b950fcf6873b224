/*
 * Holds a flat table of named int constants, one per string key, with no methods: callers read the
 * fields directly. Most fields get their value in the declaration, so they are compile-time
 * constants and the compiler copies those numbers into every class that reads them. Six
 * pull_to_refresh label fields are instead blank finals that the static initializer at the end
 * fills in. Reading one of those six is an ordinary static field read, which first runs class
 * initialization. The values mostly rise by one per field in name order within two separate
 * blocks, with a few breaks noted below.
 */
package com.handmark.pulltorefresh.library;

/**
 * Declared final so no subclass can be made. Every member is static, so code reads the table
 * without an instance.
 */
public final class StringIds {
	//UMENG start
	public static final int NotUpdate=2131558400;
	public static final int NotWifi=2131558401;
    public static final int UMAppUpdate=2131558402;
    public static final int UMBreak_Network=2131558403;
    public static final int UMDialog_InstallAPK=2131558404;
    public static final int UMGprsCondition=2131558405;
    public static final int UMIgnore=2131558406;
    public static final int UMNewVersion=2131558407;
    public static final int UMNotNow=2131558408;
    public static final int UMNotUpdate=2131558409;
    public static final int UMNotWifi=2131558410;
    public static final int UMTargetSize=2131558411;
    public static final int UMToast_IsUpdating=2131558412;
    public static final int UMUpdateContent=2131558413;
    public static final int UMUpdateNow=2131558414;
    public static final int UMUpdateSize=2131558415;
    public static final int UMUpdateTitle=2131558416;
    public static final int UMovertime=2131558417;
  //UMENG end
	//信息文件中stringId
    public static final int agree_protocol=2131558484;
    public static final int all_add=2131558485;
    public static final int all_downlad=2131558486;
    public static final int all_play=2131558487;
    public static final int alubum=2131558488;
    public static final int app_name=2131558489;
    public static final int app_protocol=2131558490;
    public static final int app_tip=2131558491;
    public static final int arters=2131558492;
    public static final int auth_cancel=2131558493;
    public static final int auth_complete=2131558494;
    public static final int auth_error=2131558495;
    public static final int back_card=2131558496;
    public static final int baidutieba=2131558497;
    public static final int baidutieba_client_inavailable=2131558498;
    public static final int bluetooth=2131558499;

    /**
     * The run continues across the blank lines with no break: bluetooth holds 2131558499 and
     * book_clear holds 2131558500.
     */
    public static final int book_clear=2131558500;
    public static final int book_mark=2131558501;


    /**
     * cancel and cancle are separate fields holding 2131558502 and 2131558503, so reading one
     * never yields the other's value.
     */
    public static final int cancel=2131558502;
    public static final int cancle=2131558503;
    public static final int check_update_start=2131558504;
    public static final int collection_counsel=2131558505;
    public static final int collection_counsel_welcome=2131558506;
    public static final int collection_failed=2131558507;
    public static final int collection_success=2131558508;
    public static final int commend_songs=2131558509;
    public static final int commit=2131558510;
    public static final int commit_success=2131558511;
    public static final int confirm=2131558512;
    public static final int confirm_buy=2131558513;
    public static final int confirm_order=2131558514;
    public static final int counsel_name=2131558515;

    public static final int delete_message=2131558516;
    public static final int dialog_loading=2131558517;
    public static final int discription=2131558518;
    public static final int djyd=2131558519;
    public static final int douban=2131558520;
    public static final int dropbox=2131558521;


    public static final int email=2131558522;
    public static final int email_box=2131558523;
    /**
     * evernote holds 2131558525 while email_box holds 2131558523, so 2131558524 belongs to no
     * field here. An identifier therefore can't be reached by adding a fixed offset to a
     * neighbour's value.
     */
    public static final int evernote=2131558525;


    public static final int exit_login=2131558526;


    public static final int facebook=2131558527;
    public static final int facebookmessenger=2131558528;
    public static final int finish=2131558529;

    public static final int flickr=2131558530;
    public static final int forget_failed=2131558531;
    public static final int forget_password_no_cry=2131558532;
    public static final int forget_success=2131558533;

    public static final int foursquare=2131558534;
    public static final int getting_prepayid=2131558535;
    public static final int google_plus_client_inavailable=2131558536;
    public static final int googleplus=2131558537;


    /**
     * In the same way, 2131558538 is skipped: googleplus holds 2131558537 and instagram holds
     * 2131558539.
     */
    public static final int instagram=2131558539;
    public static final int instagram_client_inavailable=2131558540;
    public static final int instapager_email_or_password_incorrect=2131558541;
    public static final int instapaper=2131558542;
    public static final int instapaper_email=2131558543;
    public static final int instapaper_login=2131558544;
    public static final int instapaper_logining=2131558545;
    public static final int instapaper_pwd=2131558546;
    public static final int jiage=2131558547;
    public static final int jine=2131558548;
    public static final int jump=2131558549;
    public static final int kaixin=2131558550;
    public static final int kakaostory=2131558551;
    public static final int kakaostory_client_inavailable=2131558552;
    public static final int kakaotalk=2131558553;
    public static final int kakaotalk_client_inavailable=2131558554;
    public static final int lable_address=2131558555;
    public static final int lable_email=2131558556;
    public static final int lable_phone=2131558557;
    public static final int lable_real_name=2131558558;
    public static final int lable_sex=2131558559;
    public static final int line=2131558560;
    public static final int line_client_inavailable=2131558561;
    public static final int linkedin=2131558562;
    public static final int list_friends=2131558563;
    public static final int login=2131558564;

    /**
     * login holds 2131558564 and login_failed holds 2131558565, so the blank line between them
     * marks no break in the numbers.
     */
    public static final int login_failed=2131558565;
    public static final int login_hint=2131558566;
    public static final int login_psd=2131558567;
    public static final int login_success=2131558568;
    public static final int login_username=2131558569;
    public static final int logout=2131558570;
    public static final int man=2131558571;
    public static final int mingdao=2131558572;
    public static final int mingdao_share_content=2131558573;
    public static final int multi_share=2131558574;
    public static final int name=2131558575;
    public static final int name_error=2131558576;
    public static final int name_password_error=2131558577;

    public static final int name_password_result_error=2131558578;
    public static final int neteasemicroblog=2131558579;
    public static final int new_password=2131558580;

    public static final int new_repassword=2131558581;
    public static final int no_account_to_login=2131558582;
    public static final int no_nex_music=2131558583;
    public static final int no_pre_music=2131558584;
    public static final int overtime=2131558585;

    public static final int password=2131558586;

    public static final int password_error=2131558587;
    public static final int pay_item=2131558588;


    public static final int pay_result_callback_msg=2131558589;
    public static final int pay_result_tip=2131558590;
    public static final int phone=2131558591;
    public static final int phone_or_email=2131558592;


    public static final int pinterest=2131558593;
    public static final int pinterest_client_inavailable=2131558594;
    public static final int please_choose_pay_chance=2131558595;

    public static final int pocket=2131558596;
    /**
     * pull_to_refresh ends this declared run at 2131558597. The six blank finals below take
     * 2131558598 to 2131558603 from the static block, and qq resumes the sequence at 2131558604.
     */
    public static final int pull_to_refresh=2131558597;

    /**
     * This blank final has no initializer, so the static block must assign it exactly once or
     * compilation fails. It is not a compile-time constant, so it can't be used as a switch case
     * label, and each read fetches it from this class at run time.
     */
    public static final int pull_to_refresh_from_bottom_pull_label;
    public static final int  pull_to_refresh_from_bottom_refreshing_label;
    public static final int pull_to_refresh_from_bottom_release_label;
    public static final int pull_to_refresh_pull_label;
    public static final int pull_to_refresh_refreshing_label;
    public static final int pull_to_refresh_release_label;

    /**
     * 2131558604 follows the last static-block value, 2131558603, so the declared and
     * static-assigned fields together form one unbroken run.
     */
    public static final int qq=2131558604;

    public static final int qq_client_inavailable=2131558605;


    public static final int qzone=2131558606;
    /**
     * refreshing (2131558607) and release_to_refresh (2131558625, below) are separate fields from
     * the pull_to_refresh label constants, with their own values.
     */
    public static final int refreshing=2131558607;

    public static final int reg_account=2131558608;
    public static final int reg_finc_account=2131558609;

    public static final int reg_identitycard=2131558610;

    public static final int reg_mail=2131558611;
    public static final int reg_notnull=2131558612;

    public static final int reg_phone=2131558613;
    public static final int reg_phone_s=2131558614;

    public static final int reg_psd=2131558615;
    public static final int reg_smscode=2131558616;

    public static final int reg_username=2131558617;
    public static final int reg_zipcode=2131558618;

    public static final int regit=2131558619;
    public static final int regit_failed=2131558620;
    public static final int regit_login=2131558621;
    public static final int regit_name=2131558622;

    public static final int regit_prompt=2131558623;
    public static final int regit_success=2131558624;

    public static final int release_to_refresh=2131558625;
    public static final int renren=2131558626;

    public static final int request_failed=2131558627;
    public static final int request_sms_code=2131558628;

    public static final int reset=2131558629;
    public static final int resetpwd_failed=2131558630;
    public static final int resetpwd_success=2131558631;

    /**
     * The run goes on unbroken through the reg, regit, release, request and reset groups:
     * resetpwd_success holds 2131558631 and select_a_friend holds 2131558632.
     */
    public static final int select_a_friend=2131558632;
    public static final int select_one_plat_at_least=2131558633;

    public static final int setting_about=2131558634;
    public static final int setting_clean=2131558635;
    public static final int setting_clearcache_success=2131558636;
    public static final int setting_collect=2131558637;

    public static final int setting_feddback=2131558638;
    public static final int setting_report_content_hine=2131558639;
    public static final int setting_report_error=2131558640;
    public static final int setting_report_maxcount=2131558641;

    public static final int setting_report_send=2131558642;
    public static final int setting_report_sucess=2131558643;
    public static final int setting_report_title_hine=2131558644;

    public static final int setting_update=2131558645;
    public static final int shake2share=2131558646;
    public static final int share=2131558647;
    public static final int share_canceled=2131558648;
    public static final int share_completed=2131558649;
    public static final int share_failed=2131558650;
    public static final int share_to=2131558651;
    public static final int share_to_baidutieba=2131558652;
    public static final int share_to_mingdao=2131558653;
    public static final int share_to_qq=2131558654;
    public static final int share_to_qzone=2131558655;
    public static final int share_to_qzone_default=2131558656;
    public static final int sharing=2131558657;
    public static final int shortmessage=2131558658;
    public static final int show=2131558659;
    /**
     * signMain_title_height holds 2131558717, the largest value in the class, yet it sits among
     * names starting with s rather than in value order.
     */
    public static final int signMain_title_height=2131558717;

    /**
     * sinaweibo holds 2131558660, one above show (2131558659), so the sequence skips over the
     * out-of-order field just above.
     */
    public static final int sinaweibo=2131558660;
    public static final int sms_code=2131558661;
    public static final int sms_error=2131558662;

    public static final int sms_error2=2131558663;
    public static final int sohumicroblog=2131558664;
    public static final int sohusuishenkan=2131558665;
    public static final int song=2131558666;
    public static final int tb_munion_tip_download_prefix=2131558667;
    public static final int tencentweibo=2131558668;
    public static final int this_song_need_pay=2131558669;
    public static final int three_merchant_login=2131558670;
    public static final int token_invalid=2131558671;
    public static final int total=2131558672;
    public static final int trade_psd=2131558673;
    /**
     * ts_default_blpt holds 2131558716, another value placed by name rather than by number. Its
     * neighbours tencentweibo through trade_psd and tumblr hold 2131558668 to 2131558674.
     */
    public static final int ts_default_blpt=2131558716;
    public static final int tumblr=2131558674;
    public static final int twitter=2131558675;
    /**
     * The fourteen umeng_common fields, 2131558676 to 2131558689, are distinct from the
     * UM-prefixed fields of the first block, even where the names look alike.
     */
    public static final int umeng_common_action_cancel=2131558676;
    public static final int umeng_common_action_continue=2131558677;
    public static final int umeng_common_action_info_exist=2131558678;
    public static final int umeng_common_action_pause=2131558679;
    public static final int umeng_common_download_failed=2131558680;
    public static final int umeng_common_download_finish=2131558681;
    public static final int umeng_common_download_notification_prefix=2131558682;
    public static final int umeng_common_info_interrupt=2131558683;
    public static final int umeng_common_network_break_alert=2131558684;
    public static final int umeng_common_patch_finish=2131558685;
    public static final int umeng_common_pause_notification_prefix=2131558686;
    public static final int umeng_common_silent_download_finish=2131558687;
    public static final int umeng_common_start_download_notification=2131558688;
    public static final int umeng_common_start_patch_notification=2131558689;
    /**
     * After the umeng_common group the run continues at 2131558690 and rises by one per field
     * through the rest of the list.
     */
    public static final int uncollection_failed=2131558690;
    public static final int uncollection_success=2131558691;
    public static final int update_title=2131558692;
    public static final int use_login_button=2131558693;
    public static final int user_list=2131558694;
    public static final int user_service_info=2131558695;
    public static final int user_serviece_info_conent=2131558696;
    public static final int user_setting=2131558697;
    public static final int vkontakte=2131558698;
    public static final int website=2131558699;
    public static final int wechat=2131558700;
    public static final int wechat_client_inavailable=2131558701;
    public static final int wechatfavorite=2131558702;
    public static final int wechatmoments=2131558703;
    public static final int  weibo_oauth_regiseter=2131558704;
    public static final int weibo_upload_content=2131558705;
    public static final int whatsapp=2131558706;
    public static final int whatsapp_client_inavailable=2131558707;
    public static final int woman=2131558708;
    public static final int wxdt=2131558709;
    public static final int wxfy=2131558710;
    public static final int wxjs=2131558711;
    public static final int yixin=2131558712;
    public static final int yixin_client_inavailable=2131558713;
    public static final int yixinmoments=2131558714;
    /**
     * youdao closes the declared list at 2131558715. The two out-of-order fields above take the
     * next two values, 2131558716 and 2131558717.
     */
    public static final int youdao=2131558715;

    static {
        // Runs once when the class is initialized, before any of these six fields can be read.
        // None of the assignments reads another field, so their order does not matter. For
        // example, pull_to_refresh_pull_label receives 2131558601, the fourth of the six.
        pull_to_refresh_from_bottom_pull_label=2131558598;
        pull_to_refresh_from_bottom_refreshing_label=2131558599;
        pull_to_refresh_from_bottom_release_label=2131558600;
        pull_to_refresh_pull_label=2131558601;
        pull_to_refresh_refreshing_label=2131558602;
        pull_to_refresh_release_label=2131558603;
    }
	
}
