/*
 * Shows a paged list of a channel's machines, filtered by month, by a name typed in the drawer's
 * input and by an activation or standard status chosen in the drawer. The extras read in initData,
 * the filter fields and the page counter all feed one DeviceBody. request() copies them into that
 * body and passes it to the presenter with updateType 1, which replaces the list, or 2, which
 * appends to it. The presenter answers through requestSuccess or requestFailure for type 1, and
 * requestLoadMoreSuccess or requestLoadMoreFailure for type 2. request() needs mPresenter from
 * initPresenter and body from initData.
 */
package com.elranor.jnb.agent.channel;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.adapter.ChannelMachineDelAdapter;
import com.elranor.jnb.agent.mvp.presenter.ManchinesDelPresenter;
import com.elranor.jnb.bean.MachinesDelInfo;
import com.elranor.jnb.client.me.ui.MachinesDetailedActivity;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;
import com.elranor.jnb.publics.net.body.DeviceBody;
import com.elranor.jnb.publics.utli.DateUtils;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.layout.CustomDrawerLayout;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.elranor.jnb.publics.widget.pickerview.OptionsPickerBuilder;
import com.elranor.jnb.publics.widget.pickerview.OptionsPickerView;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * @describe （代理商 --- 渠道 --- 机具筛选）
 */

