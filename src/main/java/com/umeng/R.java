package com.umeng;

public final class R {
    private R() {}
	
	

    public static final class drawable {
        private drawable() {}

        public static final int umeng_socialize_back_icon = 2131231341;
        public static final int umeng_socialize_btn_bg = 2131231342;
        public static final int umeng_socialize_copy = 2131231343;
        public static final int umeng_socialize_copyurl = 2131231344;
        public static final int umeng_socialize_delete = 2131231345;
        public static final int umeng_socialize_edit_bg = 2131231346;
        public static final int umeng_socialize_menu_default = 2131231348;
        public static final int umeng_socialize_more = 2131231349;
        public static final int umeng_socialize_share_music = 2131231350;
        public static final int umeng_socialize_share_video = 2131231351;
        public static final int umeng_socialize_share_web = 2131231352;
    }

    public static final class id {
        private id() {}

        public static final int progress_bar_parent = 2131297081;
        public static final int root = 2131297168;
        public static final int socialize_image_view = 2131297243;
        public static final int socialize_text_view = 2131297244;
        public static final int umeng_back = 2131297508;
        public static final int umeng_del = 2131297509;
        public static final int umeng_image_edge = 2131297510;
        public static final int umeng_share_btn = 2131297511;
        public static final int umeng_share_icon = 2131297512;
        public static final int umeng_socialize_follow = 2131297513;
        public static final int umeng_socialize_follow_check = 2131297514;
        public static final int umeng_socialize_share_bottom_area = 2131297515;
        public static final int umeng_socialize_share_edittext = 2131297516;
        public static final int umeng_socialize_share_titlebar = 2131297517;
        public static final int umeng_socialize_share_word_num = 2131297518;
        public static final int umeng_socialize_titlebar = 2131297519;
        public static final int umeng_title = 2131297520;
        public static final int umeng_web_title = 2131297521;
        public static final int webView = 2131297574;
    }

    public static final class layout {
        private layout() {}

        public static final int socialize_share_menu_item = 2131493173;
        public static final int umeng_socialize_oauth_dialog = 2131493204;
        public static final int umeng_socialize_share = 2131493205;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131820582;
        public static final int umeng_socialize_sharetodouban = 2131821116;
        public static final int umeng_socialize_sharetolinkin = 2131821117;
        public static final int umeng_socialize_sharetorenren = 2131821118;
        public static final int umeng_socialize_sharetosina = 2131821119;
        public static final int umeng_socialize_sharetotencent = 2131821120;
        public static final int umeng_socialize_sharetotwitter = 2131821121;
    }

    public static final class style {
        private style() {}

        public static final int Theme_UMDefault = 2131886649;
        public static final int umeng_socialize_popup_dialog = 2131886938;
    }
}
