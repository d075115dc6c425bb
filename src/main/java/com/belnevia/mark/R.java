package com.belnevia.mark;

public final class R {

    public static final class attr {
        public static final int captcha = 2130771975;
        public static final int leftActionImg = 2130771970;
        public static final int login = 2130771976;
        public static final int markMode = 2130771968;
        public static final int markModeStyle = 2130771977;
        public static final int num = 2130771972;
        public static final int rightActionImg = 2130771971;
        public static final int showTitle = 2130771973;
        public static final int showfailed = 2130771974;
        public static final int titleName = 2130771969;
    }

    public static final class color {
        public static final int mark_bg = 2131296256;
        public static final int mark_failed = 2131296259;
        public static final int mark_second_bg = 2131296257;
        public static final int mark_sparator = 2131296258;
    }

    public static final class drawable {
        public static final int com_bt_b1_normal = 2130837670;
        public static final int com_bt_blue = 2130837671;
        public static final int com_bt_blue_noemal = 2130837673;
        public static final int com_bt_blue_normal = 2130837674;
        public static final int com_bt_blue_pressed = 2130837675;
        public static final int com_bt_green = 2130837679;
        public static final int com_bt_green_normal = 2130837680;
        public static final int com_bt_green_pressed = 2130837681;
        public static final int com_ic_password = 2130837778;
        public static final int com_ic_user = 2130837795;
        public static final int com_notice_bg = 2130837823;
        public static final int com_notice_bg_pressed = 2130837824;
        public static final int com_notice_bt = 2130837825;
        public static final int com_notice_bt_pressed = 2130837826;
        public static final int com_notice_bt_ttb = 2130837827;
        public static final int com_ttb_year = 2130837898;
        public static final int common_com_ic_defaultavatar_boy = 2130837899;
        public static final int common_com_ic_defaultavatar_girl = 2130837900;
        public static final int common_item_photo_default = 2130837903;
        public static final int common_notice_bubble_bg = 2130837904;
        public static final int common_widget_dialog_divide_line = 2130837905;
        public static final int common_widget_dialog_message_bg = 2130837906;
        public static final int common_widget_dialog_negative_button_bg = 2130837907;
        public static final int common_widget_dialog_negative_button_normal = 2130837908;
        public static final int common_widget_dialog_negative_button_pressed = 2130837909;
        public static final int common_widget_dialog_positive_button_bg = 2130837910;
        public static final int common_widget_dialog_positive_button_normal = 2130837911;
        public static final int common_widget_dialog_positive_button_pressed = 2130837912;
        public static final int common_widget_dialog_title_bg = 2130837913;
        public static final int delete_button = 2130837920;
        public static final int goicon = 2130837937;
        public static final int ic_launcher = 2130837961;
        public static final int loading = 2130837992;
        public static final int logon_ic_close_normal = 2130838011;
        public static final int logon_ic_close_pressed = 2130838012;
        public static final int notice_bg = 2130838017;
        public static final int widget_com_addpicture_normal = 2130838103;
        public static final int widget_com_ic_move = 2130838104;
        public static final int widget_com_ic_move_normal = 2130838105;
        public static final int widget_com_ic_move_pressed = 2130838106;
        public static final int widget_divider = 2130838113;
        public static final int widget_dot_normal = 2130838107;
        public static final int widget_dot_select = 2130838108;
        public static final int widget_emoji_frame = 2130838109;
        public static final int widget_emoji_frame_pressed = 2130838110;
        public static final int widget_listview_item_bg = 2130838111;
        public static final int widget_listview_item_pressed = 2130838114;
    }

    public static final class id {
        public static final int all = 2131099651;
        public static final int btn_image_remove = 2131100499;
        public static final int common_widget_dialog_content = 2131100118;
        public static final int common_widget_dialog_message = 2131100119;
        public static final int common_widget_dialog_negativeButton = 2131100121;
        public static final int common_widget_dialog_positiveButton = 2131100120;
        public static final int common_widget_dialog_title = 2131100117;
        public static final int dragLayout = 2131100111;
        public static final int exit_button = 2131100115;
        public static final int exit_button_click_zone = 2131100114;
        public static final int head_arrowImageView = 2131100362;
        public static final int head_contentLayout = 2131100361;
        public static final int head_lastUpdatedTextView = 2131100365;
        public static final int head_progressBar = 2131100363;
        public static final int head_tipsTextView = 2131100364;
        public static final int iv_emoji = 2131100492;
        public static final int iv_image_upload = 2131100498;
        public static final int iv_splash = 2131100449;
        public static final int leftAction = 2131099649;
        public static final int ll_dots = 2131100495;
        public static final int ll_emoji_type_container = 2131100493;
        public static final int loginContainer = 2131100249;
        public static final int markValidateContentContainer = 2131100257;
        public static final int markValidateHint = 2131100256;
        public static final int noticeLayout = 2131100110;
        public static final int notice_text = 2131100113;
        public static final int notice_user_name_text = 2131100112;
        public static final int progress = 2131100354;
        public static final int rightAction = 2131099650;
        public static final int titleName = 2131099648;
        public static final int toast_comment_layout_root = 2131100109;
        public static final int view_divider = 2131100496;
        public static final int view_divider_bottom = 2131100494;
        public static final int vp_contains = 2131100497;
        public static final int headComment = 2131100248;
        public static final int headName = 2131100246;
        public static final int headPrefix = 2131100245;
        public static final int headSuffix = 2131100247;
        public static final int headView = 2131100196;
        public static final int markLogout = 2131100244;
        public static final int markDetailContainer = 2131100243;
        public static final int passwordDeleteBtn = 2131100253;
        public static final int markPassword = 2131100252;
        public static final int markValidateContainer = 2131100255;
        public static final int markSeparate = 2131100254;
        public static final int nameDeleteBtn = 2131100251;
        public static final int markUserName = 2131100250;
        public static final int progressbar = 2131100259;
        public static final int markGetValidate = 2131100260;
        public static final int markValidate = 2131100261;
        public static final int markLogin = 2131100262;
        public static final int markValidateImg = 2131100258;
        public static final int mark_titlebar = 2131100263;
        public static final int mark_content = 2131100264;
        public static final int scrollView = 2131099888;
        public static final int action_back = 2131100265;
        public static final int action_go = 2131100266;
        public static final int mark = 2131100267;
        public static final int credit = 2131100268;
        public static final int type = 2131100269;
        public static final int course = 2131100270;
        public static final int courseContainer = 2131100271;
        public static final int title = 2131099753;
        public static final int title_name = 2131100048;
        public static final int markViewContainer = 2131100197;
        public static final int markDetail = 2131100198;
    }

