package com.module.ads;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int gnt_template_type = 2130969126;

        private attr() {
        }
    }

    public static final class xml {
        public static int ads_config = 2132148224;

        private xml() {
        }
    }

    public static final class color {
        public static int gnt_ad_green = 2131099774;
        public static int gnt_bg = 2131099775;
        public static int gnt_black = 2131099776;
        public static int gnt_blue = 2131099777;
        public static int gnt_gray = 2131099778;
        public static int gnt_green = 2131099779;
        public static int gnt_outline = 2131099780;
        public static int gnt_red = 2131099781;
        public static int gnt_test_background_color = 2131099782;
        public static int gnt_test_background_color_2 = 2131099783;
        public static int gnt_text_primary = 2131099784;
        public static int gnt_text_secondary = 2131099785;
        public static int gnt_text_tertiary = 2131099786;
        public static int gnt_white = 2131099787;

        private color() {
        }
    }

    public static final class drawable {
        public static int ad_mark = 2131230840;
        public static int gnt_outline_shape = 2131230967;
        public static int gnt_rounded_corners_shape = 2131230968;
        public static int ic_diamond = 2131230987;

        private drawable() {
        }
    }

    public static final class id {
        public static int ad_container = 2131361882;
        public static int ad_notification_view = 2131361883;
        public static int background = 2131361914;
        public static int body = 2131361922;
        public static int content = 2131361974;
        public static int cta = 2131361983;
        public static int headline = 2131362141;
        public static int icon = 2131362153;
        public static int media_view = 2131362222;
        public static int middle = 2131362224;
        public static int my_template = 2131362260;
        public static int my_templatemedium = 2131362261;
        public static int my_templatesmall = 2131362262;
        public static int native_ad_container = 2131362263;
        public static int native_ad_view = 2131362264;
        public static int primary = 2131362330;
        public static int rating_bar = 2131362338;
        public static int row_two = 2131362353;
        public static int secondary = 2131362375;

        private id() {
        }
    }

    public static final class string {
        public static int ad_will_display_hare = 2131951643;
        public static int app_count = 2131951646;
        public static int app_open_id = 2131951648;
        public static int banner_id = 2131951652;
        public static int displaying_ad = 2131951697;
        public static int inter_id = 2131951783;
        public static int is_purchsed = 2131951787;
        public static int loading_wait = 2131951792;
        public static int my_pref = 2131951893;
        public static int native_id = 2131951896;
        public static int privacy_accepted = 2131951921;
        public static int reward_id = 2131951926;
        public static int rewarded_video_add_count = 2131951927;
        public static int rewarded_video_add_count_cuurent = 2131951928;
        public static int user_intro = 2131951961;
        public static int user_reviwed = 2131951962;

        private string() {
        }
    }

    public static final class layout {
        public static int gnt_custom_template_view = 2131558470;
        public static int gnt_medium_template_view = 2131558471;
        public static int gnt_small_template_view = 2131558472;
        public static int item_admob_native_ad = 2131558476;
        public static int item_admob_native_ad_outline = 2131558477;

        private layout() {
        }
    }

    public static final class dimen {
        public static int gnt_ad_indicator_bar_height = 2131166042;
        public static int gnt_ad_indicator_bottom_margin = 2131166043;
        public static int gnt_ad_indicator_height = 2131166044;
        public static int gnt_ad_indicator_text_size = 2131166045;
        public static int gnt_ad_indicator_top_margin = 2131166046;
        public static int gnt_ad_indicator_width = 2131166047;
        public static int gnt_default_margin = 2131166048;
        public static int gnt_media_view_weight = 2131166049;
        public static int gnt_medium_cta_button_height = 2131166050;
        public static int gnt_medium_template_bottom_weight = 2131166051;
        public static int gnt_medium_template_top_weight = 2131166052;
        public static int gnt_no_margin = 2131166053;
        public static int gnt_no_size = 2131166054;
        public static int gnt_small_cta_button_height = 2131166055;
        public static int gnt_text_row_weight = 2131166056;
        public static int gnt_text_size_large = 2131166057;
        public static int gnt_text_size_small = 2131166058;

        private dimen() {
        }
    }

    public static final class styleable {
        public static int[] TemplateView = {2130969126};
        public static int TemplateView_gnt_template_type = 0;

        private styleable() {
        }
    }
}
