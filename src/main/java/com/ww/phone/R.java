package com.ww.phone;

public final class R {
    public static final class anim {

        public static final int activity_close = 0x7f040000;

        public static final int activity_open = 0x7f040001;

        public static final int fade_out = 0x7f040002;

        public static final int gf_flip_horizontal_in = 0x7f040003;

        public static final int gf_flip_horizontal_out = 0x7f040004;

        public static final int push_bottom_in = 0x7f040005;

        public static final int push_bottom_out = 0x7f040006;

        public static final int push_down_in = 0x7f040007;

        public static final int push_down_out = 0x7f040008;

        public static final int push_left_in = 0x7f040009;

        public static final int push_left_out = 0x7f04000a;

        public static final int push_right_in = 0x7f04000b;

        public static final int push_right_out = 0x7f04000c;

        public static final int push_up_in = 0x7f04000d;

        public static final int push_up_out = 0x7f04000e;

        public static final int reverse_anim = 0x7f04000f;

        public static final int rotating = 0x7f040010;

        public static final int translate_bottom_down = 0x7f040011;

        public static final int translate_bottom_up = 0x7f040012;

        public static final int translate_top_down = 0x7f040013;

        public static final int translate_top_up = 0x7f040014;
    }
    public static final class array {
        public static final int banks = 0x7f0c0000;
        public static final int lxrnicks = 0x7f0c0001;
        public static final int lxrphotos = 0x7f0c0002;
        public static final int dailis = 0x7f0c0008;
        public static final int money = 0x7f0c0006;
        public static final int nicks = 0x7f0c0004;
        public static final int photos = 0x7f0c0005;
        public static final int province = 0x7f0c0003;
        public static final int yqrs = 0x7f0c0007;

    }
    public static final class attr {
        public static final int border_color = 0x7f01000f;
        public static final int border_width = 0x7f010010;
        public static final int centered = 0x7f01000c;
        public static final int column = 0x7f010017;
        public static final int count = 0x7f010000;
        public static final int dividerWidth = 0x7f010015;
        public static final int fabColorNormal = 0x7f010012;
        public static final int fabColorPressed = 0x7f010011;
        public static final int fabIcon = 0x7f010013;
        public static final int fabTitle = 0x7f010014;
        public static final int fab_colorDisabled = 0x7f01001b;
        public static final int fab_colorNormal = 0x7f010019;
        public static final int fab_colorPressed = 0x7f010018;
        public static final int fab_colorRipple = 0x7f01001a;
        public static final int fab_shadow = 0x7f01001c;
        public static final int fab_type = 0x7f01001d;
        public static final int point_normal_color = 0x7f010004;
        public static final int point_radius = 0x7f010005;
        public static final int point_seleted_color = 0x7f010003;
        public static final int point_size = 0x7f010002;
        public static final int rb_color = 0x7f01001e;
        public static final int rb_duration = 0x7f010021;
        public static final int rb_radius = 0x7f010020;
        public static final int rb_rippleAmount = 0x7f010022;
        public static final int rb_scale = 0x7f010023;
        public static final int rb_strokeWidth = 0x7f01001f;
        public static final int rb_type = 0x7f010024;
        public static final int selectedColor = 0x7f01000d;
        public static final int space = 0x7f010001;
        public static final int title = 0x7f010016;
        public static final int unselectedColor = 0x7f01000e;
        public static final int vpiCirclePageIndicatorStyle = 0x7f010006;
        public static final int vpiIconPageIndicatorStyle = 0x7f010007;
        public static final int vpiLinePageIndicatorStyle = 0x7f010008;
        public static final int vpiTabPageIndicatorStyle = 0x7f01000a;
        public static final int vpiTitlePageIndicatorStyle = 0x7f010009;
        public static final int vpiUnderlinePageIndicatorStyle = 0x7f01000b;

    }
    public static final class color {
        public static final int abc_search_url_text_normal = 0x7f0700a1;
        public static final int abc_search_url_text_pressed = 0x7f0700a3;
        public static final int abc_search_url_text_selected = 0x7f0700a2;
        public static final int accent = 0x7f07008e;
        public static final int accent_pressed = 0x7f07008f;
        public static final int account_account_action_normal = 0x7f070134;
        public static final int account_account_action_selected = 0x7f070135;
        public static final int account_account_bind = 0x7f07012e;
        public static final int account_account_bind_night = 0x7f07012f;
        public static final int account_account_bind_shadow = 0x7f070130;
        public static final int account_account_bind_shadow_night = 0x7f070131;
        public static final int account_account_name = 0x7f070132;
        public static final int account_account_name_night = 0x7f070133;
        public static final int account_item_name = 0x7f070128;
        public static final int account_item_name_night = 0x7f070129;
        public static final int account_user_desc = 0x7f07012c;
        public static final int account_user_desc_night = 0x7f07012d;
        public static final int account_user_name = 0x7f07012a;
        public static final int account_user_name_night = 0x7f07012b;
        public static final int action_comment_bg = 0x7f07025e;
        public static final int action_comment_bg_night = 0x7f07025f;
        public static final int action_comment_text = 0x7f07025c;
        public static final int action_comment_text_night = 0x7f07025d;
        public static final int activity_bg_color = 0x7f070153;
        public static final int activity_bg_color_night = 0x7f070154;
        public static final int alert_image_dlg_btn_normal = 0x7f07014a;
        public static final int alert_image_dlg_btn_pressed = 0x7f07014b;
        public static final int alert_notify_dialog_btn_bg_normal = 0x7f0700ef;
        public static final int alert_notify_dialog_btn_bg_pressed = 0x7f0700ee;
        public static final int anim_increase_text = 0x7f07011e;
        public static final int anim_increase_text_night = 0x7f07011f;
        public static final int animtab_noselected = 0x7f07001d;
        public static final int animtab_selected = 0x7f07001e;
        public static final int arc_progress_background = 0x7f0700b4;
        public static final int arc_progress_sweeping_color = 0x7f0700b5;
        public static final int avatar_stroke = 0x7f070293;
        public static final int avatar_stroke_night = 0x7f070294;
        public static final int bg = 0x7f070001;
        public static final int bgColor = 0x7f070022;
        public static final int bg_color = 0x7f070029;
        public static final int bg_login_page = 0x7f0700d3;
        public static final int bg_full_image = 0x7f0700d4;
        public static final int bg_row_normal = 0x7f0700c7;
        public static final int bg_row_normal_start = 0x7f0700c8;
        public static final int bg_row_normal_center = 0x7f0700c9;
        public static final int bg_row_normal_end = 0x7f0700ca;
        public static final int bg_row_pressed_start = 0x7f0700c4;
        public static final int bg_row_pressed_center = 0x7f0700c5;
        public static final int bg_row_pressed_end = 0x7f0700c6;
        public static final int bg_row_border = 0x7f0700cb;
        public static final int bg_row_normal_night = 0x7f070171;
        public static final int bg_row_normal_start_night = 0x7f0700cf;
        public static final int bg_row_normal_center_night = 0x7f0700d0;
        public static final int bg_row_normal_end_night = 0x7f0700d1;
        public static final int bg_row_pressed_start_night = 0x7f0700cc;
        public static final int bg_row_pressed_center_night = 0x7f0700cd;
        public static final int bg_row_pressed_end_night = 0x7f0700ce;
        public static final int bg_row_border_night = 0x7f0700d2;
        public static final int bg_title = 0x7f070000;
        public static final int black = 0x7f070004;
        public static final int black_200 = 0x7f070051;
        public static final int black_300 = 0x7f070050;
        public static final int blue = 0x7f07000b;
        public static final int border_line = 0x7f070023;
        public static final int browser_fragment_bg = 0x7f0700e8;
        public static final int browser_fragment_bg_night = 0x7f0700e9;
        public static final int browser_fragment_tool_bar_bg = 0x7f0700ea;
        public static final int browser_fragment_tool_bar_border = 0x7f0700eb;
        public static final int but_false = 0x7f07008a;
        public static final int but_true = 0x7f070089;
        public static final int bz_green = 0x7f07006b;
        public static final int camera_bg = 0x7f07007a;
        public static final int camera_bottom_press_bg = 0x7f070080;
        public static final int camera_progress = 0x7f07007b;
        public static final int camera_progress_delete = 0x7f070082;
        public static final int camera_progress_overflow = 0x7f07007e;
        public static final int camera_progress_split = 0x7f07007c;
        public static final int camera_progress_three = 0x7f07007d;
        public static final int camera_theme_selected_bgcolor = 0x7f07007f;
        public static final int category_background = 0x7f070170;
        public static final int category_item_other = 0x7f0701d1;
        public static final int category_item_other_night = 0x7f0701d2;
        public static final int category_list_header = 0x7f070285;
        public static final int category_list_header_night = 0x7f070286;
        public static final int category_subscribe_text = 0x7f0701d3;
        public static final int category_subscribe_text_night = 0x7f0701d4;
        public static final int child_selected = 0x7f070068;
        public static final int child_unselected = 0x7f070067;
        public static final int colorAccent = 0x7f070092;
        public static final int colorPrimary = 0x7f070090;
        public static final int colorPrimaryDark = 0x7f070091;
        public static final int comment_diggup_anim = 0x7f0701b7;
        public static final int comment_dlg_bg = 0x7f070148;
        public static final int comment_dlg_bg_night = 0x7f070149;
        public static final int comment_dlg_bottom_hint = 0x7f070142;
        public static final int comment_dlg_bottom_hint_night = 0x7f070146;
        public static final int comment_dlg_repost_label = 0x7f070143;
        public static final int comment_dlg_repost_label_night = 0x7f070147;
        public static final int comment_dlg_text = 0x7f070140;
        public static final int comment_dlg_text_hint = 0x7f070141;
        public static final int comment_dlg_text_hint_night = 0x7f070145;
        public static final int comment_dlg_text_night = 0x7f070144;
        public static final int comment_line = 0x7f070180;
        public static final int comment_line_night = 0x7f070181;
        public static final int corner_border = 0x7f07001a;
        public static final int corner_normal = 0x7f07001b;
        public static final int corner_press = 0x7f07001c;
        public static final int darkgray = 0x7f0700a7;
        public static final int default_desc = 0x7f07014d;
        public static final int default_desc_night = 0x7f07014e;
        public static final int default_text = 0x7f07014c;
        public static final int default_text_night = 0x7f0700f2;
        public static final int default_window_bg = 0x7f0700bf;
        public static final int default_window_bg_night = 0x7f0700c0;
        public static final int desc_more = 0x7f07002b;
        public static final int detail_action = 0x7f070283;
        public static final int detail_action_night = 0x7f070284;
        public static final int detail_activity_bg_color = 0x7f070155;
        public static final int detail_activity_bg_color_night = 0x7f070156;
        public static final int detail_ad_banner_desc = 0x7f0702af;
        public static final int detail_ad_banner_desc_night = 0x7f0702b0;
        public static final int detail_ad_banner_title = 0x7f0702ad;
        public static final int detail_ad_banner_title_night = 0x7f0702ae;
        public static final int detail_ad_label_bg = 0x7f0702b1;
        public static final int detail_ad_label_bg_night = 0x7f0702b2;
        public static final int detail_ad_label_text = 0x7f0702b3;
        public static final int detail_ad_label_text_night = 0x7f0702b4;
        public static final int detail_digg_hint = 0x7f07017c;
        public static final int detail_digg_hint_night = 0x7f07017d;
        public static final int detail_divider_day = 0x7f070268;
        public static final int detail_divider_night = 0x7f070269;
        public static final int detail_more_bg = 0x7f07021e;
        public static final int detail_more_bg_night = 0x7f070226;
        public static final int detail_more_bg_shadow = 0x7f070227;
        public static final int detail_more_cancel_btn_bg_normal = 0x7f07021a;
        public static final int detail_more_cancel_btn_bg_normal_night = 0x7f070222;
        public static final int detail_more_cancel_btn_bg_pressed = 0x7f07021b;
        public static final int detail_more_cancel_btn_bg_pressed_night = 0x7f070223;
        public static final int detail_more_cancel_btn_stroke = 0x7f07021c;
        public static final int detail_more_cancel_btn_stroke_night = 0x7f070224;
        public static final int detail_more_cancel_btn_text = 0x7f07021d;
        public static final int detail_more_cancel_btn_text_night = 0x7f070225;
        public static final int detail_more_item_text = 0x7f070217;
        public static final int detail_more_item_text_night = 0x7f07021f;
        public static final int detail_more_menu_bg = 0x7f070228;
        public static final int detail_more_menu_item_text_normal = 0x7f070229;
        public static final int detail_more_menu_item_text_normal_night = 0x7f07022b;
        public static final int detail_more_menu_item_text_selected = 0x7f07022a;
        public static final int detail_more_menu_item_text_selected_night = 0x7f07022c;
        public static final int detail_more_page_position_normal = 0x7f070219;
        public static final int detail_more_page_position_normal_night = 0x7f070221;
        public static final int detail_more_page_position_selected = 0x7f070218;
        public static final int detail_more_page_position_selected_night = 0x7f070220;
        public static final int detail_tag = 0x7f07017e;
        public static final int detail_tag_night = 0x7f07017f;
        public static final int detail_title_bar_url = 0x7f07024a;
        public static final int detail_title_bar_url_night = 0x7f07024b;
        public static final int detail_title_text_color = 0x7f070151;
        public static final int detail_title_text_color_night = 0x7f070152;
        public static final int dialog_line = 0x7f070014;
        public static final int dialog_title = 0x7f070013;
        public static final int dialog_txt = 0x7f070015;
        public static final int dimgray = 0x7f0700aa;
        public static final int dislike_bg_normal = 0x7f070211;
        public static final int dislike_bg_normal_night = 0x7f070213;
        public static final int dislike_bg_pressed = 0x7f070212;
        public static final int dislike_bg_pressed_night = 0x7f070214;
        public static final int dislike_line_color = 0x7f070215;
        public static final int dislike_line_color_night = 0x7f070216;
        public static final int divider_day = 0x7f070266;
        public static final int divider_left_bg = 0x7f070262;
        public static final int divider_left_bg_night = 0x7f070263;
        public static final int divider_night = 0x7f070267;
        public static final int divider_right_bg = 0x7f070264;
        public static final int divider_right_bg_night = 0x7f070265;
        public static final int dodgerblue = 0x7f07005a;
        public static final int dot_bg = 0x7f0700b0;
        public static final int dot_select_color = 0x7f0700b2;
        public static final int dot_unselect_color = 0x7f0700b1;
        public static final int drawer_article_title_bg = 0x7f070273;
        public static final int drawer_article_title_bg_day = 0x7f070274;
        public static final int drawer_article_title_bg_night = 0x7f070275;
        public static final int drawer_description_text = 0x7f070270;
        public static final int drawer_digg_text = 0x7f070281;
        public static final int drawer_digg_text_highlight = 0x7f070280;
        public static final int drawer_digg_text_night = 0x7f070282;
        public static final int drawer_divider = 0x7f07026d;
        public static final int drawer_divider_left = 0x7f07026e;
        public static final int drawer_divider_right = 0x7f07026f;
        public static final int drawer_item_bg = 0x7f07020b;
        public static final int drawer_line_color = 0x7f070209;
        public static final int drawer_right_bg = 0x7f07026c;
        public static final int drawer_right_logout_bg = 0x7f07028d;
        public static final int drawer_right_logout_bg_night = 0x7f07028e;
        public static final int drawer_right_logout_hint_text_bg = 0x7f07028f;
        public static final int drawer_right_logout_hint_text_night = 0x7f070290;
        public static final int drawer_right_logout_op_layout_bg = 0x7f07028b;
        public static final int drawer_right_logout_op_layout_bg_night = 0x7f07028c;
        public static final int drawer_right_update_text_link = 0x7f07029d;
        public static final int drawer_text = 0x7f070271;
        public static final int drawer_text_little = 0x7f070272;
        public static final int drawer_title_bg_night = 0x7f07020a;
        public static final int ededed = 0x7f070052;
        public static final int empty_comment_hint = 0x7f07017a;
        public static final int empty_comment_hint_night = 0x7f07017b;
        public static final int error_tip_btn_night = 0x7f0700d5;
        public static final int essay_image_list_btn_disable = 0x7f0701bc;
        public static final int essay_image_list_btn_normal = 0x7f0701b8;
        public static final int essay_image_list_btn_pressed = 0x7f0701b9;
        public static final int essay_image_list_btn_selected = 0x7f0701ba;
        public static final int essay_image_list_btn_selected_night = 0x7f0701bb;
        public static final int ewm_color_1 = 0x7f070097;
        public static final int ewm_color_10 = 0x7f0700a0;
        public static final int ewm_color_2 = 0x7f070098;
        public static final int ewm_color_3 = 0x7f070099;
        public static final int ewm_color_4 = 0x7f07009a;
        public static final int ewm_color_5 = 0x7f07009b;
        public static final int ewm_color_6 = 0x7f07009c;
        public static final int ewm_color_7 = 0x7f07009d;
        public static final int ewm_color_8 = 0x7f07009e;
        public static final int ewm_color_9 = 0x7f07009f;
        public static final int ewm_tab_txt = 0x7f070095;
        public static final int ewm_tab_txt_p = 0x7f070096;
        public static final int favor_user_description = 0x7f070188;
        public static final int favor_user_description_night = 0x7f070189;
        public static final int favor_user_name = 0x7f070186;
        public static final int favor_user_name_night = 0x7f070187;
        public static final int favorite_gallery_des_text = 0x7f0701bd;
        public static final int favorite_gallery_des_text_night = 0x7f0701be;
        public static final int feed_hint_normal = 0x7f0702a8;
        public static final int feed_hint_normal_night = 0x7f0702a9;
        public static final int feed_hint_pressed = 0x7f0702aa;
        public static final int feed_hint_pressed_night = 0x7f0702ab;
        public static final int feed_user_desc = 0x7f0702a6;
        public static final int feed_user_desc_night = 0x7f0702a7;
        public static final int feed_user_hint_text = 0x7f0702a2;
        public static final int feed_user_hint_text_night = 0x7f0702a3;
        public static final int feed_user_more_bg = 0x7f0702a0;
        public static final int feed_user_more_bg_night = 0x7f0702a1;
        public static final int feed_user_more_text = 0x7f07029e;
        public static final int feed_user_more_text_night = 0x7f07029f;
        public static final int feed_user_name = 0x7f0702a4;
        public static final int feed_user_name_night = 0x7f0702a5;
        public static final int feedback_contact_tip = 0x7f0700e3;
        public static final int feedback_contact_tip_night = 0x7f0700e4;
        public static final int feedback_content_text = 0x7f0700db;
        public static final int feedback_content_text_night = 0x7f0700dc;
        public static final int feedback_fragment_bg = 0x7f0700e5;
        public static final int feedback_fragment_bg_night = 0x7f0700e6;
        public static final int feedback_input_text = 0x7f0700df;
        public static final int feedback_input_text_hint = 0x7f0700e1;
        public static final int feedback_input_text_hint_night = 0x7f0700e2;
        public static final int feedback_input_text_night = 0x7f0700e0;
        public static final int feedback_pubdate_text = 0x7f0700dd;
        public static final int feedback_pubdate_text_night = 0x7f0700de;
        public static final int feedback_tab_title_normal = 0x7f0700d7;
        public static final int feedback_tab_title_normal_night = 0x7f0700d9;
        public static final int feedback_tab_title_selected = 0x7f0700d8;
        public static final int feedback_tab_title_selected_night = 0x7f0700da;
        public static final int focused = 0x7f070064;
        public static final int gallery_alpha = 0x7f0700a5;
        public static final int gallery_background = 0x7f0700a4;
        public static final int gray = 0x7f070006;
        public static final int gray_500 = 0x7f070077;
        public static final int green = 0x7f070005;
        public static final int guide_download_btn_text = 0x7f0700f1;
        public static final int guide_start_btn_text = 0x7f0700f0;
        public static final int guide_view_bg = 0x7f0700bb;
        public static final int hint_color = 0x7f070078;
        public static final int homepage_name_text = 0x7f070276;
        public static final int homepage_signature_text = 0x7f070277;
        public static final int hotword_text = 0x7f0701d9;
        public static final int hotword_text_night = 0x7f0701da;
        public static final int image_loading_bg = 0x7f0701d5;
        public static final int image_loading_bg_night = 0x7f0701d6;
        public static final int img_bg = 0x7f070060;
        public static final int info_bg_color = 0x7f070027;
        public static final int info_txt_color = 0x7f070028;
        public static final int integration_content_color = 0x7f0700ed;
        public static final int integration_title_color = 0x7f0700ec;
        public static final int item_abstract_disabled = 0x7f07015e;
        public static final int item_abstract_night = 0x7f07015f;
        public static final int item_abstract_normal = 0x7f07015d;
        public static final int item_ad_download_bg_normal = 0x7f070157;
        public static final int item_ad_download_bg_normal_night = 0x7f07015a;
        public static final int item_ad_download_bg_pressed = 0x7f070158;
        public static final int item_ad_download_bg_pressed_night = 0x7f07015b;
        public static final int item_ad_download_text = 0x7f070159;
        public static final int item_ad_download_text_night = 0x7f07015c;
        public static final int item_local = 0x7f070160;
        public static final int item_local_night = 0x7f070161;
        public static final int item_read_shadow_color = 0x7f070166;
        public static final int item_read_shadow_color_night = 0x7f070167;
        public static final int item_secondary_text = 0x7f07027c;
        public static final int item_secondary_text_night = 0x7f07027d;
        public static final int item_title_disabled = 0x7f070163;
        public static final int item_title_disabled_night = 0x7f070165;
        public static final int item_title_normal = 0x7f070162;
        public static final int item_title_normal_night = 0x7f070164;
        public static final int left_bg = 0x7f070024;
        public static final int left_drawer_item_bg_normal = 0x7f070240;
        public static final int left_drawer_item_bg_pressed = 0x7f070241;
        public static final int left_drawer_item_line = 0x7f070242;
        public static final int left_drawer_item_text_normal = 0x7f07023d;
        public static final int left_drawer_item_text_pressed = 0x7f07023e;
        public static final int left_drawer_item_text_tip = 0x7f07023f;
        public static final int left_drawer_night_mode_text = 0x7f070245;
        public static final int left_drawer_no_login_tip_text = 0x7f07023b;
        public static final int left_drawer_offline_hint = 0x7f070244;
        public static final int left_drawer_offline_line = 0x7f070243;
        public static final int left_drawer_user_name = 0x7f07023c;
        public static final int light_black = 0x7f070054;
        public static final int light_black_color = 0x7f070094;
        public static final int light_blue = 0x7f070055;
        public static final int light_gray = 0x7f070076;
        public static final int light_gray_bg_color = 0x7f070093;
        public static final int light_white = 0x7f070056;
        public static final int lighter_gray = 0x7f0700a6;
        public static final int lightgray = 0x7f0700a8;
        public static final int line = 0x7f07002a;
        public static final int list_city_category_hint_text = 0x7f0701c7;
        public static final int list_city_category_hint_text_night = 0x7f0701c8;
        public static final int list_city_category_tip_bg = 0x7f0701c3;
        public static final int list_city_category_tip_bg_night = 0x7f0701c4;
        public static final int list_city_category_tip_text = 0x7f0701c5;
        public static final int list_city_category_tip_text_night = 0x7f0701c6;
        public static final int list_city_item_bg = 0x7f0701cf;
        public static final int list_city_item_bg_night = 0x7f0701d0;
        public static final int list_city_item_divider_down = 0x7f0701cc;
        public static final int list_city_item_divider_down_night = 0x7f0701ce;
        public static final int list_city_item_divider_up = 0x7f0701cb;
        public static final int list_city_item_divider_up_night = 0x7f0701cd;
        public static final int list_city_item_text = 0x7f0701c9;
        public static final int list_city_item_text_night = 0x7f0701ca;
        public static final int list_foot_loading = 0x7f0701d7;
        public static final int list_foot_loading_night = 0x7f0701d8;
        public static final int list_footer_btn = 0x7f07013b;
        public static final int list_footer_btn_night = 0x7f07013e;
        public static final int list_footer_more_text = 0x7f07013c;
        public static final int list_footer_more_text_night = 0x7f07013f;
        public static final int list_footer_text = 0x7f07013a;
        public static final int list_footer_text_night = 0x7f07013d;
        public static final int list_item = 0x7f07000e;
        public static final int list_item_essay_content = 0x7f0701c1;
        public static final int list_item_essay_content_night = 0x7f0701c2;
        public static final int list_notify_text = 0x7f07018a;
        public static final int list_notify_text_night = 0x7f07018b;
        public static final int list_section_text_color = 0x7f0701bf;
        public static final int list_section_text_color_night = 0x7f0701c0;
        public static final int listradio_item = 0x7f070019;
        public static final int little_grey = 0x7f07005c;
        public static final int login_tip_bg = 0x7f0702be;
        public static final int login_tip_bg_night = 0x7f0702bf;
        public static final int login_tip_btn_color = 0x7f0702c2;
        public static final int login_tip_btn_color_night = 0x7f0702c3;
        public static final int login_tip_text_color = 0x7f0702c0;
        public static final int login_tip_text_color_night = 0x7f0702c1;
        public static final int low_gray = 0x7f070007;
        public static final int map_line = 0x7f070016;
        public static final int map_txt = 0x7f070017;
        public static final int media_btn_finish_normal = 0x7f07018c;
        public static final int media_btn_finish_pressed = 0x7f07018d;
        public static final int menu_item_highlight = 0x7f0700c3;
        public static final int menu_item_text_highlight = 0x7f0700c2;
        public static final int menu_item_text_normal = 0x7f0700c1;
        public static final int net_fail = 0x7f070018;
        public static final int night_mode_icon = 0x7f07014f;
        public static final int night_mode_icon_dark = 0x7f070150;
        public static final int night_mode_overlay = 0x7f0700d6;
        public static final int nothing = 0x7f07005b;
        public static final int notify_count_text = 0x7f070297;
        public static final int notify_count_text_night = 0x7f070298;
        public static final int notify_view_divider = 0x7f070295;
        public static final int notify_view_divider_night = 0x7f070296;
        public static final int offline_text = 0x7f0702ac;
        public static final int pgc_empty_text = 0x7f070289;
        public static final int pgc_empty_text_night = 0x7f07028a;
        public static final int pgc_text_name = 0x7f070258;
        public static final int pgc_text_name_night = 0x7f070259;
        public static final int pgc_text_normal = 0x7f070256;
        public static final int pgc_text_normal_night = 0x7f070257;
        public static final int pgc_text_verified = 0x7f07025a;
        public static final int pgc_text_verified_night = 0x7f07025b;
        public static final int phone_green = 0x7f070053;
        public static final int pinyin_bg = 0x7f070287;
        public static final int pinyin_bg_night = 0x7f070288;
        public static final int placeholder = 0x7f070079;
        public static final int player_controller_bg = 0x7f07020c;
        public static final int player_controller_bg_night = 0x7f07020d;
        public static final int player_controller_text = 0x7f07020e;
        public static final int player_controller_text_night = 0x7f07020f;
        public static final int point_normal_color = 0x7f07000c;
        public static final int point_seleted_color = 0x7f07000d;
        public static final int popup_window_pressed_bg = 0x7f0700bc;
        public static final int press_more = 0x7f07001f;
        public static final int pressed = 0x7f070062;
        public static final int primary = 0x7f07008b;
        public static final int primary_dark = 0x7f07008c;
        public static final int profile_drawer_btn_friend_normal = 0x7f07018e;
        public static final int profile_drawer_btn_friend_pressed = 0x7f07018f;
        public static final int profile_drawer_btn_friend_selected = 0x7f070190;
        public static final int profile_drawer_btn_friend_selected_pressed = 0x7f070191;
        public static final int profile_drawer_error_btn_normal = 0x7f070192;
        public static final int profile_drawer_error_btn_pressed = 0x7f070193;
        public static final int profile_friend_adapter_name = 0x7f0701a0;
        public static final int profile_friend_adapter_name_night = 0x7f0701a1;
        public static final int profile_friend_adapter_section_text = 0x7f0701a4;
        public static final int profile_friend_adapter_section_text_night = 0x7f0701a5;
        public static final int profile_friend_adapter_update = 0x7f0701a2;
        public static final int profile_friend_adapter_update_night = 0x7f0701a3;
        public static final int profile_friend_btn_add_normal = 0x7f07019c;
        public static final int profile_friend_btn_add_pressed = 0x7f07019d;
        public static final int profile_friend_btn_friend_normal = 0x7f070194;
        public static final int profile_friend_btn_friend_pressed = 0x7f070195;
        public static final int profile_friend_btn_friend_selected = 0x7f070196;
        public static final int profile_friend_btn_friend_selected_pressed = 0x7f070197;
        public static final int profile_friend_btn_number_normal = 0x7f070198;
        public static final int profile_friend_btn_number_pressed = 0x7f070199;
        public static final int profile_friend_btn_number_selected = 0x7f07019a;
        public static final int profile_friend_btn_number_selected_pressed = 0x7f07019b;
        public static final int profile_friend_invite_name = 0x7f0701a6;
        public static final int profile_friend_invite_name_night = 0x7f0701a7;
        public static final int profile_friend_item_remove_text = 0x7f0701ad;
        public static final int profile_friend_item_subscribe_bg_normal = 0x7f0701ae;
        public static final int profile_friend_item_subscribe_bg_normal_night = 0x7f0701b0;
        public static final int profile_friend_item_subscribe_bg_pressed = 0x7f0701af;
        public static final int profile_friend_item_subscribe_bg_pressed_night = 0x7f0701b1;
        public static final int profile_friend_item_subscribe_text = 0x7f0701ab;
        public static final int profile_friend_item_subscribe_text_night = 0x7f0701ac;
        public static final int profile_message_new_text = 0x7f07019e;
        public static final int profile_message_new_text_night = 0x7f07019f;
        public static final int profile_titlebar_text = 0x7f0701b2;
        public static final int profile_titlebar_text_night = 0x7f0701b3;
        public static final int progressbar_app = 0x7f0700b3;
        public static final int pull_list_head_text = 0x7f070138;
        public static final int pull_list_head_text_night = 0x7f070139;
        public static final int pull_to_refresh_label_color = 0x7f0700af;
        public static final int red = 0x7f07000a;
        public static final int red1 = 0x7f070058;
        public static final int red2 = 0x7f070057;
        public static final int red4 = 0x7f070059;
        public static final int related_news_title_disabled = 0x7f070183;
        public static final int related_news_title_disabled_night = 0x7f070185;
        public static final int related_news_title_normal = 0x7f070182;
        public static final int related_news_title_normal_night = 0x7f070184;
        public static final int report_activity_bg = 0x7f07022d;
        public static final int report_activity_bg_night = 0x7f070235;
        public static final int report_btn_bg_normal = 0x7f070232;
        public static final int report_btn_bg_pressed = 0x7f070233;
        public static final int report_btn_stroke = 0x7f070234;
        public static final int report_btn_stroke_night = 0x7f07023a;
        public static final int report_btn_text = 0x7f070231;
        public static final int report_btn_text_night = 0x7f070239;
        public static final int report_edit_hint_color = 0x7f07022f;
        public static final int report_edit_hint_color_night = 0x7f070237;
        public static final int report_edit_text_color = 0x7f070230;
        public static final int report_edit_text_color_night = 0x7f070238;
        public static final int report_item_text_color = 0x7f07022e;
        public static final int report_item_text_color_night = 0x7f070236;
        public static final int rippelColor = 0x7f07004f;
        public static final int ripple = 0x7f07008d;
        public static final int sandybrown = 0x7f0700a9;
        public static final int search_keyword_highlight = 0x7f0701df;
        public static final int search_keyword_highlight_night = 0x7f0701e0;
        public static final int search_text = 0x7f0701db;
        public static final int search_text_hint = 0x7f0701dc;
        public static final int search_text_hint_night = 0x7f0701de;
        public static final int search_text_night = 0x7f0701dd;
        public static final int selected = 0x7f070063;
        public static final int setting_alt_text_normal = 0x7f070168;
        public static final int setting_alt_text_selected = 0x7f070169;
        public static final int setting_copyright = 0x7f0701e1;
        public static final int setting_copyright_night = 0x7f0701e2;
        public static final int setting_item_text = 0x7f07016e;
        public static final int setting_item_text_night = 0x7f07016f;
        public static final int sgi_grade_t = 0x7f07006c;
        public static final int sgi_grade_x = 0x7f07006d;
        public static final int sgj_button = 0x7f07006e;
        public static final int sgj_five = 0x7f070073;
        public static final int sgj_four = 0x7f070072;
        public static final int sgj_main = 0x7f070075;
        public static final int sgj_one = 0x7f07006f;
        public static final int sgj_six = 0x7f070074;
        public static final int sgj_three = 0x7f070071;
        public static final int sgj_two = 0x7f070070;
        public static final int silver = 0x7f0700ab;
        public static final int simple_333333 = 0x7f0700ac;
        public static final int simple_cccccc = 0x7f0700ae;
        public static final int simple_eeeeee = 0x7f0700ad;
        public static final int slide_bg = 0x7f070008;
        public static final int social_action_more_text = 0x7f070299;
        public static final int social_action_more_text_night = 0x7f07029a;
        public static final int social_adapter_name = 0x7f0702bc;
        public static final int social_adapter_name_night = 0x7f0702bd;
        public static final int social_friend_tab_normal_normal = 0x7f0702b5;
        public static final int social_friend_tab_normal_pressed = 0x7f0702b6;
        public static final int social_friend_tab_selected_normal = 0x7f0702b7;
        public static final int social_friend_tab_selected_pressed = 0x7f0702b8;
        public static final int social_message_tip_shadow = 0x7f0702ba;
        public static final int social_message_tip_text = 0x7f0702b9;
        public static final int social_new_hint_text = 0x7f07029b;
        public static final int social_new_hint_text_night = 0x7f07029c;
        public static final int social_profile_article_title = 0x7f07027a;
        public static final int social_profile_article_title_night = 0x7f07027b;
        public static final int social_profile_head_num_text = 0x7f070279;
        public static final int social_profile_head_text = 0x7f070278;
        public static final int social_profile_item_bg_normal = 0x7f0702c4;
        public static final int social_profile_item_bg_pressed = 0x7f0702c5;
        public static final int social_update_names_color_night = 0x7f0701a8;
        public static final int social_user_adapter_line = 0x7f0702bb;
        public static final int sofa_view_hint = 0x7f070291;
        public static final int sofa_view_hint_night = 0x7f070292;
        public static final int splash_info_text = 0x7f070210;
        public static final int ss_action_bg = 0x7f070108;
        public static final int ss_action_text_highlight = 0x7f0700fd;
        public static final int ss_action_text_highlight_night = 0x7f070103;
        public static final int ss_action_text_normal = 0x7f0700fc;
        public static final int ss_action_text_normal_night = 0x7f070102;
        public static final int ss_bury_text_highlight = 0x7f070101;
        public static final int ss_bury_text_highlight_night = 0x7f070107;
        public static final int ss_bury_text_normal = 0x7f070100;
        public static final int ss_bury_text_normal_night = 0x7f070106;
        public static final int ss_comment_content = 0x7f070110;
        public static final int ss_comment_content_night = 0x7f070111;
        public static final int ss_comment_digg_text_highlight = 0x7f070119;
        public static final int ss_comment_digg_text_highlight_night = 0x7f07011b;
        public static final int ss_comment_digg_text_normal = 0x7f070118;
        public static final int ss_comment_digg_text_normal_night = 0x7f07011a;
        public static final int ss_comment_dlg_bg = 0x7f070123;
        public static final int ss_comment_from = 0x7f070112;
        public static final int ss_comment_from_night = 0x7f070113;
        public static final int ss_comment_nickname = 0x7f07010e;
        public static final int ss_comment_nickname_night = 0x7f07010f;
        public static final int ss_comment_section = 0x7f070116;
        public static final int ss_comment_section_footer_bg_normal = 0x7f070174;
        public static final int ss_comment_section_footer_bg_normal_night = 0x7f070176;
        public static final int ss_comment_section_footer_bg_pressed = 0x7f070175;
        public static final int ss_comment_section_footer_bg_pressed_night = 0x7f070177;
        public static final int ss_comment_section_night = 0x7f070117;
        public static final int ss_comment_time = 0x7f070114;
        public static final int ss_comment_time_night = 0x7f070115;
        public static final int ss_comment_triple_section_bg = 0x7f070178;
        public static final int ss_comment_triple_section_bg_night = 0x7f070179;
        public static final int ss_comment_triple_section_text = 0x7f070172;
        public static final int ss_comment_triple_section_text_night = 0x7f070173;
        public static final int ss_comment_window_bg = 0x7f07010c;
        public static final int ss_comment_window_bg_night = 0x7f07010d;
        public static final int ss_digg_text_highlight = 0x7f0700ff;
        public static final int ss_digg_text_highlight_night = 0x7f070105;
        public static final int ss_digg_text_normal = 0x7f0700fe;
        public static final int ss_digg_text_normal_night = 0x7f070104;
        public static final int ss_dot_color = 0x7f0700f5;
        public static final int ss_dot_current_color = 0x7f0700f4;
        public static final int ss_dot_image_color = 0x7f0700f3;
        public static final int ss_embedded_comment_content = 0x7f070125;
        public static final int ss_embedded_comment_from = 0x7f070126;
        public static final int ss_embedded_comment_nickname = 0x7f070124;
        public static final int ss_embedded_comment_time = 0x7f070127;
        public static final int ss_list_selector_highlight = 0x7f0700f6;
        public static final int ss_list_selector_normal = 0x7f0700f7;
        public static final int ss_menu_text = 0x7f07010b;
        public static final int ss_panel_bg = 0x7f07010a;
        public static final int ss_progressbar_color = 0x7f070122;
        public static final int ss_quick_button_text_disable = 0x7f0700f9;
        public static final int ss_quick_button_text_disable_night = 0x7f0700fb;
        public static final int ss_quick_button_text_normal = 0x7f0700f8;
        public static final int ss_quick_button_text_normal_night = 0x7f0700fa;
        public static final int ss_spipe_view_bg = 0x7f070109;
        public static final int ss_top_progressbar_end = 0x7f0702c7;
        public static final int ss_top_progressbar_start = 0x7f0702c6;
        public static final int sub_but_n = 0x7f070065;
        public static final int sub_but_p = 0x7f070020;
        public static final int submit_feedback_fragment_bg = 0x7f0700e7;
        public static final int subscribe_activity_bg = 0x7f0701ea;
        public static final int subscribe_activity_bg_night = 0x7f0701eb;
        public static final int subscribe_bg = 0x7f0701e5;
        public static final int subscribe_bg_night = 0x7f0701e6;
        public static final int subscribe_icon_day = 0x7f0701e7;
        public static final int subscribe_item_disabled_bg = 0x7f0701f9;
        public static final int subscribe_item_disabled_bg_night = 0x7f070203;
        public static final int subscribe_item_disabled_stroke = 0x7f0701fa;
        public static final int subscribe_item_disabled_stroke_night = 0x7f070204;
        public static final int subscribe_item_drag_bg = 0x7f0701f4;
        public static final int subscribe_item_drag_bg_night = 0x7f0701f6;
        public static final int subscribe_item_drag_stroke = 0x7f0701f3;
        public static final int subscribe_item_drag_stroke_night = 0x7f0701f5;
        public static final int subscribe_item_focused_bg_night = 0x7f0701ff;
        public static final int subscribe_item_focused_stroke = 0x7f0701f2;
        public static final int subscribe_item_focused_stroke_night = 0x7f070200;
        public static final int subscribe_item_normal_bg = 0x7f0701fd;
        public static final int subscribe_item_normal_bg_night = 0x7f070207;
        public static final int subscribe_item_normal_stroke = 0x7f0701fe;
        public static final int subscribe_item_normal_stroke_night = 0x7f070208;
        public static final int subscribe_item_pressed_bg = 0x7f0701fb;
        public static final int subscribe_item_pressed_bg_night = 0x7f070205;
        public static final int subscribe_item_pressed_stroke = 0x7f0701fc;
        public static final int subscribe_item_pressed_stroke_night = 0x7f070206;
        public static final int subscribe_item_selected_bg = 0x7f0701f7;
        public static final int subscribe_item_selected_bg_night = 0x7f070201;
        public static final int subscribe_item_selected_stroke = 0x7f0701f8;
        public static final int subscribe_item_selected_stroke_night = 0x7f070202;
        public static final int subscribe_item_text_color_normal = 0x7f0701ee;
        public static final int subscribe_item_text_color_normal_night = 0x7f0701f0;
        public static final int subscribe_item_text_color_pressed = 0x7f0701ef;
        public static final int subscribe_item_text_color_pressed_night = 0x7f0701f1;
        public static final int subscribe_line_color = 0x7f0701e3;
        public static final int subscribe_line_color_night = 0x7f0701e4;
        public static final int subscribe_seperate_line = 0x7f0701ec;
        public static final int subscribe_seperate_line_night = 0x7f0701ed;
        public static final int subscribe_tip_text = 0x7f0701e8;
        public static final int subscribe_tip_text_night = 0x7f0701e9;
        public static final int system_message_name = 0x7f07026a;
        public static final int system_message_name_night = 0x7f07026b;
        public static final int tabDark = 0x7f0700b9;
        public static final int tabMedium = 0x7f0700b8;
        public static final int tabTransparent = 0x7f0700ba;
        public static final int tab_bar = 0x7f070011;
        public static final int tab_selected = 0x7f07000f;
        public static final int tab_text_highlight = 0x7f0700b7;
        public static final int tab_text_normal = 0x7f0700b6;
        public static final int tab_txt = 0x7f070069;
        public static final int tab_txt_p = 0x7f07006a;
        public static final int tab_unselected = 0x7f070010;
        public static final int textColor = 0x7f070021;
        public static final int title = 0x7f07005d;
        public static final int title_background_color = 0x7f070081;
        public static final int title_bg_color = 0x7f070025;
        public static final int title_color = 0x7f070002;
        public static final int title_text_color = 0x7f0700bd;
        public static final int title_text_color_night = 0x7f0700be;
        public static final int title_txt_color = 0x7f070026;
        public static final int tongji_anxia = 0x7f07005f;
        public static final int toolbar_bg = 0x7f070260;
        public static final int toolbar_bg_night = 0x7f070261;
        public static final int top_category_bar_background_day = 0x7f07024d;
        public static final int top_category_bar_background_night = 0x7f07024c;
        public static final int top_category_scroll_text_color_day = 0x7f0702c8;
        public static final int top_category_scroll_view_background_selected_day = 0x7f070252;
        public static final int top_category_scroll_view_background_selected_night = 0x7f070253;
        public static final int top_category_scroll_view_shadow_day = 0x7f070254;
        public static final int top_category_scroll_view_shadow_night = 0x7f070255;
        public static final int top_category_scroll_view_text_normal_day = 0x7f07024e;
        public static final int top_category_scroll_view_text_normal_night = 0x7f070250;
        public static final int top_category_scroll_view_text_selected_day = 0x7f07024f;
        public static final int top_category_scroll_view_text_selected_night = 0x7f070251;
        public static final int translucent = 0x7f070012;
        public static final int translucent_background_50 = 0x7f070084;
        public static final int translucent_background_80 = 0x7f070083;
        public static final int transparent = 0x7f070009;
        public static final int transparent_black_30 = 0x7f070087;
        public static final int transparent_black_40 = 0x7f070085;
        public static final int transparent_black_85 = 0x7f070086;
        public static final int txt_button = 0x7f07004e;
        public static final int txt_popw = 0x7f070066;
        public static final int txt_title = 0x7f07005e;
        public static final int umeng_background = 0x7f07002f;
        public static final int umeng_black = 0x7f07002e;
        public static final int umeng_blue = 0x7f07002d;
        public static final int umeng_divide = 0x7f070031;
        public static final int umeng_socialize_color_group = 0x7f070033;
        public static final int umeng_socialize_comments_bg = 0x7f070032;
        public static final int umeng_socialize_divider = 0x7f070036;
        public static final int umeng_socialize_edit_bg = 0x7f07003d;
        public static final int umeng_socialize_grid_divider_line = 0x7f07003e;
        public static final int umeng_socialize_list_item_bgcolor = 0x7f070035;
        public static final int umeng_socialize_list_item_textcolor = 0x7f070034;
        public static final int umeng_socialize_shareactivity = 0x7f070040;
        public static final int umeng_socialize_shareactivitydefault = 0x7f070041;
        public static final int umeng_socialize_text_friends_list = 0x7f070039;
        public static final int umeng_socialize_text_share_content = 0x7f07003a;
        public static final int umeng_socialize_text_time = 0x7f070037;
        public static final int umeng_socialize_text_title = 0x7f070038;
        public static final int umeng_socialize_text_ucenter = 0x7f07003c;
        public static final int umeng_socialize_ucenter_bg = 0x7f07003b;
        public static final int umeng_socialize_web_bg = 0x7f07003f;
        public static final int umeng_text_color = 0x7f070030;
        public static final int umeng_white = 0x7f07002c;
        public static final int unfocused = 0x7f070061;
        public static final int update_action_btn_text = 0x7f07016c;
        public static final int update_action_btn_text_night = 0x7f07016d;
        public static final int update_article_layout_bg_normal_night = 0x7f0701b5;
        public static final int update_article_layout_bg_pressed_night = 0x7f0701b6;
        public static final int update_comment_dialog_text_normal = 0x7f070246;
        public static final int update_comment_dialog_text_normal_night = 0x7f070248;
        public static final int update_comment_dialog_text_pressed = 0x7f070247;
        public static final int update_comment_dialog_text_pressed_night = 0x7f070249;
        public static final int update_comment_digg_text_highlight = 0x7f07016b;
        public static final int update_comment_digg_text_normal = 0x7f07016a;
        public static final int update_comment_text = 0x7f07027e;
        public static final int update_comment_text_night = 0x7f07027f;
        public static final int update_description = 0x7f0701a9;
        public static final int update_description_night = 0x7f0701aa;
        public static final int update_item_layout_bg_night = 0x7f0701b4;
        public static final int user_price_selected = 0x7f070088;
        public static final int vk_black = 0x7f070048;
        public static final int vk_black_pressed = 0x7f070047;
        public static final int vk_clear = 0x7f070046;
        public static final int vk_color = 0x7f070042;
        public static final int vk_grey_color = 0x7f070043;
        public static final int vk_light_color = 0x7f070045;
        public static final int vk_share_blue_color = 0x7f070049;
        public static final int vk_share_gray_line = 0x7f07004a;
        public static final int vk_share_link_color = 0x7f07004d;
        public static final int vk_share_link_title_color = 0x7f07004c;
        public static final int vk_share_top_blue_color = 0x7f07004b;
        public static final int vk_white = 0x7f070044;
        public static final int why_indicator_selected = 0x7f070120;
        public static final int why_indicator_unselected = 0x7f070121;
        public static final int write_comment_hint_text = 0x7f07011c;
        public static final int write_comment_hint_text_night = 0x7f07011d;
        public static final int white = 0x7f070003;

    }
    public static final class dimen {
        public static final int abc_action_bar_default_height = 0x7f08002e;
        public static final int abc_action_bar_icon_vertical_padding = 0x7f08002f;
        public static final int abc_action_bar_stacked_max_height = 0x7f080035;
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f08002d;
        public static final int abc_action_bar_subtitle_bottom_margin = 0x7f080033;
        public static final int abc_action_bar_subtitle_text_size = 0x7f080031;
        public static final int abc_action_bar_subtitle_top_margin = 0x7f080032;
        public static final int abc_action_bar_title_text_size = 0x7f080030;
        public static final int abc_action_button_min_width = 0x7f080034;
        public static final int abc_config_prefDialogWidth = 0x7f08002c;
        public static final int abc_dropdownitem_icon_width = 0x7f08003b;
        public static final int abc_dropdownitem_text_padding_left = 0x7f080039;
        public static final int abc_dropdownitem_text_padding_right = 0x7f08003a;
        public static final int abc_panel_menu_list_width = 0x7f080036;
        public static final int abc_search_view_preferred_width = 0x7f080038;
        public static final int abc_search_view_text_min_width = 0x7f080037;
        public static final int account_avatar_corner = 0x7f08005e;
        public static final int account_avatar_size = 0x7f08005d;
        public static final int actionbar_height = 0x7f080015;
        public static final int actionbar_item_height = 0x7f080016;
        public static final int actionbar_item_width = 0x7f080017;
        public static final int activity_horizontal_margin = 0x7f080001;
        public static final int activity_vertical_margin = 0x7f080002;
        public static final int alert_image_height = 0x7f080068;
        public static final int alert_image_width = 0x7f080067;
        public static final int alphabet_size = 0x7f080018;
        public static final int alt_mark_size = 0x7f08009e;
        public static final int arc_progress_radius = 0x7f08003d;
        public static final int article_list_item_bottom_padding = 0x7f080099;
        public static final int bg_row_border_width = 0x7f080058;
        public static final int bg_row_corner_radius = 0x7f080052;
        public static final int bg_row_corner_radius_none = 0x7f080053;
        public static final int bg_row_padding_bottom = 0x7f080057;
        public static final int bg_row_padding_left = 0x7f080054;
        public static final int bg_row_padding_right = 0x7f080055;
        public static final int bg_row_padding_top = 0x7f080056;
        public static final int body_padding_large = 0x7f08000c;
        public static final int body_padding_medium = 0x7f08000b;
        public static final int category_icon = 0x7f080085;
        public static final int comment_section_top_padding = 0x7f080095;
        public static final int corner_radius = 0x7f080045;
        public static final int detail_ad_banner_img_corner = 0x7f0800a0;
        public static final int detail_ad_banner_img_size = 0x7f08009f;
        public static final int detail_more_dlg_horizontal_padding = 0x7f08008f;
        public static final int detail_more_dlg_horizontal_space = 0x7f080092;
        public static final int detail_more_dlg_item_size = 0x7f080090;
        public static final int detail_more_dlg_shadow_height = 0x7f08008d;
        public static final int detail_more_dlg_valid_height = 0x7f08008e;
        public static final int detail_more_dlg_vertical_space = 0x7f080091;
        public static final int detail_more_page_position_height = 0x7f08008b;
        public static final int detail_more_page_position_interval = 0x7f08008c;
        public static final int detail_more_page_position_width = 0x7f08008a;
        public static final int detail_title_bar_edit_corner = 0x7f080094;
        public static final int essay_image_item_total_padding = 0x7f080080;
        public static final int fab_icon_size = 0x7f080007;
        public static final int fab_shadow_offset = 0x7f080008;
        public static final int fab_shadow_radius = 0x7f080009;
        public static final int fab_size_normal = 0x7f080006;
        public static final int fab_stroke_width = 0x7f08000a;
        public static final int favor_user_avatar_radius = 0x7f080087;
        public static final int favor_user_avatar_size = 0x7f080086;
        public static final int feed_user_avatar_corner = 0x7f08009d;
        public static final int feed_user_avatar_size = 0x7f08009c;
        public static final int feedback_avatar_corner = 0x7f080064;
        public static final int feedback_avatar_radius = 0x7f080065;
        public static final int feedback_avatar_size = 0x7f080063;
        public static final int feedback_image_padding = 0x7f080066;
        public static final int feedback_sumbit_thumbnail_size = 0x7f080062;
        public static final int gf_title_bar_height = 0x7f080005;
        public static final int head_size = 0x7f080078;
        public static final int header_footer_left_right_padding = 0x7f080050;
        public static final int header_footer_top_bottom_padding = 0x7f080051;
        public static final int indicator_corner_radius = 0x7f08004e;
        public static final int indicator_internal_padding = 0x7f08004f;
        public static final int indicator_new_margin_right = 0x7f080042;
        public static final int indicator_new_margin_top = 0x7f080041;
        public static final int indicator_number_margin_right = 0x7f080044;
        public static final int indicator_number_margin_top = 0x7f080043;
        public static final int indicator_right_padding = 0x7f08004d;
        public static final int item_ad_total_padding = 0x7f08007f;
        public static final int item_image_height = 0x7f08007a;
        public static final int item_image_max_width = 0x7f08007c;
        public static final int item_image_total_padding = 0x7f08007b;
        public static final int item_image_width = 0x7f080079;
        public static final int left_drawer_avatar_size = 0x7f080093;
        public static final int list_item_horizontal_padding = 0x7f08009a;
        public static final int list_user_vertical_padding = 0x7f08009b;
        public static final int popover_drawable_padding = 0x7f080060;
        public static final int popover_item_width = 0x7f08005f;
        public static final int popover_row_margin_top = 0x7f080061;
        public static final int right_image_height = 0x7f08007e;
        public static final int right_image_width = 0x7f08007d;
        public static final int rippleRadius = 0x7f08002b;
        public static final int rippleStrokeWidth = 0x7f08002a;
        public static final int section_height = 0x7f080089;
        public static final int shadow_height = 0x7f08003c;
        public static final int shadow_width = 0x7f080084;
        public static final int slidingmenu_offset = 0x7f080083;
        public static final int social_homepage_avatar_corner = 0x7f08005c;
        public static final int social_homepage_avatar_size = 0x7f08005b;
        public static final int social_list_avatar_corner = 0x7f08005a;
        public static final int social_list_avatar_size = 0x7f080059;
        public static final int speaker_image_padding = 0x7f080012;
        public static final int speaker_image_size = 0x7f080011;
        public static final int splash_avatar_corner = 0x7f080082;
        public static final int splash_avatar_size = 0x7f080081;
        public static final int ss_action_offset_left = 0x7f080072;
        public static final int ss_action_text_size = 0x7f080073;
        public static final int ss_avatar_corner = 0x7f08006b;
        public static final int ss_avatar_size = 0x7f08006c;
        public static final int ss_dot_radius = 0x7f080070;
        public static final int ss_dot_spacing = 0x7f080071;
        public static final int ss_new_avatar_radius = 0x7f08006e;
        public static final int ss_new_avatar_size = 0x7f08006d;
        public static final int ss_platform_margin = 0x7f080069;
        public static final int ss_platform_margin_bottom = 0x7f08006a;
        public static final int ss_profile_avatar_size = 0x7f08006f;
        public static final int ss_shadow_height = 0x7f080074;
        public static final int ss_share_dialog_pos_y = 0x7f080077;
        public static final int ss_share_diglog_margin_x = 0x7f080076;
        public static final int ss_share_titlebar_height = 0x7f080075;
        public static final int tab_bar_height = 0x7f08004c;
        public static final int tab_indicator_height = 0x7f08003e;
        public static final int tab_padding_bottom = 0x7f080040;
        public static final int tab_padding_top = 0x7f08003f;
        public static final int tab_space = 0x7f080047;
        public static final int tab_space_bottom_line = 0x7f080049;
        public static final int tab_space_plus1 = 0x7f080048;
        public static final int tab_space_top = 0x7f080046;
        public static final int tab_space_unselected_top = 0x7f08004a;
        public static final int text_size_large = 0x7f08000f;
        public static final int text_size_medium = 0x7f08000e;
        public static final int text_size_small = 0x7f08000d;
        public static final int text_size_xlarge = 0x7f080010;
        public static final int title_bar_height = 0x7f08004b;
        public static final int title_height = 0x7f080000;
        public static final int titlebar = 0x7f080014;
        public static final int top_category_height = 0x7f080096;
        public static final int top_category_scroll_item_margin = 0x7f080098;
        public static final int top_category_scroll_text_padding = 0x7f080097;
        public static final int txt_size = 0x7f0800a1;
        public static final int umeng_socialize_pad_window_height = 0x7f080019;
        public static final int umeng_socialize_pad_window_width = 0x7f08001a;
        public static final int vendor_image_size = 0x7f080013;
        public static final int view_padding = 0x7f080004;
        public static final int view_small_padding = 0x7f080003;
        public static final int vk_share_dialog_padding = 0x7f08001b;
        public static final int vk_share_dialog_padding_top = 0x7f08001c;
        public static final int vk_share_dialog_view_padding = 0x7f080029;
        public static final int vk_share_link_top_margin = 0x7f080028;
        public static final int vk_share_send_text_size = 0x7f080024;
        public static final int vk_share_settings_button_min_height = 0x7f08001d;
        public static final int vk_share_title_link_host_size = 0x7f080027;
        public static final int vk_share_title_link_title_size = 0x7f080026;
        public static final int vk_share_title_text_size = 0x7f080025;
        public static final int vk_share_top_button_padding_left = 0x7f080022;
        public static final int vk_share_top_button_padding_right = 0x7f080023;
        public static final int vk_share_top_image_margin = 0x7f080020;
        public static final int vk_share_top_line_margin = 0x7f08001f;
        public static final int vk_share_top_panel_height = 0x7f08001e;
        public static final int vk_share_top_title_margin = 0x7f080021;
        public static final int widget_margin = 0x7f080088;

    }
    public static final class drawable {

