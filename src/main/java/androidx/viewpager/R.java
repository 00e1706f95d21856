package androidx.viewpager;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int font = 2130903528;
        public static final int fontProviderAuthority = 2130903530;
        public static final int fontProviderCerts = 2130903531;
        public static final int fontProviderFetchStrategy = 2130903533;
        public static final int fontProviderFetchTimeout = 2130903534;
        public static final int fontProviderPackage = 2130903535;
        public static final int fontProviderQuery = 2130903536;
        public static final int fontStyle = 2130903538;
        public static final int fontVariationSettings = 2130903539;
        public static final int fontWeight = 2130903540;
        public static final int ttcIndex = 2130904188;
        public static final int alpha = 2130903087;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 2131034890;
        public static final int notification_icon_bg_color = 2131034891;
        public static final int ripple_material_light = 2131034903;
        public static final int secondary_text_default_material_light = 2131034906;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131100499;
        public static final int compat_button_inset_vertical_material = 2131100500;
        public static final int compat_button_padding_horizontal_material = 2131100501;
        public static final int compat_button_padding_vertical_material = 2131100502;
        public static final int compat_control_corner_material = 2131100503;
        public static final int compat_notification_large_icon_max_height = 2131100504;
        public static final int compat_notification_large_icon_max_width = 2131100505;
        public static final int notification_action_icon_size = 2131101223;
        public static final int notification_action_text_size = 2131101224;
        public static final int notification_big_circle_margin = 2131101225;
        public static final int notification_content_margin_start = 2131101226;
        public static final int notification_large_icon_height = 2131101227;
        public static final int notification_large_icon_width = 2131101228;
        public static final int notification_main_column_padding_top = 2131101229;
        public static final int notification_media_narrow_margin = 2131101230;
        public static final int notification_right_icon_size = 2131101231;
        public static final int notification_right_side_padding_top = 2131101232;
        public static final int notification_small_icon_background_padding = 2131101233;
        public static final int notification_small_icon_size_as_large = 2131101234;
        public static final int notification_subtext_size = 2131101235;
        public static final int notification_top_pad = 2131101236;
        public static final int notification_top_pad_large_text = 2131101237;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int notification_action_background = 2131165443;
        public static final int notification_bg = 2131165444;
        public static final int notification_bg_low = 2131165445;
        public static final int notification_bg_low_normal = 2131165446;
        public static final int notification_bg_low_pressed = 2131165447;
        public static final int notification_bg_normal = 2131165448;
        public static final int notification_bg_normal_pressed = 2131165449;
        public static final int notification_icon_background = 2131165450;
        public static final int notification_template_icon_bg = 2131165452;
        public static final int notification_template_icon_low_bg = 2131165453;
        public static final int notification_tile_bg = 2131165454;
        public static final int notify_panel_notification_icon_bg = 2131165455;
    }

    public static final class id {
        private id() {
        }

        public static final int action_container = 2131296311;
        public static final int action_divider = 2131296313;
        public static final int action_image = 2131296314;
        public static final int action_text = 2131296320;
        public static final int actions = 2131296321;
        public static final int async = 2131296342;
        public static final int blocking = 2131296352;
        public static final int chronometer = 2131296378;
        public static final int forever = 2131296460;
        public static final int icon = 2131296481;
        public static final int icon_group = 2131296482;
        public static final int info = 2131296489;
        public static final int italic = 2131296492;
        public static final int line1 = 2131296518;
        public static final int line3 = 2131296519;
        public static final int normal = 2131296599;
        public static final int notification_background = 2131296600;
        public static final int notification_main_column = 2131296601;
        public static final int notification_main_column_container = 2131296602;
        public static final int right_icon = 2131296653;
        public static final int right_side = 2131296654;
        public static final int tag_transition_group = 2131296729;
        public static final int tag_unhandled_key_event_manager = 2131296730;
        public static final int tag_unhandled_key_listeners = 2131296731;
        public static final int text = 2131296733;
        public static final int text2 = 2131296734;
        public static final int time = 2131296750;
        public static final int title = 2131296752;
    }

    public static final class integer {
        private integer() {
        }

        public static final int status_bar_notification_info_maxnum = 2131361860;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action = 2131492991;
        public static final int notification_action_tombstone = 2131492992;
        public static final int notification_template_custom_big = 2131492993;
        public static final int notification_template_icon_group = 2131492994;
        public static final int notification_template_part_chronometer = 2131492995;
        public static final int notification_template_part_time = 2131492996;
    }

    public static final class string {
        private string() {
        }

        public static final int status_bar_notification_info_overflow = 2131820768;
    }

    public static final class style {
        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 2131886532;
        public static final int TextAppearance_Compat_Notification_Info = 2131886533;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886534;
        public static final int TextAppearance_Compat_Notification_Time = 2131886535;
        public static final int TextAppearance_Compat_Notification_Title = 2131886536;
        public static final int Widget_Compat_NotificationActionContainer = 2131886898;
        public static final int Widget_Compat_NotificationActionText = 2131886899;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130903087, 2130903631};
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_lStar = 4;
        public static final int[] FontFamily = {2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903528, 2130903538, 2130903539, 2130903540, 2130904188};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_type = 2;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int[] GradientColorItem = {16843173, 16844052};
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
    }
}
