/*
 * Holds the relative endpoint paths the app's HTTP calls use, as string constants grouped by
 * server module. Each value is a module segment followed by an action, such as cart/list, with no
 * leading slash. The block comments name the server-side prefix each group sits under, such as
 * /actv/cart/. Some areas are spread over more than one segment: banners appear under both banner/
 * and home/, and SMS under sms/send and sms/sendSms. Values are kept exactly as written, including
 * mixed case such as feedBack/ and product/Detail, and the feedBack/ segment differs from the
 * feedbackapi prefix named in its section comment, so take the constant rather than rebuilding a
 * path by hand.
 */
package com.elranor.jnb.publics.net;

/**
 * Only constants are declared, so each field is implicitly public, static and final. Because they
 * are compile-time String constants, their values are copied into every class that reads them, so
 * an edited path reaches a caller only once that caller is recompiled too.
 */
public interface IApi {

    /**
     * Banner path in the banner module. A separate home-page banner path, home/banner, is declared
     * further down, and the two point at different actions.
     */
    String API_GET_BANNER = "banner/getbanner";
    /**
     * Token request path, the only entry in its module segment.
     */
    String API_QINIU_TOKEN= "qiniu/getToken";
    /**
     * General SMS send path. API_WX_SMS_SEND is sms/sendSms, a different action in the same
     * module, so the two constants must not be swapped.
     */
    String API_SMS_SEND= "sms/send";

    /**拼团活动：/actv/active/*/
    //活动商品列表
    String API_CACTIVE_GET_ACTIVE_LIST = "active/getActiveList";
    //活动商品详情
    String API_ACTIVE_GET_ACTIVE_BY_ID = "active/getActiveById";


    /**认证(所有)：/actv/certification/*/
    //上传相关图片
    String API_SAVVE_CERT = "certification/saveCert";
    //获取手持身份证认证信息
    String API_GET_ID_CARD_CERT = "certification/getIdCardCert";
    //获取实名认证信息
    String API_PROFILE_GET_CERTMSG = "certification/getCertMsg";
    //实名认证信息保存
    String API_CERTIFICATION_BIND_CARD_AND_REAL_NAME = "certification/bindCardAndRealName";
    //注册  到 保存个人身份认证信息
    String API_CERTIFICATION_UPDATECERT = "certification/updateCert";
    //绑定公对私银行卡
    String API_BIND_PUBLIC_BANK_CARD = "certification/bindPublicBankCard";
    //绑定银行卡
    String API_BIND_BANK_CARD = "certification/bindBankCard";
    //获取银行卡信息
    String API_GET_BANK_CARD_INFO = "certification/getBankCardInfo";
    //获取对私银行卡列表
    String API_GER_BANK_CARD_LIST = "certification/getBankCardList";
    //保存邀请码
    String API_PROFILE_SET_INVCODE = "profile/setInvCode";
    //设置默认银行卡
    String API_SET_BANK_DEFAULT="certification/setDefault";
    //删除银行卡
    String API_UN_BIND_BANK="certification/setDel";
    //上传营业执照信息
    String API_SAVE_LICENSE="certification/saveLicense";
    //获取营业执照信息
    String API_LICENSE_INFO="certification/getLicenseInfo";
    //获取当前用户实名认证信息
    String API_AUTH_USER_INFO="certification/getUserInfo";



    /**拼团中心：/actv/cart/**/
    //加入购物车
    String API_CART_ADD_BUY_CART = "cart/addBuyCart";
    //修改购物车数量
    String API_CART_UP_BUY_CART = "cart/upBuyCart";
    //将商品从购物车退回到产品页面
    String API_CART_BACK_BUY_CART = "cart/backBuyCart";
    //清空购物车
    String API_CART_CLEAR_BUY_CART = "cart/clearBuyCart";
    //删除购物车商品
    String API_CART_DEL_GOODS = "cart/delGoods";
    //购物车列表
    String API_CART_LIST = "cart/list";
    //返回购物车商品数量
    String API_CART_COUNT = "cart/cartCount";

    /**账户优惠券：/actv/coupon/*/
    //获得优惠券可使用列表
     String API_COUPON_GET_COUPON_LIST = "coupon/getCouponList";
    //获得订单可使用优惠券列表
    String API_COUPON_GET_USE_COUPON = "coupon/getUseCoupon";

    /**账户反馈：/actv/feedbackapi/*/
    //获得反馈列表
    String API_FEEDBACK_GET_FEEDBACK = "feedBack/getFeedback";
    //保存反馈意见
    String API_FEEDBACK_UPLOAD_OPINION = "feedBack/uploadOpinion";


