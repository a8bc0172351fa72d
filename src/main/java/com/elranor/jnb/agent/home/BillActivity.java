/*
 * Shows a paged list of monthly bill records, filtered by month, merchant name and user type (1 or
 * 2, set by the merchant and agent labels). The body text lives in two panels: a month picker
 * panel and a condition panel. A drawer opened from the title bar's right icon holds the name
 * input and the type labels. Each search copies the current filters into one reused PosBody and
 * passes it to BillPresenter.requestBill with a page type: 1 for a first page, 2 for the next
 * page. The presenter reports back through requestSuccess/requestFailure or
 * requestLoadMoreSuccess/requestLoadMoreFailure, and pageNum is kept in step with those callbacks.
 */
package com.elranor.jnb.agent.home;

import android.graphics.Color;
import android.text.TextUtils;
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
import com.elranor.jnb.adapter.BillAdapter;
import com.elranor.jnb.agent.mvp.presenter.BillPresenter;
import com.elranor.jnb.bean.BillInfo;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;
import com.elranor.jnb.publics.net.body.PosBody;
import com.elranor.jnb.publics.utli.DateUtils;
import com.elranor.jnb.publics.utli.InfoPrefs;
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

public class BillActivity extends BaseActivity<BillPresenter> implements IBaseLoadMoreView,
        OnRefreshLoadMoreListener {

    private static final String TAG = BillActivity.class.getName();

    /**
     * Picker wheel entries. setDayView's picker listener joins one entry from each list to build
     * date.
     */
    private List<String> yearList;
    private List<String> monthList;
    private OptionsPickerView optionsPickerView;

    @BindView(R.id.dl_bill) CustomDrawerLayout dlSuccess;
    @BindView(R.id.fl_search_time) FrameLayout flSearchTime;
    @BindView(R.id.cl_bill_search_condition) ConstraintLayout clCondition;
    @BindView(R.id.cl_search_time) ConstraintLayout clTime;
    @BindView(R.id.tv_bill_money) TextView tvBalance;
    @BindView(R.id.tv_bill_month) TextView tvMonth;
    @BindView(R.id.rv_bill) RecyclerView recyclerView;
    @BindView(R.id.srl_bill) SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.el_layout) ErrorLayout errorLayout;
    @BindView(R.id.tv_bill_search_time_select) TextView tvSelect;
    @BindView(R.id.acet_bill_search_merchant_input) AppCompatEditText acetMerchant;
    @BindView(R.id.tv_bill_label_agent) TextView tvAgent;
    @BindView(R.id.tv_bill_label_merchant) TextView tvMerchant;
    @BindView(R.id.mh_header_bill) MaterialHeader materialHeader;

    /**
     * Defaults to 2, the agent type. request() sends 0 as an empty string and any other value as
     * its digits.
     */
    private int userType = 2;
    private String userName = "";
    private String phone = "";
    /**
     * Holds the picker text until the first request() rewrites it into the request format.
     */
    private String date = "";
    /**
     * 1-based page index. It is reset to 1 for every new search or refresh, raised by load more,
     * and lowered again if a load more fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * One request body reused for every call. It is created in initData and overwritten field by
     * field in request().
     */
    private PosBody body;
    private BillAdapter billAdapter;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorMain));
        mPresenter = new BillPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // Opens the shared preferences file before anything on this screen reads InfoPrefs.
        InfoPrefs.init("jnb_sp_file", this);

        setTvBaseTitle(getResources().getString(R.string.bill_title));
        setTitleTextColor(Color.WHITE);
        setBaseBackIcon(R.drawable.icon_arrow_back_white);
        setBaseLayoutBgColor(ContextCompat.getColor(this, R.color.color_2665E4));
        setBaseRightHide(true, R.drawable.icon_search_white);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(false);
        yearList = DateUtils.getIntance().getYearList(this);
        monthList = DateUtils.getIntance().getMonthList(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        billAdapter = new BillAdapter();
        recyclerView.setAdapter(billAdapter);
        // Load more stays off until a first page comes back full. requestSuccess decides that.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // Creates the body only if it is still missing, so calling initData again keeps the
        // existing object.
        if (body == null) {
            body = new PosBody();
        }
        setDayView();
        // Starts a first-page search for the current month with no name filter and the default
        // user type.
        request(1);
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(this::onBackPressed);
        // NoDoubleClickListener guards the drawer opening against quick repeated taps.
        setRightImgOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dlSuccess.openDrawer(Gravity.END);
            }
        });
        tvSelect.setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_bill_label_merchant).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_bill_label_agent).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_status_find).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_status_cancle).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_success_time_cancle).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_success_time_ok).setOnClickListener(noDoubleClickListener);

    }

    /**
     * Sets the label to the current month, then builds the year/month picker inside flSearchTime
     * and shows it.
     */
    private void setDayView() {
        date = DateUtils.getIntance().getNowDate("yyyy年MM月");
        setSelectedDate();
        // The confirm callback is empty. The date changes only through the selection-change
        // listener below.
        optionsPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {

        })
                .setOptionsSelectChangeListener((options1, option2, options3) -> {
                    // Updates date as soon as the wheels move, with no confirm needed. Indexes
                    // into the two lists match the wheel positions, so list order sets what each
                    // position means.
                    date = yearList.get(options1) + monthList.get(option2);
                    setSelectedDate();
                    LoggerUtils.e(TAG, "年:" + options1 + "，月：" + option2);

                })
                .setDecorView(flSearchTime)
                .setContentTextSize(22)
                .setLineSpacingMultiplier(2f)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.colorMain))
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_646566))
                .isDialog(false)
                .setBgColor(Color.WHITE)//设置背景色
                .setOutSideCancelable(false)//点击外部不消失
                .build();
        optionsPickerView.setNPicker(yearList, monthList);
        // Moves both wheels to index 0. The label keeps showing the current month until the user
        // scrolls a wheel.
        optionsPickerView.setSelectOptions(0, 0);
        optionsPickerView.show();
    }

    /**
     * true shows the time panel and hides the condition panel, and false does the opposite.
     * Exactly one of the two is visible at any time.
     */
    private void setTimeLayoutHide(boolean visib) {
        clTime.setVisibility(visib ? View.VISIBLE : View.GONE);
        clCondition.setVisibility(visib ? View.GONE : View.VISIBLE);
    }

    private void setSelectedDate() {
        tvSelect.setText(date);
    }

    /**
     * Highlights whichever label is true with the selected background and colorMain text. The
     * other label gets the unselected background and colorBack text.
     */
    private void setBtnStatusClickBg(boolean merchant, boolean agent) {
        tvMerchant.setBackgroundResource(merchant ? R.drawable.bg_shape_search_status_onclick
                : R.drawable.bg_shape_search_status_unclick);
        tvAgent.setBackgroundResource(agent ? R.drawable.bg_shape_search_status_onclick
                : R.drawable.bg_shape_search_status_unclick);

        int merchantColor = merchant ? ContextCompat.getColor(this, R.color.colorMain) :
                ContextCompat.getColor(this, R.color.colorBack);
        int agentColor = agent ? ContextCompat.getColor(this, R.color.colorMain) :
                ContextCompat.getColor(this, R.color.colorBack);

        tvMerchant.setTextColor(merchantColor);
        tvAgent.setTextColor(agentColor);
    }

    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            // One listener handles every button on the screen. Only the time OK and drawer find
            // buttons start a search, and both reset pageNum to 1 first.
            switch (view.getId()) {
                case R.id.tv_bill_search_time_select:/*时间*/
                    setTimeLayoutHide(true);
                    break;
                case R.id.tv_success_time_cancle:
                    // Cancel only hides the panel. A date already changed by scrolling the wheels
                    // stays and is used by the next search.
                    setTimeLayoutHide(false);
                    break;
                case R.id.tv_success_time_ok:
                    setTimeLayoutHide(false);
                    pageNum = 1;
                    request(1);
                    break;
                case R.id.tv_status_find:
                    dlSuccess.closeDrawer(Gravity.END);
                    pageNum = 1;
                    request(1);
                    break;
                case R.id.tv_status_cancle:
                    dlSuccess.closeDrawer(Gravity.END);
                    break;
                case R.id.tv_bill_label_merchant:
                    // Choosing a type only records it and updates the highlight. It takes effect
                    // when find is pressed.
                    userType = 1;
                    setBtnStatusClickBg(true, false);
                    break;
                case R.id.tv_bill_label_agent:
                    userType = 2;
                    setBtnStatusClickBg(false, true);
                    break;
            }

        }
    };

    /**
     * pageType goes to the presenter unchanged: 1 for refresh or a new search, 2 for load more.
     * The caller sets pageNum before calling this.
     */
    private void request(int pageType) {
        // An empty or blank-looking merchant input clears userName, so an earlier name does not
        // stay in the filter.
        if (!TextUtils.isEmpty(RegexUtil.textToString(acetMerchant))) {
            userName = RegexUtil.textToString(acetMerchant);
        } else {
            userName = "";
        }
        if (!TextUtils.isEmpty(date)) {
            // Rewrites yyyy年MM月 as yyyy-MM by changing 年 to a hyphen and removing 月. The result is
            // stored back in date, so later calls find nothing left to replace.
            date = date.replaceAll("年", "-").replaceAll("月", "");
        }
        body.setMonth(date);
        body.setUserName(userName);
        body.setUserType(userType == 0 ? "" : String.valueOf(userType));
        body.setPageNum(pageNum);
        body.setPageSize(pageSize);

        // The body is shared, so this and later requests all send the same filter values until
        // request() runs again.
        mPresenter.requestBill(body, pageType);
    }

    @Override
    public void requestLoading(String msg) {
        WaitDialog.show(this, msg);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page before requesting it. requestLoadMoreFailure undoes this step.
        pageNum++;
        request(2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        request(1);
    }

    @Override
    public void requestSuccess(Object data) {
        // Sets the two totals, swaps the list for the new page, and ends the refresh animation.
        BillInfo info = (BillInfo) data;
        tvBalance.setText(String.valueOf(info.getTread()));
        tvMonth.setText(String.valueOf(info.getTreadTotal()));

        // An empty or null list shows the error layout in place of the list.
        ToastUtil.setErrorLayout(recyclerView, errorLayout, info.getList() == null || info.getList().size() == 0);

        // Compares with the literal 10, which is the same as pageSize. A full page of 10 allows
        // another load, while 7 items, for example, turns load more off.
        boolean moreData = info.getList() != null && info.getList().size() == 10;
        smartRefreshLayout.setEnableLoadMore(moreData);
        billAdapter.setNewData(info.getList());

        ToastUtil.finishRefresh(smartRefreshLayout);
        // Dismissal runs in both first-page callbacks, ending any waiting state begun by
        // requestLoading.
        ToastUtil.dismiss();
    }

    @Override
    public void requestFailure(String code, String msg) {
        // A failed first page shows the error layout, whatever the list held before.
        ToastUtil.setErrorLayout(recyclerView, errorLayout, true);
        ToastUtil.finishRefresh(smartRefreshLayout);
        ToastUtil.dismiss();
    }

    @Override
    public void requestLoadMoreSuccess(Object data) {
        BillInfo info = (BillInfo) data;

        boolean moreData = info.getList() != null && info.getList().size() == 10;
        smartRefreshLayout.setEnableLoadMore(moreData);
        // Adds the new page to the end of the loaded rows. The same full-page test as
        // requestSuccess decides whether more can be loaded.
        billAdapter.addData(info.getList());

        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreFailure(String code, String msg) {
        // Moves pageNum back so the next load more asks again for the page that failed. For
        // example, it rose from 2 to 3 before the call and returns to 2 here.
        pageNum--;
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bill;
    }

}
