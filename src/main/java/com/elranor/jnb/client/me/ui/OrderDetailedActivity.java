/*
 * Shows one order's detail and drives its single action button. The order id and type come from
 * the launching intent's extras, and initData sends a detail request through
 * OrderDetailsPresenter. requestSuccess stores the returned OrderInfo and fills the views. The
 * status string then picks the button label and what a click does: open the pay popup, confirm a
 * cancel or a refund, or open the feedback page. Pay, cancel and refund replies come back through
 * the IOrderDetailsView callbacks, and successful actions notify the order list through the event
 * bus.
 */
package com.elranor.jnb.client.me.ui;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elranor.jnb.JnbApp;
import com.elranor.jnb.R;
import com.elranor.jnb.client.mvp.presenter.OrderDetailsPresenter;
import com.elranor.jnb.client.mvp.view.IOrderDetailsView;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.bean.CreatePayInfo;
import com.elranor.jnb.publics.bean.OrderInfo;
import com.elranor.jnb.publics.event.EventOrder;
import com.elranor.jnb.publics.net.body.OrderBaseBody;
import com.elranor.jnb.publics.net.body.OrderDetailsBody;
import com.elranor.jnb.publics.net.body.OrderPayBody;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.IHelperUtils;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.popoup.PayPopoup;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 订单详情页
 * <p>
 */
public class OrderDetailedActivity extends BaseActivity<OrderDetailsPresenter> implements IOrderDetailsView {
    /**
     * Tag for the request-body log written in initData.
     */
    private static final String TAG = OrderDetailedActivity.class.getName();

