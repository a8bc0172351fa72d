/*
 * Shows the details of one shop item or product and lets the user share it, add it to the cart, or
 * start an order. `initPresenter` reads the intent extras and creates the presenter. `initData`
 * picks the shop or product details request from `order_type` and loads the balance, points, cart
 * count and saved address from `InfoPrefs`. The presenter's success callbacks fill the views and
 * set `info`. The click handlers, `requestCreateOrder` and `requestPlusCart` read `info` and
 * return early while it is null. The address comes from prefs or from an `EventAdressSelected`
 * event, and both paths write it into the shared `create` bundle. Share results are posted to
 * `objectHander` and logged in `handlerSendMsg`.
 */
package com.elranor.jnb.publics.shops.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elranor.jnb.R;
import com.elranor.jnb.client.adapter.CommodityPictureAdapter;
import com.elranor.jnb.client.bean.GoodsListInfo;
import com.elranor.jnb.client.me.ui.AddressManagerActivity;
import com.elranor.jnb.client.me.ui.FeedBackActivity;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.bean.CreateOrderBundle;
import com.elranor.jnb.publics.event.EventAdressSelected;
import com.elranor.jnb.publics.mvp.presenter.CommodityDetailsPresenter;
import com.elranor.jnb.publics.mvp.view.ICommodityDetailsView;
import com.elranor.jnb.publics.net.body.PlusCartBody;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.IHandlerListener;
import com.elranor.jnb.publics.utli.IHelperUtils;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.ObjectHander;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.DetailsViewHolder;
import com.elranor.jnb.publics.widget.JnbNestScrollView;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.kongzue.dialog.v3.WaitDialog;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 *
 *     desc   : 商品详情
 */
public class CommodityDetailsActivity extends BaseActivity<CommodityDetailsPresenter> implements ICommodityDetailsView, JnbNestScrollView.OnScrollListener, IHandlerListener {

    private static final String TAG = CommodityDetailsActivity.class.getName();
    @BindView(R.id.jnsv_commodity_details)
    JnbNestScrollView jnsvCommodity;
    @BindView(R.id.cl_commodity_details_title)
    ConstraintLayout clTitle;
    @BindView(R.id.banner_details)
    MZBannerView mzBannerView;
    @BindView(R.id.tv_commodity_details_tips)
    TextView tvTips;
    @BindView(R.id.tv_commodity_details_title)
    TextView tvTitle;
    @BindView(R.id.tv_commodity_details_desc)
    TextView tvDesc;
    @BindView(R.id.tv_commodity_details_price)
    TextView tvPrice;
    @BindView(R.id.tv_commodity_details_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_commodity_details_pay_tipps)
    TextView tvPayTips;
    @BindView(R.id.rv_details_picture)
    RecyclerView recyclerView;
    @BindView(R.id.cl_details_address)
    ConstraintLayout clAddress;
    @BindView(R.id.tv_commodity_details_address)
    TextView tvAddress;
    @BindView(R.id.tv_commodity_details_address_tools)
    TextView tvTools;
    @BindView(R.id.tv_commodity_details_blance)
    TextView tvUserBalance;
    @BindView(R.id.tv_commodity_details_blance_integral)
    TextView tvUserIntegral;
    @BindView(R.id.ll_commodity_details_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_commodity_details_label)
    TextView tvLabelTitle;
    @BindView(R.id.tv_commodity_details_cart_point)
    TextView tvCartNums;
    @BindView(R.id.tv_commodity_details_plus_cart)
    TextView tvPlusCart;

    /**
     * User's points parsed from prefs in `initData`; stays 0 when none are stored, so any positive
     * item points count as not enough.
     */
    private int integral;
    /**
     * Cart badge count, cached in prefs under "cart_nums" and raised by one on each successful
     * add.
     */
    private int cartNums = 0;
    /**
     * Extra "order_type" as received; 0 means shop goods, and the value is copied into the order
     * bundle unchanged.
     */
    private int orderType = 0;
    private GoodsListInfo info;
    private CommodityPictureAdapter pictureAdapter;
    /**
     * True only when "order_type" is present and equals 0; it chooses between the goods fields and
     * the product fields everywhere below.
     */
    private boolean isShops;
    /**
     * Set only in `requestSuccess` (shop path) when the item's points exceed `integral`; while
     * true, the pay button shows an error instead of opening the order.
     */
    private boolean isIntegral;

    /**
     * Static handle to the current screen, cleared in `destory` only when it still points to this
     * object.
     */
    public static CommodityDetailsActivity instance;

