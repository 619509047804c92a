package com.velronia.rilevazionepresenze.dailycalendar;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int calendar_down_arrow = 2131165317;
        public static final int ic_position = 2131165347;
        public static final int no_lessons = 2131165413;

        private drawable() {
        }
    }

    public static final class id {
        public static final int imageView2 = 2131296520;
        public static final int lesson_desc_tv = 2131296536;
        public static final int lessonsRv = 2131296537;
        public static final int no_lessons_iv = 2131296628;
        public static final int room_tv = 2131296698;
        public static final int teacher_tv = 2131296783;
        public static final int titleTv = 2131296803;
        public static final int enrollBtn = 2131296468;
        public static final int enrolledBtn = 2131296469;
        public static final int hours_tv = 2131296512;
        public static final int channel_container_ll = 2131296388;
        public static final int channel_tv = 2131296389;
        public static final int contentContainer = 2131296412;
        public static final int no_lessons_container = 2131296627;
        public static final int swiper_container = 2131296768;
        public static final int appVersionTv = 2131296345;
        public static final int cardView = 2131296375;
        public static final int calendar_label = 2131296369;
        public static final int calendar_label_no_lessons = 2131296370;

        private id() {
        }
    }

    public static final class layout {
        public static final int daily_calendar = 2131492895;
        public static final int lesson_item = 2131492920;

        private layout() {
        }
    }

    public static final class string {

        public static final int location_enabling_message = 2131886254;
        public static final int bluetooth_enabling_message = 2131886152;
        public static final int scan_for_beacons_message = 2131886386;
        public static final int scan_for_beacons_title = 2131886387;
        public static final int no_beacon_detected = 2131886360;

        public static final int permission_management_message = 2131886367;
        public static final int permission_management_title = 2131886368;

        public static final int daily_calendar_no_lessons = 2131886173;
        public static final int lesson_timing = 2131886250;
        public static final int lesson_teacher = 2131886249;
        public static final int lessons_calendar_enroll = 2131886251;
        public static final int lessons_calendar_enrolled = 2131886252;
        public static final int lessons_calendar_label = 2131886253;

        //errors
        public static final int error_msg_AUTHENTICATION_ERROR = 2131886200;
        public static final int error_msg_EXAMS_IN_DEBT_SERVICE_ERROR = 2131886201;
        public static final int error_msg_GENERIC_ERROR = 2131886203;
        public static final int error_msg_LESSONS_CALENDAR_SERVICE_ERROR = 2131886206;
        public static final int error_msg_NO_EXAMS_IN_DEBT_FOUND = 2131886209;
        public static final int error_msg_NO_LESSONS_FOUND = 2131886210;

        private string() {
        }
    }
}
