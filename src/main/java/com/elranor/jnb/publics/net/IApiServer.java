/*
 * Declares the Retrofit service behind the app's HTTP traffic, where each method binds one
 * relative path and verb to a Call that does nothing until it is executed or enqueued, and
 * Retrofit builds the implementation at runtime. Most calls wrap their payload type in
 * HttpResponse, while the trend endpoints return a raw OkHttp ResponseBody that the caller must
 * read and close itself. Apart from the login, registration, password, WeChat, SMS and switch
 * calls, every method sends the session string in a header named "token". POST data is serialized
 * from @Body objects, and GET data travels only as @Query or @QueryMap parameters.
 * requestOrderAliPay and requestOrderPay both post an OrderPayBody to order/orderPay and differ
 * only in how the reply is parsed.
 */
package com.elranor.jnb.publics.net;

import com.elranor.jnb.bean.AgentInfo;
import com.elranor.jnb.bean.BillInfo;
import com.elranor.jnb.bean.DLZzAuthInfo;
import com.elranor.jnb.bean.DkFqInfo;
import com.elranor.jnb.bean.DkListInfo;
import com.elranor.jnb.bean.DkPriceInfo;
import com.elranor.jnb.bean.DkXqFqInfo;
import com.elranor.jnb.bean.DkXqHkInfo;
import com.elranor.jnb.bean.InvListInfo;
import com.elranor.jnb.bean.MachinesDelInfo;
import com.elranor.jnb.bean.MerchantInfo;
import com.elranor.jnb.bean.MgtIvNumInfo;
import com.elranor.jnb.bean.MgtTradeInfo;
import com.elranor.jnb.bean.PolicyDetailedInfo;
import com.elranor.jnb.bean.PolicyInfo;
import com.elranor.jnb.bean.PosManagerInfo;
import com.elranor.jnb.bean.ProfitInfo;
import com.elranor.jnb.bean.QdTotalInfo;
import com.elranor.jnb.bean.RankingInfo;
import com.elranor.jnb.bean.RecordInfo;
import com.elranor.jnb.bean.ShTotalInfo;
import com.elranor.jnb.bean.TransferChildInfo;
import com.elranor.jnb.bean.ZgInfo;
import com.elranor.jnb.bean.ZtInfo;
import com.elranor.jnb.client.bean.AddressInfo;
import com.elranor.jnb.client.bean.AuthCidInfo;
import com.elranor.jnb.client.bean.BalanceDetailsInfo;
import com.elranor.jnb.client.bean.BalanceInfo;
import com.elranor.jnb.client.bean.BankListInfo;
import com.elranor.jnb.client.bean.BannerInfo;
import com.elranor.jnb.client.bean.BindBankBody;
import com.elranor.jnb.client.bean.CarouselMsgInfo;
import com.elranor.jnb.client.bean.ClientActivationInfo;
import com.elranor.jnb.client.bean.CouponInfo;
import com.elranor.jnb.client.bean.ExtensionInfo;
import com.elranor.jnb.client.bean.FeedBackHistoryInfo;
import com.elranor.jnb.client.bean.GoodsListInfo;
import com.elranor.jnb.client.bean.HomeMsgInfo;
import com.elranor.jnb.client.bean.InvitationDetailInfo;
import com.elranor.jnb.client.bean.MachineChildInfo;
import com.elranor.jnb.client.bean.MachinesInfo;
import com.elranor.jnb.client.bean.ManagerAnalysisInfo;
import com.elranor.jnb.client.bean.ManagerTotalInfo;
import com.elranor.jnb.client.bean.MessageInfo;
import com.elranor.jnb.client.bean.OcrBankInfo;
import com.elranor.jnb.client.bean.PayCardInfo;
import com.elranor.jnb.client.bean.RzInfo;
import com.elranor.jnb.client.bean.RzListInfo;
import com.elranor.jnb.client.bean.SignRewardInfo;
import com.elranor.jnb.client.bean.SignTodayInfo;
import com.elranor.jnb.client.bean.SnSearchInfo;
import com.elranor.jnb.client.bean.SwitchInfo;
import com.elranor.jnb.client.bean.TerminalDayInfo;
import com.elranor.jnb.client.bean.TerminalInfo;
import com.elranor.jnb.client.bean.UserAuthInfo;
import com.elranor.jnb.client.bean.WalletInfo;
import com.elranor.jnb.client.bean.YqListInfo;
import com.elranor.jnb.client.bean.YqRequestInfo;
import com.elranor.jnb.client.bean.YqTotalInfo;
import com.elranor.jnb.client.bean.ZcBean;
import com.elranor.jnb.client.bean.ZcListInfo;
import com.elranor.jnb.publics.bean.ArticleDetailedInfo;
import com.elranor.jnb.publics.bean.ArticleListInfo;
import com.elranor.jnb.publics.bean.AuthInfo;
import com.elranor.jnb.publics.bean.CartInfo;
import com.elranor.jnb.publics.bean.CreatePayInfo;
import com.elranor.jnb.publics.bean.OrderInfo;
import com.elranor.jnb.publics.bean.ProductInfo;
import com.elranor.jnb.publics.bean.QiNiuToken;
import com.elranor.jnb.publics.bean.ShopsMenuInfo;
import com.elranor.jnb.publics.bean.SmsInfo;
import com.elranor.jnb.publics.bean.TokenInfo;
import com.elranor.jnb.publics.bean.UserInfo;
import com.elranor.jnb.publics.net.body.ActivityByIdInfo;
import com.elranor.jnb.publics.net.body.AddressBody;
import com.elranor.jnb.publics.net.body.ArticleListBody;
import com.elranor.jnb.publics.net.body.AuthBody;
import com.elranor.jnb.publics.net.body.AuthCardBody;
import com.elranor.jnb.publics.net.body.AuthCidBody;
import com.elranor.jnb.publics.net.body.BaseMachinesBody;
import com.elranor.jnb.publics.net.body.BindPhoneBody;
import com.elranor.jnb.publics.net.body.CartPlusBody;
import com.elranor.jnb.publics.net.body.CodeLoginBody;
import com.elranor.jnb.publics.net.body.CouponOrderBody;
import com.elranor.jnb.publics.net.body.CreateOrderBody;
import com.elranor.jnb.publics.net.body.DLZzAuthBody;
import com.elranor.jnb.publics.net.body.DeviceBody;
import com.elranor.jnb.publics.net.body.DkHkBody;
import com.elranor.jnb.publics.net.body.DkPopoupSubmitBody;
import com.elranor.jnb.publics.net.body.DkSnBody;
import com.elranor.jnb.publics.net.body.DkSubmitBody;
import com.elranor.jnb.publics.net.body.DkUserInfo;
import com.elranor.jnb.publics.net.body.FeedBackBody;
import com.elranor.jnb.publics.net.body.FollowBody;
import com.elranor.jnb.publics.net.body.ForgetPassBody;
import com.elranor.jnb.publics.net.body.IdBody;
import com.elranor.jnb.publics.net.body.IssuePolicyBody;
import com.elranor.jnb.publics.net.body.LoginBody;
import com.elranor.jnb.publics.net.body.MachinesBody;
import com.elranor.jnb.publics.net.body.MachinesHbBody;
import com.elranor.jnb.publics.net.body.MerchantBody;
import com.elranor.jnb.publics.net.body.OcrBankBody;
import com.elranor.jnb.publics.net.body.OrderBaseBody;
import com.elranor.jnb.publics.net.body.OrderBody;
import com.elranor.jnb.publics.net.body.OrderDetailsBody;
import com.elranor.jnb.publics.net.body.OrderPayBody;
import com.elranor.jnb.publics.net.body.PageBody;
import com.elranor.jnb.publics.net.body.PhoneBody;
import com.elranor.jnb.publics.net.body.PlusCartBody;
import com.elranor.jnb.publics.net.body.PolicyBody;
import com.elranor.jnb.publics.net.body.PosBody;
import com.elranor.jnb.publics.net.body.RegisterBody;
import com.elranor.jnb.publics.net.body.RzBody;
import com.elranor.jnb.publics.net.body.ShareRecordBody;
import com.elranor.jnb.publics.net.body.ShopsByCategoryBody;
import com.elranor.jnb.publics.net.body.SignBody;
import com.elranor.jnb.publics.net.body.SnBody;
import com.elranor.jnb.publics.net.body.TransferBody;
import com.elranor.jnb.publics.net.body.WeiChatLoginBody;
import com.elranor.jnb.publics.net.body.WithdrawBody;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 接口类
 */
