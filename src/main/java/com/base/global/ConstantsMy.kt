/*
 * Holds the app's shared constants: string keys whose value repeats their own name, web page
 * addresses built by appending a path to BASE_WEB_URL, storage path segments, and integer codes.
 * Only VIBRATOR_PATTERN is a runtime val; everything else is const, so its value is copied into
 * each place that uses it.
 */
package com.base.global

/**
 * No two string keys share a value, and no two integer codes do either; a new entry must keep
 * that, since equal values cannot be told apart by whatever compares them.
 */
object ConstantsMy {

    /**
     * The value equals the constant's name, the pattern most string keys here follow.
     */
    const val CONSTANTS_MSG_SEND_IM_PERSON = "CONSTANTS_MSG_SEND_IM_PERSON"

    const val CONSTANTS_MSG_SEND_IM_GROUP = "CONSTANTS_MSG_SEND_IM_GROUP" //发送群消息的刷新事件

    const val APP_MSG_CLUB_ALL = "APP_MSG_CLUB_ALL"  //本地数据库更新，加入房间之后群组数据同步。

    const val APP_MSG_USER_ONLINE_STATUS = "APP_MSG_USER_ONLINE_STATUS" //更新用户在线数据 模拟在线状态

    const val APP_NETWORK_CONNECT_STATUS = "APP_NETWORK_CONNECT_STATUS" //网络监听

    //用户信息
    const val CONSTANTS_USER_INFO = "CONSTANTS_USER_INFO"

    //缓存经验等级数据
    const val USER_LEVEL_BEHAVIOR_STATUS = "USER_LEVEL_BEHAVIOR_STATUS"

    //系统配置信息
    const val CONSTANTS_SYSTEM_CONFIG = "CONSTANTS_SYSTEM_CONFIG"

    //开屏信息，视频图片等缓存
    const val CONSTANTS_SPLASH_DATA_CACHE = "CONSTANTS_SPLASH_DATA_CACHE"

    //同意协议
    const val CONSTANTS_AGREE_PROTOCOL = "CONSTANTS_AGREE_PROTOCOL"

    //设备信息
    const val CONSTANTS_DEVICES_ID = "CONSTANTS_DEVICES_ID"

    //是否开发者模式
    const val CONSTANTS_MY_ISDEBUG = "CONSTANTS_MY_ISDEBUG"

    //保存的闪退信息缓存
    const val CONSTANTS_EVENT_CRASH_INFO = "CONSTANTS_EVENT_CRASH_INFO"

    //本地音乐列表
    const val USER_LOCAL_MUSIC_LIST = "USER_LOCAL_MUSIC_LIST"

    //平台常量 安卓是1
    const val CONSTANTS_ANDROID_PLATFORM = 1

    //登录IM的秘钥
    const val CONTSANTS_MY_IM_SIG = "CONTSANTS_MY_IM_SIG"

    //所在房间信息
    const val CONTSANTS_IN_CLUB_INFO = "CONTSANTS_IN_CLUB_INFO"

    //用户账户信息
    const val CONTSANTS_MY_ACCOUNT = "CONTSANTS_MY_ACCOUNT"

    //用户权限数据信息
    const val CONTSANTS_USER_AUTHORITY = "CONTSANTS_USER_AUTHORITY"

    //白名单，强制跳转闪屏页等功能设置
    const val CONTSANTS_MY_PERWHITE = "CONTSANTS_MY_PERWHITE"

    //CLub进入时与退出时记录。清除缓存。注意清理
    const val CONSTANTS_CLUB_ASSIGNING_TASK = "CONSTANTS_CLUB_ASSIGNING_TASK"

    //五子棋人机的Id
    const val CONSTANTS_FIVE_CHEESE_ROBOT = "80001"

    const val CONSTANTS_KEY_BIRTHDAY_ISTODAY = "CONSTANTS_KEY_BIRTHDAY_ISTODAY"

    //记录是否提示过升级
    const val CONSTANTS_KEY_ISSHOW_UPDATE = "CONSTANTS_KEY_ISSHOW_UPDATE"

    //是否显示总钻石
    const val CONSTANTS_KEY_ISSHOW_CRYSTAL = "CONSTANTS_KEY_ISSHOW_CRYSTAL"

