/*
 * Holds app-wide constants as implicitly public static final fields of an interface. The constants
 * cover third-party IDs, share tags, SMS verification types, and the int or String codes for trade
 * sources, banners, sorting, auth, payment, transfers, machines, records, users, login results and
 * orders. Many codes have a display label with the same suffix, such as RECORD_STATUS_KEY_n with
 * RECORD_STATUS_VALUE_n. Every field is initialized from a literal, so it is a compile-time
 * constant that Java inlines into the code that uses it, and changing a value means recompiling
 * those callers.
 */
package com.elranor.jnb.publics.utli;

/** <pre>
 *     desc   : 一些APP常量和数据可以放这里
 * </pre>
 */

public interface IHelperUtils {

    String BUGLY_APP_ID = "BUGLY_APP_ID_PLACEHOLDER";

    /**
     * WEICHAT
     */
    String SHARE_URL = "https://open.weixin.qq.com/connect/oauth2/authorize?";
    String SHARE_PRODUCT = "product";
    String SHARE_GOODS = "goods";

    String WEICHAT_APP_ID = "WEICHAT_APP_ID_PLACEHOLDER";
    String WEICHAT_SHARE_ID = "WEICHAT_SHARE_ID_PLACEHOLDER";
    /**
     * The value ends in a slash, so callers can append an image key directly without adding a
     * separator.
     */
    String QINIU_PICTURE_URL = "http://cdn.picture-host.example/";

    /**
     * 短信验证码类型
     */
    String SMS_TYPE_LOGIN = "LOGIN";//登陆
    String SMS_TYPE_UPDATE = "UPDATE";//更改手机号
    String SMS_TYPE_VERY = "VERY";//注册
    String SMS_TYPE_MDPASS = "MDPASS";//更改密码


    /**
     * 交易来源
     */

    int SHOPS_SOURCT_TB = 1;
    /**
     * Each numeric source code is followed by its display label, and the codes TB=1, JD=2, PDD=3
     * and TM=4 run contiguously, so any value from 1 to 4 maps to exactly one label.
     */
    String SHOPS_SOURCT_TB_TEXT = "淘宝";
    int SHOPS_SOURCT_JD = 2;
    String SHOPS_SOURCT_JD_TEX = "京东";
    int SHOPS_SOURCT_PDD = 3;
    String SHOPS_SOURCT_PDD_TEX = "拼多多";
    int SHOPS_SOURCT_TM = 4;
    String SHOPS_SOURCT_TM_TEX = "天猫";

