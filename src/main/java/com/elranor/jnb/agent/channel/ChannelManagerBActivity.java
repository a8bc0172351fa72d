/*
 * Runs the channel management screen. It has three tab pages in a pager that cannot be swiped, an
 * end-side drawer of search conditions, and a month picker embedded in the layout that takes turns
 * with the condition fields. Search state is kept in fields (isConvert, date and the user and
 * phone inputs) and is copied into the shared MerchantBody by setBody. setBody runs once in
 * initData and again each time the drawer's query button is pressed; that button then posts an
 * EventChannel carrying isConvert through EventBusUtils. Tab clicks change the pager page and
 * recolor the tab indicators through tabViewClick, and the merchant and to-B tabs also write
 * isConvert into the body at once.
 */
package com.elranor.jnb.agent.channel;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseView;
import com.elranor.jnb.publics.base.Presenter;
import com.elranor.jnb.publics.event.EventChannel;
import com.elranor.jnb.publics.net.body.MerchantBody;
import com.elranor.jnb.publics.utli.DateUtils;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.widget.FragmentAdapter;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.NoSlidingViewPager;
import com.elranor.jnb.publics.widget.layout.CustomDrawerLayout;
import com.elranor.jnb.publics.widget.pickerview.OptionsPickerBuilder;
import com.elranor.jnb.publics.widget.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * info : 渠道管理
 */
public class ChannelManagerBActivity extends BaseActivity<Presenter> implements IBaseView {
    /**
     * Log tag; the picker's change listener uses it to log the chosen wheel indexes.
     */
    private static final String TAG = ChannelManagerBActivity.class.getName();
    /**
     * Drawer holding the search conditions; the title bar's right icon opens it at Gravity.END,
     * and the query and cancel buttons close it.
     */
    @BindView(R.id.dl_channel_b)
    CustomDrawerLayout dlSuccess;
    @BindView(R.id.tv_channel_manager_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_channel_manager_company)
    public TextView tvCompany;
    @BindView(R.id.tv_channel_b_merchant)
    TextView tvMerchant;
    @BindView(R.id.tv_channel_to_b)
    TextView tvTob;
    @BindView(R.id.tv_channel_achievement)
    TextView tvAchievement;
    @BindView(R.id.view_channel_b_merchant)
    View vMerchant;
    @BindView(R.id.view_channel_to_b)
    View vTob;
    @BindView(R.id.view_channel_achievement)
    View vAchievement;

    @BindView(R.id.tv_channel_search_time_select)
    TextView tvSelect;
    @BindView(R.id.cl_channel_search_condition)
    ConstraintLayout clCondition;
    @BindView(R.id.cl_search_time)
    ConstraintLayout clTime;
    @BindView(R.id.fl_search_time)
    FrameLayout flSearchTime;
    //筛选项
    @BindView(R.id.tv_channel_search_user)
    TextView tvSearchUser;
    @BindView(R.id.acet_channel_search_user_input)
    AppCompatEditText acetUser;
    @BindView(R.id.acet_channel_search_phone_input)
    AppCompatEditText acetPhone;

    @BindView(R.id.nsvp_channel_b)
    NoSlidingViewPager nsvpChannel;

    private OptionsPickerView optionsPickerView;// 条件选择器**时间
    /**
     * Wheel data for the month picker, loaded in init; the picker's change listener concatenates
     * one entry from each list to build date.
     */
    private List<String> yearList, monthList;

    //用户类型
    private int userType = 2;
    //是否转b端 0否 1是
    private int isConvert = 0;
    /**
     * Held at 1 and copied into the body on every setBody call; nothing in this class changes it.
     */
    private int needSuper = 1;
    //用户名
    public String userName = "";
    //联系人号码
    public String phone = "";
    //时间
    public String date = "";
    //拨打的电话
    public String bundPhone = "";

    /**
     * Request body shared across the screen; initData creates it only when it is still null, so a
     * body assigned before initData is kept and filled in.
     */
    public MerchantBody body;

