/*
 * Loads the user's feedback history once when the screen opens and shows it in a list. An empty or
 * null result shows the error layout instead. There is no paging or refresh here: initData makes a
 * single presenter request, and the success or failure callback decides what is shown.
 */
package com.elranor.jnb.client.me.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.adapter.FeedbackHistoryAdapter;
import com.elranor.jnb.client.mvp.presenter.FeedBackHistoryPresenter;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadingView;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.List;

public class FeedBackHistoryActivity extends BaseActivity<FeedBackHistoryPresenter> implements IBaseLoadingView {
    @BindView(R.id.rv_feedback_history)
    RecyclerView recyclerView;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.iv_error_tips)
    ImageView ivError;
    @BindView(R.id.tv_error_tips)
    TextView tvError;

    private static final String TAG = FeedBackHistoryActivity.class.getName();
    private FeedbackHistoryAdapter historyAdapter;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(FeedBackHistoryActivity.this, false);
        mPresenter = new FeedBackHistoryPresenter(FeedBackHistoryActivity.this);
        mPresenter.init();
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.history));
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);
        ivError.setImageResource(R.drawable.bg_error_data);
        tvError.setText(getResources().getString(R.string.entity_data));
        recyclerView.setLayoutManager(new LinearLayoutManager(FeedBackHistoryActivity.this));
        historyAdapter = new FeedbackHistoryAdapter();
        recyclerView.setAdapter(historyAdapter);
    }

    @Override
    public void initData() {
        // Sends no request body; this is the only place the history is fetched.
        mPresenter.requestFeedbackHistory(null);
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> {
            onBackPressed();
        });
    }

    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feedback_history;
    }

    @Override
    public void requestLoading(String message) {
        WaitDialog.show(FeedBackHistoryActivity.this, message);
    }

    @Override
    public void requestSuccess(Object obj) {
        // Raw List cast: the items' type is only checked inside the adapter.
        List list = (List) obj;
        // A null result shows the error layout, and setNewData then receives null as well.
        setErrorLayout(list == null || list.size() == 0);
        historyAdapter.setNewData(list);
        // The loading dialog is closed here on success; on failure the error dialog is shown
        // instead.
        WaitDialog.dismiss();
    }

    @Override
    public void requestFailure(String code, String error) {
        // The list and the error layout keep their current state on failure.
        ToastUtil.errorDialog(FeedBackHistoryActivity.this, error);
    }

    private void setErrorLayout(boolean isError) {
        // INVISIBLE keeps the list's space in the layout, so the error view and the list take
        // turns in the same area.
        llError.setVisibility(isError ? View.VISIBLE : View.INVISIBLE);
        recyclerView.setVisibility(isError ? View.INVISIBLE : View.VISIBLE);
    }
}
