/*
 * Hosts a ShopsFragment for the agent's shop list and passes it the bundle that arrived with the
 * launching intent under the key "agent_shops". A plain Presenter drives the lifecycle. init()
 * reads the bundle and attaches the fragment to the container that IntentUtils finds by name. The
 * status bar is made transparent at setup, and setStatusBarColor can switch it to a white or
 * transparent style.
 */
package com.elranor.jnb.agent.home;

import android.graphics.Color;
import android.os.Bundle;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseView;
import com.elranor.jnb.publics.base.Presenter;
import com.elranor.jnb.publics.shops.ui.ShopsFragment;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;

public class AgentShopsActivity extends BaseActivity<Presenter> implements IBaseView {

    /**
     * Set in init(), either to the fragment the FragmentManager already holds or to a newly
     * created one.
     */
    private ShopsFragment shopsFragment;
    /**
     * Extras from the launching intent, passed on to the fragment and written back in
     * onSaveInstanceState under the same key.
     */
    private Bundle informationBundle;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the bundle under the same "agent_shops" key used for the intent extra.
        outState.putBundle("agent_shops", informationBundle);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, true);/*隐藏StatusBar*/
        // The generic Presenter is built with this activity as its view and must be created before
        // init() is called on it.
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // This can be null if the intent carries no "agent_shops" extra. The null is then passed
        // straight to ShopsFragment.newInstance.
        informationBundle = getIntent().getBundleExtra("agent_shops");

        // The container id is resolved by name at runtime through getResId rather than through an
        // R constant.
        shopsFragment = (ShopsFragment) getSupportFragmentManager()
                .findFragmentById(IntentUtils.getIntance().getResId(this, "fl_agent_shops"));
        // A new fragment is added only if the container has none, so a fragment the
        // FragmentManager already holds is reused rather than a second copy being added.
        if (null == shopsFragment) {
            shopsFragment = ShopsFragment.newInstance(informationBundle);
            IntentUtils.getIntance().addFragmentToActivity(getSupportFragmentManager(),
                    shopsFragment, IntentUtils.getIntance().getResId(this, "fl_agent_shops"));
        }
    }

    /**
     * <p>设置状态栏颜色及字体颜色</p>
     */
    public void setStatusBarColor(boolean isShowStatusBar) {
        // true gives a transparent bar drawn over content that no longer fits system windows.
        // false gives a white bar with dark text.
        if (isShowStatusBar) {
            StatusBarUtils.setRootViewFitsSystemWindows(this, false);
            StatusBarUtils.setTransparentForWindow(this);/*设置状态栏背景色为透明*/
        } else {
            /*设置状态栏背景色为白色*/
            StatusBarUtils.setStatusBarColor(this, Color.WHITE);
            /*设置状态栏字体颜色，失败时重新设置背景色*/
            if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
                // Dark background so the light status bar text stays readable.
                StatusBarUtils.setStatusBarColor(this, Color.BLACK);
            }
        }
    }

    /**
     * No listeners, teardown or data loading are needed here, because the hosted fragment does
     * that work.
     */
    @Override
    public void initListener() {

    }

    @Override
    protected void destory() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_agent_shops;
    }
}