public interface IApiServer {

    /**
     * 用户登录接口
     */
    @POST("user/loginForPass")
    Call<HttpResponse<TokenInfo>> requestLogin(@Body LoginBody body);

    /**
     * Posts a CodeLoginBody to user/loginForSms and, like the password login above, gets its
     * result as a TokenInfo inside HttpResponse. It takes no token header, so it can run before
     * any session exists. The returned Call is single use: run it once with execute() or
     * enqueue(), and clone() it to retry. On Android, Retrofit's default callback executor
     * delivers enqueue() callbacks on the main thread, while execute() blocks the calling thread
     * and must not run there. A non-2xx status still reaches onResponse rather than onFailure, so
     * callers must check response success before reading the body.
     */
    @POST("user/loginForSms")
    Call<HttpResponse<TokenInfo>> requestCodeLogin(@Body CodeLoginBody body);

    /**
     * Posts a RegisterBody to user/register with no token header, because the account does not
     * exist yet. The payload is typed as Object, so the converter returns whatever generic
     * structure the JSON maps to, or null when the field is absent. Callers should therefore judge
     * success from the HttpResponse wrapper, not by casting the payload. requestInvRegister
     * further down sends the same RegisterBody type to user/invRegister, but it also carries the
     * token header. Check which of the two a screen needs before changing either body class,
     * because one change affects both calls.
     */
    @POST("user/register")
    Call<HttpResponse<Object>> requestRegister(@Body RegisterBody body);

    /**
     * Posts a ForgetPassBody to user/changePass without a token header, so a password can be reset
     * while logged out. The reply is an untyped Object payload, so success has to be read from the
     * response wrapper. Retrofit resolves the path against the base URL given when the Retrofit
     * instance is built. Because the path has no leading slash, it is appended to the base URL's
     * own path, and that base URL must end with a slash. The same resolution rule applies to every
     * endpoint in this interface.
     */
    @POST("user/changePass")
    Call<HttpResponse<Object>> requestFindPass(@Body ForgetPassBody body);

