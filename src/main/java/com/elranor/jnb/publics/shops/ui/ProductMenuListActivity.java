/*
 * Shows the products of one category in a two-column staggered grid, taking the category from the
 * "id" and "title" intent extras. The presenter is created in initPresenter and asked for lists by
 * category id and a refresh type, 1 for a fresh load and 2 for load-more. It answers through
 * requestSuccess and requestFailure or their load-more twins. Those callbacks replace or append
 * adapter data, switch between the grid and the error layout, and stop the refresh or load-more
 * animation. Tapping an item opens CommodityDetailsActivity with that product's id.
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
import com.elranor.jnb.publics.adapter.ProductAdapter;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;
import com.elranor.jnb.publics.bean.ProductInfo;
import com.elranor.jnb.publics.mvp.presenter.ProductMenuListPresenter;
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

public class ProductMenuListActivity extends BaseActivity<ProductMenuListPresenter> implements IBaseLoadMoreView, OnRefreshLoadMoreListener {
    private static final String TAG = ProductMenuListActivity.class.getName();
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
    private ProductAdapter productAdapter;
    /**
     * Page counter. It is reset to 1 on refresh, raised on load-more, raised again in setData when
     * a full page arrives, and lowered when a load-more fails.
     */
    private int pageNum = 1;
    /**
     * A response of exactly this many items counts as a full page in setData.
     */
    private int pageSize = 10;
    /**
     * Read from the "id" extra in initData and sent with every request.
     */
    private int categoryId;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        // Kept before the presenter starts so that initData can read the extras later.
        bundle = getIntent().getExtras();
        mPresenter = new ProductMenuListPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shops_menu_list;
    }

    @Override
    public void init() {
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        //隐藏
        setBaseLineHide(true);
        ivError.setImageResource(R.drawable.bg_error_data);
        tvError.setText(getResources().getString(R.string.entity_data));
        materialHeader.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorMain), ContextCompat.getColor(this, R.color.color_e02020));
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        productAdapter = new ProductAdapter();
        recyclerView.setAdapter(productAdapter);
        // Load-more starts switched off, so only pull-to-refresh is active at first.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // Without an "id" extra nothing is requested, and the grid stays empty with no title set.
        if (bundle != null && bundle.containsKey("id")) {
            setTvBaseTitle(bundle.getString("title"));
            categoryId = bundle.getInt("id");
            pageNum = 1;
            request(1);
        }
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> {
            onBackPressed();
        });
        productAdapter.setOnAdapterItemListener((view, position, item) -> {
            // The cast relies on the adapter holding only ProductInfo items.
            ProductInfo productInfo = (ProductInfo) item;
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", productInfo.getId());
            bundle.putInt("order_type", 1);
            IntentUtils.getIntance().intent(ProductMenuListActivity.this, CommodityDetailsActivity.class, bundle);
        });
    }

    /**
     * Type 1 is used for the first load and for pull-to-refresh, and type 2 for load-more. pageNum
     * itself is not passed.
     */
    private void request(int refreshType) {
        mPresenter.requestProductMenuList(categoryId, refreshType);
    }

    @Override
    public void requestLoading(String msg) {
        WaitDialog.show(this, msg);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request; requestLoadMoreFailure takes it back if the request fails.
        pageNum += 1;
        request(2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        request(1);
    }

    @Override
    public void requestSuccess(Object data) {
        List<ProductInfo> productInfos = setData(data);
        // setNewData replaces the whole list rather than appending to it.
        productAdapter.setNewData(productInfos);
        // An empty result hides the grid and shows the "entity_data" message in its place.
        setErrorLayout(productInfos.isEmpty());
        ToastUtil.dismiss();
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestFailure(String code, String msg) {
        // The error layout replaces the grid even if items were already shown.
        setErrorLayout(true);
        ToastUtil.errorDialog(ProductMenuListActivity.this, msg);
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreSuccess(Object data) {
        productAdapter.addData(setData(data));
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreFailure(String code, String msg) {
        // Undoes the increment made in onLoadMore.
        pageNum -= 1;
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    /**
     * Casts the response to a product list without a check. Null or empty input becomes a new
     * empty list, so callers can always call isEmpty. For example, 10 items with pageNum 1 move it
     * to 2, while 7 items leave it at 1.
     */
    private List<ProductInfo> setData(Object data) {
        // Load-more is switched off again on every response passed through here.
        smartRefreshLayout.setEnableLoadMore(false);
        List<ProductInfo> productInfos = (List<ProductInfo>) data;
        if (productInfos == null || productInfos.size() == 0)
            return new ArrayList<>();
        if (productInfos.size() == pageSize)
            pageNum += 1;
        return productInfos;
    }

    private void setErrorLayout(boolean ret) {
        // INVISIBLE rather than GONE, so the hidden view keeps its layout space.
        llError.setVisibility(ret ? View.VISIBLE : View.INVISIBLE);
        recyclerView.setVisibility(ret ? View.INVISIBLE : View.VISIBLE);
    }
}
