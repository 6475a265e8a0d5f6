package com.base;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 0x7f050028;
    public static int btn_enable_colors = 0x7f05002f;
    public static int btn_select_colors = 0x7f050030;
    public static int color_app_theme = 0x7f050039;
    public static int color_text_default = 0x7f05003a;
    public static int color_text_title_white = 0x7f05003b;
    public static int white = 0x7f050308;

    private color() {}
  }

  public static final class dimen {
    public static int content_space = 0x7f07005d;
    public static int content_space_huge = 0x7f07005e;
    public static int content_space_large = 0x7f07005f;
    public static int content_space_small = 0x7f070060;
    public static int status_bar_height = 0x7f070317;
    public static int textsize = 0x7f070318;
    public static int textsize_huge = 0x7f070319;
    public static int textsize_large = 0x7f07031a;
    public static int textsize_medium = 0x7f07031b;
    public static int textsize_small = 0x7f07031c;
    public static int textsize_smallsmall = 0x7f07031d;

    private dimen() {}
  }

  public static final class drawable {
    public static int enable_btn_bg = 0x7f0800a8;
    public static int enable_btn_club_bg = 0x7f0800a9;
    public static int enable_voice_btn_bg = 0x7f0800aa;
    public static int ic_add_pic = 0x7f0800ae;
    public static int ic_close = 0x7f0800b8;
    public static int ic_emotion_add = 0x7f0800b9;
    public static int ic_emotion_add_drak = 0x7f0800ba;
    public static int ic_mall_add_recharge = 0x7f0800c1;
    public static int ic_sex_boy = 0x7f0800c7;
    public static int ic_sex_girl = 0x7f0800c8;
    public static int selected_btn_bg = 0x7f080134;
    public static int selected_club_btn_bg = 0x7f080135;
    public static int selector_btn_bg_isselect = 0x7f080136;
    public static int selector_toolbar_send_bg = 0x7f080137;
    public static int shape_activity_bg = 0x7f080138;
    public static int shape_btn_disable = 0x7f080139;
    public static int shape_btn_enable = 0x7f08013a;
    public static int shape_btn_enable_bottom = 0x7f08013b;
    public static int shape_btn_enable_bottom_10 = 0x7f08013c;
    public static int shape_btn_white = 0x7f08013d;
    public static int shape_btn_white_round = 0x7f08013e;
    public static int shape_card_bottom = 0x7f08013f;
    public static int shape_card_bottom_20 = 0x7f080140;
    public static int shape_emtion_bg = 0x7f080141;
    public static int shape_emtion_bg_dark = 0x7f080142;
    public static int shape_et_bg = 0x7f080143;
    public static int shape_et_bg_light = 0x7f080144;
    public static int shape_tags_bg = 0x7f080145;
    public static int shape_toolbar_send_bg_disenable = 0x7f080146;
    public static int shape_white_top_30 = 0x7f080148;
    public static int toolbar_back = 0x7f08014a;

    private drawable() {}
  }

  public static final class font {
    public static int dingtalk_jinbuti_regular = 0x7f090000;
    public static int ysbth = 0x7f090001;

    private font() {}
  }

  public static final class id {
    public static int ivIcon = 0x7f0a00fa;
    public static int loadingTips = 0x7f0a0114;
    public static int progressBar = 0x7f0a0193;
    public static int toolbarIvBack = 0x7f0a0201;
    public static int toolbarRightTv = 0x7f0a0202;
    public static int toolbarRightTvWithbg = 0x7f0a0203;
    public static int toolbarTitle = 0x7f0a0204;
    public static int tvHint = 0x7f0a0226;

    private id() {}
  }

  public static final class layout {
    public static int dialog_progress = 0x7f0d004b;
    public static int include_toolbar = 0x7f0d004f;
    public static int include_toolbar_no_padingtop = 0x7f0d0050;
    public static int layout_empty_rv = 0x7f0d0055;
    public static int recycleview_empty = 0x7f0d0092;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0f0000;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 0x7f11001f;
    public static int contentDes = 0x7f110055;
    public static int rv_empty_message = 0x7f110109;

    private string() {}
  }

  public static final class style {
    public static int AlertDialog = 0x7f120000;
    public static int ButtonSelectTheme = 0x7f120121;
    public static int ButtonTheme = 0x7f120122;
    public static int CircleStyle = 0x7f120126;
    public static int ClubAlertDialog = 0x7f120127;
    public static int ClubButtonSelectTheme = 0x7f120128;
    public static int ClubButtonTheme = 0x7f120129;
    public static int ClubDialogButtonTheme = 0x7f12012a;
    public static int DialogButtonTheme = 0x7f12012c;
    public static int FontTabItemText = 0x7f120130;
    public static int LoadingAlertDialog = 0x7f120131;
    public static int MyFragmentDialog = 0x7f120146;
    public static int RoundedStyle = 0x7f120156;
    public static int RoundedStyle5 = 0x7f120157;
    public static int RoundedTopStyle = 0x7f120158;
    public static int RoundedTopStyle10 = 0x7f120159;
    public static int TabItemText = 0x7f1201a9;
    public static int TexTViewStyle = 0x7f1201aa;
    public static int splashTheme = 0x7f120475;

    private style() {}
  }

  public static final class xml {
    public static int filepath = 0x7f160002;
    public static int network_security_config = 0x7f160003;

    private xml() {}
  }
}
