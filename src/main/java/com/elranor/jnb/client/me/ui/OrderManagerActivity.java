/*
 * Hosts two swipeable order lists under a tab strip. init fills in the two tab titles and builds
 * the MagicIndicator navigator from them. It then gives the ViewPager a FragmentAdapter over the
 * product and shops fragments, so the title at each index labels the fragment at the same index.
 * The indicator and the pager stay in step both ways: swiping moves the indicator, and tapping a
 * title moves the pager. initData is empty, so this page makes no requests of its own.
 */
package com.elranor.jnb.client.me.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseView;
import com.elranor.jnb.publics.base.Presenter;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.widget.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 订单列表(左右滑动)
 * <p>
 */
public class OrderManagerActivity extends BaseActivity<Presenter> implements IBaseView {
    private static final String TAG = OrderManagerActivity.class.getName();

    @BindView(R.id.mi_order)
    MagicIndicator miOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;

    /**
     * Tab titles. Their order must match fragmentList, and the navigator's tab count is read from
     * this list's size.
     */
    private List<String> titles;
    /**
     * Built by fragments(): index 0 is the product list and index 1 is the shops list.
     */
    private List<Fragment> fragmentList;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);

        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_manager;
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.order_title));
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);

        // Titles must be filled in before initMagicIndicator, because its adapter reads them for
        // the tab count and text.
        titles = new ArrayList<>();
        titles.clear();
        titles.add(getResources().getString(R.string.order_product));
        titles.add(getResources().getString(R.string.order_shops));

        initMagicIndicator();

        FragmentAdapter mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments());
        vpOrder.setAdapter(mFragmentAdapter);
        // ViewPager treats any limit below 1 as 1, so the neighbouring page is still kept created.
        vpOrder.setOffscreenPageLimit(0);
        // Starts on the product tab.
        vpOrder.setCurrentItem(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(this::onBackPressed);
    }

    @Override
    protected void destory() {
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setBackgroundColor(Color.WHITE);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title color blends between the normal and selected colors as the page
                // scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(OrderManagerActivity.this, R.color.color_646566));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(OrderManagerActivity.this, R.color.colorMain));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                // Tapping a title selects its page, and the indicator follows through the binding
                // below.
                simplePagerTitleView.setOnClickListener(view -> vpOrder.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator line matches the width of the title text rather than the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(OrderManagerActivity.this, R.color.colorMain));
                return indicator;
            }
        });
        // Adjust mode spreads the two titles evenly across the navigator's width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        miOrder.setNavigator(commonNavigator);
        // Binds after setNavigator, so page changes update the navigator just set.
        ViewPagerHelper.bind(miOrder, vpOrder);
    }

    /**
     * 创建订单分页
     */
    private List<Fragment> fragments() {
        fragmentList = new ArrayList<>();
        fragmentList.clear();
        fragmentList.add(OrderProductFrament.newInstance());
        fragmentList.add(OrderShopsFrament.newInstance());
        return fragmentList;
    }
}
