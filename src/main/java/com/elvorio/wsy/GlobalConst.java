/*
 * Collects app-wide constants: server result codes and JSON keys, storage paths, image and QR type
 * codes, Intent extra and broadcast action keys, and server endpoint URLs. Endpoint URLs are built
 * by joining SERVER_ADDR, YACHATMANAGE_VERSION and a method name, so they all share one base.
 * Nearly every field is a compile-time constant that Java inlines into the classes that use it, so
 * changing a value means rebuilding those classes. Only ROOT_DIR and the two paths built from it
 * are computed when the class is first loaded.
 */
package com.elvorio.wsy;

import android.os.Environment;

public class GlobalConst {
    public static final String PREFERENCE_NAME = "preference_wsy";
    /**
     * Result codes are strings, compared as text with the result field of a response;
     * AboutUsActivity treats only an exact match with RESULT_OK as success.
     */
    public static final String RESULT_OK = "1";
    public static final String RESULT_ERROR_PARAM = "-1";
    public static final String RESULT_ERROR_DONGJIE = "-102";
    public static final String RESULT_ERROR_BUCUNZAI = "-103";
    public static final String RESULT_ERROR_OTHER = "-104";
    /**
     * _STATUS and _MSG hold the same key names that AboutUsActivity reads as literals, result and
     * msg.
     */
    public static final String _STATUS = "result";
    public static final String _MSG = "msg";
    /**
     * Not a compile-time constant: it calls Environment when GlobalConst is first initialized, so
     * ROOT_DIR, CACHE_DIR and DIR_TEMP stay fixed for the life of the process.
     */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory()
            .getAbsolutePath();
    /**
     * The leading dot keeps the folder out of default listings on Unix-like file systems; DIR_TEMP
     * ends with a slash so a file name can be appended directly, e.g. DIR_TEMP + name.jpg gives
     * ROOT_DIR/.wsy/temp/name.jpg.
     */
    public static final String CACHE_DIR = ROOT_DIR + "/.wsy";
    public static final String DIR_TEMP = CACHE_DIR + "/temp/";

    // 头像图片规格
    public static final int IMG_USER_BANNER = 10;
    /**
     * IMG_RAW is 0 and each numbered size equals the number in its name, while IMG_USER_BANNER is
     * 10 and sits outside that pattern, so all the values stay distinct.
     */
    public static final int IMG_RAW = 0;
    public static final int IMG_200 = 200;
    public static final int IMG_150 = 150;
    public static final int IMG_100 = 100;
    public static final int IMG_80 = 80;
    public static final int IMG_50 = 50;
    /**
     * The QR codes run from 0 to 4 with no gaps, so they can index a five-element array or serve
     * as switch cases.
     */
    public static final int QRCORD_ANZHUO = 0;
    public static final int QRCORD_PINGGUO = 1;
    public static final int QRCORD_WODE = 2;
    public static final int QRCORD_TUANDAI = 3;
    public static final int QRCORD_LIAOTIANSHI = 4;
    /**
     * Ends with a slash, so every path joined to it needs no leading slash.
     */
    public static final String SERVER_ADDR = "https://backend.example/";
    /**
     * These are keys for Intent extras read by the web view activities; sender and receiver must
     * use the same constant, and AboutUsActivity sets WEB_LOAD_URL, WEB_IF_NOHOME and
     * WEB_IF_HIDE_TOPRIGHT_ALL.
     */
    public static final String WEB_LOAD_URL = "web_load_url";
    public static final String WEB_IF_NOHOME = "web_if_nohome";
    public static final String WEB_IF_SHOW_BUTTOM_ALL = "web_if_show_buttom_all";
    public static final String WEB_LOGINRETURN_URL = "login_return_url";
    public static final String WEB_LOGINRETURN_DATA = "login_return_data";
    public static final String WEB_SHARE_PT_CONTENT = "web_share_pt_content";
    public static final String WEB_SHARE_PT_PICTURE = "web_share_pt_picture";
    public static final String WEB_IF_HIDE_TOPRIGHT_PICTURE = "web_if_hide_topright_picture";
    public static final String WEB_IF_HIDE_TOPRIGHT_TEXT = "web_if_hide_topright_text";
    public static final String WEB_IF_HIDE_TOPRIGHT_ALL = "web_if_hide_topright_all";
    public static final String WEB_FROM_PT = "web_from_pt";
    public static final String WEB_TITLE = "web_title";
    public static final int SLIDE_CYCLE_S = 5000;
    /**
     * The resource, API and download bases all start with SERVER_ADDR plus YAChatManage/;
     * SERVER_API adds clientAPI/, while URL_APP_DOWNLOAD uses App/download and skips the clientAPI
     * segment.
     */
    public static final String SERVER_RESOURCE = SERVER_ADDR + "YAChatManage/resources/";
    public static final String YACHATMANAGE_VERSION = "YAChatManage/";
    public static final String SERVER_API = SERVER_ADDR + YACHATMANAGE_VERSION + "clientAPI/";