        public static final int ab6 = 0x7f020000;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020001;
        public static final int add_image = 0x7f020002;
        public static final int add_image_normal = 0x7f020003;
        public static final int add_image_pressed = 0x7f020004;
        public static final int alipay = 0x7f020005;
        public static final int amg = 0x7f020006;
        public static final int arrow_float = 0x7f020007;
        public static final int back_close = 0x7f020008;
        public static final int background_circle = 0x7f020009;
        public static final int badge_titlebar = 0x7f02000a;
        public static final int bantouming = 0x7f020151;
        public static final int barcolor = 0x7f02000b;
        public static final int bbi = 0x7f02000c;
        public static final int bg = 0x7f020159;
        public static final int bg_button_ivback_qr = 0x7f02000d;
        public static final int bg_button_mullt = 0x7f02000e;
        public static final int bg_coupon_sc = 0x7f02000f;
        public static final int bg_gf_crop_texture = 0x7f020010;
        public static final int bg_head = 0x7f020011;
        public static final int bg_head_normal = 0x7f020012;
        public static final int bg_head_pressed = 0x7f020013;
        public static final int bg_hongbao_top_new = 0x7f020014;
        public static final int bg_titlebar = 0x7f020015;
        public static final int bgtj = 0x7f020016;
        public static final int bianji = 0x7f020017;
        public static final int borwser_errorpage_error = 0x7f020018;
        public static final int btn_common = 0x7f020019;
        public static final int btn_common_disabled = 0x7f02001a;
        public static final int btn_common_normal = 0x7f02001b;
        public static final int btn_common_pressed = 0x7f02001c;
        public static final int btn_share_qzone_normal = 0x7f02001d;
        public static final int btn_share_tecent_normal = 0x7f02001e;
        public static final int btn_share_wx_circle_normal = 0x7f02001f;
        public static final int btn_share_wx_normal = 0x7f020020;
        public static final int btnbg = 0x7f020021;
        public static final int but_gray = 0x7f020022;
        public static final int button = 0x7f020023;
        public static final int button_chongzhi = 0x7f020024;
        public static final int button_delwords = 0x7f020025;
        public static final int button_hufen = 0x7f020026;
        public static final int button_play = 0x7f020027;
        public static final int button_rectangle = 0x7f020028;
        public static final int button_setting = 0x7f020029;
        public static final int button_zfblhb = 0x7f02002a;
        public static final int calender_bg = 0x7f02015a;
        public static final int chahao = 0x7f02002b;
        public static final int channel_leftblock = 0x7f02002c;
        public static final int channel_leftblock_night = 0x7f02002d;
        public static final int channel_rightblock = 0x7f02002e;
        public static final int channel_rightblock_night = 0x7f02002f;
        public static final int checkbox = 0x7f020030;
        public static final int checkbox_checked = 0x7f020031;
        public static final int checkbox_unchecked = 0x7f020032;
        public static final int cjrm = 0x7f020033;
        public static final int clear_nor = 0x7f020034;
        public static final int clear_press = 0x7f020035;
        public static final int close_right = 0x7f020036;
        public static final int common_loading_bg = 0x7f020037;
        public static final int completed = 0x7f020038;
        public static final int daili = 0x7f020039;
        public static final int dem = 0x7f02003a;
        public static final int design_red_point = 0x7f02003b;
        public static final int dialog_bg = 0x7f02003c;
        public static final int dialog_but = 0x7f02003d;
        public static final int dialog_but_left = 0x7f02003e;
        public static final int dialog_but_right = 0x7f02003f;
        public static final int diy_title_bg = 0x7f020040;
        public static final int dlzx = 0x7f020041;
        public static final int dm_bg = 0x7f020042;
        public static final int dsm = 0x7f020043;
        public static final int dwsh = 0x7f020044;
        public static final int dwzq = 0x7f020045;
        public static final int dym = 0x7f020046;
        public static final int edit_bg = 0x7f020047;
        public static final int edit_view_bg = 0x7f020048;
        public static final int editbg = 0x7f020049;
        public static final int fab_shadow = 0x7f02004a;
        public static final int fab_shadow_mini = 0x7f02004b;
        public static final int fabu = 0x7f02004c;
        public static final int frame = 0x7f02004d;
        public static final int full_share = 0x7f02004e;
        public static final int fxtg = 0x7f02004f;
        public static final int fxtg_bg = 0x7f020050;
        public static final int gdt_splash_logo = 0x7f020051;
        public static final int gf_ic_preview = 0x7f020052;
        public static final int gray1 = 0x7f020053;
        public static final int gray2 = 0x7f020054;
        public static final int gray_query = 0x7f020055;
        public static final int gray_query_small = 0x7f020056;
        public static final int guanbi = 0x7f020057;
        public static final int help_close = 0x7f020058;
        public static final int hongbao = 0x7f020059;
        public static final int hongbao_bg = 0x7f02005a;
        public static final int htdt = 0x7f02005b;
        public static final int hutui_ing_title = 0x7f02015e;
        public static final int ic_ab_done = 0x7f02005c;
        public static final int ic_delete_photo = 0x7f02005d;
        public static final int ic_dialog_hongbao_50dp = 0x7f02005e;
        public static final int ic_folder_check = 0x7f02005f;
        public static final int ic_gf_back = 0x7f020060;
        public static final int ic_gf_camera = 0x7f020061;
        public static final int ic_gf_clear = 0x7f020062;
        public static final int ic_gf_crop = 0x7f020063;
        public static final int ic_gf_crop_tile = 0x7f020064;
        public static final int ic_gf_default_photo = 0x7f020065;
        public static final int ic_gf_done = 0x7f020066;
        public static final int ic_gf_preview = 0x7f020067;
        public static final int ic_gf_rotate = 0x7f020068;
        public static final int ic_gf_triangle_arrow = 0x7f020069;
        public static final int ic_hongbao2 = 0x7f02006a;
        public static final int ic_hongbao_new_back_new = 0x7f02006b;
        public static final int ic_launcher = 0x7f02006c;
        public static final int ic_lingqian_licaitong = 0x7f02006d;
        public static final int ic_pulltorefresh_arrow = 0x7f02006e;
        public static final int ic_pulltorefresh_arrow_up = 0x7f02006f;
        public static final int ic_qq = 0x7f020070;
        public static final int ic_toolbar_user_24dp = 0x7f020071;
        public static final int ic_wdm_label_wxdk = 0x7f020072;
        public static final int ic_wsks_label = 0x7f020073;
        public static final int ic_wsks_label_wxdk = 0x7f020074;
        public static final int ic_wsks_logo = 0x7f020075;
        public static final int icon = 0x7f020076;
        public static final int icon14 = 0x7f020077;
        public static final int icon_back = 0x7f020078;
        public static final int icon_dwsh = 0x7f020079;
        public static final int icon_dwzf = 0x7f02007a;
        public static final int icon_fjjf = 0x7f02007b;
        public static final int icon_klpyq = 0x7f02007c;
        public static final int icon_lrjq = 0x7f02007d;
        public static final int icon_point = 0x7f02007e;
        public static final int icon_point_pre = 0x7f02007f;
        public static final int icon_qfwxq = 0x7f020080;
        public static final int icon_qlsf = 0x7f020081;
        public static final int icon_qtgj = 0x7f020082;
        public static final int icon_tab_add_n = 0x7f020083;
        public static final int icon_tab_add_p = 0x7f020084;
        public static final int icon_tab_bg = 0x7f020085;
        public static final int icon_tab_grq_n = 0x7f020086;
        public static final int icon_tab_grq_p = 0x7f020087;
        public static final int icon_tab_ht_n = 0x7f020088;
        public static final int icon_tab_ht_p = 0x7f020089;
        public static final int icon_tab_sy_n = 0x7f02008a;
        public static final int icon_tab_sy_p = 0x7f02008b;
        public static final int icon_tab_sz_n = 0x7f02008c;
        public static final int icon_tab_sz_p = 0x7f02008d;
        public static final int icon_text_p = 0x7f02008e;
        public static final int icon_wdhyht = 0x7f02008f;
        public static final int icon_wdm = 0x7f020090;
        public static final int icon_xgtj = 0x7f020091;
        public static final int icon_yb_bg = 0x7f020092;
        public static final int icon_zb_bg = 0x7f020093;
        public static final int icon_zddz = 0x7f020094;
        public static final int icon_zpyq = 0x7f020095;
        public static final int image_progress = 0x7f020096;
        public static final int info_icon_1 = 0x7f020097;
        public static final int init = 0x7f020152;
        public static final int into_icon = 0x7f020098;
        public static final int invite_qrcode = 0x7f020099;
        public static final int item_border = 0x7f02009a;
        public static final int jcsf = 0x7f02009b;
        public static final int jiafen = 0x7f02009c;
        public static final int jiaocheng_bg = 0x7f02009d;
        public static final int jinagbei = 0x7f02009e;
        public static final int jqjf = 0x7f02009f;
        public static final int jyjt = 0x7f0200a0;
        public static final int list_empty_icon = 0x7f0200a1;
        public static final int list_line = 0x7f020158;
        public static final int lljl = 0x7f0200a2;
        public static final int load_failed = 0x7f0200a3;
        public static final int load_succeed = 0x7f0200a4;
        public static final int loading = 0x7f0200a5;
        public static final int loading_bg = 0x7f0200a6;
        public static final int login_psw = 0x7f0200a7;
        public static final int login_uid = 0x7f0200a8;
        public static final int main_bg = 0x7f0200a9;
        public static final int main_msg = 0x7f0200aa;
        public static final int main_msg_bak = 0x7f0200ab;
        public static final int main_normal = 0x7f02015c;
        public static final int main_press = 0x7f02015d;
        public static final int main_slide_bg = 0x7f0200ac;
        public static final int main_title_bg = 0x7f0200ad;
        public static final int main_wdm = 0x7f0200ae;
        public static final int main_wsxm = 0x7f0200af;
        public static final int menu_back = 0x7f0200b0;
        public static final int menu_back_normal = 0x7f0200b1;
        public static final int menu_back_pressed = 0x7f0200b2;
        public static final int menu_shared_bg = 0x7f0200b3;
        public static final int modeltype_bg = 0x7f0200b4;
        public static final int more_bg = 0x7f0200b5;
        public static final int moren = 0x7f0200b6;
        public static final int msg_icon = 0x7f0200b7;
        public static final int msg_no = 0x7f0200b8;
        public static final int msg_yes = 0x7f0200b9;
        public static final int my_head = 0x7f0200ba;
        public static final int my_top = 0x7f0200bb;
        public static final int myadv_bg = 0x7f02015b;
        public static final int myadv_text = 0x7f0200bc;
        public static final int nodata = 0x7f0200bd;
        public static final int nomarl_back_qr = 0x7f0200be;
        public static final int normarl_back_press = 0x7f0200bf;
        public static final int obligation = 0x7f0200c0;
        public static final int on_off = 0x7f0200c1;
        public static final int p_delete = 0x7f0200c2;
        public static final int paid = 0x7f0200c3;
        public static final int photo = 0x7f0200c4;
        public static final int picture_download = 0x7f0200c5;
        public static final int picture_download_pressed = 0x7f0200c6;
        public static final int playing_button = 0x7f0200c7;
        public static final int playing_button_pressed = 0x7f0200c8;
        public static final int point_normal_color = 0x7f020155;
        public static final int point_seleted_color = 0x7f020156;
        public static final int process_left_right = 0x7f0200c9;
        public static final int progress = 0x7f0200ca;
        public static final int progress_round_drawable = 0x7f0200cb;
        public static final int public_bt_bg = 0x7f0200cc;
        public static final int pw_bg = 0x7f020157;
        public static final int qdshy = 0x7f0200cd;
        public static final int qian = 0x7f0200ce;
        public static final int qiandao = 0x7f0200cf;
        public static final int qiandao_bg = 0x7f0200d0;
        public static final int qiandao_do = 0x7f0200d1;
        public static final int qiandao_line = 0x7f0200d2;
        public static final int qlsf = 0x7f0200d3;
        public static final int qr_code_bg = 0x7f0200d4;
        public static final int qr_mullt = 0x7f0200d5;
        public static final int qr_mullt_p = 0x7f0200d6;
        public static final int qrcode_beautify_color = 0x7f0200d7;
        public static final int qrcode_beautify_color_s = 0x7f0200d8;
        public static final int qrcode_beautify_diy = 0x7f0200d9;
        public static final int qrcode_beautify_diy_s = 0x7f0200da;
        public static final int qrcode_beautify_logo = 0x7f0200db;
        public static final int qrcode_beautify_logo_s = 0x7f0200dc;
        public static final int qrcode_beautify_template = 0x7f0200dd;
        public static final int qrcode_beautify_template_s = 0x7f0200de;
        public static final int qrcode_edit_album = 0x7f0200df;
        public static final int qrcode_edit_clean = 0x7f0200e0;
        public static final int qrcode_entry_beautify = 0x7f0200e1;
        public static final int qrcode_entry_build = 0x7f0200e2;
        public static final int qrcode_entry_scan = 0x7f0200e3;
        public static final int qrcode_logo_6 = 0x7f0200e4;
        public static final int qrcode_logo_7 = 0x7f0200e5;
        public static final int qrcode_logo_8 = 0x7f0200e6;
        public static final int qtt = 0x7f0200e7;
        public static final int qtt_banner = 0x7f0200e8;
        public static final int queding = 0x7f0200e9;
        public static final int query_history = 0x7f0200ea;
        public static final int quxiao = 0x7f0200eb;
        public static final int qz = 0x7f0200ec;
        public static final int qzone_icon_refresh_click = 0x7f0200ed;
        public static final int radio_buttong_bg = 0x7f0200ee;
        public static final int radio_checked = 0x7f0200ef;
        public static final int radio_sex = 0x7f0200f0;
        public static final int radio_uncheck = 0x7f0200f1;
        public static final int radiobutton = 0x7f0200f2;
        public static final int refresh_failed = 0x7f0200f3;
        public static final int refresh_succeed = 0x7f0200f4;
        public static final int refreshing = 0x7f0200f5;
        public static final int refund = 0x7f0200f6;
        public static final int scan = 0x7f0200f7;
        public static final int selected = 0x7f020153;
        public static final int shadow = 0x7f0200f8;
        public static final int shape_corner_white = 0x7f0200f9;
        public static final int shophead_search_icon_normal = 0x7f0200fa;
        public static final int shouquan = 0x7f0200fb;
        public static final int shurulanbg = 0x7f0200fc;
        public static final int slide_horizontal = 0x7f0200fd;
        public static final int slide_title_bg = 0x7f0200fe;
        public static final int smssdk_back_arrow = 0x7f0200ff;
        public static final int sorlistview_emotionstore_progresscancelbtn = 0x7f020100;
        public static final int sorlistview_search_bar_edit_normal = 0x7f020101;
        public static final int sorlistview_search_bar_edit_pressed = 0x7f020102;
        public static final int sorlistview_search_bar_edit_selector = 0x7f020103;
        public static final int sorlistview_show_head_toast_bg = 0x7f020104;
        public static final int sortlistview_sidebar_background = 0x7f020105;
        public static final int splash_holder = 0x7f020106;
        public static final int splash_img = 0x7f020107;
        public static final int ss = 0x7f020108;
        public static final int switch_off_normal = 0x7f020109;
        public static final int switch_on_normal = 0x7f02010a;
        public static final int syfk = 0x7f02010b;
        public static final int sz = 0x7f02010c;
        public static final int tab_add = 0x7f02010d;
        public static final int tab_wdm = 0x7f02010e;
        public static final int text = 0x7f02010f;
        public static final int textview_lin = 0x7f020110;
        public static final int title_bg_blue = 0x7f020111;
        public static final int title_icon_n = 0x7f020154;
        public static final int top_category_scroll_text_view_bg = 0x7f020112;
        public static final int top_category_scroll_text_view_bg_night = 0x7f020113;
        public static final int touming = 0x7f020150;
        public static final int umeng_arrow = 0x7f020114;
        public static final int umeng_back_icon = 0x7f020115;
        public static final int umeng_socialize_back_icon = 0x7f020116;
        public static final int umeng_socialize_btn_bg = 0x7f020117;
        public static final int umeng_socialize_copy = 0x7f020118;
        public static final int umeng_socialize_copyurl = 0x7f020119;
        public static final int umeng_socialize_delete = 0x7f02011a;
        public static final int umeng_socialize_edit_bg = 0x7f02011b;
        public static final int umeng_socialize_qq = 0x7f02011c;
        public static final int umeng_socialize_qzone = 0x7f02011d;
        public static final int umeng_socialize_sina = 0x7f02011e;
        public static final int umeng_socialize_wechat = 0x7f02011f;
        public static final int umeng_socialize_wxcircle = 0x7f020120;
        public static final int user_bg = 0x7f020121;
        public static final int user_photo_bg = 0x7f020122;
        public static final int vk_clear_shape = 0x7f020123;
        public static final int vk_gray_transparent_shape = 0x7f020124;
        public static final int vk_share_send_button_background = 0x7f020125;
        public static final int wangyegg = 0x7f020126;
        public static final int wddb = 0x7f020127;
        public static final int wdgg = 0x7f020128;
        public static final int wdht = 0x7f020129;
        public static final int wdm_gif = 0x7f02012a;
        public static final int wdm_jianbian_four = 0x7f02012b;
        public static final int wdm_jianbian_one = 0x7f02012c;
        public static final int wdm_jianbian_three = 0x7f02012d;
        public static final int wdm_jianbian_two = 0x7f02012e;
        public static final int wdq = 0x7f02012f;
        public static final int wdsc = 0x7f020130;
        public static final int wdsq = 0x7f020131;
        public static final int wdtj = 0x7f020132;
        public static final int wdwz = 0x7f020133;
        public static final int wechat_lingqian_chongzhi = 0x7f020134;
        public static final int wechat_lingqian_tixian = 0x7f020135;
        public static final int wechat_transfer_fail = 0x7f020136;
        public static final int wechat_transfer_receiving = 0x7f020137;
        public static final int wechat_transfer_success = 0x7f020138;
        public static final int weixinpay = 0x7f020139;
        public static final int wheel_bg = 0x7f02013a;
        public static final int wheel_sel = 0x7f02013b;
        public static final int wheel_val = 0x7f02013c;
        public static final int white_set = 0x7f02013d;
        public static final int wsb = 0x7f02013e;
        public static final int wskt = 0x7f02013f;
        public static final int wsxm_gif = 0x7f020140;
        public static final int wsxm_jianbian_four = 0x7f020141;
        public static final int wsxm_jianbian_one = 0x7f020142;
        public static final int wsxm_jianbian_three = 0x7f020143;
        public static final int wsxm_jianbian_two = 0x7f020144;
        public static final int wxdk_gif = 0x7f020145;
        public static final int wxdk_icon = 0x7f020146;
        public static final int wxfz = 0x7f020147;
        public static final int wxpyq_zrgg = 0x7f020148;
        public static final int xmf = 0x7f020149;
        public static final int xxqf = 0x7f02014a;
        public static final int yjjx = 0x7f02014b;
        public static final int yjzf = 0x7f02014c;
        public static final int yuyin_bg = 0x7f02014d;
        public static final int zfb_banner = 0x7f02014e;
        public static final int zfbhb = 0x7f02014f;

    }
    public static final class id {

