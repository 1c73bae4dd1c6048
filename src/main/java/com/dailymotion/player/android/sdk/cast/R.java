package com.dailymotion.player.android.sdk.cast;

public final class R {
    private R() {
    }

    public static final class array {
        public static int dm_sdk_cast_expanded_controller_control_buttons = 2130903045;
        private array() {
        }
    }

    public static final class color {
        public static int dm_sdk_cast_black = 2131099784;
        public static int dm_sdk_cast_white = 2131099785;

        private color() {
        }
    }

    public static final class dimen {
        public static int dm_sdk_cast_controls_play_pause_button_size = 2131165376;
        private dimen() {
        }
    }

    public static final class drawable {
        public static int dm_sdk_cast_ic_pause = 2131230946;
        public static int dm_sdk_cast_ic_play = 2131230947;
        private drawable() {
        }
    }

    public static final class id {
        public static int currentProgressTextView = 2131427686;
        public static int deviceNameTextView = 2131427725;
        public static int loadingProgressBarView = 2131428029;
        public static int maxProgressTextView = 2131428062;
        public static int media_route_menu_item = 2131428076;
        public static int overlayImageView = 2131428231;
        public static int playPauseButton = 2131428259;
        public static int seekBar = 2131428360;
        public static int videoImageView = 2131428593;
        public static int videoTitleTextView = 2131428596;
        private id() {
        }
    }

    public static final class layout {
        public static int dm_sdk_cast_controls_view = 2131624039;
        private layout() {
        }
    }

    public static final class menu {
        public static int dm_sdk_cast_expanded_controller = 2131689472;
        private menu() {
        }
    }

    public static final class string {
        public static int dm_sdk_cast_duration_init = 2131951738;
        public static int dm_sdk_cast_media_route_menu_title = 2131951739;
        public static int dm_sdk_cast_native_cast_custom_ui_casting_to = 2131951740;
        public static int dm_sdk_cast_native_cast_custom_ui_title = 2131951741;
        public static int dm_sdk_cast_toggle_play_pause_button = 2131951742;
        private string() {
        }
    }

    public static final class style {
        public static int DmSdkCastExpandedController = 2132017398;
        public static int DmSdkCastMiniController = 2132017399;
        public static int DmSdkCastStyle = 2132017400;
        private style() {
        }
    }
}
