/*
 * Shows the user's coupons in a paged list with pull-to-refresh and load-more, and hands back the
 * tapped coupon. initData reads an optional CreateOrderBundle from the intent extras. request()
 * then builds either an order-specific CouponOrderBody or a plain PageBody for the presenter. The
 * presenter calls requestSuccess, requestFailure, requestLoadMoreSuccess or
 * requestLoadMoreFailure, which fill the adapter and keep pageNum in step. Tapping a coupon posts
 * an EventCoupon on the event bus and finishes the activity.
 */
package com.elranor.jnb.client.me.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.adapter.CouponAdapter;
import com.elranor.jnb.client.bean.CouponInfo;
import com.elranor.jnb.client.mvp.presenter.CouponPresenter;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;
import com.elranor.jnb.publics.bean.CreateOrderBundle;
import com.elranor.jnb.publics.event.EventCoupon;
import com.elranor.jnb.publics.net.body.CouponOrderBody;
import com.elranor.jnb.publics.net.body.PageBody;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity<CouponPresenter> implements IBaseLoadMoreView, OnRefreshLoadMoreListener {
    @BindView(R.id.mh_header_coupon)
    MaterialHeader materialHeader;
    @BindView(R.id.rv_coupon)
    RecyclerView recyclerView;
    @BindView(R.id.srl_coupon)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.iv_error_tips)
    ImageView ivError;
    @BindView(R.id.tv_error_tips)
    TextView tvError;

    private static final String TAG = CouponActivity.class.getName();
    /**
     * 1-based page cursor shared by refresh and load-more. Refresh resets it to 1, load-more adds
     * 1, and a failed load-more subtracts 1, so the next attempt asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Also used by setData as the "full page" mark that turns load-more on or off.
     */
    private int pageSize = 10;
    private CouponAdapter couponAdapter;
    /**
     * Null when the activity is opened without an "order_bundle" extra; that selects the plain
     * page request in request().
     */
    private CreateOrderBundle orderBundle;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(CouponActivity.this, false);
        // Stored in the base-class field so that initData, which runs later, can read the order
        // bundle from it.
        bundle = getIntent().getExtras();
        mPresenter = new CouponPresenter(CouponActivity.this);
        mPresenter.init();
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.coupon_title));
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);
        ivError.setImageResource(R.drawable.bg_error_coupon);
        tvError.setText(getResources().getString(R.string.entity_coupon));
        materialHeader.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorMain), ContextCompat.getColor(this, R.color.color_e02020));
        recyclerView.setLayoutManager(new LinearLayoutManager(CouponActivity.this));
        couponAdapter = new CouponAdapter();
        recyclerView.setAdapter(couponAdapter);
        // Load-more stays off until setData sees a first full page.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(CouponActivity.this);
    }

    @Override
    protected void destory() {

    }

    @Override
    public void initData() {
        // Both checks are needed: a null bundle or a missing key leaves orderBundle null.
        if (bundle != null && bundle.containsKey("order_bundle")) {
            orderBundle = (CreateOrderBundle) bundle.getSerializable("order_bundle");
        }
        pageNum = 1;
        request(1);
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> {
            onBackPressed();
        });
        couponAdapter.setOnAdapterItemListener((view, position, item) -> {
            // The adapter hands items as Object, so this cast assumes the adapter only holds
            // CouponInfo.
            CouponInfo couponInfo = (CouponInfo) item;
            EventCoupon eventCoupon = new EventCoupon();
            eventCoupon.setCouponInfo(couponInfo);
            EventBusUtils.getIntance().eventSendMsg(eventCoupon);
            // Finishes right after posting, so the receiver must already be subscribed on the bus
            // to get the coupon.
            finish();
        });
    }

    /**
     * type is passed through to the presenter unchanged: 1 for first page or refresh, 2 for
     * load-more. The last argument marks the body kind: 1 for the order body, 2 for the plain page
     * body.
     */
    private void request(int type) {
        if (orderBundle != null) {
            CouponOrderBody body = new CouponOrderBody();
            body.setOrderType(orderBundle.getOrderType());
            body.setProductId(orderBundle.getGoodsId());
            body.setProductNum(orderBundle.getNumber());
            body.setPageNum(pageNum);
            body.setPageSize(pageSize);
            mPresenter.requestCoupon(body, type, 1);
        } else {
            PageBody body = new PageBody();
            body.setPageNum(pageNum);
            body.setPageSize(pageSize);
            mPresenter.requestCoupon(body, type, 2);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void requestLoading(String message) {
        WaitDialog.show(CouponActivity.this, message);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request, so the body carries the next page number.
        pageNum++;
        request(2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        request(1);
    }

    @Override
    public void requestSuccess(Object obj) {
        // The result is used twice, for the adapter and for the empty check. A null or empty
        // result clears the list and shows the error layout.
        couponAdapter.setNewData(setData(obj));
        setErrorLayout(setData(obj).isEmpty());
        ToastUtil.dismiss();
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestFailure(String code, String error) {
        // Shows the error layout even if a previous page is still in the adapter.
        setErrorLayout(true);
        ToastUtil.errorDialog(CouponActivity.this, error);
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreSuccess(Object obj) {
        couponAdapter.addData(setData(obj));
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreFailure(String code, String error) {
        // Undoes the increment made in onLoadMore.
        pageNum--;
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    private List<CouponInfo> setData(Object obj) {
        // Unchecked cast: obj must be a List of CouponInfo or null.
        List<CouponInfo> list = (List<CouponInfo>) obj;
        if (list != null && list.size() != 0) {
            // With pageSize 10, a page of 10 turns load-more on and a page of 7 turns it off. A
            // final page of exactly 10 leaves it on, so one more empty request happens.
            boolean have = list.size() == pageSize;
            smartRefreshLayout.setEnableLoadMore(have);
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
            list = new ArrayList<>();
        }
        return list;
    }


    private void setErrorLayout(boolean isError) {
        // INVISIBLE keeps the hidden view's space in the layout, unlike GONE.
        llError.setVisibility(isError ? View.VISIBLE : View.INVISIBLE);
        recyclerView.setVisibility(isError ? View.INVISIBLE : View.VISIBLE);
    }
}