        public static final int a = 0x7f0b0153;
        public static final int aaa = 0x7f0b0031;
        public static final int aaaa = 0x7f0b0181;
        public static final int aaaaa = 0x7f0b005e;
        public static final int aaaaaaaaa = 0x7f0b0022;
        public static final int aaaaabbb = 0x7f0b0062;
        public static final int about = 0x7f0b017f;
        public static final int activity_main = 0x7f0b0019;
        public static final int adapter_image = 0x7f0b0038;
        public static final int add = 0x7f0b0064;
        public static final int addbottom = 0x7f0b003f;
        public static final int addtop = 0x7f0b003e;
        public static final int advcontent = 0x7f0b001d;
        public static final int adview = 0x7f0b001e;
        public static final int adview_bg = 0x7f0b00b9;
        public static final int album_btn = 0x7f0b0083;
        public static final int alipay = 0x7f0b0150;
        public static final int all = 0x7f0b018a;
        public static final int app_logo = 0x7f0b019c;
        public static final int auth_button = 0x7f0b003a;
        public static final int author = 0x7f0b00f5;
        public static final int azxc = 0x7f0b01db;
        public static final int b = 0x7f0b0151;
        public static final int back = 0x7f0b0056;
        public static final int backage = 0x7f0b0135;
        public static final int bar = 0x7f0b008b;
        public static final int bar_title = 0x7f0b0040;
        public static final int bbbb = 0x7f0b00c3;
        public static final int bbbbb = 0x7f0b0028;
        public static final int bc = 0x7f0b00b7;
        public static final int bfcs = 0x7f0b01f5;
        public static final int bg = 0x7f0b002f;
        public static final int bj = 0x7f0b0033;
        public static final int bot = 0x7f0b0081;
        public static final int bottom = 0x7f0b005b;
        public static final int bt = 0x7f0b002c;
        public static final int bt1 = 0x7f0b001a;
        public static final int bt2 = 0x7f0b001b;
        public static final int btn_download = 0x7f0b0148;
        public static final int btn_first = 0x7f0b0169;
        public static final int btn_second = 0x7f0b016a;
        public static final int btn_third = 0x7f0b016b;
        public static final int build = 0x7f0b002a;
        public static final int but = 0x7f0b0073;
        public static final int button_send = 0x7f0b0086;
        public static final int camera_btn = 0x7f0b0082;
        public static final int cancel = 0x7f0b006f;
        public static final int cancel_btn = 0x7f0b0075;
        public static final int captchaAnswer = 0x7f0b0207;
        public static final int captcha_container = 0x7f0b0205;
        public static final int capture_container = 0x7f0b000c;
        public static final int capture_crop_view = 0x7f0b0010;
        public static final int capture_mask_bottom = 0x7f0b0012;
        public static final int capture_mask_left = 0x7f0b0014;
        public static final int capture_mask_right = 0x7f0b0015;
        public static final int capture_preview = 0x7f0b000b;
        public static final int capture_scan_line = 0x7f0b0011;
        public static final int catalog = 0x7f0b0053;
        public static final int category_line = 0x7f0b0046;
        public static final int cccccc = 0x7f0b0026;
        public static final int center = 0x7f0b0068;
        public static final int cgbz = 0x7f0b0212;
        public static final int check = 0x7f0b0071;
        public static final int checkalipay = 0x7f0b01a5;
        public static final int checkbtn = 0x7f0b01a1;
        public static final int checkfb = 0x7f0b01a7;
        public static final int checkqq = 0x7f0b01a6;
        public static final int checksign = 0x7f0b01a2;
        public static final int checksina = 0x7f0b01a3;
        public static final int checkvk = 0x7f0b01a8;
        public static final int checkwx = 0x7f0b01a4;
        public static final int chongzhi = 0x7f0b01da;
        public static final int cjrm = 0x7f0b0126;
        public static final int cjrmtip = 0x7f0b0127;
        public static final int cjrmtitle = 0x7f0b0125;
        public static final int cjrmview = 0x7f0b0124;
        public static final int cklq = 0x7f0b021b;
        public static final int clean = 0x7f0b017c;
        public static final int close = 0x7f0b0072;
        public static final int code = 0x7f0b01ee;
        public static final int color = 0x7f0b0023;
        public static final int com_facebook_fragment_container = 0x7f0b0054;
        public static final int com_facebook_login_activity_progress_bar = 0x7f0b0055;
        public static final int common_actionbar = 0x7f0b01f1;
        public static final int content = 0x7f0b0020;
        public static final int copyUrl = 0x7f0b0209;
        public static final int core_title_back = 0x7f0b01dd;
        public static final int count = 0x7f0b0134;
        public static final int country_lvcountry = 0x7f0b0050;
        public static final int cs = 0x7f0b0156;
        public static final int cylxr = 0x7f0b011a;
        public static final int cz = 0x7f0b0215;
        public static final int dailiId = 0x7f0b0063;
        public static final int day = 0x7f0b0164;
        public static final int days = 0x7f0b011c;
        public static final int dddd = 0x7f0b0227;
        public static final int dddff = 0x7f0b00fa;
        public static final int ddh = 0x7f0b00a8;
        public static final int desc = 0x7f0b00d2;
        public static final int desc1 = 0x7f0b01f9;
        public static final int desc2 = 0x7f0b01fe;
        public static final int detail = 0x7f0b014b;
        public static final int dgfdhgh = 0x7f0b0065;
        public static final int dialog = 0x7f0b0051;
        public static final int divider = 0x7f0b003b;
        public static final int divider_line = 0x7f0b009b;
        public static final int dixian = 0x7f0b0060;
        public static final int down_text = 0x7f0b01be;
        public static final int down_tv = 0x7f0b01c0;
        public static final int dr = 0x7f0b0157;
        public static final int dsgdh = 0x7f0b01e5;
        public static final int dwcs = 0x7f0b004e;
        public static final int dwsh = 0x7f0b01d1;
        public static final int dwzq = 0x7f0b012e;
        public static final int edit = 0x7f0b0221;
        public static final int editcheck = 0x7f0b01a0;
        public static final int email = 0x7f0b007b;
        public static final int empty = 0x7f0b0076;
        public static final int ewm = 0x7f0b01e2;
        public static final int f = 0x7f0b0179;
        public static final int fab_crop = 0x7f0b00de;
        public static final int fab_label = 0x7f0b0000;
        public static final int fab_ok = 0x7f0b00e9;
        public static final int fanhui = 0x7f0b00ac;
        public static final int fasong = 0x7f0b01ef;
        public static final int fbgg = 0x7f0b01c9;
        public static final int fbgg_txt = 0x7f0b01ca;
        public static final int fbt = 0x7f0b002d;
        public static final int fbtz = 0x7f0b01cd;
        public static final int fbtz_txt = 0x7f0b01ce;
        public static final int fghj = 0x7f0b00af;
        public static final int fillRipple = 0x7f0b0003;
        public static final int filter_edit = 0x7f0b004b;
        public static final int fline = 0x7f0b0178;
        public static final int fragment_banner_viewpager_content = 0x7f0b011f;
        public static final int fragment_cycle_viewpager_content = 0x7f0b00f7;
        public static final int fx = 0x7f0b00b8;
        public static final int fz = 0x7f0b00a2;
        public static final int gb = 0x7f0b0133;
        public static final int gdmp = 0x7f0b012c;
        public static final int gdsp = 0x7f0b012a;
        public static final int gdt = 0x7f0b005a;
        public static final int getbtn = 0x7f0b0114;
        public static final int gg = 0x7f0b00ba;
        public static final int gggg = 0x7f0b00f8;
        public static final int gjdx = 0x7f0b0132;
        public static final int goumai = 0x7f0b021c;
        public static final int gradient = 0x7f0b011b;
        public static final int grid = 0x7f0b004f;
        public static final int grjj = 0x7f0b01eb;
        public static final int grjj_txt = 0x7f0b01ec;
        public static final int guanbi = 0x7f0b0197;
        public static final int gv_photo_list = 0x7f0b00e8;
        public static final int gxfc = 0x7f0b020d;
        public static final int hbje = 0x7f0b020c;
        public static final int head_view = 0x7f0b0170;
        public static final int hengxian = 0x7f0b0223;
        public static final int history = 0x7f0b0154;
        public static final int hour = 0x7f0b0167;
        public static final int hqyzm = 0x7f0b01e4;
        public static final int href = 0x7f0b0024;
        public static final int huiyuan = 0x7f0b01d9;
        public static final int hutui = 0x7f0b00f6;
        public static final int hx1 = 0x7f0b00a7;
        public static final int hx2 = 0x7f0b00fe;
        public static final int hy = 0x7f0b0222;
        public static final int icon = 0x7f0b004a;
        public static final int icon_tab_jiaocheng = 0x7f0b013d;
        public static final int icon_tab_jiaocheng_icon = 0x7f0b013e;
        public static final int icon_tab_jiaocheng_txt = 0x7f0b013f;
        public static final int icon_tab_shezhi = 0x7f0b0140;
        public static final int icon_tab_shezhi_icon = 0x7f0b0141;
        public static final int icon_tab_shezhi_txt = 0x7f0b0142;
        public static final int icon_tab_shouye = 0x7f0b0137;
        public static final int icon_tab_shouye_icon = 0x7f0b0138;
        public static final int icon_tab_shouye_txt = 0x7f0b0139;
        public static final int icon_tab_sousuo = 0x7f0b013a;
        public static final int icon_tab_sousuo_icon = 0x7f0b013b;
        public static final int icon_tab_sousuo_txt = 0x7f0b013c;
        public static final int id_add_image = 0x7f0b018b;
        public static final int id_content = 0x7f0b0191;
        public static final int id_content_scroll = 0x7f0b0190;
        public static final int id_delete_btn = 0x7f0b0198;
        public static final int id_head_bar = 0x7f0b018f;
        public static final int id_post_images = 0x7f0b018d;
        public static final int id_post_text = 0x7f0b018c;
        public static final int image = 0x7f0b0025;
        public static final int imageView = 0x7f0b0206;
        public static final int image_indicator = 0x7f0b0204;
        public static final int img = 0x7f0b0037;
        public static final int img1 = 0x7f0b01fb;
        public static final int img2 = 0x7f0b0109;
        public static final int img_logo = 0x7f0b0143;
        public static final int img_poster = 0x7f0b0147;
        public static final int imgerror = 0x7f0b0079;
        public static final int imgfre = 0x7f0b020a;
        public static final int imgview = 0x7f0b01f3;
        public static final int imgview1 = 0x7f0b01f7;
        public static final int imgview2 = 0x7f0b01fd;
        public static final int info = 0x7f0b0059;
        public static final int into = 0x7f0b01c8;
        public static final int into_icon = 0x7f0b014c;
        public static final int invis_layout = 0x7f0b0160;
        public static final int item_textview = 0x7f0b014a;
        public static final int iv = 0x7f0b001c;
        public static final int iv_back = 0x7f0b000e;
        public static final int iv_check = 0x7f0b00f3;
        public static final int iv_clear = 0x7f0b00e6;
        public static final int iv_cover = 0x7f0b00ee;
        public static final int iv_crop = 0x7f0b00d8;
        public static final int iv_crop_photo = 0x7f0b00dc;
        public static final int iv_delete = 0x7f0b00ed;
        public static final int iv_folder_arrow = 0x7f0b00e5;
        public static final int iv_folder_check = 0x7f0b00f1;
        public static final int iv_mudle = 0x7f0b000f;
        public static final int iv_photo = 0x7f0b00ec;
        public static final int iv_preview = 0x7f0b00d7;
        public static final int iv_rotate = 0x7f0b00d9;
        public static final int iv_source_photo = 0x7f0b00db;
        public static final int iv_take_photo = 0x7f0b00da;
        public static final int iv_thumb = 0x7f0b00f2;
        public static final int jg = 0x7f0b016f;
        public static final int jia = 0x7f0b0029;
        public static final int jian = 0x7f0b0027;
        public static final int jifen = 0x7f0b01d8;
        public static final int jine = 0x7f0b0211;
        public static final int jinejm = 0x7f0b0214;
        public static final int juan = 0x7f0b0185;
        public static final int jujue = 0x7f0b010b;
        public static final int jwstr_decode = 0x7f0b0005;
        public static final int jwstr_decode_failed = 0x7f0b000a;
        public static final int jwstr_decode_succeeded = 0x7f0b0006;
        public static final int jwstr_quit = 0x7f0b0007;
        public static final int jwstr_restart_preview = 0x7f0b0008;
        public static final int jwstr_return_scan_result = 0x7f0b0009;
        public static final int kong = 0x7f0b014d;
        public static final int layout_bg = 0x7f0b003c;
        public static final int layout_bottom = 0x7f0b0136;
        public static final int layout_top = 0x7f0b003d;
        public static final int layout_viewager_content = 0x7f0b0201;
        public static final int layout_viewpager_indicator = 0x7f0b0203;
        public static final int li1 = 0x7f0b01a9;
        public static final int licai = 0x7f0b020f;
        public static final int line = 0x7f0b0036;
        public static final int line111 = 0x7f0b005d;
        public static final int line1112 = 0x7f0b0061;
        public static final int lineee = 0x7f0b014e;
        public static final int list = 0x7f0b0180;
        public static final int listView = 0x7f0b0035;
        public static final int ljbgcs = 0x7f0b00cf;
        public static final int ljbgcs2 = 0x7f0b0104;
        public static final int ljfbcs = 0x7f0b0102;
        public static final int ljfbcs2 = 0x7f0b0103;
        public static final int ljyd = 0x7f0b01cb;
        public static final int ljyd_txt = 0x7f0b01cc;
        public static final int ljyqrs = 0x7f0b0229;
        public static final int ll_folder_panel = 0x7f0b00ea;
        public static final int ll_gallery = 0x7f0b00df;
        public static final int ll_title = 0x7f0b00e3;
        public static final int loadNative = 0x7f0b0017;
        public static final int loading = 0x7f0b002b;
        public static final int loading_icon = 0x7f0b0117;
        public static final int loadmore_view = 0x7f0b0115;
        public static final int loadstate_iv = 0x7f0b0119;
        public static final int loadstate_tv = 0x7f0b0118;
        public static final int lv_folder_list = 0x7f0b00eb;
        public static final int lv_gallery = 0x7f0b00e0;
        public static final int lxwm = 0x7f0b017e;
        public static final int ly = 0x7f0b022b;
        public static final int mColumnHorizontalScrollView = 0x7f0b0042;
        public static final int mRadioGroup_content = 0x7f0b0043;
        public static final int mViewPager = 0x7f0b0047;
        public static final int market = 0x7f0b01d4;
        public static final int mc = 0x7f0b015d;
        public static final int mh = 0x7f0b00d1;
        public static final int mhewm = 0x7f0b00bf;
        public static final int mingpian = 0x7f0b012d;
        public static final int mini = 0x7f0b0002;
        public static final int minute = 0x7f0b0168;
        public static final int money = 0x7f0b016c;
        public static final int month = 0x7f0b0163;
        public static final int more = 0x7f0b015b;
        public static final int msg = 0x7f0b015c;
        public static final int muban = 0x7f0b00cc;
        public static final int muban_icon = 0x7f0b00cd;
        public static final int muban_txt = 0x7f0b00ce;
        public static final int mubanview = 0x7f0b00c2;
        public static final int name = 0x7f0b0039;
        public static final int nativeADContainer = 0x7f0b0016;
        public static final int nc = 0x7f0b01df;
        public static final int nc_txt = 0x7f0b01e0;
        public static final int neterror = 0x7f0b007a;
        public static final int new1 = 0x7f0b006a;
        public static final int new2 = 0x7f0b006b;
        public static final int nick = 0x7f0b00a5;
        public static final int nick1 = 0x7f0b010f;
        public static final int nick2 = 0x7f0b0107;
        public static final int nonetwork = 0x7f0b0078;
        public static final int normal = 0x7f0b0001;
        public static final int num = 0x7f0b00ad;
        public static final int num1 = 0x7f0b01fa;
        public static final int num2 = 0x7f0b01ff;
        public static final int oahprogressbar = 0x7f0b0030;
        public static final int oaprogresstitle = 0x7f0b0077;
        public static final int ok = 0x7f0b006d;
        public static final int old = 0x7f0b0069;
        public static final int open = 0x7f0b0196;
        public static final int pager = 0x7f0b0087;
        public static final int pb = 0x7f0b01bf;
        public static final int phone = 0x7f0b01ed;
        public static final int photo = 0x7f0b00a4;
        public static final int photo1 = 0x7f0b010e;
        public static final int photo2 = 0x7f0b0106;
        public static final int photo_header = 0x7f0b0193;
        public static final int photo_name = 0x7f0b0194;
        public static final int photo_time = 0x7f0b0195;
        public static final int pick_button = 0x7f0b0165;
        public static final int pick_lin = 0x7f0b0161;
        public static final int pjs = 0x7f0b015f;
        public static final int play = 0x7f0b01f4;
        public static final int play1 = 0x7f0b01fc;
        public static final int play2 = 0x7f0b0200;
        public static final int point = 0x7f0b005f;
        public static final int progress = 0x7f0b0208;
        public static final int progressBar = 0x7f0b00bc;
        public static final int progressBar_bg = 0x7f0b00bb;
        public static final int progress_bar = 0x7f0b01ae;
        public static final int progress_bar_parent = 0x7f0b01b4;
        public static final int progressbar = 0x7f0b006e;
        public static final int psw = 0x7f0b007e;
        public static final int pull_icon = 0x7f0b0171;
        public static final int pullup_icon = 0x7f0b0116;
        public static final int putview = 0x7f0b0067;
        public static final int pwd = 0x7f0b007c;
        public static final int qiandao = 0x7f0b00f4;
        public static final int qktxl = 0x7f0b0159;
        public static final int qq = 0x7f0b009f;
        public static final int qqline = 0x7f0b01e8;
        public static final int qrzfb = 0x7f0b0226;
        public static final int qtt = 0x7f0b011e;
        public static final int qttview = 0x7f0b01c2;
        public static final int queding = 0x7f0b00b5;
        public static final int query = 0x7f0b016e;
        public static final int quxiao = 0x7f0b0199;
        public static final int qzone = 0x7f0b00a0;
        public static final int radiogroup = 0x7f0b008c;
        public static final int refresh = 0x7f0b0090;
        public static final int refresh_view = 0x7f0b01f6;
        public static final int refreshing_icon = 0x7f0b0172;
        public static final int renyuan = 0x7f0b020b;
        public static final int result = 0x7f0b00b2;
        public static final int right = 0x7f0b004c;
        public static final int rightView = 0x7f0b008e;
        public static final int right_txt = 0x7f0b008f;
        public static final int riqi = 0x7f0b01d7;
        public static final int rl_column = 0x7f0b0041;
        public static final int rl_title = 0x7f0b000d;
        public static final int root = 0x7f0b01b5;
        public static final int save = 0x7f0b0089;
        public static final int sc = 0x7f0b0032;
        public static final int scewm = 0x7f0b00bd;
        public static final int scroll = 0x7f0b015a;
        public static final int scrollView = 0x7f0b01f2;
        public static final int sctp = 0x7f0b01d5;
        public static final int sdgafdh = 0x7f0b00c1;
        public static final int sdgfdg = 0x7f0b0110;
        public static final int sdgg = 0x7f0b014f;
        public static final int sds = 0x7f0b006c;
        public static final int searchL2 = 0x7f0b0084;
        public static final int set = 0x7f0b0166;
        public static final int shade_left = 0x7f0b0044;
        public static final int shade_right = 0x7f0b0045;
        public static final int shanchu = 0x7f0b01c1;
        public static final int share_text = 0x7f0b009a;
        public static final int shengming = 0x7f0b017d;
        public static final int shouqian = 0x7f0b00aa;
        public static final int showNative = 0x7f0b0018;
        public static final int sidrbar = 0x7f0b0052;
        public static final int sjhm = 0x7f0b01e6;
        public static final int sjhm_txt = 0x7f0b01e7;
        public static final int skip_view = 0x7f0b019e;
        public static final int slide = 0x7f0b00ab;
        public static final int socialize_image_view = 0x7f0b0186;
        public static final int socialize_text_view = 0x7f0b0187;
        public static final int splash_container = 0x7f0b019d;
        public static final int splash_holder = 0x7f0b019f;
        public static final int sqsj = 0x7f0b010c;
        public static final int ss = 0x7f0b0220;
        public static final int ssss = 0x7f0b021d;
        public static final int state_iv = 0x7f0b0174;
        public static final int state_tv = 0x7f0b0173;
        public static final int status = 0x7f0b016d;
        public static final int strokeRipple = 0x7f0b0004;
        public static final int subtext = 0x7f0b002e;
        public static final int subtitle = 0x7f0b0210;
        public static final int sy = 0x7f0b0034;
        public static final int sys = 0x7f0b00c0;
        public static final int syxz = 0x7f0b0155;
        public static final int sz = 0x7f0b01c4;
        public static final int tabLayout = 0x7f0b008a;
        public static final int text = 0x7f0b0021;
        public static final int text_desc = 0x7f0b0145;
        public static final int text_name = 0x7f0b0144;
        public static final int text_status = 0x7f0b0146;
        public static final int tijiao = 0x7f0b00a1;
        public static final int time = 0x7f0b00a9;
        public static final int tip = 0x7f0b0074;
        public static final int title = 0x7f0b0049;
        public static final int title1 = 0x7f0b01f8;
        public static final int title2 = 0x7f0b0108;
        public static final int title_bar = 0x7f0b0111;
        public static final int title_bg = 0x7f0b008d;
        public static final int title_image = 0x7f0b0088;
        public static final int titlebar = 0x7f0b00d5;
        public static final int tixian = 0x7f0b0057;
        public static final int tj = 0x7f0b01f0;
        public static final int tjewm = 0x7f0b01ea;
        public static final int tongguo = 0x7f0b010a;
        public static final int top = 0x7f0b001f;
        public static final int top1 = 0x7f0b01d6;
        public static final int top3 = 0x7f0b0101;
        public static final int topic = 0x7f0b0192;
        public static final int toqtt = 0x7f0b01c3;
        public static final int tr1 = 0x7f0b009c;
        public static final int tsyy = 0x7f0b00d3;
        public static final int tubiao = 0x7f0b00c9;
        public static final int tubiao_icon = 0x7f0b00ca;
        public static final int tubiao_txt = 0x7f0b00cb;
        public static final int tubiaoview = 0x7f0b00c5;
        public static final int tv_capture_select_album_jwsd = 0x7f0b0013;
        public static final int tv_choose_count = 0x7f0b00e7;
        public static final int tv_empty_view = 0x7f0b00dd;
        public static final int tv_folder_name = 0x7f0b00ef;
        public static final int tv_indicator = 0x7f0b00e1;
        public static final int tv_photo_count = 0x7f0b00f0;
        public static final int tv_sub_title = 0x7f0b00e4;
        public static final int tv_title = 0x7f0b00d6;
        public static final int tx = 0x7f0b01de;
        public static final int txje = 0x7f0b022a;
        public static final int txsfgz = 0x7f0b020e;
        public static final int txt = 0x7f0b0070;
        public static final int txt_send = 0x7f0b0085;
        public static final int uid = 0x7f0b007d;
        public static final int umeng_back = 0x7f0b0189;
        public static final int umeng_clear = 0x7f0b0112;
        public static final int umeng_copy = 0x7f0b0113;
        public static final int umeng_del = 0x7f0b01bd;
        public static final int umeng_image_edge = 0x7f0b01ba;
        public static final int umeng_menu_bottom = 0x7f0b01aa;
        public static final int umeng_menu_bottom2 = 0x7f0b01ac;
        public static final int umeng_menu_center = 0x7f0b01ab;
        public static final int umeng_menu_center2 = 0x7f0b01ad;
        public static final int umeng_share_btn = 0x7f0b01b0;
        public static final int umeng_share_icon = 0x7f0b01bb;
        public static final int umeng_socialize_follow = 0x7f0b01b1;
        public static final int umeng_socialize_follow_check = 0x7f0b01b2;
        public static final int umeng_socialize_share_bottom_area = 0x7f0b01b9;
        public static final int umeng_socialize_share_edittext = 0x7f0b01b7;
        public static final int umeng_socialize_share_titlebar = 0x7f0b01b6;
        public static final int umeng_socialize_share_word_num = 0x7f0b01b8;
        public static final int umeng_socialize_titlebar = 0x7f0b01af;
        public static final int umeng_title = 0x7f0b0188;
        public static final int umeng_web_title = 0x7f0b01bc;
        public static final int vbbbb = 0x7f0b00fc;
        public static final int version = 0x7f0b017a;
        public static final int version_now = 0x7f0b017b;
        public static final int view = 0x7f0b0149;
        public static final int viewPager = 0x7f0b0202;
        public static final int viewpage = 0x7f0b018e;
        public static final int vp_pager = 0x7f0b00e2;
        public static final int vvvvvv = 0x7f0b0058;
        public static final int wangzhi = 0x7f0b00b3;
        public static final int web = 0x7f0b00b4;
        public static final int wddb = 0x7f0b01d2;
        public static final int wdfx = 0x7f0b00b6;
        public static final int wdht = 0x7f0b01cf;
        public static final int wdsq = 0x7f0b01d0;
        public static final int wdyqm = 0x7f0b0228;
        public static final int webView = 0x7f0b01b3;
        public static final int webview = 0x7f0b0048;
        public static final int wechat = 0x7f0b009d;
        public static final int wechat_circle = 0x7f0b009e;
        public static final int weihao = 0x7f0b021a;
        public static final int weixin = 0x7f0b0152;
        public static final int wert = 0x7f0b005c;
        public static final int wh = 0x7f0b0218;
        public static final int wsxy = 0x7f0b012b;
        public static final int wsxytitle = 0x7f0b0129;
        public static final int wsxyview = 0x7f0b0128;
        public static final int wx = 0x7f0b0158;
        public static final int wxewm = 0x7f0b01e1;
        public static final int wxfz = 0x7f0b0122;
        public static final int wxfztip = 0x7f0b0123;
        public static final int wxfztitle = 0x7f0b0121;
        public static final int wxfzview = 0x7f0b0120;
        public static final int wxh = 0x7f0b01c6;
        public static final int wxh_txt = 0x7f0b01e9;
        public static final int wxhjj = 0x7f0b0225;
        public static final int wxq = 0x7f0b00d4;
        public static final int wxqmc = 0x7f0b0224;
        public static final int wyggview = 0x7f0b0131;
        public static final int wzs = 0x7f0b00fb;
        public static final int xc = 0x7f0b019b;
        public static final int xgtj = 0x7f0b01d3;
        public static final int xgzfb = 0x7f0b00b0;
        public static final int xianjia = 0x7f0b0184;
        public static final int xiaoliang = 0x7f0b0183;
        public static final int xiazai = 0x7f0b021e;
        public static final int xlistview_footer_content = 0x7f0b0091;
        public static final int xlistview_footer_hint_textview = 0x7f0b0094;
        public static final int xlistview_footer_progressbar = 0x7f0b0092;
        public static final int xlistview_footer_progressbarTxt = 0x7f0b0093;
        public static final int xlistview_header_arrow = 0x7f0b0098;
        public static final int xlistview_header_content = 0x7f0b0095;
        public static final int xlistview_header_hint_textview = 0x7f0b0097;
        public static final int xlistview_header_progressbar = 0x7f0b0099;
        public static final int xlistview_header_text = 0x7f0b0096;
        public static final int xxzx = 0x7f0b01c5;
        public static final int xz = 0x7f0b00fd;
        public static final int xzdf = 0x7f0b00ff;
        public static final int xzyh = 0x7f0b0217;
        public static final int xzzj = 0x7f0b0100;
        public static final int yanse = 0x7f0b00c6;
        public static final int yanse_icon = 0x7f0b00c7;
        public static final int yanse_txt = 0x7f0b00c8;
        public static final int yanseview = 0x7f0b00c4;
        public static final int ydcs = 0x7f0b015e;
        public static final int year = 0x7f0b0162;
        public static final int yhbh = 0x7f0b0175;
        public static final int yhid = 0x7f0b00be;
        public static final int yhxx = 0x7f0b00a3;
        public static final int yhxx2 = 0x7f0b0105;
        public static final int yinhang = 0x7f0b0219;
        public static final int yqhy = 0x7f0b01dc;
        public static final int yqm = 0x7f0b0177;
        public static final int yqmline = 0x7f0b0176;
        public static final int ysq = 0x7f0b0213;
        public static final int yuanjia = 0x7f0b0182;
        public static final int yue = 0x7f0b00ae;
        public static final int yue_text = 0x7f0b01c7;
        public static final int yzm = 0x7f0b01e3;
        public static final int zcsj = 0x7f0b00f9;
        public static final int zfb = 0x7f0b00b1;
        public static final int zfbhb = 0x7f0b0130;
        public static final int zfbhbview = 0x7f0b012f;
        public static final int zfzt = 0x7f0b00a6;
        public static final int zh = 0x7f0b00d0;
        public static final int zhaohui = 0x7f0b0080;
        public static final int zhuce = 0x7f0b007f;
        public static final int zhuyi = 0x7f0b0066;
        public static final int zixun = 0x7f0b021f;
        public static final int zt = 0x7f0b010d;
        public static final int zxj = 0x7f0b019a;
        public static final int zygn = 0x7f0b011d;
        public static final int zzdw = 0x7f0b004d;
        public static final int zzsj = 0x7f0b0216;
    }
    public static final class layout {