    /**
     * 微信登录
     */
    @POST("user/appWxLogin")
    Call<HttpResponse<TokenInfo>> requestWeiChatLogin(@Body WeiChatLoginBody body);


    /**
     * 微信绑定
     */
    @POST("user/appCheckWeChat")
    Call<HttpResponse<TokenInfo>> requestWeiChatCheck(@Body WeiChatLoginBody body);

    /*短信验证码*/
    @GET("sms/send")
    Call<HttpResponse<SmsInfo>> requestSmsSend(@QueryMap Map<String, String> headers);

    @GET("sms/sendSms")
    Call<HttpResponse<SmsInfo>> requestWxSmsSend(@QueryMap Map<String, String> headers);

    /**
     * 开关配置
     */
    @GET("lottie/getSwitch")
    Call<HttpResponse<SwitchInfo>> requestGetSwitch();


    /**
     *  个人流水支出
     */
    @POST("agent/treadFlow")
    Call<HttpResponse<BillInfo>> requestBill(@Header(value = "token") String token, @Body PosBody body);

    /**
     * 绑定sn码
     */
    @POST("userInfo/binding")
    Call<HttpResponse<Object>> requestBind(@Header(value = "token") String token, @Body SnBody body);

    /**
     * 银行卡绑定
     */
    @POST("certification/bindBankCard")
    Call<HttpResponse<Object>>  requestBindBank(@Header(value = "token") String token, @Body BindBankBody body);

    @POST("certification/bindPublicBankCard")
    Call<HttpResponse<Object>> requestBindBankQy(@Header(value = "token") String token, @Body BindBankBody body);

    /**
     * 绑定邀请码
     */
    @POST("profile/setInvCode")
    Call<HttpResponse<Object>> requestBindInvCode(@Header(value = "token") String token,@Query(value = "invCode") String invCode);


    /*绑定手机号*/
    @POST("profile/updatePhone")
    Call<HttpResponse<Object>> requestBindPhone(@Header(value = "token") String token,@Body BindPhoneBody body);


    /**
     * Posts a PhoneBody to profile/checkInvite with the session token and gets back an untyped
     * Object payload. The result is therefore carried by the HttpResponse wrapper rather than by a
     * parsed bean. It sits beside the invite-code and phone-binding calls (profile/setInvCode,
     * profile/updatePhone), which use the same profile path prefix and the same header. Those
     * calls take different arguments: setInvCode passes the code as a query parameter, and
     * updatePhone takes a BindPhoneBody.
     */
    @POST("profile/checkInvite")
    Call<HttpResponse<Object>> requestCheckInvite(@Header(value = "token") String token, @Body PhoneBody body);

    /**
     * 获取用户信息
     */
    @GET("profile/userInfo")
    Call<HttpResponse<UserInfo>> requestUserInfo(@Header(value = "token") String token);

    /**
     * 修改昵称
     */
    @GET("profile/updateNikeName")
    Call<HttpResponse<Object>> requestUpNickName(@Header(value = "token") String token, @Query(value = "nikeName") String nikeName);

    /**
     * 收货地址列表
     */
    @GET("profile/address")
    Call<HttpResponse<List<AddressInfo>>> requestAddress(@Header(value = "token") String token);

    /**
     * 保存收货地址
     */
    @POST("profile/saveAddress")
    Call<HttpResponse<Object>> requestSaveAddress(@Header(value = "token") String token, @Body AddressBody body);

    /**
     * 修改收货地址
     */
    @POST("profile/updateAddress")
    Call<HttpResponse<Object>> requestUpdateAddress(@Header(value = "token") String token, @Body AddressBody body);

    /**
     * 设置默认收货地址
     */
    @GET("profile/setDefaultAddress")
    Call<HttpResponse<Object>> requestDefaultAddress(@Header(value = "token") String token, @Query(value = "id") String id);

    /**
     * 删除收货地址
     */
    @GET("profile/delAddress")
    Call<HttpResponse<Object>> requestDeleteAddress(@Header(value = "token") String token, @Query(value = "id") String id);

    /**
     * 申请机具
     */
    @POST("order/createOrder")
    Call<HttpResponse<Object>> requestCreateOrder(@Header(value = "token") String token, @Body CreateOrderBody body);


    @GET("product/list")
    Call<HttpResponse<List<ProductInfo>>> requestProductALl(@Header(value = "token") String token);

    /**
     * 获取产品类型
     */
    @GET("product/productType")
    Call<HttpResponse<List<ShopsMenuInfo>>> requestProductMenu(@Header(value = "token") String token);

    /**
     * 获取产品机型数据
     */
    @GET("product/getProductListByCategory")
    Call<HttpResponse<List<ProductInfo>>> requestProductList(@Header(value = "token") String token,@Query(value = "categoryId") String categoryId);

    /**
     * 产品详情
     */
    @GET("product/Detail")
    Call<HttpResponse<GoodsListInfo>> requestProductDetails(@Header(value = "token") String token, @Query(value = "id") String id);

