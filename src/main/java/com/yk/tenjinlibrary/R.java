package com.yk.tenjinlibrary;

public final class R {
    private R() {
    }

    public static final class string {
        public static int facebook_app_id = 2131820715;

        private string() {
        }
    }
}
