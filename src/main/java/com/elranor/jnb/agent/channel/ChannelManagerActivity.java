/*
 * Shows a paged list of MerchantInfo entries, with a header naming the superior and a masked
 * contact phone, and a side drawer for filtering by user name, phone and month. initData builds
 * the shared MerchantBody, sets the title from userType and sends the first request. request
 * copies the filter inputs, month and paging fields into that one body and passes it to the
 * presenter, which answers through the IChannelManagerView callbacks. Refresh and search reset
 * pageNum to 1 and replace the list, while load more raises pageNum and appends. Load more is
 * switched on only after a page comes back with exactly 10 items.
 */
package com.elranor.jnb.agent.channel;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.adapter.ChannelMangerAdapter;
import com.elranor.jnb.agent.mvp.presenter.ChannelManagerPresenter;
import com.elranor.jnb.agent.mvp.view.IChannelManagerView;
import com.elranor.jnb.bean.MerchantInfo;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.net.body.MerchantBody;
import com.elranor.jnb.publics.utli.DateUtils;
import com.elranor.jnb.publics.utli.IHelperUtils;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 我的渠道管理
 */
public class ChannelManagerActivity extends BaseActivity<ChannelManagerPresenter> implements IChannelManagerView, OnRefreshLoadMoreListener {

    private static final String TAG = ChannelManagerActivity.class.getName();

    @BindView(R.id.srl_channel_manager)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Drawer that holds the search filters; the title bar's right icon opens it at Gravity.END,
     * and find or cancel closes it.
     */
    @BindView(R.id.dl_channel)
    CustomDrawerLayout dlSuccess;
    @BindView(R.id.tv_channel_manager_phone)
    TextView tvPhone;//手机号
    @BindView(R.id.tv_channel_manager_company)
    TextView tvCompany;//公司
    @BindView(R.id.cl_channel_search_condition)
    ConstraintLayout clCondition;
    @BindView(R.id.tv_channel_search_time_select)
    TextView tvSelect;//时间
    /**
     * Holds the month picker; setTimeLayoutHide shows either this or clCondition, never both.
     */
    @BindView(R.id.cl_search_time)
    ConstraintLayout clTime;
    @BindView(R.id.fl_search_time)
    FrameLayout flSearchTime;
    @BindView(R.id.acet_channel_search_user_input)
    AppCompatEditText acetUser;//用户姓名
    @BindView(R.id.acet_channel_search_phone_input)
    AppCompatEditText acetPhone;//用户手机号
    @BindView(R.id.rv_channel_menu)
    RecyclerView recyclerView;
    @BindView(R.id.el_layout)
    ErrorLayout errorLayout;

    private ChannelMangerAdapter mangerAdapter;
    private OptionsPickerView optionsPickerView;
    private List<String> yearList;
    private List<String> monthList;

    /**
     * One request body reused by every call; request overwrites all of its fields each time, so no
     * filter from an earlier search carries over unchanged.
     */
    private MerchantBody body;

    //角色类型
    private int userType = IHelperUtils.USER_TYPE_B;
    /**
     * Page index starting at 1: refresh and search set it to 1, load more raises it before
     * requesting, and a failed load more lowers it again.
     */
    private int pageNum = 1;
    /**
     * The success handlers compare the list size with a literal 10 rather than with this field, so
     * changing it alone leaves load more switched off.
     */
    private int pageSize = 10;
    private int isConvert = 0;//是否转化
    private int needSuper = 1;//获取上级
    private String userName = "";
    private String phone = "";
    /**
     * Holds the month as shown, in the pattern yyyy年MM月, until request rewrites it in place to
     * yyyy-MM for the body.
     */
    private String date = "";