    /**
     * 机具搜索
     */
    @POST("product/getProductModel")
    Call<HttpResponse<SnSearchInfo>> requestSearch(@Header(value = "token") String token, @Body SnBody body);

    /**
     * 获取七牛云token
     */
    @GET("qiniu/getToken")
    Call<HttpResponse<QiNiuToken>> requestQiNiuToken(@Header(value = "token") String token);


    /**
     * 商户提交认证
     */
    @POST("certification/updateCert")
    Call<HttpResponse<Object>> requestAuthUpdate(@Header(value = "token") String token, @Body AuthBody body);

    /**
     * 获取商户认证状态
     */
    @GET("certification/getCertMsg")
    Call<HttpResponse<AuthInfo>> requestAuthStatus(@Header(value = "token") String token);

    /**
     * 获取代理详细信息
     */
    @GET("profile/getAgentInfo")
    Call<HttpResponse<AgentInfo>> requestAgentInfo(@Header(value = "token") String token);

    /**
     * 获取商户钱包余额
     */
    @GET("profile/getUserWallet")
    Call<HttpResponse<WalletInfo>> requestWallet(@Header(value = "token") String token);

    /**
     * 首页余额
     */
    @GET("home/balance")
    Call<HttpResponse<BalanceInfo>> requestBalance(@Header(value = "token") String token);

    /**
     * 用户钱包提现
     */
    @POST("wallet/doWithdraw")
    Call<HttpResponse<Object>> requestWithdraw(@Header(value = "token") String token, @Body WithdrawBody body);


    /**
     * 全部的收支明细
     */
    @POST("wallet/balanceDetail")
    Call<HttpResponse<List<BalanceDetailsInfo>>> requestBalanceDetail(@Header(value = "token") String token, @Body PageBody body);

    /**
     * 积分明细
     */
    @POST("integral/detail")
    Call<HttpResponse<List<BalanceDetailsInfo>>> requestIntegralDetail(@Header(value = "token") String token, @Body PageBody body);

    /**
     * 获取首页消息
     */
    @GET("home/msg")
    Call<HttpResponse<HomeMsgInfo>> requestHomeMsg(@Header(value = "token") String token);

    /**
     * 消息列表
     */
    @POST("home/msgList")
    Call<HttpResponse<List<MessageInfo>>> requestMessage(@Header(value = "token") String token, @Body PageBody body);

    /**
     * 机具列表
     */
    @POST("machine/list")
    Call<HttpResponse<List<MachinesInfo>>> requestMachines(@Header(value = "token") String token, @Body PageBody body);



    /**
     * 获取划拨产品列表
     */
    @POST("terminal/productList")
    Call<HttpResponse<List<TransferChildInfo>>> requestTransfer(@Header(value = "token") String token,@Body IdBody body);

    /**
     * 用户划拨
     */
    @POST("terminal/terminalTransfer")
    Call<HttpResponse<Object>> requestTransferSubmit(@Header(value = "token") String token, @Body TransferBody body);


    /**
     * 商城顶部分类
     */
    @GET("shop/getCategory")
    Call<HttpResponse<List<ShopsMenuInfo>>> requestShopsMenu(@Header(value = "token") String token);


    /**
     * 根据商城分类获取商品列表
     */
    @POST("shop/goodsListByCategory")
    Call<HttpResponse<List<GoodsListInfo>>> requestGoodsListByCategory(@Header(value = "token") String token, @Body ShopsByCategoryBody body);

    /**
     * 获取商城商品列表
     */
    @POST("home/goodsList")
    Call<HttpResponse<List<GoodsListInfo>>> requestGoodsList(@Header(value = "token") String token,@Body PageBody body);

    /**
     * 商品详情
     */
    @GET("shop/goodsDetail")
    Call<HttpResponse<GoodsListInfo>> requestCommodityDetails(@Header(value = "token") String token,@Query(value = "goodsId") String goodsId);

    /**
     * 购物车列表
     */
    @POST("cart/list")
    Call<HttpResponse<List<CartInfo>>> requestCart(@Header(value = "token") String token, @Body PageBody body);

    /**
     * 购物车数量
     */
    @POST("cart/cartCount")
    Call<HttpResponse<Object>> requestCartNums(@Header(value = "token") String token);

    /**
     * 加入购物车
     */
    @POST("cart/addBuyCart")
    Call<HttpResponse<Object>> requestPlusCart(@Header(value = "token") String token, @Body PlusCartBody body);

    /**
     * 购物车数量加
     */
    @POST("cart/upBuyCart")
    Call<HttpResponse<Object>> requestPlus(@Header(value = "token") String token, @Body CartPlusBody body);

    /**
     * 购物车数量减
     */
    @POST("cart/backBuyCart")
    Call<HttpResponse<Object>> requestReduce(@Header(value = "token") String token, @Body CartPlusBody body);

    /**
     * 删除购物车商品
     */
    @POST("cart/delGoods")
    Call<HttpResponse<Object>> requestDel(@Header(value = "token") String token, @Query(value = "id") String id);

