/*
 * Shows a product screen made of a banner carousel, a horizontally paged category menu and a
 * two-column staggered product list, with data from FragmentProductPresenter through the
 * IFragmentProductView callbacks. initPresenter creates the presenter and calls its init. initData
 * starts the list, banner and menu requests. Results arrive in requestSuccess (banner),
 * requestMenuSuccess and requestListSuccess, and each callback closes the loading dialog or stops
 * the pull-to-refresh indicator. The fields type and categoryId hold the current list filter,
 * which the initial load, menu taps and pull-to-refresh all share; initListener uses both
 * adapters, so init must run before it.
 */
package com.elranor.jnb.publics.shops.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.adapter.ProductListAdapter;
import com.elranor.jnb.publics.adapter.ProductMenuAdapter;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.bean.ProductInfo;
import com.elranor.jnb.publics.bean.ShopsMenuInfo;
import com.elranor.jnb.publics.mvp.presenter.FragmentProductPresenter;
import com.elranor.jnb.publics.mvp.view.IFragmentProductView;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.HorizontalPageLayoutManager;
import com.elranor.jnb.publics.widget.JnbNestScrollView;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.ShopsBannerViewHolder;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductActivity extends BaseActivity<FragmentProductPresenter> implements IFragmentProductView, JnbNestScrollView.OnScrollListener, OnRefreshListener {


    @BindView(R.id.iv_product_back)
    ImageView ivBack;
    @BindView(R.id.srl_product)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.jnsv_product)
    JnbNestScrollView jnsvShops;
    @BindView(R.id.banner_product)
    MZBannerView mMZBanner;
    @BindView(R.id.rv_product_menu)
    RecyclerView rvMenu;
    @BindView(R.id.rv_product_list)
    RecyclerView rvList;
    @BindView(R.id.el_product)
    ErrorLayout errorLayout;


    private ProductMenuAdapter menuAdapter;
    private ProductListAdapter productAdapter;
    /**
     * List filter sent to the presenter: 0 for the initial load and for the first menu entry, 1
     * for any other entry.
     */
    private int type;
    /**
     * Id of the last tapped menu entry; it stays null until the first tap, so the initial request
     * and any refresh before a tap send null.
     */
    private String categoryId;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_2971FF));
        mPresenter = new FragmentProductPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {

    }

    @Override
    public void init() {
        setBaseLayoutVisib(false, false);
        ivBack.setVisibility(View.VISIBLE);
        mMZBanner.setIndicatorVisible(true);
        mMZBanner.setIndicatorRes(R.drawable.bg_shape_banner_point_unselect, R.drawable.bg_shape_banner_point_select);
        HorizontalPageLayoutManager mLayoutManager = new HorizontalPageLayoutManager(1, 4);
        rvMenu.setLayoutManager(mLayoutManager);
        menuAdapter = new ProductMenuAdapter();
        rvMenu.setAdapter(menuAdapter);
        rvMenu.setHorizontalScrollBarEnabled(true);
        // Two vertical columns, so product cards of different heights pack without aligning rows.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        productAdapter = new ProductListAdapter();
        rvList.setAdapter(productAdapter);
    }


    @Override
    public void initData() {
        // Starts from filter 0 with categoryId still null, so the first list request is the
        // default one.
        type = 0;
        requestList();
        requestBanner();  //获取banner数据
        mPresenter.requestMenu(null);
    }

    @Override
    public void initListener() {
        jnsvShops.setOnScrollListener(this);
        // Only pull-down refresh is enabled, because each list response replaces the whole list
        // and there is no paging.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        // Position 0 maps to type 0 and every other position to type 1; for example, tapping the
        // third entry (i = 2) sends that entry's id with type 1. The cast expects the adapter to
        // pass a ShopsMenuInfo.
        menuAdapter.setOnAdapterItemListener((view, i, o) -> {
            categoryId = String.valueOf(((ShopsMenuInfo) o).getId());
            type = i == 0 ? 0 : 1;
            requestList();
        });
        // Opens the detail screen with the product id under "goodsId" and order_type fixed at 1.
        productAdapter.setOnAdapterItemListener((view, i, o) -> {
            ProductInfo info = (ProductInfo) o;
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", info.getId());
            bundle.putInt("order_type", 1);
            IntentUtils.getIntance().intent(ProductActivity.this, CommodityDetailsActivity.class, bundle);
        });
    }


    private void requestBanner() {
        Map maps = new HashMap<>();
        // The banner location is sent as the string "3", not as an int.
        maps.put("Location", String.valueOf(3));
        mPresenter.requestBanner(maps);
    }

    private void requestList() {
        mPresenter.requestList(categoryId, type);
    }

    @Override
    public void onScroll(int scrollY) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh reloads only the product list with the current filter; the banner and menu are
        // not requested again.
        requestList();
    }

    @Override
    public void requestLoading(String msg) {
        ToastUtil.showDialog(this, msg);
    }

    @Override
    public void requestSuccess(Object o) {
        // Handles the banner result: a null list keeps the pages already shown, and the refresh
        // indicator is still stopped.
        List list = (List) o;
        if (list != null) {
            mMZBanner.setPages(list, () -> new ShopsBannerViewHolder());
            mMZBanner.start();  //开始轮播

        }
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestFailure(String from, String msg) {
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestMenuSuccess(Object o) {
        List<ShopsMenuInfo> list = (List<ShopsMenuInfo>) o;
        // Marks the first entry as selected so the highlight matches the type 0 list that loads
        // first. An empty list still reaches the adapter and clears the menu.
        if (o != null && list.size() > 0) {
            list.get(0).setClick(true);
        }
        menuAdapter.setNewData(list); //数据填充
        ToastUtil.dismiss();
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestMenuFailure(String from, String msg) {
        ToastUtil.dismiss();
    }

    @Override
    public void requestListSuccess(Object o) {
        // setData turns a null or empty response into a new empty list, so an empty result hides
        // rvList and shows errorLayout instead of failing.
        productAdapter.setNewData(setData(o));
        setErrorLayout(setData(o).isEmpty());
        ToastUtil.dismiss();
        ToastUtil.finishRefresh(smartRefreshLayout);

    }

    /**
     * The loading dialog is closed and the refresh indicator is stopped. The current list is left
     * unchanged.
     */
    @Override
    public void requestListFailure(String from, String msg) {
        ToastUtil.dismiss();
        ToastUtil.finishRefresh(smartRefreshLayout);

    }

    /**
     * Casts the response to a product list and substitutes a fresh empty list for null or empty
     * input, so callers can call isEmpty without a null check.
     */
    private List<ProductInfo> setData(Object o) {
        List<ProductInfo> list = (List<ProductInfo>) o;
        if (list == null || list.size() == 0) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * Exactly one of the error layout and the list is visible at any time.
     */
    private void setErrorLayout(boolean isError) {
        errorLayout.setVisibility(isError ? View.VISIBLE : View.GONE);
        rvList.setVisibility(isError ? View.GONE : View.VISIBLE);
    }

    /**
     * The same layout id is used by ProductFragment, so both classes bind the same view ids.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_product;
    }
}
