/*
 * Shows the product shop page: an auto-playing banner, a horizontally paged category menu with a
 * sliding indicator, and a two-column grid of hot products. initData fires three presenter
 * requests for banner, menu and hot list, and the results arrive through requestSuccess,
 * requestProductMenuSuccess and requestHotSuccess. Each of these handlers, and the two failure
 * handlers, call finishRefresh on the refresh layout. requestProductMenuSuccess stores page and
 * indicatorWidth, and onPageChange reads them to move the indicator. The scroll position switches
 * the title bar between a transparent and a white look.
 */
package com.elranor.jnb.publics.shops.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.adapter.ProductAdapter;
import com.elranor.jnb.publics.adapter.ShopsMenuAdapter;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.bean.ProductInfo;
import com.elranor.jnb.publics.bean.ShopsMenuInfo;
import com.elranor.jnb.publics.mvp.presenter.ProductPresenter;
import com.elranor.jnb.publics.mvp.view.IProductView;
import com.elranor.jnb.publics.utli.DensityUtils;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.HorizontalPageLayoutManager;
import com.elranor.jnb.publics.widget.JnbNestScrollView;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.PagingScrollHelper;
import com.elranor.jnb.publics.widget.ShopsBannerViewHolder;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * =========================================================================
 * @describe 普通商品页面
 * =========================================================================
 */
public class PosFragment extends BaseActivity<ProductPresenter> implements IProductView, PagingScrollHelper.onPageChangeListener, JnbNestScrollView.OnScrollListener, OnRefreshListener {

