/*
 * Shows registered-merchant totals, a summary list and a paged list of merchant entries. The
 * presenter is created in initPresenter, init wires both RecyclerViews and the refresh layout, and
 * initData asks the presenter for the totals and the first page. Results return through the
 * IZcView callbacks: totals via requestSuccess, summary rows via requestRzAdapterData, and list
 * pages via the list and load-more callbacks. pageNum is shared between request and those
 * callbacks, and the request type passed on is 1 for a first page and 2 for a next page.
 */
package com.elranor.jnb.client.manager.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.adapter.RzDataAdapter;
import com.elranor.jnb.client.adapter.ZcListAdapter;
import com.elranor.jnb.client.bean.ZcBean;
import com.elranor.jnb.client.bean.ZcListInfo;
import com.elranor.jnb.client.mvp.presenter.ZcPresenter;
import com.elranor.jnb.client.mvp.view.IZcView;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.net.body.PageBody;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MachinesZcActivity extends BaseActivity<ZcPresenter> implements IZcView, OnRefreshLoadMoreListener {
    private static final String TAG = MachinesZcActivity.class.getName();
    @BindView(R.id.srl_rz)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_rz_all_total)
    TextView tvAllTotal;
    @BindView(R.id.tv_rz_today_total)
    TextView tvTodayTotal;
    @BindView(R.id.tv_rz_tj)
    TextView tvTj;
    @BindView(R.id.tv_item_zc_total)
    TextView tvZcTotal;
    @BindView(R.id.rv_manager_data)
    RecyclerView rvData;
    @BindView(R.id.rv_rz_details)
    RecyclerView rvDetails;
    @BindView(R.id.el_details)
    ErrorLayout errorLayout;

    private RzDataAdapter rzDataAdapter;
    private ZcListAdapter zcListAdapter;
    /**
     * 1-based page counter. It is reset to 1 before each first-page request, advanced by
     * onLoadMore and stepped back when a load-more fails.
     */
    private int pageNum = 1;
    /**
     * Also decides whether more pages may exist: setData enables load-more only when a page comes
     * back with exactly this many items.
     */
    private int pageSize = 10;

    @Override
    protected int provideContentViewId() {
        // The layout must contain every id bound by the fields above, or binding throws.
        return R.layout.activity_machines_rz;
    }

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new ZcPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        tvZcTotal.setVisibility(View.GONE);
        setTvBaseTitle("注册商户");
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);

        tvTj.setText("商户统计");
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rzDataAdapter = new RzDataAdapter();
        rvData.setAdapter(rzDataAdapter);

        rvDetails.setLayoutManager(new LinearLayoutManager(this));
        zcListAdapter = new ZcListAdapter();
        rvDetails.setAdapter(zcListAdapter);

        // Load-more starts disabled; setData turns it on only after a full page arrives.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // Totals and the list are requested separately, and each result callback finishes the
        // refresh animation on its own.
        mPresenter.requestZc();
        pageNum = 1;
        request(1);
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> MachinesZcActivity.this.onBackPressed());
        errorLayout.setOnErrorClick(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The retry asks again as a first-page request for the current pageNum without
                // resetting it.
                request(1);
            }
        });
    }

    /**
     * isRefresh is an int flag rather than a boolean: callers pass 1 for a first-page request and
     * 2 for a next-page request, and it is handed to the presenter unchanged.
     */
    private void request(int isRefresh) {
        PageBody pageBody = new PageBody();
        pageBody.setPageNum(pageNum);
        pageBody.setPageSize(pageSize);
        mPresenter.requestZcList(pageBody, isRefresh);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request so the body names the page being fetched;
        // requestLoadMoreFailure undoes this.
        pageNum += 1;
        request(2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        request(1);
    }

    @Override
    public void requestSuccess(Object data) {
        // Both the bean and its count object are null-checked, so missing data leaves the totals
        // unchanged while the refresh still finishes.
        ZcBean zcBean = (ZcBean) data;
        if (zcBean != null) {
            ZcBean.RegisterCountBean registerCountBean = zcBean.getRegisterCount();
            if (registerCountBean != null) {
                tvAllTotal.setText(String.valueOf(registerCountBean.getHistoryBrowse()));
                tvTodayTotal.setText(String.valueOf(registerCountBean.getTodayBrowse()));
            }
        }
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestFailure(String data, String errCode) {
        // A failed totals request only stops the refresh animation; the previous totals stay on
        // screen.
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestRzAdapterData(Object data) {
        // A raw List cast: the adapter receives the presenter's list as it is, with no check on
        // the element type.
        List rzDataBeans = (List) data;
        rzDataAdapter.setNewData(rzDataBeans);
    }

    @Override
    public void requestZcListSuccess(Object data) {
        // setData never returns null, so an empty first page ends up here as size 0 and swaps the
        // list for the error layout.
        List<ZcListInfo> zcListInfos = setData(data);
        setErrorLayout(zcListInfos == null || zcListInfos.size() == 0);
        zcListAdapter.setNewData(zcListInfos);
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestZcListFailure(String data, String errCode) {
        // On failure the list is hidden even if it showed earlier pages.
        setErrorLayout(true);
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreSuccess(Object data) {
        List<ZcListInfo> zcListInfos = setData(data);
        // Appended pages never touch the error layout; an empty next page adds nothing and turns
        // load-more off.
        zcListAdapter.addData(zcListInfos);
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreFailure(String data, String errCode) {
        // Undoes the increment from onLoadMore so the next attempt asks for the same page. For
        // example, a failed request for page 3 leaves pageNum at 2, and the next load-more asks
        // for page 3 again.
        pageNum -= 1;
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    /**
     * Casts the result and updates load-more as a side effect. With pageSize 10, a page of 10
     * items enables it, and a page of 7 or 0 disables it. A last page of exactly 10 leaves it
     * enabled, so the next, empty page is what turns it off.
     */
    private List<ZcListInfo> setData(Object data) {
        List<ZcListInfo> zcListInfos = (List<ZcListInfo>) data;
        if (zcListInfos == null || zcListInfos.size() == 0) {
            smartRefreshLayout.setEnableLoadMore(false);
            return new ArrayList<>();
        }
        boolean isLoadMore = zcListInfos.size() == pageSize;
        smartRefreshLayout.setEnableLoadMore(isLoadMore);
        return zcListInfos;
    }

    private void setErrorLayout(boolean isEmpty) {
        // The list and the error layout are always set to opposite states: exactly one of them is
        // visible.
        rvDetails.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        errorLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestLoading(String msg) {

    }

    @Override
    protected void destory() {

    }
}