    //渠道号存储
    const val CONSTANTS_KEY_CHANNEL_INFO = "CONSTANTS_KEY_CHANNEL_INFO"

    const val CONSTANTS_KEY_OAID_INFO = "CONSTANTS_KEY_OAID_INFO"

    const val EVENT_KEY_WXPAY_SUCCESS = "EVENT_KEY_WXPAY_SUCCESS" //微信支付回调成功之后的成功通知

    const val EVENT_KEY_HOME_RESELECT_POSITION = "EVENT_KEY_HOME_RESELECT_POSITION" //首页重新选中

    const val EVENT_KEY_GAME_TALENY_RES = "EVENT_KEY_GAME_TALENY_RES"

    //编辑资料选择银行卡
    const val EVENT_KEY_CHOOSE_BANK = "EVENT_KEY_CHOOSE_BANK"

    //编辑资料选择 音乐上传
    const val EVENT_KEY_CHOOSE_UPLOAD_MUSIC = "EVENT_KEY_CHOOSE_UPLOAD_MUSIC"

    const val EVENT_KEY_FIVE_CHEESE_INVITE_COUNTDOWN = "EVENT_KEY_FIVE_CHEESE_INVITE_COUNTDOWN" //五子棋邀请棋手超时通知 通知倒计时结束后隐藏弹框

    //五子棋游戏时间刷新
    const val EVENT_KEY_FIVE_CHEESE_COUNTDOWN = "EVENT_KEY_FIVE_CHEESE_COUNTDOWN"

    const val EVENT_KEY_FIVE_CHEESE_DIALOG_ITEM = "EVENT_KEY_FIVE_CHEESE_DIALOG_ITEM" //五子棋弹框的点击

    const val EVENT_KEY_FIVE_CHEESE_ALLDIALOG_DISMISS = "EVENT_KEY_FIVE_CHEESE_ALLDIALOG_DISMISS" //五子棋所有弹框关闭

    const val EVENT_KEY_FIVE_CHEESE_START_HINT = "EVENT_KEY_FIVE_CHEESE_START_HINT" //五子棋开始提示

    const val EVENT_KEY_FIVE_CHEESE_NO_ONEMORE = "EVENT_KEY_FIVE_CHEESE_NO_ONEMORE" //五子棋不再提示

    const val EVENT_KEY_CRASH_FINISH = "EVENT_KEY_CRASH_FINISH" //APP崩溃后的重启的结束当前页面和跳转闪屏页

    const val EVENT_KEY_GET_AITE_USER = "EVENT_KEY_GET_AITE_USER" //@用户的消息发送

    const val EVENT_KEY_SEARCH_AITE_USER = "EVENT_KEY_SEARCH_AITE_USER"//@用户的搜索通知

    const val EVENT_KEY_LOCAL_EMOJI_RES = "EVENT_KEY_LOCAL_EMOJI_RES" //表情消息的处理

    const val EVENT_KEY_SQUARE_STOP_VOICE = "EVENT_KEY_SQUARE_STOP_VOICE"

    const val EVENT_KEY_NEXT_LAUNCH_DIALOG = "EVENT_KEY_NEXT_LAUNCH_DIALOG" //请求下一个弹框

    const val EVENT_MAIN_NAVIGATION_POSITION = "EVENT_MAIN_NAVIGATION_POSITION"

    const val EVENT_KEY_SEND_NEW_STORY = "EVENT_KEY_SEND_NEW_STORY"

    const val EVENT_KEY_STORY_LIKE = "EVENT_KEY_STORY_LIKE" //详情点的赞的通知

    const val EVENT_KEY_STORY_REMOVE = "EVENT_KEY_STORY_REMOVE" //动态删除之后的通知刷新

    const val EVENT_KEY_SEND_EMOTION = "EVENT_KEY_SEND_EMOTION" //表情发送成功

    const val EVENT_KEY_REFRESH_EMOTION = "EVENT_KEY_REFRESH_EMOTION"

    const val EVENT_KEY_DRESS_MALL_BUY_RESULT = "EVENT_KEY_DRESS_MALL_BUY_RESULT" //购买商城物品后的状态通知

