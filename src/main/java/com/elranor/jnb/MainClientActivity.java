/*
 * Hosts the client's five bottom tabs over a pager with one fragment per tab, in the order home,
 * manager, reward, shops, me (pages 0 to 4). Every tab click passes a double-click guard. The
 * manager, reward and shops tabs also need a login. onTabViewClick then sets the status bar style,
 * the page and the tab highlight together. An EventBus event can also jump to the shops page. The
 * activity keeps a static reference to itself while alive, and a back press exits only when
 * repeated within two seconds.
 */
package com.elranor.jnb;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.elranor.jnb.client.home.ui.ClientHomeFragment;
import com.elranor.jnb.client.manager.ui.ClientManagerFragment;
import com.elranor.jnb.client.manager.ui.RewardFragment;
import com.elranor.jnb.client.me.ui.MeClientFragment;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseView;
import com.elranor.jnb.publics.base.Presenter;
import com.elranor.jnb.publics.event.EventHomeMenu;
import com.elranor.jnb.publics.login.IdentitySelectedActivity;
import com.elranor.jnb.publics.shops.ui.ShopsFragment;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.FragmentAdapter;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.NoSlidingViewPager;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainClientActivity extends BaseActivity<Presenter> implements IBaseView {

    @BindView(R.id.nsvp_home)
    NoSlidingViewPager nsvpHome;
    /**
     * Filled by fragments(); index i is the page that setCurrentItem(i) shows, so the positions
     * used in the click handler and in eventHomeMenu depend on this order.
     */
    private List<Fragment> fragmentList;

    @BindView(R.id.iv_tab_home)
    ImageView ivHome;
    @BindView(R.id.tv_tab_home)
    TextView tvHome;

    @BindView(R.id.iv_tab_manager)
    ImageView ivManager;
    @BindView(R.id.tv_tab_manager)
    TextView tvManager;

    /**
     * The reward tab has only this image and no label, so tabViewClick recolours no text for it.
     */
    @BindView(R.id.iv_main_jlzx)
    ImageView ivJlzx;

    @BindView(R.id.iv_tab_shops)
    ImageView ivShops;
    @BindView(R.id.tv_tab_shops)
    TextView tvShops;

    @BindView(R.id.iv_tab_me)
    ImageView ivMe;
    @BindView(R.id.tv_tab_me)
    TextView tvMe;


    private static final String TAG = MainClientActivity.class.getName();

    /**
     * Set in initPresenter and cleared in destory, so it is null before the first creation and
     * after the current instance is destroyed.
     */
    public static MainClientActivity instance;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main_client;
    }

    @Override
    protected void initPresenter() {
        instance=this;
        setStatusBarColor(true);
        // Opens the preferences file that init and the tab click handlers read from.
        InfoPrefs.init("jnb_sp_file",this);
        // Registration lets eventHomeMenu receive events; destory undoes it.
        EventBusUtils.getIntance().register(this);
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        EventBusUtils.getIntance().unregister(this);
        // Clears the static reference only if it still points here, so destroying an older
        // instance after a newer one exists does not wipe the newer one's reference.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void init() {
        // Marks that the main client screen has been reached; SplashActivity hides its guide
        // banner and calls toHome at once when this key exists.
        InfoPrefs.setData("home","home");
        // A token stored in an earlier session is copied into the application object, so it is
        // available without a new login.
        if(InfoPrefs.contains("token")){
            LoggerUtils.e(TAG,"有token值存在~");
            JnbApp.getInstance().setUserToken(InfoPrefs.getData("token"));
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),fragments());
        nsvpHome.setAdapter(fragmentAdapter);
        nsvpHome.setScroll(false);
        nsvpHome.setOffscreenPageLimit(0);
        nsvpHome.setCurrentItem(0);
        // Starts on page 0 with only the home tab highlighted; the status bar was already made
        // transparent in initPresenter.
        tabViewClick(true,false,false,false,false);
    }

    @Override
    public void initListener() {
        // The tab containers receive the clicks, except for the reward tab, where the image itself
        // is the target.
        findViewById(R.id.rl_tab_home).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.rl_tab_manager).setOnClickListener(noDoubleClickListener);
        ivJlzx.setOnClickListener(noDoubleClickListener);
        findViewById(R.id.rl_tab_shops).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.rl_tab_me).setOnClickListener(noDoubleClickListener);
        // The push registration id is only logged.
        MobPush.getRegistrationId(new MobPushCallback<String>() {
            @Override
            public void onCallback(String t) {
                LoggerUtils.e(TAG,"RegistrationId:"+t);
            }
        });
    }

    /**
     * One guarded listener serves all five tabs and dispatches on view id. The manager, reward and
     * shops tabs open the identity selection screen instead when not logged in. The current page
     * and highlight then stay as they were because the handler returns first.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()){
                case R.id.rl_tab_home:
                    onTabViewClick(true,0,true,false,false,false,false);
                    break;
                case R.id.rl_tab_manager:
                    if(!InfoPrefs.isLogin()){
                        toLoginActivity();
                        return;
                    }
                    // The manager tab is the only one that asks for the white status bar instead
                    // of the transparent one.
                    onTabViewClick(false,1,false,true,false,false,false);
                    break;
                case R.id.iv_main_jlzx:
                    if(!InfoPrefs.isLogin()){
                        toLoginActivity();
                        return;
                    }
                    onTabViewClick(true,2,false,false,true,false,false);
                    break;
                case R.id.rl_tab_shops:
                    if(!InfoPrefs.isLogin()){
                        toLoginActivity();
                        return;
                    }
                    onTabViewClick(true,3,false,false,false,true,false);
                    break;
                case R.id.rl_tab_me:
                    onTabViewClick(true,4,false,false,false,false,true);
                    break;
            }
        }
    };

    /**
     * Keeps the status bar, page and highlight changing together. position must match the index in
     * fragments(), and each shown call passes exactly one true flag; e.g. the shops tab passes 3
     * and shops=true.
     */
    private void onTabViewClick(boolean isTransparent, int position, boolean home ,boolean manager , boolean jlzx , boolean shops , boolean me){
        setStatusBarColor(isTransparent);
        nsvpHome.setCurrentItem(position);
        tabViewClick(home,manager,jlzx,shops,me);
    }

    /**
     * Opens the identity selection screen with no extras.
     */
    private void toLoginActivity(){
        IntentUtils.getIntance().intent(this, IdentitySelectedActivity.class,null);
    }

    /**
     * true lets content draw under a transparent bar; false gives a white bar with dark icons, or
     * a black bar when dark icons can't be set.
     */
    public void setStatusBarColor(boolean isTransparent){
        if(isTransparent){
            StatusBarUtils.setRootViewFitsSystemWindows(this,false);
            StatusBarUtils.setTransparentForWindow(this);
        }else{
            StatusBarUtils.setStatusBarColor(this, Color.WHITE);
            // Dark icons keep the status bar readable on white. Where they can't be set, a dark
            // bar keeps the light icons readable.
            if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
                StatusBarUtils.setStatusBarColor(this, Color.BLACK);
            }
        }
    }

    /**
     * Each flag independently picks the "on" icon and main colour or the default icon and grey for
     * its tab, so callers must pass exactly one true to get a single highlighted tab.
     */
    private void tabViewClick(boolean home ,boolean manager , boolean jlzx , boolean shops , boolean me){
        ivHome.setImageResource(home?R.drawable.icon_client_tab_home_on:R.drawable.icon_client_tab_home_default);
        ivManager.setImageResource(manager?R.drawable.icon_client_tab_manager_on:R.drawable.icon_client_tab_manager_default);
        ivShops.setImageResource(shops?R.drawable.icon_client_tab_shops_on:R.drawable.icon_client_tab_shops_default);
        ivMe.setImageResource(me?R.drawable.icon_client_tab_me_on:R.drawable.icon_client_tab_me_default);
        ivJlzx.setImageResource(jlzx?R.drawable.icon_bottom_reward_on:R.drawable.icon_bottom_reward);
        tvHome.setTextColor(home? ContextCompat.getColor(this, R.color.colorMain): ContextCompat.getColor(this, R.color.color_4d4d4d));
        tvManager.setTextColor(manager?ContextCompat.getColor(this, R.color.colorMain): ContextCompat.getColor(this, R.color.color_4d4d4d));
        tvShops.setTextColor(shops?ContextCompat.getColor(this, R.color.colorMain): ContextCompat.getColor(this, R.color.color_4d4d4d));
        tvMe.setTextColor(me?ContextCompat.getColor(this, R.color.colorMain): ContextCompat.getColor(this, R.color.color_4d4d4d));
    }

    /**
     * Builds a fresh list on each call, creating every fragment with the inherited bundle; the
     * order here defines pages 0 to 4.
     */
    private List<Fragment> fragments(){
        fragmentList = new ArrayList<>();
        fragmentList.clear();
        fragmentList.add(ClientHomeFragment.newInstance(bundle));
        fragmentList.add(ClientManagerFragment.newInstance(bundle));
        fragmentList.add(RewardFragment.newInstance(bundle));
        fragmentList.add(ShopsFragment.newInstance(bundle));
        fragmentList.add(MeClientFragment.newInstance(bundle));
        return fragmentList;
    }

    /**
     * Returns the status bar height kept by the base activity.
     */
    public int getStatusBarHeight(){
        return statusBarHeight;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click(); //调用双击退出函数
        }
        return false;
    }

    /**
     * Static, so it is shared by all instances of the activity; it is true only during the two
     * seconds after a first back press.
     */
    private static Boolean isExit = false;
    /**
     * Example: a press at 0 s shows the toast and arms the flag; a second press at 1.5 s finishes
     * the activity; a press at 2.5 s finds the flag reset by the timer and shows the toast again.
     * Each first press starts a new Timer whose task runs once on that timer's thread.
     */
    private void exitBy2Click() {
        if (isExit == false ) {
            isExit = true; // 准备退出
            ToastUtil.show(getApplicationContext(), "再按一次退出程序");
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 2秒后取消退出状态
        } else {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventHomeMenu(EventHomeMenu eventHomeMenu){
        if(eventHomeMenu!=null){
            setStatusBarColor(true);
            nsvpHome.setCurrentItem(3);
            tabViewClick(false,false,false,true,false);
        }
    }
}