        public static final int activity_capture = 0x7f030000;
        public static final int activity_gdtnativead_demo = 0x7f030001;
        public static final int activity_main = 0x7f030002;
        public static final int adv = 0x7f030003;
        public static final int adv_diy = 0x7f030004;
        public static final int adv_edit = 0x7f030005;
        public static final int adv_list = 0x7f030006;
        public static final int adv_list_item = 0x7f030007;
        public static final int adv_moudel_item = 0x7f030008;
        public static final int adv_mylist = 0x7f030009;
        public static final int adv_spot = 0x7f03000a;
        public static final int app_authadapter = 0x7f03000b;
        public static final int app_shareadapter = 0x7f03000c;
        public static final int app_styleadapter = 0x7f03000d;
        public static final int article_detail = 0x7f03000e;
        public static final int article_main = 0x7f03000f;
        public static final int changedb = 0x7f030010;
        public static final int city_hot_item = 0x7f030011;
        public static final int city_item_search = 0x7f030012;
        public static final int city_main = 0x7f030013;
        public static final int city_sort_listview = 0x7f030014;
        public static final int com_facebook_activity_layout = 0x7f030015;
        public static final int com_facebook_login_fragment = 0x7f030016;
        public static final int copyprice_list = 0x7f030017;
        public static final int core_changepwd = 0x7f030018;
        public static final int core_detail = 0x7f030019;
        public static final int core_dialog_alert = 0x7f03001a;
        public static final int core_dialog_check = 0x7f03001b;
        public static final int core_dialog_check_item = 0x7f03001c;
        public static final int core_dialog_guide = 0x7f03001d;
        public static final int core_dialog_input = 0x7f03001e;
        public static final int core_dialog_radio = 0x7f03001f;
        public static final int core_dialog_radio_item = 0x7f030020;
        public static final int core_dialog_tip = 0x7f030021;
        public static final int core_dialog_title = 0x7f030022;
        public static final int core_empty = 0x7f030023;
        public static final int core_fail = 0x7f030024;
        public static final int core_feedback = 0x7f030025;
        public static final int core_getpwd = 0x7f030026;
        public static final int core_imageitem = 0x7f030027;
        public static final int core_listview = 0x7f030028;
        public static final int core_listview_nodevider = 0x7f030029;
        public static final int core_loading = 0x7f03002a;
        public static final int core_login = 0x7f03002b;
        public static final int core_photo_dialog = 0x7f03002c;
        public static final int core_send = 0x7f03002d;
        public static final int core_showimage = 0x7f03002e;
        public static final int core_tab = 0x7f03002f;
        public static final int core_title = 0x7f030030;
        public static final int core_title_back = 0x7f030031;
        public static final int core_webview = 0x7f030032;
        public static final int core_webview_title = 0x7f030033;
        public static final int core_xlistview = 0x7f030034;
        public static final int core_xlistview_footer = 0x7f030035;
        public static final int core_xlistview_header = 0x7f030036;
        public static final int core_xlistview_nodevider = 0x7f030037;
        public static final int custom_board4 = 0x7f030038;
        public static final int daili_info = 0x7f030039;
        public static final int daili_list = 0x7f03003a;
        public static final int daili_main_image = 0x7f03003b;
        public static final int daili_order_list = 0x7f03003c;
        public static final int daili_pay_item = 0x7f03003d;
        public static final int daili_tab = 0x7f03003e;
        public static final int daili_tab_bak = 0x7f03003f;
        public static final int daili_tab_info = 0x7f030040;
        public static final int daili_watting = 0x7f030041;
        public static final int detail_diy = 0x7f030042;
        public static final int detail_diy_item = 0x7f030043;
        public static final int detail_preview = 0x7f030044;
        public static final int detail_webview = 0x7f030045;
        public static final int detail_webview_other = 0x7f030046;
        public static final int dialog_exit = 0x7f030047;
        public static final int dialog_insert = 0x7f030048;
        public static final int ewm_main = 0x7f030049;
        public static final int ewm_mh = 0x7f03004a;
        public static final int ewm_mh_item = 0x7f03004b;
        public static final int ewm_mh_tubiao_item = 0x7f03004c;
        public static final int ewm_mh_yanse_item = 0x7f03004d;
        public static final int ewm_sc = 0x7f03004e;
        public static final int ewm_sys = 0x7f03004f;
        public static final int ewm_yl = 0x7f030050;
        public static final int friend_item = 0x7f030051;
        public static final int friend_list = 0x7f030052;
        public static final int gf_activity_photo_edit = 0x7f030053;
        public static final int gf_activity_photo_preview = 0x7f030054;
        public static final int gf_activity_photo_select = 0x7f030055;
        public static final int gf_adapter_edit_list = 0x7f030056;
        public static final int gf_adapter_folder_list_item = 0x7f030057;
        public static final int gf_adapter_photo_list_item = 0x7f030058;
        public static final int gf_adapter_preview_viewpgaer_item = 0x7f030059;
        public static final int huiyuan_dialog_alert = 0x7f03005a;
        public static final int hutui_article = 0x7f03005b;
        public static final int hutui_article_item = 0x7f03005c;
        public static final int hutui_ing = 0x7f03005d;
        public static final int hutui_ing_item = 0x7f03005e;
        public static final int hutui_myarticle_item = 0x7f03005f;
        public static final int hutui_shenqing = 0x7f030060;
        public static final int hutui_tab = 0x7f030061;
        public static final int hutui_title = 0x7f030062;
        public static final int hutui_title_icon = 0x7f030063;
        public static final int hutui_title_temp = 0x7f030064;
        public static final int hutui_wddb_item = 0x7f030065;
        public static final int hutui_wdsh_item = 0x7f030066;
        public static final int hutui_wdsq = 0x7f030067;
        public static final int hutui_wdsq_item = 0x7f030068;
        public static final int hutui_xgtj_item = 0x7f030069;
        public static final int infodetail = 0x7f03006a;
        public static final int load_more = 0x7f03006b;
        public static final int lxr_main = 0x7f03006c;
        public static final int lxr_main_item = 0x7f03006d;
        public static final int lxr_main_top = 0x7f03006e;
        public static final int main = 0x7f03006f;
        public static final int main_bak = 0x7f030070;
        public static final int main_banner = 0x7f030071;
        public static final int main_desc_item = 0x7f030072;
        public static final int main_hongbao = 0x7f030073;
        public static final int main_item = 0x7f030074;
        public static final int main_list = 0x7f030075;
        public static final int main_mingpian_item = 0x7f030076;
        public static final int main_title = 0x7f030077;
        public static final int main_wsxm_item = 0x7f030078;
        public static final int main_zfbhb = 0x7f030079;
        public static final int mfty = 0x7f03007a;
        public static final int mfty_item = 0x7f03007b;
        public static final int mp_tab = 0x7f03007c;
        public static final int mp_tab_bar = 0x7f03007d;
        public static final int my_item = 0x7f03007e;
        public static final int nativelistitem = 0x7f03007f;
        public static final int news_detail = 0x7f030080;
        public static final int news_fragment = 0x7f030081;
        public static final int news_item = 0x7f030082;
        public static final int notice_item = 0x7f030083;
        public static final int notice_main = 0x7f030084;
        public static final int notice_save = 0x7f030085;
        public static final int pay_dialog = 0x7f030086;
        public static final int pay_dialog_bak = 0x7f030087;
        public static final int phone_db_num = 0x7f030088;
        public static final int phone_main = 0x7f030089;
        public static final int phone_title = 0x7f03008a;
        public static final int piazza_item = 0x7f03008b;
        public static final int piazza_list = 0x7f03008c;
        public static final int piazza_title = 0x7f03008d;
        public static final int piazza_title_icon = 0x7f03008e;
        public static final int piazza_title_temp = 0x7f03008f;
        public static final int pick_date = 0x7f030090;
        public static final int pick_dateandtime = 0x7f030091;
        public static final int popwin_sel = 0x7f030092;
        public static final int price_item = 0x7f030093;
        public static final int price_list = 0x7f030094;
        public static final int query_history = 0x7f030095;
        public static final int query_history_item = 0x7f030096;
        public static final int query_list = 0x7f030097;
        public static final int query_list_item = 0x7f030098;
        public static final int refresh_head = 0x7f030099;
        public static final int screenshots_main = 0x7f03009a;
        public static final int setting_main = 0x7f03009b;
        public static final int setting_yqm = 0x7f03009c;
        public static final int share_detail = 0x7f03009d;
        public static final int shop_item = 0x7f03009e;
        public static final int shop_main = 0x7f03009f;
        public static final int socialize_share_menu_item = 0x7f0300a0;
        public static final int titlebar = 0x7f0300a1;
        public static final int tixianrainking_item = 0x7f0300a2;
        public static final int tixianranking = 0x7f0300a3;
        public static final int topic_add_image_item = 0x7f0300a4;
        public static final int topic_image_post = 0x7f0300a5;
        public static final int topic_image_preview = 0x7f0300a6;
        public static final int topic_item = 0x7f0300a7;
        public static final int topic_item_image = 0x7f0300a8;
        public static final int topic_main = 0x7f0300a9;
        public static final int topic_popup_delete_image = 0x7f0300aa;
        public static final int topic_popup_select_image = 0x7f0300ab;
        public static final int tx_splash = 0x7f0300ac;
        public static final int umeng_auth = 0x7f0300ad;
        public static final int umeng_check = 0x7f0300ae;
        public static final int umeng_menu = 0x7f0300af;
        public static final int umeng_share = 0x7f0300b0;
        public static final int umeng_socialize_activity_kakao_webview = 0x7f0300b1;
        public static final int umeng_socialize_oauth_dialog = 0x7f0300b2;
        public static final int umeng_socialize_share = 0x7f0300b3;
        public static final int upgrade_notification = 0x7f0300b4;
        public static final int user_article_item = 0x7f0300b5;
        public static final int user_banner = 0x7f0300b6;
        public static final int user_center = 0x7f0300b7;
        public static final int user_f = 0x7f0300b8;
        public static final int user_login = 0x7f0300b9;
        public static final int user_main = 0x7f0300ba;
        public static final int user_my_item = 0x7f0300bb;
        public static final int user_mylist = 0x7f0300bc;
        public static final int user_order = 0x7f0300bd;
        public static final int user_order_item = 0x7f0300be;
        public static final int user_other = 0x7f0300bf;
        public static final int user_pay_result = 0x7f0300c0;
        public static final int user_register = 0x7f0300c1;
        public static final int user_share = 0x7f0300c2;
        public static final int user_share_____ = 0x7f0300c3;
        public static final int user_status = 0x7f0300c4;
        public static final int user_store = 0x7f0300c5;
        public static final int user_update = 0x7f0300c6;
        public static final int user_update_sjhm = 0x7f0300c7;
        public static final int user_update_title = 0x7f0300c8;
        public static final int user_updatedesc = 0x7f0300c9;
        public static final int user_updateinfo = 0x7f0300ca;
        public static final int video_detail = 0x7f0300cb;
        public static final int video_detail_item = 0x7f0300cc;
        public static final int video_detail_top = 0x7f0300cd;
        public static final int video_main = 0x7f0300ce;
        public static final int video_main_item = 0x7f0300cf;
        public static final int video_main_top = 0x7f0300d0;
        public static final int video_play = 0x7f0300d1;
        public static final int view_banner = 0x7f0300d2;
        public static final int view_cycle_viewpager_contet = 0x7f0300d3;
        public static final int view_cycle_viewpager_indicator = 0x7f0300d4;
        public static final int vk_captcha_dialog = 0x7f0300d5;
        public static final int vk_open_auth_dialog = 0x7f0300d6;
        public static final int wall_main_item_fresco = 0x7f0300d7;
        public static final int wechat_hongbao_input = 0x7f0300d8;
        public static final int wechat_hongbao_show = 0x7f0300d9;
        public static final int wechat_hongbao_title = 0x7f0300da;
        public static final int wechat_line = 0x7f0300db;
        public static final int wechat_lingqian_input = 0x7f0300dc;
        public static final int wechat_lingqian_show = 0x7f0300dd;
        public static final int wechat_title = 0x7f0300de;
        public static final int wechat_tixian_input = 0x7f0300df;
        public static final int wechat_tixian_show = 0x7f0300e0;
        public static final int wechat_transfer_input = 0x7f0300e1;
        public static final int wechat_transfer_show = 0x7f0300e2;
        public static final int weidian = 0x7f0300e3;
        public static final int wsxm = 0x7f0300e4;
        public static final int wsxm_dialog = 0x7f0300e5;
        public static final int wsxm_main = 0x7f0300e6;
        public static final int wxq_cs_query = 0x7f0300e7;
        public static final int wxq_detail = 0x7f0300e8;
        public static final int wxq_hy_item = 0x7f0300e9;
        public static final int wxq_item = 0x7f0300ea;
        public static final int wxq_list = 0x7f0300eb;
        public static final int wxq_main = 0x7f0300ec;
        public static final int wxq_main_item = 0x7f0300ed;
        public static final int wxq_myitem = 0x7f0300ee;
        public static final int wxq_mylist = 0x7f0300ef;
        public static final int wxq_query = 0x7f0300f0;
        public static final int wxq_save = 0x7f0300f1;
        public static final int xueli_main = 0x7f0300f2;
        public static final int yqhy_main = 0x7f0300f3;
        public static final int yqhy_tixian = 0x7f0300f4;
        public static final int yqhy_tixian_item = 0x7f0300f5;
        public static final int yqhy_tixian_list = 0x7f0300f6;
        public static final int yqhy_zfb = 0x7f0300f7;
    }
    public static final class raw {

