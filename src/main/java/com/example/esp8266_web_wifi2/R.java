package com.example.esp8266_web_wifi2;

public final class R {
    private R() {
    }

    public static final class color {
        public static int colorAccent = 2131034159;
        public static int colorPrimary = 2131034160;
        public static int colorPrimaryDark = 2131034161;

        private color() {
        }
    }

    public static final class drawable {
        public static int bj = 2131165306;
        public static int fans = 2131165320;
        public static int humidity = 2131165321;
        public static int ic_launcher_background = 2131165332;
        public static int ic_launcher_foreground = 2131165333;
        public static int ip_g = 2131165343;
        public static int n1 = 2131165402;
        public static int n2 = 2131165403;
        public static int n3 = 2131165404;
        public static int n4 = 2131165405;
        public static int n5 = 2131165406;
        public static int n6 = 2131165407;
        public static int relay = 2131165422;
        public static int servo = 2131165423;
        public static int sr04 = 2131165424;
        public static int temp = 2131165425;
        public static int wifi = 2131165429;

        private drawable() {
        }
    }

    public static final class id {
        public static int activity_main = 2131230792;
        public static int connect = 2131230850;
        public static int editTextIP = 2131230899;
        public static int id_1 = 2131230948;
        public static int id_2 = 2131230949;
        public static int id_3 = 2131230950;
        public static int id_4 = 2131230951;
        public static int id_5 = 2131230952;
        public static int id_6 = 2131230953;
        public static int id_fans = 2131230954;
        public static int id_humidity = 2131230955;
        public static int id_sr04 = 2131230956;
        public static int id_temp = 2131230957;
        public static int ledOff = 2131230974;
        public static int ledOn = 2131230975;
        public static int webview_id = 2131231245;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class string {
        public static int _192_168_1_148 = 2131689472;
        public static int app_name = 2131689501;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131755019;

        private style() {
        }
    }
}
