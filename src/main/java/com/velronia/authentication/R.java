package com.velronia.authentication;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int pwd_hidden = 2131165436;
        public static final int pwd_visibile = 2131165437;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_logInFragment_to_communications_graph = 2131296828;
        public static final int appVersionTv = 2131296345;
        public static final int authenticationBoxLl = 2131296829;
        public static final int clearBtn = 2131296830;
        public static final int loading_layout = 2131296544;
        public static final int loginBtn = 2131296831;
        public static final int logoVelroniaIv = 2131296832;
        public static final int passwordEt = 2131296833;
        public static final int password_mode_iv = 2131296834;
        public static final int password_tv = 2131296835;
        public static final int proceedBtn = 2131296836;
        public static final int registrationIdSp = 2131296687;
        public static final int registrationNumbersBoxLl = 2131296837;
        public static final int selectRegistrationNumnerLabelTv = 2131296838;
        public static final int titleTv = 2131296803;
        public static final int usernameEt = 2131296839;
        public static final int username_tv = 2131296840;
        public static final int welcomeTv = 2131296841;

        private id() {
        }
    }

    public static final class layout {
        public static final int fragment_log_in = 2131492921;

        private layout() {
        }
    }

    public static final class string {
        public static final int error_msg_INSERT_USER_ACCOUNT = 2131886399;
        public static final int error_msg_INVALID_USERNAME_PWD = 2131886400;
        public static final int error_msg_NO_REGISTRATION_NUMBER_FOUND = 2131886401;
        public static final int error_msg_UNABLE_TO_LOGIN = 2131886402;
        public static final int error_msg_UNSET_USERNAME_PWD = 2131886403;

        private string() {
        }
    }
}