        public static final int beep = 0x7f060000;
    }
    public static final class string {

        public static final int about_title = 0x7f090042;

        public static final int action_settings = 0x7f09004d;

        public static final int ad_desc = 0x7f090029;

        public static final int ad_image = 0x7f09002a;

        public static final int ad_key = 0x7f090027;

        public static final int ad_title = 0x7f090028;

        public static final int ad_url = 0x7f09002b;

        public static final int all_photo = 0x7f090076;

        public static final int app_name = 0x7f090001;

        public static final int appchannel = 0x7f090073;

        public static final int bmob_appid = 0x7f090000;

        public static final int cancel = 0x7f09003a;

        public static final int cancle = 0x7f090008;

        public static final int click_to_skip = 0x7f090118;

        public static final int com_facebook_dialogloginactivity_ok_button = 0x7f0900af;

        public static final int com_facebook_image_download_unknown_error = 0x7f090097;

        public static final int com_facebook_internet_permission_error_message = 0x7f090095;

        public static final int com_facebook_internet_permission_error_title = 0x7f090094;

        public static final int com_facebook_like_button_liked = 0x7f09008b;

        public static final int com_facebook_like_button_not_liked = 0x7f09008a;

        public static final int com_facebook_loading = 0x7f090093;

        public static final int com_facebook_loginview_cancel_action = 0x7f090092;

