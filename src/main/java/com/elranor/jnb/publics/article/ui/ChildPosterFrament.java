/*
 * Shows a pull-to-refresh, paged list of posters in a two-column staggered grid and opens the
 * poster detail screen for a tapped item. Pulling down or loadData resets pageNum to 1 and
 * requests the first page, while pulling up requests the next page through ArticlePresenter with
 * the fixed type 3. Refresh results replace the adapter's data, load-more results are appended,
 * and a short page disables further loading. Share-success events of type 6 post a share record,
 * and a successful post reloads the first page.
 */
package com.elranor.jnb.publics.article.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.adapter.PosterAdapter;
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

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 海报
 */
public class ChildPosterFrament extends BaseFragment<ArticlePresenter> implements IArticleView, OnRefreshLoadMoreListener {

    /**
     * Log tag taken from the class name; used when logging share-record results.
     */
    private static final String TAG = ChildPosterFrament.class.getName();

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
     * Receives whole pages from requestSuccess and appended pages from requestLoadMoreSuccess.
     */
    private PosterAdapter posterAdapter;
    /**
     * Current page number, starting at 1; it moves up on load more and back down if that load
     * fails.
     */
    private int pageNum = 1;
    /**
     * Page size sent to the server and the count a page must reach for load more to stay on.
     */
    private int pageSize = 10;


    public static ChildPosterFrament newInstance() {
        return new ChildPosterFrament();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_child_article;
    }

    @Override
    protected void initPresenter() {
        // Paired with the unregister call in onDestroyView, so share events are received only
        // between the two.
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
        // Spinner colors for the pull-down header, read from resources through the current
        // context.
        materialHeader.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorMain), ContextCompat.getColor(getContext(), R.color.color_e02020));
        ivError.setImageResource(R.drawable.bg_error_data);
        tvError.setText(getResources().getString(R.string.entity_data));

        // Two columns stacked vertically; items of different heights fill each column
        // independently.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        posterAdapter = new PosterAdapter();
        recyclerView.setAdapter(posterAdapter);

        // Load more begins disabled; setData turns it on only after a page of exactly pageSize
        // items.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Unauthenticated taps open the auth screen and stop there; the cast requires the host
        // activity to be an AppCompatActivity.
        posterAdapter.setOnAdapterItemListener((v, position, item) -> {
            if (!InfoPrefs.isAuth()) {
                IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                return;
            }
            // Items are cast to ArticleListInfo; the id goes to PosterDetailedActivity under
            // "articleId".
            ArticleListInfo articleListInfo = (ArticleListInfo) item;
            Bundle bundle = new Bundle();
            bundle.putString("articleId", articleListInfo.getId());
            IntentUtils.getIntance().intent(getActivity(), PosterDetailedActivity.class, bundle);
        });
    }

    /**
     * Sends the current page number, the page size and the fixed type 3, along with the loading
     * mode, to the presenter.
     */
    private void requestArticleList(int loading) {
        ArticleListBody body = new ArticleListBody();
        body.setPageSize(pageSize);
        body.setPageNum(pageNum);
        body.setType(3);
        mPresenter.requestArticleList(body, loading);
    }

    @Override
    protected void loadData() {
        // Starting at page 1 means a refresh always rebuilds the list from the beginning.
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
        // Incremented before the request, e.g. 2 becomes 3; requestLoadMoreFailure returns it to 2
        // so a retry asks for page 3 again.
        pageNum++;
        // 2 = load more
        requestArticleList(2);
    }

    @Override
    public void requestSuccess(Object data) {
        // An empty result shows the error layout in place of the grid; each setData call also
        // updates the load-more switch.
        setErrorLayout(setData(data).isEmpty());
        // Replaces the adapter contents, discarding any appended pages.
        posterAdapter.setNewData(setData(data));
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestLoading(String error) {

    }

    @Override
    public void requestFailure(String code, String error) {
        // Any refresh failure swaps the grid for the error layout.
        setErrorLayout(true);
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreSuccess(Object data) {
        // Adds the new page after the existing items; a short or empty page also turns load more
        // off.
        posterAdapter.addData(setData(data));
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreFailure(String code, String error) {
        // Restores pageNum to the last page that loaded successfully.
        pageNum--;
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    private List<ArticleListInfo> setData(Object data) {
        // data must be a List; null would throw at size() below.
        List<ArticleListInfo> posterInfo = (List<ArticleListInfo>) data;
        // With pageSize 10, a page of 10 keeps load more on, while a page of 4 turns it off as the
        // last page.
        boolean more = posterInfo.size() == pageSize;
        smartRefreshLayout.setEnableLoadMore(more);
        return posterInfo;
    }

    private void setErrorLayout(boolean isShow) {
        // The error layout and the grid are always opposite; INVISIBLE keeps their layout space.
        llError.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        recyclerView.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShareSuccess(EventShareSuccess eventShareSuccess) {
        if (eventShareSuccess == null) return;
        // Only events of type 6 are handled here; any other type is ignored.
        if (eventShareSuccess.getType() == 6) {
            requestShreRecord(eventShareSuccess.getBody());
        }
    }

    private void requestShreRecord(ShareRecordBody body) {
        // Sends the share record with the user token; failures are logged, and exceptions are
        // ignored.
        ResquestManager.getInstance().iApiServer().requestShareRecord(JnbApp.getInstance().getUserToken(), body).enqueue(new RequestCallback<Object>() {

            @Override
            protected void onSuccess(Object t, String message) {
                LoggerUtils.e(TAG, "分享统计成功");
                // A successful post reloads page 1, replacing all currently loaded posters.
                loadData();

            }

            @Override
            protected void onFailure(String code, String error) {
                LoggerUtils.e(TAG, "requestShreRecord.code:" + code + ",error:" + error);
            }

            @Override
            protected void onException(Throwable ex) {
            }
        });
    }
}
