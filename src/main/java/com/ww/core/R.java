package com.ww.core;

public final class R {
    public static final class anim {
        public static final int push_down_in = 2130968583;
        public static final int push_down_out = 2130968584;
        public static final int push_left_in = 2130968585;
        public static final int push_left_out = 2130968586;
        public static final int push_right_in = 2130968587;
        public static final int push_right_out = 2130968588;
        public static final int push_up_in = 2130968589;
        public static final int push_up_out = 2130968590;
    }
    public static final class attr {
        /**  指示点总个数 */
        public static final int count = 2130771968;
        /**  指示点间隔 */
        public static final int space = 2130771969;
        /**  指示点大小 */
        public static final int point_size = 2130771970;
        /**  选中点颜色 */
        public static final int point_seleted_color = 2130771971;
        /**  未选中点颜色 */
        public static final int point_normal_color = 2130771972;
        /**  点半径 */
        public static final int point_radius = 2130771973;
        /**  CirclePageIndicator的style */
        public static final int vpiCirclePageIndicatorStyle = 2130771974;
        /**  IconPageIndicator的style */
        public static final int vpiIconPageIndicatorStyle = 2130771975;
        /**  LinePageIndicator的style */
        public static final int vpiLinePageIndicatorStyle = 2130771976;
        /**  TitlePageIndicator的style */
        public static final int vpiTitlePageIndicatorStyle = 2130771977;
        /**  TabPageIndicator的style */
        public static final int vpiTabPageIndicatorStyle = 2130771978;
        /**  UnderlinePageIndicator的style */
        public static final int vpiUnderlinePageIndicatorStyle = 2130771979;
        /**  是否居中 */
        public static final int centered = 2130771980;
        /**  选择颜色 */
        public static final int selectedColor = 2130771981;
        /**  未选择颜色 */
        public static final int unselectedColor = 2130771982;
        /**  边框颜色 */
        public static final int border_color = 2130771983;
        /**  边框宽度 */
        public static final int border_width = 2130771984;
    }
    public static final class color {
        public static final int bg_title = 2131165184;
        public static final int bg = 2131165185;
        public static final int title_color = 2131165186;
        public static final int white = 2131165187;
        public static final int black = 2131165188;
        public static final int green = 2131165189;
        public static final int gray = 2131165190;
        public static final int low_gray = 2131165191;
        public static final int slide_bg = 2131165192;
        public static final int transparent = 2131165193;
        public static final int red = 2131165194;
        public static final int blue = 2131165195;
        public static final int point_normal_color = 2131165196;
        public static final int point_seleted_color = 2131165197;
        public static final int list_item = 2131165198;
        public static final int tab_selected = 2131165199;
        public static final int tab_unselected = 2131165200;
        public static final int tab_bar = 2131165201;
        public static final int translucent = 2131165202;
        public static final int dialog_title = 2131165203;
        public static final int dialog_line = 2131165204;
        public static final int dialog_txt = 2131165205;
        public static final int map_line = 2131165206;
        public static final int map_txt = 2131165207;
        public static final int net_fail = 2131165208;
        public static final int listradio_item = 2131165209;
        public static final int corner_border = 2131165210;
        public static final int corner_normal = 2131165211;
        public static final int corner_press = 2131165212;
        public static final int animtab_noselected = 2131165213;
        public static final int animtab_selected = 2131165214;
        public static final int press_more = 2131165215;
        public static final int sub_but_p = 2131165216;
        public static final int textColor = 2131165217;
        public static final int bgColor = 2131165218;
        public static final int border_line = 2131165219;
        public static final int left_bg = 2131165220;
        public static final int title_bg_color = 2131165221;
        public static final int title_txt_color = 2131165222;
        public static final int info_bg_color = 2131165223;
        public static final int info_txt_color = 2131165224;
        public static final int bg_color = 2131165225;
        public static final int line = 2131165226;
        public static final int desc_more = 2131165227;
    }
    public static final class dimen {
        /**  标题栏的高 */
        public static final int title_height = 2131230720;
        public static final int activity_horizontal_margin = 2131230721;
        public static final int activity_vertical_margin = 2131230722;
        /**  条目间隙 */
        public static final int view_small_padding = 2131230723;
        /**  条目间隙 */
        public static final int view_padding = 2131230724;
    }
    public static final class drawable {
        public static final int bantouming = 2130837841;
        public static final int barcolor = 2130837515;
        public static final int borwser_errorpage_error = 2130837528;
        public static final int button = 2130837539;
        public static final int button_delwords = 2130837541;
        public static final int chahao = 2130837547;
        public static final int checkbox = 2130837552;
        public static final int checkbox_checked = 2130837553;
        public static final int checkbox_unchecked = 2130837554;
        public static final int clear_nor = 2130837556;
        public static final int clear_press = 2130837557;
        public static final int dialog_bg = 2130837564;
        public static final int dialog_but = 2130837565;
        public static final int dialog_but_left = 2130837566;
        public static final int dialog_but_right = 2130837567;
        public static final int edit_bg = 2130837575;
        public static final int frame = 2130837581;
        public static final int help_close = 2130837592;
        public static final int ic_launcher = 2130837612;
        public static final int ic_pulltorefresh_arrow = 2130837614;
        public static final int ic_pulltorefresh_arrow_up = 2130837615;
        public static final int icon = 2130837622;
        public static final int icon_back = 2130837624;
        public static final int icon_point = 2130837630;
        public static final int icon_point_pre = 2130837631;
        public static final int image_progress = 2130837654;
        public static final int init = 2130837842;
        public static final int into_icon = 2130837656;
        public static final int list_empty_icon = 2130837665;
        public static final int loading_bg = 2130837670;
        public static final int login_psw = 2130837671;
        public static final int login_uid = 2130837672;
        public static final int more_bg = 2130837685;
        public static final int moren = 2130837686;
        public static final int nodata = 2130837693;
        public static final int on_off = 2130837697;
        public static final int photo = 2130837700;
        public static final int picture_download = 2130837701;
        public static final int picture_download_pressed = 2130837702;
        public static final int point_normal_color = 2130837845;
        public static final int point_seleted_color = 2130837846;
        public static final int progress = 2130837706;
        public static final int progress_round_drawable = 2130837707;
        public static final int public_bt_bg = 2130837708;
        public static final int pw_bg = 2130837847;
        public static final int queding = 2130837737;
        public static final int quxiao = 2130837739;
        public static final int qzone_icon_refresh_click = 2130837741;
        public static final int radio_checked = 2130837743;
        public static final int radio_sex = 2130837744;
        public static final int radio_uncheck = 2130837745;
        public static final int radiobutton = 2130837746;
        public static final int selected = 2130837843;
        public static final int shophead_search_icon_normal = 2130837754;
        public static final int shurulanbg = 2130837756;
        public static final int slide_horizontal = 2130837757;
        public static final int slide_title_bg = 2130837758;
        public static final int switch_off_normal = 2130837769;
        public static final int switch_on_normal = 2130837770;
        public static final int text = 2130837775;
        public static final int title_bg_blue = 2130837777;
        public static final int title_icon_n = 2130837844;
        public static final int touming = 2130837840;
        public static final int wheel_bg = 2130837818;
        public static final int wheel_sel = 2130837819;
        public static final int wheel_val = 2130837820;
    }
    public static final class id {
        public static final int album_btn = 2131427459;
        public static final int back = 2131427414;
        public static final int bar = 2131427467;
        public static final int cancel = 2131427439;
        public static final int camera_btn = 2131427458;
        public static final int check = 2131427441;
        public static final int close = 2131427442;
        public static final int down_text = 2131427774;
        public static final int down_tv = 2131427776;
        public static final int empty = 2131427446;
        public static final int loading = 2131427371;
        public static final int oahprogressbar = 2131427376;
        public static final int oaprogresstitle = 2131427447;
        public static final int ok = 2131427437;
        public static final int pager = 2131427463;
        public static final int pb = 2131427775;
        public static final int progressbar = 2131427438;
        public static final int radiogroup = 2131427468;
        public static final int refresh = 2131427472;
        public static final int right = 2131427404;
        public static final int rightView = 2131427470;
        public static final int right_txt = 2131427471;
        public static final int save = 2131427465;
        public static final int tabLayout = 2131427466;
        public static final int title = 2131427401;
        public static final int title_image = 2131427464;
        public static final int txt = 2131427440;
        public static final int webview = 2131427400;
        public static final int xlistview_footer_content = 2131427473;
        public static final int xlistview_footer_hint_textview = 2131427476;
        public static final int xlistview_footer_progressbar = 2131427474;
        public static final int xlistview_footer_progressbarTxt = 2131427475;
        public static final int xlistview_header_content = 2131427477;
        public static final int xlistview_header_hint_textview = 2131427479;
        public static final int xlistview_header_arrow = 2131427480;
        public static final int xlistview_header_progressbar = 2131427481;
        public static final int xlistview_header_text = 2131427478;
        public static final int content = 2131427360;
        public static final int image = 2131427365;
        public static final int img = 2131427383;
        public static final int hqyzm = 2131427812;
        public static final int top = 2131427359;
        public static final int zhuce = 2131427455;
        public static final int zhaohui = 2131427456;
        public static final int bot = 2131427457;
        public static final int line = 2131427382;
        public static final int info = 2131427417;
        public static final int bottom = 2131427419;
        public static final int tip = 2131427444;
        public static final int but = 2131427443;
        public static final int pick_lin = 2131427681;
        public static final int year = 2131427682;
        public static final int month = 2131427683;
        public static final int day = 2131427684;
        public static final int hour = 2131427687;
        public static final int minute = 2131427688;
        public static final int pick_button = 2131427685;
        public static final int cancel_btn = 2131427445;
        public static final int set = 2131427686;
        public static final int layout_top = 2131427389;
        public static final int layout_bg = 2131427388;
        public static final int listView = 2131427381;
        public static final int bg = 2131427375;
        public static final int title_bg = 2131427469;
        public static final int neterror = 2131427450;
        public static final int imgerror = 2131427449;
        public static final int photo = 2131427492;
        public static final int nick = 2131427493;
        public static final int yzm = 2131427811;
        public static final int center = 2131427432;
        public static final int email = 2131427451;
        public static final int uid = 2131427453;
        public static final int psw = 2131427454;
        public static final int new1 = 2131427434;
        public static final int new2 = 2131427435;
        public static final int sds = 2131427436;
        public static final int old = 2131427433;
        public static final int putview = 2131427431;
        public static final int image_indicator = 2131427844;
        public static final int layout_viewager_content = 2131427841;
        public static final int viewPager = 2131427842;
        public static final int layout_viewpager_indicator = 2131427843;
        public static final int pwd = 2131427452;
        public static final int nonetwork = 2131427448;
    }
    public static final class layout {
        public static final int core_changepwd = 2130903064;
        public static final int core_detail = 2130903065;
        public static final int core_dialog_alert = 2130903066;
        public static final int core_dialog_check = 2130903067;
        public static final int core_dialog_check_item = 2130903068;
        public static final int core_dialog_guide = 2130903069;
        public static final int core_dialog_input = 2130903070;
        public static final int core_dialog_radio = 2130903071;
        public static final int core_dialog_radio_item = 2130903072;
        public static final int core_dialog_tip = 2130903073;
        public static final int core_dialog_title = 2130903074;
        public static final int core_empty = 2130903075;
        public static final int core_fail = 2130903076;
        public static final int core_feedback = 2130903077;
        public static final int core_getpwd = 2130903078;
        public static final int core_imageitem = 2130903079;
        public static final int core_listview = 2130903080;
        public static final int core_listview_nodevider = 2130903081;
        public static final int core_loading = 2130903082;
        public static final int core_login = 2130903083;
        public static final int core_photo_dialog = 2130903084;
        public static final int core_showimage = 2130903086;
        public static final int core_tab = 2130903087;
        public static final int core_title = 2130903088;
        public static final int core_title_back = 2130903089;
        public static final int core_webview = 2130903090;
        public static final int core_webview_title = 2130903091;
        public static final int core_xlistview = 2130903092;
        public static final int core_xlistview_footer = 2130903093;
        public static final int core_xlistview_header = 2130903094;
        public static final int core_xlistview_nodevider = 2130903095;
        public static final int pick_date = 2130903184;
        public static final int pick_dateandtime = 2130903185;
        public static final int upgrade_notification = 2130903220;
        public static final int user_register = 2130903233;
        public static final int user_update = 2130903238;
        public static final int user_update_title = 2130903240;
        public static final int view_banner = 2130903250;
        public static final int view_cycle_viewpager_contet = 2130903251;
        public static final int view_cycle_viewpager_indicator = 2130903252;
    }
    public static final class string {
        /**  应用名称 */
        public static final int app_name = 2131296257;
        public static final int bmob_appid = 2131296256;
        public static final int guide_open = 2131296258;
        public static final int guide_initing = 2131296259;
        public static final int guide_inited = 2131296260;
        public static final int spinner_tip = 2131296261;
        public static final int dialog_tips = 2131296262;
        public static final int ok = 2131296263;
        public static final int cancle = 2131296264;
        public static final int loading = 2131296265;
        public static final int reloading = 2131296266;
        public static final int searchMenu = 2131296267;
        public static final int searchLabel = 2131296268;
        public static final int query = 2131296269;
        public static final int searchHint = 2131296270;
        public static final int exit = 2131296271;
        public static final int exit_ad = 2131296272;
        public static final int email_from_uid = 2131296273;
        public static final int email_from_psw = 2131296274;
        public static final int email_to_uid = 2131296275;
        public static final int server_error = 2131296276;
        public static final int save_ok = 2131296277;
        public static final int save_fail = 2131296278;
        public static final int server_fail = 2131296279;
        public static final int lock_short = 2131296280;
        public static final int reload = 2131296281;
        public static final int share = 2131296282;
        public static final int share_null = 2131296283;
        public static final int share_net = 2131296284;
        public static final int tipnull = 2131296285;
        public static final int nodata = 2131296286;
        public static final int net_fail = 2131296287;
        public static final int net_no = 2131296288;
        public static final int xlistview_header_hint_normal = 2131296289;
        public static final int xlistview_header_hint_ready = 2131296290;
        public static final int xlistview_header_hint_loading = 2131296291;
        public static final int xlistview_footer_hint_normal = 2131296292;
        public static final int xlistview_footer_hint_ready = 2131296293;
        public static final int desc_more = 2131296294;
        public static final int ad_key = 2131296295;
        public static final int ad_title = 2131296296;
        public static final int ad_desc = 2131296297;
        public static final int ad_image = 2131296298;
        public static final int ad_url = 2131296299;
        public static final int goMarket = 2131296300;
        public static final int tuichu = 2131296301;
        public static final int iknow = 2131296302;
        public static final int login_fail = 2131296303;
        public static final int login_error = 2131296304;
        public static final int strInputAccHint = 2131296305;
        public static final int strInputPswHint = 2131296306;
        public static final int strAccInputLabel = 2131296307;
        public static final int strPswInputLabel = 2131296308;
        public static final int nullInputLabel = 2131296309;
        public static final int showpsw = 2131296310;
        public static final int login = 2131296311;
        public static final int logining = 2131296312;
        public static final int txt_about = 2131296313;
        public static final int cancel = 2131296314;
        public static final int smssdk_virificaition_code_wrong = 2131296315;
        public static final int title_start = 2131296316;
        public static final int intructions = 2131296317;
        public static final int practise_success = 2131296318;
        public static final int practise_fail = 2131296319;
        public static final int practise_sdcard = 2131296320;
        public static final int lianxi = 2131296321;
        public static final int about_title = 2131296322;
        public static final int feedback_title = 2131296323;
        public static final int feedback_email_empty = 2131296324;
        public static final int feedback_email_format = 2131296325;
        public static final int feedback_content_empty = 2131296326;
        public static final int feedback_success = 2131296327;
        public static final int feedback_fail = 2131296328;
        public static final int feedback_loading = 2131296329;
        public static final int note_loading = 2131296330;
        public static final int lucky_tip = 2131296331;
        public static final int lucky_content = 2131296332;
        public static final int action_settings = 2131296333;
        public static final int log = 2131296334;
        public static final int settings = 2131296335;
        public static final int set_alias = 2131296336;
        public static final int unset_alias = 2131296337;
        public static final int subscribe_topic = 2131296338;
        public static final int unsubscribe_topic = 2131296339;
        public static final int set_env = 2131296340;
        public static final int set_accept_time = 2131296341;
        public static final int pause_push = 2131296342;
        public static final int current_env = 2131296343;
        public static final int official_env = 2131296344;
        public static final int sandbox_env = 2131296345;
        public static final int register_success = 2131296346;
        public static final int register_fail = 2131296347;
        public static final int recv_message = 2131296348;
        public static final int set_alias_success = 2131296349;
        public static final int set_alias_fail = 2131296350;
        public static final int unset_alias_success = 2131296351;
        public static final int unset_alias_fail = 2131296352;
        public static final int subscribe_topic_success = 2131296353;
        public static final int subscribe_topic_fail = 2131296354;
        public static final int unsubscribe_topic_success = 2131296355;
        public static final int unsubscribe_topic_fail = 2131296356;
        public static final int set_accept_time_success = 2131296357;
        public static final int set_accept_time_fail = 2131296358;
        public static final int push_appId = 2131296359;
        public static final int push_appKey = 2131296360;
        public static final int isnew = 2131296361;
        public static final int findversion = 2131296362;
        public static final int shareEmpty = 2131296363;
        public static final int feedback = 2131296364;
        public static final int youremail = 2131296365;
        public static final int entryEmail = 2131296366;
        public static final int submit = 2131296367;
        public static final int sms_key = 2131296368;
        public static final int sms_secret = 2131296369;
        public static final int empty = 2131296370;
        public static final int appchannel = 2131296371;
        public static final int umeng_key = 2131296372;
    }
    public static final class style {
        public static final int mylist = 2131361792;
        public static final int dialog_bg = 2131361793;
        public static final int menulist = 2131361794;
        public static final int marquee = 2131361795;
        public static final int about_txt = 2131361796;
        public static final int detail_txt = 2131361797;
        public static final int idiom_txt = 2131361798;
        public static final int edittext_style = 2131361799;
        public static final int txt_button = 2131361800;
        public static final int progressDialog = 2131361801;
        public static final int feedback_txt = 2131361802;
        public static final int title_txt = 2131361803;
        public static final int wheel_title = 2131361804;
        public static final int MyDialog = 2131361805;
        public static final int imageDialog = 2131361806;
        public static final int but_dialog = 2131361807;
        public static final int pickTheme = 2131361808;
    }
    public static final class styleable {
        /** Attributes that can be used with a CircleImageView: border_color, border_width. */
        public static final int[] CircleImageView = {
            0x7f01000f, 0x7f010010
        };
        public static final int CircleImageView_border_color = 0;
        public static final int CircleImageView_border_width = 1;
        /** Attributes that can be used with a FlowIndicator: count, space, point_size, point_seleted_color, point_normal_color, point_radius. */
        public static final int[] FlowIndicator = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005
        };
        public static final int FlowIndicator_count = 0;
        public static final int FlowIndicator_point_normal_color = 4;
        public static final int FlowIndicator_point_radius = 5;
        public static final int FlowIndicator_point_seleted_color = 3;
        public static final int FlowIndicator_point_size = 2;
        public static final int FlowIndicator_space = 1;
        /** Attributes that can be used with a ViewPagerIndicator: the style of each page indicator kind. */
        public static final int[] ViewPagerIndicator = {
            0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
            0x7f01000a, 0x7f01000b
        };
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
    }
}