    /**
     * 优惠券列表
     */
    @POST("coupon/getCouponList")
    Call<HttpResponse<List<CouponInfo>>> requestCoupon(@Header(value = "token") String token, @Body PageBody body);

    /**
     * 下单可用优惠券
     */
    @POST("coupon/getUseCoupon")
    Call<HttpResponse<List<CouponInfo>>> requestCouponOrder(@Header(value = "token") String token, @Body CouponOrderBody body);

    /**
     * 上传意见
     */
    @POST("feedBack/uploadOpinion")
    Call<HttpResponse<Object>> requestFeedBack(@Header(value = "token") String token,@Body FeedBackBody body );

    /**
     *  意见反馈历史
     */
    @GET("feedBack/getFeedback")
    Call<HttpResponse<List<FeedBackHistoryInfo>>> requestFeedBackHistory(@Header(value = "token") String token);

    /**
     * 用户登录后解绑SN
     */
    @POST("userInfo/unbinding")
    Call<HttpResponse<Object>> requestUnBind(@Header(value = "token") String token,@Body SnBody body);

    /**
     * 获取进件类型
     */
    @GET("policy/getPolicys")
    Call<HttpResponse<List<PolicyInfo>>> requestSubordinateNew(@Header(value = "token") String token);

    /**
     * Sends a GET to policy/getPolicyList, while requestSubordinateNew reads policy/getPolicys.
     * Both take only the token and return List<PolicyInfo>. requestSuperior (policy/getUserPolicy)
     * also returns that same list type, so one bean class parses three different server views. Any
     * field added to PolicyInfo must make sense for all three replies. If one reply lacks the
     * field, it is left at its default value after parsing.
     */
    @GET("policy/getPolicyList")
    Call<HttpResponse<List<PolicyInfo>>> requestSubordinate(@Header(value = "token") String token);

    /**
     * 下发商户进件类型
     */
    @POST("policy/issuePolicy")
    Call<HttpResponse<Object>> requestIssuePolicy(@Header(value = "token") String token,@Body IssuePolicyBody body);


    /**
     * 获取上级到当前进件费率
     */
    @GET("policy/getUserPolicy")
    Call<HttpResponse<List<PolicyInfo>>> requestSuperior(@Header(value = "token") String token);

    /**
     * 绑定用户信息
     */
    @POST("certification/saveCert")
    Call<HttpResponse<Object>> requestSaveCert(@Header(value = "token") String token,@Body AuthCidBody body);

    /**
     * 获取大陆的身份证信息
     */
    @POST("certification/getIdCardCert")
    Call<HttpResponse<AuthCidInfo>> requestGetIdCardCert(@Header(value = "token") String token,@Body AuthCardBody body);

    /**
     * 获取营业执照信息
     */
    @POST("certification/getLicenseInfo")
    Call<HttpResponse<DLZzAuthInfo>> requestDlZzAuth(@Header(value = "token") String token, @Body DLZzAuthBody body);

    /**
     * 保存营业执照信息
     */
    @POST("certification/saveLicense")
    Call<HttpResponse<Object>> requestDlZzAuthSave(@Header(value = "token") String token, @Body DLZzAuthInfo body);

    /**
     * 获取个人信息
     */
    @GET("certification/getUserInfo")
    Call<HttpResponse<UserAuthInfo>> requestUserAuthInfo(@Header(value = "token") String token);

    /**
     * 获取个人绑定的银行卡
     */
    @GET("certification/getBankCardList")
    Call<HttpResponse<List<BankListInfo>>> requestBankList(@Header(value = "token") String token);

    /**
     * ocr识别银行卡信息
     */
    @POST("certification/getBankCardInfo")
    Call<HttpResponse<OcrBankInfo>> requestOcrBank(@Header(value = "token") String token,@Body OcrBankBody body);

    /**
     * 用户实名,绑卡，信息提交
     */
    @POST("certification/bindCardAndRealName")
    Call<HttpResponse<Object>> requestUserAuth(@Header(value = "token") String token,@Body AuthBody body);


    /**
     * 置顶用户绑卡信息
     */
    @GET("certification/setDefault")
    Call<HttpResponse<Object>> requestSetDefaultBank(@Header(value = "token") String token,@Query(value = "id")String id );

    /**
     * 删除用户绑卡信息
     */
    @GET("certification/setDel")
    Call<HttpResponse<Object>> requestUnBindtBank(@Header(value = "token") String token,@Query(value = "id")String id);

    /**
     * 获取用户奖励
     */
    @GET("profile/myRevenue")
    Call<HttpResponse<ProfitInfo>> requestMeProfit(@Header(value = "token") String token);
    /**
     * 请求邀请界面头部数据
     */
    @POST("profile/invRewards")
    Call<HttpResponse<InvitationDetailInfo>> requestInvDetailed(@Header(value = "token") String token, @Body() PageBody body);

    /**
     * 获取邀请列表
     */
    @POST("profile/getInvList")
    Call<HttpResponse<InvListInfo>> requestInvList(@Header(value = "token") String token,@Body PageBody body);

    /**
     * 邀请后输入信息注册
     */
    @POST("user/invRegister")
    Call<HttpResponse<Object>> requestInvRegister(@Header(value = "token") String token,@Body RegisterBody body);