    @BindView(R.id.riv_order_detailed)
    RoundedImageView ivOrder;
    @BindView(R.id.tv_order_detailed_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_order_detailed_nums)
    TextView tvOrderNums;
    @BindView(R.id.tv_order_total_number)
    TextView tvOrderTotal;
    @BindView(R.id.tv_order_freight_number)
    TextView tvOrderFreight;
    @BindView(R.id.tv_order_discount_number)
    TextView tvOrderDiscount;
    @BindView(R.id.tv_order_payment_number)
    TextView tvOrderPayment;
    @BindView(R.id.tv_order_address_user)
    TextView tvOrderName;
    @BindView(R.id.tv_order_address_phone)
    TextView tvOrderPhone;
    @BindView(R.id.tv_order_address_content)
    TextView tvOrderAddress;
    @BindView(R.id.tv_order_numbe)
    TextView tvOrderSn;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_order_detailed_status)
    TextView tvOrderStatus;
    @BindView(R.id.btn_order_submit)
    Button btnSubmit;

    /**
     * Pay request body. initData fills in its order id and default pay type, and the popup
     * listener fills in the rest before each send.
     */
    private OrderPayBody payBody;
    /**
     * Detail reply shared by the view fill, the submit click and the pay popup; it is null until
     * requestSuccess runs.
     */
    private OrderInfo orderDetails;
    private PayPopoup payPopoup;
    /**
     * Last chosen pay method. requestPaySuccess reads it to tell a balance payment from other
     * replies, so it must be set before requestPay is sent.
     */
    private int payType = IHelperUtils.PAY_WEICHAT;
    /**
     * Order type from the extras, which is 0 when the key is missing because Bundle.getInt returns
     * 0. It is sent in the detail request and in the refresh event.
     */
    private int orderType;

    /**
     * Body for cancel and refund requests; it carries only the order id.
     */
    private OrderBaseBody baseBody;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorMain));

        // The extras are read here, before initData uses them. bundle stays null when the activity
        // was started without extras, because getExtras returns null then.
        bundle = getIntent().getExtras();
        mPresenter = new OrderDetailsPresenter(this);
        mPresenter.init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_detailed;
    }

    @Override
    public void init() {
        // The status bar and the title bar share colorMain, so the white back arrow is used.
        setBaseLayoutBgColor(ContextCompat.getColor(this, R.color.colorMain));
        setBaseBackIcon(R.drawable.icon_arrow_back_white);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(false);
    }

    @Override
    public void initData() {
        // Each object is created only once, so a repeated initData keeps the same popup and
        // bodies.
        if (null == payPopoup) {
            payPopoup = new PayPopoup(this);
        }

        if (null == baseBody) {
            baseBody = new OrderBaseBody();
        }

        if (null == payBody) {
            payBody = new OrderPayBody();
        }

        if (null != bundle) {
            // Without an id no request is sent, and the page keeps its layout defaults.
            if (bundle.containsKey("id")) {
                String orderId = bundle.getString("id");
                baseBody.setOrderId(orderId);
                payBody.setOrderId(orderId);
                // Default pay type until the user picks a row in the popup.
                payBody.setPayType(IHelperUtils.PAY_WEICHAT);

                orderType = bundle.getInt("order_type");

                OrderDetailsBody body = new OrderDetailsBody();
                body.setOrderType(orderType);
                body.setOrderId(orderId);

                LoggerUtils.e(TAG, "body:" + body.toString());

                // The reply is handled in requestSuccess, which casts it to OrderInfo.
                mPresenter.requestDetalis(body);
            }
        }
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(this::onBackPressed);
        if (null != payPopoup) {
            // Maps the popup row to the backend pay code: row 0 gives 2, row 1 gives 1 (the Alipay
            // path below), row 2 gives 3. Any other row keeps the previous code and still sends
            // the request.
            payPopoup.setOnAdapterItemListener((view, position, o) -> {
                switch (position) {
                    case 0:
                        payType = IHelperUtils.PAY_WEICHAT;
                        payBody.setPayType(IHelperUtils.PAY_WEICHAT);
                        break;
                    case 1:
                        payType = IHelperUtils.PAY_ALIPAY;
                        payBody.setPayType(IHelperUtils.PAY_ALIPAY);
                        break;
                    case 2:
                        payType = IHelperUtils.PAY_BALANCE;
                        payBody.setPayType(IHelperUtils.PAY_BALANCE);
                        break;
                }

                // One pay request: code 1 goes through requestAlipay with this activity, every
                // other code through requestPay, whose reply requestPaySuccess handles.
                payBody.setCode("");
                // Reads orderDetails from the detail reply. The popup is shown only from the
                // submit handler, which first checks that orderDetails is not null.
                payBody.setGoodsName(orderDetails.getName());
                // Fixed trade type sent with every pay request from this page.
                payBody.setTradeType("3");
                if (payType == IHelperUtils.PAY_ALIPAY) {
                    mPresenter.requestAlipay(payBody, this);
                } else {
                    mPresenter.requestPay(payBody);
                }
            });
        }

        btnSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Before the detail reply arrives, orderDetails is null and the click is ignored.
                if (null != orderDetails) {
                    // Status strings other than 0 to 4 leave type at -1, which matches no case, so
                    // the click does nothing. For example, status "5" shows the delete label but
                    // has no action here.
                    int type = -1;
                    switch (orderDetails.getStatus()) {
                        case "0":
                            type = 0;
                            break;
                        case "1":
                            type = 1;
                            break;
                        case "2":
                            type = 2;
                            break;
                        case "3":
                            type = 3;
                            break;
                        case "4":
                            type = 4;
                            break;
                    }

                    switch (type) {
                        case 0:
                            if (null != payPopoup) {
                                payPopoup.showPopupWindow();
                            }
                            break;
                        case 1:
                        case 2:
                            // 取消订单
                            requestCancleOrGive(false);
                            break;
                        case 3:
                            // 申请退款
                            requestCancleOrGive(true);
                            break;
                        case 4:
                            // 联系客服
                            IntentUtils.getIntance().intent(OrderDetailedActivity.this, FeedBackActivity.class, null);
                            break;
                    }
                }
            }
        });
    }


    /**
     * 取消订单、申请退款
     *
     * @param status 是否为申请退款
     */
    private void requestCancleOrGive(boolean status) {
        // Shows a confirm dialog whose title and text depend on the flag. Only the OK button sends
        // a request, using baseBody. The reply arrives in requestGiveBackSuccess or
        // requestCacncleSuccess, or in their failure callbacks.
        MessageDialog.show(this,
                status ? R.string.order_give_bacnk : R.string.order_cacncle,
                status ? R.string.order_give_bacnk_content : R.string.order_cancle_content,
                R.string.ok,
                R.string.cancle)
                .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER_HORIZONTAL))
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    if (status) {
                        mPresenter.requestGiveBack(baseBody);
                    } else {
                        mPresenter.requestCacncle(baseBody);
                    }
                    return false;
                });
    }

    /**
     * 通知刷新订单列表并关闭页面
     */
    private void eventMsgToOrderList() {
        // Every cancel, refund, Alipay and balance success ends here: post an EventOrder tagged
        // with this page's orderType, then close the page.
        EventOrder setMsg = new EventOrder();
        setMsg.setOrderType(orderType);
        EventBusUtils.getIntance().eventSendMsg(setMsg);
        finish();
    }

    @Override
    protected void destory() {
    }

    @Override
    public void requestLoading(String msg) {
        // Shows a wait dialog with the presenter's message while a request runs.
        WaitDialog.show(this, msg);
    }

    @Override
    public void requestSuccess(Object result) {
        // A null result skips every view update, but the dismiss at the end still runs.
        orderDetails = (OrderInfo) result;
        if (null != orderDetails) {
            // Text fields are set only when the value is non-empty, so missing data keeps the
            // layout's default text.
            if (!TextUtils.isEmpty(orderDetails.getName())) {
                tvOrderTitle.setText(orderDetails.getName());
            }

            if (!TextUtils.isEmpty(orderDetails.getThumbImg())) {
                Glide.with(mContext)
                        .load(orderDetails.getThumbImg())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(ivOrder);
            }

            // The count and amounts are shown as returned, with an "x" or a yuan sign in front and
            // no number formatting. For example, a count of 2 shows "x2".
            tvOrderNums.setText("x" + orderDetails.getGoodsCount());

            tvOrderTotal.setText("￥" + orderDetails.getTotalAmount());
            tvOrderFreight.setText("￥" + orderDetails.getFreightAmount());
            tvOrderDiscount.setText("￥" + orderDetails.getCouponAmount());
            tvOrderPayment.setText("￥" + orderDetails.getPayAmount());

            if (!TextUtils.isEmpty(orderDetails.getReceiverName())) {
                tvOrderName.setText(orderDetails.getReceiverName());
            }
            if (!TextUtils.isEmpty(orderDetails.getReceiverPhone())) {
                tvOrderPhone.setText(RegexUtil.maskMobile(orderDetails.getReceiverPhone()));
            }

            // The address parts are joined with no separator, in the order province, city, region,
            // detail.
            StringBuffer sb = new StringBuffer();
            sb.append(orderDetails.getReceiverProvince())
                    .append(orderDetails.getReceiverCity())
                    .append(orderDetails.getReceiverRegion())
                    .append(orderDetails.getDetailAddress());
            tvOrderAddress.setText(sb.toString());

            if (!TextUtils.isEmpty(orderDetails.getOrderSn())) {
                tvOrderSn.setText(orderDetails.getOrderSn());
            }
            if (!TextUtils.isEmpty(orderDetails.getCreateTime())) {
                tvOrderDate.setText(orderDetails.getCreateTime());
            }

            // The label defaults to the cancel-order text, which stays for any status outside the
            // cases below.
            String name = getResources().getString(R.string.cancle_order);
            String status;
            switch (orderDetails.getStatus()) {
                case "0":
                    name = getResources().getString(R.string.pay);
                    status = "待付款";
                    break;
                case "1":
                    name = getResources().getString(R.string.cancle_order);
                    status = "待审批";
                    break;
                case "2":
                    name = getResources().getString(R.string.cancle_order);
                    status = "待发货";
                    break;
                case "3":
                    name = getResources().getString(R.string.give_back);
                    status = "已发货";
                    // Statuses 3 and 5 hide the button.
                    btnSubmit.setVisibility(View.GONE);
                    break;
                case "4":
                    name = getResources().getString(R.string.custom);
                    status = "已驳回";
                    break;
                case "5":
                    name = getResources().getString(R.string.delete_order);
                    status = "无效订单";
                    btnSubmit.setVisibility(View.GONE);
                    break;
                case "6":
                    // Status 6 gets a label and a hidden button only when the order's own type is
                    // 1. Any other type falls through to default with an empty label, and the
                    // button keeps the cancel-order text.
                    if (1 == orderDetails.getOrderType()) {
                        btnSubmit.setVisibility(View.GONE);
                        status = "划拨订单";
                        break;
                    }
                default:
                    status = "";
                    break;
            }

            btnSubmit.setText(name);
            tvOrderStatus.setText(status);
        }

        ToastUtil.dismiss();
    }

    @Override
    public void requestFailure(String code, String errorMag) {
        // On failure the page state is left as it was, and the presenter's message is shown as it
        // is.
        ToastUtil.errorDialog(this, errorMag);
    }

    @Override
    public void requestCacncleSuccess(Object result) {
        // The success dialog comes first, then the list event and the close.
        ToastUtil.successDialog(this, "取消成功");
        // 通知更新列表
        eventMsgToOrderList();
    }

    @Override
    public void requestCacncleFailure(String code, String errorMag) {
        ToastUtil.errorDialog(this, errorMag);
    }

    @Override
    public void requestPaySuccess(Object data) {
        // Balance (3) is paid by the server at once, so the list is told and the page closes, as
        // after Alipay. WeChat (2) answers with prepay data for the WeChat app.
        CreatePayInfo info = (CreatePayInfo) data;
        if (payType == IHelperUtils.PAY_BALANCE) {
            eventMsgToOrderList();
        } else if (info != null) {
            JnbApp.getInstance().api.sendReq(info.toPayReq());
        }
        ToastUtil.dismiss();
    }

    @Override
    public void requestPayFailure(String code, String errorMag) {
        ToastUtil.errorDialog(this, errorMag);
    }

    @Override
    public void requestAlipaySuccess() {
        // Called when the flow started by requestAlipay reports success; no pay data is passed
        // back.
        eventMsgToOrderList();

        ToastUtil.dismiss();
        finish();
    }

    @Override
    public void requestGiveBackSuccess(Object data) {
        // A refund confirmation ends the same way as a cancel: a dialog, then the list event, then
        // the page closes.
        ToastUtil.successDialog(this, "提交成功");
        // 通知更新列表
        eventMsgToOrderList();
    }

    @Override
    public void requestGiveBackFailure(String code, String errorMag) {
        ToastUtil.errorDialog(this, errorMag);
    }
}
