/*
 * Hosts the same product screen as ProductActivity, but as a fragment inside MainAgentActivity. It
 * adds a status-bar spacer sized to the host's status bar height and has no back button. initData
 * loads only the product list, while the banner and menu are requested in loadData. The callbacks,
 * the filter fields type and categoryId, and the empty-list handling behave the same as in the
 * activity.
 */
package com.elranor.jnb.publics.shops.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.elranor.jnb.MainAgentActivity;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.adapter.ProductListAdapter;
import com.elranor.jnb.publics.adapter.ProductMenuAdapter;
import com.elranor.jnb.publics.base.BaseFragment;
import com.elranor.jnb.publics.bean.ProductInfo;
import com.elranor.jnb.publics.bean.ShopsMenuInfo;
import com.elranor.jnb.publics.mvp.presenter.FragmentProductPresenter;
import com.elranor.jnb.publics.mvp.view.IFragmentProductView;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.HorizontalPageLayoutManager;
import com.elranor.jnb.publics.widget.JnbNestScrollView;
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

public class ProductFragment extends BaseFragment<FragmentProductPresenter> implements IFragmentProductView, JnbNestScrollView.OnScrollListener, OnRefreshListener {

    @BindView(R.id.view_status_bar)
    View vStatusBar;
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
    private int type;
    /**
     * Host activity; used only in init to read the status bar height.
     */
    private MainAgentActivity mainAgentActivity;
    private String categoryId;

    public static ProductFragment newInstance(Bundle bundle) {
        ProductFragment fragment = new ProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new FragmentProductPresenter(this);
        mPresenter.init();
    }


    @Override
    public void init() {
        // The cast throws if the host is any other activity type. getActivity is null when the
        // fragment is detached, and then the spacer keeps its layout height.
        mainAgentActivity = (MainAgentActivity) getActivity();
        if (mainAgentActivity != null) {
            // Full width, with a height equal to the host's status bar, so the content below
            // starts under the system bar.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, mainAgentActivity.getStatusBarHeight());
            vStatusBar.setLayoutParams(params);
        }
        mMZBanner.setIndicatorVisible(true);
        mMZBanner.setIndicatorRes(R.drawable.bg_shape_banner_point_unselect, R.drawable.bg_shape_banner_point_select);
        HorizontalPageLayoutManager mLayoutManager = new HorizontalPageLayoutManager(1, 4);
        rvMenu.setLayoutManager(mLayoutManager);
        menuAdapter = new ProductMenuAdapter();
        rvMenu.setAdapter(menuAdapter);
        rvMenu.setHorizontalScrollBarEnabled(true);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        productAdapter = new ProductListAdapter();
        rvList.setAdapter(productAdapter);
    }

    @Override
    public void initData() {
        // Only the list loads here, with filter 0 and a null categoryId.
        type = 0;
        requestList();
    }

    @Override
    public void initListener() {
        jnsvShops.setOnScrollListener(this);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
        // Position 0 gives type 0 and any other position gives type 1, together with the tapped
        // entry's id.
        menuAdapter.setOnAdapterItemListener((view, i, o) -> {
            categoryId = String.valueOf(((ShopsMenuInfo) o).getId());
            type = i == 0 ? 0 : 1;
            requestList();
        });
        // Starts the detail screen from the host activity with "goodsId" and order_type 1.
        productAdapter.setOnAdapterItemListener((view, i, o) -> {
            ProductInfo info = (ProductInfo) o;
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", info.getId());
            bundle.putInt("order_type", 1);
            IntentUtils.getIntance().intent(getActivity(), CommodityDetailsActivity.class, bundle);
        });
    }


    private void requestBanner() {
        Map maps = new HashMap<>();
        // The banner location is the string "3".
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
        // A pull-to-refresh reloads the product list only.
        requestList();
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void loadData() {
        // The banner and menu load here, not in initData as in ProductActivity.
        requestBanner();  //获取banner数据
        mPresenter.requestMenu(null);
    }

    @Override
    public void requestLoading(String msg) {
        // The host is cast to AppCompatActivity to show the dialog.
        ToastUtil.showDialog((AppCompatActivity) getActivity(), msg);
    }

    @Override
    public void requestSuccess(Object o) {
        // A null banner list keeps the current pages; the refresh indicator stops either way.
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
        // Preselects the first entry to match the initial type 0 list; an empty list clears the
        // menu.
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
        productAdapter.setNewData(setData(o));
        // An empty or null response switches the list area to the error layout.
        setErrorLayout(setData(o).isEmpty());
        ToastUtil.dismiss();
        ToastUtil.finishRefresh(smartRefreshLayout);

    }

    @Override
    public void requestListFailure(String from, String msg) {
        ToastUtil.dismiss();
        ToastUtil.finishRefresh(smartRefreshLayout);

    }

    /**
     * Returns a non-null list: null or empty input becomes a new empty list.
     */
    private List<ProductInfo> setData(Object o) {
        List<ProductInfo> list = (List<ProductInfo>) o;
        if (list == null || list.size() == 0) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * Shows either the error layout or the list, never both.
     */
    private void setErrorLayout(boolean isError) {
        errorLayout.setVisibility(isError ? View.VISIBLE : View.GONE);
        rvList.setVisibility(isError ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_product;
    }
}
