/*
 * Shows a paged list of video articles in a pull-to-refresh list and lets an authorised user open
 * or share one. loadData and onLoadMore build an ArticleListBody from pageNum and pageSize and
 * pass it to ArticlePresenter, with 1 for a first page or 2 for a further page. The presenter
 * answers through the IArticleView callbacks, which fill or extend VideoAdapter and stop the
 * refresh or load-more animation. setData decides from each page's size whether load-more stays
 * on. Share completions arrive as EventBus events, and a type 5 event is sent to the server as a
 * share record before the first page is reloaded.
 */
package com.elranor.jnb.publics.article.ui;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.adapter.VideoAdapter;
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
import com.permissionx.guolindev.PermissionX;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：视频资讯
 */
public class ChildVideoFrament extends BaseFragment<ArticlePresenter> implements IArticleView, OnRefreshLoadMoreListener {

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
    private static final String TAG = ChildVideoFrament.class.getName();
    private VideoAdapter videoAdapter;
    /**
     * Page being requested, starting at 1; loadData resets it, onLoadMore raises it and
     * requestLoadMoreFailure lowers it again, so a failed page is asked for once more next time.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    public static ChildVideoFrament newInstance() {
        return new ChildVideoFrament();
    }

    @Override
    protected void initPresenter() {
        // Pairs with the unregister in onDestroyView; without it onEventShareSuccess would never
        // receive share events.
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
    public void initData() {

    }

    @Override
    public void init() {
        // Opens the named preference file that isAuth, getData and getIntData read later in the
        // click and share handlers.
        InfoPrefs.init("jnb_sp_file", getContext());
        materialHeader.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorMain), ContextCompat.getColor(getContext(), R.color.color_e02020));
        ivError.setImageResource(R.drawable.bg_error_data);
        tvError.setText(getResources().getString(R.string.entity_data));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        videoAdapter = new VideoAdapter();
        recyclerView.setAdapter(videoAdapter);
        // Load-more starts off and is only switched on by setData once a full page has arrived.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initListener() {
        videoAdapter.setOnAdapterItemListener((view, position, item) -> {
            // Every item click is gated on auth: an unauthorised user is sent to the auth screen
            // and neither playback nor sharing runs.
            if (!InfoPrefs.isAuth()) {
                IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                return;
            }
            ArticleListInfo articleListInfo = (ArticleListInfo) item;
            // The clicked child view picks the action: the play area opens VideoDetailedActivity
            // with the article id under the key articleId, the share icon goes through the
            // permission request, and any other id does nothing.
            switch (view.getId()) {
                case R.id.cl_item_video_play:
                    Bundle bundle = new Bundle();
                    bundle.putString("articleId", articleListInfo.getId());
                    IntentUtils.getIntance().intent(getActivity(), VideoDetailedActivity.class, bundle);
                    break;
                case R.id.iv_item_video_share:
                    getPermission(articleListInfo);
                    break;
            }
        });
    }

    private void getPermission(ArticleListInfo articleListInfo) {
        // Sharing needs external-storage write permission; on a denial PermissionX can show a
        // reason dialog with the permission message and OK and cancel labels before reporting the
        // outcome to the request callback.
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, getResources().getString(R.string.permission_msg),
                        getResources().getString(R.string.ok), getResources().getString(R.string.cancle)))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        try {
                            StringBuffer stringBuffer = new StringBuffer();
                            // The article link uses types=2, the same article type
                            // requestArticleList sends, followed by this article's id.
                            stringBuffer.append("https://m.shareapp.example/pagesKnowledge/knowledge/detail?types=").append(2).append("&id=").append(articleListInfo.getId());
                            // Combines the link with the stored invite code, the stored login type
                            // and a fixed source label; an UnsupportedEncodingException only
                            // prints a stack trace, and nothing is shared.
                            String shareUrl = IntentUtils.getIntance().shareUrl(stringBuffer.toString(),
                                    InfoPrefs.getData("invCode"),
                                    InfoPrefs.getIntData("user_login_type"),
                                    "视频分享");
                            LoggerUtils.e(TAG, "shareUrl:" + shareUrl);
                            IntentUtils.getIntance().shareText(((AppCompatActivity) getActivity()), articleListInfo.getTitle(), articleListInfo.getSubTitle(), shareUrl);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The toast lists the denied permissions, and nothing is shared.
                        Toast.makeText(getContext(), "您拒绝了如下权限：" + deniedList, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * type goes to the presenter unchanged: loadData sends 1 and onLoadMore sends 2.
     */
    private void requestArticleList(int type) {
        ArticleListBody articleListBody = new ArticleListBody();
        articleListBody.setPageSize(pageSize);
        articleListBody.setPageNum(pageNum);
        // Article type 2 is fixed, whatever the type argument is.
        articleListBody.setType(2);
        mPresenter.requestArticleList(articleListBody, type);
    }