public class ChannelMachineDelActivity extends BaseActivity<ManchinesDelPresenter> implements IBaseLoadMoreView,
        OnRefreshLoadMoreListener {

    /**
     * Log tag used when the month picker's selection changes.
     */
    private static final String TAG = ChannelMachineDelActivity.class.getName();

    @BindView(R.id.srl_del) SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mh_header_del) MaterialHeader materialHeader;
    @BindView(R.id.dl_del) CustomDrawerLayout dlSuccess;
    @BindView(R.id.acet_del_search_phone_input) AppCompatEditText acetName;

    @BindView(R.id.cl_machines_del_search) ConstraintLayout clCondition;
    @BindView(R.id.tv_del_search_time_select) TextView tvSelect;
    @BindView(R.id.tv_status_all) TextView tvAll;
    @BindView(R.id.tv_status_activation) TextView tvActivation;
    @BindView(R.id.tv_status_unstandard) TextView tvUnstandard;
    @BindView(R.id.tv_status_standard) TextView tvStandard;
    @BindView(R.id.cl_search_time)  ConstraintLayout clTime;
    @BindView(R.id.fl_search_time)  FrameLayout flSearchTime;

    @BindView(R.id.rv_del) RecyclerView recyclerView;
    @BindView(R.id.el_layout) ErrorLayout errorLayout;

    private ChannelMachineDelAdapter delAdapter;

    // 选择器
    private List<String> yearList;
    private List<String> monthList;
    private OptionsPickerView optionsPickerView;
    /**
     * type comes from the "machines_type" extra and is passed to the presenter with every request.
     * pageNum is 1-based. pageSize 10 also decides whether load-more stays enabled.
     */
    private int type, userType = 1, pageNum = 1, pageSize = 10;
    /**
     * date holds the picker text in "yyyy年MM月" form until request() rewrites it to "yyyy-MM".
     * superId comes from the "id" extra.
     */
    private String userName = "", phone = "", date = "", superId = "";
    /**
     * 0 means no filter. The status buttons set the pairs all (0,0), activated (1,0), not standard
     * (1,2) and standard (1,1).
     */
    private int activeState = 0, standardState = 0;
    // 条件参数
    private DeviceBody body;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_2665E4));

        // bundle holds the launch extras and is reused later as the extras for the detail screen.
        bundle = getIntent().getExtras();
        mPresenter = new ManchinesDelPresenter(this);
        mPresenter.init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_channel_machine_del;
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.machines_del));
        setTitleTextColor(Color.WHITE);
        setBaseBackIcon(R.drawable.icon_arrow_back_white);
        setBaseLayoutBgColor(ContextCompat.getColor(this, R.color.color_2665E4));

        setBaseRightHide(true, R.drawable.icon_search_white);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(false);

        materialHeader.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorMain), ContextCompat.getColor
                (this, R.color.color_e02020));

        // These lists supply the picker's two columns; the selected indices index straight into
        // them.
        yearList = DateUtils.getIntance().getYearList(this);
        monthList = DateUtils.getIntance().getMonthList(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        delAdapter = new ChannelMachineDelAdapter();
        recyclerView.setAdapter(delAdapter);
        // Load-more stays off until a response returns a full page.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // Each key is read only when present; otherwise type stays 0, superId stays "" and both
        // states stay 0.
        if (bundle != null) {
            if (bundle.containsKey("machines_type")) {
                type = bundle.getInt("machines_type");
            }
            if (bundle.containsKey("id")) {
                superId = bundle.getString("id");
            }
            if (bundle.containsKey("machines_activation")) {
                activeState = bundle.getInt("machines_activation");
            }
            if (bundle.containsKey("machines_standard")) {
                standardState = bundle.getInt("machines_standard");
            }
        }

        // One body is reused by every request. superId is only set when non-empty, so an earlier
        // value stays in body; userName is cleared when the input is later empty.
        if (body == null) {
            body = new DeviceBody();
        }

        // setDayView runs first so that date already holds the current month when the first page
        // is requested.
        setDayView();
        request(1);
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
        setRightImgOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dlSuccess.openDrawer(GravityCompat.END);
            }
        });

        tvSelect.setOnClickListener(noDoubleClickListener);
        tvAll.setOnClickListener(noDoubleClickListener);
        tvActivation.setOnClickListener(noDoubleClickListener);
        tvUnstandard.setOnClickListener(noDoubleClickListener);
        tvStandard.setOnClickListener(noDoubleClickListener);

        findViewById(R.id.tv_status_find).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_status_cancle).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_success_time_cancle).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_success_time_ok).setOnClickListener(noDoubleClickListener);

        // The item's SN number and product type are added into the launch bundle, so the detail
        // screen gets the original extras plus terminalNo and terminalName.
        delAdapter.setOnAdapterItemListener((view, position, bean) -> {
                    MachinesDelInfo info = (MachinesDelInfo) bean;
                    bundle.putString("terminalNo", info.getSnNumber());
                    bundle.putString("terminalName", info.getProductType());
                    IntentUtils.getIntance().intent(ChannelMachineDelActivity.this, MachinesDetailedActivity.class,
                            bundle);
                }
        );
    }

    /**
     * 时间选择视图
     */
    private void setDayView() {
        // Starts with the current month in the same "yyyy年MM月" pattern that request() later
        // converts.
        date = DateUtils.getIntance().getNowDate("yyyy年MM月");
        setSelectedDate();

        // 时间选择器
        optionsPickerView =
                new OptionsPickerBuilder(this, (options1, option2, options3, v) -> //返回的分别是三个级别的选中位置
                {
                }).setOptionsSelectChangeListener((options1, options2, options3) -> {
                    // date is updated by the selection-change listener, not by the empty confirm
                    // callback, so the label follows the wheels as they scroll, before any OK
                    // press.
                    date = yearList.get(options1) + monthList.get(options2);
                    setSelectedDate();
                    LoggerUtils.e(TAG, "年:" + options1 + "，月：" + options2);
                })
                        .setDecorView(flSearchTime)
                        .setContentTextSize(22)
                        .setLineSpacingMultiplier(2f)
                        .setTextColorCenter(ContextCompat.getColor(this, R.color.colorMain))
                        .setTextColorOut(ContextCompat.getColor(this, R.color.color_646566))
                        .isDialog(false)
                        .setBgColor(Color.WHITE)
                        .setOutSideCancelable(false)
                        .build();
        // setNPicker gives two independent columns, year and month. Both wheels start at index 0,
        // while date keeps the current month until the user scrolls.
        optionsPickerView.setNPicker(yearList, monthList);
        optionsPickerView.setSelectOptions(0, 0);
        // With isDialog(false) and flSearchTime as decor view, the picker is drawn inside the time
        // panel, so it is only seen while clTime is visible.
        optionsPickerView.show();
    }

    /**
     * 隐藏、显示时间选择
     */
    private void setTimeLayoutHide(boolean isShow) {
        // The time panel and the condition panel replace each other: showing one always hides the
        // other.
        clTime.setVisibility(isShow ? View.VISIBLE : View.GONE);
        clCondition.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * 选中时间
     */
    private void setSelectedDate() {
        tvSelect.setText(date);
    }

    /**
     * 筛选
     */
    private void setBtnStatusClickBg(boolean isClickAll, boolean isClickActivation, boolean isClickUnstandard,
                                     boolean isClickStandard, boolean isClick) {
        tvAll.setBackgroundResource(isClickAll ? R.drawable.bg_shape_search_status_onclick : R.drawable
                .bg_shape_search_status_unclick);
        tvActivation.setBackgroundResource(isClickActivation ? R.drawable.bg_shape_search_status_onclick : R
                .drawable.bg_shape_search_status_unclick);
        tvUnstandard.setBackgroundResource(isClickUnstandard ? R.drawable.bg_shape_search_status_onclick : R
                .drawable.bg_shape_search_status_unclick);
        tvStandard.setBackgroundResource(isClickStandard ? R.drawable.bg_shape_search_status_onclick : R.drawable
                .bg_shape_search_status_unclick);
    }

    /**
     * @describe 列表类型是否为 1
     */
    private boolean isBySuper() {
        return type == 1;
    }

    private void request(int updateType) {
        // The name is re-read on every request, so clearing the input removes the name filter on
        // the next query.
        if (!TextUtils.isEmpty(RegexUtil.textToString(acetName))) {
            userName = RegexUtil.textToString(acetName);
        } else {
            userName = "";
        }

        if (!TextUtils.isEmpty(superId)) {
            body.setSuperId(superId);
        }

        if (!TextUtils.isEmpty(date)) {
            // Turns "yyyy年MM月" into "yyyy-MM". The result is stored back into date, so later calls
            // find no 年 or 月 and leave it as is, while tvSelect keeps its original text.
            date = date.replaceAll("年", "-");
            date = date.replaceAll("月", "");
        }
        // The month is set even when empty, unlike superId, which is written only when non-empty.
        body.setMonth(date);
        if (!TextUtils.isEmpty(userName)) {
            body.setUserName(userName);
        } else {
            body.setUserName(null);
        }
        body.setActiveState(activeState);
        body.setStandardState(standardState);
        body.setPageNum(pageNum);
        body.setPageSize(pageSize);

        // updateType 1 makes the presenter answer through the refresh callbacks; 2 makes it answer
        // through the load-more callbacks.
        mPresenter.requestDevice(body, updateType, type);
    }

    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            // Status buttons only change the filter values and highlight; 查询 sends the request.
            switch (view.getId()) {
                // Only switches the drawer to the month panel; no request is sent.
                case R.id.tv_del_search_time_select:
                    setTimeLayoutHide(true);
                    break;
                case R.id.tv_status_all:
                    activeState = 0;
                    standardState = 0;
                    setBtnStatusClickBg(true, false, false, false, false);
                    break;
                case R.id.tv_status_activation:
                    activeState = 1;
                    standardState = 0;
                    setBtnStatusClickBg(false, true, false, false, false);
                    break;
                case R.id.tv_status_unstandard:
                    activeState = 1;
                    standardState = 2;
                    setBtnStatusClickBg(false, false, true, false, false);
                    break;
                case R.id.tv_status_standard:
                    activeState = 1;
                    standardState = 1;
                    setBtnStatusClickBg(false, false, false, true, false);
                    break;
                case R.id.tv_status_cancle:
                    dlSuccess.closeDrawer(GravityCompat.END);
                    break;

                case R.id.tv_status_find:
                    /** 点击查询 **/
                    dlSuccess.closeDrawer(GravityCompat.END);
                    // A new query starts over at page 1 so the result replaces the list instead of
                    // appending to it.
                    pageNum = 1;
                    request(1);
                    break;
                case R.id.tv_success_time_cancle:
                    setTimeLayoutHide(false);
                    break;
                // OK and cancel both just hide the panel. date was already changed by the wheel
                // listener, so cancel does not restore the earlier month.
                case R.id.tv_success_time_ok:
                    setTimeLayoutHide(false);
                    break;
            }
        }
    };

    /**
     * =============================== 请求框 -- 操作 ===============================
     */

    @Override
    public void requestLoading(String msg) {
        WaitDialog.show(this, msg);
    }

    //加载
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; requestLoadMoreFailure steps it back.
        pageNum++;
        request(2);
    }

    //刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        request(1);
    }

    //刷新请求成功
    @Override
    public void requestSuccess(Object data) {
        List<MachinesDelInfo> list = (List<MachinesDelInfo>) data;
        // A full page, e.g. 10 rows with pageSize 10, means more may follow. 7 rows, or a null
        // list, disables load-more.
        boolean isLoadMore = list != null && list.size() == pageSize;

        // A null or empty result shows the error layout in place of the list.
        ToastUtil.setErrorLayout(recyclerView, errorLayout, list == null || list.size() == 0);

        smartRefreshLayout.setEnableLoadMore(isLoadMore);
        // Replaces all rows, which matches a request that reset pageNum to 1.
        delAdapter.setNewData(list);
        ToastUtil.finishRefresh(smartRefreshLayout);
        ToastUtil.dismiss();
    }

    //刷新请求失败
    @Override
    public void requestFailure(String recode, String msg) {
        // Any failed refresh shows the error layout, even if rows were on screen before.
        ToastUtil.setErrorLayout(recyclerView, errorLayout, true);
        ToastUtil.finishRefresh(smartRefreshLayout);
        ToastUtil.dismiss();
    }


    //加载请求成功
    @Override
    public void requestLoadMoreSuccess(Object data) {
        List<MachinesDelInfo> list = (List<MachinesDelInfo>) data;
        boolean isLoadMore = list != null && list.size() == pageSize;

        smartRefreshLayout.setEnableLoadMore(isLoadMore);
        // Appends the page after the rows already shown.
        delAdapter.addData(list);
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    //加载请求失败
    @Override
    public void requestLoadMoreFailure(String recode, String msg) {
        // Rolls back the increment from onLoadMore, so the next pull asks for the same page again.
        pageNum--;
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    protected void destory() {

    }

}
