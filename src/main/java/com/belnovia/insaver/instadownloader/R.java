package com.belnovia.insaver.instadownloader;

public final class R {
  private R() {}

  public static final class array {
    public static int com_google_android_gms_fonts_certs = 0x7f030000;
    public static int com_google_android_gms_fonts_certs_dev = 0x7f030001;
    public static int com_google_android_gms_fonts_certs_prod = 0x7f030002;
    public static int preloaded_fonts = 0x7f030004;

    private array() {}
  }

  public static final class color {
    public static int black = 0x7f060022;
    public static int card_color = 0x7f060034;
    public static int faded_black = 0x7f060079;
    public static int faded_main_color = 0x7f06007a;
    public static int hint_black = 0x7f060091;
    public static int ic_launcher_background = 0x7f060092;
    public static int line_black = 0x7f060094;
    public static int line_color = 0x7f060095;
    public static int main_color = 0x7f060246;
    public static int main_color_temp = 0x7f060247;
    public static int white = 0x7f060347;

    private color() {}
  }

  public static final class dimen {
    public static int text_size_heading = 0x7f0705ee;
    public static int text_size_normal = 0x7f0705ef;
    public static int text_size_small = 0x7f0705f0;
    public static int text_size_splash_text = 0x7f0705f1;
    public static int text_size_sub_heading = 0x7f0705f2;

    private dimen() {}
  }

  public static final class drawable {
    public static int app_icon = 0x7f08007c;
    public static int back = 0x7f08007f;
    public static int border_black = 0x7f080080;
    public static int border_main_color = 0x7f080081;
    public static int change_language = 0x7f08008a;
    public static int close = 0x7f08008b;
    public static int donwloads = 0x7f0800a4;
    public static int donwloads_unselected = 0x7f0800a5;
    public static int drawer = 0x7f0800a6;
    public static int feedback = 0x7f0800f6;
    public static int hoe_to_download = 0x7f0800fb;
    public static int home = 0x7f0800fc;
    public static int home_unselected = 0x7f0800fd;
    public static int ic_launcher_background = 0x7f080110;
    public static int ic_launcher_foreground = 0x7f080111;
    public static int introduction = 0x7f08011b;
    public static int more_option_in_list = 0x7f080131;
    public static int more_options = 0x7f080132;
    public static int no_file_found = 0x7f080159;
    public static int paste_link = 0x7f080169;
    public static int privacy_policy = 0x7f08016a;
    public static int rate_ud = 0x7f08016b;
    public static int refresh = 0x7f08016c;
    public static int share = 0x7f080170;
    public static int slider1 = 0x7f080171;
    public static int slider2 = 0x7f080172;
    public static int slider3 = 0x7f080173;
    public static int slider4 = 0x7f080174;
    public static int slider5 = 0x7f080175;
    public static int splash_icon = 0x7f080176;
    public static int video_play_icon = 0x7f08017a;

    private drawable() {}
  }

  public static final class font {
    public static int lato_bold = 0x7f090004;
    public static int lato_reguler = 0x7f090005;
    public static int ls_bold = 0x7f090006;
    public static int ls_medium = 0x7f090007;
    public static int ls_reguler = 0x7f090008;
    public static int ls_semi_bold = 0x7f090009;
    public static int monstrate_bold = 0x7f09000a;
    public static int monstrate_light = 0x7f09000b;
    public static int monstrate_medium = 0x7f09000c;
    public static int monstrate_reguler = 0x7f09000d;
    public static int monstrate_semibold = 0x7f09000e;

    private font() {}
  }