    @Override
    protected void loadData() {
        // Going back to the first page makes a pull-to-refresh, or a reload after a share record,
        // replace the list instead of extending it.
        pageNum = 1;
        requestArticleList(1);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances before the request; after a first page of 10 items this asks for page 2.
        pageNum += 1;
        requestArticleList(2);
    }

    @Override
    public void requestSuccess(Object response) {
        // setData runs twice on the same response, casting it and setting load-more each time; an
        // empty page shows the error layout with the empty-data text set in init.
        setErrorLayout(setData(response).isEmpty());
        videoAdapter.setNewData(setData(response));
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestFailure(String code, String error) {
        // A failed first page hides the list behind the error layout, even if items were shown
        // before.
        setErrorLayout(true);
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestLoading(String loadingTips) {

    }

    @Override
    public void requestLoadMoreSuccess(Object o) {
        // Appends the new page after the current items; a page shorter than 10 turns load-more off
        // through setData.
        videoAdapter.addData(setData(o));
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreFailure(String code, String error) {
        // Undoes the increment from onLoadMore, so pageNum again names the last page that loaded.
        pageNum -= 1;
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    /**
     * Casts the response to List<ArticleListInfo>, so any other type throws. Exactly 10 items
     * counts as a full page and enables load-more; onLoadMore moves pageNum on. Fewer items,
     * including none, disable load-more. The 10 must match pageSize.
     */
    private List<ArticleListInfo> setData(Object o) {
        List<ArticleListInfo> articleListInfoList = (List<ArticleListInfo>) o;
        boolean isTrue = articleListInfoList.size() == 10 ? true : false;
        smartRefreshLayout.setEnableLoadMore(isTrue);
        return articleListInfoList;
    }

    private void setErrorLayout(boolean is) {
        // INVISIBLE rather than GONE keeps both views' space in the layout while swapping which
        // one shows.
        llError.setVisibility(is ? View.VISIBLE : View.INVISIBLE);
        recyclerView.setVisibility(is ? View.INVISIBLE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShareSuccess(EventShareSuccess event) {
        // Only type 5 events are recorded here; other types, such as the 6 posted by
        // PosterDetailedActivity, are ignored.
        if (event != null && event.getType() == 5) {
            requestShreRecord(event.getBody());
        }
    }

    /**
     * 分享统计
     */
    private void requestShreRecord(ShareRecordBody body) {
        // Sends the record with the user token from JnbApp; enqueue runs the call asynchronously
        // and reports through the RequestCallback.
        ResquestManager.getInstance().iApiServer().requestShareRecord(JnbApp.getInstance().getUserToken(), body).enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object response, String message) {
                LoggerUtils.e(TAG, "分享统计成功");
                // Reloads from page 1 once the record is accepted, so the list is fetched afresh.
                loadData();
            }

            @Override
            protected void onFailure(String code, String error) {
                // A failed record is only logged and the list is left as it is; onException
                // ignores exceptions entirely.
                LoggerUtils.e(TAG, "requestShreRecord.code:" + code + ",error:" + error);
            }

            @Override
            protected void onException(Throwable exception) {

            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_child_article;
    }
}
