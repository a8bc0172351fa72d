/*
 * Collects the string keys the app uses for SharedPreferences entries, map entries, request
 * parameters, Bundle extras, JSON fields and WeChat user-info fields. InfoPrefs reads and writes
 * the SP keys in one preferences file, and its no-argument removeKey deletes a fixed subset of
 * them. The same string appears under several groups, such as "token", "invCode", "title", "id"
 * and "goodsId". This does not matter across separate stores, but it does mean that using the
 * wrong group's constant still finds the entry.
 */
package com.elranor.jnb.publics.utli;

/** <pre>
 *     desc   : 一些APP常量和数据可以放这里
 * </pre>
 */

public interface IKeyUtils {
    /**
     * SP:
     */
    String KEY_SP_FILE_NAME = "jnb_sp_file";
    String KEY_SP_USER_PHONE = "user_phone";
    String KEY_SP_USER_PASS = "user_pass";
    String KEY_SP_USER_NAME = "user_name";
    String KEY_SP_INVCODE = "invCode";
    String KEY_SP_USER_SIGN_SUCCESS = "user_sign_success";
    String KEY_SP_CID_AUTH_SUCCESS = "cid_auth_success";
    String KEY_SP_USER_LOGIN_TYPE = "user_login_type";
    /**
     * This has the same string as KEY_REQUEST_HEADER_TOKEN, so the stored value and the header
     * share one name.
     */
    String KEY_SP_USER_TOKEN = "token";
    String KEY_SP_USER_BALANCE_HIDE = "user_balance_hide";
    //置企业认证的图片显示权限  ;1,企业认证权限,2,认证成功  2个
    String KEY_SP_PERMISSION = "permission";
    //置地址
    String KEY_SP_ADDRESS_USER_NAME = "address_user_name";
    String KEY_SP_ADDRESS_USER_PHONE = "address_user_phone";
    String KEY_SP_ADDRESS_USER_PROVINCE = "address_user_province";
    String KEY_SP_ADDRESS_USER_CITY = "address_user_city";
    String KEY_SP_ADDRESS_USER_DISTRICT = "address_user_district";
    String KEY_SP_ADDRESS_USER_DETAIL = "address_user_detail";
    /**
     * Unlike the other address keys, this one is absent from InfoPrefs.removeKey(), so it survives
     * that call, as do PERMISSION, USER_LOGIN_TYPE, TRADE and HOME. Only deleteData clears them.
     */
    String KEY_SP_ADDRESS_ID = "address_id";
    //登录注册的tag
    String KEY_SP_LOGIN = "login";
    //钱包详情界面顶部的余额 积分 账号
    String KEY_SP_BALANCE = "balance";
    String KEY_SP_INTEGRAL = "integral";
    String KEY_SP_TRADE = "trade";
    //返回首页的tag
    String KEY_SP_HOME = "home";
    //购物车带过来的数量
    String KEY_SP_CART_NUMS = "cart_nums";
    /**
     * Map:
     */
    String KEY_MAP_PICTURE_TYPE = "picture_type";
    String KEY_MAP_PICTURE_PATH = "picture_path";
    /**
     * 请求参数:
     */
    String KEY_REQUEST_SMS_PHONE = "phone";
    String KEY_REQUEST_SMS_TYPE = "type";
    String KEY_REQUEST_INVCODE = "invCode";
    String KEY_REQUEST_NIKENAME = "nikeName";
    String KEY_REQUEST_BANNER_LOCATION = "Location";
    String KEY_REQUEST_HEADER_TOKEN = "token";
    String KEY_REQUEST_CATEGORYID = "categoryId";
    String KEY_REQUEST_ARTICLE_ID = "articleId";
    String KEY_REQUEST_GOODSID = "goodsId";
    String KEY_REQUEST_PRODUCT_MODEL_ID = "productModelId";
    String KEY_REQUEST_NUM = "num";
    String KEY_REQUEST_ID = "id";
    String KEY_REQUEST_SIGN_TITLE = "title";
    String KEY_REQUEST_SORTTYPE = "sortType";
    String KEY_REQUEST_TOTAL_AMOUNT = "totalAmount";
    /**
     * BUNDLE:
     */
    String KEY_BUNDLE_AGENT_SHOPS = "agent_shops";
    String VALUE_BUNDLE_FL_AGENT_SHOPS = "fl_agent_shops";
    String VALUE_BUNDLE_INTEGRAL = "bundle_value_integral";
    String VALUE_BUNDLE_BALANCE = "bundle_value_balance";
    String KEY_BUNDLE_BALANCE_INTEGRAL = "bundle_balance_integral";
    String KEY_BUNDLE_WEB_TITLE = "web_title";
    String KEY_BUNDLE_WEB_URL = "web_url";
    String KEY_BUNDLE_TITLE = "title";
    String KEY_BUNDLE_GOODS_ID = "goodsId";
    String KEY_BUNDLE_ARTICLE_ID = "articleId";
    String KEY_BUNDLE_ADDRESS_ADD = "address_add";
    String KEY_BUNDLE_ADDRESS_EDIT = "address_edit";
    String KEY_BUNDLE_SELECTED_ADDRESS = "selected_address";
    String KEY_BUNDLE_AUTH = "auth";
    String KEY_BUNDLE_AUTH_INFO = "auth_info";
    String KEY_BUNDLE_POLICY_SUPERIOR = "policy_superior";
    String KEY_BUNDLE_ID = "id";
    String KEY_BUNDLE_MERCHANT_NAME = "merchant_name";
    String KEY_BUNDLE_USER_TYPE = "user_type";
    String KEY_BUNDLE_BANK_CARD_NUMBER = "card_number";
    /**
     * KEY_BUNLDE_MACHINES_NO ("terminalNo") and KEY_BUNDLE_MACHINES_NO ("machines_no") differ only
     * in the BUNLDE/BUNDLE spelling but map to different strings, so the sender and receiver must
     * use the same constant.
     */
    String KEY_BUNLDE_MACHINES_NAME = "terminalName";
    String KEY_BUNLDE_MACHINES_NO = "terminalNo";
    String KEY_BUNDLE_MACHINES_NO = "machines_no";
    String KEY_BUNDLE_MACHINES_TYPE = "machines_type";
    String KEY_BUNDLE_MACHINES_STANDARD = "machines_standard";
    String KEY_BUNDLE_MACHINES_ACTIVATION = "machines_activation";
    String KEY_BUNDLE_ORDER_TYPE = "order_type";
    String KEY_BUNDLE_ORDER_BUNDLE = "order_bundle";

    /**
     * 解析json的key
     */
    String KEY_JSON_TITLE = "title";
    String KEY_JSON_DESCRIBE = "describe";
    String KEY_JSON_IMAGEURL = "imageUrl";
    String KEY_JSON_PATH = "path";
    /**
     * WEICHAT
     */
    String KEY_WEICHAT_OPENID = "openid";
    String KEY_WEICHAT_NICKNAME = "nickname";
    String KEY_WEICHAT_SEX = "sex";
    String KEY_WEICHAT_LANGUAGE = "language";
    String KEY_WEICHAT_CITY = "city";
    String KEY_WEICHAT_PROVINCE = "province";
    String KEY_WEICHAT_COUNTRY = "country";
    String KEY_WEICHAT_HEADIMGURL = "headimgurl";
    String KEY_WEICHAT_PRIVILEGE = "privilege";
    String KEY_WEICHAT_UNIONID = "unionid";
    String KEY_WEICHAT_ACCESSTOKEN = "accessToken";
    String KEY_WEICHAT_USERTAGS = "userTags";
}
