package com.drarorio;

public final class R {
    private R() {}

    public static final class attr {
        public static int border_color = 2130903153;
        public static int border_width = 2130903154;
        public static int check_id = 2130903204;
        public static int dialogButtonMinHeight = 2130903396;
        public static int dialogCenterButtonStyle = 2130903397;
        public static int dialogIconPaddingBottom = 2130903399;
        public static int dialogIconPaddingLeft = 2130903400;
        public static int dialogIconPaddingRight = 2130903401;
        public static int dialogIconPaddingTop = 2130903402;
        public static int dialogLeftButtonStyle = 2130903403;
        public static int dialogMessageAppearance = 2130903404;
        public static int dialogMessagePadding = 2130903405;
        public static int dialogParent = 2130903406;
        public static int dialogRightButtonStyle = 2130903408;
        public static int dialogScrollPaddingBottom = 2130903409;
        public static int dialogScrollPaddingLeft = 2130903410;
        public static int dialogScrollPaddingRight = 2130903411;
        public static int dialogScrollPaddingTop = 2130903412;
        public static int dialogTitleAppearance = 2130903414;
        public static int dialogTitleDividerHeight = 2130903415;
        public static int dialogTopMarginBottom = 2130903416;
        public static int dialogTopMarginLeft = 2130903417;
        public static int dialogTopMarginRight = 2130903418;
        public static int dialogTopMarginTop = 2130903419;
        public static int dialogTopMinHeight = 2130903420;
        public static int dialogUpdateAppearance = 2130903421;
        public static int dialogUpdateProgressBar = 2130903422;
        public static int round_radius = 2130903945;
        public static int state_first = 2130904018;
        public static int state_last = 2130904020;

        private attr() {}
    }

    public static final class string {
        public static int lib_name = 2131755146;
        public static int ota_error = 2131755254;
        public static int update_cancel = 2131755288;
        public static int update_retry = 2131755289;
        public static int updating = 2131755290;

        private string() {}
    }

    public static final class style {
        public static int AppSuperTheme = 2131820556;
        public static int DialogButton = 2131820843;
        public static int DialogStyle = 2131820845;
        public static int DialogStyle_Parent = 2131820846;
        public static int DialogTheme_Default = 2131820847;

        private style() {}
    }

    public static final class styleable {
        public static int CheckableItemView_check_id = 0;
        public static int CircleImageView_border_color = 0;
        public static int CircleImageView_border_width = 1;
        public static int DataView_state_first = 0;
        public static int DataView_state_last = 1;
        public static int RoundImageView_border_color = 0;
        public static int RoundImageView_border_width = 1;
        public static int RoundImageView_round_radius = 2;
        public static int[] CheckableItemView = {2130903204};
        public static int[] CircleImageView = {2130903153, 2130903154};
        public static int[] DataView = {2130904018, 2130904020};
        public static int[] RoundImageView = {2130903153, 2130903154, 2130903945};

        private styleable() {}
    }
}