  public static final class id {
    public static int activity_main = 0x7f0a0059;
    public static int andExoPlayerView = 0x7f0a0064;
    public static int app_bar_main = 0x7f0a006a;
    public static int app_name = 0x7f0a006b;
    public static int apply = 0x7f0a006c;
    public static int back_icon = 0x7f0a0079;
    public static int banner_container = 0x7f0a007b;
    public static int bottom_bar = 0x7f0a0084;
    public static int bottom_layout = 0x7f0a0085;
    public static int cancel = 0x7f0a0093;
    public static int card = 0x7f0a0096;
    public static int change_language_layout = 0x7f0a00a0;
    public static int copy_caption = 0x7f0a00bb;
    public static int delete = 0x7f0a00cc;
    public static int download_another_video = 0x7f0a00dc;
    public static int download_icon = 0x7f0a00dd;
    public static int download_layout = 0x7f0a00de;
    public static int download_now = 0x7f0a00df;
    public static int download_text = 0x7f0a00e0;
    public static int download_video = 0x7f0a00e1;
    public static int download_video_layout = 0x7f0a00e2;
    public static int drawer_icon = 0x7f0a00eb;
    public static int drawer_layout = 0x7f0a00ec;
    public static int exit = 0x7f0a00fc;
    public static int file_list = 0x7f0a0139;
    public static int file_name = 0x7f0a013a;
    public static int home_icon = 0x7f0a0162;
    public static int home_layout = 0x7f0a0163;
    public static int home_text = 0x7f0a0164;
    public static int how_to_download_layout = 0x7f0a0168;
    public static int imageView = 0x7f0a0170;
    public static int image_View = 0x7f0a0171;
    public static int image_progress_bar = 0x7f0a0172;
    public static int image_view = 0x7f0a0173;
    public static int indicator_view = 0x7f0a0177;
    public static int lang_name = 0x7f0a0181;
    public static int language_list = 0x7f0a0182;
    public static int link_tv = 0x7f0a018d;
    public static int main = 0x7f0a0191;
    public static int main_layout = 0x7f0a0192;
    public static int more_option = 0x7f0a01b8;
    public static int more_options = 0x7f0a01b9;
    public static int nav_view = 0x7f0a01d9;
    public static int next = 0x7f0a01e4;
    public static int no_file_found_layout = 0x7f0a01e7;
    public static int paste_link = 0x7f0a020f;
    public static int paste_link_layout = 0x7f0a0210;
    public static int privacy_policy_layout = 0x7f0a021b;
    public static int progressBar = 0x7f0a021c;
    public static int radio_button = 0x7f0a0220;
    public static int rate_us_layout = 0x7f0a0221;
    public static int refresh = 0x7f0a0225;
    public static int repost = 0x7f0a0227;
    public static int send_feed_layout = 0x7f0a024b;
    public static int share = 0x7f0a024c;
    public static int share_layout = 0x7f0a024d;
    public static int skip = 0x7f0a0256;
    public static int spin_kit = 0x7f0a0263;
    public static int status = 0x7f0a0274;
    public static int tabLayout = 0x7f0a027c;
    public static int textView = 0x7f0a0292;
    public static int text_view = 0x7f0a0298;
    public static int thumbnil = 0x7f0a02a0;
    public static int top_layout = 0x7f0a02a8;
    public static int top_text = 0x7f0a02a9;
    public static int update = 0x7f0a02b8;
    public static int video_player = 0x7f0a02bd;
    public static int vidoe_play_icon = 0x7f0a02be;
    public static int view_pager = 0x7f0a02c0;

    private id() {}
  }

  public static final class layout {
    public static int activity_main = 0x7f0d001c;
    public static int activity_select_language = 0x7f0d001d;
    public static int activity_splash = 0x7f0d001e;
    public static int activity_video_player = 0x7f0d001f;
    public static int activity_view_image = 0x7f0d0020;
    public static int app_bar_main = 0x7f0d0022;
    public static int app_update_popup = 0x7f0d0023;
    public static int deleteing_popup = 0x7f0d0027;
    public static int download_fragment = 0x7f0d0037;
    public static int drawer_layout = 0x7f0d0039;
    public static int file_item = 0x7f0d0045;
    public static int home_fragment = 0x7f0d0049;
    public static int lang_item = 0x7f0d004e;
    public static int list_fragment = 0x7f0d0055;
    public static int loading_pop_up = 0x7f0d0056;
    public static int main_drawer = 0x7f0d005c;
    public static int slider_layout = 0x7f0d009f;
    public static int slider_view_pager_item = 0x7f0d00a0;

    private layout() {}
  }

  public static final class menu {
    public static int menu = 0x7f0f0000;
    public static int menu_on_viewer_screen = 0x7f0f0001;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f100000;
    public static int ic_launcher_foreground = 0x7f100001;
    public static int ic_launcher_round = 0x7f100002;

    private mipmap() {}
  }

