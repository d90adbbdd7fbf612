package androidx.lifecycle.extensions;

public final class R {
  private R() {}

  public static final class anim {
    public static int fragment_fast_out_extra_slow_in = 0x7f01001c;

    private anim() {}
  }

  public static final class attr {
    public static int alpha = 0x7f040036;
    public static int font = 0x7f040214;
    public static int fontProviderAuthority = 0x7f040216;
    public static int fontProviderCerts = 0x7f040217;
    public static int fontProviderFetchStrategy = 0x7f040218;
    public static int fontProviderFetchTimeout = 0x7f040219;
    public static int fontProviderPackage = 0x7f04021a;
    public static int fontProviderQuery = 0x7f04021b;
    public static int fontStyle = 0x7f04021d;
    public static int fontVariationSettings = 0x7f04021e;
    public static int fontWeight = 0x7f04021f;
    public static int ttcIndex = 0x7f0404ed;

    private attr() {}
  }

  public static final class color {
    public static int notification_action_color_filter = 0x7f060325;
    public static int notification_icon_bg_color = 0x7f060326;
    public static int ripple_material_light = 0x7f060336;
    public static int secondary_text_default_material_light = 0x7f060338;

    private color() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 0x7f0702ec;
    public static int compat_button_inset_vertical_material = 0x7f0702ed;
    public static int compat_button_padding_horizontal_material = 0x7f0702ee;
    public static int compat_button_padding_vertical_material = 0x7f0702ef;
    public static int compat_control_corner_material = 0x7f0702f0;
    public static int compat_notification_large_icon_max_height = 0x7f0702f1;
    public static int compat_notification_large_icon_max_width = 0x7f0702f2;
    public static int notification_action_icon_size = 0x7f0705dd;
    public static int notification_action_text_size = 0x7f0705de;
    public static int notification_big_circle_margin = 0x7f0705df;
    public static int notification_content_margin_start = 0x7f0705e0;
    public static int notification_large_icon_height = 0x7f0705e1;
    public static int notification_large_icon_width = 0x7f0705e2;
    public static int notification_main_column_padding_top = 0x7f0705e3;
    public static int notification_media_narrow_margin = 0x7f0705e4;
    public static int notification_right_icon_size = 0x7f0705e5;
    public static int notification_right_side_padding_top = 0x7f0705e6;
    public static int notification_small_icon_background_padding = 0x7f0705e7;
    public static int notification_small_icon_size_as_large = 0x7f0705e8;
    public static int notification_subtext_size = 0x7f0705e9;
    public static int notification_top_pad = 0x7f0705ea;
    public static int notification_top_pad_large_text = 0x7f0705eb;

    private dimen() {}
  }

  public static final class drawable {
    public static int notification_action_background = 0x7f08015a;
    public static int notification_bg = 0x7f08015b;
    public static int notification_bg_low = 0x7f08015c;
    public static int notification_bg_low_normal = 0x7f08015d;
    public static int notification_bg_low_pressed = 0x7f08015e;
    public static int notification_bg_normal = 0x7f08015f;
    public static int notification_bg_normal_pressed = 0x7f080160;
    public static int notification_icon_background = 0x7f080161;
    public static int notification_template_icon_bg = 0x7f080163;
    public static int notification_template_icon_low_bg = 0x7f080164;
    public static int notification_tile_bg = 0x7f080165;
    public static int notify_panel_notification_icon_bg = 0x7f080166;

    private drawable() {}
  }