        public static final int com_facebook_loginview_log_in_button = 0x7f09008d;

        public static final int com_facebook_loginview_log_in_button_long = 0x7f09008e;

        public static final int com_facebook_loginview_log_out_action = 0x7f090091;

        public static final int com_facebook_loginview_log_out_button = 0x7f09008c;

        public static final int com_facebook_loginview_logged_in_as = 0x7f09008f;

        public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f090090;

        public static final int com_facebook_requesterror_password_changed = 0x7f0900b0;

        public static final int com_facebook_requesterror_permissions = 0x7f0900b2;

        public static final int com_facebook_requesterror_reconnect = 0x7f0900b1;

        public static final int com_facebook_send_button_text = 0x7f090099;

        public static final int com_facebook_share_button_text = 0x7f090098;

        public static final int com_facebook_tooltip_default = 0x7f090096;

        public static final int crop_fail = 0x7f09007c;

        public static final int crop_suc = 0x7f09007b;

        public static final int current_env = 0x7f090057;

        public static final int desc_more = 0x7f090026;

        public static final int dialog_tips = 0x7f090006;

        public static final int edit_letoff_photo_format = 0x7f090085;

        public static final int email_from_psw = 0x7f090012;

        public static final int email_from_uid = 0x7f090011;

        public static final int email_to_uid = 0x7f090013;

