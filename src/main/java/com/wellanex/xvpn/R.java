package com.wellanex.xvpn;

public final class R {
    private R() {
    }

    public static final class string {
        public static int notification_running_title = 2131951824;
        public static int notification_running_warn = 2131951825;
        public static int vpn_app_name = 2131951839;

        private string() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int gray = 2131099755;
        public static int white = 2131100437;

        private color() {
        }
    }

    public static final class array {
        public static int bypass_private_ip_address = 2130903040;

        private array() {
        }
    }

    public static final class drawable {
        public static int ic_logo_service = 2131230907;

        private drawable() {
        }
    }
}