    /**
     * The superior's unmasked phone, kept for dialing; it stays empty until requestSuccess fills
     * it, and the header shows only a masked copy.
     */
    private String bundPhone = "";

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_2665E4));
        // The extras are stored here because init reads bundle for user_type, so this must happen
        // before init runs.
        bundle = getIntent().getExtras();
        mPresenter = new ChannelManagerPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // Without a user_type extra the default USER_TYPE_B stays, which also picks the channel
        // title and the right icon state in initData.
        if (bundle != null && bundle.containsKey("user_type")) {
            userType = bundle.getInt("user_type");
        }
        setTitleTextColor(Color.WHITE);
        setBaseBackIcon(R.drawable.icon_arrow_back_white);
        setBaseLayoutBgColor(ContextCompat.getColor(this, R.color.color_2665E4));
        setBaseLayoutVisib(true, false);
        setBaseLineHide(false);

        yearList = DateUtils.getIntance().getYearList(this);
        monthList = DateUtils.getIntance().getMonthList(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mangerAdapter = new ChannelMangerAdapter();
        recyclerView.setAdapter(mangerAdapter);
        // Load more stays off until requestSuccess sees a full page.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }


    @Override
    public void initData() {
        if (body == null) {
            body = new MerchantBody();
        }
        // The right search icon's visibility depends on whether userType equals USER_TYPE_B.
        setBaseRightHide(userType == IHelperUtils.USER_TYPE_B, R.drawable.icon_search_white);

        setTvBaseTitle(userType == IHelperUtils.USER_TYPE_B ? getResources().getString(R.string.home_agent_menu_channel) : getResources().getString(R.string.home_agent_menu_merchant));

        setDayView();
        request(1);
    }

    /**
     * 检索
     */
    private void request(int loadType) {
        // An empty input clears the field to "" instead of keeping the last search value.
        if (!TextUtils.isEmpty(RegexUtil.textToString(acetUser))) {
            userName = RegexUtil.textToString(acetUser);
        } else {
            userName = "";
        }
        if (!TextUtils.isEmpty(RegexUtil.textToString(acetPhone))) {
            phone = RegexUtil.textToString(acetPhone);
        } else {
            phone = "";
        }
        // For example yyyy年MM月 becomes yyyy-MM; because the field itself is replaced, a second
        // call finds no 年 or 月 and leaves it as is.
        if (!TextUtils.isEmpty(date)) {
            date = date.replaceAll("年", "-").replaceAll("月", "");
        }
        body.setIsConvert(isConvert);
        body.setNeedSuper(needSuper);
        body.setMonth(date);
        body.setUserName(userName);
        body.setPhone(phone);
        body.setType(userType);
        body.setPageNum(pageNum);
        body.setPageSize(pageSize);
        // Callers pass 1 for a first or refreshed page and 2 for a page to append.
        mPresenter.requestMerchant(body, loadType);
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());

        setRightImgOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //右侧查询
                dlSuccess.openDrawer(Gravity.END);
            }
        });
        tvSelect.setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_status_find).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_status_cancle).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_success_time_cancle).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_success_time_ok).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.ll_channel_manager_phone).setOnClickListener(noDoubleClickListener);
        // Taps on a row's views arrive here; data is cast to MerchantInfo.ListBean, so the adapter
        // must supply that type.
        mangerAdapter.setOnAdapterItemListener((view, pos, data) -> {
            MerchantInfo.ListBean item = (MerchantInfo.ListBean) data;
            switch (view.getId()) {
                case R.id.item_channel_call:
                    //打电话
                    if (!TextUtils.isEmpty(item.getPhone())) {
                        IntentUtils.getIntance().callPhone(this, item.getPhone());
                    }
                    break;
                case R.id.cl_item_channel_manager:
                    //跳转到机具激活
                    Bundle bundle = new Bundle();
                    bundle.putInt("machines_type", 1);
                    bundle.putString("id", String.valueOf(item.getId()));
                    bundle.putInt("machines_activation", 0);
                    bundle.putInt("machines_standard", 0);
                    IntentUtils.getIntance().intent(this, ChannelMachineDelActivity.class, bundle);
                    break;
                default:
                    break;
            }

        });
    }

    /**
     * One listener shared by the drawer buttons, the time controls and the header phone row, told
     * apart by view id.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.tv_status_find:
                    //查询
                    dlSuccess.closeDrawer(Gravity.END);
                    // A new search starts again from page 1 so the results replace the list rather
                    // than continuing an old page count.
                    pageNum = 1;
                    request(1);
                    break;
                case R.id.tv_status_cancle:
                    //取消
                    dlSuccess.closeDrawer(Gravity.END);
                    break;
                case R.id.tv_channel_search_time_select:
                    //显示时间
                    setTimeLayoutHide(true);
                    break;
                case R.id.tv_success_time_cancle:
                    //取消时间
                    setTimeLayoutHide(false);
                    break;
                case R.id.tv_success_time_ok:
                    //确定时间
                    setTimeLayoutHide(false);
                    break;
                case R.id.ll_channel_manager_phone:
                    //拨打电话
                    if (!TextUtils.isEmpty(bundPhone)) {
                        IntentUtils.getIntance().callPhone(ChannelManagerActivity.this, bundPhone);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 选择月（显示时间列表）
     */
    private void setDayView() {
        // The initial month is the current one, so the first request is already filtered by month.
        date = DateUtils.getIntance().getNowDate("yyyy年MM月");
        setSelectedDate();

        // The confirm callback is empty; date changes only through the select-change listener
        // below, on every wheel move.
        optionsPickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {

        }).setOptionsSelectChangeListener((options1, option2, options3) -> {
            // Concatenates the chosen year and month entries; request later strips 年 and 月 from
            // the result.
            date = yearList.get(options1) + monthList.get(option2);
            setSelectedDate();
            LoggerUtils.e(TAG, "年:" + options1 + "，月：" + option2);
        })
                .setDecorView(flSearchTime)
                .setContentTextSize(22)
                .setLineSpacingMultiplier(2.0f)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.colorMain))
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_646566))
                .isDialog(false)
                .setBgColor(Color.WHITE)
                .setOutSideCancelable(false)
                .build()
                .setNPicker(yearList, monthList);
        // Starts the wheels on the first entry of each list, which need not be the month set just
        // above until the user moves them.
        optionsPickerView.setSelectOptions(0, 0);
        optionsPickerView.show();

    }

    /**
     * true shows the picker and hides the filter inputs; false does the reverse.
     */
    private void setTimeLayoutHide(boolean isShow) {
        clTime.setVisibility(isShow ? View.VISIBLE : View.GONE);
        clCondition.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * 顶部设置时间
     */
    private void setSelectedDate() {
        tvSelect.setText(date);
    }

    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_channel_manager;
    }

    @Override
    public void requestLoading(String msg) {
        WaitDialog.show(this, msg);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number rises before the request; requestLoadMoreFailure undoes this so a retry
        // asks for the same page.
        pageNum++;
        request(2);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        request(1);
    }

    @Override
    public void requestSubordinateSuccess(Object body) {

    }

    @Override
    public void requestSubordinateFailure(String msg, String code) {

    }

    @Override
    public void requestIssuePolicySuccess(Object body) {

    }

    @Override
    public void requestIssuePolicySuccessFailure(String msg, String code) {

    }

    @Override
    public void requestSuccess(Object body) {
        // Load more stays off unless this response is a full page.
        boolean enable = false;
        MerchantInfo info = (MerchantInfo) body;
        if (info != null) {
            MerchantInfo.SuperBean superBean = info.getSuperX();
            if (superBean != null) {
                //上级信息
                if (!TextUtils.isEmpty(superBean.getSuperName())) {
                    tvCompany.setText(superBean.getSuperName());
                }
                if (!TextUtils.isEmpty(superBean.getPhone())) {
                    //联系方式
                    bundPhone = superBean.getPhone();
                    // The masked form is displayed while bundPhone keeps the raw number for the
                    // call button.
                    String phoneNum = RegexUtil.maskMobile(bundPhone);
                    String phoneString = "联系方式：" + phoneNum;
                    tvPhone.setText(phoneString);
                }
            }
            // A null or empty list shows the error layout in place of the list.
            ToastUtil.setErrorLayout(recyclerView, errorLayout, info.getList() == null || info.getList().size() == 0);
            // Only a page of exactly 10 items suggests more data; a shorter page ends paging.
            if (info.getList() != null && info.getList().size() == 10) {
                enable = true;
            }
            smartRefreshLayout.setEnableLoadMore(enable);
            mangerAdapter.setNewData(info.getList());
        }
        // These run even when info is null, so the refresh spinner and wait dialog always close.
        ToastUtil.finishRefresh(smartRefreshLayout);
        ToastUtil.dismiss();
    }

    @Override
    public void requestFailure(String msg, String code) {
        // Any failed first-page request shows the error layout.
        ToastUtil.setErrorLayout(recyclerView, errorLayout, true);
        ToastUtil.finishRefresh(smartRefreshLayout);
        ToastUtil.dismiss();
    }

    @Override
    public void requestLoadMoreSuccess(Object body) {
        MerchantInfo info = (MerchantInfo) body;
        if (info != null) {
            boolean enable = false;
            if (info.getList() != null && info.getList().size() == 10) {
                enable = true;
            }
            smartRefreshLayout.setEnableLoadMore(enable);
            // Appends below the existing rows; setNewData in requestSuccess is what replaces them.
            mangerAdapter.addData(info.getList());
        }
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreFailure(String msg, String code) {
        // Undoes the increment from onLoadMore so the next load more asks for the same page again.
        pageNum--;
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }
}