    /**
     * Root for the H5 pages below; some use it unchanged and the rest append a path segment, so
     * changing it moves all of them.
     */
    const val BASE_WEB_URL = "https://web.example" //H5的地址

    /**
     * Both login agreement addresses are the root itself with no path.
     */
    const val WEB_LOGIN_TX_AGREEMENT = BASE_WEB_URL

    const val WEB_LOGIN_PHONE_AGREEMENT = BASE_WEB_URL

    const val SYSTEM_URL = "https://www.app.example"

    /**
     * A template over a const is still a compile-time constant; this resolves to BASE_WEB_URL
     * followed by /level.
     */
    const val WEB_URL_USER_LEVEL_DETAIL = "${BASE_WEB_URL}/level" //经验等级

    const val WEB_URL_USER_DUKE_LEVEL_DETAIL = "${BASE_WEB_URL}/titleLevel" //王爵等级

    const val WEB_URL_CLUB_CREDIT_SCORE = "${BASE_WEB_URL}/creditScore"

    const val WEB_URL_CLUB_LEVEL = "${BASE_WEB_URL}/clubLevel" //房间等级

    /**  协议规则跳转 */
    // 平台规则与资质证明
    const val WEB_URL_PLATFORM_RULES_AND_QUALIFICATIONS = BASE_WEB_URL

    /**
     * Also the bare root, like the rules-and-qualifications address above it.
     */
    const val WEB_URL_VIOLATION_HANDLING_POLICY = BASE_WEB_URL

    //主播服务协议    --{部分}
    const val WEB_URL_BROADCASTER_AGREEMENT = "${BASE_WEB_URL}/anchor"

    //用户充值协议
    const val WEB_URL_USER_RECHARGE_AGREEMENT = "${BASE_WEB_URL}/rechargeAgreement"

    //用户行为准则三个
    const val WEB_URL_BROADCASTER_BEHAVIOR_GUIDELINES = BASE_WEB_URL    //主播
    /**
     * The code of conduct and user agreement append /userRule and /userAgreement; the other two
     * entries in this group reuse the root.
     */
    const val WEB_URL_USER_CODE_OF_CONDUCT = "${BASE_WEB_URL}/userRule"
    const val WEB_URL_USER_AGREEMENT = "${BASE_WEB_URL}/userAgreement"
    const val WEB_URL_INVITE_FRIEND = BASE_WEB_URL //邀请好友H5页面的

    //未成年人隐私政策
    const val WEB_URL_MINOR_PRIVACY_POLICY = "${BASE_WEB_URL}/minorsPrivacy"

    //信用分规则介绍
    const val WEB_CREDIT_RULE = "${BASE_WEB_URL}/userCredit"

    //相亲等级规则介绍
    const val WEB_RELATION_RULE = "${BASE_WEB_URL}/relationRule"

    //排行榜规则说明
    const val WEB_URL_RANK_RULE = "${BASE_WEB_URL}/rankingRules"

    /**
     * Resolves to BASE_WEB_URL plus /privacyAgreement, just as the next two add
     * /personalInformation and /tripartite.
     */
    const val WEB_URL_RANK_PRIVACY_AGREEMENT = "${BASE_WEB_URL}/privacyAgreement"

    const val WEB_URL_PERSONAL_INFORMATION_LIST = "${BASE_WEB_URL}/personalInformation"

    const val WEB_URL_THIRD_PARTY_INFORMATION_SHARING_LIST = "${BASE_WEB_URL}/tripartite"

    /**
     * Directory suffixes start and end with a slash, so they can be appended to a base directory
     * and followed by a file name without extra separators; TIME_DIR_SUFFIX maps to /temp/.
     */
    const val GIFT_DIR_SUFFIX = "/gift/"
    const val MUSIC_DIR_SUFFIX = "/music/"
    const val RECORD_DIR_SUFFIX = "/record/"
    const val TIME_DIR_SUFFIX = "/temp/"

    /**## 网络请求上传到 cos 后存储时的根目录地址 ##*/

    // 用户头像
    const val CONSTANT_COS_USER = "/image/user/user/"

