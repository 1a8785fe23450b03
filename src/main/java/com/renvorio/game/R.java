package com.renvorio.game;

public final class R {
    private R() {}

    public static final class dimen {
        public static final int activity_horizontal_margin = 2130771968;

        private dimen() {}
    }

    public static final class drawable {
        public static final int app_banner = 2130837504;
        public static final int ic_launcher = 2130837505;
        public static final int icon = 2130837506;
        public static final int pgame_privacy_border = 2130837507;
        public static final int pgame_privacy_btn = 2130837508;
        public static final int smallicon = 2130837509;
        public static final int yy_bar_close = 2130837510;
        public static final int yy_progressp = 2130837511;

        private drawable() {}
    }

    public static final class id {
        public static final int bar_close = 2130903040;
        public static final int main_webview = 2130903041;
        public static final int pgame_pri_agree = 2130903042;
        public static final int pgame_pri_disagree = 2130903043;
        public static final int pgame_pri_message = 2130903044;
        public static final int pgame_pri_title = 2130903045;
        public static final int progressBarl = 2130903046;
        public static final int tileText = 2130903047;

        private id() {}
    }

    public static final class layout {
        public static final int pgame_privacy_show = 2130968576;
        public static final int yy_webview = 2130968577;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131034112;
        public static final int com_game_channel = 2131034113;
        public static final int com_game_name = 2131034114;
        public static final int com_game_pvc = 2131034115;
        public static final int com_game_token = 2131034116;
        public static final int com_game_version = 2131034117;
        public static final int com_pakage_num = 2131034118;
        public static final int domain_host = 2131034119;
        public static final int game_view_content_description = 2131034120;
        public static final int pgame_sdk_error_default = 2131034121;
        public static final int qy_game_id = 2131034122;

        private string() {}
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
        public static final int BaseUnityTheme = 2131099650;
        public static final int pgame_privacy_style = 2131099651;

        private style() {}
    }

    public static final class xml {
        public final static int file_paths = 0x7f070000;

        private xml() {}
    }
}