 /**
     * banner
     * 0：首页  1: 邀请好友   2:优选好店 3:优品美货  4:点赞文章  5:热销视频 6:海报中心
     */
    int BANNER_TYPE_HOME_TOP = 0;
    int BANNER_TYPE_HOME_INVITATION = 1;
    int BANNER_TYPE_HOME_SHOPS = 2;
    int BANNER_TYPE_HOME_PRODUCT = 3;
    int BANNER_TYPE_HOME_ARTICLE = 4;
    int BANNER_TYPE_HOME_VIDEO = 5;
    int BANNER_TYPE_HOME_POSTER = 6;
    /**
     * This adds a location code 7 after the six listed in the comment above, keeping the banner
     * type codes contiguous from 0 to 7.
     */
    int BANNER_TYPE_HOME_MANAGER = 7;
    /**
     * 首页banner导航类型  0：无跳转  1：本地跳转  2：n内跳转  3：外跳转
     */
    int BANNER_URL_TYPE_0 = 0;
    int BANNER_URL_TYPE_1 = 1;
    int BANNER_URL_TYPE_2 = 2;
    int BANNER_URL_TYPE_3 = 3;
    int BANNER_URL_TYPE_4 = 4;
    int BANNER_URL_TYPE_5 = 5;
    /**
     * type
     * 类型: 0:店铺    1:文章     2:视频     3:海报
     */
    int TYPE_SHOPS = 0;
    int TYPE_ARTICLE = 1;
    int TYPE_VIDEO = 2;
    int TYPE_POSTER = 3;
    /**
     * sortType
     * 排序类型: 0:评论排序   1:购买排序
     * 排序类型: 0:上新时间排序 1:售卖排序
     */
    int SORT_TYPE_0 = 0;
    /**
     * The same 0/1 pair serves both sort schemes described above, and which meaning applies
     * depends on the list being requested.
     */
    int SORT_TYPE_1 = 1;
    /**
     * totalType
     * 哪条规则默认传0, 递增传1, 递减传2
     */
    int TOTAL_TYPE_DEFAULT = 0;
    int TOTAL_TYPE_PLUS = 1;
    int TOTAL_TYPE_REDUCE = 2;
    /**
     * 申请VIP
     * userType  1:C端  2:B端
     */
    int USER_TYPE_C = 1;
    int USER_TYPE_B = 2;
    /**
     * needSuper 0:大商户  1:超级大商户
     */
    int NEED_SUPER_0 = 0;
    int NEED_SUPER_1 = 1;
    /**
     * isConvert 0:自动 1:获取兑换码
     */
    int IS_CONVERT_0 = 0;
    int IS_CONVERT_1 = 1;
    /**
     * 文章模版
     */
    int ARTICLE_TEMPLATE_SINGLE_PICTURE = 0;
    /**
     * The values are not in declaration order: SINGLE_PICTURE is 0, SINGLE_BIG_PICTURE is 1,
     * DOUBLE is 2 and MANY is 3, which gives a contiguous range from 0 to 3.
     */
    int ARTICLE_TEMPLATE_DOUBLE_PICTURE = 2;
    int ARTICLE_TEMPLATE_MANY_PICTURE = 3;
    int ARTICLE_TEMPLATE_SINGLE_BIG_PICTURE = 1;

    /**
     * 认证状态
     */
    int AUTH_CID_ERROR = 2;
    int AUTH_BANK_SUCCESS = 3;
    int AUTH_BANK_ERROR = 4;
    /**
     * AUTH_BUSINESS shares the value 4 with AUTH_BANK_ERROR, so a received 4 cannot be told apart
     * by value, and one switch cannot use both as case labels.
     */
    int AUTH_BUSINESS = 4;
    int AUTH_BANK_POSITIVE = 3;
    int AUTH_CID_POSITIVE = 1;

    /**
     * Several auth names share values: CID_SUCCESS and CID_POSITIVE are 1, CID_SIDE and CID_ERROR
     * are 2, and BANK_POSITIVE and BANK_SUCCESS are 3.
     */
    int AUTH_CID_SUCCESS = 1;
    int AUTH_CID_SIDE = 2;
    /**
     * 支付方式  1:支付宝支付 2:微信支付 3:余额支付
     */
    int PAY_ALIPAY = 1;
    int PAY_WEICHAT = 2;
    int PAY_BALANCE = 3;


    /**
     * Both of these equal 1, the same value as TYPE_ARTICLE, so none of the three can appear
     * together as case labels in one switch.
     */
    int TYPE_PRODUCT = 1;
    int TYPE_SOURCE = 1;

    /**
     * 列表刷新 / 加载更多
     */
    int TYPE_RESFRESH = 1;
    int TYPE_LOAD_MORE = 2;


    /**
     * 申请机具: 1
     * 替换机具: 2
     * 麦芒分配活动 3
     * 分拣授权 4
     */
    int Transfer_TYPE_3 = 3;
    int Transfer_TYPE_4 = 4;

    /**
     * 提现类型  1：用户提现  2：商家提现
     */
    int TRANSFER_TYPE_1 = 1;
    int TRANSFER_TYPE_2 = 2;
    /**
     * 提现状态 默认-1  未划拨= 0        已划拨 = 1        已替换 = 2
     */
    int TRANSFER_SELECTED_TYPE_DEFATULE = -1;
    int TRANSFER_SELECTED_TYPE_0 = 0;
    int TRANSFER_SELECTED_TYPE_1 = 1;
    int TRANSFER_SELECTED_TYPE_2 = 2;

