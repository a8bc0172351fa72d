/*
 * Shows the goods of one shop category in a two-column staggered grid with pull-to-refresh and
 * paged load-more. The category id and title come from the intent extras read in initPresenter,
 * and initData then asks the presenter for page 1. Results come back through the view callbacks:
 * requestSuccess replaces the adapter's list and toggles the error layout, while
 * requestLoadMoreSuccess appends to it. pageNum is the shared state: refresh resets it, load-more
 * advances it, and a failed load-more steps it back.
 */
package com.elranor.jnb.publics.shops.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.adapter.ShopsHotAdapter;
import com.elranor.jnb.client.bean.GoodsListInfo;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;
import com.elranor.jnb.publics.mvp.presenter.ShopsMenuPresenter;
import com.elranor.jnb.publics.net.body.ShopsByCategoryBody;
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
 * 商城--》分类菜单列表
 **/
public class ShopsMenuListActivity extends BaseActivity<ShopsMenuPresenter> implements IBaseLoadMoreView, OnRefreshLoadMoreListener {
  private static final String TAG = ShopsMenuListActivity.class.getName();
  /**
   * Page to request next; starts at 1 and is kept in step with the refresh and load-more callbacks
   * below.
   */
  private int pageNum = 1;
  /**
   * Page size sent to the server; setData treats a result of exactly 10 items as a full page,
   * matching this value.
   */
  private int pageSize = 10;
  private int categoryId;
  private ShopsHotAdapter shopsHotAdapter;
  @BindView(R.id.srl_shops_menu)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.mh_header_shops_menu)
  MaterialHeader materialHeader;
  @BindView(R.id.rv_shops_menu)
  RecyclerView recyclerView;
  @BindView(R.id.ll_error)
  LinearLayout llError;
  @BindView(R.id.iv_error_tips)
  ImageView ivError;
  @BindView(R.id.tv_error_tips)
  TextView tvError;

  public ShopsMenuListActivity() {
  }

  @Override
  protected void initPresenter() {
    StatusBarUtils.setStatusBarTransparent(this, false);
    // initData reads the category id and title from this bundle, so it has to be set before
    // initData runs.
    bundle = getIntent().getExtras();
    mPresenter = new ShopsMenuPresenter(this);
    mPresenter.init();
  }

  @Override
  public void init() {
    setBaseLayoutBgColor(Color.WHITE);
    setBaseLayoutVisib(true, false);
    setBaseLineHide(true);
    ivError.setImageResource(R.drawable.bg_error_data);
    tvError.setText(getResources().getString(R.string.entity_data));
    materialHeader.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorMain), ContextCompat.getColor(this, R.color.color_e02020));
    // Two columns with items laid out vertically; items of differing height are packed into
    // whichever column is shorter.
    StaggeredGridLayoutManager mStaggerGridLayout = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(mStaggerGridLayout);
    shopsHotAdapter = new ShopsHotAdapter();
    recyclerView.setAdapter(shopsHotAdapter);
    // Load-more stays off until setData sees a full page.
    smartRefreshLayout.setEnableLoadMore(false);
    smartRefreshLayout.setOnRefreshLoadMoreListener(this);
  }

  @Override
  public void initData() {
    // Without an id extra no request is sent and the list stays empty.
    if (bundle != null && bundle.containsKey("id")) {
      setTvBaseTitle(bundle.getString("title"));
      categoryId = bundle.getInt("id");
      pageNum = 1;
      request(1);
    }
  }

  @Override
  protected void destory() {

  }

  @Override
  public void initListener() {
    setOnBaseBackListener(() -> onBackPressed());
    // Clicking a goods item opens its detail screen with the goods id and order_type 0.
    shopsHotAdapter.setOnAdapterItemListener((view, position, data) -> {
      GoodsListInfo listInfo = (GoodsListInfo) data;
      Bundle bundle = new Bundle();
      bundle.putString("goodsId", listInfo.getId());
      bundle.putInt("order_type", 0);
      IntentUtils.getIntance().intent(ShopsMenuListActivity.this, CommodityDetailsActivity.class, bundle);
    });
  }

  /**
   * 请求分类列表数据
   **/
  private void request(int requestType) {
    ShopsByCategoryBody categoryBody = new ShopsByCategoryBody();
    categoryBody.setPageNum(pageNum);
    categoryBody.setPageSize(pageSize);
    categoryBody.setCategoryId(categoryId);
    // requestType 1 marks a first load or refresh and 2 a load-more; the body carries the current
    // pageNum.
    mPresenter.requestShopsMenuList(categoryBody, requestType);
  }

  @Override
  public void requestLoading(String msg) {
    WaitDialog.show(ShopsMenuListActivity.this, msg);
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_shops_menu_list;
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Example: after a full first page, pageNum goes from 1 to 2 and page 2 is requested as type
    // 2.
    pageNum += 1;
    request(2);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // Refresh always restarts at page 1, and its result replaces the whole list.
    pageNum = 1;
    request(1);
  }

  @Override
  public void requestSuccess(Object t) {
    //数据为空显示错误布局
    shopsHotAdapter.setNewData(setData(t));
    // An empty result shows the error layout in place of the grid; a non-empty one hides it again.
    setErrorLayout(setData(t).isEmpty());
    ToastUtil.dismiss();
    ToastUtil.finishRefresh(smartRefreshLayout);
  }

  @Override
  public void requestFailure(String failureCode, String msg) {
    setErrorLayout(true);
    ToastUtil.errorDialog(this, msg);
    ToastUtil.finishRefresh(smartRefreshLayout);
  }

  @Override
  public void requestLoadMoreSuccess(Object t) {
    shopsHotAdapter.addData(setData(t));
    ToastUtil.finishLoadMore(smartRefreshLayout);
  }

  @Override
  public void requestLoadMoreFailure(String failureCode, String msg) {
    // Rolls back the increment from onLoadMore so the next pull asks for the same page again, e.g.
    // a failed page 3 leaves pageNum at 2 and the retry requests 3.
    pageNum -= 1;
    ToastUtil.finishLoadMore(smartRefreshLayout);
  }

  /**
   * 展示列表
   **/
  private List<GoodsListInfo> setData(Object t) {
    List<GoodsListInfo> listInfos = (List<GoodsListInfo>) t;
    // On null or empty input, load-more is turned off.
    if (listInfos == null || listInfos.size() == 0) {
      smartRefreshLayout.setEnableLoadMore(false);
      return new ArrayList<>();
    }
    // a full page means more data may follow; the page number itself is advanced in onLoadMore
    boolean isHasMore = listInfos.size() == 10;
    // Example: 10 items keep load-more on; 7 items turn it off, so no further page is asked for
    // once a short page arrives.
    smartRefreshLayout.setEnableLoadMore(isHasMore);
    return listInfos;
  }

  /**
   * 展示列表或者错误界面
   **/
  private void setErrorLayout(boolean isShow) {
    // INVISIBLE rather than GONE keeps the space of both views in the layout while only one of
    // them is drawn.
    llError.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    recyclerView.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
  }
}
