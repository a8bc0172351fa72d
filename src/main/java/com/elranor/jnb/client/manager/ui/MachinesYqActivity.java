/*
 * Shows figures for invited merchants on the layout shared with MachinesRzActivity. It hides one
 * section of that layout and shows the data section. initData requests a summary list, two totals
 * and the first page of a monthly invite list. Refresh reruns initData, which resets the invite
 * list to page one through request(1). Load-more raises pageNum and calls request(2), and a failed
 * load-more lowers it again. setData turns load-more on only after a full page, and an empty or
 * failed first page swaps the list for an ErrorLayout that retries page one.
 */
package com.elranor.jnb.client.manager.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.adapter.ManagerDataAdapter;
import com.elranor.jnb.client.adapter.YqListAdapter;
import com.elranor.jnb.client.bean.YqListInfo;
import com.elranor.jnb.client.bean.YqTotalInfo;
import com.elranor.jnb.client.mvp.presenter.YqPresenter;
import com.elranor.jnb.client.mvp.view.IYqView;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.net.body.FollowBody;
import com.elranor.jnb.publics.utli.DateUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MachinesYqActivity extends BaseActivity<YqPresenter> implements IYqView, OnRefreshLoadMoreListener {

    private final static String TAG = MachinesYqActivity.class.getName();


    @BindView(R.id.tv_rz_tj)
    TextView tvTj;
    @BindView(R.id.ll_item_zc)
    LinearLayout llYq;

    @BindView(R.id.ll_manager_data)
    LinearLayout llData;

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


    private String          date = "";
    private ManagerDataAdapter dataAdapter;
    private YqListAdapter      yqListAdapter;
    /**
     * One-based page of the invite list; request resets it for load code 1, and onLoadMore and
     * requestLoadMoreFailure move it by one.
     */
    private int                pageNum  = 1;
    /**
     * Page size sent with each request, also the full-page threshold in setData.
     */
    private int  pageSize = 10;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new YqPresenter(this);
        mPresenter.init();
    }

    @Override
    public void requestLoading(String msg) {

    }

    @Override
    public void init() {

        // The shared layout holds sections for both screens; this one hides the ll_item_zc block
        // and shows the data block instead.
        llYq.setVisibility(View.GONE);
        setTvBaseTitle("邀请商户");
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);
        llData.setVisibility(View.VISIBLE);
        tvTj.setText("数据统计");
        date = DateUtils.getIntance().getNowDate("yyyy年MM月");
        rvData.setLayoutManager(new LinearLayoutManager(this));
        dataAdapter = new ManagerDataAdapter();
        rvData.setAdapter(dataAdapter);
        rvDetails.setLayoutManager(new LinearLayoutManager(this));
        yqListAdapter = new YqListAdapter();
        rvDetails.setAdapter(yqListAdapter);
        // Load-more stays off until setData sees a full page.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // Load code 1 resets the page, so each initData, including a refresh, starts the list
        // over.
        mPresenter.requestYqData();
        mPresenter.requestYqTotal();
        request(1);
    }



    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
        errorLayout.setOnErrorClick(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Retries from page one, rebuilding the list.
                request(1);
            }
        });
    }

    private void request(int load) {
        // Code 1 restarts at page one, while code 2 keeps the page that onLoadMore already
        // advanced.
        if (load==1){
            pageNum = 1;
        }
        if (!TextUtils.isEmpty(date)) {
            // Turns the year character into a hyphen and drops the month character, e.g. yyyy年MM月
            // becomes yyyy-MM; only the first call changes it.
            date = date.replaceAll("年", "-").replaceAll("月", "");
        }
        FollowBody body = new FollowBody();
        body.setMonth(date);
        body.setPageNum(pageNum);
        body.setPageSize(pageSize);
        mPresenter.requestYqList(body, load);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum += 1;
        request(2);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void requestSuccess(Object t) {
        // The reply must be a List or the cast throws.
        dataAdapter.setNewData((List) t);
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestFailure(String code, String msg) {
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestYqTotalSuccess(Object t) {
        YqTotalInfo yqTotalInfo = ((YqTotalInfo) t);
        // A null totals object leaves the counters unchanged but still ends the refresh.
        if (yqTotalInfo != null) {
            tvAllTotal.setText(String.valueOf(yqTotalInfo.getHistoryBrowse()));
            tvTodayTotal.setText(String.valueOf(yqTotalInfo.getTodayBrowse()));
        }
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestYqTotalFailure(String code, String msg) {
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestYqListSuccess(Object t) {
        // setData maps a null or empty reply to an empty list, so the error layout shows for
        // either; each call also sets the load-more switch from the reply size.
        setErrorLayout(setData(t) == null|| setData(t).size() == 0);
        yqListAdapter.setNewData(setData(t));
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestYqListFailure(String code, String msg) {
        setErrorLayout(true);
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreSuccess(Object t) {
        // Appends the page; an empty reply adds nothing and disables load-more, while the error
        // layout is left as it was.
        yqListAdapter.addData(setData(t));
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreFailure(String code, String msg) {
        // Undoes onLoadMore's increment so the page is retried, e.g. a failed page 4 sets pageNum
        // back to 3 and the next swipe asks for 4 again.
        pageNum -= 1;
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }
    // The page number is advanced by onLoadMore only; a full page just enables loading more.
    private List<YqListInfo> setData(Object t) {
        List<YqListInfo> list = (List<YqListInfo>) t;
        if (list == null || list.size() == 0) {
            smartRefreshLayout.setEnableLoadMore(false);
            return new ArrayList<>();
        }
        // With pageSize 10, a reply of 10 keeps load-more on and 6 turns it off.
        boolean isHasMore = list.size() == pageSize;
        smartRefreshLayout.setEnableLoadMore(isHasMore);
        return list;
    }

    private void setErrorLayout(boolean isError) {
        // GONE removes the hidden view from layout so the shown one takes its space.
        rvDetails.setVisibility(isError ? View.GONE : View.VISIBLE);
        errorLayout.setVisibility(isError ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        // Shares the layout with MachinesRzActivity, so the bound ids must exist in it for both
        // screens.
        return R.layout.activity_machines_rz;
    }
}