        public static final int empty = 0x7f090072;

        public static final int empty_sdcard = 0x7f090080;

        public static final int entryEmail = 0x7f09006e;

        public static final int exit = 0x7f09000f;

        public static final int exit_ad = 0x7f090010;

        public static final int facebook_app_id = 0x7f09009b;

        public static final int feedback = 0x7f09006c;

        public static final int feedback_content_empty = 0x7f090046;

        public static final int feedback_email_empty = 0x7f090044;

        public static final int feedback_email_format = 0x7f090045;

        public static final int feedback_fail = 0x7f090048;

        public static final int feedback_loading = 0x7f090049;

        public static final int feedback_success = 0x7f090047;

        public static final int feedback_title = 0x7f090043;

        public static final int findversion = 0x7f09006a;

        public static final int flickr_content = 0x7f0900b5;

        public static final int flickr_no_client = 0x7f0900b4;

        public static final int flickr_no_content = 0x7f0900b6;

        public static final int flickr_showword = 0x7f0900b3;

        public static final int folder_photo_size = 0x7f090078;

        public static final int foursquare_content = 0x7f0900b9;

        public static final int foursquare_no_client = 0x7f0900b8;

        public static final int foursquare_showword = 0x7f0900b7;

        public static final int gallery = 0x7f090075;

        public static final int gdtslogan = 0x7f090117;

        public static final int goMarket = 0x7f09002c;

        public static final int guide_inited = 0x7f090004;

        public static final int guide_initing = 0x7f090003;

        public static final int guide_open = 0x7f090002;

        public static final int iknow = 0x7f09002e;

        public static final int intructions = 0x7f09003d;

        public static final int isnew = 0x7f090069;

        public static final int jpush_key = 0x7f09011f;

        public static final int jpush_pkg = 0x7f09011e;

        public static final int jwstr_camera_error = 0x7f090132;

        public static final int jwstr_confirm = 0x7f090133;

        public static final int jwstr_pic_no_qrcode = 0x7f090131;

        public static final int jwstr_prompt = 0x7f09012f;

        public static final int jwstr_scan_it = 0x7f09012d;

        public static final int jwstr_scan_text = 0x7f09012e;

        public static final int jwstr_select_pic_from_album = 0x7f090130;

        public static final int kakao_content = 0x7f0900bc;

        public static final int kakao_no_client = 0x7f0900bb;

        public static final int kakao_no_content = 0x7f0900bd;

        public static final int kakao_showword = 0x7f0900ba;

        public static final int lianxi = 0x7f090041;

        public static final int line_content = 0x7f0900c3;

        public static final int line_no_client = 0x7f0900c2;

        public static final int line_no_content = 0x7f0900c4;

        public static final int line_showword = 0x7f0900c1;

        public static final int linkedin_content = 0x7f0900c7;

        public static final int linkedin_no_client = 0x7f0900c6;

        public static final int linkedin_showword = 0x7f0900c5;

        public static final int load_fail = 0x7f090128;

        public static final int load_succeed = 0x7f090127;

        public static final int loading = 0x7f090009;

        public static final int lock_short = 0x7f090018;

        public static final int log = 0x7f09004e;

        public static final int login = 0x7f090037;

        public static final int login_error = 0x7f090030;

        public static final int login_fail = 0x7f09002f;

        public static final int logining = 0x7f090038;

        public static final int lucky_content = 0x7f09004c;

        public static final int lucky_tip = 0x7f09004b;

        public static final int messenger_send_button_text = 0x7f09009a;

        public static final int net_fail = 0x7f09001f;