    /**文章：/actv/articles/*/
    //获取文章分类列表
    String API_ARTICLES_ARTICLE_LIST = "articles/articleList";
    //获取文章详情
    String API_ARTICLES_ARTICLE_DATIL = "articles/articleDatil";
    //获取关联的视频列表
    String API_ARTICLES_RELA_VIDEO = "articles/relaVideo";


    /**账户中心(所有)：/actv/profile/*/
    //分享入用户列表
    String API_PROFILE_GET_INV_LIST = "profile/getInvList";
    //入账时间排序
    String API_PROFILE_INV_REWARDS= "profile/invRewards";
    //获取当前用户基本信息
    String API_PROFILE_GET_AGENT_INFO="profile/getAgentInfo";
    //获取当前用户资金情况
    String API_PROFILE_GET_USER_WALLET="profile/getUserWallet";
    //设置默认地址
    String API_PROFILE_SET_DEFAULT_ADDRESS="profile/setDefaultAddress";
    //保存地址
    String API_PROFILE_SAVE_ADDRESS="profile/saveAddress";
    //获取分帐记录
    String API_PROFILE_MYREVENUE="profile/myRevenue";
    //查询是否验证过邀请码
    String API_PROFILE_CHECK_INVITE="profile/checkInvite";
    //删除地址
    String API_PROFILE_DELADDRESS="profile/delAddress";
    //地址列表
    String API_PROFILE_ADDRESS="profile/address";
    //更新地址列表
    String API_PROFILE_UPDATE_ADDRESS="profile/updateAddress";
    //修改昵称
    String API_PROFILE_UPDATE_NIKE_NAME="profile/updateNikeName";
    //修改电话
    String API_PROFILE_UPDATE_PHONE="profile/updatePhone";
    //获取我的提现记录
    String API_PROFILE_WITHDRAW_LIST="profile/withdrawList";
    //获取用户信息
    String API_PROFILE_USERINFO="profile/userInfo";

    /**商城：/actv/shop/*/
    //商品详情
    String API_SHOP_GOODS_DETAIL = "shop/goodsDetail";
    //根据分类获取商品
    String API_SHOP_GOOD_LIST_BG_CATEGORY = "shop/goodsListByCategory";
    //获取分类列表
    String API_SHOP_GET_GATGORY = "shop/getCategory";
    //获取推荐商品列表
    String API_SHOP_RECOMMEND = "shop/recommend";
    /**商品:/actv/product/**/
    String API_SHOP_DETAIL = "product/Detail";
    //根据分类获取商品
    String API_PRODUCT_GET_PRODUCT_LIST_BY_CATEGORY = "product/getProductListByCategory";
    /**
     * Hot product list in the product module, separate from shop/recommend in the shop module and
     * from the category-filtered product/getProductListByCategory.
     */
    String API_PRODUCT_GET_HOT_PRODUCT_LIST = "product/getHotProductList";
    //商品分类列表
    String API_PRODUCT_PRODUCT_TYPE = "product/productType";
    /**
     * Model lookup in the product module. It sits beside product/productType and product/list, and
     * each of the three is a distinct action.
     */
    String API_PRODUCT_GET_PRODUCT_MODEL = "product/getProductModel";
    /**
     * Plain product list path. Listing filtered by category uses product/getProductListByCategory
     * instead.
     */
    String API_PRODUCT_LIST = "product/list";


    /**首页:/actv/home/**/
    //首页商品列表
    String API_HOME_GOODS_LIST = "home/goodsList";
    //首页轮播图
    String API_HOME_BANNER = "home/banner";
    //首页轮播消息
    String API_HOME_CAROUSEL_MSG = "home/carouselMsg";
    //站内信
    String API_HOME_MSG = "home/msg";
    //站内信列表
    String API_HOME_MSGLIST = "home/msgList";
    //首页典房余额/ 平台盈利/分润余额
    String API_HOME_BALANCE = "home/balance";

    /**订单:/actv/order/*/
    //创建订单
    String API_ORDER_CREATE_ORDER = "order/createOrder";
    //关闭订单
    String API_ORDER_CANCLE = "order/cancelOrder";
    //获取订单列表
    String API_ORDER_ORDER_LIST = "order/orderList";
    //获取订单详情
    String API_ORDER_DETAIL = "order/orderDetail";
    //确认付款
    String API_ORDER_PAY = "order/orderPay";
    //发起售后
    String API_ORDER_GIVE_BACK = "order/returnOrder";




