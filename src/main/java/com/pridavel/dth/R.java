package com.pridavel.dth;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 0x7f050028;

    public static int purple_200 = 0x7f0502f5;

    public static int purple_500 = 0x7f0502f6;

    public static int purple_700 = 0x7f0502f7;

    public static int teal_200 = 0x7f050304;

    public static int teal_700 = 0x7f050305;

    public static int white = 0x7f050308;

    private color() {}
  }

  public static final class drawable {
    public static int bg_btn_add_devices = 0x7f07007e;

    public static int bg_btn_disconnect = 0x7f07007f;

    public static int bg_btn_left = 0x7f070080;

    public static int bg_btn_right = 0x7f070081;

    public static int bg_button_action = 0x7f070082;

    public static int bg_device_action = 0x7f070083;

    public static int bg_devices_item = 0x7f070084;

    public static int bg_dialog_btn = 0x7f070085;

    public static int bg_dialog_top = 0x7f070086;

    public static int bg_home = 0x7f070087;

    public static int ic_launcher_background = 0x7f0700bc;

    public static int ic_launcher_foreground = 0x7f0700bd;

    public static int icon_bluetooth = 0x7f0700ca;

    public static int icon_change_success = 0x7f0700cb;

    public static int icon_close_1 = 0x7f0700cc;

    public static int icon_connect = 0x7f0700cd;

    public static int icon_device_info_close = 0x7f0700ce;

    public static int icon_device_info_open = 0x7f0700cf;

    public static int icon_devices = 0x7f0700d0;

    public static int icon_disconnect = 0x7f0700d1;

    public static int icon_help = 0x7f0700d2;

    public static int icon_language_select = 0x7f0700d3;

    public static int icon_list_clean = 0x7f0700d4;

    public static int icon_message_battery = 0x7f0700d5;

    public static int icon_message_firmware = 0x7f0700d6;

    public static int icon_message_power = 0x7f0700d7;

    public static int icon_message_signal = 0x7f0700d8;

    public static int icon_page_back = 0x7f0700d9;

    public static int icon_power_rl = 0x7f0700da;

    public static int icon_power_rpm = 0x7f0700db;

    public static int icon_power_w = 0x7f0700dc;

    public static int icon_signal_level = 0x7f0700dd;

    public static int icon_signal_level_0 = 0x7f0700de;

    public static int icon_signal_level_1 = 0x7f0700df;

    public static int icon_signal_level_2 = 0x7f0700e0;

    public static int icon_signal_level_3 = 0x7f0700e1;

    public static int icon_signal_level_4 = 0x7f0700e2;

    public static int icon_signal_level_5 = 0x7f0700e3;

    public static int icon_start_scan = 0x7f0700e4;

    public static int icon_update_hint = 0x7f0700e5;

    public static int shape_update_btn = 0x7f070147;

    private drawable() {}
  }

  public static final class id {
    public static int btnAddDevices = 0x7f090063;

    public static int btnAdjustment = 0x7f090064;

    public static int btnBack = 0x7f090065;

    public static int btnCalibration = 0x7f090066;

    public static int btnCom = 0x7f090067;

    public static int btnDecrease = 0x7f090068;

    public static int btnDisconnect = 0x7f090069;

    public static int btnDisconnect2 = 0x7f09006a;

    public static int btnIncrease = 0x7f09006b;

    public static int btnStart = 0x7f09006c;

    public static int btnUpdate = 0x7f09006d;

    public static int btnUpgrade = 0x7f09006e;

    public static int btn_cancel = 0x7f09006f;

    public static int btn_confirm = 0x7f090070;

    public static int glPaddingEnd = 0x7f0900d8;

    public static int glPaddingStart = 0x7f0900d9;

    public static int ivBack = 0x7f0900f4;

    public static int ivBle = 0x7f0900f5;

    public static int ivClean = 0x7f0900f6;

    public static int ivClose = 0x7f0900f7;

    public static int ivDevices = 0x7f0900f8;

    public static int ivHelp = 0x7f0900f9;

    public static int ivPowerRl = 0x7f0900fb;

    public static int ivPowerRpm = 0x7f0900fc;

    public static int ivPowerW = 0x7f0900fd;

    public static int ivScan = 0x7f0900fe;

    public static int ivSignal = 0x7f0900ff;

    public static int ivSuccess = 0x7f090100;

    public static int pbUpdate = 0x7f090182;

    public static int rvDevices = 0x7f0901a2;

    public static int rvHistory = 0x7f0901a3;

    public static int spLanguage = 0x7f0901c6;

    public static int swRefLayout = 0x7f0901dc;

    public static int tvBackVersion = 0x7f090210;

    public static int tvBattery = 0x7f090211;

    public static int tvBatteryValue = 0x7f090212;

    public static int tvCTitle = 0x7f090213;

    public static int tvCancel = 0x7f090214;

    public static int tvCh = 0x7f090215;

    public static int tvConnectErrorTip = 0x7f090216;

    public static int tvContent = 0x7f090217;

    public static int tvDel = 0x7f090218;

    public static int tvDesc = 0x7f090219;

    public static int tvDeviceName = 0x7f09021a;

    public static int tvDeviceSubName = 0x7f09021b;

    public static int tvDeviceVersion = 0x7f09021c;

    public static int tvDeviceVersionName = 0x7f09021d;

    public static int tvDevicesId = 0x7f09021e;

    public static int tvDevicesInfo = 0x7f09021f;

    public static int tvDevicesSignal = 0x7f090220;

    public static int tvDisconnect = 0x7f090221;

    public static int tvEn = 0x7f090222;

    public static int tvFindDevices = 0x7f090223;

    public static int tvFirmwareValue = 0x7f090224;

    public static int tvFirmwareVersion = 0x7f090225;

    public static int tvHistory = 0x7f090227;

    public static int tvName = 0x7f090228;

    public static int tvNewVersion = 0x7f090229;

    public static int tvNowVersion = 0x7f09022a;

    public static int tvOffsetValue = 0x7f09022b;

    public static int tvPoint = 0x7f09022c;

    public static int tvPointTip = 0x7f09022d;

    public static int tvPower = 0x7f09022e;

    public static int tvPowerRl = 0x7f09022f;

    public static int tvPowerRpm = 0x7f090230;

    public static int tvPowerValue = 0x7f090231;

    public static int tvPowerW = 0x7f090232;

    public static int tvPowerWSub = 0x7f090233;

    public static int tvRestoreDefault = 0x7f090234;

    public static int tvSignal = 0x7f090235;

    public static int tvSignalValue = 0x7f090236;

    public static int tvSuccess = 0x7f090237;

    public static int tvSuccess2 = 0x7f090238;

    public static int tvSuccess3 = 0x7f090239;

    public static int tvTime = 0x7f09023a;

    public static int tvTimeTip = 0x7f09023b;

    public static int tvTip = 0x7f09023c;

    public static int tvTitle = 0x7f09023d;

    public static int tvUpdateContent = 0x7f09023e;

    public static int tvValue = 0x7f09023f;

    public static int tv_language = 0x7f090243;

    public static int tv_title = 0x7f090247;

    public static int tvtitle = 0x7f090248;

    public static int vBg = 0x7f09024e;

    public static int vMsgBg = 0x7f09024f;

    public static int vSpace = 0x7f090250;

    private id() {}
  }

  public static final class layout {
    public static int activity_devices_connect_list = 0x7f0c002d;

    public static int activity_devices_list = 0x7f0c002e;

    public static int activity_main = 0x7f0c002f;

    public static int activity_point_history = 0x7f0c0030;

    public static int activity_power_offset_adjustment = 0x7f0c0031;

    public static int activity_splash = 0x7f0c0032;

    public static int activity_update_version = 0x7f0c0033;

    public static int activity_zero_point_calibration = 0x7f0c0034;

    public static int dialog_about = 0x7f0c0047;

    public static int dialog_ask = 0x7f0c0048;

    public static int dialog_change_language = 0x7f0c0049;

    public static int dialog_power_offset = 0x7f0c004a;

    public static int dialog_updata = 0x7f0c004c;

    public static int item_devices = 0x7f0c0051;

    public static int item_historty_point = 0x7f0c0052;

    public static int item_language = 0x7f0c0053;

    public static int item_scan_devices = 0x7f0c0054;

    public static int popup_devices_detail = 0x7f0c0091;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_foreground = 0x7f0e0001;

    public static int ic_launcher_round = 0x7f0e0002;

    private mipmap() {}
  }

  public static final class string {
    public static int about_tip = 0x7f10001b;

    public static int about_title = 0x7f10001c;

    public static int add_new_devices = 0x7f10001d;

    public static int app_name = 0x7f10001f;

    public static int back = 0x7f100021;

    public static int battery_level = 0x7f100022;

    public static int ble_error_tip = 0x7f100023;

    public static int buzaifanweinei = 0x7f10002e;

    public static int can_connect = 0x7f100036;

    public static int can_link_devices = 0x7f100037;

    public static int cancel = 0x7f100038;

    public static int change_language_title = 0x7f100039;

    public static int clean = 0x7f10003d;

    public static int clean_tip = 0x7f10003e;

    public static int connect = 0x7f100052;

    public static int connected = 0x7f100053;

    public static int connecting = 0x7f100054;

    public static int default_value = 0x7f100056;

    public static int delete = 0x7f100057;

    public static int devices_connect = 0x7f100058;

    public static int devices_disconnect = 0x7f100059;

    public static int devices_info = 0x7f10005a;

    public static int devices_list = 0x7f10005b;

    public static int disconnect = 0x7f100077;

    public static int disconnect_tip = 0x7f100078;

    public static int disconnect_toast_tip = 0x7f100079;

    public static int firmware_upgrade = 0x7f10007f;

    public static int firmware_version = 0x7f100080;

    public static int hardware_version = 0x7f100081;

    public static int hsitorty_rec = 0x7f100083;

    public static int jieguo = 0x7f100086;

    public static int language_btn = 0x7f100087;

    public static int last_data = 0x7f100088;

    public static int left_right_balance = 0x7f100089;

    public static int new_data = 0x7f1000ef;

    public static int new_v_version = 0x7f1000f0;

    public static int not_fond = 0x7f1000f1;

    public static int now_offset_value = 0x7f1000f2;

    public static int now_value = 0x7f1000f3;

    public static int now_version = 0x7f1000f4;

    public static int ok = 0x7f1000f5;

    public static int pls_open_permission = 0x7f100103;

    public static int pls_tip = 0x7f100104;

    public static int power_offset = 0x7f100105;

    public static int power_offset_adjustment = 0x7f100106;

    public static int power_rpm = 0x7f100107;

    public static int power_w_value = 0x7f100108;

    public static int scan_devices = 0x7f10010a;

    public static int signal_strength = 0x7f100111;

    public static int start = 0x7f100112;

    public static int success_xz = 0x7f100114;

    public static int time = 0x7f100115;

    public static int updata = 0x7f100116;

    public static int updata_content = 0x7f100117;

    public static int write_fail = 0x7f10011b;

    public static int zero_point_calibration = 0x7f100122;

    private string() {}
  }

  public static final class style {
    public static int Theme_Dth = 0x7f11023f;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f130000;

    public static int data_extraction_rules = 0x7f130001;

    private xml() {}
  }
}
