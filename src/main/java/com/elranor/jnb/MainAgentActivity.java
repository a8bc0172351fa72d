/*
 * Builds the agent's main screen from a pager of five fragment pages and a matching row of five
 * tab labels. initPresenter stores the static instance, opens the preference file and creates the
 * presenter. init then sets up the window, copies any saved token into JnbApp, builds the tab
 * array and fills the pager. initListener iterates tabs, which init creates, so init must run
 * before it. A tab's index in the array is used directly as the pager position, so the tab array
 * and the list from fragments() must stay in the same order.
 */
package com.elranor.jnb;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.elranor.jnb.agent.channel.AgentChannelFragment;
import com.elranor.jnb.agent.home.AgentHomeFragment;
import com.elranor.jnb.agent.me.AgentMeFragment;
import com.elranor.jnb.agent.merchant.MerchantManagerFragment;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseView;
import com.elranor.jnb.publics.base.Presenter;
import com.elranor.jnb.publics.login.IdentitySelectedActivity;
import com.elranor.jnb.publics.shops.ui.ProductFragment;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.widget.FragmentAdapter;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.NoSlidingViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Agent home screen: five pages in a pager that cannot be swiped, switched by the bottom tab bar.
 * The channel, merchant and product tabs need a login, as the client screen's tabs do.
 */
public class MainAgentActivity extends BaseActivity<Presenter> implements IBaseView {
    /**
     * Static handle to the live screen; set in initPresenter and cleared in destory only while it
     * still points at this activity.
     */
    public static MainAgentActivity instance;
    private NoSlidingViewPager nsvpAgent;
    private TextView[] tabs;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main_agent;
    }

    @Override
    protected void initPresenter() {
        instance = this;
        // The preference file is opened here, before init reads the token and before any tab click
        // calls isLogin.
        InfoPrefs.init("jnb_sp_file", this);
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        // A login finishes the old screen before the new one is created, so the old one's late
        // destroy must not clear the new instance.
        if (instance == this) instance = null;
    }

    @Override
    public void init() {
        setBaseLayoutVisib(false, false);
        StatusBarUtils.setRootViewFitsSystemWindows(this, false);
        StatusBarUtils.setTransparentForWindow(this);
        // Copied only when the key exists, so without a saved token JnbApp's token stays as it
        // was, null on a fresh process.
        if (InfoPrefs.contains("token")) {
            JnbApp.getInstance().setUserToken(InfoPrefs.getData("token"));
        }
        nsvpAgent = findViewById(R.id.nsvp_agent);
        // Index order here must match fragments(): tabs[i] selects page i.
        tabs = new TextView[]{findViewById(R.id.tv_agent_tab_home), findViewById(R.id.tv_agent_tab_channel),
                findViewById(R.id.tv_agent_tab_merchant), findViewById(R.id.tv_agent_tab_product), findViewById(R.id.tv_agent_tab_me)};
        nsvpAgent.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments()));
        nsvpAgent.setScroll(false);
        nsvpAgent.setCurrentItem(0);
        // setCurrentItem does not recolour the labels, so tab 0 is highlighted here by hand.
        tabViewClick(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        for (TextView tab : tabs) {
            tab.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // View does not override equals, so indexOf finds the clicked label by
                    // identity; for example, the merchant label gives 2.
                    int position = java.util.Arrays.asList(tabs).indexOf(v);
                    // Positions 1 to 3 need a login; with 2 and no login the user is sent to
                    // identity selection and both the page and the highlight stay unchanged. Home
                    // (0) and me (4) always open.
                    if (position >= 1 && position <= 3 && !InfoPrefs.isLogin()) {
                        IntentUtils.getIntance().intent(MainAgentActivity.this, IdentitySelectedActivity.class, null);
                        return;
                    }
                    nsvpAgent.setCurrentItem(position);
                    tabViewClick(position);
                }
            });
        }
    }

    /**
     * The tab at position gets colorMain and every other one color_4d4d4d; a position outside 0 to
     * 4 leaves all of them grey.
     */
    private void tabViewClick(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(this, i == position ? R.color.colorMain : R.color.color_4d4d4d));
        }
    }

    /**
     * Page order: 0 home, 1 channel, 2 merchant, 3 product, 4 me.
     */
    private List<Fragment> fragments() {
        // All five pages receive the same bundle.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(AgentHomeFragment.newInstance(bundle));
        fragmentList.add(AgentChannelFragment.newInstance(bundle));
        fragmentList.add(MerchantManagerFragment.newInstance(bundle));
        fragmentList.add(ProductFragment.newInstance(bundle));
        fragmentList.add(AgentMeFragment.newInstance(bundle));
        return fragmentList;
    }

    public int getStatusBarHeight() {
        // Returns statusBarHeight, which is not declared in this class and so comes from the base
        // activity.
        return statusBarHeight;
    }
}