    public static final class layout {
        public static final int comment_notice_activity = 2130903151;
        public static final int common_widget_dialog = 2130903153;
        public static final int progress_ums_update = 2130903219;
        public static final int widget_emoji = 2130903286;
        public static final int widget_emoji_container = 2130903287;
        public static final int widget_imageupload_item = 2130903288;
        public static final int last_mark_activity = 2130903174;
        public static final int mark_detail_activity = 2130903184;
        public static final int mark_head_bar = 2130903185;
        public static final int mark_login_activity = 2130903186;
        public static final int mark_screen_simple = 2130903187;
        public static final int mark_title_bar = 2130903188;
        public static final int mark_view = 2130903189;
        public static final int mark_view_container = 2130903190;
        public static final int pull_head = 2130903222;
        public static final int splash_activity = 2130903245;
    }

    public static final class string {
        public static final int app_name = 2131165192;
        public static final int common_widget_dialog_default_title = 2131165189;
        public static final int default_progress_dialog_message = 2131165188;
        public static final int hello = 2131165191;
        public static final int widget_emoji_default = 2131165184;
        public static final int widget_image_loaded_failed = 2131165187;
        public static final int widget_image_loading = 2131165186;
        public static final int widget_media_remove = 2131165190;
        public static final int widget_sdcard_not_exist = 2131165185;
        public static final int mark_course = 2131165194;
        public static final int mark_credit = 2131165196;
        public static final int mark_course_type = 2131165197;
        public static final int mark_detail = 2131165199;
        public static final int mark_loding = 2131165200;
        public static final int mark_mark = 2131165195;
        public static final int mark_share = 2131165198;
        public static final int mark_bind_service = 2131165201;
        public static final int mark_unbind_service = 2131165202;
        public static final int mark_retrive_data_progress = 2131165203;
        public static final int mark_head_last_prefix = 2131165204;
        public static final int mark_head_last_suffix = 2131165205;
        public static final int mark_head_detail_prefix = 2131165206;
        public static final int mark_head_detail_suffix = 2131165207;
        public static final int mark_student_mark = 2131165208;
        public static final int mark_username = 2131165209;
        public static final int mark_password = 2131165210;
        public static final int mark_validate = 2131165211;
        public static final int mark_get_validate = 2131165231;
        public static final int mark_login = 2131165213;
        public static final int mark_logout = 2131165214;
        public static final int mark_login_title = 2131165212;
        public static final int mark_username_is_blank = 2131165215;
        public static final int mark_password_is_blank = 2131165216;
        public static final int mark_validate_is_blank = 2131165217;
        public static final int mark_exception_network_error = 2131165218;
        public static final int mark_exception_not_support = 2131165219;
        public static final int mark_exception_credentity_not_exist = 2131165220;
        public static final int mark_exception_not_support_captcha = 2131165221;
        public static final int mark_exception_login_failed = 2131165222;
        public static final int mark_exception_session_relogin = 2131165223;
        public static final int mark_exception_session_failed = 2131165224;
        public static final int mark_exception_password_error = 2131165225;
        public static final int mark_exception_captcha_failed = 2131165226;
        public static final int mark_exception_timeout = 2131165227;
        public static final int mark_username_hint = 2131165228;
        public static final int mark_password_hint = 2131165229;
        public static final int mark_validate_hint = 2131165230;
        public static final int mark_last_mark = 2131165193;
        public static final int mark_share_message = 2131165232;
    }

    public static final class styleable {
        public static final int[] ImageUploadContainer = {2130771972};
        public static final int ImageUploadContainer_num = 0;
        public static final int[] Mark = {2130771975, 2130771976};
        public static final int Mark_captcha = 0;
        public static final int Mark_login = 1;
        public static final int[] MarkViewContainer = {2130771973, 2130771974};
        public static final int MarkViewContainer_showTitle = 0;
        public static final int MarkViewContainer_showfailed = 1;
        public static final int[] TitleBar = {2130771968, 2130771969, 2130771970, 2130771971};
        public static final int TitleBar_markMode = 0;
        public static final int TitleBar_titleName = 1;
        public static final int TitleBar_leftActionImg = 2;
        public static final int TitleBar_rightActionImg = 3;
    }
}
