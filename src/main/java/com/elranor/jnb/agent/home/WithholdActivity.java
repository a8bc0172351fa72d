/*
 * Screen with a pull-to-refresh list, a filter drawer that opens from the end side, and a
 * year/month wheel picker shown inline inside flSearchTime. init loads the year and month lists
 * and wires the list and refresh layout, then initData builds the picker from those lists, so init
 * has to run before initData. A single shared click listener, dispatched by view id, closes the
 * drawer or swaps between the condition layout and the time layout. A pull-to-refresh reruns
 * initData, which builds a fresh picker, and the refresh ends right away.
 */
package com.elranor.jnb.agent.home;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.adapter.WithholdAdapter;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;
import com.elranor.jnb.publics.base.Presenter;
import com.elranor.jnb.publics.utli.DateUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.layout.CustomDrawerLayout;
import com.elranor.jnb.publics.widget.pickerview.OptionsPickerBuilder;
import com.elranor.jnb.publics.widget.pickerview.OptionsPickerView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class WithholdActivity extends BaseActivity<Presenter> implements IBaseLoadMoreView, OnRefreshLoadMoreListener {

    /**
     * Log tag for the picker's selection-change messages.
     */
    private static final String TAG = WithholdActivity.class.getName();

    /**
     * These fields are filled by WithholdActivity_ViewBinding from the content layout by id, and
     * set back to null when that binding unbinds.
     */
    @BindView(R.id.srl_withhold)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.mh_header_withhold)
    MaterialHeader materialHeader;

    @BindView(R.id.dl_withhold)
    CustomDrawerLayout dlSuccess;

    @BindView(R.id.cl_channel_search_condition)
    ConstraintLayout clCondition;//展示布局

    @BindView(R.id.tv_channel_search_time_select)
    TextView tvSelect;

    @BindView(R.id.cl_search_time)
    ConstraintLayout clTime;

    @BindView(R.id.fl_search_time)
    FrameLayout flSearchTime;

    @BindView(R.id.acet_channel_search_user_input)
    AppCompatEditText acetUser;

    @BindView(R.id.acet_channel_search_phone_input)
    AppCompatEditText acetPhone;

    @BindView(R.id.rv_withhold)
    RecyclerView recyclerView;

    /**
     * A new instance is made on each setDayView call, so each refresh replaces it.
     */
    private OptionsPickerView optionsPickerView;

    /**
     * Filled in init from DateUtils and handed to the picker as its two columns; setDayView reads
     * both.
     */
    private List<String> yearList;

    private List<String> monthList;


    private WithholdAdapter withholdAdapter;


    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorMain));
        // The presenter gets this activity as its view before its own init runs.
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.home_agent_menu_withhold));
        setBaseLayoutBgColor(Color.WHITE);
        // The search icon set here is the right image whose click opens the filter drawer in
        // initListener.
        setBaseRightHide(true, R.drawable.icon_success_search);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);


        materialHeader.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorMain),
                ContextCompat.getColor(this, R.color.color_e02020));

        // Must be loaded before initData calls setDayView, or the picker would be given null
        // lists.
        yearList = DateUtils.getIntance().getYearList(this);
        monthList = DateUtils.getIntance().getMonthList(this);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        withholdAdapter = new WithholdAdapter();
        recyclerView.setAdapter(withholdAdapter);

        // With load more off, only pull-to-refresh reaches this activity through the listener, in
        // onRefresh.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {

        setDayView();
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());

        // Opens the filter drawer from the end side; the drawer is closed again by the find and
        // cancel buttons.
        setRightImgOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                dlSuccess.openDrawer(Gravity.END);
            }
        });

        // One listener serves five views, and its onNoDoubleClick picks the action by v.getId().
        tvSelect.setOnClickListener(noDoubleClickListener);
        // These views have no bound field, so they are looked up here; if an id is missing from
        // the content layout, findViewById returns null and setOnClickListener throws.
        findViewById(R.id.tv_status_find).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_status_cancle).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_success_time_cancle).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_success_time_ok).setOnClickListener(noDoubleClickListener);

    }

    private void setDayView() {
        // The confirm callback takes no action; selections are only reported by the change
        // listener, which logs the year and month indices.
        optionsPickerView = new OptionsPickerBuilder(this, (v1, v2, v3, v) -> {

        })
                .setOptionsSelectChangeListener((options1, option2, options3) -> {
                    LoggerUtils.e(TAG, "年:" + options1 + "，月：" + option2);
                })
                .setDecorView(flSearchTime)
                .setContentTextSize(22)
                .setLineSpacingMultiplier(2F)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.colorMain))
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_646566))
                .isDialog(false)
                .setBgColor(Color.WHITE)
                .setOutSideCancelable(false)
                .build();

        // Year strings fill the first column and month strings the second.
        optionsPickerView.setNPicker(yearList, monthList);
        // Both columns start at index 0, so the change listener logs 0 and 0 until the user
        // scrolls a wheel.
        optionsPickerView.setSelectOptions(0, 0);
        optionsPickerView.show();
    }


    /**
     * true shows clTime and hides clCondition, and false does the reverse, so exactly one of them
     * is visible after each call.
     */
    private void setTimeLayoutHide(boolean b) {

        clTime.setVisibility(b ? View.VISIBLE : View.GONE);
        clCondition.setVisibility(b ? View.GONE : View.VISIBLE);

    }


    /**
     * Shared by the views registered in initListener; an id with no case falls to default and does
     * nothing.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {

            switch (v.getId()) {
                case R.id.tv_status_find:
                    // Find and cancel both just close the drawer; the text in acetUser and
                    // acetPhone is not read here.
                    dlSuccess.closeDrawer(Gravity.END);
                    break;

                case R.id.tv_status_cancle:
                    dlSuccess.closeDrawer(Gravity.END);

                    break;

                // Cancel and OK both return to the condition layout; the picker's selection is not
                // read on either path.
                case R.id.tv_success_time_cancle:
                    setTimeLayoutHide(false);
                    break;

                case R.id.tv_success_time_ok:
                    setTimeLayoutHide(false);
                    break;
                // Tapping the time-select text swaps the condition layout for the time layout
                // holding the picker.
                case R.id.tv_channel_search_time_select:
                    setTimeLayoutHide(true);
                    break;

                default:
                    break;
            }


        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_withhold_manager;
    }

    @Override
    protected void destory() {

    }

    @Override
    public void requestLoading(String message) {

    }

    @Override
    public void requestSuccess(Object success) {

    }

    @Override
    public void requestFailure(String code, String message) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Rebuilds the picker through initData, then ends the refresh animation at once, since no
        // request is awaited.
        initData();
        refreshLayout.finishRefresh();
    }

    /**
     * Not reached while load more stays disabled by init.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void requestLoadMoreSuccess(Object success) {

    }

    @Override
    public void requestLoadMoreFailure(String code, String message) {

    }
}