    @GET("banner/getbanner")
    Call<HttpResponse<List<BannerInfo>>> requestInvitationBanner(@Header(value = "token") String token, @QueryMap Map<String,String> map);

    /*
    获取活动数据
     */
    @POST("active/getActiveById")
    Call<HttpResponse<ActivityByIdInfo>> requestPopoupActivity(@Header(value = "token") String token, @Body IdBody body);


    /*
    放弃弹窗数据
     */
    @POST("withhold/updateWithhold")
    Call<HttpResponse<Object>> requestPopoupSubmit(@Header(value = "token") String token, @Body DkPopoupSubmitBody body);

    /**
     * 提交代扣
     */
    @POST("withhold/saveWithHold")
    Call<HttpResponse<Object>> requestSubmitDk(@Header(value = "token") String token, @Body DkSubmitBody body);

    /**
     * 代扣详情
     */
    @POST("withhold/withholdDetail")
    Call<HttpResponse<DkXqFqInfo>> requestDkFq(@Header(value = "token") String token, @Body IdBody body);

    /**
     * 代扣分期列表
     */
    @GET("withhold/installmentList")
    Call<HttpResponse<List<DkFqInfo>>> requestDkFqDate(@Header(value = "token") String token, @Query(value = "num") String num,
                                                       @Query(value = "totalAmount") String totalAmount);

    /**
     * 代扣还款列表
     */
    @POST("withhold/returnMoneyList")
    Call<HttpResponse<List<DkXqHkInfo>>> requestDkHk(@Header(value = "token") String token, @Body DkHkBody body);

    /**
     * 代扣产品价格
     */
    @GET("withhold/getProductPrice")
    Call<HttpResponse<DkPriceInfo>> requestDkPrice(@Header(value = "token") String token, @Query(value = "productModelId") String productModelId);

    /**
     * 我的代扣列表
     */
    @GET("withhold/getMyWithholdList")
    Call<HttpResponse<List<DkListInfo>>> requestDkSjList(@Header(value = "token") String token);

    /**
     * 代扣终端列表
     */
    @POST("withhold/getTerminalList")
    Call<HttpResponse<List<String>>> requestDkSnList(@Header(value = "token") String token, @Body DkSnBody body);

    /**
     * 代扣用户列表
     */
    @POST("withhold/getUserList")
    Call<HttpResponse<List<DkUserInfo>>> requestDkUserList(@Header(value = "token") String token);

    /**
     * 下级代扣列表
     */
    @POST("withhold/getWithholdList")
    Call<HttpResponse<List<DkListInfo>>> requestDkXjList(@Header(value = "token") String token, @Body PageBody body);

    /**
     * 轮播消息
     */
    @GET("home/carouselMsg")
    Call<HttpResponse<CarouselMsgInfo>> requestCarouselMsg(@Header(value = "token") String token);


    /**
     * 首页轮播banner
     */
    @GET("home/banner")
    Call<HttpResponse<List<BannerInfo>>> requestHomeBanner(@Header(value = "token") String token);


    /**
     * 热门产品
     */
    @GET("product/getHotProductList")
    Call<HttpResponse<List<ProductInfo>>> requestHot(@Header(value = "token") String token);

    /**
     * 文章列表
     */
    @POST("articles/articleList")
    Call<HttpResponse<List<ArticleListInfo>>> requestArticleList(@Header(value = "token") String token,@Body ArticleListBody body);

    /**
     * 其他相关视频
     */
    @GET("articles/relaVideo")
    Call<HttpResponse<List<ArticleDetailedInfo>>> requestVideoOther(@Header(value = "token") String token);

    /**
     * 文章详情
     */
    @GET("articles/articleDatil")
    Call<HttpResponse<ArticleDetailedInfo>> requestArticleDetailed(@Header(value = "token") String token,@Query(value = "articleId") String articleId);


    /**
     * 商城推荐
     */
    @GET("shop/recommend")
    Call<HttpResponse<List<GoodsListInfo>>> requestRecommend(@Header(value = "token") String token);

    /**
     * 获取终端钱包信息
     */
    @GET("terminal/terminalDayWallet")
    Call<HttpResponse<PayCardInfo>> requestTerminalDayWallet(@Header(value = "token") String token,@Query(value = "id") String terminalId);

    /**
     * 流水折线图
     */
    @GET("terminal/terminalWalletTrend")
    Call<ResponseBody> requestTerminalWalletTrend(@Header(value = "token") String token);

    /**
     * 终端钱包日统计
     */
    @POST("terminal/terminalDayStatis")
    Call<HttpResponse<TerminalDayInfo>> requestTerminalDayStatis(@Header(value = "token") String token,@Body MachinesBody body);

    /**
     * 获取支付方式流水
     */
    @POST("terminal/terminalStatis")
    Call<HttpResponse<TerminalInfo>> requestTerminalStatis(@Header(value = "token") String token, @Body BaseMachinesBody body);

    /**
     * 获取活动列表
     */
    @GET("active/getActiveList")
    Call<HttpResponse<List<ExtensionInfo>>> requestExtension(@Header(value = "token") String token);

    /**
     * 提交订单接口
     */
    @POST("order/orderPay")
    Call<HttpResponse<Object>> requestOrderAliPay(@Header(value = "token") String token, @Body OrderPayBody body);