    /**
     * Receives share outcomes from `listener`; set to null in `destory`, so later callbacks are
     * dropped by their null checks.
     */
    private ObjectHander objectHander;

    /**
     * Order data built up over time: address fields from prefs or the address event, then goods
     * fields in `requestCreateOrder`.
     */
    private CreateOrderBundle create;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, true);
        // Must be matched by the unregister in `destory`, or the event bus keeps a reference to
        // this finished screen.
        EventBusUtils.getIntance().register(this);

        // `initData` and `requestCreateOrder` read this field, so it has to be set before they
        // run.
        bundle = getIntent().getExtras();
        mPresenter = new CommodityDetailsPresenter(this);
        mPresenter.init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_commodity_details;
    }

    @Override
    protected void destory() {
        //停止轮播
        mzBannerView.pause();
        EventBusUtils.getIntance().unregister(this);
        // Drops any queued share-result messages before releasing the handler, so none reach
        // `handlerSendMsg` after teardown.
        if(objectHander!=null){
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_SUCCESS);
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_FAILURE);
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_CANCLE);
            objectHander = null;
        }
        // A newer instance may already have replaced the static; clearing it only when it is still
        // this screen leaves that newer value alone.
        if(instance == this){
            instance = null;
        }
    }

    @Override
    public void init() {
        InfoPrefs.init("jnb_sp_file", this);
        instance = this;
        // Null guards keep an existing order bundle and handler if `init` runs again, so address
        // data already set is not lost.
        if (create == null) {
            create = new CreateOrderBundle();
        }
        mzBannerView.setIndicatorVisible(true);
        mzBannerView.setIndicatorRes(R.drawable.bg_shape_banner_point_unselect, R.drawable.bg_shape_banner_point_select);
        if(objectHander == null){
            objectHander = new ObjectHander();
        }
        objectHander.setHandlerListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        pictureAdapter = new CommodityPictureAdapter();
        recyclerView.setAdapter(pictureAdapter);

    }

    @Override
    public void initData() {
        if (bundle != null) {
            //订单类型
            if (bundle.containsKey("order_type")) {
                orderType = bundle.getInt("order_type");
                // `isShops` is assigned only inside this branch; with no "order_type" extra it
                // stays false, so a "goodsId" is fetched through `requestProductDetails` even
                // though `orderType` is 0.
                isShops = orderType == 0;
                findViewById(R.id.iv_commodity_details_desc).setVisibility(isShops ? View.VISIBLE : View.GONE);
                tvTips.setVisibility(isShops ? View.VISIBLE : View.GONE);
                tvLabelTitle.setText(isShops ? "商品详情" : "产品详情");
            }


            // Without a "goodsId" extra no request is sent, `info` stays null, and share, cart and
            // pay do nothing.
            if(bundle.containsKey("goodsId")){
                if(isShops){
                    mPresenter.requestDetails(bundle.getString("goodsId"));
                }else{
                    mPresenter.requestProductDetails(bundle.getString("goodsId"));
                }

            }
        }

        //设置余额
        if(InfoPrefs.contains("balance")){
            tvUserBalance.setText(InfoPrefs.getData("balance"));
        }

        //用户积分
        if(InfoPrefs.contains("integral")){
            String count = InfoPrefs.getData("integral");
            // The stored "integral" value must be a decimal integer string, or `parseInt` throws.
            // For example, "300" shows "+300积分".
            integral = Integer.parseInt(count);
            StringBuffer buffer = new StringBuffer()
                    .append("+")
                    .append(integral)
                    .append("积分");
            tvUserIntegral.setText(buffer.toString());
        }

        // A cached count is shown at once with no request; the server is asked only when prefs
        // have no count yet.
        if(InfoPrefs.contains("cart_nums")){
            cartNums = InfoPrefs.getIntData("cart_nums");
            setCartNums();
        }else{
            mPresenter.requestCartNums();
        }

        // A saved province is taken to mean a full saved address. The address card is shown with
        // the parts joined without separators; otherwise the add-address row is shown instead.
        if(InfoPrefs.contains("address_user_province")){
            create.setAddressId(InfoPrefs.getData("address_id"));
            create.setRealName(InfoPrefs.getData("address_user_name"));
            create.setPhone(InfoPrefs.getData("address_user_phone"));

            create.setProvince(InfoPrefs.getData("address_user_province"));
            create.setCity(InfoPrefs.getData("address_user_city"));
            create.setDistrict(InfoPrefs.getData("address_user_district"));
            create.setDetail(InfoPrefs.getData("address_user_detail"));
            StringBuffer buffer = new StringBuffer()
                    .append(create.getProvince())
                    .append(create.getCity())
                    .append(create.getDistrict())
                    .append(create.getDetail());
            setAddress(buffer.toString());
            setAddressHide(false);

        }else{
            setAddressHide(true);
        }
    }

    @Override
    public void initListener() {
        // Banner taps only toast the page index; they do not navigate.
        mzBannerView.setBannerPageClickListener((view, position) ->
                ToastUtil.show(getApplicationContext(), "点击了" + position));
        jnsvCommodity.setOnScrollListener(this);

        // All taps go through one `NoDoubleClickListener` and are told apart by view id in its
        // switch.
        findViewById(R.id.iv_commodity_details_back).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.iv_commodity_details_share).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.ll_commodity_details_pay).setOnClickListener(noDoubleClickListener);
        tvPlusCart.setOnClickListener(noDoubleClickListener);

        findViewById(R.id.iv_commodity_details_customer).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_commodity_details_customer).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.iv_commodity_details_plus_cart).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_commodity_details_cart).setOnClickListener(noDoubleClickListener);
        tvTools.setOnClickListener(noDoubleClickListener);
        llAdd.setOnClickListener(noDoubleClickListener);
    }

    /**
     * Passing true means no address is known: the add row is shown and the address card hidden.
     * `requestCreateOrder` reads the add row's visibility to block ordering.
     */
    private void setAddressHide(boolean b){
        llAdd.setVisibility(b?View.VISIBLE:View.GONE);
        clAddress.setVisibility(b?View.GONE:View.VISIBLE);
    }

    /**
     * 设置地址
     * @param s
     */
    private void setAddress(String s){
        tvAddress.setText(s);
    }

    private void setCartNums(){
        tvCartNums.setText(String.valueOf(cartNums));
    }

    /**
     * Routes each tap by view id; ids with no case are ignored.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            switch (view.getId()) {
                case R.id.iv_commodity_details_back:
                    finish();
                    break;
                case R.id.iv_commodity_details_plus_cart:
                case R.id.tv_commodity_details_cart:
                    IntentUtils.getIntance().intent(CommodityDetailsActivity.this, CartActivity.class, null);
                    break;
                case R.id.iv_commodity_details_customer:
                case R.id.tv_commodity_details_customer:
                    IntentUtils.getIntance().intent(CommodityDetailsActivity.this, FeedBackActivity.class, null);
                    break;
                case R.id.iv_commodity_details_share:
                    // Sharing waits until details have loaded. Type, title and description switch
                    // between the goods and product fields, and the invite code and login type
                    // come from prefs.
                    if(info!=null){
                        String type = isShops?"goods":"product";
                        String title = isShops?info.getGoodsName():info.getProductName();
                        String desc = isShops?info.getProductDetails():info.getDescribe();

                        IntentUtils.getIntance().shareApplets(info.getThumbImg(),
                                info.getId(),
                                type,
                                title,
                                desc,
                                InfoPrefs.getData("invCode"),
                                InfoPrefs.getIntData("user_login_type"),
                                listener);
                    }

                    break;
                case R.id.tv_commodity_details_address_tools:
                case R.id.ll_commodity_details_add:
                    // The "selected_address" flag is passed to the address manager; a choice made
                    // there comes back through `eventAdressSelected`.
                    Bundle bundle = new Bundle();
                    bundle.putString("selected_address","selected_address");
                    IntentUtils.getIntance().intent(CommodityDetailsActivity.this,
                            AddressManagerActivity.class,bundle);
                    break;
                case R.id.tv_commodity_details_plus_cart:
                    requestPlusCart();
                    break;
                case R.id.ll_commodity_details_pay:
                    // Before the shop details arrive, or on the product path, `isIntegral` is
                    // false, so payment goes straight to `requestCreateOrder`.
                    if(isIntegral){
                        ToastUtil.errorDialog(CommodityDetailsActivity.this, "抱歉,您的积分不足！");
                    }else{
                        requestCreateOrder();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 请求去购买
     */
    private void requestCreateOrder(){
        // A visible add-address row means no address is set, so ordering stops with an error
        // dialog.
        if(llAdd.getVisibility() == View.VISIBLE){
            ToastUtil.errorDialog(CommodityDetailsActivity.this,getResources().getString(R.string.error_selected_order_address));
            return;
        }
        //详情未加载完成时不下单
        if(info == null){
            return;
        }
        List<GoodsListInfo> list = new ArrayList<>();
        // Always orders a quantity of 1, with the item price as the total.
        create.setGoodsId(info.getId());
        create.setNumber(1);
        create.setOrderType(orderType);
        create.setTotalAmount(info.getPrice());
        if(isShops){
            create.setIntegral(info.getPoints());
        }else{
            // Product details carry only a product name, so it is copied into the goods-name field
            // of the list item sent with the order.
            info.setGoodsName(info.getProductName());
        }
        list.add(info);
        create.setGoodName(isShops?info.getGoodsName():info.getProductName());
        create.setSourceType(1);
        create.setGoodsListInfos(list);
        // Reuses the intent's extras bundle as the carrier, adding the order under "order_bundle".
        bundle.putSerializable("order_bundle",create);
        IntentUtils.getIntance().intent(CommodityDetailsActivity.this,CreateOrderActivity.class,bundle);
    }

    /**
     * 请求添加购物车
     */
    private void requestPlusCart(){
        // Does nothing until details have loaded.
        if(info!=null){
            PlusCartBody body = new PlusCartBody();
            body.setGoodsId(info.getId());
            body.setIcon(info.getThumbImg());
            // Points are sent only for shop goods, and type 0 is sent for both kinds.
            if(isShops){
                body.setPoints(info.getPoints());
            }

            body.setPrice(info.getPrice());
            body.setTitle(isShops?info.getGoodsName():info.getProductName());
            body.setType(0);
            mPresenter.requestAddCart(body);
        }
    }

    @Override
    public void onScroll(int scrollY) {
        //状态栏
        StatusBarUtils.setStatusBarTransparent(this, scrollY < 230 ? true : false);
        clTitle.setBackgroundColor(scrollY >= 230 ? Color.WHITE : Color.TRANSPARENT);
    }

    /**
     * 设置商品来源
     *
     * @param source
     */
    private void setTips(int source) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("商品来自");
        // Codes 1 to 4 each add a source name after the prefix; any other code leaves only the
        // prefix.
        switch (source) {
            case 1:
                buffer.append("淘宝");
                break;
            case 2:
                buffer.append("京东");
                break;
            case 3:
                buffer.append("拼多多");
                break;
            case 4:
                buffer.append("天猫");
                break;
        }
        tvTips.setText(buffer.toString());
    }

    /**
     * 设置banner数据
     */
    private void setBannerData() {
        // The slider field holds a JSON array of image strings. It is checked with `JSONArray` and
        // then read by Gson into a list, so two entries give two banner pages and two rows in the
        // picture list.
        if (!TextUtils.isEmpty(info.getSliderImg())) {
            try {
                JSONArray array = new JSONArray(info.getSliderImg());
                List list = new Gson().fromJson(array.toString(), new TypeToken<List<String>>() {
                }.getType());
                // The same list feeds both the banner and the picture adapter below it.
                mzBannerView.setPages(list, () -> new DetailsViewHolder());

                //开始轮播
                mzBannerView.start();

                //适配底部商品数据
                pictureAdapter.setNewData(list);
            } catch (JSONException e) {
                // A malformed array is only logged; the banner and picture list keep whatever they
                // showed before.
                e.printStackTrace();
            }
        }


    }

    @Override
    public void requestLoading(String msg) {
        // The dialog opened here is closed by `ToastUtil.dismiss()` in each details callback.
        WaitDialog.show(this,msg);
    }

    @Override
    public void requestSuccess(Object t) {
        // Shop details path; the result becomes `info`, which the share, cart and order actions
        // then read.
        info = (GoodsListInfo) t;
        if(info!=null){
            if(!TextUtils.isEmpty(info.getPrice())){
                //设置商品价格
                tvPrice.setText(info.getPrice());
            }
            // The points label is shown only when points are positive; otherwise the layout's own
            // visibility stays.
            if(info.getPoints()>0){
                //设置商品积分
                StringBuffer buffer = new StringBuffer()
                        .append(info.getPoints())
                        .append("积分");
                tvIntegral.setText(buffer.toString());
                tvIntegral.setVisibility(View.VISIBLE);
            }

            if(!TextUtils.isEmpty(info.getGoodsName())){
                tvTitle.setText(info.getGoodsName());
            }
            if(!TextUtils.isEmpty(info.getProductDetails())){
                tvDesc.setText(info.getProductDetails());
            }

            //设置Banner参数
            setBannerData();


            //判断用户积分是否够
            isIntegral = info.getPoints() > integral;
            // Shortfall example: item points 500 with user points 300 sets `isIntegral` and shows
            // "还差200积分".
            if (isIntegral) {
                StringBuffer buffer = new StringBuffer()
                        .append("还差")
                        .append(info.getPoints() - integral)
                        .append("积分");
                tvPayTips.setText(buffer.toString());
                tvPayTips.setVisibility(View.VISIBLE);
            }

            //商品来源
            setTips(info.getSource());



        }
        // Runs even when the result is null, so the loading dialog always closes.
        ToastUtil.dismiss();
    }

    @Override
    public void requestFailure(String code, String msg) {
        ToastUtil.dismiss();
    }

    @Override
    public void requestProductDetailsSuccess(Object t) {
        // Product path; it fills the same views from the product name and description fields.
        info = (GoodsListInfo) t;
        if(info!=null){
            if(!TextUtils.isEmpty(info.getPrice())){
                //设置商品价格
                tvPrice.setText(info.getPrice());
            }

            // Products have no points, so the points label is always hidden here.
            tvIntegral.setVisibility(View.GONE);

            if(!TextUtils.isEmpty(info.getProductName())){
                tvTitle.setText(info.getProductName());
            }
            if(!TextUtils.isEmpty(info.getDescribe())){
                tvDesc.setText(info.getDescribe());
            }
            //设置Banner参数
            setBannerData();
        }
        ToastUtil.dismiss();
    }

    @Override
    public void requestProductDetailsFailure(String code, String msg) {
        ToastUtil.dismiss();
    }

    @Override
    public void requestAddCartSuccess(Object t) {
        // Increments locally rather than asking the server again; for example, 3 becomes 4, and 4
        // is saved and shown.
        InfoPrefs.setIntData("cart_nums",++cartNums);
        setCartNums();
    }

    @Override
    public void requestAddCartFailure(String code, String msg) {
        ToastUtil.errorDialog(this, msg);
    }

    @Override
    public void requestCartNumsSuccess(Object t) {
        // Gson reads a number as a Double; other payloads are ignored, and the previous count
        // stays on screen.
        if(t instanceof Number){
            cartNums = ((Number)t).intValue();
            InfoPrefs.setIntData("cart_nums",cartNums);
            setCartNums();
        }
    }

    /**
     * On failure the previous count stays on screen.
     */
    @Override
    public void requestCartNumsFailure(String code, String msg) {

    }

    @Override
    public void handlerSendMsg(int what, Object object) {
        // Failure and cancel messages carry no object, so `map` can be null; only the success
        // branch reads it.
        HashMap<String,Object> map = (HashMap<String, Object>) object;
        switch (what){
            case IHelperUtils.HANDLER_LOGIN_SUCCESS:
                LoggerUtils.e(TAG,"onComplete:"+map.toString());
                break;
            case IHelperUtils.HANDLER_LOGIN_FAILURE:
                LoggerUtils.e(TAG,"onError");
                break;
            case IHelperUtils.HANDLER_LOGIN_CANCLE:
                LoggerUtils.e(TAG,"onCancel");
                break;
        }
    }

    /**
     * Share results from the SDK are posted to `objectHander` rather than handled directly in
     * these callbacks.
     */
    private PlatformActionListener listener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            //成功
            if(objectHander!=null){
                // Removing a pending message of the same kind first means at most one of each
                // outcome is queued.
                objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_SUCCESS);
                Message msg = objectHander.obtainMessage(IHelperUtils.HANDLER_LOGIN_SUCCESS);
                msg.obj = hashMap;
                objectHander.sendMessage(msg);
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            //错误
            LoggerUtils.e(TAG,"onError:"+throwable.getMessage());
            if(objectHander!=null){
                objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_FAILURE);
                Message msg = objectHander.obtainMessage(IHelperUtils.HANDLER_LOGIN_FAILURE);
                objectHander.sendMessage(msg);
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if(objectHander!=null){
                objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_CANCLE);
                Message msg = objectHander.obtainMessage(IHelperUtils.HANDLER_LOGIN_CANCLE);
                objectHander.sendMessage(msg);
            }
        }
    };

    /**
     * Runs on the main thread because it updates views. It fills the same address fields as the
     * prefs branch in `initData`.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventAdressSelected(EventAdressSelected event){
        if(event!=null){
            // A later selection overwrites an address loaded from prefs, and that is the one used
            // for the next order.
            create.setAddressId(event.getAddressId());
            create.setRealName(event.getRealName());
            create.setPhone(event.getPhone());

            create.setProvince(event.getProvince());
            create.setCity(event.getCity());
            create.setDistrict(event.getDistrict());
            create.setDetail(event.getDetail());
            StringBuffer buffer = new StringBuffer()
                    .append(event.getProvince())
                    .append(event.getCity())
                    .append(event.getDistrict())
                    .append(event.getDetail());
            setAddress(buffer.toString());
            setAddressHide(false);
        }
    }
}
