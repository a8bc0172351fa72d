/*
 * Shows the user's orders of type 1 in a pull-to-refresh list, ten per page, and opens a detail
 * screen when an order is tapped. The initial load and pull-down refresh reset pageNum to 1 and
 * call the presenter with loadType 1. Pulling up raises pageNum and calls it with loadType 2. The
 * presenter replies through the IBaseLoadMoreView callbacks: the plain ones replace the list and
 * the load-more ones append to it. An EventOrder of type 1, delivered on the main thread, reloads
 * from page 1.
 */
package com.elranor.jnb.client.me.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.mvp.presenter.OrderPresenter;
import com.elranor.jnb.publics.adapter.OrderProductAdapter;
import com.elranor.jnb.publics.base.BaseFragment;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;
import com.elranor.jnb.publics.bean.OrderInfo;
import com.elranor.jnb.publics.event.EventOrder;
import com.elranor.jnb.publics.net.body.OrderBody;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderProductFrament extends BaseFragment<OrderPresenter> implements IBaseLoadMoreView, OnRefreshLoadMoreListener {
    private static final String TAG = OrderProductFrament.class.getName();
    private OrderProductAdapter productAdapter;
    /**
     * Page number sent with each request. It is reset to 1 by loadData and onRefresh and raised by
     * onLoadMore. It is lowered again when a load-more fails, so the next pull-up asks for the
     * same page.
     */
    private int pageNum = 1;
    /**
     * setData tests for a full page with the literal 10, not with this field, so changing only
     * this value breaks load-more detection.
     */
    private int pageSize = 10;
    @BindView(R.id.srl_order)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mh_header_order)
    MaterialHeader materialHeader;
    @BindView(R.id.rv_order)
    RecyclerView recyclerView;
    @BindView(R.id.ll_error)
    LinearLayout llError;

    public static OrderProductFrament newInstance() {
        return new OrderProductFrament();
    }

    @Override
    protected void initPresenter() {
        // Registering here lets eventOrder receive EventOrder posts; onDestroyView unregisters.
        EventBusUtils.getIntance().register(this);
        mPresenter = new OrderPresenter(this);
        mPresenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_order_product;
    }

    @Override
    public void init() {
        materialHeader.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorMain), ContextCompat.getColor(getContext(), R.color.color_e02020));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        productAdapter = new OrderProductAdapter();
        recyclerView.setAdapter(productAdapter);
        // Load-more stays off until setData sees a full page of ten.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        //Adapter点击事件
        productAdapter.setOnAdapterItemListener((view, position, object) -> {
            // The adapter hands the tapped row's OrderInfo as a plain Object, so it is cast back
            // here.
            OrderInfo info = (OrderInfo) object;
            Bundle bundle = new Bundle();
            bundle.putInt("order_type", info.getOrderType());
            bundle.putString("id", info.getId());//订单id
            // The detail screen gets the order's type and id under the keys "order_type" and "id".
            IntentUtils.getIntance().intent(getActivity(), OrderDetailedActivity.class, bundle);
        });
    }

    @Override
    protected void loadData() {
        // Always starts from the first page, so the list is rebuilt rather than extended.
        pageNum = 1;
        request(1);
    }

    @Override
    protected void refreshData() {

    }

    private void request(int loadType) {
        OrderBody body = new OrderBody();
        // Order type 1 selects this fragment's orders; eventOrder filters on the same value.
        body.setOrderType(1);
        body.setPageNum(pageNum);
        body.setPageSize(pageSize);
        mPresenter.requestOrder(body, loadType);
    }

    //加载等待框
    @Override
    public void requestLoading(String string) {
        WaitDialog.show((AppCompatActivity) getActivity(), string);
    }

    //上拉加载
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter is raised before the request so the body carries the next page; for example,
        // after the first page it sends 2.
        pageNum += 1;
        request(2);
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        request(1);
    }

    //成功
    @Override
    public void requestSuccess(Object object) {
        // setData also turns load-more on or off from this page's size. The emptiness check below
        // runs it again on the same object.
        productAdapter.setNewData(setData(object));
        ToastUtil.dismiss();
        ToastUtil.finishRefresh(smartRefreshLayout);
        // An empty first page shows the error layout in place of the list.
        setErrorLayout(setData(object).isEmpty());
    }

    //失败
    @Override
    public void requestFailure(String code, String string) {
        ToastUtil.errorDialog((AppCompatActivity) getActivity(), string);
        ToastUtil.finishRefresh(smartRefreshLayout);
        // Any failure of a full load hides the list behind the error layout, even if rows were
        // loaded before.
        setErrorLayout(true);
    }

    //上拉加载 成功
    @Override
    public void requestLoadMoreSuccess(Object object) {
        // Appends the page. A short page, for example 4 rows, turns load-more off through setData.
        productAdapter.addData(setData(object));
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    //上拉加载 失败
    @Override
    public void requestLoadMoreFailure(String code, String string) {
        // Undoes the increment from onLoadMore. If page 3 fails, pageNum goes back to 2 and the
        // next pull-up asks for 3 again.
        pageNum -= 1;
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    //设置数据
    private List<OrderInfo> setData(Object object) {
        // Expects the reply to be a non-null List of OrderInfo.
        List<OrderInfo> releaseList = (List<OrderInfo>) object;
        // Exactly ten rows means another page may exist. Ten leaves load-more on and 7 turns it
        // off. If the total is a multiple of ten, one extra pull-up returns an empty page and
        // turns it off.
        boolean loadMore = releaseList.size() == 10;
        smartRefreshLayout.setEnableLoadMore(loadMore);
        return releaseList;
    }

    private void setErrorLayout(boolean inVisibilityOfError) {
        // INVISIBLE keeps the hidden view's space in the layout, unlike GONE.
        llError.setVisibility(inVisibilityOfError ? View.VISIBLE : View.INVISIBLE);
        recyclerView.setVisibility(inVisibilityOfError ? View.INVISIBLE : View.VISIBLE);
    }


    //EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventOrder(EventOrder eventOrder) {
        // Null events and events for other order types are ignored.
        if (eventOrder != null && eventOrder.getOrderType() == 1) {
            loadData();
        }
    }
}