    /**
     * Runs before init and initData, so the status bar color is set before the title bar is styled
     * with the same blue.
     */
    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_2665E4));
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // Styles the base title bar white-on-blue and turns its right icon into the search button
        // that initListener wires to the drawer.
        setTvBaseTitle(getResources().getString(R.string.home_agent_menu_channel));
        setTitleTextColor(Color.WHITE);
        setBaseBackIcon(R.drawable.icon_arrow_back_white);
        setBaseLayoutBgColor(ContextCompat.getColor(this, R.color.color_2665E4));
        setBaseRightHide(true, R.drawable.icon_search_white);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(false);
        // The search label and hint are set here, so the same condition layout reads as a
        // channel-name search on this screen.
        tvSearchUser.setText("渠道");
        acetUser.setHint("请输入渠道名");

        // Both lists must be loaded before initData, because setDayView hands them to the picker.
        yearList = DateUtils.getIntance().getYearList(this);
        monthList = DateUtils.getIntance().getMonthList(this);
    }

    @Override
    public void initData() {
        // The null check is needed before setDayView and setBody, which write into body.
        if (body == null) body = new MerchantBody();
        // Sets the date to the current month and shows the embedded picker, before setBody copies
        // the date into the body.
        setDayView();
        setBody();
        // Page order follows fragments(), so page 0 must be the merchant list to match the
        // first-tab highlight set just below.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments());
        nsvpChannel.setAdapter(adapter);
        // Swiping is turned off, so pages change only through the tab click handlers calling
        // setCurrentItem.
        nsvpChannel.setScroll(false);
        nsvpChannel.setOffscreenPageLimit(0);
        nsvpChannel.setCurrentItem(0);
        // Highlights the merchant tab to match page 0 and the starting isConvert of 0.
        tabViewClick(true, false, false);
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
        // A NoDoubleClickListener is used so that repeated taps on the search icon are handled as
        // one.
        setRightImgOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dlSuccess.openDrawer(Gravity.END);
            }
        });

        // One shared listener serves every clickable here and routes each view by its id.
        findViewById(R.id.ll_indicator_merchant).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.ll_indicator_to_b).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.ll_indicator_achievement).setOnClickListener(noDoubleClickListener);
        tvSelect.setOnClickListener(noDoubleClickListener);

        findViewById(R.id.tv_status_find).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_status_cancle).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_success_time_cancle).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_success_time_ok).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.ll_channel_manager_phone).setOnClickListener(noDoubleClickListener);
    }

    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_channel_manager_b;
    }

    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                // Confirm and cancel only swap the conditions back into view; the picker's change
                // listener has already written date as the wheels moved.
                case R.id.tv_success_time_ok://确定
                    setTimeLayoutHide(false);
                    break;
                case R.id.tv_success_time_cancle://取消
                    setTimeLayoutHide(false);
                    break;
                case R.id.tv_channel_search_time_select:
                    setTimeLayoutHide(true);
                    break;
                // Query order matters: setBody must copy the current inputs into the body before
                // the event is posted.
                case R.id.tv_status_find://查询
                    dlSuccess.closeDrawer(Gravity.END);
                    setBody();
                    // The event carries only isConvert as its type; the rest of the search state
                    // is in body.
                    EventChannel eventChannel = new EventChannel();
                    eventChannel.setType(isConvert);
                    EventBusUtils.getIntance().eventSendMsg(eventChannel);
                    break;
                case R.id.tv_status_cancle://取消
                    dlSuccess.closeDrawer(Gravity.END);
                    break;
                //tab
                case R.id.ll_indicator_merchant://商户
                    // Writes the body at once so that it matches the visible page even before the
                    // next query.
                    isConvert = 0;
                    body.setIsConvert(isConvert);
                    nsvpChannel.setCurrentItem(0);
                    tabViewClick(true, false, false);
                    break;
                case R.id.ll_indicator_to_b://转B端
                    isConvert = 1;
                    body.setIsConvert(isConvert);
                    nsvpChannel.setCurrentItem(1);
                    tabViewClick(false, true, false);
                    break;
                // This tab leaves isConvert and the body as they are, so they keep the value of
                // the last merchant or to-B tab.
                case R.id.ll_indicator_achievement://业绩统计
                    nsvpChannel.setCurrentItem(2);
                    tabViewClick(false, false, true);
                    break;
                case R.id.ll_channel_manager_phone:
                    // Dials only when bundPhone holds a number; with the empty default, tapping
                    // the phone row does nothing.
                    if (!TextUtils.isEmpty(bundPhone)) IntentUtils.getIntance().callPhone(ChannelManagerBActivity.this, bundPhone);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The picker is built with flSearchTime as its decor view and isDialog(false), so it is drawn
     * inside that frame and not as a pop-up.
     */
    private void setDayView() {
        // The initial text follows the yyyy年MM月 pattern, the same form that setBody turns into
        // yyyy-MM.
        date = DateUtils.getIntance().getNowDate("yyyy年MM月");
        setSelectedDate();
        // The select-confirm callback is empty; the selection is tracked only by the change
        // listener below, which fires as the wheels scroll.
        optionsPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {

        }).setOptionsSelectChangeListener((options1, options2, options3) -> {
            // For example, indexes (1, 3) give yearList[1] + monthList[3], which is shown at once
            // through setSelectedDate.
            date = yearList.get(options1) + monthList.get(options2);
            setSelectedDate();
            LoggerUtils.e(TAG, "年:" + options1 + "，月：" + options2);
        }).setDecorView(flSearchTime)
                .setContentTextSize(22)
                .setLineSpacingMultiplier(2.0f)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.colorMain))//设置选中项文字颜色
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_646566))//设置没被选中时的文字颜色
                .isDialog(false)
                .setBgColor(Color.WHITE)
                .setOutSideCancelable(false)
                .build()
                .setNPicker(yearList, monthList);
        // Sets both wheels to their first entries, while the label shows the current month from
        // getNowDate until a wheel moves.
        optionsPickerView.setSelectOptions(0, 0);
        optionsPickerView.show();
    }

    /**
     * 切换时间选择与筛选条件的显示
     *
     * @param isHide true 显示时间选择，false 显示筛选条件
     */
    private void setTimeLayoutHide(boolean isHide) {
        // The two sections take turns: exactly one of clTime and clCondition is visible after each
        // call.
        clTime.setVisibility(isHide ? View.VISIBLE : View.GONE);
        clCondition.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    /**
     * Exactly one flag is true on each call, which gives the chosen tab the blue text and
     * underline and the others the default text and a white underline.
     */
    private void tabViewClick(boolean merhcant, boolean toB, boolean achievement) {
        tvMerchant.setTextColor(merhcant ? ContextCompat.getColor(this, R.color.color_2665E4) : ContextCompat.getColor(this, R.color.colorBack));
        tvTob.setTextColor(toB ? ContextCompat.getColor(this, R.color.color_2665E4) : ContextCompat.getColor(this, R.color.colorBack));
        tvAchievement.setTextColor(achievement ? ContextCompat.getColor(this, R.color.color_2665E4) : ContextCompat.getColor(this, R.color.colorBack));
        vMerchant.setBackgroundColor(merhcant ? ContextCompat.getColor(this, R.color.color_2665E4) : ContextCompat.getColor(this, R.color.colorWhite));
        vTob.setBackgroundColor(toB ? ContextCompat.getColor(this, R.color.color_2665E4) : ContextCompat.getColor(this, R.color.colorWhite));
        vAchievement.setBackgroundColor(achievement ? ContextCompat.getColor(this, R.color.color_2665E4) : ContextCompat.getColor(this, R.color.colorWhite));
    }

    /**
     * 显示时间
     */
    private void setSelectedDate() {
        tvSelect.setText(date);
    }

    /**
     * 设置请求体
     */
    private void setBody() {
        // Turns yyyy年MM月 into yyyy-MM (for example 年 becomes "-" and 月 is dropped), rewriting the
        // date field itself; a second call on the converted string changes nothing, and an empty
        // date goes into the body as it is.
        if (!TextUtils.isEmpty(date))
            date = date.replaceAll("年", "-").replaceAll("月", "");
        body.setIsConvert(isConvert);
        body.setNeedSuper(needSuper);
        body.setMonth(date);
        // Inputs are trimmed, so entries made only of spaces are sent as empty strings.
        body.setUserName(acetUser.getText().toString().trim());
        body.setPhone(acetPhone.getText().toString().trim());
        body.setType(userType);
    }

    /**
     * 设置viewPager
     */
    private List<Fragment> fragments() {
        // List order sets the page indexes used by the tab clicks: 0 is merchant, 1 is
        // converted to B and 2 is achievement.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.clear();
        //商户、转B端、业绩统计
        fragmentList.add(ChildMarchantFragment.newInstance(bundle));
        fragmentList.add(ChildTobFragment.newInstance(bundle));
        fragmentList.add(ChildAchievementFragment.newInstance(bundle));
        return fragmentList;
    }

}