    /**
     * 订单列表
     */
    @POST("order/orderList")
    Call<HttpResponse<List<OrderInfo>>> requestOrder(@Header(value = "token") String token, @Body OrderBody body);

    /**
     * 取消订单
     */
    @POST("order/cancelOrder")
    Call<HttpResponse<Object>> requetOrderCancle(@Header(value = "token") String token,@Body OrderBaseBody body);

    /**
     * 获取微信和支付宝已经订单状态，订单号
     */
    @POST("order/orderPay")
    Call<HttpResponse<CreatePayInfo>> requestOrderPay(@Header(value = "token") String token, @Body OrderPayBody body);

    /**
     * 查询订单详情
     */
    @POST("order/orderDetail")
    Call<HttpResponse<OrderInfo>> requestOrderDetails(@Header(value = "token") String token, @Body OrderDetailsBody body);

    /**
     * 退货
     */
    @POST("order/returnOrder")
    Call<HttpResponse<Object>> requestOrderGiveBack(@Header(value = "token") String token, @Body OrderBaseBody body);

    /**
     * 获取统计图（一级代理）
     */
    @GET("statis/total")
    Call<HttpResponse<ManagerTotalInfo>> requestTotal(@Header(value = "token") String token);

    /**
     * 获取分析（一级代理）
     */
    @GET("statis/analysis")
    Call<HttpResponse<ManagerAnalysisInfo>> requestAnalysis(@Header(value = "token") String token);

    /**
     * 获取统计图（代理及以下）
     */
    @GET("agent/mgt/invNum")
    Call<HttpResponse<MgtIvNumInfo>> requestMgtInvNum(@Header(value = "token") String token);

    /**
     * 获取交易分析（代理及以下）
     */
    @GET("agent/mgt/trade")
    Call<HttpResponse<MgtTradeInfo>> requestMgtTrade(@Header(value = "token") String token);

    /**
     * 设备修改
     */
    @POST("machine/terminalTransfer")
    Call<HttpResponse<Object>> requestMachinesHb(@Header(value = "token") String token, @Body MachinesHbBody body);

    /**
     * 获取代理流水折线图
     */
    @GET("agent/mgt/trend")
    Call<ResponseBody> requestMgtTrend(@Header(value = "token") String token);

    /**
     * 获取下级流动折线图
     */
    @GET("merMgt/getTrend")
    Call<ResponseBody> requestAgentTrend(@Header(value = "token") String token);

    /**
     * 获取代理TOP10
     */
    @GET("agent/mgt/leaderboard")
    Call<HttpResponse<List<RankingInfo>>> requestRanking(@Header(value = "token") String token);

    /**
     * 商户列表
     */
    @POST("agent/merchantList")
    Call<HttpResponse<MerchantInfo>> requestMerchant(@Header(value = "token") String token, @Body MerchantBody body);

    /**
     * 获取统计图
     */
    @GET("merMgt/merchantStatis")
    Call<HttpResponse<ShTotalInfo>> requestShTotal(@Header(value = "token") String token);

    /**
     * 获取商户TOP10
     */
    @GET("merMgt/getZgData")
    Call<HttpResponse<List<ZgInfo>>> requestZg(@Header(value = "token") String token);

    /**
     * 获取代理激活TOP10
     */
    @GET("merMgt/getCgData")
    Call<HttpResponse<List<ZtInfo>>> requestCg(@Header(value = "token") String token);

    /**
     * 获取交易量折线图
     */
    @GET("statis/trend")
    Call<ResponseBody> requestTrend(@Header(value = "token") String token);

    /**
     * 获取流水信息
     */
    @GET("merMgt/getZtData")
    Call<HttpResponse<List<ZtInfo>>> requestZt(@Header(value = "token") String token, @Query("sortType") String sortType);

    /**
     * 获取流水信息
     */
    @GET("merMgt/getCtData")
    Call<HttpResponse<List<ZtInfo>>> requestCt(@Header(value = "token") String token, @Query("sortType") String sortType);

    /**
     * 获取下级列表
     */
    @POST("machine/getChildList")
    Call<HttpResponse<List<MachineChildInfo>>> requestMachinesChild(@Header(value = "token") String token);

    /**
     * 机具数据查询（POS管理相关）
     */
    @POST("terminal/terminalList")
    Call<HttpResponse<PosManagerInfo>> requestPos(@Header(value = "token") String token, @Body PosBody body);

    /**
     * 保存策略数据
     */
    @POST("policy/savePolicy")
    Call<HttpResponse<Object>> requestPolicyAdd(@Header(value = "token") String token, @Body PolicyBody body);

    /**
     * 编辑策略数据
     */
    @POST("policy/editPolicy")
    Call<HttpResponse<Object>> requestPolicyEdit(@Header(value = "token") String token, @Body PolicyBody body);

    /**
     * 获取策略详情数据
     */
    @GET("policy/getPolicyById")
    Call<HttpResponse<PolicyDetailedInfo>> requestPolicyDetail(@Header(value = "token") String token, @Query("id") String id);

