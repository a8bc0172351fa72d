/*
 * Shows the user's messages in a paged list with pull-to-refresh and load-more. pageNum and
 * pageSize are shared state across the methods. Refresh resets pageNum to 1, load more advances
 * it, and a failed load more steps it back. Each request goes to the presenter with a mode flag,
 * and the matching callback either replaces the list or appends to it. setData decides from each
 * returned page whether load more stays enabled.
 */
package com.elranor.jnb.client.home.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.adapter.MessageAdapter;
import com.elranor.jnb.client.bean.MessageInfo;
import com.elranor.jnb.client.mvp.presenter.MessagePresenter;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;
import com.elranor.jnb.publics.net.body.PageBody;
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
 * 消息
 */
public class MessageActivity extends BaseActivity<MessagePresenter>
        implements IBaseLoadMoreView, OnRefreshLoadMoreListener {

    private static final String TAG = MessageActivity.class.getName();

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

    private MessageAdapter messageAdapter;
    /**
     * The page number of the latest request. It starts at 1 and is the value sent in PageBody.
     */
    private int pageNum = 1;
    /**
     * Sent with every request. setData's full-page test compares against the literal 10, so the
     * two values must change together.
     */
    private int pageSize = 10;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initPresenter() {
        //状态栏透明
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new MessagePresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.message_title));
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);

        ivError.setImageResource(R.drawable.bg_error_message);
        tvError.setText(getResources().getString(R.string.entity_message));

        // Sets the colours for the refresh header's progress indicator.
        materialHeader.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorMain),
                ContextCompat.getColor(this, R.color.color_e02020));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new MessageAdapter();
        recyclerView.setAdapter(messageAdapter);

        // Load more starts off and is switched on by setData only after a full page arrives.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // Opening the screen always loads the first page in refresh mode.
        pageNum = 1;
        request(1);
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(this::onBackPressed);
    }

    @Override
    protected void destory() {
    }

    // refreshable: 1 = refresh, 2 = load more
    private void request(int refreshable) {
        // Sends whatever pageNum currently holds, so callers must set pageNum before calling.
        PageBody body = new PageBody();
        body.setPageNum(pageNum);
        body.setPageSize(pageSize);

        mPresenter.requestMessage(body, refreshable);
    }

    @Override
    public void requestLoading(String message) {
        WaitDialog.show(this, message);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before requesting it. For example, after page 1 a load more asks for
        // page 2, and if that fails, requestLoadMoreFailure sets pageNum back to 1.
        pageNum ++;
        request(2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always starts again from page 1, and its result replaces the whole list.
        pageNum = 1;
        request(1);
    }

    @Override
    public void requestSuccess(Object data) {
        // A null or empty result shows the error layout. Otherwise the returned page replaces the
        // adapter's content.
        List<MessageInfo> messageInfoList = setData(data);

        setErrorLayout(messageInfoList.isEmpty());
        messageAdapter.setNewData(setData(data));
        ToastUtil.dismiss();
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    /**
     * Failure hides the list behind the error layout but leaves the adapter's earlier items in
     * place.
     */
    @Override
    public void requestFailure(String code, String message) {
        setErrorLayout(true);
        ToastUtil.dismiss();
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreSuccess(Object data) {
        List<MessageInfo> messageInfoList = setData(data);

        // Appends the page after the items already shown. By this point setData has already
        // decided whether another load more is allowed, and an empty page appends nothing.
        messageAdapter.addData(messageInfoList);
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreFailure(String code, String message) {
        // Undoes the increment from onLoadMore, so pageNum again names the last page that loaded
        // and a retry asks for the same page.
        pageNum --;
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    private List<MessageInfo> setData(Object data) {
        List<MessageInfo> messageInfoList = (List<MessageInfo>) data;

        // Null is turned into an empty list, so callers never receive null. With nothing returned,
        // load more is switched off.
        if (messageInfoList == null || messageInfoList.size() == 0) {
            smartRefreshLayout.setEnableLoadMore(false);
            return new ArrayList<>();
        }

        // a full page means more may follow; onLoadMore advances pageNum
        boolean canLoadMore = messageInfoList.size() == 10;

        // With a page size of 10, a page of 10 keeps load more on and a page of 7 turns it off.
        // When the total is an exact multiple of 10, one extra request comes back empty.
        smartRefreshLayout.setEnableLoadMore(canLoadMore);

        return messageInfoList;
    }

    private void setErrorLayout(boolean isError) {
        llError.setVisibility(isError ? View.VISIBLE : View.INVISIBLE);
        recyclerView.setVisibility(isError ? View.INVISIBLE : View.VISIBLE);
    }
}
