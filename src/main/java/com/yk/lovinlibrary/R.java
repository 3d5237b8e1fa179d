package com.yk.lovinlibrary;

public final class R {
    private R() {}
    public static final class color {
        public static int black = 2131034166;
        public static int purple_200 = 2131034981;
        public static int purple_500 = 2131034982;
        public static int purple_700 = 2131034983;
        public static int teal_200 = 2131034997;
        public static int teal_700 = 2131034998;
        public static int white = 2131035016;
        private color() {}
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131165602;
        public static int ic_launcher_foreground = 2131165603;
        private drawable() {}
    }

    public static final class string {
        public static int app_name = 2131820573;
        private string() {}
    }

    public static final class style {
        public static int Theme_Projandroidstudio = 2131886735;
        private style() {}
    }

}