    // 广播
    public static final String BROADCAST_XINPENGYOU_SHENQING = "com.elvorio.wsy.broadcast.xinpengyou_shenqing";
    /**
     * The broadcast action names share one prefix, and a receiver only gets an intent whose action
     * string matches one of them exactly.
     */
    public static final String BROADCAST_MSG_RECEIVE_PINGLUN = "com.elvorio.wsy.broadcast.receive_pinglun";
    public static final String BROADCAST_MSG_RECEIVE_ZAN = "com.elvorio.wsy.broadcast.receive_zan";
    public static final String BROADCAST_PENGYOUQUAN_GEREN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_geren_liebiao_refresh";
    public static final String BROADCAST_PENGYOUQUAN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_liebiao_refresh";
    public static final String BROADCAST_HAOYOU_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.haoyou_liebiao_refresh";
    public static final String BROADCAST_WEB_CHANGEUSER = "com.elvorio.wsy.broadcast.web_changeuser";
    public static final String BROADCAST_YONGHU_TUANDUI_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_tuandui_page_close";
    public static final String BROADCAST_YONGHU_HAOYOU_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_haoyou_page_close";

    // 素材库相关
    public static final String BROADCAST_SUCAI_REFRESH = "com.elvorio.wsy.broadcast.sucai_refresh";
    /**
     * Each IT_KEY value equals its constant's name, so the keys stay distinct as long as the names
     * do.
     */
    public static final String IT_KEY_1 = "IT_KEY_1";
    public static final String IT_KEY_2 = "IT_KEY_2";
    public static final String IT_KEY_3 = "IT_KEY_3";
    public static final String IT_KEY_4 = "IT_KEY_4";
    public static final String IT_KEY_5 = "IT_KEY_5";
    public static final String IT_KEY_NAME = "IT_KEY_NAME";
    public static final String IT_KEY_TYPE = "IT_KEY_TYPE";
    public static final String IT_KEY_ITEM = "IT_KEY_ITEM";
    public static final String IT_KEY_SEARCH_TYPE = "IT_KEY_SEARCH_TYPE";
    public static final String IT_KEY_RETURN_RESULT_TYPE = "IT_KEY_RETURN_RESULT_TYPE";
    public static final String IT_KEY_PAGE_TYPE = "IT_KEY_PAGE_TYPE";
    public static final String IT_KEY_ARRAY = "IT_KEY_ARRAY";
    public static final String IT_KEY_IDX = "IT_KEY_IDX";
    public static final String IT_KEY_FROME_TYPE = "IT_KEY_FROME_TYPE";
    public static final String IT_KEY_SUCAIKU_NOTIFY = "IT_KEY_SUCAIKU_NOTIFY";

    // 分组相关
    public static final int GROUP_TUANDUI = 0;
    /**
     * The two group kinds differ only in value, 0 and 1, so code that compares a group kind should
     * use these constants rather than bare numbers.
     */
    public static final int GROUP_HAOYOU = 1;

    // 平台相关
    public static final String platformId = "206";

    /**
     * link_url and redirect_url use a different host and plain http, unlike SERVER_ADDR;
     * redirect_url ends in redirect_url= so the destination is appended as that query value.
     */
    public static final String link_url = "http://shop.example/weixinpl/mshop/";
    public static final String redirect_url = "http://shop.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";

    // 上传照片参数
    public static final int MEDIA_TYPE_IMAGE = 0;
    /**
     * Media kinds are 0 for an image and 1 for a video, so any other value fits neither constant.
     */
    public static final int MEDIA_TYPE_VIDEO = 1;

    // 下载地址
    public static final String URL_APP_DOWNLOAD = SERVER_ADDR + YACHATMANAGE_VERSION + "App/download";

