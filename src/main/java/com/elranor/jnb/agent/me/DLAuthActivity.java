/*
 * Screen that shows authentication information in two pages, switched by two tab labels rather
 * than by swiping. On start it asks UserCidPresenter for the user's auth info. On success the
 * resulting UserAuthInfo is broadcast over the app event bus instead of being handed to the pages
 * directly, and the loading dialog is closed. The activity stays registered on the bus from
 * initPresenter() until destory(). Any EventAuth it receives in that window triggers the same
 * request again, so the pages can be refreshed after an auth change made elsewhere.
 */
package com.elranor.jnb.agent.me;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.UserAuthInfo;
import com.elranor.jnb.client.mvp.presenter.UserCidPresenter;
import com.elranor.jnb.client.mvp.view.IUserCidView;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.event.EventAuth;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.FragmentAdapter;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.NoSlidingViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 认证信息
 */
public class DLAuthActivity extends BaseActivity<UserCidPresenter> implements IUserCidView {
    @BindView(R.id.vp_dl_auth)
    NoSlidingViewPager nsvpHome;
    @BindView(R.id.tv_dl_auth_qy)
    TextView tvQy;
    @BindView(R.id.tv_dl_auth_gr)
    TextView tvGr;

    /**
     * Colour from color_2665E4, read once in initPresenter() and reused for the status bar and the
     * title bar background in init().
     */
    private int color;
    private List<Fragment> fragmentList;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dl_auth;
    }

    @Override
    protected void initPresenter() {
        // Registration must come before any EventAuth post that the screen should react to. It is
        // undone in destory().
        EventBusUtils.getIntance().register(this);
        color = ContextCompat.getColor(this, R.color.color_2665E4);
        StatusBarUtils.setStatusBarColor(this, color);
        mPresenter = new UserCidPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        setTvBaseTitle("认证信息");
        setTitleTextColor(Color.WHITE);
        setBaseLayoutBgColor(color);
        setBaseBackIcon(R.drawable.icon_arrow_back_white);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments());
        nsvpHome.setAdapter(adapter);
        // Swipe paging is turned off, so the page changes only through the tab labels. This keeps
        // the highlighted label in step with the page that is shown.
        nsvpHome.setScroll(false);
        // With only two pages, a limit of one keeps both fragments alive, so switching tabs does
        // not recreate either page.
        nsvpHome.setOffscreenPageLimit(1);
        nsvpHome.setCurrentItem(0);
        // Page 0 is shown first, so the first tab label is highlighted to match.
        tabViewClick(true, false);
    }

    @Override
    public void initData() {
        // Null is passed as the request argument. The result arrives in requestUserCidInfoSuccess
        // or requestUserCidInfoFailure.
        mPresenter.requestUserCidInfo(null);
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(this::onBackPressed);
        tvQy.setOnClickListener(noDoubleClickListener);
        tvGr.setOnClickListener(noDoubleClickListener);
    }

    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            // Maps a tab label to a page index: tv_dl_auth_qy goes to page 0 and tv_dl_auth_gr
            // goes to page 1. Each case also recolours both labels.
            switch (v.getId()) {
                case R.id.tv_dl_auth_gr:
                    nsvpHome.setCurrentItem(1);
                    tabViewClick(false, true);
                    break;
                case R.id.tv_dl_auth_qy:
                    nsvpHome.setCurrentItem(0);
                    tabViewClick(true, false);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The selected label gets color_2665E4 and the other gets color_B7B7B7. For example,
     * tabViewClick(false, true) gives the first label color_B7B7B7 and the second color_2665E4.
     */
    private void tabViewClick(boolean qy, boolean gr) {
        tvQy.setBackgroundColor(qy ? ContextCompat.getColor(this, R.color.color_2665E4) : ContextCompat.getColor(this, R.color.color_B7B7B7));
        tvGr.setBackgroundColor(gr ? ContextCompat.getColor(this, R.color.color_2665E4) : ContextCompat.getColor(this, R.color.color_B7B7B7));
    }

    /**
     * The page order defines the tab indices used above, with DLQyFragment at 0 and DLGrFragment
     * at 1. Both pages receive the same bundle.
     */
    private List<Fragment> fragments() {
        fragmentList = new ArrayList<>();
        fragmentList.clear();
        fragmentList.add(DLQyFragment.newInstance(bundle));
        fragmentList.add(DLGrFragment.newInstance(bundle));
        return fragmentList;
    }

    @Override
    public void requestLoading(String info) {
        ToastUtil.showDialog(this, info);
    }

    @Override
    public void requestSuccess(Object data) {

    }

    @Override
    public void requestFailure(String code, String info) {

    }

    @Override
    public void requestUserCidInfoSuccess(Object data) {
        // The presenter must deliver a UserAuthInfo here, or the cast fails. The info is posted on
        // the event bus rather than returned, so pages must be subscribed to receive it.
        UserAuthInfo info = (UserAuthInfo) data;
        EventBusUtils.getIntance().eventSendMsg(info);
        ToastUtil.dismiss();
    }

    @Override
    public void requestUserCidInfoFailure(String code, String info) {
        ToastUtil.errorDialog(this, info);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAuth(EventAuth auth) {
        if (auth != null) {
            initData();
        }
    }
}