    // 举报图片
    const val CONSTANT_COS_REPORT = "/image/user/report/"

    /**
     * Same slash-on-both-ends form as the other storage paths; this one is /image/user/club/,
     * distinct from /image/club/logo/ used for room logos.
     */
    const val CONSTANT_COS_CLUB = "/image/user/club/"

    // 房间存储路径
    const val CONSTANT_COS_PERSON_ROOM = "/image/club/logo/"

    // 上传的音乐文件根路径
    const val CONSTANT_COS_MUSIC = "/client/music/"

    // 上传的音乐文件根路径 专辑封面缩略图
    const val CONSTANT_COS_MUSIC_THUMB = "/client/music/thumb/"

    /**  Event数据 枚举值  */

    val VIBRATOR_PATTERN = longArrayOf(0, 500, 100, 500)

    // 退出公击房间
    const val QUIT_CLUB = -1000

    // 加入公击房
    const val JOIN_CLUB = 1001

    // 热门房间与最新房间刷新
    const val CLUB_HOT = 1002
    /**
     * Follows CLUB_HOT at 1002; the 10xx codes here are 1001, 1002, 1003, 1006 and 1007, with
     * QUIT_CLUB the only negative one.
     */
    const val CLUB_REFRESH = 1003

    // 收到麦序 消息刷新 麦位与几人聊天的改变
    const val CLUB_MIC_LIST = 1006

    const val CLUB_USER_WARNING = 1007

    /**
     * The 11xx codes are 1102, 1103 and CLOSE_MIC at 1104 further down.
     */
    const val CLUB_SCREEN_STATUS = 1102
    const val LOCK_MIC = 1103

    // 屏幕通知 封号，禁言，踢人
    const val USER_SCREEN = 1202
    /**
     * TICK_OUT is 1201 and USER_SCREEN 1202, declared in reverse numeric order; declaration order
     * has no effect on the values.
     */
    const val TICK_OUT = 1201

    const val CLUB_USER_ONLINE = 1200
    const val UP_MIC = 1204
    const val DOWN_MIC = 1205
    const val INVITE_UP_MIC = 1213

    /**
     * Codes 1214 to 1218 are declared out of order, with 1217 before 1216; each value is still
     * used once.
     */
    const val CLUB_MIC_TYPE = 1214 //房间的麦序类型的变化
    const val CLUB_MEMBER_NUMBER = 1215
    const val CLUB_CREATE_ONLINE = 1217 //房间在线人员变化数量
    const val CLUB_USER_ADMIN = 1216 // 群主，管理
    const val CLUB_MIC_EMOJI = 1218

    /**
     * Codes 1220 and 1221 differ only in OPEN versus CLOSE; 1222 is the GROUP form.
     */
    const val CLUB_MESSAGE_GO_PLAY_OPEN = 1220
    const val CLUB_MESSAGE_GO_PLAY_CLOSE = 1221
    const val GROUP_MESSAGE_GO_PLAY = 1222

    const val GIFT_MSG = 1300                //礼物消息
    /**
     * Code 1301 sits next to GIFT_MSG at 1300 in the 13xx range.
     */
    const val GIFT_BROADCAST_MSG = 1301

    const val CHAT_USER_RELATIONSHIP = 1304 //关系变化 专有指令 避免与 OnlineUsers 竞争
    const val CHAT_USER_EMOJI = 1305

    /**
     * The 16xx codes run 1602, 1603 and 1604 for PK, update and stop.
     */
    const val CLUB_GAME_PK = 1602
    const val CLUB_GAME_PK_UPDATE = 1603
    const val CLUB_GAME_PK_STOP = 1604

    /**
     * These are 202 and 203, outside the 1xxx ranges, so they cannot collide with the codes above.
     */
    const val NETWORK_CODE_NEED_REAL_NAME = 202
    const val NETWORK_CODE_NEED_VERIFY_FACE = 203

    /**
     * Code 1206 belongs to the 12xx group with UP_MIC and DOWN_MIC, though it is declared here at
     * the end.
     */
    const val MIC_HOT = 1206

    /**
     * Code 1104 continues the 11xx sequence after LOCK_MIC at 1103.
     */
    const val CLOSE_MIC = 1104

}
