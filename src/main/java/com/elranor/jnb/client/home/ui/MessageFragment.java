/*
 * Shows the message list inside a fragment, using the same paging scheme as the message screen but
 * started from loadData instead of initData. init sizes a status-bar spacer from the hosting
 * MainClientActivity. Pull-to-refresh resets pageNum to 1, and load more advances it. Presenter
 * callbacks replace or append list items, and setData decides for each page whether load more
 * stays enabled. pageNum, pageSize and the load-more switch are therefore shared state across
 * these methods.
 */
package com.elranor.jnb.client.home.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.MainClientActivity;
import com.elranor.jnb.R;
import com.elranor.jnb.client.adapter.MessageAdapter;
import com.elranor.jnb.client.bean.MessageInfo;
import com.elranor.jnb.client.mvp.presenter.MessagePresenter;
import com.elranor.jnb.publics.base.BaseFragment;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;
import com.elranor.jnb.publics.net.body.PageBody;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public class MessageFragment extends BaseFragment<MessagePresenter>
        implements IBaseLoadMoreView, OnRefreshLoadMoreListener {

    private static final String TAG = MessageActivity.class.getName();

    /**
     * A spacer at the top whose height init sets to the status bar's height.
     */
    @BindView(R.id.view_status_bar)
    View vStatusBar;
    @BindView(R.id.mh_header_message)
    MaterialHeader materialHeader;
    @BindView(R.id.srl_message)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_message)
    RecyclerView recyclerView;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.iv_error_tips)
    ImageView ivError;
    @BindView(R.id.tv_error_tips)
    TextView tvError;

    /**
     * Taken from the host in init. It is null only when there was no host activity, because any
     * other host type fails the cast.
     */
    private MainClientActivity mainClientActivity;
    private MessageAdapter messageAdapter;
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Creates the fragment and attaches the given arguments to it.
     */
    public static MessageFragment newInstance(Bundle bundle) {
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initPresenter() {
        // The preferences are initialised with the fragment's context before the presenter is
        // created.
        InfoPrefs.init("jnb_sp_file", getContext());
        mPresenter = new MessagePresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        mainClientActivity = (MainClientActivity) getActivity();
        if (mainClientActivity != null) {
            // -1 is MATCH_PARENT, so the spacer spans the full width and is exactly as tall as the
            // status bar. When there is no host, the spacer keeps its layout height.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(-1,
                    mainClientActivity.getStatusBarHeight());
            vStatusBar.setLayoutParams(params);
        }

        ivError.setImageResource(R.drawable.bg_error_message);
        tvError.setText(getResources().getString(R.string.entity_message));

        materialHeader.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorMain),
                ContextCompat.getColor(getContext(), R.color.color_e02020));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        messageAdapter = new MessageAdapter();
        recyclerView.setAdapter(messageAdapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // Load more starts disabled, and setData turns it on once a full page arrives.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    // refreshable: 1 = refresh, 2 = load more
    private void request(int refreshable) {
        PageBody body = new PageBody();
        body.setPageNum(pageNum);
        body.setPageSize(pageSize);

        mPresenter.requestMessage(body, refreshable);
    }

    @Override
    protected void loadData() {
        // Loading starts from page 1 in refresh mode, which replaces any messages already shown.
        pageNum = 1;
        request(1);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void requestLoading(String message) {
        // Casts the host to AppCompatActivity for the wait dialog, so this needs a non-null
        // AppCompatActivity host when it is called.
        WaitDialog.show((AppCompatActivity) getActivity(), message);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, once page 3 has loaded, load more sends pageNum 4. A failure brings pageNum
        // back to 3.
        pageNum ++;
        request(2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        request(1);
    }

    @Override
    public void requestSuccess(Object data) {
        List<MessageInfo> messageInfoList = setData(data);

        // An empty result switches to the error layout. Otherwise the page replaces the list.
        setErrorLayout(messageInfoList.isEmpty());
        messageAdapter.setNewData(setData(data));
        ToastUtil.dismiss();
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestFailure(String code, String message) {
        // Failure shows the error layout and ends the refresh, and the adapter keeps its items.
        setErrorLayout(true);
        ToastUtil.dismiss();
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreSuccess(Object data) {
        List<MessageInfo> messageInfoList = setData(data);

        // Appends the page instead of replacing the list. An empty page adds nothing, and setData
        // has already switched load more off for it.
        messageAdapter.addData(messageInfoList);
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreFailure(String code, String message) {
        // Restores the page number, so the next load more retries the same page.
        pageNum --;
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    private List<MessageInfo> setData(Object data) {
        List<MessageInfo> messageInfoList = (List<MessageInfo>) data;

        // A null or empty page returns an empty list and turns load more off.
        if (messageInfoList == null || messageInfoList.size() == 0) {
            smartRefreshLayout.setEnableLoadMore(false);
            return new ArrayList<>();
        }

        // a full page means more may follow; onLoadMore advances pageNum
        boolean canLoadMore = messageInfoList.size() == 10;

        // A page of exactly 10 items keeps load more on. A page of 4 turns it off, because a short
        // page marks the end of the list.
        smartRefreshLayout.setEnableLoadMore(canLoadMore);

        return messageInfoList;
    }

    private void setErrorLayout(boolean isError) {
        // Only one of the error layout and the list is visible at a time. INVISIBLE keeps the
        // hidden view's space in the layout.
        llError.setVisibility(isError ? View.VISIBLE : View.INVISIBLE);
        recyclerView.setVisibility(isError ? View.INVISIBLE : View.VISIBLE);
    }
}
