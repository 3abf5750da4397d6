package org.vd.dragon;

public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }

    public static int black = 2131099681;

    public static int classify_item_normal = 2131099696;

    public static int classify_text_select = 2131099697;

    public static int main_color = 2131100190;

    public static int main_gray = 2131100191;

    public static int selector_pay_top_recommend_text_color = 2131100428;

    public static int white = 2131100437;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int app_more = 2131230839;

    public static int avatar_placeholder = 2131230840;

    public static int check_selected = 2131230851;

    public static int check_unselect = 2131230852;

    public static int corners_classify = 2131230874;

    public static int home_arrow_right = 2131230882;

    public static int home_banner_arrow = 2131230883;

    public static int home_banner_icon = 2131230884;

    public static int home_banner_normal = 2131230885;

    public static int home_banner_vip = 2131230886;

    public static int home_bg = 2131230887;

    public static int home_down_speed = 2131230888;

    public static int home_dragon = 2131230889;

    public static int home_left = 2131230890;

    public static int home_left_menu = 2131230891;

    public static int home_navigation_bg = 2131230892;

    public static int home_share = 2131230893;

    public static int home_up_speed = 2131230894;

    public static int ic_dashboard_black_24dp = 2131230904;

    public static int ic_home_black_24dp = 2131230905;

    public static int ic_notifications_black_24dp = 2131230915;

    public static int icon_download_speed = 2131230918;

    public static int icon_email = 2131230919;

    public static int icon_exit = 2131230920;

    public static int icon_eye_close = 2131230921;

    public static int icon_eye_open = 2131230922;

    public static int icon_gray_back = 2131230923;

    public static int icon_invite_code = 2131230924;

    public static int icon_login_account = 2131230925;

    public static int icon_login_pwd = 2131230926;

    public static int icon_mock = 2131230927;

    public static int icon_mode_check = 2131230928;

    public static int icon_mode_qj = 2131230929;

    public static int icon_mode_zn = 2131230930;

    public static int icon_question = 2131230931;

    public static int icon_right_back = 2131230932;

    public static int icon_selected = 2131230933;

    public static int icon_setting = 2131230934;

    public static int icon_up_speed = 2131230935;

    public static int invite_bg = 2131230936;

    public static int invite_copy = 2131230937;

    public static int invite_home_icon = 2131230938;

    public static int invite_save_album = 2131230939;

    public static int login_top = 2131230940;

    public static int mine_about = 2131230962;

    public static int mine_arrow_right = 2131230963;

    public static int mine_cell_n = 2131230964;

    public static int mine_cell_s = 2131230965;

    public static int mine_invite = 2131230966;

    public static int mine_language = 2131230967;

    public static int mine_mode_change = 2131230968;

    public static int mine_pay = 2131230969;

    public static int mine_service = 2131230970;

    public static int mine_user = 2131230971;

    public static int pay_devices = 2131231023;

    public static int pay_earth = 2131231024;

    public static int pay_fast = 2131231025;

    public static int pay_no_ad = 2131231026;

    public static int pay_over = 2131231027;

    public static int pay_recommend = 2131231028;

    public static int pay_recommend_selected = 2131231029;

    public static int pay_vip = 2131231030;

    public static int proxy_hk_icon = 2131231031;

    public static int proxy_selected = 2131231032;

    public static int proxy_unselected = 2131231033;

    public static int right_row = 2131231034;

    public static int search_et_bg = 2131231035;

    public static int search_rv_bg = 2131231036;

    public static int selector_button = 2131231037;

    public static int selector_classifi_item = 2131231038;

    public static int selector_item = 2131231039;

    public static int selector_mode = 2131231040;

    public static int selector_pay_recommend = 2131231041;

    public static int selector_pay_recommend_left = 2131231042;

    public static int shape_button = 2131231043;

    public static int shape_check = 2131231044;

    public static int shape_check_unselect = 2131231045;

    public static int shape_exit_login = 2131231046;

    public static int shape_gray_13 = 2131231047;

    public static int shape_gray_20 = 2131231048;

    public static int shape_gray_26 = 2131231049;

    public static int shape_home_toggle_bg = 2131231050;

    public static int shape_home_toggle_thumb = 2131231051;

    public static int shape_home_toggle_thumb_bg = 2131231052;

    public static int shape_invite_home_bg = 2131231053;

    public static int shape_invite_time = 2131231054;

    public static int shape_loading_bg = 2131231055;

    public static int shape_login_btn = 2131231056;

    public static int shape_message_dialog_bg = 2131231057;

    public static int shape_message_dialog_cancel = 2131231058;

    public static int shape_message_dialog_done = 2131231059;

    public static int shape_pay_item = 2131231060;

    public static int shape_proxy_icon = 2131231061;

    public static int shape_proxy_item_bg = 2131231062;

    public static int shape_proxy_selector = 2131231063;

    public static int shape_record_bg = 2131231064;

    public static int tar_persion = 2131231065;

    public static int toggle_down_row = 2131231067;

    public static int toggle_off = 2131231068;

    public static int toggle_on = 2131231069;

    public static int toggle_up_row = 2131231070;

    public static int vip_icon = 2131231073;

    public static int window_bg_new = 2131231074;
  }

  public static final class font {
    private font() {
    }

    public static int my_font = 2131296256;
  }

  public static final class id {
    private id() {
    }

    public static int about = 2131361806;

    public static int agent_web = 2131361866;

    public static int app = 2131361878;

    public static int app_banner = 2131361879;

    public static int app_btn_test = 2131361880;

    public static int app_classify_gridView = 2131361881;

    public static int app_classify_title = 2131361882;

    public static int app_list = 2131361883;

    public static int app_ran = 2131361884;

    public static int app_rank_list = 2131361885;

    public static int btn_login = 2131361908;

    public static int btn_privacy_policy = 2131361909;

    public static int btn_register = 2131361910;

    public static int btn_reset_pwd = 2131361911;

    public static int btn_user_agreement = 2131361912;

    public static int card_rank_number = 2131361917;

    public static int card_user_info = 2131361918;

    public static int change_language = 2131361928;

    public static int change_mode_fragment = 2131361929;

    public static int change_pwd_fragment = 2131361930;

    public static int classification = 2131361942;

    public static int classification_list = 2131361943;

    public static int classification_list_list = 2131361944;

    public static int container = 2131361955;

    public static int dialog_message = 2131361982;

    public static int et = 2131362012;

    public static int et_account = 2131362013;

    public static int et_account_bg = 2131362014;

    public static int et_confirm_pwd = 2131362015;

    public static int et_email = 2131362016;

    public static int et_email_code = 2131362017;

    public static int et_email_code_bg = 2131362018;

    public static int et_invite = 2131362019;

    public static int et_new_pwd = 2131362020;

    public static int et_pwd = 2131362021;

    public static int fl_container = 2131362036;

    public static int forget_fragment = 2131362040;

    public static int home = 2131362056;

    public static int include_home_toggle = 2131362069;

    public static int include_title_bar = 2131362070;

    public static int invite = 2131362075;

    public static int inviteRecord = 2131362076;

    public static int iv_back = 2131362081;

    public static int iv_banner_arrow = 2131362082;

    public static int iv_banner_bg = 2131362083;

    public static int iv_banner_icon = 2131362084;

    public static int iv_bg = 2131362085;

    public static int iv_check_mode = 2131362086;

    public static int iv_classify_icon = 2131362087;

    public static int iv_classify_right_icon = 2131362088;

    public static int iv_confirm_eye = 2131362089;

    public static int iv_content_bg = 2131362090;

    public static int iv_copy = 2131362091;

    public static int iv_desc_icon = 2131362092;

    public static int iv_dragon = 2131362093;

    public static int iv_eye = 2131362094;

    public static int iv_icon = 2131362095;

    public static int iv_item_pay_bg = 2131362096;

    public static int iv_login_bg = 2131362097;

    public static int iv_menu_bg = 2131362098;

    public static int iv_menu_icon = 2131362099;

    public static int iv_menu_mid = 2131362100;

    public static int iv_new_eye = 2131362101;

    public static int iv_proxy_bg = 2131362102;

    public static int iv_proxy_icon = 2131362103;

    public static int iv_pwd_bg = 2131362104;

    public static int iv_qr_code = 2131362105;

    public static int iv_question = 2131362106;

    public static int iv_rank_right_icon = 2131362107;

    public static int iv_recommend = 2131362108;

    public static int iv_record_bg = 2131362109;

    public static int iv_right = 2131362110;

    public static int iv_row = 2131362111;

    public static int iv_save_album = 2131362112;

    public static int iv_search = 2131362113;

    public static int iv_selected = 2131362114;

    public static int iv_share = 2131362115;

    public static int iv_thumb_icon = 2131362116;

    public static int iv_time_bg = 2131362117;

    public static int iv_toggle_bg = 2131362118;

    public static int iv_toggle_row_down = 2131362119;

    public static int iv_toggle_row_up = 2131362120;

    public static int iv_toggle_thumb = 2131362121;

    public static int iv_user_avatar = 2131362122;

    public static int lbl = 2131362127;

    public static int line_left = 2131362134;

    public static int line_pay = 2131362135;

    public static int line_pay_desc = 2131362136;

    public static int line_right = 2131362137;

    public static int ll = 2131362141;

    public static int ll_search = 2131362142;

    public static int login_fragment = 2131362144;

    public static int mine = 2131362176;

    public static int nav_bar = 2131362209;

    public static int nav_host_fragment = 2131362211;

    public static int nav_iv0 = 2131362213;

    public static int nav_iv1 = 2131362214;

    public static int nav_iv2 = 2131362215;

    public static int navigation_dashboard = 2131362222;

    public static int navigation_home = 2131362224;

    public static int navigation_notifications = 2131362225;

    public static int nvl = 2131362237;

    public static int pay = 2131362267;

    public static int payRecord = 2131362268;

    public static int pb = 2131362269;

    public static int progressBar = 2131362276;

    public static int proxy_list = 2131362279;

    public static int proxy_title = 2131362280;

    public static int register_fragment = 2131362284;

    public static int root = 2131362291;

    public static int rv = 2131362295;

    public static int rv_list = 2131362296;

    public static int rv_menus = 2131362297;

    public static int rv_mode = 2131362298;

    public static int rv_pay_list = 2131362299;

    public static int rv_pay_title = 2131362300;

    public static int rv_record = 2131362301;

    public static int rv_vip_desc_list = 2131362302;

    public static int search_banner = 2131362314;

    public static int search_pre = 2131362322;

    public static int search_view = 2131362324;

    public static int search_web = 2131362326;

    public static int set = 2131362330;

    public static int space_bottom = 2131362348;

    public static int splash = 2131362351;

    public static int status_bar = 2131362369;

    public static int tv_about = 2131362424;

    public static int tv_app_more = 2131362425;

    public static int tv_banner_text = 2131362426;

    public static int tv_banner_text2 = 2131362427;

    public static int tv_cancel = 2131362428;

    public static int tv_cancel_account = 2131362429;

    public static int tv_cassification_line = 2131362430;

    public static int tv_cassification_name = 2131362431;

    public static int tv_check_agree = 2131362432;

    public static int tv_classification_title = 2131362433;

    public static int tv_classify_right_content = 2131362434;

    public static int tv_classify_right_title = 2131362435;

    public static int tv_connect_text = 2131362436;

    public static int tv_connect_time = 2131362437;

    public static int tv_copy = 2131362438;

    public static int tv_desc_name = 2131362439;

    public static int tv_dialog_content = 2131362440;

    public static int tv_dialog_hint = 2131362441;

    public static int tv_dialog_title = 2131362442;

    public static int tv_done = 2131362443;

    public static int tv_download_speed = 2131362444;

    public static int tv_exit_login = 2131362445;

    public static int tv_forget_pwd = 2131362446;

    public static int tv_get_verify_code = 2131362447;

    public static int tv_invite_number = 2131362448;

    public static int tv_invite_record = 2131362449;

    public static int tv_invite_time = 2131362450;

    public static int tv_line = 2131362451;

    public static int tv_main_title = 2131362452;

    public static int tv_menu = 2131362453;

    public static int tv_menu_bottom = 2131362454;

    public static int tv_menu_title = 2131362455;

    public static int tv_menu_top = 2131362456;

    public static int tv_mode_name = 2131362457;

    public static int tv_name = 2131362458;

    public static int tv_off = 2131362459;

    public static int tv_on = 2131362460;

    public static int tv_other_action = 2131362461;

    public static int tv_pay = 2131362462;

    public static int tv_pay_amount = 2131362463;

    public static int tv_pay_amount_for_day = 2131362464;

    public static int tv_pay_desc = 2131362465;

    public static int tv_pay_number = 2131362466;

    public static int tv_pay_price = 2131362467;

    public static int tv_pay_price_value = 2131362468;

    public static int tv_pay_status = 2131362469;

    public static int tv_pay_status_cancel = 2131362470;

    public static int tv_pay_status_value = 2131362471;

    public static int tv_pay_time = 2131362472;

    public static int tv_pay_time_value = 2131362473;

    public static int tv_pay_title = 2131362474;

    public static int tv_pay_type = 2131362475;

    public static int tv_pay_type_value = 2131362476;

    public static int tv_proxy_delay = 2131362477;

    public static int tv_proxy_name = 2131362478;

    public static int tv_rank_number = 2131362479;

    public static int tv_rank_right_content = 2131362480;

    public static int tv_rank_right_title = 2131362481;

    public static int tv_rank_title = 2131362482;

    public static int tv_recommend = 2131362483;

    public static int tv_record_name = 2131362484;

    public static int tv_record_time = 2131362485;

    public static int tv_register = 2131362486;

    public static int tv_save_album = 2131362487;

    public static int tv_sub_title = 2131362488;

    public static int tv_title = 2131362489;

    public static int tv_title_name = 2131362490;

    public static int tv_top_recommend = 2131362491;

    public static int tv_type = 2131362492;

    public static int tv_type_value = 2131362493;

    public static int tv_up_speed = 2131362494;

    public static int tv_update_pwd = 2131362495;

    public static int tv_user_expire = 2131362496;

    public static int tv_user_id = 2131362497;

    public static int tv_user_level = 2131362498;

    public static int tv_user_title = 2131362499;

    public static int tv_version = 2131362500;

    public static int tv_vip_desc = 2131362501;

    public static int v_menu_bg = 2131362507;

    public static int v_selected0 = 2131362508;

    public static int v_selected1 = 2131362509;

    public static int v_selected2 = 2131362510;

    public static int view_line = 2131362513;

    public static int view_top = 2131362515;

    public static int vp2 = 2131362523;

    public static int vp_proxy_icon = 2131362524;

    public static int web_container = 2131362525;

    public static int web_title_bar = 2131362527;

    public static int wv = 2131362536;
  }

  public static final class layout {
    private layout() {
    }

    public static int activity_main = 2131558428;

    public static int dialog_loading = 2131558446;

    public static int dialog_message = 2131558447;

    public static int fragment_about = 2131558448;

    public static int fragment_agent_web = 2131558449;

    public static int fragment_app = 2131558450;

    public static int fragment_app_rank = 2131558451;

    public static int fragment_change_mode = 2131558452;

    public static int fragment_change_pwd = 2131558453;

    public static int fragment_classification = 2131558454;

    public static int fragment_forget = 2131558455;

    public static int fragment_home = 2131558456;

    public static int fragment_invite = 2131558457;

    public static int fragment_invite_record = 2131558458;

    public static int fragment_list = 2131558459;

    public static int fragment_login = 2131558460;

    public static int fragment_mine = 2131558461;

    public static int fragment_pay = 2131558462;

    public static int fragment_pre_search = 2131558463;

    public static int fragment_proxy_list = 2131558464;

    public static int fragment_register = 2131558465;

    public static int fragment_search_web = 2131558466;

    public static int fragment_set = 2131558467;

    public static int fragment_splash = 2131558468;

    public static int fragment_tab1 = 2131558469;

    public static int include_home_toggle = 2131558472;

    public static int include_title_bar = 2131558473;

    public static int item_app_app = 2131558474;

    public static int item_app_banner = 2131558475;

    public static int item_app_classify = 2131558476;

    public static int item_app_rank = 2131558477;

    public static int item_change_language_view = 2131558479;

    public static int item_change_mode_view = 2131558480;

    public static int item_classification_right = 2131558481;

    public static int item_classification_title = 2131558482;

    public static int item_invite_record = 2131558483;

    public static int item_list = 2131558484;

    public static int item_mine_menu = 2131558485;

    public static int item_pay = 2131558486;

    public static int item_pay_desc = 2131558487;

    public static int item_pay_record = 2131558488;

    public static int item_pay_title = 2131558489;

    public static int item_pre_search = 2131558490;

    public static int item_proxy_icon = 2131558491;

    public static int item_proxy_node = 2131558492;

    public static int item_proxy_title = 2131558493;

    public static int layout_navigation = 2131558495;

    public static int web_title_bar = 2131558560;
  }

  public static final class menu {
    private menu() {
    }

    public static int bottom_nav_menu = 2131689472;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static int default_icon = 2131755008;

    public static int default_image = 2131755009;

    public static int ic_home = 2131755010;

    public static int ic_home_ad = 2131755011;

    public static int ic_launcher = 2131755012;

    public static int ic_mine = 2131755013;

    public static int ic_search = 2131755014;

    public static int ic_search_back = 2131755015;

    public static int ic_search_g = 2131755016;

    public static int ic_tab_selected = 2131755017;
  }

  public static final class navigation {
    private navigation() {
    }

    public static int root = 2131820544;
  }

  public static final class string {
    private string() {
    }

    public static int app_name = 2131951671;

    public static int hello_blank_fragment = 2131951717;

    public static int vpn_app_name = 2131951839;
  }

  public static final class style {
    private style() {
    }

    public static int Base_Theme_Dragon = 2132017241;

    public static int Base_Theme_SimVDemo = 2132017273;

    public static int Theme_Dragon = 2132017714;

    public static int Theme_MainActivity = 2132017715;

    public static int Theme_SimVDemo = 2132017790;
  }

  public static final class xml {
    private xml() {
    }

    public static int backup_rules = 2132148224;

    public static int data_extraction_rules = 2132148225;

    public static int provider_files = 2132148226;
  }
}