        public static final int net_no = 0x7f090020;

        public static final int no_photo = 0x7f09007d;

        public static final int nodata = 0x7f09001e;

        public static final int note_loading = 0x7f09004a;

        public static final int nullInputLabel = 0x7f090035;

        public static final int official_env = 0x7f090058;

        public static final int ok = 0x7f090007;

        public static final int open_gallery_fail = 0x7f090081;

        public static final int open_tx_appid = 0x7f090134;

        public static final int open_tx_bannerid = 0x7f090136;

        public static final int open_tx_splashid = 0x7f090135;

        public static final int open_tx_spotid = 0x7f090137;

        public static final int pause_push = 0x7f090056;

        public static final int permissions_denied_tips = 0x7f090089;

        public static final int permissions_tips_gallery = 0x7f090088;

        public static final int photo_crop = 0x7f09007a;

        public static final int photo_edit = 0x7f090079;

        public static final int photo_list_empty = 0x7f090086;

        public static final int please_reopen_gf = 0x7f090084;

        public static final int pocket_content = 0x7f0900ce;

        public static final int pocket_no_client = 0x7f0900cd;

        public static final int pocket_showword = 0x7f0900cc;

        public static final int practise_fail = 0x7f09003f;

        public static final int practise_sdcard = 0x7f090040;

        public static final int practise_success = 0x7f09003e;

        public static final int preview = 0x7f090087;

        public static final int pull_to_refresh = 0x7f090120;

        public static final int pullup_to_load = 0x7f090125;

        public static final int push_appId = 0x7f090067;

        public static final int push_appKey = 0x7f090068;

        public static final int qq_appId = 0x7f090129;

        public static final int qq_appKey = 0x7f09012a;

        public static final int qq_scheme = 0x7f090116;

        public static final int query = 0x7f09000d;

        public static final int recv_message = 0x7f09005c;

        public static final int refresh_fail = 0x7f090124;

        public static final int refresh_succeed = 0x7f090123;

        public static final int refreshing = 0x7f090122;

        public static final int register_fail = 0x7f09005b;

        public static final int register_success = 0x7f09005a;

        public static final int release_to_load = 0x7f090126;

        public static final int release_to_refresh = 0x7f090121;

        public static final int reload = 0x7f090019;

        public static final int reloading = 0x7f09000a;

        public static final int sandbox_env = 0x7f090059;

        public static final int save_fail = 0x7f090016;

        public static final int save_ok = 0x7f090015;

        public static final int saving = 0x7f090083;

        public static final int searchHint = 0x7f09000e;

        public static final int searchLabel = 0x7f09000c;

        public static final int searchMenu = 0x7f09000b;

        public static final int select_max_tips = 0x7f09007f;

        public static final int selected = 0x7f090077;

        public static final int server_error = 0x7f090014;

        public static final int server_fail = 0x7f090017;

        public static final int set_accept_time = 0x7f090055;

        public static final int set_accept_time_fail = 0x7f090066;

        public static final int set_accept_time_success = 0x7f090065;

        public static final int set_alias = 0x7f090050;

        public static final int set_alias_fail = 0x7f09005e;

        public static final int set_alias_success = 0x7f09005d;

        public static final int set_env = 0x7f090054;

        public static final int settings = 0x7f09004f;

        public static final int share = 0x7f09001a;

        public static final int shareEmpty = 0x7f09006b;

        public static final int share_net = 0x7f09001c;

        public static final int share_null = 0x7f09001b;

        public static final int showpsw = 0x7f090036;

        public static final int sms_key = 0x7f090070;

        public static final int sms_secret = 0x7f090071;

        public static final int smssdk_virificaition_code_wrong = 0x7f09003b;

        public static final int spinner_tip = 0x7f090005;

        public static final int strAccInputLabel = 0x7f090033;

        public static final int strInputAccHint = 0x7f090031;

        public static final int strInputPswHint = 0x7f090032;

        public static final int strPswInputLabel = 0x7f090034;

        public static final int submit = 0x7f09006f;

        public static final int subscribe_topic = 0x7f090052;

        public static final int subscribe_topic_fail = 0x7f090062;

        public static final int subscribe_topic_success = 0x7f090061;

        public static final int take_photo_fail = 0x7f090082;

        public static final int tipnull = 0x7f09001d;

        public static final int title_start = 0x7f09003c;

        public static final int tuichu = 0x7f09002d;

        public static final int tumblr_content = 0x7f090105;

        public static final int tumblr_no_client = 0x7f090104;

        public static final int tumblr_no_content = 0x7f090106;

        public static final int tumblr_showword = 0x7f090103;

        public static final int tx_appid = 0x7f090119;

        public static final int tx_bannerid = 0x7f09011b;

        public static final int tx_nativeid = 0x7f09011c;

        public static final int tx_splashid = 0x7f09011a;

        public static final int tx_spotid = 0x7f09011d;

        public static final int txt_about = 0x7f090039;

        public static final int umeng_auth_title = 0x7f0900a0;

        public static final int umeng_check_alipay = 0x7f0900a8;

        public static final int umeng_check_fb = 0x7f0900aa;

        public static final int umeng_check_qq = 0x7f0900a9;

        public static final int umeng_check_sign = 0x7f0900a5;

        public static final int umeng_check_sina = 0x7f0900a6;

        public static final int umeng_check_title = 0x7f0900a3;

        public static final int umeng_check_vk = 0x7f0900ab;

        public static final int umeng_check_wx = 0x7f0900a7;

        public static final int umeng_choose_style = 0x7f0900ac;

        public static final int umeng_delauth_title = 0x7f0900a1;

        public static final int umeng_example_home_btn_plus = 0x7f0900e0;

        public static final int umeng_getinfo_title = 0x7f0900a2;

        public static final int umeng_home_title = 0x7f09009d;

        public static final int umeng_home_update = 0x7f09009e;

        public static final int umeng_key = 0x7f090074;

        public static final int umeng_menu_title = 0x7f0900a4;

        public static final int umeng_share_title = 0x7f09009f;

        public static final int umeng_sharebutton_copy = 0x7f0900ad;

        public static final int umeng_sharebutton_copyurl = 0x7f0900ae;

        public static final int umeng_socialize_cancel_btn_str = 0x7f0900e3;

        public static final int umeng_socialize_content_hint = 0x7f0900e2;

        public static final int umeng_socialize_female = 0x7f0900e5;

        public static final int umeng_socialize_laiwang_default_content = 0x7f0900c0;

        public static final int umeng_socialize_mail = 0x7f0900e8;

        public static final int umeng_socialize_male = 0x7f0900e6;

        public static final int umeng_socialize_send_btn_str = 0x7f0900e4;

        public static final int umeng_socialize_share = 0x7f0900e7;

        public static final int umeng_socialize_sharetodouban = 0x7f0900d0;

        public static final int umeng_socialize_sharetolinkin = 0x7f0900d4;

        public static final int umeng_socialize_sharetorenren = 0x7f0900d1;

        public static final int umeng_socialize_sharetosina = 0x7f0900cf;

        public static final int umeng_socialize_sharetotencent = 0x7f0900d2;

        public static final int umeng_socialize_sharetotwitter = 0x7f0900d3;

        public static final int umeng_socialize_sina = 0x7f0900ea;

        public static final int umeng_socialize_sms = 0x7f0900e9;

        public static final int umeng_socialize_text_add_custom_platform = 0x7f0900df;

        public static final int umeng_socialize_text_alipay_key = 0x7f0900fc;

        public static final int umeng_socialize_text_dingding_key = 0x7f090100;

        public static final int umeng_socialize_text_douban_key = 0x7f0900db;

        public static final int umeng_socialize_text_dropbox_key = 0x7f090102;

        public static final int umeng_socialize_text_evernote_key = 0x7f0900ee;

        public static final int umeng_socialize_text_facebook_key = 0x7f0900f0;

        public static final int umeng_socialize_text_facebookmessager_key = 0x7f0900f1;

        public static final int umeng_socialize_text_flickr_key = 0x7f0900fa;

        public static final int umeng_socialize_text_foursquare_key = 0x7f0900f7;

        public static final int umeng_socialize_text_googleplus_key = 0x7f0900fe;

        public static final int umeng_socialize_text_instagram_key = 0x7f0900f3;

        public static final int umeng_socialize_text_kakao_key = 0x7f0900fd;

        public static final int umeng_socialize_text_laiwang_dynamic_key = 0x7f0900bf;

        public static final int umeng_socialize_text_laiwang_key = 0x7f0900be;

        public static final int umeng_socialize_text_laiwangdynamic_key = 0x7f0900ed;

        public static final int umeng_socialize_text_line_key = 0x7f0900f9;

        public static final int umeng_socialize_text_linkedin_key = 0x7f0900f6;

        public static final int umeng_socialize_text_more_key = 0x7f0900ff;

        public static final int umeng_socialize_text_pinterest_key = 0x7f0900f4;

        public static final int umeng_socialize_text_pocket_key = 0x7f0900f5;

        public static final int umeng_socialize_text_qq_key = 0x7f0900d8;

        public static final int umeng_socialize_text_qq_zone_key = 0x7f0900d9;

        public static final int umeng_socialize_text_renren_key = 0x7f0900da;

        public static final int umeng_socialize_text_sina_key = 0x7f0900d7;

        public static final int umeng_socialize_text_tencent_key = 0x7f0900d5;

        public static final int umeng_socialize_text_tumblr_key = 0x7f0900fb;

        public static final int umeng_socialize_text_twitter_key = 0x7f0900f2;

        public static final int umeng_socialize_text_vkontakte_key = 0x7f090101;

        public static final int umeng_socialize_text_waitting_share = 0x7f0900e1;

        public static final int umeng_socialize_text_weixin_circle_key = 0x7f0900dd;

        public static final int umeng_socialize_text_weixin_fav_key = 0x7f0900de;

        public static final int umeng_socialize_text_weixin_key = 0x7f0900dc;

        public static final int umeng_socialize_text_wenxin_fav = 0x7f0900d6;

        public static final int umeng_socialize_text_whatsapp_key = 0x7f0900f8;

        public static final int umeng_socialize_text_ydnote_key = 0x7f0900ef;

        public static final int umeng_socialize_text_yixin_key = 0x7f0900eb;

        public static final int umeng_socialize_text_yixincircle_key = 0x7f0900ec;

        public static final int umeng_update_content = 0x7f09009c;

        public static final int unset_alias = 0x7f090051;

        public static final int unset_alias_fail = 0x7f090060;

        public static final int unset_alias_success = 0x7f09005f;

        public static final int unsubscribe_topic = 0x7f090053;

        public static final int unsubscribe_topic_fail = 0x7f090064;

        public static final int unsubscribe_topic_success = 0x7f090063;

        public static final int update_linkedin_app_cancel = 0x7f0900cb;

        public static final int update_linkedin_app_download = 0x7f0900ca;

        public static final int update_linkedin_app_message = 0x7f0900c9;

        public static final int update_linkedin_app_title = 0x7f0900c8;

        public static final int vk_enter_captcha_text = 0x7f090110;

        public static final int vk_name = 0x7f09010f;

        public static final int vk_new_message_text = 0x7f090114;

        public static final int vk_new_post_settings = 0x7f090115;

        public static final int vk_retry = 0x7f090111;

        public static final int vk_send = 0x7f090112;

        public static final int vk_share = 0x7f090113;

        public static final int waiting = 0x7f09007e;

        public static final int whatsapp_content = 0x7f090109;

        public static final int whatsapp_no_client = 0x7f090108;

        public static final int whatsapp_no_content = 0x7f09010a;

        public static final int whatsapp_showword = 0x7f090107;

        public static final int wx_appId = 0x7f09012b;

        public static final int wx_appSecret = 0x7f09012c;

        public static final int xlistview_footer_hint_normal = 0x7f090024;

        public static final int xlistview_footer_hint_ready = 0x7f090025;

        public static final int xlistview_header_hint_loading = 0x7f090023;

        public static final int xlistview_header_hint_normal = 0x7f090021;

        public static final int xlistview_header_hint_ready = 0x7f090022;

        public static final int ynote_content = 0x7f09010d;

        public static final int ynote_no_client = 0x7f09010c;

        public static final int ynote_no_content = 0x7f09010e;

        public static final int ynote_showword = 0x7f09010b;

        public static final int youremail = 0x7f09006d;

    }
    public static final class style {
        public static final int ACPLDialog = 0x7f0a0011;
        public static final int AnimBottom = 0x7f0a002c;
        public static final int AppBaseTheme = 0x7f0a001f;
        public static final int AppTheme = 0x7f0a0021;
        public static final int DialogStyleBottom = 0x7f0a002b;
        public static final int FullBleedTheme = 0x7f0a0026;
        public static final int MyDialog = 0x7f0a000d;
        public static final int MyDialogStyle = 0x7f0a001d;
        public static final int Theme_UMDefault = 0x7f0a0017;
        public static final int Theme_UMDialog = 0x7f0a0016;
        public static final int Transparent = 0x7f0a002d;
        public static final int VKAlertDialog = 0x7f0a001c;
        public static final int VK_Transparent = 0x7f0a001b;

        public static final int about_txt = 0x7f0a0004;

        public static final int but_dialog = 0x7f0a000f;

        public static final int chat_content_date_style = 0x7f0a0028;

        public static final int chat_text_date_style = 0x7f0a0027;

        public static final int chat_text_name_style = 0x7f0a0029;

        public static final int detail_txt = 0x7f0a0005;

        public static final int dialog_bg = 0x7f0a0001;

        public static final int edittext_style = 0x7f0a0007;

        public static final int feedback_txt = 0x7f0a000a;

        public static final int idiom_txt = 0x7f0a0006;

        public static final int imageDialog = 0x7f0a000e;

        public static final int marquee = 0x7f0a0003;

        public static final int menulist = 0x7f0a0002;

        public static final int mylist = 0x7f0a0000;

        public static final int phone_button = 0x7f0a0025;

        public static final int pickTheme = 0x7f0a0010;

        public static final int progressDialog = 0x7f0a0009;

        public static final int role_radio = 0x7f0a002a;

        public static final int storeImageChooseStyle = 0x7f0a001e;

        public static final int title_bar_style = 0x7f0a002f;

        public static final int title_text_style = 0x7f0a0032;

        public static final int title_txt = 0x7f0a000b;

        public static final int top_category_scroll_view_item_text = 0x7f0a002e;

        public static final int top_update_count = 0x7f0a0031;

        public static final int top_update_count_base = 0x7f0a0030;

        public static final int txt = 0x7f0a0020;

        public static final int txt_button = 0x7f0a0008;

        public static final int txt_main = 0x7f0a0023;

        public static final int txt_more = 0x7f0a0024;

        public static final int txt_user = 0x7f0a0022;

        public static final int umeng_socialize_action_bar_item_im = 0x7f0a0013;

        public static final int umeng_socialize_action_bar_item_tv = 0x7f0a0014;

        public static final int umeng_socialize_action_bar_itemlayout = 0x7f0a0012;

        public static final int umeng_socialize_divider = 0x7f0a0018;

        public static final int umeng_socialize_edit_padding = 0x7f0a001a;

        public static final int umeng_socialize_list_item = 0x7f0a0019;

        public static final int umeng_socialize_popup_dialog = 0x7f0a0015;

        public static final int wheel_title = 0x7f0a000c;



    }
    public static final class styleable {
        public static final int[] ActionBar = {
            0x7f010016
        };
        public static final int ActionBar_title = 0;
        public static final int[] CircleImageView = {
            0x7f01000f, 0x7f010010
        };
        public static final int CircleImageView_border_color = 0;
        public static final int CircleImageView_border_width = 1;
        public static final int FloatingActionButton_fab_colorDisabled = 3;
        public static final int[] FloatingActionButton = {
            0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c,
            0x7f01001d
        };
        public static final int FloatingActionButton_fab_colorNormal = 1;
        public static final int FloatingActionButton_fab_colorPressed = 0;
        public static final int FloatingActionButton_fab_colorRipple = 2;
        public static final int FloatingActionButton_fab_shadow = 4;
        public static final int FloatingActionButton_fab_type = 5;
        public static final int FlowIndicator_count = 0;
        public static final int[] FlowIndicator = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
            0x7f010005
        };
        public static final int FlowIndicator_point_normal_color = 4;
        public static final int FlowIndicator_point_radius = 5;
        public static final int FlowIndicator_point_seleted_color = 3;
        public static final int FlowIndicator_point_size = 2;
        public static final int FlowIndicator_space = 1;
        public static final int GFFloatingActionButton_fabColorNormal = 1;
        public static final int[] GFFloatingActionButton = {
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014
        };
        public static final int GFFloatingActionButton_fabColorPressed = 0;
        public static final int GFFloatingActionButton_fabIcon = 2;
        public static final int GFFloatingActionButton_fabTitle = 3;
        public static final int HorizontalListView_android_divider = 1;
        public static final int HorizontalListView_android_fadingEdgeLength = 0;
        public static final int HorizontalListView_android_requiresFadingEdge = 2;
        public static final int[] HorizontalListView = {
            android.R.attr.fadingEdgeLength, android.R.attr.divider, android.R.attr.requiresFadingEdge, 0x7f010015
        };
        public static final int HorizontalListView_dividerWidth = 3;
        public static final int RippleBackground_rb_color = 0;
        public static final int[] RippleBackground = {
            0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022,
            0x7f010023, 0x7f010024
        };
        public static final int RippleBackground_rb_duration = 3;
        public static final int RippleBackground_rb_radius = 2;
        public static final int RippleBackground_rb_rippleAmount = 4;
        public static final int RippleBackground_rb_scale = 5;
        public static final int RippleBackground_rb_strokeWidth = 1;
        public static final int RippleBackground_rb_type = 6;
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static final int[] ViewPagerIndicator = {
            0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b
        };
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
        public static final int board_column_column = 0;
        public static final int[] board_column = {
            0x7f010017
        };
    }
    public static final class xml {

        public static final int gdt_file_path = 0x7f050000;
    }
}