  public static final class id {
    public static int accessibility_action_clickable_span = 0x7f0a0021;
    public static int accessibility_custom_action_0 = 0x7f0a0022;
    public static int accessibility_custom_action_1 = 0x7f0a0023;
    public static int accessibility_custom_action_10 = 0x7f0a0024;
    public static int accessibility_custom_action_11 = 0x7f0a0025;
    public static int accessibility_custom_action_12 = 0x7f0a0026;
    public static int accessibility_custom_action_13 = 0x7f0a0027;
    public static int accessibility_custom_action_14 = 0x7f0a0028;
    public static int accessibility_custom_action_15 = 0x7f0a0029;
    public static int accessibility_custom_action_16 = 0x7f0a002a;
    public static int accessibility_custom_action_17 = 0x7f0a002b;
    public static int accessibility_custom_action_18 = 0x7f0a002c;
    public static int accessibility_custom_action_19 = 0x7f0a002d;
    public static int accessibility_custom_action_2 = 0x7f0a002e;
    public static int accessibility_custom_action_20 = 0x7f0a002f;
    public static int accessibility_custom_action_21 = 0x7f0a0030;
    public static int accessibility_custom_action_22 = 0x7f0a0031;
    public static int accessibility_custom_action_23 = 0x7f0a0032;
    public static int accessibility_custom_action_24 = 0x7f0a0033;
    public static int accessibility_custom_action_25 = 0x7f0a0034;
    public static int accessibility_custom_action_26 = 0x7f0a0035;
    public static int accessibility_custom_action_27 = 0x7f0a0036;
    public static int accessibility_custom_action_28 = 0x7f0a0037;
    public static int accessibility_custom_action_29 = 0x7f0a0038;
    public static int accessibility_custom_action_3 = 0x7f0a0039;
    public static int accessibility_custom_action_30 = 0x7f0a003a;
    public static int accessibility_custom_action_31 = 0x7f0a003b;
    public static int accessibility_custom_action_4 = 0x7f0a003c;
    public static int accessibility_custom_action_5 = 0x7f0a003d;
    public static int accessibility_custom_action_6 = 0x7f0a003e;
    public static int accessibility_custom_action_7 = 0x7f0a003f;
    public static int accessibility_custom_action_8 = 0x7f0a0040;
    public static int accessibility_custom_action_9 = 0x7f0a0041;
    public static int action_container = 0x7f0a004d;
    public static int action_divider = 0x7f0a004f;
    public static int action_image = 0x7f0a0050;
    public static int action_text = 0x7f0a0056;
    public static int actions = 0x7f0a0057;
    public static int async = 0x7f0a0074;
    public static int blocking = 0x7f0a0081;
    public static int chronometer = 0x7f0a00a3;
    public static int dialog_button = 0x7f0a00d4;
    public static int forever = 0x7f0a014b;
    public static int fragment_container_view_tag = 0x7f0a014c;
    public static int icon = 0x7f0a0169;
    public static int icon_group = 0x7f0a016a;
    public static int info = 0x7f0a0179;
    public static int italic = 0x7f0a017c;
    public static int line1 = 0x7f0a0188;
    public static int line3 = 0x7f0a0189;
    public static int normal = 0x7f0a01e9;
    public static int notification_background = 0x7f0a01eb;
    public static int notification_main_column = 0x7f0a01ec;
    public static int notification_main_column_container = 0x7f0a01ed;
    public static int right_icon = 0x7f0a022c;
    public static int right_side = 0x7f0a022d;
    public static int tag_accessibility_actions = 0x7f0a027e;
    public static int tag_accessibility_clickable_spans = 0x7f0a027f;
    public static int tag_accessibility_heading = 0x7f0a0280;
    public static int tag_accessibility_pane_title = 0x7f0a0281;
    public static int tag_screen_reader_focusable = 0x7f0a0285;
    public static int tag_transition_group = 0x7f0a0287;
    public static int tag_unhandled_key_event_manager = 0x7f0a0288;
    public static int tag_unhandled_key_listeners = 0x7f0a0289;
    public static int text = 0x7f0a028b;
    public static int text2 = 0x7f0a028c;
    public static int time = 0x7f0a02a1;
    public static int title = 0x7f0a02a2;
    public static int visible_removing_fragment_view_tag = 0x7f0a02c7;

    private id() {}
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 0x7f0b0046;

    private integer() {}
  }

  public static final class layout {
    public static int custom_dialog = 0x7f0d0026;
    public static int notification_action = 0x7f0d008b;
    public static int notification_action_tombstone = 0x7f0d008c;
    public static int notification_template_custom_big = 0x7f0d0093;
    public static int notification_template_icon_group = 0x7f0d0094;
    public static int notification_template_part_chronometer = 0x7f0d0098;
    public static int notification_template_part_time = 0x7f0d0099;

    private layout() {}
  }

