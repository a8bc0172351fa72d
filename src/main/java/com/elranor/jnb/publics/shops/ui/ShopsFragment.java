/*
 * Builds a shop home screen with a banner, a paged category menu with a sliding indicator, a
 * horizontal recommended list and a two-column hot list that supports pull-to-refresh and paging.
 * loadData asks the presenter for all four sections, and each result comes back through an
 * IShopsView callback that fills its adapter and closes the loading dialog. Some state is shared
 * across callbacks: page and indicatorWidth are set when the menu arrives and later read by
 * onPageChange, integral is read from preferences and copied into recommended items, and pageNum
 * tracks hot-list paging. Share results travel from the PlatformActionListener through
 * objectHander messages to handlerSendMsg.
 */
package com.elranor.jnb.publics.shops.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.elranor.jnb.MainClientActivity;
import com.elranor.jnb.R;
import com.elranor.jnb.agent.home.AgentShopsActivity;
import com.elranor.jnb.client.adapter.ShopsHotAdapter;
import com.elranor.jnb.client.adapter.ShopsRecommedAdapter;
import com.elranor.jnb.client.bean.GoodsListInfo;
import com.elranor.jnb.publics.adapter.ShopsMenuAdapter;
import com.elranor.jnb.publics.base.BaseFragment;
import com.elranor.jnb.publics.bean.ShopsMenuInfo;
import com.elranor.jnb.publics.event.EventWithdraw;
import com.elranor.jnb.publics.mvp.presenter.ShopsPresenter;
import com.elranor.jnb.publics.mvp.view.IShopsView;
import com.elranor.jnb.publics.net.body.PageBody;
import com.elranor.jnb.publics.utli.DensityUtils;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.IHandlerListener;
import com.elranor.jnb.publics.utli.IHelperUtils;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.ObjectHander;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.utli.qr.RxImageTool;
import com.elranor.jnb.publics.widget.HorizontalPageLayoutManager;
import com.elranor.jnb.publics.widget.JnbNestScrollView;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.PagingScrollHelper;
import com.elranor.jnb.publics.widget.ShopsBannerViewHolder;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as both the view and the listener for the presenter, the menu pager, the scroll view, the
 * refresh layout and the share handler, so each callback below runs on this one instance.
 */
public class ShopsFragment extends BaseFragment<ShopsPresenter> implements IShopsView, PagingScrollHelper.onPageChangeListener, JnbNestScrollView.OnScrollListener, OnRefreshLoadMoreListener, IHandlerListener {

    private static final String TAG = ShopsFragment.class.getName();

