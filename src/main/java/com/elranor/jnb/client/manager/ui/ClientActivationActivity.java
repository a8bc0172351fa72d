/*
 * Shows a pull-to-refresh, pageable list of records fetched through ClientActivationPresenter;
 * tapping a row dials that record's mobile number. pageNum is shared state: initData and onRefresh
 * reset it to 1 and send request code 1, onLoadMore advances it and sends code 2, and a failed
 * load more steps it back. A refresh result goes through requestSuccess into setNewData, while a
 * following page goes through requestLoadMoreSuccess into addData. setData decides from each
 * page's size whether load more stays enabled. An empty or failed refresh swaps the list for the
 * error layout.
 */
package com.elranor.jnb.client.manager.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.adapter.ClientActivationAdapter;
import com.elranor.jnb.client.bean.ClientActivationInfo;
import com.elranor.jnb.client.mvp.presenter.ClientActivationPresenter;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;
import com.elranor.jnb.publics.net.body.PageBody;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：未激活
 */
public class ClientActivationActivity extends BaseActivity<ClientActivationPresenter> implements IBaseLoadMoreView, OnRefreshLoadMoreListener {

    private static final String TAG = ClientActivationActivity.class.getName();

    @BindView(R.id.srl_coupon)
    SmartRefreshLayout smartRefreshLayout;//刷新
    @BindView(R.id.mh_header_coupon)
    MaterialHeader materialHeader;//下拉刷新
    @BindView(R.id.rv_coupon)
    RecyclerView recyclerView;//未激活列表
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.iv_error_tips)
    ImageView ivError;
    @BindView(R.id.tv_error_tips)
    TextView tvError;

    /**
     * Created in init and dereferenced in initListener, so init has to have run before listeners
     * are attached.
     */
    private ClientActivationAdapter activationAdapter;

    /**
     * 1-based page index, copied into every PageBody sent by request.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        return (R.layout.activity_coupon);
    }

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new ClientActivationPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        setTvBaseTitle("未激活");
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);
        ivError.setImageResource(R.drawable.bg_error_coupon);
        tvError.setText("暂无未激活数据");

        materialHeader.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorMain), ContextCompat.getColor(this, R.color.color_e02020));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        activationAdapter = new ClientActivationAdapter();
        recyclerView.setAdapter(activationAdapter);

        // Load more starts off, and setData turns it on only after a full page arrives.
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
        activationAdapter.setOnAdapterItemListener((view, position, d) -> {
            // Each row item is cast to ClientActivationInfo, so the adapter must hold only that
            // type.
            ClientActivationInfo activationInfo = (ClientActivationInfo) d;
            //拨打商户电话
            IntentUtils.getIntance().callPhone(this, activationInfo.getMobile());
        });
    }

    /**
     * requestCode is 1 for a fresh first page and 2 for a following page. It goes to the presenter
     * with the current pageNum and pageSize.
     */
    private void request(int requestCode) {
        PageBody body = new PageBody();
        body.setPageNum(pageNum);
        body.setPageSize(pageSize);
        mPresenter.requestActivation(body, requestCode);
    }

    @Override
    public void requestLoading(String requestCode) {
        WaitDialog.show(this, requestCode);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request so the next page is asked for, e.g. from 1 to 2.
        // requestLoadMoreFailure undoes this.
        pageNum++;
        request(2);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        request(1);
    }

    @Override
    public void requestSuccess(Object result) {
        List<ClientActivationInfo> list = setData(result);
        // setData never returns null, so the isEmpty check is safe. An empty refresh shows the
        // error layout in place of the list.
        activationAdapter.setNewData(list);
        setErrorLayout(list.isEmpty());
        ToastUtil.dismiss();
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestFailure(String requestCode, String resultCode) {
        // Any refresh failure hides the list, even if rows from an earlier load were on screen.
        setErrorLayout(true);
        ToastUtil.errorDialog(this, resultCode);
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreSuccess(Object result) {
        activationAdapter.addData(setData(result));
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreFailure(String requestCode, String resultCode) {
        // Undoes the increment from onLoadMore. If page 3 fails, pageNum goes back to 2, so the
        // next load more asks for page 3 again.
        pageNum--;
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @SuppressWarnings("unchecked")
    private List<ClientActivationInfo> setData(Object result) {
        List<ClientActivationInfo> list = (List<ClientActivationInfo>) result;
        // A null or empty page turns load more off and yields a new empty list, so callers never
        // see null.
        if (list == null || list.size() == 0) {
            smartRefreshLayout.setEnableLoadMore(false);
            return new ArrayList<>();
        }
        // a full page means more data may follow; pageNum is advanced in onLoadMore
        boolean isAdd = list.size() == 10 ? true : false;
        // With 10 rows load more stays on; with 7 it turns off, because a short page is taken as
        // the last one.
        smartRefreshLayout.setEnableLoadMore(isAdd);
        return list;
    }

    private void setErrorLayout(boolean isVisib) {
        // INVISIBLE rather than GONE keeps the space of whichever view is hidden in the layout.
        llError.setVisibility(isVisib ? View.VISIBLE : View.INVISIBLE);
        recyclerView.setVisibility(isVisib ? View.INVISIBLE : View.VISIBLE);
    }
}
