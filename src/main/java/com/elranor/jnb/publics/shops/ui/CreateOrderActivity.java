/*
 * This order confirmation screen reads a CreateOrderBundle from the extras under "order_bundle",
 * copies it into a CreateOrderBody and fills the views from it. The user can pick an address or
 * coupon on other screens, and the results come back as EventBus events that update orderBundle
 * and body in place. The user can also choose a payment type. Submit sends body through the
 * presenter. On success an OrderPayBody is built with the returned order id and routed by payType.
 * Completion ends in toPaySuccess, which closes the details screen and this one and opens the
 * success screen.
 */
package com.elranor.jnb.publics.shops.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.CouponInfo;
import com.elranor.jnb.client.me.ui.AddressManagerActivity;
import com.elranor.jnb.client.me.ui.CouponActivity;
import com.elranor.jnb.publics.adapter.CreateOrderAdapter;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.bean.CreateOrderBundle;
import com.elranor.jnb.publics.bean.CreatePayInfo;
import com.elranor.jnb.publics.event.EventAdressSelected;
import com.elranor.jnb.publics.event.EventCoupon;
import com.elranor.jnb.publics.event.EventWeichatPay;
import com.elranor.jnb.publics.mvp.presenter.CreateOrderPresenter;
import com.elranor.jnb.publics.mvp.view.ICreateOrderView;
import com.elranor.jnb.publics.net.body.CreateOrderBody;
import com.elranor.jnb.publics.net.body.OrderPayBody;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.IHelperUtils;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.kongzue.dialog.v3.WaitDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateOrderActivity extends BaseActivity<CreateOrderPresenter> implements ICreateOrderView {

    private static final String TAG = CreateOrderActivity.class.getName();

    @BindView(R.id.tv_create_order_address_user)
    TextView tvUserName;
    @BindView(R.id.tv_create_order_address_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_create_order_address_content)
    TextView tvAddress;
    @BindView(R.id.tv_create_order_total_number)
    TextView tvTotal;
    @BindView(R.id.tv_create_order_discount_number)
    TextView tvCoupon;
    @BindView(R.id.tv_cart_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_cart_total_integral)
    TextView tvIntegral;
    @BindView(R.id.iv_create_order_weichat_selected)
    ImageView ivWeichat;
    @BindView(R.id.iv_create_order_alipay_seleted)
    ImageView ivAlipay;
    @BindView(R.id.iv_create_order_balance_pay_select)
    ImageView ivBalance;
    @BindView(R.id.rv_create_order)
    RecyclerView recyclerView;


    /**
     * Holds the selected payment constant, starting at PAY_WEICHAT and changed only by setPayImg.
     * It is copied into both request bodies and decides the routing in requestSuccess and
     * requestPaySuccess.
     */
    private int payType = IHelperUtils.PAY_WEICHAT;

    private CreateOrderAdapter orderAdapter;

    /**
     * Taken from the extras, then changed by the address event. It is read by setAddress, the
     * balance check, requestSuccess and the coupon event.
     */
    private CreateOrderBundle orderBundle;

    private CouponInfo couponInfo;

    /**
     * The same object is built in initData, edited by the address and coupon events, and sent by
     * requestSubmit.
     */
    private CreateOrderBody body;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorMain));
        // Registering here lets the three @Subscribe methods receive events. destory unregisters,
        // so the bus stops delivering to this activity.
        EventBusUtils.getIntance().register(this);
        // The extras are kept in the inherited bundle field. initData reads "order_bundle" from
        // it, and the coupon click forwards it unchanged.
        bundle = getIntent().getExtras();
        mPresenter = new CreateOrderPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        // InfoPrefs is set up with this file name before the balance click reads "balance" through
        // it.
        InfoPrefs.init("jnb_sp_file", this);
        setTvBaseTitle(getResources().getString(R.string.create_order_title));
        setTitleTextColor(Color.WHITE);
        setBaseBackIcon(R.drawable.icon_arrow_back_white);
        setBaseLayoutBgColor(ContextCompat.getColor(this, R.color.colorMain));
        setBaseLayoutVisib(true, false);
        setBaseLineHide(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new CreateOrderAdapter();
        recyclerView.setAdapter(orderAdapter);
    }

    @Override
    public void initData() {
        // An existing body is reused, but the fields below are reset from orderBundle on each
        // call, which includes clearing the coupon id.
        if (body == null){
            body = new CreateOrderBody();
        }
        // If the extras lack "order_bundle" or hold null, body stays empty and the labels keep
        // their layout text.
        if (bundle != null && bundle.containsKey("order_bundle")) {
            orderBundle = (CreateOrderBundle) bundle.getSerializable("order_bundle");
            if (orderBundle != null) {

                body.setAddressId(orderBundle.getAddressId());
                body.setOrderType(orderBundle.getOrderType());
                body.setSourceType(orderBundle.getSourceType());
                body.setGoodsNum(orderBundle.getNumber());
                body.setGoodsId(orderBundle.getGoodsId());
                body.setTotalAmount(orderBundle.getTotalAmount());
                // Freight is fixed at "0.00" and the remark is empty. No coupon is set until
                // eventCoupon supplies one.
                body.setFreightAmount("0.00");
                body.setRemark("");
                body.setCouponId(null);
                // tvTotal shows the total after a one-character prefix, and tvTotalPrice shows the
                // bare value. tvIntegral shows "+", the integral and a fixed suffix, so an
                // integral of 30 gives "+30" followed by the suffix.
                tvTotal.setText("\uffe5" + orderBundle.getTotalAmount());
                tvTotalPrice.setText(String.valueOf(orderBundle.getTotalAmount()));
                tvIntegral.setText("+" + orderBundle.getIntegral() + "积分");
                setAddress();
                orderAdapter.setNewData(orderBundle.getGoodsListInfos());
            }
        }
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
        // Every clickable item shares one listener, which dispatches on the view id.
        tvCoupon.setOnClickListener(noDoubleClickListener);
        ivWeichat.setOnClickListener(noDoubleClickListener);
        ivAlipay.setOnClickListener(noDoubleClickListener);
        ivBalance.setOnClickListener(noDoubleClickListener);
        findViewById(R.id.cl_create_order_address).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_create_submit).setOnClickListener(noDoubleClickListener);
    }

    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.cl_create_order_address: {
                    // The bundle carries "selected_address" as both key and value. The chosen
                    // address returns through eventAdressSelected.
                    Bundle bundle = new Bundle();
                    bundle.putString("selected_address","selected_address");
                    IntentUtils.getIntance().intent(CreateOrderActivity.this, AddressManagerActivity.class,bundle);
                    break;
                }
                case R.id.tv_create_order_discount_number:
                    // The incoming extras are forwarded as they are. The chosen coupon returns
                    // through eventCoupon.
                    IntentUtils.getIntance().intent(CreateOrderActivity.this, CouponActivity.class,CreateOrderActivity.this.bundle);
                    break;
                case R.id.iv_create_order_weichat_selected:
                    setPayImg(true, false, false);
                    break;
                case R.id.iv_create_order_alipay_seleted:
                    setPayImg(false, true, false);
                    break;
                case R.id.iv_create_order_balance_pay_select:
                    // The stored balance string is parsed and compared with the total. For
                    // example, a balance of 50.00 against a total of 80.00 shows the error and
                    // returns, leaving payType and the icons unchanged. A balance of 100.00
                    // against 80.00 selects balance pay.
                    Double aDouble = Double.valueOf(Double.parseDouble(InfoPrefs.getData("balance")));
                    if (aDouble < Double.parseDouble(orderBundle.getTotalAmount())) {
                        ToastUtil.errorDialog(CreateOrderActivity.this, "您的余额不足");
                        return;
                    }
                    setPayImg(false, false, true);
                    break;
                case R.id.tv_create_submit:
                    requestSubmit();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The flags are checked in order, so the first true flag sets payType, while each icon follows
     * its own flag. Callers pass exactly one true. If all three were false, payType would keep its
     * old value while every icon showed as unselected.
     */
    private void setPayImg(boolean isWeichat, boolean isAlipay, boolean isBalance) {

        if (isWeichat) {
            payType = IHelperUtils.PAY_WEICHAT;
        } else if (isAlipay) {
            payType = IHelperUtils.PAY_ALIPAY;
        } else if (isBalance) {
            payType = IHelperUtils.PAY_BALANCE;
        }

        ivWeichat.setImageResource(isWeichat ? R.drawable.icon_select_on : R.drawable.icon_select_default);
        ivAlipay.setImageResource(isAlipay ? R.drawable.icon_select_on : R.drawable.icon_select_default);
        ivBalance.setImageResource(isBalance ? R.drawable.icon_select_on : R.drawable.icon_select_default);
    }

    /**
     * Each field is written only when non-empty, so an empty value leaves the previous text. The
     * address line needs a non-empty city and joins its four parts with no separator, so "P", "C",
     * "D" and "X" give "PCDX".
     */
    private void setAddress() {
        if (!TextUtils.isEmpty(orderBundle.getRealName())) {
            tvUserName.setText(orderBundle.getRealName());
        }
        if (!TextUtils.isEmpty(orderBundle.getPhone())) {
            tvUserPhone.setText(RegexUtil.maskMobile(orderBundle.getPhone()));
        }
        if (!TextUtils.isEmpty(orderBundle.getCity())) {

            StringBuffer addr = new StringBuffer();
            addr = addr.append(orderBundle.getProvince())
                    .append(orderBundle.getCity())
                    .append(orderBundle.getDistrict())
                    .append(orderBundle.getDetail());

            tvAddress.setText(addr.toString());
        }
    }

    /**
     * payType is read at submit time, so the last selection wins.
     */
    private void requestSubmit() {
        body.setPayType(payType);
        mPresenter.requestCreate(body);
    }

    @Override
    public void requestLoading(String content) {
        WaitDialog.show(this, content);
    }

    /**
     * The order id is data's toString. PAY_ALIPAY goes to requestAlipay with this activity. The
     * other types, PAY_WEICHAT and PAY_BALANCE, go to requestPay.
     */
    @Override
    public void requestSuccess(Object data) {
        OrderPayBody payBody = new OrderPayBody();
        payBody.setOrderId(data.toString());
        payBody.setCode("");
        payBody.setGoodsName(orderBundle.getGoodName());
        payBody.setPayType(payType);
        payBody.setTradeType("3");
        if (payType == IHelperUtils.PAY_ALIPAY) {
            mPresenter.requestAlipay(payBody, this);
        } else {
            mPresenter.requestPay(payBody);
        }
    }

    @Override
    public void requestFailure(String code, String msg) {
        ToastUtil.errorDialog(this, msg);
    }

    @Override
    public void requestPaySuccess(Object data) {
        // Balance pay finishes at once. For the other types, info.toPayReq() is handed to the
        // app's api and the screen stays open until eventWeichatPay fires. If info is null,
        // nothing is sent. dismiss runs on every path.
        CreatePayInfo info = (CreatePayInfo) data;
        if (payType == IHelperUtils.PAY_BALANCE) {
            toPaySuccess();
        } else if (info != null) {
            JnbApp.getInstance().api.sendReq(info.toPayReq());
        }
        ToastUtil.dismiss();
    }

    @Override
    public void requestPayFailure(String code, String msg) {
        ToastUtil.errorDialog(this, msg);
    }

    @Override
    public void requestAlipaySuccess() {
        // This is the success path after requestAlipay.
        toPaySuccess();
        ToastUtil.dismiss();
    }


    /**
     * This is reached from balance pay, requestAlipaySuccess and eventWeichatPay. It finishes the
     * details activity through its static instance if one is present, opens the success screen
     * with no extras, then finishes itself.
     */
    private void toPaySuccess() {
        if (CommodityDetailsActivity.instance != null){
            CommodityDetailsActivity.instance.finish();
        }
        IntentUtils.getIntance().intent(CreateOrderActivity.this, CreateOrderSuccessActivity.class,null);
        finish();
    }

    /**
     * MAIN delivery runs the subscribers on the main thread, so they can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventWeichatPay(EventWeichatPay data) {
        if (data != null) {
            toPaySuccess();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventAdressSelected(EventAdressSelected data) {
        if (data != null) {
            // The values are copied into orderBundle because setAddress reads only from
            // orderBundle.
            orderBundle.setAddressId(data.getAddressId());
            orderBundle.setRealName(data.getRealName());
            orderBundle.setPhone(data.getPhone());
            orderBundle.setProvince(data.getProvince());
            orderBundle.setCity(data.getCity());
            orderBundle.setDistrict(data.getDistrict());
            orderBundle.setDetail(data.getDetail());
            // the order is submitted with the newly selected address
            body.setAddressId(orderBundle.getAddressId());
            setAddress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCoupon(EventCoupon data) {
        if (data != null) {
            couponInfo = data.getCouponInfo();

            // The coupon id is always set. A unit above 0 sends the price as couponAmount and
            // clears integration. Otherwise the price becomes integrationAmount, and
            // useIntegration is the integral minus the price, truncated to int, so 500 and 20 give
            // 480.
            body.setCouponId(String.valueOf(couponInfo.getCouponId()));
            if (couponInfo.getCouponUnit() > 0) {
                body.setCouponAmount(String.valueOf(couponInfo.getCouponPrice()));
                body.setUseIntegration(0);
                body.setIntegrationAmount(null);
            }else {
                body.setCouponAmount(null);
                body.setUseIntegration((int) (orderBundle.getIntegral() - couponInfo.getCouponPrice()));
                body.setIntegrationAmount(String.valueOf(couponInfo.getCouponPrice()));
            }

            // The label is the title, a space, a dash, the price and the unit.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(couponInfo.getCouponTitle())
                    .append(" ")
                    .append("-")
                    .append(couponInfo.getCouponPrice())
                    .append(couponInfo.getCouponUnit());

            tvCoupon.setText(stringBuffer.toString());
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_create_order;
    }
}