    /**
     * 机具类型   1：送机具  0：买机具
     */
    int MANCHINE_TYPE_0 = 0;
    int MANCHINE_TYPE_1 = 1;
    /**
     * 机具状态 未达标： 0   已达标： 1
     */
    int STANDARDSTATE_0 = 0;
    int STANDARDSTATE_1 = 1;
    String STANDARDSTATE_VALUE_0 = "未达标";
    String STANDARDSTATE_VALUE_1 = "已达标";
    /**
     * 机具状态  未激活： 0   已激活： 1
     */
    int ACTIVESTATE_0 = 0;
    int ACTIVESTATE_1 = 1;
    String ACTIVESTATE_VALUE_0 = "未激活";
    String ACTIVESTATE_VALUE_1 = "已激活";

    /**
     * 签到状态   未签到= 0               已签到= 1
     */
    int DK_STATUS_0 = 0;
    int DK_STATUS_1 = 1;
    int DK_STATUS_2 = 2;
    int DK_STATUS_3 = 3;

    /**
     * 记录状态
     */
    int RECORD_STATUS_KEY_0 = 0;
    int RECORD_STATUS_KEY_1 = 1;
    int RECORD_STATUS_KEY_2 = 2;
    int RECORD_STATUS_KEY_3 = 3;
    int RECORD_STATUS_KEY_4 = 4;
    String RECORD_STATUS_VALUE_0 = "待审批";
    String RECORD_STATUS_VALUE_1 = "审批中";
    String RECORD_STATUS_VALUE_2 = "待打款";
    String RECORD_STATUS_VALUE_3 = "已打款";
    String RECORD_STATUS_VALUE_4 = "驳回";

    /**
     * 用户状态
     */
    int USER_STATUS_0 = 0;
    int USER_STATUS_1 = 1;
    int USER_STATUS_2 = 2;
    int USER_STATUS_3 = 3;
    String USER_STATUS_VALUE_0 = "浏览未注册";
    String USER_STATUS_VALUE_1 = "浏览已填写信息";
    String USER_STATUS_VALUE_2 = "已注册";
    String USER_STATUS_VALUE_3 = "成功用户";


    /**
     * 登录结果  5:成功  6:失败  7:取消  8:退出
     */
    int HANDLER_LOGIN_SUCCESS = 5;
    int HANDLER_LOGIN_FAILURE = 6;
    int HANDLER_LOGIN_CANCLE = 7;
    int HANDLER_LOGIN_OUT = 8;
    /**
     * HANDLER_MSG lies outside the range 5 to 8, so it never collides with the login result codes
     * above.
     */
    int HANDLER_MSG = 2002;


    /**
     * 订单状态
     */
    String ORDER_STATUS_0 = "0";
    String ORDER_STATUS_1 = "1";
    String ORDER_STATUS_2 = "2";
    String ORDER_STATUS_3 = "3";
    String ORDER_STATUS_4 = "4";
    String ORDER_STATUS_5 = "5";
    String ORDER_STATUS_6 = "6";
    String ORDER_STATUS_VALUE_0 = "待付款";
    String ORDER_STATUS_VALUE_1 = "待审批";
    String ORDER_STATUS_VALUE_2 = "待发货";
    String ORDER_STATUS_VALUE_3 = "已发货";
    String ORDER_STATUS_VALUE_4 = "已驳回";
    String ORDER_STATUS_VALUE_5 = "无效订单";
    String ORDER_STATUS_VALUE_6 = "划拨订单";

    /**
     * The success and failure markers are stored as plain strings and compared by exact string
     * equality.
     */
    String KEY_SP_LOGIN_SUCCESS = "login_success";
    String KEY_SP_LOGIN_FAILURE = "login_failure";

}
