/*
 * Shows a pull-to-refresh, paged list of articles in a single column and opens the detail screen
 * for a tapped item. A refresh resets pageNum to 1 and asks ArticlePresenter for the first page;
 * pulling up raises pageNum and asks for the next page. The presenter's callbacks then replace or
 * append adapter data and close the matching indicator. Load more stays enabled only while the
 * latest page came back full. A share-success event of type 4 posts a share record and, on
 * success, reloads from page 1.
 */
package com.elranor.jnb.publics.article.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.adapter.ArticleAdapter;
import com.elranor.jnb.publics.base.BaseFragment;
import com.elranor.jnb.publics.bean.ArticleListInfo;
import com.elranor.jnb.publics.event.EventShareSuccess;
import com.elranor.jnb.publics.mvp.presenter.ArticlePresenter;
import com.elranor.jnb.publics.mvp.view.IArticleView;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.net.body.ArticleListBody;
import com.elranor.jnb.publics.net.body.ShareRecordBody;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文章信息列表
 */
public class ChildArticleFrament extends BaseFragment<ArticlePresenter> implements IArticleView, OnRefreshLoadMoreListener {

    /**
     * Log tag, the fully qualified class name, used by the share-record callbacks.
     */
    private static final String TAG = ChildArticleFrament.class.getName();

    @BindView(R.id.srl_arlice)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mh_header)
    MaterialHeader materialHeader;
    @BindView(R.id.rv_child_article)
    RecyclerView recyclerView;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.iv_error_tips)
    ImageView ivError;
    @BindView(R.id.tv_error_tips)
    TextView tvError;
    /**
     * Holds the visible rows; refresh results replace its data and load-more results are appended
     * to it.
     */
    private ArticleAdapter articleAdapter;
    /**
     * Page index starting at 1 and sent with each request; loadData sets it to 1, onLoadMore
     * raises it, and a failed load more lowers it again.
     */
    private int pageNum = 1;
    /**
     * Items per page; setData also compares each page against it to decide whether another page
     * may exist.
     */
    private int pageSize = 10;

    public static ChildArticleFrament newInstance() {
        return new ChildArticleFrament();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_child_article;
    }

    @Override
    protected void initPresenter() {
        // Registered here and unregistered in onDestroyView, so share events reach this fragment
        // only between these two points.
        EventBusUtils.getIntance().register(this);
        mPresenter = new ArticlePresenter(this);
        mPresenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        // Two colors for the pull-down spinner, resolved from resources against the current
        // context.
        materialHeader.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorMain), ContextCompat.getColor(getContext(), R.color.color_e02020));
        ivError.setImageResource(R.drawable.bg_error_data);
        tvError.setText(getResources().getString(R.string.entity_data));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; nothing is listed until the first requestSuccess delivers a page.
        articleAdapter = new ArticleAdapter(new ArrayList<>());
        recyclerView.setAdapter(articleAdapter);

        // Load more stays off until setData sees a full page, so pulling up on an empty or short
        // list does nothing.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Opening an item requires authentication: without it the auth screen opens instead. The
        // host must be an AppCompatActivity for the cast to succeed.
        articleAdapter.setOnAdapterItemListener((v, position, item) -> {
            if (!InfoPrefs.isAuth()) {
                IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                return;
            }
            // The adapter's items must be ArticleListInfo for this cast; the id is passed to the
            // detail screen under the key "articleId".
            ArticleListInfo articleListInfo = (ArticleListInfo) item;
            Bundle bundle = new Bundle();
            bundle.putString("articleId", articleListInfo.getId());
            IntentUtils.getIntance().intent(getActivity(), ArticleDetailedActivity.class, bundle);
        });
    }

    /**
     * Builds the request from the current pageNum and pageSize with the fixed type 1, and hands it
     * to the presenter with the loading mode.
     */
    private void requestArticleList(int loading) {
        ArticleListBody body = new ArticleListBody();
        body.setPageSize(pageSize);
        body.setPageNum(pageNum);
        body.setType(1);
        mPresenter.requestArticleList(body, loading);
    }

    @Override
    protected void loadData() {
        // Resetting the page here makes both the first load and every pull-to-refresh start over
        // from page 1.
        pageNum = 1;
        // 1 = refresh
        requestArticleList(1);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadData();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advance before requesting, e.g. from 1 to 2; if that request fails,
        // requestLoadMoreFailure steps back to 1, so the next pull asks for page 2 again.
        pageNum++;
        // 2 = load more
        requestArticleList(2);
    }

    @Override
    public void requestSuccess(Object data) {
        // An empty page shows the error layout and hides the list, and a non-empty page does the
        // reverse. Each setData call also updates the load-more switch.
        setErrorLayout(setData(data).isEmpty());
        // Replaces whatever the adapter held, so a refresh drops all earlier pages.
        articleAdapter.setNewData(setData(data));
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestLoading(String error) {

    }

    @Override
    public void requestFailure(String code, String error) {
        // A refresh failure shows the error layout whatever the list held before.
        setErrorLayout(true);
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreSuccess(Object data) {
        // Appends the page; an empty page adds nothing and, being shorter than pageSize, turns
        // load more off.
        articleAdapter.addData(setData(data));
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreFailure(String code, String error) {
        // Undo the increment from onLoadMore so pageNum again names the last page that loaded.
        pageNum--;
        ToastUtil.finishLoadMore(smartRefreshLayout);

    }

    private List<ArticleListInfo> setData(Object data) {
        // data must be a List; a null value would throw at size() below.
        List<ArticleListInfo> movieInfo = (List<ArticleListInfo>) data;
        // A full page, e.g. 10 of 10, may mean more exist and enables load more; a short one, e.g.
        // 7, marks the end and disables it.
        boolean more = movieInfo.size() == pageSize;
        smartRefreshLayout.setEnableLoadMore(more);
        return movieInfo;
    }

    private void setErrorLayout(boolean isShow) {
        // INVISIBLE rather than GONE keeps each view's space in the layout while hidden.
        llError.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        recyclerView.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShareSuccess(EventShareSuccess eventShareSuccess) {
        if (eventShareSuccess == null) return;
        // Only events of type 4 are handled here; any other type is ignored.
        if (eventShareSuccess.getType() == 4) {
            requestShreRecord(eventShareSuccess.getBody());
        }
    }

    private void requestShreRecord(ShareRecordBody body) {
        // Posts the share record with the current user token; a failure is only logged.
        ResquestManager.getInstance().iApiServer().requestShareRecord(JnbApp.getInstance().getUserToken(), body).enqueue(new RequestCallback<Object>() {

            @Override
            protected void onSuccess(Object t, String message) {
                LoggerUtils.e(TAG, "分享统计成功");
                // On success the list is reloaded from page 1, replacing every page loaded so far.
                loadData();

            }

            @Override
            protected void onFailure(String code, String error) {
                LoggerUtils.e(TAG, "requestShreRecord.code:" + code + ",error:" + error);
            }

            // Exceptions are dropped without logging or any change to the screen.
            @Override
            protected void onException(Throwable ex) {
            }
        });
    }
}