  public static final class string {
    public static int status_bar_notification_info_overflow = 0x7f130150;

    private string() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 0x7f140219;
    public static int TextAppearance_Compat_Notification_Info = 0x7f14021a;
    public static int TextAppearance_Compat_Notification_Line2 = 0x7f14021c;
    public static int TextAppearance_Compat_Notification_Time = 0x7f14021f;
    public static int TextAppearance_Compat_Notification_Title = 0x7f140221;
    public static int Widget_Compat_NotificationActionContainer = 0x7f14038b;
    public static int Widget_Compat_NotificationActionText = 0x7f14038c;

    private style() {}
  }

  public static final class styleable {
    public static int ColorStateListItem_alpha = 0x00000003;
    public static int ColorStateListItem_android_alpha = 0x00000001;
    public static int ColorStateListItem_android_color = 0x00000000;
    public static int ColorStateListItem_android_lStar = 0x00000002;
    public static int ColorStateListItem_lStar = 0x00000004;
    public static int FontFamilyFont_android_font = 0x00000000;
    public static int FontFamilyFont_android_fontStyle = 0x00000002;
    public static int FontFamilyFont_android_fontVariationSettings = 0x00000004;
    public static int FontFamilyFont_android_fontWeight = 0x00000001;
    public static int FontFamilyFont_android_ttcIndex = 0x00000003;
    public static int FontFamilyFont_font = 0x00000005;
    public static int FontFamilyFont_fontStyle = 0x00000006;
    public static int FontFamilyFont_fontVariationSettings = 0x00000007;
    public static int FontFamilyFont_fontWeight = 0x00000008;
    public static int FontFamilyFont_ttcIndex = 0x00000009;
    public static int FontFamily_fontProviderAuthority = 0x00000000;
    public static int FontFamily_fontProviderCerts = 0x00000001;
    public static int FontFamily_fontProviderFetchStrategy = 0x00000002;
    public static int FontFamily_fontProviderFetchTimeout = 0x00000003;
    public static int FontFamily_fontProviderPackage = 0x00000004;
    public static int FontFamily_fontProviderQuery = 0x00000005;
    public static int FontFamily_fontProviderSystemFontFamily = 0x00000006;
    public static int FragmentContainerView_android_name = 0x00000000;
    public static int FragmentContainerView_android_tag = 0x00000001;
    public static int Fragment_android_id = 0x00000001;
    public static int Fragment_android_name = 0x00000000;
    public static int Fragment_android_tag = 0x00000002;
    public static int GradientColorItem_android_color = 0x00000000;
    public static int GradientColorItem_android_offset = 0x00000001;
    public static int GradientColor_android_centerColor = 0x00000007;
    public static int GradientColor_android_centerX = 0x00000003;
    public static int GradientColor_android_centerY = 0x00000004;
    public static int GradientColor_android_endColor = 0x00000001;
    public static int GradientColor_android_endX = 0x0000000a;
    public static int GradientColor_android_endY = 0x0000000b;
    public static int GradientColor_android_gradientRadius = 0x00000005;
    public static int GradientColor_android_startColor = 0x00000000;
    public static int GradientColor_android_startX = 0x00000008;
    public static int GradientColor_android_startY = 0x00000009;
    public static int GradientColor_android_tileMode = 0x00000006;
    public static int GradientColor_android_type = 0x00000002;
    public static int[] ColorStateListItem = {
      0x010101a5, 0x0101031f, 0x01010647, 0x7f040036, 0x7f040282
    };
    public static int[] FontFamily = {
      0x7f040216, 0x7f040217, 0x7f040218, 0x7f040219, 0x7f04021a, 0x7f04021b, 0x7f04021c
    };
    public static int[] FontFamilyFont = {
      0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f040214, 0x7f04021d,
      0x7f04021e, 0x7f04021f, 0x7f0404ed
    };
    public static int[] Fragment = {
      0x01010003, 0x010100d0, 0x010100d1
    };
    public static int[] FragmentContainerView = {
      0x01010003, 0x010100d1
    };
    public static int[] GradientColor = {
      0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201,
      0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513
    };
    public static int[] GradientColorItem = {
      0x010101a5, 0x01010514
    };

    private styleable() {}
  }
}