    @BindView(R.id.jnsv_shops)
    JnbNestScrollView jnsvShops;
    @BindView(R.id.mh_header_shops)
    MaterialHeader materialHeader;
    @BindView(R.id.cl_shops_title)
    ConstraintLayout clTitle;
    @BindView(R.id.cv_shops_recommend)
    CardView cvRecommend;
    @BindView(R.id.iv_shops_back)
    ImageView ivShopsBack;
    @BindView(R.id.iv_shops_back_srcllow)
    ImageView ivBackShow;
    @BindView(R.id.iv_shops_header_share)
    ImageView ivShare;
    @BindView(R.id.tv_shops_header_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_shops_title_integral)
    TextView tvScrllowIntegral;
    @BindView(R.id.tv_shop_recommend_integral)
    TextView tvRecommendIntegral;
    @BindView(R.id.tv_shop_recommend_balance)
    TextView tvBalance;
    @BindView(R.id.tv_error_tips)
    TextView tvError;
    @BindView(R.id.iv_error_tips)
    ImageView ivError;
    @BindView(R.id.rv_shops_menu)
    RecyclerView rvMenu;
    @BindView(R.id.ll_shops_menu_indicator)
    LinearLayout llMenuIndicator;
    @BindView(R.id.view_shops_menu_indicator)
    View vIndicator;
    @BindView(R.id.rv_shops_recommend)
    RecyclerView rvRecommed;
    @BindView(R.id.rv_shops_hot_commodity)
    RecyclerView rvHot;
    @BindView(R.id.banner_shops)
    MZBannerView mMZBanner;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.srl_shops)
    SmartRefreshLayout smartRefreshLayout;

    private PagingScrollHelper scrollHelper;
    private ShopsMenuAdapter menuAdapter;
    private ShopsRecommedAdapter recommedAdapter;
    private ShopsHotAdapter hotAdapter;
    /**
     * Number of menu pages, set in requestShopsMenuSuccess; it stays 0 until a non-empty menu
     * arrives.
     */
    private int page;
    /**
     * Pixel width of the indicator track, which is 20dp per menu page; onPageChange splits it to
     * place the indicator.
     */
    private int indicatorWidth;
    /**
     * Points value read from preferences in initData and copied into every recommended item.
     */
    private int integral;
    private MainClientActivity mainClientActivity;
    /**
     * True only when the host activity is AgentShopsActivity; it decides whether either back icon
     * is ever shown.
     */
    private boolean isBackHide;
    /**
     * Carries share results to handlerSendMsg. It is nulled in onDestroyView, so listener
     * callbacks check for null before posting.
     */
    private ObjectHander objectHander;

    //分页
    private int pageNum = 1;
    /**
     * Page size for the hot list; a response of exactly this many items is taken to mean more
     * pages may follow.
     */
    private int pageSize = 10;

    public static ShopsFragment newInstance(Bundle bundle){
        ShopsFragment shopsFragment = new ShopsFragment();
        shopsFragment.setArguments(bundle);
        return shopsFragment;
    }

    @Override
    protected void initPresenter() {
        // Preferences are initialised before anything reads integral, balance, auth state or the
        // invite code from them.
        InfoPrefs.init("jnb_sp_file", getContext());
        // Registers for EventWithdraw; the matching unregister is in onDestroyView.
        EventBusUtils.getIntance().register(this);
        mPresenter = new ShopsPresenter(this);
        mPresenter.init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_shops;
    }

    @Override
    protected void refreshData() {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the bus and clears pending share messages, so neither event delivery nor
        // queued messages reach views that no longer exist.
        EventBusUtils.getIntance().unregister(this);
        if(objectHander != null){
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_SUCCESS);
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_FAILURE);
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_CANCLE);
            // After this, share callbacks that arrive late skip posting because of their null
            // checks.
            objectHander = null;
        }
    }

    @Override
    public void init() {
        if(getActivity() instanceof MainClientActivity){
            mainClientActivity = (MainClientActivity) getActivity();
        }

        // Only an AgentShopsActivity host turns on the back icons; under MainClientActivity or any
        // other host they stay hidden.
        if(getActivity() instanceof AgentShopsActivity){
            isBackHide = true;
        }

        if(isBackHide){
            ivShopsBack.setVisibility(View.VISIBLE);
        }

        //banner
        mMZBanner.setIndicatorVisible(true);
        mMZBanner.setIndicatorRes(R.drawable.bg_shape_banner_point_unselect, R.drawable.bg_shape_banner_point_select);

        ivError.setImageResource(R.drawable.bg_error_data);
        tvError.setText(getResources().getString(R.string.entity_data));

        //刷新
        materialHeader.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorMain), ContextCompat.getColor(getContext(), R.color.color_e02020));

        //菜单分割
        if(scrollHelper == null){
            scrollHelper = new PagingScrollHelper();
        }
        // The 4 here matches the groups of 4 items that requestShopsMenuSuccess uses to count
        // pages.
        HorizontalPageLayoutManager layoutManager = new HorizontalPageLayoutManager(1, 4);
        rvMenu.setLayoutManager(layoutManager);
        menuAdapter = new ShopsMenuAdapter();
        rvMenu.setAdapter(menuAdapter);
        // The helper is attached after the adapter is set so it pages this RecyclerView; page
        // changes are reported to onPageChange.
        scrollHelper.setUpRecycleView(rvMenu);
        scrollHelper.setOnPageChangeListener(this);
        rvMenu.setHorizontalScrollBarEnabled(true);
        // Nested scrolling is off so vertical drags go to the outer scroll view and not to the
        // menu list.
        rvMenu.setNestedScrollingEnabled(false);
        scrollHelper.updateLayoutManger();
        scrollHelper.scrollToPosition(0);

        //推荐商品
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRecommed.setLayoutManager(linearLayoutManager);
        recommedAdapter = new ShopsRecommedAdapter();
        rvRecommed.setAdapter(recommedAdapter);

        //热销
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvHot.setLayoutManager(staggeredGridLayoutManager);
        hotAdapter = new ShopsHotAdapter();
        rvHot.setAdapter(hotAdapter);
    }

    @Override
    public void initData() {
        // The handler is reused if it already exists, but the listener is set again each time.
        if(objectHander == null){
            objectHander = new ObjectHander();
        }
        objectHander.setHandlerListener(this);
        if(InfoPrefs.contains("integral")){
            // The stored value must be a whole number; anything else makes parseInt throw
            // NumberFormatException. It is also kept in integral for the recommended items.
            integral = Integer.parseInt(InfoPrefs.getData("integral"));
            tvIntegral.setText(String.valueOf(integral));
            tvScrllowIntegral.setText("积分：" + integral);
            tvRecommendIntegral.setText(String.valueOf(integral));
        }
        if(InfoPrefs.contains("balance")){
            setBalance(InfoPrefs.getData("balance"));
        }

        //轮播图
        mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {

            }
        });
    }

    @Override
    public void initListener() {
        // Scroll events go to onScroll, which switches the title bar and back icons as the page
        // scrolls.
        jnsvShops.setNestedScrollingEnabled(false);
        jnsvShops.setOnScrollListener(this);
        // Load-more stays off until a hot response fills a whole page.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        //菜单列表
        menuAdapter.setOnAdapterItemListener((view, position, item) -> {
            // Users who are not authenticated go to the auth screen instead of the category list.
            if(!InfoPrefs.isAuth()){
                IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
            }else{
                ShopsMenuInfo shopsMenuInfo = (ShopsMenuInfo) item;
                Bundle bundle = new Bundle();
                bundle.putString("title", shopsMenuInfo.getCategoryName());
                bundle.putInt("id", shopsMenuInfo.getId());
                IntentUtils.getIntance().intent(getActivity(), ShopsMenuListActivity.class, bundle);
            }
        });

        //热销
        hotAdapter.setOnAdapterItemListener((view, position, item) -> {
            GoodsListInfo commodityList = (GoodsListInfo) item;
            toCommodityDetailsActivity(commodityList);
        });

        //推荐
        recommedAdapter.setOnAdapterItemListener((view, position, item) -> {
            GoodsListInfo commodityList = (GoodsListInfo) item;
            toCommodityDetailsActivity(commodityList);
        });

        //分享
        ivShare.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if(!InfoPrefs.isAuth()){
                    IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                }else{
                    // Captures the scroll view's content as the share image and falls back to the
                    // launcher icon bitmap when capture returns null.
                    Bitmap bitmap = RxImageTool.shotScrollView(jnsvShops);
                    if(bitmap == null){
                        bitmap = ((BitmapDrawable)getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
                    }
                    // The invite code and login type come from preferences, and results go to the
                    // listener field below.
                    IntentUtils.getIntance().shareApplets(bitmap, InfoPrefs.getData("invCode"), InfoPrefs.getIntData("user_login_type"), listener);
                }
            }
        });

        //返回
        ivShopsBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                getActivity().finish();
            }
        });

        //滚动后返回
        ivBackShow.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                getActivity().finish();
            }
        });

    }

    /**
     *
     * 跳转商品详情
     * @param commodityList 商品信息
     */
    private void toCommodityDetailsActivity(GoodsListInfo commodityList) {
        // Recommended and hot items both come through here, so both share the same auth gate and
        // extras; order_type is always 0 from this screen.
        if(!InfoPrefs.isAuth()){
            IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", commodityList.getId());
            bundle.putInt("order_type", 0);
            IntentUtils.getIntance().intent(getActivity(), CommodityDetailsActivity.class, bundle);
        }
    }

    /**
     * 设置余额
     * @param b 余额
     */
    private void setBalance(String b) {
        tvBalance.setText(b);
    }

    @Override
    public void onPageChange(int index) {
        //按页移动菜单指示器
        int width = 0;
        switch (index) {
            case 0:
                width = 0;
                break;
            case 1:
                // With more than 2 pages the second page sits a third of the way along the track;
                // with exactly 2 it sits halfway.
                if(page > 2){
                    width = indicatorWidth / 3;
                }else{
                    width = indicatorWidth / 2;
                }
                break;
            case 2:
                // The third page sits halfway along the track plus 10dp, converted to pixels.
                width = indicatorWidth / 2 + DensityUtils.dip2px(getContext(), 10);
                break;
            default:
                // Later pages spread the indicator evenly across the rest of the track.
                if(page > 1){
                    // For example, with page 4, a track of 240px and an indicator of 60px, index 3
                    // gives (240 - 60) * 3 / 3 = 180px, which places the indicator at the right
                    // end.
                    width = (indicatorWidth - vIndicator.getWidth()) * index / (page - 1);
                }
                break;
        }
        LoggerUtils.e(TAG, "onPageChange.index:" + index + ",width:" + width);
        // The offset is applied as a translation, so the layout is not recalculated.
        vIndicator.setTranslationX(width);
    }

    @Override
    public void onScroll(int scrollY) {
        // 230 is the scroll threshold: past it the compact title bar appears, and below it the
        // host status bar is told to use its first style.
        clTitle.setVisibility(scrollY > 230 ? View.VISIBLE : View.GONE);
        if(mainClientActivity != null){
            mainClientActivity.setStatusBarColor(scrollY < 230);
        }
        if(getActivity() instanceof AgentShopsActivity){
            ((AgentShopsActivity)getActivity()).setStatusBarColor(scrollY < 230 ? true : false);
        }
        // Below the threshold the header back icon shows; above it the title-bar back icon shows.
        // Both need isBackHide.
        ivShopsBack.setVisibility(isBackHide && scrollY < 230 ? View.VISIBLE : View.GONE);
        ivBackShow.setVisibility(isBackHide && scrollY > 230 ? View.VISIBLE : View.GONE);
    }

    /**
     * banner
     */
    private void requestBanner() {
        Map<String, String> map = new HashMap<>();
        // Asks for banners at location 2 and sends the result to requestSuccess.
        map.put("Location", String.valueOf(2));
        mPresenter.requestShopsBanner(map);
    }

    /**
     * 热销
     * @param type 1：下拉刷新 2：加载更多
     */
    private void request(int type) {
        // Type 1 restarts at page 1; type 2 keeps pageNum, which the last full response already
        // advanced. The type is passed to the presenter with the request.
        if(type == 1){
            pageNum = 1;
        }
        PageBody pageBody = new PageBody();
        pageBody.setPageNum(pageNum);
        pageBody.setPageSize(pageSize);
        mPresenter.requestShopsHot(pageBody, type);
    }

    @Override
    protected void loadData() {
        // Sends all four section requests at once; each result is handled in its own callback, in
        // any order.
        requestBanner();
        mPresenter.requestShopsMenu(null);
        mPresenter.requestShopsRecommend(null);
        request(1);
    }

    @Override
    public void requestSuccess(Object data) {
        List list = (List) data;
        if(list != null){
            // Replaces the banner pages and restarts auto-play; if the list is null the current
            // banner is left as it is.
            mMZBanner.setPages(list, () -> new ShopsBannerViewHolder());
            mMZBanner.start();
        }
        ToastUtil.dismiss();
    }

    @Override
    public void requestFailure(String code, String msg) {

    }

    @Override
    public void requestRecommendSuccess(Object data) {
        List<GoodsListInfo> recommedList = (List<GoodsListInfo>) data;
        List<GoodsListInfo> dataList = new ArrayList<>();
        // Each item is given the current integral before display, so a points change made later
        // only shows after the next recommend response.
        if(!recommedList.isEmpty()){
            for (GoodsListInfo info : recommedList) {
                info.setIntegral(integral);
                dataList.add(info);
            }
        }
        recommedAdapter.setNewData(dataList);
        // The recommend card is hidden when the list is empty, so an empty result leaves no blank
        // card.
        cvRecommend.setVisibility(dataList.size() > 0 ? View.VISIBLE : View.GONE);
        ToastUtil.dismiss();
    }

    @Override
    public void requestRecommendFailure(String code, String msg) {

    }

    @Override
    public void requestShopsMenuSuccess(Object data) {
        List menuList = (List) data;
        if(data != null && menuList.size() > 0){
            // Pages are counted in groups of 4 items. Four or fewer items give 1 page; otherwise
            // it is size / 4 rounded up, so 6 items give 2 pages and 9 give 3.
            page =  menuList.size() > 4 ? ((menuList.size() + 3) / 4) : 1;
            // The track grows by 20dp per page, for example 3 pages give a track 60dp wide.
            indicatorWidth = DensityUtils.dip2px(getContext(), page * 20);
            LoggerUtils.d(TAG, "indicatorWidth:" + indicatorWidth);
            // The track is 4dp tall and constrained to both parent edges (id 0 is the parent), so
            // it is centred horizontally just below the menu list.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(indicatorWidth, DensityUtils.dip2px(getContext(), 4));
            layoutParams.leftToLeft = 0;
            layoutParams.rightToRight = 0;
            layoutParams.topToBottom = R.id.rv_shops_menu;
            llMenuIndicator.setLayoutParams(layoutParams);
        }
        // The menu list is set even when empty, but page and track size then keep their earlier
        // values.
        menuAdapter.setNewData(menuList);
        ToastUtil.dismiss();
    }

    @Override
    public void requestShopsMenuFailure(String code, String msg) {

    }

    @Override
    public void requestLoading(String msg) {
        WaitDialog.show((AppCompatActivity) getActivity(), msg);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum already points at the next page after a full page was loaded
        request(2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh starts again from page 1 and clears the paging done by earlier load-more
        // calls.
        pageNum = 1;
        request(1);
    }

    @Override
    public void requestShopsHotSuccess(Object data) {
        List hotList = (List) data;
        // An empty first page shows the error layout in place of the hot grid.
        setErrorLayout(hotList.isEmpty());
        // With pageSize 10, a response of 10 items turns on load-more and advances pageNum to 2; a
        // response of 7 turns it off and pageNum stays put.
        boolean isLoadMore = (hotList != null && hotList.size() == pageSize) ? true : false;
        smartRefreshLayout.setEnableLoadMore(isLoadMore);
        if(isLoadMore){
            pageNum ++;
        }
        // Replaces the whole hot list, unlike requestLoadMoreSuccess, which appends.
        hotAdapter.setNewData(hotList);
        ToastUtil.finishRefresh(smartRefreshLayout);
        ToastUtil.dismiss();
    }

    @Override
    public void requestShopsHotFailure(String code, String msg) {
        // A failed first-page load shows the error layout and stops the refresh animation.
        setErrorLayout(true);
        ToastUtil.finishRefresh(smartRefreshLayout);
        ToastUtil.dismiss();
    }

    @Override
    public void requestLoadMoreSuccess(Object data) {
        List loadMoreList = (List) data;
        boolean isLoadMore = (loadMoreList != null && loadMoreList.size() == pageSize) ? true : false;
        smartRefreshLayout.setEnableLoadMore(isLoadMore);
        if(isLoadMore){
            pageNum ++;
        }
        // Appends to the existing hot items; the same full-page rule as above decides whether more
        // can be loaded.
        hotAdapter.addData(loadMoreList);
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreFailure(String code, String msg) {
        // Only the load-more animation is stopped; pageNum is unchanged, so the next load-more
        // asks for the same page again.
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void handlerSendMsg(int what, Object obj) {
        // Only the success message carries a map; for failure and cancel obj is null, and the cast
        // still works because the map is only read in the success case.
        HashMap<String, Object> hashMap = (HashMap<String, Object>) obj;
        switch (what) {
            case IHelperUtils.HANDLER_LOGIN_SUCCESS:
                LoggerUtils.e(TAG, "onComplete:" + hashMap.toString());
                break;
            case IHelperUtils.HANDLER_LOGIN_FAILURE:
                LoggerUtils.e(TAG, "onError");
                break;
            case IHelperUtils.HANDLER_LOGIN_CANCLE:
                LoggerUtils.e(TAG, "onCancel");
                break;
            default:break;
        }
    }

    /**
     * Runs in the share SDK's callbacks and forwards each outcome as a handler message. Any
     * earlier message of the same kind is removed first, so at most one of each is pending.
     */
    private PlatformActionListener listener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if(objectHander != null){
                objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_SUCCESS);
                Message msg = objectHander.obtainMessage(IHelperUtils.HANDLER_LOGIN_SUCCESS);
                msg.obj = hashMap;
                objectHander.sendMessage(msg);
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            LoggerUtils.e(TAG, "onError:" + throwable.getMessage());
            if(objectHander != null){
                objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_FAILURE);
                Message msg = objectHander.obtainMessage(IHelperUtils.HANDLER_LOGIN_FAILURE);
                objectHander.sendMessage(msg);
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if(objectHander != null){
                objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_CANCLE);
                Message msg = objectHander.obtainMessage(IHelperUtils.HANDLER_LOGIN_CANCLE);
                objectHander.sendMessage(msg);
            }
        }
    };

    /**
     * INVISIBLE rather than GONE keeps the hidden view's space, so switching between the grid and
     * the error layout does not shift the layout.
     */
    private void setErrorLayout(boolean is){
        llError.setVisibility(is ? View.VISIBLE : View.INVISIBLE);
        rvHot.setVisibility(is ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Runs on the main thread because it updates a TextView. The balance is re-read from
     * preferences, not from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventWithdraw(EventWithdraw eventWithdraw){
        if(eventWithdraw != null){
            setBalance(InfoPrefs.getData("balance"));
        }
    }
}