  public static final class string {
    public static int an_update_is_avalible_nkindly_update_the_app = 0x7f13001c;
    public static int app_name = 0x7f13001f;
    public static int apply = 0x7f130022;
    public static int are_you_sure_to_delete_this_item = 0x7f130023;
    public static int call_type = 0x7f130032;
    public static int cancel = 0x7f130033;
    public static int caption_copied = 0x7f130034;
    public static int change_language = 0x7f130035;
    public static int copy_caption = 0x7f13004c;
    public static int data_refreshed = 0x7f13004e;
    public static int delete = 0x7f13004f;
    public static int direcotry_name = 0x7f130050;
    public static int download_another_video = 0x7f130052;
    public static int download_now = 0x7f130053;
    public static int download_video = 0x7f130054;
    public static int download_your_favourite_videos_easily = 0x7f130055;
    public static int downloading_now = 0x7f130056;
    public static int downloads = 0x7f130057;
    public static int exit = 0x7f13005a;
    public static int file_already_downloaded = 0x7f130097;
    public static int file_downloaded = 0x7f130098;
    public static int file_path = 0x7f130099;
    public static int firebase_database_url = 0x7f13009a;
    public static int gcm_defaultSenderId = 0x7f13009b;
    public static int get_started = 0x7f13009c;
    public static int google_api_key = 0x7f13009d;
    public static int google_app_id = 0x7f13009e;
    public static int google_crash_reporting_api_key = 0x7f13009f;
    public static int google_storage_bucket = 0x7f1300a0;
    public static int home = 0x7f1300a2;
    public static int how_to_download = 0x7f1300a3;
    public static int incoming_url = 0x7f1300a5;
    public static int input_not_valid = 0x7f1300a6;
    public static int introduction = 0x7f1300a8;
    public static int isDirectoryCreated = 0x7f1300a9;
    public static int is_how_to_download_called_once = 0x7f1300aa;
    public static int islangSelected = 0x7f1300ac;
    public static int langSelected = 0x7f1300ae;
    public static int lang_pref = 0x7f1300af;
    public static int next = 0x7f13011a;
    public static int no_data_found = 0x7f13011b;
    public static int paste_url_here = 0x7f130127;
    public static int photo = 0x7f13012c;
    public static int photos = 0x7f13012d;
    public static int please_wait = 0x7f13012e;
    public static int please_wait_this_might_contants_ad = 0x7f13012f;
    public static int plese_click_again = 0x7f130130;
    public static int privacy_policy = 0x7f130132;
    public static int project_id = 0x7f130133;
    public static int rate_the_app = 0x7f130134;
    public static int repost = 0x7f130135;
    public static int select_language = 0x7f130144;
    public static int send_feedback = 0x7f130145;
    public static int share = 0x7f130146;
    public static int skip = 0x7f130149;
    public static int slider1 = 0x7f13014a;
    public static int slider2 = 0x7f13014b;
    public static int slider3 = 0x7f13014c;
    public static int slider4 = 0x7f13014d;
    public static int slider5 = 0x7f13014e;
    public static int some_thing_went = 0x7f13014f;
    public static int storage_pref = 0x7f130151;
    public static int story_saver = 0x7f130152;
    public static int there_is_no_file_downloaded = 0x7f130153;
    public static int unable_paste_data = 0x7f130155;
    public static int unable_to_download = 0x7f130156;
    public static int unbale_to_download = 0x7f130157;
    public static int update = 0x7f130158;
    public static int video = 0x7f13015b;
    public static int video_player = 0x7f13015c;
    public static int videos = 0x7f13015d;
    public static int view_image = 0x7f13015e;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_StorySaverVideoDownloaderah = 0x7f14007a;
    public static int CustomTabLayoutStyle = 0x7f140125;
    public static int CustomTabTextAppearance = 0x7f140126;
    public static int Dialog_theme = 0x7f140127;
    public static int Theme_AppBarOverlay = 0x7f140266;
    public static int Theme_StorySaverVideoDownloaderah = 0x7f1402cf;
    public static int main_color_bg = 0x7f1404bb;
    public static int white_bg = 0x7f1404bc;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f160001;
    public static int data_extraction_rules = 0x7f160003;
    public static int provider_paths = 0x7f160006;

    private xml() {}
  }
}
