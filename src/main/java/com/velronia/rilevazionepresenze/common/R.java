package com.velronia.rilevazionepresenze.common;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int colorCardActive = 2131034160;
        public static final int colorLightGrey = 2131034161;
        public static final int colorPrimary = 2131034162;
        public static final int colorPrimaryDark = 2131034163;
        public static final int colorSecondary = 2131034164;
        public static final int colorText = 2131034165;
        public static final int fieldColorBorder = 2131034213;
        public static final int fontBlack = 2131034214;
        public static final int purple_200 = 2131034883;
        public static final int purple_500 = 2131034884;
        public static final int purple_700 = 2131034885;
        public static final int teal_200 = 2131034898;
        public static final int teal_700 = 2131034899;
        public static final int warning_red = 2131034902;
        public static final int white = 2131034903;

        private color() {
        }
    }

    public static final class drawable {
        public static final int blue_round_corner_button = 2131165306;
        public static final int blue_round_corner_button_small = 2131165307;
        public static final int blue_round_corner_button_xsmall = 2131165308;
        public static final int cardview_selected = 2131165318;
        public static final int cardview_unselected = 2131165319;
        public static final int header_buttom = 2131165325;
        public static final int ic_right_arrow = 2131165348;
        public static final int ic_spinner_arrow = 2131165350;
        public static final int lightgrey_round_corner_button = 2131165352;
        public static final int spinner_white_round_corner = 2131165431;
        public static final int white_round_corner = 2131165435;

        private drawable() {
        }
    }

    public static final class font {
        public static final int arial = 2131230720;
        public static final int arial_bold = 2131230721;
        public static final int arial_regular = 2131230722;
        public static final int cabin = 2131230723;
        public static final int cabin_bold = 2131230724;
        public static final int cabin_bold_italic = 2131230725;
        public static final int cabin_italic = 2131230726;
        public static final int cabin_medium = 2131230727;
        public static final int cabin_medium_italic = 2131230728;
        public static final int cabin_regular = 2131230729;
        public static final int cabin_semi_bold = 2131230730;
        public static final int cabin_semi_bold_italic = 2131230731;
        public static final int lao = 2131230732;
        public static final int lao_mn = 2131230733;
        public static final int salzburg = 2131230734;
        public static final int salzburg_regular = 2131230735;

        private font() {
        }
    }

    public static final class string {
        public static final int APP_VERSION = 2131886080;
        public static final int app_version_label = 2131886149;
        public static final int error_message_call_failure = 2131886180;
        public static final int error_message_call_user_not_found = 2131886181;
        public static final int error_message_data_problem = 2131886182;
        public static final int error_message_data_wrong_password = 2131886183;
        public static final int error_message_email_already_in_use = 2131886184;
        public static final int error_message_error = 2131886185;
        public static final int error_message_forbidden = 2131886186;
        public static final int error_message_general = 2131886187;
        public static final int error_message_invalid_credentials = 2131886188;
        public static final int error_message_invalid_user_token = 2131886189;
        public static final int error_message_invalid_user_token_expired = 2131886190;
        public static final int error_message_network_connection = 2131886191;
        public static final int error_message_network_invalid_email = 2131886192;
        public static final int error_message_not_found = 2131886193;
        public static final int error_message_operation_not_allowed = 2131886194;
        public static final int error_message_session_expired = 2131886195;
        public static final int error_message_title = 2131886196;
        public static final int error_message_unknow = 2131886197;
        public static final int error_message_user_disabled = 2131886198;
        public static final int error_message_warning = 2131886199;
        public static final int error_msg_LOGIN_CREDENTIALS_CHANGED = 2131886207;
        public static final int general_label_cancel = 2131886221;
        public static final int general_label_confirm = 2131886222;
        public static final int general_label_continue = 2131886223;
        public static final int general_label_delete = 2131886224;
        public static final int general_label_dismiss = 2131886225;
        public static final int general_label_done = 2131886226;
        public static final int general_label_loading = 2131886227;
        public static final int general_label_proceed = 2131886228;
        public static final int general_label_refresh = 2131886229;
        public static final int general_label_restore = 2131886230;
        public static final int general_label_retry = 2131886231;
        public static final int general_label_save = 2131886232;
        public static final int general_label_saving = 2131886233;
        public static final int general_label_select = 2131886234;
        public static final int select_hint = 2131886392;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131951627;
        public static final int ButtonRounded = 2131951905;
        public static final int CardViewStyle = 2131951909;
        public static final int ChipStyle = 2131951910;
        public static final int EditTextField = 2131951911;
        public static final int InfoText = 2131951912;
        public static final int InfoleLabel = 2131951913;

        private style() {
        }
    }
}
