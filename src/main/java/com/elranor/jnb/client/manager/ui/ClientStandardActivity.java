/*
 * Shows a paged list of client activation records fetched through ClientStandardPresenter.
 * Pull-to-refresh reloads page one, and load-more appends the next page. The field pageNum is
 * shared state: initData and onRefresh reset it to 1, onLoadMore raises it before requesting, and
 * requestLoadMoreFailure lowers it again. Replies replace the adapter data on a first-page success
 * or are appended on a load-more success. After each reply, setData decides whether load-more
 * stays enabled. An empty or failed first page swaps the list for an error panel, and tapping a
 * row dials that record's mobile number.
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
import com.elranor.jnb.client.mvp.presenter.ClientStandardPresenter;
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

public class ClientStandardActivity extends BaseActivity<ClientStandardPresenter> implements IBaseLoadMoreView, OnRefreshLoadMoreListener {
    private final static String TAG = ClientStandardActivity.class.getName();

    @BindView(R.id.rv_coupon)
    RecyclerView recyclerView;
    @BindView(R.id.srl_coupon)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mh_header_coupon)
    MaterialHeader materialHeader;

    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.iv_error_tips)
    ImageView ivError;
    @BindView(R.id.tv_error_tips)
    TextView tvError;

    private ClientActivationAdapter activationAdapter;
    /**
     * One-based page sent with the next request; it must be set before request is called, because
     * request reads it.
     */
    private int pageNum = 1;
    /**
     * Page size sent to the server, also used by setData to judge whether a full page (and so
     * possibly another) came back.
     */
    private int pageSize = 10;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this,false);
        mPresenter = new ClientStandardPresenter(this);
        mPresenter.init();
    }



    @Override
    public void init() {

        setTvBaseTitle("未达标");
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true,false);
        setBaseLineHide(true);
        ivError.setImageResource(R.drawable.bg_error_coupon);
        tvError.setText("暂无未达标数据");

        // Colours of the spinner drawn by the pull-to-refresh header.
        materialHeader.setColorSchemeColors(ContextCompat.getColor(this,R.color.colorMain)
                ,ContextCompat.getColor(this,R.color.color_e02020));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        activationAdapter = new ClientActivationAdapter();
        recyclerView.setAdapter(activationAdapter);
        // Load-more starts disabled so the footer cannot fire before the first page has been
        // judged full by setData.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        pageNum = 1;
        // Load code 1 asks the presenter for a first-page load, as opposed to 2 for an appended
        // page.
        request(1);
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());

        // Items are cast to ClientActivationInfo, so the adapter must only hold that type; the tap
        // places a call to the record's mobile number.
        activationAdapter.setOnAdapterItemListener(((view, position, item) -> {
            ClientActivationInfo activationInfo = ((ClientActivationInfo) item);
            IntentUtils.getIntance().callPhone(this,activationInfo.getMobile());
        }));


    }


    /**
     * Builds the request body from the current pageNum and pageSize and passes the load code
     * through, so the caller decides which page is fetched.
     */
    private void request(int load) {
        PageBody pageBody = new PageBody();
        pageBody.setPageNum(pageNum);
        pageBody.setPageSize(pageSize);
        mPresenter.requestStandard(pageBody, load);
    }


    @Override
    public void requestLoading(String msg) {
        WaitDialog.show(this, msg);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request so the body carries the next page; requestLoadMoreFailure
        // undoes this if the page fails.
        pageNum += 1;
        request(2);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        request(1);
    }

    @Override
    public void requestSuccess(Object t) {
        // Replaces the whole list; setData also enables or disables load-more from the reply size.
        activationAdapter.setNewData(setData(t));
        // The error panel shows when the reply was null or held no items, because setData maps
        // both to an empty list.
        setErrorLayout(setData(t).isEmpty());
        ToastUtil.dismiss();
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestFailure(String code, String msg) {
        // Any first-page failure hides the list, even if rows from an earlier load were showing.
        setErrorLayout(true);
        ToastUtil.errorDialog(this,msg);
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreSuccess(Object t) {
        // Appends the page; an empty reply appends nothing and switches load-more off, while the
        // error panel is left as it was.
        activationAdapter.addData(setData(t));
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreFailure(String code, String msg) {
        // Rolls the page back so the next swipe retries the same page, e.g. pageNum 3 fails,
        // becomes 2, and the next onLoadMore asks for 3 again.
        pageNum -= 1;
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    // The page number is advanced by onLoadMore only; a full page just enables loading more.
    private List<ClientActivationInfo> setData(Object t) {
        List<ClientActivationInfo> list = (List<ClientActivationInfo>) t;
        // A null or empty reply gives a fresh empty list and turns the load-more switch off.
        if (list == null || list.size() == 0) {
            smartRefreshLayout.setEnableLoadMore(false);
            return new ArrayList<>();
        }
        // With pageSize 10, a reply of 10 items keeps load-more on and 9 turns it off; a last page
        // of exactly 10 costs one more request, whose empty reply then disables it.
        boolean isHasMore = list.size() == pageSize;
        smartRefreshLayout.setEnableLoadMore(isHasMore);
        return list;
    }

    private void setErrorLayout(boolean isError) {
        // INVISIBLE keeps each hidden view's space in the layout rather than collapsing it.
        llError.setVisibility(isError ? View.VISIBLE : View.INVISIBLE);
        recyclerView.setVisibility(isError ? View.INVISIBLE : View.VISIBLE);
    }


    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        // The layout must contain every id bound above, or binding fails when the activity starts.
        return R.layout.activity_coupon;
    }
}
