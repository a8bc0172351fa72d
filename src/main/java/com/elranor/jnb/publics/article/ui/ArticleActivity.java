/*
 * Shows the knowledge screen: a page banner on top and three tabs (article, video, poster) that
 * switch a pager of three child fragments. Tab clicks go through one shared listener that drops
 * rapid repeat taps, then highlight the chosen tab and move the pager to the matching index.
 * Banner data is requested through ArticleMainPresenter with a map body, and the presenter reports
 * back through the IBaseLoadingView callbacks, where requestSuccess fills and starts the banner.
 */
package com.elranor.jnb.publics.article.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadingView;
import com.elranor.jnb.publics.mvp.presenter.ArticleMainPresenter;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.widget.BannerViewHolder;
import com.elranor.jnb.publics.widget.FragmentAdapter;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.NoSlidingViewPager;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleActivity extends BaseActivity<ArticleMainPresenter> implements IBaseLoadingView {

    private static final String TAG = ArticleActivity.class.getName();


    @BindView(R.id.banner_article)
    MZBannerView mMZBanner;
    @BindView(R.id.ll_tab_artice)
    LinearLayout tabArtice;
    @BindView(R.id.ll_tab_video)
    LinearLayout tabVideo;
    @BindView(R.id.ll_tab_poster)
    LinearLayout tabPoster;
    @BindView(R.id.tv_tab_manager)
    TextView tvArtice;
    @BindView(R.id.tv_tab_video)
    TextView tvVideo;
    @BindView(R.id.tv_tab_poster)
    TextView tvPoster;
    @BindView(R.id.v_tab_artice)
    View vArtice;
    @BindView(R.id.v_tab_video)
    View vVideo;
    @BindView(R.id.v_tab_poster)
    View vPoster;
    @BindView(R.id.nvp_article)
    NoSlidingViewPager nvpArticle;

    /**
     * Rebuilt by fragments() on every call; its order (article, video, poster) fixes the pager
     * indices 0, 1 and 2 that the tab clicks and setTabLayoutRes rely on.
     */
    private List<Fragment>fragmentList;

    /*****
     * 防快速点击
     *************/
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        // Each branch updates the tab highlight and the pager page together, so the two stay in
        // step; any other view id is ignored.
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.ll_tab_artice:
                    // 文章
                    setTabLayoutRes(true, false, false);
                    nvpArticle.setCurrentItem(0);

                    break;
                case R.id.ll_tab_video:
                    // 视频
                    setTabLayoutRes(false, true, false);
                    nvpArticle.setCurrentItem(1);
                    break;
                case R.id.ll_tab_poster:
                    // 海报
                    setTabLayoutRes(false, false, true);
                    nvpArticle.setCurrentItem(2);
                    break;
                default:
                    break;
            }

        }
    };
    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new ArticleMainPresenter(this);
        mPresenter.init();

    }

    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_article;
    }


    /**
     * Sets up the base title bar, the banner indicator drawables and the pager, then selects page
     * 0 and highlights the article tab to match.
     */
    @Override
    public void init() {
        setTvBaseTitle("知识天地");
        setBaseLayoutBgColor(-1);
        setBaseLayoutVisib(true,false);
        setBaseLineHide(true);
        mMZBanner.setIndicatorVisible(true);
        mMZBanner.setIndicatorRes(R.drawable.bg_shape_banner_point_unselect, R.drawable.bg_shape_banner_point_select);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments());
        nvpArticle.setAdapter(fragmentAdapter);
        // With swiping turned off, tab clicks are the only way to change page, so the highlight
        // set by setTabLayoutRes cannot drift from the shown fragment.
        nvpArticle.setScroll(false);
        nvpArticle.setOffscreenPageLimit(0);
        nvpArticle.setCurrentItem(0);
        setTabLayoutRes(true, false, false);
    }

    @Override
    public void initData() {
        requestArticleBanner();

    }

    @Override
    public void initListener() {
        setOnBaseBackListener(()-> onBackPressed());
        tabArtice.setOnClickListener(noDoubleClickListener);
        tabVideo.setOnClickListener(noDoubleClickListener);
        tabPoster.setOnClickListener(noDoubleClickListener);
        mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {

            }
        });
    }

    /**
     * Exactly one flag is true at each call here; for example (false, true, false) gives the video
     * text colorMain, the other two color_303333, and shows only the video underline. INVISIBLE
     * rather than GONE keeps the hidden underlines' space, so the tab row does not shift.
     */
    private void setTabLayoutRes(boolean isArticle, boolean isVideo, boolean isPoster) {
        int mainColor = ContextCompat.getColor(this, R.color.colorMain);
        int blackColor = ContextCompat.getColor(this, R.color.color_303333);
        tvArtice.setTextColor(isArticle ? mainColor : blackColor);
        tvVideo.setTextColor(isVideo ? mainColor : blackColor);
        tvPoster.setTextColor(isPoster ? mainColor : blackColor);

        vArtice.setVisibility(isArticle ? View.VISIBLE : View.INVISIBLE);
        vVideo.setVisibility(isVideo ? View.VISIBLE : View.INVISIBLE);
        vPoster.setVisibility(isPoster ? View.VISIBLE : View.INVISIBLE);
    }

    private List<Fragment> fragments(){
        fragmentList=new ArrayList<>();
        fragmentList.add(ChildArticleFrament.newInstance());
        fragmentList.add(ChildVideoFrament.newInstance());
        fragmentList.add(ChildPosterFrament.newInstance());
        return  fragmentList;
    }

    /**
     * Sends a raw map with "Location" set to the string "4"; the response arrives asynchronously
     * in requestSuccess.
     */
    private void requestArticleBanner(){
        Map body = new HashMap();
        body.put("Location", String.valueOf(4));
        mPresenter.requestData(body);
    }

    @Override
    public void requestLoading(String msg) {

    }

    @Override
    public void requestSuccess(Object object) {
        // The presenter result is cast to a raw List; a null or empty list leaves the banner
        // untouched and not started.
        List info = (List) object;
        if(null!=info&&info.size()>0){
            // The creator lambda supplies a new BannerViewHolder each time the banner asks for
            // one.
            mMZBanner.setPages(info, () -> new BannerViewHolder());
            mMZBanner.start();
        }
    }

    @Override
    public void requestFailure(String code, String msg) {

    }
}
