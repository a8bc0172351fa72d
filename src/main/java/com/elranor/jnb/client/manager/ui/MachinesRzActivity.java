/*
 * Shows figures for settled merchants: a summary list, two total counters and a detail list, each
 * filled by its own RzPresenter request. initData starts all three, and pull-to-refresh simply
 * reruns initData. The detail request carries the current month, and an empty or failed detail
 * reply replaces that list with an ErrorLayout whose tap retries only the detail request. There is
 * no paging, so load-more stays off.
 */
package com.elranor.jnb.client.manager.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.adapter.MachinesRzAdapter;
import com.elranor.jnb.client.adapter.RzDataAdapter;
import com.elranor.jnb.client.bean.YqTotalInfo;
import com.elranor.jnb.client.mvp.presenter.RzPresenter;
import com.elranor.jnb.client.mvp.view.IRzView;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.net.body.RzBody;
import com.elranor.jnb.publics.utli.DateUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MachinesRzActivity extends BaseActivity<RzPresenter> implements IRzView , OnRefreshListener {

    private final static String TAG = MachinesRzActivity.class.getName();

    @BindView(R.id.srl_rz)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_rz_all_total)
    TextView tvAllTotal;
    @BindView(R.id.tv_rz_today_total)
    TextView tvTodayTotal;
    @BindView(R.id.rv_manager_data)
    RecyclerView rvData;
    @BindView(R.id.rv_rz_details)
    RecyclerView rvDetails;
    @BindView(R.id.el_details)
    ErrorLayout errorLayout;


    /**
     * Month filter; init sets it to the current month, and requestSuccessList rewrites it once
     * into the form the request uses.
     */
    private String       date = "";
    /**
     * Neither state field is assigned in this class, so both are sent with the int default 0.
     */
    private int activatedState;
    private int standardState;
    private RzDataAdapter     rzDataAdapter;
    private MachinesRzAdapter rzAdapter;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this,false);
        mPresenter = new RzPresenter(this);
        mPresenter.init();
    }

    @Override
    public void requestLoading(String msg) {

    }

    @Override
    public void init() {

        setTvBaseTitle("入驻商户");
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true,false);
        setBaseLineHide(true);
        // Current month in the year-month pattern with the characters shown, later converted by
        // requestSuccessList.
        date = DateUtils.getIntance().getNowDate("yyyy年MM月");
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rzDataAdapter = new RzDataAdapter();
        rvData.setAdapter(rzDataAdapter);
        rvDetails.setLayoutManager(new LinearLayoutManager(this));
        rzAdapter = new MachinesRzAdapter();
        rvDetails.setAdapter(rzAdapter);
        // The detail list is not paged, so only refresh is wired.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // The three requests are independent, and their replies may arrive in any order.
        mPresenter.requestRz();
        mPresenter.requestRzTotal();
        requestSuccessList();
    }

    private void requestSuccessList() {
        // Turns the year character into a hyphen and drops the month character, e.g. the pattern
        // yyyy年MM月 becomes yyyy-MM; once converted, later calls leave it unchanged.
        if (!TextUtils.isEmpty(date)) {
            date = date.replaceAll("年", "-").replaceAll("月", "");
        }
        RzBody rzBody = new RzBody();
        // An empty user name is sent, so no name filter is applied by this screen.
        rzBody.setUserName("");
        rzBody.setDate(date);
        rzBody.setActivatedState(activatedState);
        rzBody.setStandardState(standardState);
        mPresenter.requestSuccessList(rzBody);
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
        errorLayout.setOnErrorClick(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Retries only the detail list; the summary and totals are not refetched.
                requestSuccessList();
            }
        });
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh reruns all three requests; the indicator is stopped by the callbacks that call
        // finishRefresh.
        initData();
    }

    @Override
    public void requestSuccess(Object t) {
        // The reply must be a List or the cast throws; the summary success does not stop the
        // refresh indicator.
        List list = (List) t;
        rzDataAdapter.setNewData(list);
    }

    @Override
    public void requestFailure(String code, String msg) {
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestRzTotalSuccess(Object t) {
        YqTotalInfo succesTotalInfo = ((YqTotalInfo) t);
        // A null totals object leaves the counters as they were but still ends the refresh.
        if (succesTotalInfo!=null){
            tvAllTotal.setText(String.valueOf(succesTotalInfo.getHistoryBrowse()));
            tvTodayTotal.setText(String.valueOf(succesTotalInfo.getTodayBrowse()));
        }
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestRzTotalFailure(String code, String msg) {
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestListSuccess(Object t) {
        List list = (List) t;
        // Null and empty replies both show the error layout instead of the list.
        setErrorLayout(list == null || list.size() == 0);
        rzAdapter.setNewData(list);
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestListFailure(String code, String msg) {
        setErrorLayout(true);
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    private void setErrorLayout(boolean isError){
        // GONE collapses the hidden view so the other one takes its space.
        rvDetails.setVisibility(isError?View.GONE:View.VISIBLE);
        errorLayout.setVisibility(isError?View.VISIBLE:View.GONE);
    }

    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        // The same layout is used by MachinesYqActivity, which toggles some of its sections.
        return R.layout.activity_machines_rz;
    }
}
