package com.ixdalio.rx.tangrammodule;

public final class R {
    private R() {
    }

    public static final class dimen {
        private dimen() {
        }

        public static int topic_margin = 2131166423;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_launcher_background = 2131231140;

        public static int ic_launcher_foreground = 2131231141;
    }

    public static final class id {
        private id() {
        }

        public static int background_image = 2131296398;

        public static int bottom_line = 2131296417;

        public static int count = 2131296534;

        public static int cover = 2131296596;

        public static int icon = 2131296902;

        public static int image = 2131296911;

        public static int imageView = 2131296912;

        public static int item_icon = 2131296960;

        public static int item_title = 2131296975;

        public static int layout = 2131296996;

        public static int price = 2131297395;

        public static int right_item = 2131297473;

        public static int rootView = 2131297484;

        public static int textView = 2131297738;

        public static int title = 2131297769;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_test = 2131492954;

        public static int card_header_view = 2131492977;

        public static int course_view_layout = 2131492991;

        public static int icon_view_layout = 2131493070;

        public static int text_view_layout = 2131493264;

        public static int topic_view_layout = 2131493266;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131886148;
    }
}