    private static final String TAG = PosFragment.class.getName();
    @BindView(R.id.srl_shops)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mh_header_shops)
    MaterialHeader materialHeader;
    @BindView(R.id.jnsv_shops)
    JnbNestScrollView jnsvShops;
    @BindView(R.id.cl_shops_header)
    ConstraintLayout clHeader;
    @BindView(R.id.cl_shops_title)
    ConstraintLayout clTitle;
    @BindView(R.id.iv_shops_back)
    ImageView ivBack;
    @BindView(R.id.tv_shops_title)
    TextView tvTitle;
    @BindView(R.id.tv_shops_title_integral)
    TextView tvIntegral;
    @BindView(R.id.iv_shops_title_share)
    ImageView ivShare;
    @BindView(R.id.view_shops_title_line)
    View vLine;
    @BindView(R.id.banner_shops)
    MZBannerView mMZBanner;
    @BindView(R.id.cv_shops_recommend)
    CardView cardView;
    @BindView(R.id.rv_shops_menu)
    RecyclerView rvMenu;
    @BindView(R.id.ll_shops_menu_indicator)
    LinearLayout llMenuIndicator;
    @BindView(R.id.view_shops_menu_indicator)
    View vIndicator;
    @BindView(R.id.tv_shops_hot_commodity_name)
    TextView tvHotName;
    @BindView(R.id.rv_shops_hot_commodity)
    RecyclerView rvCommodity;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.iv_error_tips)
    ImageView ivError;
    @BindView(R.id.tv_error_tips)
    TextView tvError;
    private ShopsMenuAdapter menuAdapter;
    private ProductAdapter productAdapter;
    private PagingScrollHelper scrollHelper;
    /**
     * Number of menu pages at four items per page, set in requestProductMenuSuccess; it stays 0
     * until a non-empty menu arrives.
     */
    private int page;
    /**
     * Pixel width of the indicator track, 20dp per page, also used by onPageChange to compute
     * offsets.
     */
    private int indicatorWidth;


    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, true);
        mPresenter = new ProductPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        // Stops the banner auto-play that requestSuccess starts.
        mMZBanner.pause();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_shops;
    }

    @Override
    public void init() {
        clHeader.setVisibility(View.INVISIBLE);
        tvTitle.setText(getResources().getString(R.string.shops_product_title));
        tvHotName.setText(getResources().getString(R.string.shops_product_hot));
        cardView.setVisibility(View.GONE);
        tvIntegral.setVisibility(View.GONE);
        ivShare.setVisibility(View.GONE);
        // Starts in the transparent title-bar look, which matches a scroll position of zero in
        // onScroll.
        setBackBarLayout(true);
        clTitle.setVisibility(View.VISIBLE);
        materialHeader.setColorSchemeColors(ContextCompat.getColor(this,R.color.colorMain),ContextCompat.getColor(this, R.color.color_e02020));
        ivError.setImageResource(R.drawable.bg_error_data);
        tvError.setText(getResources().getString(R.string.entity_data));
        mMZBanner.setIndicatorVisible(true);
        mMZBanner.setIndicatorRes(R.drawable.bg_shape_banner_point_unselect,R.drawable.bg_shape_banner_point_select);

        // Reuses an existing helper if init runs again.
        if (scrollHelper == null) {
            scrollHelper = new PagingScrollHelper();
        }
        // The 4 here matches the four-items-per-page count that requestProductMenuSuccess uses to
        // size the indicator.
        HorizontalPageLayoutManager layoutManager = new HorizontalPageLayoutManager(1,4);
        rvMenu.setLayoutManager(layoutManager);
        menuAdapter = new ShopsMenuAdapter();
        rvMenu.setAdapter(menuAdapter);
        // The helper is attached after the layout manager and adapter are set, and it then reports
        // page changes to onPageChange.
        scrollHelper.setUpRecycleView(rvMenu);
        scrollHelper.setOnPageChangeListener(this);
        rvMenu.setHorizontalScrollBarEnabled(true);
        scrollHelper.updateLayoutManger();
        scrollHelper.scrollToPosition(0);

        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        rvCommodity.setLayoutManager(gridLayoutManager);
        productAdapter = new ProductAdapter();
        rvCommodity.setAdapter(productAdapter);
    }

    @Override
    public void initData() {
        requestBanner();
        // Both the menu and hot requests pass no parameter map, while the banner request carries a
        // Location entry.
        mPresenter.requestProductMenu(null);
        mPresenter.requestHot(null);
    }

    @Override
    public void initListener() {
        jnsvShops.setOnScrollListener(this);
        // Only pull-to-refresh is enabled, with no load-more; onRefresh reruns initData.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
        mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {

            }
        });
        findViewById(R.id.iv_shops_shopping_car).setOnClickListener(noDoubleClickListener);
        ivBack.setOnClickListener(noDoubleClickListener);
        menuAdapter.setOnAdapterItemListener((view, position, item) -> {
            ShopsMenuInfo info = (ShopsMenuInfo) item;
            if(null != info){
                Bundle bundle = new Bundle();
                bundle.putString("title",info.getCategoryName());
                // The category name becomes the title of the list screen, and its id selects which
                // products it shows.
                bundle.putInt("id",info.getId());
                IntentUtils.getIntance().intent(this,ProductMenuListActivity.class,bundle);
            }
        });
        productAdapter.setOnAdapterItemListener((view, position, item) -> {
            ProductInfo info1 = (ProductInfo) item;
            Bundle bundle = new Bundle();
            bundle.putString("goodsId",info1.getId());
            // Sends order_type 1, while CreateOrderSuccessActivity sends 0 for the same detail
            // screen.
            bundle.putInt("order_type",1);
            IntentUtils.getIntance().intent(this,CommodityDetailsActivity.class,bundle);
        });
    }

    /**
     * Field initializers run at construction, so this listener already exists when initListener
     * attaches it. It serves both the back and cart buttons by switching on the view id.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            int viewId = v.getId();
            switch (viewId){
                case R.id.iv_shops_back:
                    finish();
                    break;
                case R.id.iv_shops_shopping_car:
                    IntentUtils.getIntance().intent(PosFragment.this,CartActivity.class,null);
                    break;
            }
        }
    };

    @Override
    public void onPageChange(int pageCount) {
        // Example with page = 3, indicatorWidth = 60dp: page 1 shifts 20dp, page 2 shifts 30dp +
        // 10dp = 40dp. With page = 2 (40dp), page 1 shifts 20dp.
        int translationX = 0;
        // Pages 1 and 2 offset from the track width alone, while later pages also subtract the
        // indicator's own width.
        switch (pageCount) {
            case 0:
                translationX = 0;
                break;
            case 1:

                if (page > 2) {
                    translationX = indicatorWidth/3;
                }else {
                    translationX = indicatorWidth/2;
                }
                break;
            case 2:
                translationX = indicatorWidth/2+DensityUtils.dip2px(this,10);
                break;
            default:
                // Later pages spread the indicator evenly across the rest of the track.
                if (page > 1) {
                    translationX = (indicatorWidth - vIndicator.getWidth()) * pageCount / (page - 1);
                }
                break;
        }
        LoggerUtils.e(TAG,"onPageChange.index:"+pageCount+",width:"+translationX);
        vIndicator.setTranslationX(translationX);
    }

    @Override
    public void onScroll(int scrollY) {
        // Below a scroll of 230 the status bar and title stay transparent, and from 230 up they
        // turn opaque.
        StatusBarUtils.setStatusBarTransparent(this,scrollY < 230);
        setBackBarLayout(scrollY < 230);
    }

    /**
     * set返回图标
     */
    private void setBackBarLayout(boolean isTransParent){
        ivBack.setImageResource(isTransParent ? R.drawable.icon_arrow_back_white : R.drawable.icon_arrow_back);
        vLine.setVisibility(isTransParent ? View.GONE : View.VISIBLE);
        tvTitle.setTextColor(isTransParent ? Color.WHITE : Color.BLACK);
        clTitle.setBackgroundColor(isTransParent ? Color.TRANSPARENT : Color.WHITE);
    }

    /**
     * 请求banner
     */
    private void requestBanner(){
        Map<String,String> params = new HashMap<>();
        // The Location value is sent as the string "3".
        params.put("Location",String.valueOf(3));
        mPresenter.requestProductBanner(params);
    }

    @Override
    public void requestLoading(String msg) {
        // Opens the loading dialog; the menu and hot success handlers dismiss it.
        WaitDialog.show(this,msg);
    }

    @Override
    public void requestFailure(String code, String msg) {
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestSuccess(Object object) {
        // Treats the generic success result as the banner pages; a null result leaves the banner
        // untouched.
        List list = (List) object;
        if(null != list){
            mMZBanner.setPages(list, () -> new ShopsBannerViewHolder());
            mMZBanner.start();
        }
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void requestProductMenuSuccess(Object object) {
        List<ShopsMenuInfo> list = (List<ShopsMenuInfo>) object;
        // The null check runs before size() is called; an empty or null list keeps the previous
        // page and indicator layout but is still given to the adapter.
        if(null != object && list.size() > 0){
            // Rounds up to whole pages of four: 9 items give (9+3)/4 = 3 pages, 5 give 2, and 1 to
            // 4 give 1.
            page = list.size() > 4 ? (list.size()+3)/4 : 1;
            // Example: 3 pages make a 60dp track.
            indicatorWidth = DensityUtils.dip2px(this,page*20);
            LoggerUtils.d(TAG,"indicatorWidth:"+indicatorWidth);
            // The track is 4dp tall, centred horizontally by both parent constraints, and placed
            // just below the menu list.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(indicatorWidth,DensityUtils.dip2px(this,4));
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToBottom = R.id.rv_shops_menu;
            llMenuIndicator.setLayoutParams(layoutParams);
        }
        menuAdapter.setNewData(list);
        WaitDialog.dismiss();
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestProductMenuFailure(String code, String msg) {
        ToastUtil.errorDialog(this,msg);
    }

    @Override
    public void requestHotSuccess(Object object) {
        List<ProductInfo> list = (List<ProductInfo>) object;
        // An empty hot list shows the error layout in place of the grid.
        setErrorLayout(list.isEmpty());
        productAdapter.setNewData(list);
        WaitDialog.dismiss();
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestHotFailure(String code, String msg) {
        ToastUtil.errorDialog(this,msg);
        setErrorLayout(true);
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    private void setErrorLayout(boolean isShow){
        // INVISIBLE rather than GONE keeps the hidden view's space in the layout.
        llError.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        rvCommodity.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
    }
}
