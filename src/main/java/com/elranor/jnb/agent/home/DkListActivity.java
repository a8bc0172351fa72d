/*
 * Shows two lists of DkListInfo rows. The rvSj list loads in one request with no paging. The rvXj
 * list loads 10 rows per page, with pull-to-refresh and load-more from the SmartRefreshLayout, and
 * the pageNum field is shared by onLoadMore and both of the list's callbacks. Tapping a status-0
 * row in the first list fetches a DkXqFqInfo through the presenter and shows it in a
 * DkSubmitPopoup, where a row tap is submitted back. Other taps open DkXqActivity with the row in
 * the bundle. The activity registers on EventBus in initPresenter and unregisters in destory, and
 * an EventRefreshDk reloads the paged list from page 1.
 */
package com.elranor.jnb.agent.home;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.adapter.DkAdapter;
import com.elranor.jnb.agent.mvp.presenter.DkPresenter;
import com.elranor.jnb.agent.mvp.view.IDkView;
import com.elranor.jnb.bean.DkListInfo;
import com.elranor.jnb.bean.DkXqFqInfo;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.event.EventRefreshDk;
import com.elranor.jnb.publics.net.body.DkPopoupSubmitBody;
import com.elranor.jnb.publics.net.body.IdBody;
import com.elranor.jnb.publics.net.body.PageBody;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.elranor.jnb.publics.widget.popoup.DkSubmitPopoup;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 代扣列表
 */