    /**认证:/actv/user/*/
    //登录
    String API_USER_LOGIN_FOR_PASS = "user/loginForPass";
    //短信登录
    String API_USER_LOGIN_FOR_SMS = "user/loginForSms";
    //修改密码
    String API_USER_CHANGE_PASS = "user/changePass";
    //注册
    String API_USER_REGISTER = "user/register";
    //填写邀请码
    String API_USER_INV_REGISTER = "user/invRegister";
    //判断微信是否被绑定
    String API_USER_APP_CHECK_WECHAT = "user/appCheckWeChat";
    //微信登录
    String API_USER_APP_LOGIN = "user/appWxLogin";
    //微信发送短信
    String API_WX_SMS_SEND = "sms/sendSms";


    /**账户签名可用：/actv/sign/*/
    //获取签名信息
    String API_SIGN_USER_SIGN = "sign/userSign";
    /**
     * Last-sign-date path in the sign module, next to sign/userSign above and sign/getSignActivity
     * below.
     */
    String API_SIGN_GET_LAST_SIGN_DATE = "sign/getLastSignDate";
    /**
     * Sign activity path. All three sign constants share the sign/ segment and differ only in the
     * action.
     */
    String API_SIGN_GET_SIGN_ACTIVITY = "sign/getSignActivity";
    /**积分模块*/
    String API_INTEGRAL_DETAIL = "integral/detail";

    /*分享奖励*/
    String API_SHARE_SHARE_RECORD="share/shareRecord";


    /**钱包：/actv/wallet/*/
    //获取钱包现金明细
    String API_WALLET_BALANCE_DETAIL = "wallet/balanceDetail";
    //执行提现操作
    String API_WALLET_DO_WITHDRAW = "wallet/doWithdraw";


    /**实时流水：/actv/treadFlow/*/
    //获取实时流水详情
    String API_AGENT_TREADFLOW="agent/treadFlow";
    //获取典房柜子列表
    String API_AGENT_MERCHANTLIST="agent/merchantList";
    //代理商订单列表
    String API_AGENT_SJ_TOTAL="agent/merchantStatis";
    //商户代理商订单列表
    String API_AGENT_SH_TOTAL="merMgt/merchantStatis";

    /**绑定机器*/
    String API_BIND_MACHINES ="userInfo/binding";
    /**解绑机器*/
    String API_UN_BIND_MACHINES ="userInfo/unbinding";

    //未激活用户列表
    String API_MERMGT_UN_ACTIVATED_LIST = "merMgt/unActivatedList";
    //未达标用户列表
    String API_MERMGT_UN_STANDARD_LIST = "merMgt/unStandardList";


    /** 设备模块:/actv/device/*/
    String API_DEVICE_LIST = "device/list";
    //查询直接和间接设备
    String API_DEVICE_LIST_BY_SUPER = "device/listBySuper";

    /** 政策模块:/actv/policy/*/
    //用户政策
    String API_POLICY_GET_USER_POLICY = "policy/getUserPolicy";
    //获取政策列表信息
    String API_POLICY_GET_POLICY_LIST = "policy/getPolicyList";
    //获取详情
    String API_POLICY_GET_POLICY_BY_ID = "policy/getPolicyById";
    //删除政策
    String API_POLICY_DELETE = "policy/delPolicy";
    //新增政策
    String API_POLICY_ADD = "policy/savePolicy";
    //修改政策
    String API_POLICY_EDIT = "policy/editPolicy";
    //获取政策
    String API_POLICY_GET_POLICYS = "policy/getPolicys";
    //下发政策
    String API_POLICY_ISSUE_POLICY = "policy/issuePolicy";

    /**扣款模块*/
    //代扣批量列表
    String API_DK_GET_WITHHOLD_LIST = "withhold/getWithholdList";
    /**
     * The getMy variant of the withhold list, a separate action from withhold/getWithholdList on
     * the line above.
     */
    String API_DK_GET_MY_WITHHOLD_LIST = "withhold/getMyWithholdList";
    //添加终端列表信息
    String API_DK_ADD_SN_LIST = "withhold/getTerminalList";
    //修改
    String API_DK_UPDATE = "withhold/updateWithhold";
    //代扣回款列表
    String API_DK_HK ="withhold/returnMoneyList";
    //分期列表信息
    String API_DK_FQ ="withhold/withholdDetail";

