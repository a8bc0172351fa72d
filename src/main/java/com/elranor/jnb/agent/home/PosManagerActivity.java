/*
 * Shows six totals and a paged list of records for one month, filtered by the month, a name, a
 * phone number and a user type. The month comes from a picker wheel, and the other filters come
 * from a slide-out drawer. Every load goes through request, which copies the current filters into
 * one reused PosBody and passes it to the presenter: first-page loads pass 1 and only onLoadMore
 * passes 2. Results return through the IBaseLoadMoreView callbacks, which fill the totals, replace
 * or extend the adapter data and end the refresh or load-more animation. pageNum is the shared
 * page cursor, and every first-page path resets it to 1.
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
import com.elranor.jnb.adapter.PosMangerAdapter;
import com.elranor.jnb.agent.mvp.presenter.PosManagerPresenter;
import com.elranor.jnb.bean.PosManagerInfo;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;
import com.elranor.jnb.publics.event.EventPosManager;
import com.elranor.jnb.publics.net.body.PosBody;
import com.elranor.jnb.publics.utli.DateUtils;
import com.elranor.jnb.publics.utli.EventBusUtils;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PosManagerActivity extends BaseActivity<PosManagerPresenter> implements IBaseLoadMoreView, OnRefreshLoadMoreListener {

    private static final String TAG = PosManagerActivity.class.getName();

    @BindView(R.id.srl_pos_manager)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dl_pos_manager)
    CustomDrawerLayout dlSuccess;

    @BindView(R.id.tv_pos_sums)
    TextView tvSums;
    @BindView(R.id.tv_pos_unbind)
    TextView tvUnbind;
    @BindView(R.id.tv_pos_bind)
    TextView tvBind;
    @BindView(R.id.tv_pos_activation)
    TextView tvActivation;
    @BindView(R.id.tv_pos_standard)
    TextView tvStandard;
    @BindView(R.id.tv_pos_reappearance)
    TextView tvReappearcance;

    @BindView(R.id.cl_pos_search_condition)
    ConstraintLayout clCondition;
    @BindView(R.id.tv_pos_search_time_select)
    TextView tvSelect;

    @BindView(R.id.cl_search_time)
    ConstraintLayout clTime;
    @BindView(R.id.fl_search_time)
    FrameLayout flSearchTime;

    @BindView(R.id.tv_pos_label_merchant)
    TextView tvMerchant;
    @BindView(R.id.tv_pos_label_agent)
    TextView tvAgent;

    @BindView(R.id.acet_pos_search_machines_input)
    AppCompatEditText acetMachines;
    @BindView(R.id.acet_pos_search_phone_input)
    AppCompatEditText acetPhone;

    @BindView(R.id.rv_pos)
    RecyclerView recyclerView;
    @BindView(R.id.el_layout)
    ErrorLayout errorLayout;

    /**
     * Picker wheel entries for the year and the month. A picked month label is built by joining
     * one entry from each list.
     */
    private List<String> yearList;
    private List<String> monthList;
    private OptionsPickerView optionsPickerView;
    private PosMangerAdapter posMangerAdapter;
    /**
     * Created once in initData and then reused, so each request overwrites all six of its fields
     * before sending.
     */
    private PosBody body;

    private String userName = "";
    private String phone = "";
    /**
     * Holds the picker label until the first request rewrites it in place to the year-hyphen-month
     * form sent to the server.
     */
    private String date = "";
    /**
     * 0 means no type filter and is sent as an empty string; the merchant label sets 1 and the
     * agent label sets 2.
     */
    private int userType;
    private int pageNum = 1;
    /**
     * Also the threshold for load-more: a page holding exactly 10 items suggests there may be
     * another page.
     */
    private int pageSize = 10;

    /**
     * Registers with the event bus here so eventPosManager can trigger reloads; destory must undo
     * this.
     */
    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this , R.color.color_2665E4));
        EventBusUtils.getIntance().register(this);
        mPresenter = new PosManagerPresenter(this);
        mPresenter.init();

    }

    @Override
    protected void destory() {
        // Unregisters so the bus stops delivering refresh events to an activity being torn down.
        EventBusUtils.getIntance().unregister(this);
    }


    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.home_agent_menu_pos));
        setTitleTextColor(Color.WHITE);
        setBaseBackIcon(R.drawable.icon_arrow_back_white);
        setBaseLayoutBgColor(ContextCompat.getColor(this, R.color.color_2665E4));
        setBaseRightHide(true, R.drawable.icon_search_white);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(false);

        // These lists must be filled before initData builds the picker, because the picker reads
        // both lists.
        yearList = DateUtils.getIntance().getYearList(this);
        monthList = DateUtils.getIntance().getMonthList(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        posMangerAdapter = new PosMangerAdapter();
        recyclerView.setAdapter(posMangerAdapter);

        // Load-more stays off until a full first page arrives; requestSuccess turns it on.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // The null check means a second call to initData reuses the body already built.
        if(body == null){
            body = new PosBody();
        }
        // Builds the picker before the first request, so date already holds the current month when
        // request reads it.
        setDayView();
        request(1);
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
        setRightImgOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dlSuccess.openDrawer(Gravity.END);
            }
        });
        tvSelect.setOnClickListener(noDoubleClickListener);
        tvMerchant.setOnClickListener(noDoubleClickListener);
        tvAgent.setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_status_find).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_status_cancle).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_success_time_cancle).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_success_time_ok).setOnClickListener(noDoubleClickListener);

        // Tapping a row opens TransferActivity, passing that row's user id and user name through
        // the inherited bundle.
        posMangerAdapter.setOnAdapterItemListener((view, position, object) -> {
            PosManagerInfo.ListBean listBean = (PosManagerInfo.ListBean) object;
            bundle.putString("id", listBean.getUserId());
            bundle.putString("merchant_name", listBean.getUserName());
            IntentUtils.getIntance().intent(PosManagerActivity.this, TransferActivity.class, bundle);
        });
    }

    /**
     * Sets the label to the current month, then builds the month picker inside flSearchTime. The
     * picker stays out of sight until the time layout is made visible.
     */
    private void setDayView() {
        date = DateUtils.getIntance().getNowDate("yyyy年MM月");

        setSelectedDate();

        // The confirm callback is empty, because the scroll listener below already updates date
        // each time a wheel stops on a new item.
        optionsPickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
        }).setOptionsSelectChangeListener((options1, options2, options3) -> {
            date = yearList.get(options1) + monthList.get(options2);
            setSelectedDate();
            LoggerUtils.e(TAG , "年:" + options1 + "，月：" + options2);
        }).setDecorView(flSearchTime).setContentTextSize(22).setLineSpacingMultiplier(2.0f).setTextColorCenter(ContextCompat.getColor(PosManagerActivity.this, R.color.colorMain))
                .setTextColorOut(ContextCompat.getColor(PosManagerActivity.this, R.color.color_646566)).isDialog(false).setBgColor(Color.WHITE).setOutSideCancelable(false)
                .build();
        optionsPickerView.setNPicker(yearList, monthList);
        // The wheels start on the first year and month entries; the label keeps the current month
        // until a wheel moves.
        optionsPickerView.setSelectOptions(0 , 0);
        optionsPickerView.show();
    }

    /**
     * True shows the time picker and hides the filter conditions; false does the reverse, so only
     * one of the two is visible at a time.
     */
    private void setTimeLayoutHide(boolean isBoolean){
        clTime.setVisibility(isBoolean ? View.VISIBLE : View.GONE);
        clCondition.setVisibility(isBoolean ? View.GONE : View.VISIBLE);
    }

    private void setSelectedDate(){
        tvSelect.setText(date);
    }

    /**
     * One shared listener for all filter controls; NoDoubleClickListener filters out rapid repeat
     * taps.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            switch (view.getId()){
                //选择时间
                case R.id.tv_pos_search_time_select:
                    setTimeLayoutHide(true);
                    break;
                //商户类型
                case R.id.tv_pos_label_merchant:
                    userType = 1;
                    // Highlights the chosen type; userType keeps it until another label is tapped,
                    // so the type filter is not cleared by these controls.
                    setBtnStatusClickBg(true , false);
                    break;
                //代理商类型
                case R.id.tv_pos_label_agent:
                    userType = 2;
                    setBtnStatusClickBg(false , true);
                    break;
                //查询
                case R.id.tv_status_find:
                    dlSuccess.closeDrawer(Gravity.END);
                    // A new search must start from page 1, or the list would keep the page number
                    // from the last load-more.
                    pageNum = 1;
                    request(1);
                    break;
                //抽屉框取消
                case R.id.tv_status_cancle:
                    dlSuccess.closeDrawer(Gravity.END);
                    break;
                //时间选择的取消
                case R.id.tv_success_time_cancle:
                    // Only hides the time layout; date keeps whatever month the wheels last set,
                    // and the next request uses it.
                    setTimeLayoutHide(false);
                    break;
                //时间选择的确定
                case R.id.tv_success_time_ok:
                    setTimeLayoutHide(false);
                    pageNum = 1;
                    request(1);
                    break;
            }
        }
    };

    /**
     * Each flag styles one label: true gives the selected background and the main color, false
     * gives the unselected background and colorBack.
     */
    private void setBtnStatusClickBg(boolean booleanMached , boolean booleanAgent){
        tvMerchant.setBackgroundResource(booleanMached ? R.drawable.bg_shape_search_status_onclick : R.drawable.bg_shape_search_status_unclick);
        tvAgent.setBackgroundResource(booleanAgent ? R.drawable.bg_shape_search_status_onclick : R.drawable.bg_shape_search_status_unclick);

        int merchantColors = booleanMached ? ContextCompat.getColor(this , R.color.colorMain) : ContextCompat.getColor(this , R.color.colorBack);
        int agentColors = booleanAgent ?  ContextCompat.getColor(this , R.color.colorMain) : ContextCompat.getColor(this , R.color.colorBack);
        tvMerchant.setTextColor(merchantColors);
        tvAgent.setTextColor(agentColors);
    }

    /**
     * type goes straight to the presenter, with 1 for a fresh first page and 2 for appending the
     * next page.
     */
    private void request(int type){
        // Each input replaces the stored value, so an empty field clears the previous value.
        userName = RegexUtil.textToString(acetMachines);
        phone = RegexUtil.textToString(acetPhone);

        if(!TextUtils.isEmpty(date)){
            // Turns the year marker into a hyphen and drops the month marker. The string is
            // rewritten in place, and running it again on an already converted value changes
            // nothing.
            date = date.replaceAll("年" , "-").replaceAll("月" , "");
        }

        body.setMonth(date);
        body.setUserName(userName);
        body.setPhone(phone);
        // A type of 0 is sent as an empty string, so the server gets no type filter rather than a
        // 0.
        body.setUserType(userType == 0 ? "" : String.valueOf(userType));
        body.setPageNum(pageNum);
        body.setPageSize(pageSize);
        mPresenter.requestPos(body , type);
    }

    @Override
    public void requestLoading(String msg) {
        WaitDialog.show(this , msg);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page first; requestLoadMoreFailure rolls it back if that page fails.
        // For example, page 2 becomes 3, and a failure brings it back to 2.
        pageNum += 1;
        request(2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        request(1);
    }

    /**
     * Handles first-page results. The refresh animation and wait dialog are always closed, even
     * when the result is null.
     */
    @Override
    public void requestSuccess(Object object) {
        PosManagerInfo posManagerInfo = (PosManagerInfo) object;
        if(posManagerInfo != null){
            tvSums.setText(String.valueOf(posManagerInfo.getProduct()));
            tvUnbind.setText(String.valueOf(posManagerInfo.getUnbinding()));
            tvBind.setText(String.valueOf(posManagerInfo.getBinding()));
            tvActivation.setText(String.valueOf(posManagerInfo.getActivation()));
            tvStandard.setText(String.valueOf(posManagerInfo.getStandard()));
            tvReappearcance.setText(String.valueOf(posManagerInfo.getCashBack()));

            // With a null or empty list the error layout takes the place of the list.
            ToastUtil.setErrorLayout(recyclerView , errorLayout ,
                    posManagerInfo.getList() == null || posManagerInfo.getList().size() == 0);

            // Exactly 10 items enables load-more; for example, 7 items turns it off, because the
            // list is taken to be finished.
            boolean isLoadMore = posManagerInfo.getList() != null && posManagerInfo.getList().size() == 10;
            smartRefreshLayout.setEnableLoadMore(isLoadMore);

            // Replaces all rows, unlike requestLoadMoreSuccess, which appends.
            posMangerAdapter.setNewData(posManagerInfo.getList());
        }
        ToastUtil.finishRefresh(smartRefreshLayout);
        ToastUtil.dismiss();
    }

    @Override
    public void requestFailure(String errorCode, String errorMsg) {
        // A failed first-page load always shows the error layout, whatever list was displayed
        // before.
        ToastUtil.setErrorLayout(recyclerView , errorLayout , true);
        ToastUtil.finishRefresh(smartRefreshLayout);
        ToastUtil.dismiss();
    }

    /**
     * Handles appended pages: it updates only the load-more switch and the rows, and leaves the
     * six totals as they were.
     */
    @Override
    public void requestLoadMoreSuccess(Object object) {
        PosManagerInfo posManagerInfo = (PosManagerInfo) object;
        if(posManagerInfo != null){
            boolean isLoadMore = posManagerInfo.getList() != null && posManagerInfo.getList().size() == 10;
            smartRefreshLayout.setEnableLoadMore(isLoadMore);

            posMangerAdapter.addData(posManagerInfo.getList());
        }
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreFailure(String errorCode, String errorMsg) {
        // Undoes the increment from onLoadMore so the next scroll asks for the same page again.
        pageNum -= 1;
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    /**
     * Delivered on the main thread, so the view updates made inside request are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventPosManager(EventPosManager eventPosManager){
        if(eventPosManager != null){
            LoggerUtils.e(TAG, "接收到来自计划划拨成功的消息,正在做数据刷新....");
            // Reloads from page 1 with the current filters, so the list matches the server after
            // the event.
            pageNum = 1;
            request(1);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pos_manger;
    }
}