    /**
     * 删除策略数据
     */
    @GET("policy/delPolicy")
    Call<HttpResponse<Object>> requestPolicyDelete(@Header(value = "token") String token, @Query("id") String id);

    /**
     * 提现记录
     */
    @POST("profile/withdrawList")
    Call<HttpResponse<List<RecordInfo>>> requestRecord(@Header(value = "token") String token, @Body PageBody body);

    /**
     * 获取设备列表
     */
    @POST("device/list")
    Call<HttpResponse<List<MachinesDelInfo>>> requestDevice(@Header(value = "token") String token, @Body DeviceBody body);

    /**
     * Posts the same DeviceBody type as requestDevice and parses the same List<MachinesDelInfo>.
     * The only difference is the path, device/listBySuper instead of device/list. Because both
     * calls share the body and result classes, changing either class changes both requests. The
     * token header is sent as given, and Retrofit omits it when the value is null. An empty server
     * list arrives as an empty or null payload depending on the JSON, so callers should handle
     * both.
     */
    @POST("device/listBySuper")
    Call<HttpResponse<List<MachinesDelInfo>>> requestDeviceBySuper(@Header(value = "token") String token, @Body DeviceBody body);


    /**
     * 获取统计图(一级代理)
     */
    @GET("statis/registerStatis")
    Call<HttpResponse<ZcBean>> requestZc(@Header(value = "token") String token);

    /**
     * Posts a PageBody to statis/regMer/list and gets back a list of ZcListInfo rows. It is the
     * list counterpart of requestZc, which reads the summary chart from statis/registerStatis as a
     * ZcBean. Paging is driven entirely by the PageBody the caller fills in, so the screen has to
     * advance it between calls to load further pages. Sending the same PageBody twice asks for the
     * same page again.
     */
    @POST("statis/regMer/list")
    Call<HttpResponse<List<ZcListInfo>>> requestZcList(@Header(value = "token") String token, @Body PageBody body);

    /**
     * 关注详情统计图
     */
    @GET("statis/attenStatis")
    Call<HttpResponse<YqRequestInfo>> requestYqData(@Header(value = "token") String token);

    /**
     * Posts a FollowBody to statis/browseList and returns List<YqListInfo>. It pairs with
     * requestYqData (statis/attenStatis) for the chart and requestYqTotal (statis/attenMer/browse)
     * for the overview. The three calls are independent requests with no ordering enforced here,
     * so a screen that shows all three must handle their replies arriving in any order. This list
     * call takes a FollowBody rather than the plain PageBody used by the other statistics lists.
     */
    @POST("statis/browseList")
    Call<HttpResponse<List<YqListInfo>>> requestYqList(@Header(value = "token") String token, @Body FollowBody body);

    /**
     * 总览数据
     */
    @GET("statis/attenMer/browse")
    Call<HttpResponse<YqTotalInfo>> requestYqTotal(@Header(value = "token") String token);

    /**
     * 实名认证详情统计图
     */
    @GET("statis/succStatis")
    Call<HttpResponse<RzInfo>> requestRz(@Header(value = "token") String token);


    /**
     * Posts an RzBody to statis/succMer/list and returns List<RzListInfo>. It goes with requestRz
     * (statis/succStatis) for the chart and requestRzTotal (statis/succMer/browse) for the
     * overview. requestRzTotal parses into YqTotalInfo, the same class requestYqTotal uses, so
     * that bean serves both overview replies. A field added to YqTotalInfo for one overview is
     * simply left at its default when the other server reply lacks it.
     */
    @POST("statis/succMer/list")
    Call<HttpResponse<List<RzListInfo>>> requestRzDetailsList(@Header(value = "token") String token, @Body RzBody body);

    /**
     * 总览数据
     */
    @GET("statis/succMer/browse")
    Call<HttpResponse<YqTotalInfo>> requestRzTotal(@Header(value = "token") String token);

    /**
     * 商户激活详情统计图
     */
    @GET("agent/merchantStatis")
    Call<HttpResponse<QdTotalInfo>> requestSjTotal(@Header(value = "token") String token);

    /**
     * 签到
     */
    @POST("sign/userSign")
    Call<HttpResponse<Object>> requestSign(@Header(value = "token") String token, @Body SignBody body);

    /**
     * 获取最后一次签到的日期及是否可领取
     */
    @GET("sign/getLastSignDate")
    Call<HttpResponse<SignTodayInfo>> requestSignToday(@Header(value = "token") String token);

    /**
     * 获取签到活动列表
     */
    @GET("sign/getSignActivity")
    Call<HttpResponse<List<SignRewardInfo>>> requestSignReward(@Header(value = "token") String token);

    /**
     * 分享记录
     */
    @POST("share/shareRecord")
    Call<HttpResponse<Object>> requestShareRecord(@Header(value = "token") String token,@Body ShareRecordBody body);

    /**
     * 待激活商户列表
     */
    @GET("merMgt/unActivatedList")
    Call<HttpResponse<List<ClientActivationInfo>>> requestActivation(@Header(value = "token") String token);

    /**
     * 不达标商户列表
     */
    @GET("merMgt/unStandardList")
    Call<HttpResponse<List<ClientActivationInfo>>> requestStandard(@Header(value = "token") String token);
}