    /**
     * Names and paths in this block do not line up one to one. API_DK_ADD_FQ points to
     * withhold/installmentList, API_DK_FQ to withhold/withholdDetail, and API_DK_ADD_SN_LIST to
     * withhold/getTerminalList, so choose a constant by its path, not its name.
     */
    String API_DK_ADD_FQ ="withhold/installmentList";
    //添加一笔代扣
    String API_DK_SUBMIT = "withhold/saveWithHold";

    /**端上添加用户信息列表*/
    String API_DK_ADD_USER_LIST = "withhold/getUserList";


    /**端上添加用户信息ke给扣款Sn查询*/
    String API_DK_ADD_PRICE = "withhold/getProductPrice";

    /**机具设备模块:/actv/terminal/*/

    //机具设备流水
    String API_TERMINAL_PRODUCTLIST = "terminal/productList";
    /**
     * Terminal statistics path. The per-day figures have their own path on the next line.
     */
    String API_TERMINAL_TERMINALSTATIS = "terminal/terminalStatis";
    /**
     * Per-day terminal statistics, a different action from terminal/terminalStatis even though the
     * names are close.
     */
    String API_TERMINAL_TERMINAL_DAY_STATIS = "terminal/terminalDayStatis";

    //设备钱包趋势图
    String API_TERMINAL_TERMINAL_WALLET_TREND = "terminal/terminalWalletTrend";
    //机器当天钱包
    String API_TERMINAL_TERMINAL_DAY_WALLET = "terminal/terminalDayWallet";
    //SN划拨
    String API_TERMINAL_TERMINAL_TRANSFER = "terminal/terminalTransfer";
    //机器列表
    String API_TERMINAL_TERMINAL_LIST = "terminal/terminalList";


    /**首页模块:/actv/statis/*/

    //注册推荐认证
    String API_C_MANAGER_ZC = "statis/registerStatis";
    /**
     * API_C_MANAGER_RZ maps to statis/succStatis. Its list and total counterparts sit under
     * statis/succMer/ instead, as succMer/list and succMer/browse.
     */
    String API_C_MANAGER_RZ = "statis/succStatis";
    /**
     * API_C_MANAGER_YQ maps to statis/attenStatis. Its total uses statis/attenMer/browse, while
     * API_C_MANAGER_YQ_LIST points to statis/browseList rather than to an attenMer path.
     */
    String API_C_MANAGER_YQ = "statis/attenStatis";

    //浏览人数
    String API_C_MANAGER_YQ_TOTAL = "statis/attenMer/browse";
    //认证人数
    String API_C_MANAGER_RZ_TOTAL = "statis/succMer/browse";
    //已认证也注册推荐数量
    String API_C_MANAGER_ZC_LIST = "statis/regMer/list";

    //邀请浏览列表
    String API_C_MANAGER_YQ_LIST = "statis/browseList";
    //邀请浏览人员列表
    String API_C_MANAGER_RZ_LIST = "statis/succMer/list";


    /**资金模块:/actv/mgt/*/

    //轨迹图
    String API_AGENT_MGT_TREND = "agent/mgt/trend";
    //排行榜
    String API_AGENT_MGT_LEADERBOARD = "agent/mgt/leaderboard";
    //交易信息
    String API_AGENT_MGT_TRADE = "agent/mgt/trade";
    //典房信息
    String API_AGENT_MGT_INVNUM = "agent/mgt/invNum";

    //商家交易总额
    String API_MERMGT_GET_TREND = "merMgt/getTrend";
    //当前经营统计
    String API_MERMGT_CG = "merMgt/getCgData";
    //当前昨日交易额
    String API_MERMGT_ZT = "merMgt/getZtData";
    //当前总额
    String API_MERMGT_ZG = "merMgt/getZgData";
    //当前交易
    String API_MERMGT_CT = "merMgt/getCtData";

    /**数据分析模块:/actv/mgt/*/
    //商家交易总额
    String API_STATIS_TREND = "statis/trend";
    //当前经营统计
    String API_STATIS_TOTAL = "statis/total";
    //终端用户分析
    String API_STATIS_ANALYSIS = "statis/analysis";


    /**获取设备信息列表模块:/actv/machine/*/

    //获取机器列表
    String API_MACHINE_LIST="machine/list";
    //用于子机具划拨列表
    String API_MACHINE_CHILD_LIST="machine/getChildList";
    //划拨
    String API_MACHINE_HB="machine/terminalTransfer";

    /**  开关api*/
    String API_LOTTIE_GETSWITCH="lottie/getSwitch";
}
