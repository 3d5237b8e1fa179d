package com.dorrilio.test;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int icon_empty_no_data = 2131165612;
        public static int splash = 2131165850;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131820573;
        public static int gcm_defaultSenderId = 2131820719;
        public static int google_api_key = 2131820721;
        public static int google_app_id = 2131820722;
        public static int google_crash_reporting_api_key = 2131820723;
        public static int google_storage_bucket = 2131820724;
        public static int project_id = 2131820909;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_StartPager = 2131886736;

        private style() {
        }
    }
}
