package com.velronia.rilevazionepresenze.beaconsmanagement;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int alert_registration_presence_message = 2131886142;
        public static final int alert_registration_presence_title = 2131886143;
        public static final int alert_scanning_beacons_message = 2131886144;
        public static final int error_msg_AUTHENTICATION_ERROR = 2131886200;
        public static final int error_msg_NO_BEACON_VALIDATION_ERROR = 2131886208;
        public static final int error_msg_OUT_OF_HOURS_VALIDATION_ERROR = 2131886212;
        public static final int error_msg_REGISTER_SERVICE_ERROR = 2131886213;

        private string() {
        }
    }
}
