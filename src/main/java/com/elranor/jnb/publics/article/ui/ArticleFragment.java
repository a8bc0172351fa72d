/*
 * Shows a banner above three tabs, article, video and poster, whose pages are child fragments in a
 * pager. The presenter is created with this fragment as its view. loadData sends a banner request
 * through it, and requestSuccess fills the banner from the returned list and starts it. Tapping a
 * tab highlights it and moves the pager to the matching page. The video tab is visible only when
 * the app's Android settings bean reports a type above 1, but its page always stays in the pager.
 */
package com.elranor.jnb.publics.article.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.SwitchInfo;
import com.elranor.jnb.publics.base.BaseFragment;
import com.elranor.jnb.publics.base.IBaseLoadingView;
import com.elranor.jnb.publics.mvp.presenter.ArticleMainPresenter;
import com.elranor.jnb.publics.widget.BannerViewHolder;
import com.elranor.jnb.publics.widget.FragmentAdapter;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.NoSlidingViewPager;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleFragment extends BaseFragment<ArticleMainPresenter> implements IBaseLoadingView {

    private static final String TAG = ArticleFragment.class.getName();
    /**
     * Read from the app object in init; when it is null, the video tab stays hidden.
     */
    private SwitchInfo.AndroidBean androidBean;
    @BindView(R.id.banner_article) MZBannerView mMZBanner;
    @BindView(R.id.ll_tab_artice) LinearLayout tabArtice;
    @BindView(R.id.ll_tab_video) LinearLayout tabVideo;
    @BindView(R.id.ll_tab_poster) LinearLayout tabPoster;
    @BindView(R.id.tv_tab_artice) TextView tvArtice;
    @BindView(R.id.tv_tab_video) TextView tvVideo;
    @BindView(R.id.tv_tab_poster) TextView tvPoster;
    @BindView(R.id.v_tab_artice) View vArtice;
    @BindView(R.id.v_tab_video) View vVideo;
    @BindView(R.id.v_tab_poster) View vPoster;
    @BindView(R.id.nvp_article) NoSlidingViewPager nvpArticle;
    /**
     * Holds three pages in a fixed order, article, video and poster, so indices 0, 1 and 2 match
     * the tab listener.
     */
    private List<Fragment> fragmentList;
    private boolean isVideoShow;

    /**
     * Maps each tab id to its page index and highlight. A click on any other id does nothing.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {

        @Override
        protected void onNoDoubleClick(View view) {
            switch (view.getId()) {
                case R.id.ll_tab_artice:
                    setTabLayoutRes(true, false, false);
                    nvpArticle.setCurrentItem(0);
                    break;
                case R.id.ll_tab_video:
                    setTabLayoutRes(false, true, false);
                    nvpArticle.setCurrentItem(1);
                    break;
                case R.id.ll_tab_poster:
                    setTabLayoutRes(false, false, true);
                    nvpArticle.setCurrentItem(2);
                    break;
            }
        }
    };

    public ArticleFragment() {
    }

    public static ArticleFragment newInstance(Bundle bundle) {
        ArticleFragment fragment = new ArticleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this fragment as its view and is initialised right away.
        mPresenter = new ArticleMainPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        mMZBanner.setIndicatorVisible(true);
        mMZBanner.setIndicatorRes(R.drawable.bg_shape_banner_point_unselect, R.drawable.bg_shape_banner_point_select);

        // androidBean must be read before fragments() runs, because fragments() uses it to decide
        // whether the video tab is shown.
        androidBean = JnbApp.getInstance().getAndroidBean();

        // The child fragment manager keeps the pages nested inside this fragment.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments());
        nvpArticle.setAdapter(adapter);
        nvpArticle.setScroll(false);
        // 相邻页面的数量
        nvpArticle.setOffscreenPageLimit(0);
        nvpArticle.setCurrentItem(0);

        setTabLayoutRes(true, false, false);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_article;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void initListener() {
        tabArtice.setOnClickListener(noDoubleClickListener);
        tabVideo.setOnClickListener(noDoubleClickListener);
        tabPoster.setOnClickListener(noDoubleClickListener);
        mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {

            }
        });
    }

    private void setTabLayoutRes(boolean one, boolean two, boolean three) {
        // getContext() is used here, so the fragment must be attached when this runs. The selected
        // tab gets colorMain and a visible indicator view. The others get color_303333 and an
        // INVISIBLE indicator, which still keeps its space in the layout.
        int color = ContextCompat.getColor(getContext(), R.color.colorMain);
        int color_none = ContextCompat.getColor(getContext(), R.color.color_303333);

        tvArtice.setTextColor(one ? color : color_none);
        tvVideo.setTextColor(two ? color : color_none);
        tvPoster.setTextColor(three ? color : color_none);

        vArtice.setVisibility(one ? View.VISIBLE : View.INVISIBLE);
        vVideo.setVisibility(two ? View.VISIBLE : View.INVISIBLE);
        vPoster.setVisibility(three ? View.VISIBLE : View.INVISIBLE);
    }

    private List<Fragment> fragments() {
        fragmentList = new ArrayList<>();
        fragmentList.clear();
        fragmentList.add(ChildArticleFrament.newInstance());
        // Example: getType1() of 2 shows the video tab, while 1 or a null bean hides it with GONE.
        // The video page is added either way, so the poster page stays at index 2.
        isVideoShow = androidBean != null
                      ? androidBean.getType1() > 1
                      : false;
        tabVideo.setVisibility(isVideoShow ? View.VISIBLE : View.GONE);
        fragmentList.add(ChildVideoFrament.newInstance());
        fragmentList.add(ChildPosterFrament.newInstance());
        return fragmentList;
    }

    private void requestArticleBanner() {
        Map<String, String> hashMap = new HashMap<>();
        // The request map carries one entry: the key Location with the string value "4".
        hashMap.put("Location", String.valueOf(4));
        mPresenter.requestData(hashMap);
    }

    @Override
    protected void loadData() {
        requestArticleBanner();
    }

    @Override
    public void requestSuccess(Object response) {
        // The response is cast to a raw List; an object of any other type would throw
        // ClassCastException here.
        List bannerList = (List) response;
        // A null or empty list leaves the banner as it was. Otherwise each page gets a new
        // BannerViewHolder and the banner is started.
        if (bannerList != null && bannerList.size() > 0) {
            mMZBanner.setPages(bannerList, () -> new BannerViewHolder());
            mMZBanner.start();
        }
    }

    /**
     * Failures are ignored, so the banner keeps whatever it showed before.
     */
    @Override
    public void requestFailure(String code, String message) {
    }

    @Override
    public void requestLoading(String type) {
    }
}
