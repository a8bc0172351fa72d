/*
 * Shows withdrawal records page by page in a pull-to-refresh list. pageNum and pageSize feed each
 * PageBody request. initData and onRefresh reset to page 1 and send type 1, and onLoadMore moves
 * to the next page and sends type 2. requestSuccess replaces the list and requestLoadMoreSuccess
 * appends to it; both pass through setData, which decides whether load-more stays enabled.
 */
package com.elranor.jnb.agent.me;

import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.adapter.ProfitRecordAdapter;
import com.elranor.jnb.agent.mvp.presenter.RecordPresenter;
import com.elranor.jnb.bean.RecordInfo;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;
import com.elranor.jnb.publics.net.body.PageBody;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:提现记录
 */
public class ProfitRecordActivity extends BaseActivity<RecordPresenter> implements IBaseLoadMoreView, OnRefreshLoadMoreListener {
    @BindView(R.id.srl_profit_record)
    SmartRefreshLayout smartRefreshLayout;    //刷新

    @BindView(R.id.mh_header_profit_record)
    MaterialHeader materialHeader;

    @BindView(R.id.rv_profit_record)
    RecyclerView recyclerView;

    @BindView(R.id.el_layout)
    ErrorLayout errorLayout;

    private ProfitRecordAdapter recordAdapter;

    /**
     * A 1-based page index, advanced before a load-more request and rolled back if that request
     * fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private final static String TAG = ProfitRecordActivity.class.getName();

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_2665E4));
        mPresenter = new RecordPresenter(this);
        mPresenter.init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_profit_record;
    }

    @Override
    protected void destory() {

    }

    @Override
    public void init() {
        setTvBaseTitle("提现记录");
        setTitleTextColor(Color.WHITE);
        setBaseBackIcon(R.drawable.icon_arrow_back_white);
        setBaseLayoutBgColor(ContextCompat.getColor(this, R.color.color_2665E4));
        setBaseLayoutVisib(true, false);
        setBaseLineHide(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new ProfitRecordAdapter();
        recyclerView.setAdapter(recordAdapter);

        // Load-more stays off until setData sees a full first page.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);


    }

    @Override
    public void initData() {
        pageNum = 1;
        request(1);
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
    }
    private void request(int type){
        // Built from the current pageNum and pageSize, so callers must set pageNum first.
        PageBody pageBody = new PageBody();
        pageBody.setPageNum(pageNum);
        pageBody.setPageSize(pageSize);
        mPresenter.requestRecord(pageBody,type);

    }
    @Override
    public void requestLoading(String ms) {
        WaitDialog.show(this,ms);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before sending; for example, from page 1 this requests page 2.
        pageNum++;
        request(2);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        request(1); //首页刷新
    }

    @Override
    public void requestSuccess(Object object) {

        List<RecordInfo> infos = setData(object);
        // An empty first page hides the list and shows the error layout instead.
        ToastUtil.setErrorLayout(recyclerView,errorLayout,infos.isEmpty());
        recordAdapter.setNewData(infos);
        // Closes the wait dialog opened by requestLoading, then stops the refresh indicator.
        ToastUtil.dismiss();
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestFailure(String code, String error) {
        // A failed first-page load shows the error layout and the server message, and the adapter
        // keeps its old rows.
        ToastUtil.setErrorLayout(recyclerView,errorLayout,true);
        ToastUtil.errorDialog(this,error);
        ToastUtil.finishRefresh(smartRefreshLayout);

    }

    @Override
    public void requestLoadMoreSuccess(Object object) {
        // setData may return an empty list here, which appends nothing and turns load-more off.
        recordAdapter.addData(setData(object));
        ToastUtil.finishLoadMore(smartRefreshLayout);

    }

    @Override
    public void requestLoadMoreFailure(String code, String error) {
        // Undoes the increment so the next pull retries the same page. For example, a failed page
        // 2 leaves pageNum at 1, and the next load asks for page 2 again.
        pageNum--;
        ToastUtil.finishLoadMore(smartRefreshLayout);

    }
    /**
     * Casts the response to the record list and sets load-more from its size. A page of 10 records
     * enables it, while a page of 4 disables it, so no further page is requested.
     */
    private List<RecordInfo> setData(Object result){
        List<RecordInfo> infos = (List<RecordInfo>) result;
        boolean hasNextPage = false;
        // An empty or null page returns an empty list and turns load-more off.
        if(infos == null || infos.size() ==0){
            smartRefreshLayout.setEnableLoadMore(false);
            return new ArrayList<>();
        }
        // a full page means more records may follow; onLoadMore advances pageNum
        if(infos.size() == 10){
            hasNextPage = true;
        }
        smartRefreshLayout.setEnableLoadMore(hasNextPage);
        return infos;
    }
}
