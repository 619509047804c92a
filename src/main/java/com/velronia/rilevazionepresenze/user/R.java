package com.velronia.rilevazionepresenze.user;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ic_logout = 2131165339;
        public static final int ic_spinner_arrow = 2131165350;
        public static final int profile = 2131165427;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_profileFragment_to_chooseRegistrationNumberFragment = 2131296329;
        public static final int action_profileFragment_to_privacySettingsFragment = 2131296330;
        public static final int cancel_btn = 2131296372;
        public static final int change_registration_number_label_tv = 2131296385;
        public static final int change_registration_number_tv = 2131296386;
        public static final int changer_button_ll = 2131296387;
        public static final int chooseRegistrationNumberFragment = 2131296392;
        public static final int crash_permission_sw = 2131296420;
        public static final int full_name_label_tv = 2131296492;
        public static final int full_name_tv = 2131296493;
        public static final int imageView = 2131296519;
        public static final int loading_layout = 2131296544;
        public static final int logoutnBtn = 2131296549;
        public static final int privacySettingsFragment = 2131296673;
        public static final int privacy_settings_cv = 2131296674;
        public static final int privacy_settings_iv = 2131296675;
        public static final int privacy_settings_tv = 2131296676;
        public static final int proceed_btn = 2131296678;
        public static final int profileFragment = 2131296679;
        public static final int profile_graph = 2131296680;
        public static final int registrationIdSp = 2131296687;
        public static final int registration_number_label_tv = 2131296690;
        public static final int registration_number_tv = 2131296691;
        public static final int save_btn = 2131296702;
        public static final int user_behavior_permission_sw = 2131296825;
        public static final int user_details_cv = 2131296826;
        public static final int user_details_tv = 2131296827;

        private id() {
        }
    }

    public static final class layout {
        public static final int fragment_choose_registration_number = 2131492911;
        public static final int fragment_privacy_settings = 2131492915;
        public static final int fragment_profile = 2131492916;

        private layout() {
        }
    }

    public static final class navigation {
        public static final int profile_graph = 2131689475;

        private navigation() {
        }
    }

    public static final class string {
        public static final int change_registration_number_label = 2131886166;
        public static final int edit_privacy_settings_desc = 2131886176;
        public static final int edit_privacy_settings_label = 2131886177;
        public static final int privacy_settings_capture_crash = 2131886369;
        public static final int privacy_settings_capture_performance = 2131886370;
        public static final int privacy_settings_confirm_dialog_message = 2131886371;
        public static final int privacy_settings_confirm_dialog_title = 2131886372;
        public static final int profile_label = 2131886374;
        public static final int profile_label_change = 2131886375;
        public static final int profile_label_change_registration_number = 2131886376;
        public static final int profile_label_logout = 2131886377;
        public static final int profile_label_registration_number = 2131886378;
        public static final int profile_label_username = 2131886379;
        public static final int profile_logout_dialog_no = 2131886380;
        public static final int profile_logout_dialog_text = 2131886381;
        public static final int profile_logout_dialog_yes = 2131886382;
        public static final int user_details_label = 2131886396;

        private string() {
        }
    }

    public static final class style {
        public static final int InfoText = 2131951912;
        public static final int InfoleLabel = 2131951913;

        private style() {
        }
    }
}
