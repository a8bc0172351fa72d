/*
 * Sets up the achievement statistics page: a four-column grid backed by a ChannelBAdapter inside a
 * SmartRefreshLayout, with load-more turned off. The fragment acts as the view for its own
 * Presenter and as the layout's refresh and load-more listener, so pull gestures and request
 * results come back to its methods. Its arguments come from the bundle passed to newInstance,
 * which the channel activity shares among its pages.
 */
package com.elranor.jnb.agent.channel;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.adapter.ChannelBAdapter;
import com.elranor.jnb.publics.base.BaseFragment;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;
import com.elranor.jnb.publics.base.Presenter;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * info : 业绩统计
 */
public class ChildAchievementFragment extends BaseFragment<Presenter> implements IBaseLoadMoreView, OnRefreshLoadMoreListener {
    /**
     * Log tag named after the class.
     */
    private static final String TAG = ChildAchievementFragment.class.getName();
    @BindView(R.id.srl_channel_child)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mh_header_channel_child)
    MaterialHeader materialHeader;
    @BindView(R.id.rv_channel_child)
    RecyclerView recyclerView;
    @BindView(R.id.el_layout)
    ErrorLayout errorLayout;

    private ChannelBAdapter channelBAdapter;

    /**
     * Fragments should be created through this factory, so that the arguments survive when the
     * system recreates the fragment.
     */
    public static ChildAchievementFragment newInstance(Bundle bundle) {
        ChildAchievementFragment futureFragment = new ChildAchievementFragment();
        futureFragment.setArguments(bundle);
        return futureFragment;
    }

    @Override
    protected void initPresenter() {
        // The fragment passes itself as the presenter's view, so request results come back through
        // the request callbacks here.
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // Opens the shared preferences file under this name with the fragment's context; the
        // context is only valid once the fragment is attached.
        InfoPrefs.init("jnb_sp_file", getContext());

        // Four spans put four adapter cells on each row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        channelBAdapter = new ChannelBAdapter();
        recyclerView.setAdapter(channelBAdapter);
        // With load-more turned off, only a pull-down refresh can reach this listener, through
        // onRefresh.
        smartRefreshLayout.setEnableLoadMore(false);
        // The fragment serves as the listener for both refresh and load-more.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_channel_child;
    }

    @Override
    public void requestSuccess(Object object) {


    }

    @Override
    public void requestLoadMoreSuccess(Object object) {

    }

    @Override
    public void requestFailure(String url, String e) {

    }

    @Override
    public void requestLoadMoreFailure(String url, String e) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void requestLoading(String message) {

    }

}
