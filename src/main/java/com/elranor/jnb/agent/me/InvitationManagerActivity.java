/*
 * Invitation list screen that shows two counters and a paged list of invitations with
 * pull-to-refresh and load-more. A refresh resets pageNum to 1 and replaces the list in
 * requestSuccess. A load-more increments pageNum first and appends in requestLoadMoreSuccess, and
 * a failed load-more rolls the increment back. The page size also serves as the test for whether
 * more pages exist: only a full page enables load-more.
 */
package com.elranor.jnb.agent.me;

import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.adapter.InvitationManagerAdapter;
import com.elranor.jnb.agent.mvp.presenter.InvitationPresenter;
import com.elranor.jnb.bean.InvListInfo;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;
import com.elranor.jnb.publics.net.body.PageBody;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class InvitationManagerActivity extends BaseActivity<InvitationPresenter> implements IBaseLoadMoreView, OnRefreshLoadMoreListener {
  private static final String TAG = InvitationManagerActivity.class.getName();
  @BindView(R.id.srl_invitation) SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.mh_header_invitation) MaterialHeader materialHeader;
  @BindView(R.id.tv_invitation) TextView tvInvitation;
  @BindView(R.id.tv_month) TextView tvMonthTotal;
  @BindView(R.id.rv_invitation) RecyclerView recyclerView;
  @BindView(R.id.el_layout) ErrorLayout errorLayout;

  private InvitationManagerAdapter managerAdapter;

  /**
   * 1-based page index sent to the server; it always names the page last requested.
   */
  private int pageNum = 1;
  /**
   * Both the requested page size and the "full page" threshold used to enable load-more.
   */
  private int pageSize = 10;

  @Override protected void initPresenter() {
    bundle = getIntent().getExtras();
    mPresenter = new InvitationPresenter(this);
    mPresenter.init();
  }

  @Override protected void destory() {

  }

  @Override public void init() {
    // Sets up the shared preferences store under the named file before the screen uses it.
    InfoPrefs.init("jnb_sp_file", this);
    StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_2665E4));
    setBaseLayoutBgColor(ContextCompat.getColor(this, R.color.color_2665E4));
    setTvBaseTitle("邀请管理");
    setBaseBackIcon(R.drawable.icon_arrow_back_white);
    setTitleTextColor(Color.WHITE);
    setBaseLayoutVisib(true, false);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));

    managerAdapter = new InvitationManagerAdapter();
    recyclerView.setAdapter(managerAdapter);

    // Load-more stays off until the first page comes back full, so the list cannot ask for page 2
    // before page 1 has arrived.
    smartRefreshLayout.setEnableLoadMore(false);
    smartRefreshLayout.setOnRefreshLoadMoreListener(this);
  }

  @Override public void initData() {
    pageNum = 1;

    request(1);
  }

  @Override public void initListener() {
    setOnBaseBackListener(() -> onBackPressed());
  }

  @Override protected int provideContentViewId() {
    return R.layout.activity_invitation_manager;
  }

  // type: 1 = refresh, 2 = load more
  private void request(int type) {
    // Sends the current pageNum, so callers must set pageNum before calling this.
    PageBody body = new PageBody();
    body.setPageNum(pageNum);
    body.setPageSize(pageSize);
    mPresenter.requestInv(body, type);
  }

  @Override public void requestLoading(String message) {
    WaitDialog.show(this, message);
  }

  @Override public void onLoadMore(RefreshLayout refreshLayout) {
    // Advanced before the request; requestLoadMoreFailure undoes it if the page fails.
    pageNum ++;
    request(2);
  }

  @Override public void onRefresh(RefreshLayout refreshLayout) {
    // Resets to the first page; requestSuccess then replaces the adapter data instead of
    // appending.
    pageNum = 1;
    request(1);
  }

  @Override public void requestSuccess(Object data) {
    InvListInfo info = (InvListInfo) data;

    tvInvitation.setText(String.valueOf(info.getInvTotal()));
    tvMonthTotal.setText(String.valueOf(info.getInvNum()));

    // Only a page exactly pageSize long allows another load. With 10 items and pageSize 10
    // load-more is enabled; with 7, or with a null list, it is disabled.
    boolean load = info.getList() != null && info.getList().size() == pageSize;
    // An empty or null list shows the error placeholder in place of the RecyclerView.
    ToastUtil.setErrorLayout(recyclerView, errorLayout, info.getList() == null || info.getList().size() == 0);// 显示占位图
    smartRefreshLayout.setEnableLoadMore(load); // 可以显示加载更多
    managerAdapter.setNewData(info.getList()); // 数据添加

    ToastUtil.finishRefresh(smartRefreshLayout); // 刷新结束
    ToastUtil.dismiss(); // 加载对话框结束
  }

  @Override public void requestFailure(String code, String message) {
    // Any refresh failure shows the placeholder, even if earlier rows were loaded.
    ToastUtil.setErrorLayout(recyclerView, errorLayout, true); // 显示占位图
    ToastUtil.finishRefresh(smartRefreshLayout); // 刷新结束
    ToastUtil.dismiss(); // 加载对话框结束
  }

  @Override public void requestLoadMoreSuccess(Object data) {
    InvListInfo info = (InvListInfo) data;
    // Same rule as the refresh path: a short page ends paging.
    boolean load = info.getList() != null && info.getList().size() == pageSize;
    smartRefreshLayout.setEnableLoadMore(load); // 可以显示加载更多
    // Appends to the rows already shown; for example, a second full page takes the list from 10 to
    // 20 rows.
    managerAdapter.addData(info.getList()); // 数据添加
    ToastUtil.finishLoadMore(smartRefreshLayout); // 加载结束
  }

  @Override public void requestLoadMoreFailure(String code, String message) {
    // Rolls back the increment made in onLoadMore, so the next load-more asks for the same page
    // again. For example, if page 3 fails, pageNum returns to 2 and the retry requests 3.
    pageNum--;
    ToastUtil.finishLoadMore(smartRefreshLayout); // 加载结束
  }
}