public class DkListActivity extends BaseActivity<DkPresenter> implements IDkView, OnRefreshLoadMoreListener {
    private final static String TAG = DkListActivity.class.getName();
    /**
     * Resolved in initPresenter and read in init for the title bar and refresh header, so
     * initPresenter has to run first.
     */
    private int color;
    @BindView(R.id.mh_header_withhold)
    MaterialHeader materialHeader;
    @BindView(R.id.srl_dk)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.cv_dk_sj)
    CardView cvDkSj;
    @BindView(R.id.rv_dk_sj)
    RecyclerView rvSj;
    @BindView(R.id.rv_dk_xj)
    RecyclerView rvXj;
    //无数据视图
    @BindView(R.id.el_dk_xj)
    ErrorLayout errorlayout;

    /**
     * Both lists use the same adapter class, and item clicks on each are handled separately in
     * initListener.
     */
    private DkAdapter dkSjAdapter, dkXjAdapter;//列表适配器
    private PageBody pageBody;
    /**
     * One-based page of the rvXj list. onLoadMore raises it before requesting, and a failed load
     * lowers it again.
     */
    private int pageNum = 1;//页码

    private DkSubmitPopoup submitPopoup;//代扣弹窗
    /**
     * Holds the latest result of requestDkFqSuccess, which the popup's row listener reads to get
     * the id it submits.
     */
    private DkXqFqInfo dkXqFqInfo;//分期数据


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dk_list;
    }

    @Override
    protected void initPresenter() {
        //注册eventbus
        EventBusUtils.getIntance().register(this);
        //设置状态栏颜色
        color = ContextCompat.getColor(this, R.color.color_2665E4);
        StatusBarUtils.setStatusBarColor(this, color);

        mPresenter = new DkPresenter(this);
        mPresenter.init();

    }

    @Override
    protected void destory() {
        //解绑eventbus
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.home_agent_menu_withhold));
        // -1 as an ARGB colour int is opaque white.
        setTitleTextColor(-1);
        setBaseLayoutBgColor(color);
        setBaseBackIcon(R.drawable.icon_arrow_back_white);
        setBaseRightHide(true, R.drawable.icon_dk_setting);
        setBaseEditHide(true, "代扣设置", -1);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);

        materialHeader.setColorSchemeColors(color);

        rvSj.setLayoutManager(new LinearLayoutManager(this));
        dkSjAdapter = new DkAdapter();
        rvSj.setAdapter(dkSjAdapter);

        rvXj.setLayoutManager(new LinearLayoutManager(this));
        dkXjAdapter = new DkAdapter();
        rvXj.setAdapter(dkXjAdapter);

        // Load-more stays off until a full page of 10 arrives in requestDkXjListSuccess.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // The null checks let initData run again without replacing the popup or the page body.
        // initListener needs submitPopoup and the adapters, so it has to run after init and
        // initData.
        if (submitPopoup == null)
            submitPopoup = new DkSubmitPopoup(this);

        if (pageBody == null)
            pageBody = new PageBody();

        requestDkSjList();
        requestDkXjList();
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
        setEditOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                IntentUtils.getIntance().intent(DkListActivity.this, DkAddActivity.class, null);
            }
        });

        // Status 0 asks the presenter for the row's data, and the popup opens from
        // requestDkFqSuccess. Statuses 1 to 3 open the detail screen, and any other status does
        // nothing. The inherited bundle is reused, so each tap overwrites the same key.
        dkSjAdapter.setItemListener((view, position, objects) -> {
            //获取数据
            DkListInfo dkListInfo = (DkListInfo) objects;
            switch (dkListInfo.getStatus()) {
                case 0:
                    IdBody idBody = new IdBody();
                    idBody.setId(String.valueOf(dkListInfo.getId()));
                    mPresenter.requestDkFq(idBody);
                    break;
                case 1:
                case 2:
                case 3:
                    bundle.putSerializable(DkListInfo.class.getName(), dkListInfo);
                    IntentUtils.getIntance().intent(this, DkXqActivity.class, bundle);
                    break;
            }

        });

        dkXjAdapter.setItemListener((view, position, objects) -> {
            DkListInfo dkListInfo = (DkListInfo) objects;
            bundle.putSerializable(DkListInfo.class.getName(), dkListInfo);
            IntentUtils.getIntance().intent(this, DkXqActivity.class, bundle);
        });

        //代扣弹窗列表
        submitPopoup.setOnAdapterItemListener((view, position, objects) -> {
            DkPopoupSubmitBody dkPopoupSubmitBody = new DkPopoupSubmitBody();
            // The popup is only shown when dkXqFqInfo is non-null, so this reads the record
            // fetched for the last status-0 tap.
            dkPopoupSubmitBody.setId(String.valueOf(dkXqFqInfo.getWithhold().getId()));
            // The zero-based position of the tapped popup row is sent as the status.
            dkPopoupSubmitBody.setStatus(position);
            mPresenter.requestPopoupSubmit(dkPopoupSubmitBody);
        });

    }

    private void requestDkSjList() {
        // The first list is requested with no body, so it has no paging.
        mPresenter.requestDkSjList(null);
    }

    private void requestDkXjList() {
        pageBody.setPageNum(pageNum);
        // This size must stay equal to the 10 checked in requestDkXjListSuccess, or load-more will
        // be enabled or disabled wrongly.
        pageBody.setPageSize(10);
        mPresenter.requestDkXjList(pageBody);
    }

    @Override
    public void requestLoading(String msg) {
        ToastUtil.showDialog(this, msg);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh goes back to page 1 and reloads both lists.
        pageNum = 1;
        requestDkSjList();
        requestDkXjList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        requestDkXjList();
    }

    /**
     * Handles the first list's response. A null or empty list shows the cvDkSj card instead of
     * rvSj and leaves the adapter's old rows hidden but unchanged.
     */
    @Override
    public void requestSuccess(Object responseBody) {
        List<DkListInfo> data = (List<DkListInfo>) responseBody;
        boolean isEmpty = (null == data || data.size() == 0);
        cvDkSj.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        rvSj.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (!isEmpty)
            dkSjAdapter.setNewData(data);


        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    /**
     * A failure only stops the refresh animation, and both lists keep what they showed.
     */
    @Override
    public void requestFailure(String errorCode, String msg) {
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestDkXjListSuccess(Object o) {
        List<DkListInfo> data = (List<DkListInfo>) o;

        boolean isEmpty = (null == data || data.size() == 0);
        if (!isEmpty) {
            // Page 1 replaces the rows and later pages append. For example, page 1 with 10 rows
            // replaces the list and enables load-more, then page 2 with 4 rows appends them and
            // disables it.
            if (pageNum > 1) {
                dkXjAdapter.addData(data);
            } else {
                dkXjAdapter.setNewData(data);
            }
        }
        //只有首页为空时显示无数据视图
        setErrorLayout(isEmpty && pageNum == 1);
        smartRefreshLayout.setEnableLoadMore((!isEmpty && data.size() == 10) ? true : false);

        // Both finish calls are made because this response can end either a refresh or a
        // load-more.
        ToastUtil.finishRefresh(smartRefreshLayout);
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void requestDkXjListFailure(String errorCode, String msg) {
        // The first page failing shows the empty view. A later page failing steps pageNum back so
        // the next load-more asks for the same page, for example 3 back to 2.
        if (pageNum == 1)
            setErrorLayout(true);

        if (pageNum > 1)
            pageNum--;

        ToastUtil.finishRefresh(smartRefreshLayout);
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void requestDkFqSuccess(Object o) {
        ToastUtil.dismiss();
        dkXqFqInfo = (DkXqFqInfo) o;
        if (null != dkXqFqInfo) {
            submitPopoup.setPopoupData(dkXqFqInfo);
            submitPopoup.showPopupWindow();
        } else {
            ToastUtil.errorDialog(DkListActivity.this, "暂无可执行操作");
        }
    }

    @Override
    public void requestDkFqFailure(String errorCode, String msg) {
        ToastUtil.errorDialog(DkListActivity.this, msg);
    }

    @Override
    public void requestPopoupSubmitSuccess(Object o) {
        // After a successful submit only the first list is reloaded, since that is where the
        // tapped row came from.
        ToastUtil.successDialogFinish(DkListActivity.this, "提交成功");
        requestDkSjList();
    }

    @Override
    public void requestPopoupSubmitFailure(String errorCode, String msg) {
        ToastUtil.errorDialog(this, msg);
    }

    /**
     * Shows exactly one of rvXj and the ErrorLayout.
     */
    private void setErrorLayout(boolean isEmpty) {
        rvXj.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        errorlayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Delivered on the main thread because it touches views. It resets to page 1 and reloads only
     * the paged list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshDk(EventRefreshDk eventRefreshDk) {
        pageNum = 1;
        requestDkXjList();
    }
}