    // API
    public static final String API_TUANDUI_LIEBIAO = SERVER_API + "getFriendList";
    /**
     * Each endpoint is SERVER_API plus the server method name, e.g. API_QUN_LIEBIAO resolves to
     * SERVER_ADDR + YAChatManage/clientAPI/getGroupList; renaming a server method means changing
     * only the literal suffix here.
     */
    public static final String API_HAOYOUQUN_CHUANGJIAN = SERVER_API + "makeMsgGroup";
    public static final String API_HAOYOU_LIEBIAO = SERVER_API + "getMsgFriendList";
    public static final String API_TUANDUI_CHUANGJIAN = SERVER_API + "makeGroup";
    public static final String API_QUN_LIEBIAO = SERVER_API + "getGroupList";
    public static final String API_QUN_ZILIAO = SERVER_API + "getGroupInfo";
    public static final String API_QUN_CHENGYUAN_LIEBIAO = SERVER_API + "getGroupMember";
    public static final String API_USER_INFO = SERVER_API + "setUserInfo";
    public static final String API_USER_TOUXIANG = SERVER_API + "uploadUserImage";
    public static final String API_USER_PORTRAIT = SERVER_API + "uploadUserPortrait";
    public static final String API_PENGYOUQUN_XINGQING = SERVER_API + "getActionInfo";
    public static final String API_PENGYOUQUN_PINGLUN = SERVER_API + "setActionComment";
    public static final String API_PENGYOUQUN_ZAN = SERVER_API + "setActionLike";
    public static final String API_TONGXUNLU = SERVER_API + "getMemberFromPhoneNums";
    public static final String API_HAOYOU_SHENQING_LIEBIAO = SERVER_API + "requestMsgFriendList";
    public static final String API_HAOYOU_SHENQING_TONGYI = SERVER_API + "permitAddMsgFriend";
    public static final String API_QUN_HAOYOU_CHENGYUAN_TIANJIA = SERVER_API + "addDelMsgGroupUser";
    public static final String API_QUN_TUANDUI_CHENGYUAN_TIANJIA = SERVER_API + "addDelGroupUser";
    public static final String API_JIA_HAOYOU = SERVER_API + "requestAddMsgFriend";
    public static final String API_SHANCHU_PENGYOU = SERVER_API + "removeMyMsgFriend";
    public static final String API_PENGYOUQUN_FABU = SERVER_API + "createAction";
    public static final String API_PENGYOUQUN_TUPIAN_SINGLE = SERVER_API + "uploadSingleImage";
    public static final String API_PENGYOUQUN_TUPIAN_MULTI = SERVER_API + "uploadMultiImage";
    public static final String API_PENGYOUQUN_SHANCHU = SERVER_API + "removeAction";
    public static final String API_PENGYOUQUN_LIEBIAO = SERVER_API + "getActionList";
    public static final String API_PENGYOUQUN_GEREN = SERVER_API + "getMyActionList";
    public static final String API_IMG_CROP = SERVER_API + "getCropImage";
    public static final String API_YONGHU_ZILIAO = SERVER_API + "getUserInfo";
    public static final String API_TUANDUI_YONGHU_ZILIAO = SERVER_API + "getFriendInfo";
    public static final String API_YONGHU_PINGBI = SERVER_API + "setMsgFriendBlack";
    public static final String API_TUANDUI_YONGHU_PINGBI = SERVER_API + "setBlockFriend";
    public static final String API_GET_MEMBER_BY_PHONE = SERVER_API + "getMemberByPhone";
    public static final String API_YIPINGBI_HAOYOU = SERVER_API + "getMsgFriendBlackList";
    public static final String API_YIPINGBI_TUANDAI_HAOYOU = SERVER_API + "getFriendBlockList";
    public static final String API_QUN_TOUXIANG = SERVER_API + "uploadGroupIcon";
    public static final String API_QUN_MINGCHENG = SERVER_API + "setGroupName";
    public static final String API_TOUSU_YONGHU = SERVER_API + "setUserReport";
    public static final String API_TOUSU_QUN = SERVER_API + "setGroupReport";
    public static final String API_QUN_TUICHU = SERVER_API + "outGroup";
    public static final String API_QUN_JIESAN = SERVER_API + "dissolveGroup";
    public static final String API_BEIZHU_SHEZHI = SERVER_API + "setMsgFriendComment";
    public static final String API_TUANDUI_QUN_LIEBIAO = SERVER_API + "getGroupContactList";
    public static final String API_TUANDUI_QUN_SHANCHU = SERVER_API + "deleteGroupContact";
    public static final String API_LIAOTIAN_QINGKONG_FRIEND = SERVER_API + "setFriendChatNoAll";
    public static final String API_LIAOTIAN_QINGKONG_GROUP = SERVER_API + "setGroupChatNoAll";
    /**
     * API_PENGYOUQUN_ACTION and its _COUNT and _DELETE siblings point at getCommentList,
     * getCommentCount and deleteActionTemp, so the constant names do not mirror the server method
     * names.
     */
    public static final String API_PENGYOUQUN_ACTION = SERVER_API + "getCommentList";
    public static final String API_PENGYOUQUN_ACTION_COUNT = SERVER_API + "getCommentCount";
    public static final String API_BUKAN_PENGYOUQUAN = SERVER_API + "getMyActionBlackList";
    public static final String API_PENGYOUQUN_ACTION_DELETE = SERVER_API + "deleteActionTemp";
    public static final String API_BURANGKAN_PENGYOUQUAN = SERVER_API + "setShowMeAction";
    public static final String API_YINCANG_SHOUJIHAO_4 = SERVER_API + "setPhoneHidden";
    public static final String API_APPDATA_INFO = SERVER_API + "getAppDataInfo";
    public static final String API_UPDATE_USERINFO_ONE = SERVER_API + "updateUserInfo";
    public static final String API_QUN_GONGGAO = SERVER_API + "setGroupNews";
    public static final String API_SPLASH_GONGGAO = SERVER_API + "getSplashInfo";
    public static final String API_PINGTAI_PINGJIA = SERVER_API + "setPlatformZan";
    public static final String API_PICTURE_UPLOAD = SERVER_API + "saveFeedBack";
    public static final String API_PINGTAI_ZAIXIAN_STATE = SERVER_API + "checkAdminKehuTime";
    public static final String API_TAB_INFO = SERVER_API + "getTabMenuInfo";
    public static final String API_TAB_LIST_INFO = SERVER_API + "getTabMenuList";
}
