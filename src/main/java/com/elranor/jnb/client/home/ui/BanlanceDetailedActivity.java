/*
 * Shows a paged list of either earnings or points records, chosen by the "bundle_balance_integral"
 * extra, and in earnings mode lets the user ask for a withdrawal. initPresenter stores the extras
 * and creates the presenter. init styles the screen, shows the stored balance or points and
 * attaches one adapter. initData creates the withdrawal popup and asks for page 1, and
 * initListener registers on that popup, so it must run after initData. Requests go out through
 * request(), results come back through the IBalanceDetailedView callbacks, and pageNum, isBalance
 * and balance are shared across all of them.
 */
package com.elranor.jnb.client.home.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.agent.me.ProfitRecordActivity;
import com.elranor.jnb.client.adapter.BalanceDetailedAdapter;
import com.elranor.jnb.client.adapter.IntergralDetailedAdapter;
import com.elranor.jnb.client.bean.BalanceDetailsInfo;
import com.elranor.jnb.client.mvp.presenter.BalanceDetailedPresenter;
import com.elranor.jnb.client.mvp.view.IBalanceDetailedView;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.event.EventWithdraw;
import com.elranor.jnb.publics.net.body.PageBody;
import com.elranor.jnb.publics.net.body.WithdrawBody;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.popoup.WithdrawalPopoup;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 余额明细
 */
public class BanlanceDetailedActivity extends BaseActivity<BalanceDetailedPresenter> implements IBalanceDetailedView ,OnRefreshLoadMoreListener{

    @BindView(R.id.srl_balance)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mh_header_balance)
    MaterialHeader materialHeader;

    @BindView(R.id.tv_balance_detailed)
    TextView tvBalance;
    @BindView(R.id.tv_balance_detailed_name)
    TextView tvName;
    @BindView(R.id.ll_balance_detailed_header)
    LinearLayout llHeader;
    @BindView(R.id.rv_balance_detailed)
    RecyclerView recyclerView;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.iv_error_tips)
    ImageView ivError;
    @BindView(R.id.tv_error_tips)
    TextView tvError;
    @BindView(R.id.iv_withdrawal)
    ImageView ivWithdrawal;
    @BindView(R.id.iv_detailed_balance)
    ImageView ivDetailedBalance;

    private static final String TAG = BanlanceDetailedActivity.class.getName();
    /**
     * Page to request next: reset to 1 on refresh, raised by load-more and lowered again if that
     * load fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * True for earnings mode; it stays false when the extras are missing or lack the key, which
     * gives points mode.
     */
    private boolean isBalance;
    /**
     * Balance read from prefs in init and lowered after each successful withdrawal; the amount
     * entered is checked against it.
     */
    private double balance;
    /**
     * Amount of the withdrawal in progress, kept so requestWithdrawSuccess can subtract it once
     * the server accepts it.
     */
    private double withdraw;

    //收益
    private BalanceDetailedAdapter balanceAdapter;
    //积分
    private IntergralDetailedAdapter intergralAdapter;

    /**
     * Withdrawal input popup, created once in initData and reused for every withdrawal.
     */
    private WithdrawalPopoup popoup;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_balance_detailed;
    }

    @Override
    protected void initPresenter() {
        // The extras are stored before the presenter is built so that init can read the mode from
        // them.
        bundle = getIntent().getExtras();
        mPresenter = new BalanceDetailedPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // The prefs file must be opened before the "balance" and "integral" reads below.
        InfoPrefs.init("jnb_sp_file", this);

        setBaseBackIcon(R.drawable.icon_arrow_back_white);
        setTitleTextColor(Color.WHITE);
        setBaseEditHide(true, "提现记录", Color.WHITE);
        setBaseLayoutVisib(true, false);

        ivError.setImageResource(R.drawable.bg_error_data);
        tvError.setText(getResources().getString(R.string.entity_data));

        if (bundle != null) {
            if (bundle.containsKey("bundle_balance_integral")) {
                //根据 isBalance 更改状态栏颜色和文字图片
                isBalance = bundle.getString("bundle_balance_integral")
                        .equals("bundle_value_balance");
                int color = isBalance ? ContextCompat.getColor(this, R.color.colorMain) : ContextCompat.getColor(this, R.color.color_FF8C19);
                StatusBarUtils.setStatusBarColor(this, color);
                setBaseLayoutBgColor(color);
                llHeader.setBackgroundColor(isBalance ? ContextCompat.getColor(this, R.color.colorMain) : ContextCompat.getColor(this, R.color.color_FF8C19));
                tvName.setText(isBalance ? getResources().getString(R.string.balance_detailed_name) : getResources().getString(R.string.balance_detailed_integral));
                ivDetailedBalance.setImageResource(isBalance ? R.drawable.icon_invitation_detailed_balance : R.drawable.icon_invitation_detailed_integral);
                // INVISIBLE rather than GONE keeps the header layout the same size in both modes.
                ivWithdrawal.setVisibility(isBalance ? View.VISIBLE : View.INVISIBLE);
                setTvBaseTitle(isBalance ? "收益明细" : "积分明细");
                if (isBalance) {
                    if (InfoPrefs.contains("balance")){
                        // The balance is shown through String.valueOf, so a stored "120.5" shows
                        // as "120.5"; points are shown exactly as stored.
                        balance = Double.parseDouble(InfoPrefs.getData("balance"));
                        tvBalance.setText(String.valueOf(balance));
                    }
                } else {
                    if (InfoPrefs.contains("integral")){
                        tvBalance.setText(InfoPrefs.getData("integral"));
                    }
                }
            }
        }

        materialHeader.setColorSchemeColors(ContextCompat.getColor(BanlanceDetailedActivity.this, R.color.colorMain),
                ContextCompat.getColor(BanlanceDetailedActivity.this, R.color.color_e02020));

        // Recyclerview
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        balanceAdapter = new BalanceDetailedAdapter();
        intergralAdapter = new IntergralDetailedAdapter();
        // Both adapters are built but only the one for this mode is attached, and refresh and
        // loadMore pick the same one by checking isBalance.
        recyclerView.setAdapter(isBalance ? balanceAdapter : intergralAdapter);

        // Load-more stays off until setData sees a full page.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // The null check keeps a single popup if initData runs again.
        if (popoup == null) {
            popoup = new WithdrawalPopoup(this);
        }
        // Resetting pageNum makes the first load always fetch page 1.
        pageNum = 1;
        request(1);
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
        // 提现
        ivWithdrawal.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                popoup.showPopupWindow();
            }
        });

        // 提现记录
        setEditOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                IntentUtils.getIntance().intent(BanlanceDetailedActivity.this, ProfitRecordActivity.class, null);
            }
        });

        // 提现
        popoup.setOnAdapterItemListener((v , position , data)->{
            // The checks run in order: empty, not a number, above balance, below 50. The first
            // failure shows an error and leaves the popup open. Example: with a balance of 120, an
            // input of 80 passes and is sent, 30 fails the minimum and 200 fails the balance
            // check.
            String money = RegexUtil.textToString(popoup.acetMoney);
            if (TextUtils.isEmpty(money)) {
                ToastUtil.errorDialog(this, "请输入提现金额");
                return;
            }
            try {
                withdraw = Double.parseDouble(money);
            } catch (NumberFormatException e) {
                ToastUtil.errorDialog(this, "请输入提现金额");
                return;
            }
            //余额不足
            if (withdraw > balance) {
                ToastUtil.errorDialog(this, "余额不足");
                return;
            }
            //提现金额不能小于50
            if (withdraw < 50) {
                ToastUtil.errorDialog(this, "提现金额不小于50元");
                return;
            }
            //提现
            WithdrawBody body = new WithdrawBody();
            body.setMoney(withdraw);
            mPresenter.requestWithdraw(body);
            // The popup closes once the request is sent, but the displayed balance changes only in
            // requestWithdrawSuccess.
            popoup.dismiss();
        });
    }

    /**
     * 请求收益或积分明细
     * @param what
     */
    private void request(int what){
        // what goes to the presenter unchanged: 1 for the first load or a pull-to-refresh, 2 for
        // load-more. The body carries the current pageNum and pageSize.
        PageBody body = new PageBody();
        body.setPageNum(pageNum);
        body.setPageSize(pageSize);
        if (isBalance) {
            mPresenter.requestBalanceDetail(body, what);
        } else {
            mPresenter.requestIntegralDetail(body, what);
        }
    }

    @Override
    public void requestLoading(String msg) {
        WaitDialog.show(this, msg);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        request(1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is advanced before the request. If the page fails, the failure callback steps it
        // back so the next try asks for the same page; for example 2 becomes 3 and then returns to
        // 2.
        pageNum++;
        request(2);
    }

    /**
     * 收益刷新成功
     * @param object
     */
    @Override
    public void requestSuccess(Object object) {
        refresh(object);
    }

    /**
     * 收益刷新失败
     * @param code
     * @param msg
     */
    @Override
    public void requestFailure(String code, String msg) {
        // A failed refresh shows the error layout in place of the list; the old rows stay in the
        // adapter but are hidden.
        setErrorLayout(true);
        ToastUtil.dismiss();
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    /**
     * 收益加载更多成功
     * @param object
     */
    @Override
    public void requestBalanceMoreSuccess(Object object) {
        loadMore(object);
    }

    /**
     * 收益加载更多失败
     * @param code
     * @param msg
     */
    @Override
    public void requestBalanceMoreFailure(String code, String msg) {
        // Undoes the increment made in onLoadMore; the list and the error layout are left as they
        // were.
        pageNum--;
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    /**
     * 积分刷新成功
     * @param object
     */
    @Override
    public void requestIntegralSuccess(Object object) {
        refresh(object);
    }

    /**
     * 积分刷新失败
     * @param code
     * @param msg
     */
    @Override
    public void requestIntegraFailure(String code, String msg) {
        setErrorLayout(true);
        ToastUtil.finishRefresh(smartRefreshLayout);
        ToastUtil.dismiss();
    }

    /**
     * 积分加载更多成功
     * @param object
     */
    @Override
    public void requestIntegraMoreSuccess(Object object) {
        loadMore(object);
    }

    /**
     * 积分加载更多失败
     * @param code
     * @param msg
     */
    @Override
    public void requestIntegraMoreFailure(String code, String msg) {
        pageNum--;
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    /**
     * 提现成功
     * @param object
     */
    @Override
    public void requestWithdrawSuccess(Object object) {
        ToastUtil.successDialog(this, "申请成功，我们将在三个工作日内审批完毕！");
        DecimalFormat df = new DecimalFormat("#0.00");
        // The text and the stored value are computed from the old balance before balance itself is
        // lowered; doing it the other way round would subtract twice. Example: with a balance of
        // 120 and a withdrawal of 80, "40.00" is shown and stored, then balance becomes 40.0.
        tvBalance.setText(df.format(balance - withdraw));
        InfoPrefs.setData("balance", df.format(balance - withdraw));
        balance -= withdraw;
        // Posts EventWithdraw on the event bus for any subscribers.
        EventBusUtils.getIntance().eventSendMsg(new EventWithdraw());//提现成功
    }

    /**
     * 提现失败
     * @param code
     * @param msg
     */
    @Override
    public void requestWithdrawFailure(String code, String msg) {
        ToastUtil.errorDialog(this, msg);
    }

    /**
     * 刷新
     * @param object
     */
    private void refresh(Object object) {
        // setData runs twice here on the same object, and each call sets the load-more flag the
        // same way. The empty check decides whether the error layout or the list is shown.
        setErrorLayout(setData(object).isEmpty());
        if (isBalance) {
            balanceAdapter.setNewData(setData(object));
        } else {
            intergralAdapter.setNewData(setData(object));
        }
        ToastUtil.finishRefresh(smartRefreshLayout);
        ToastUtil.dismiss();
    }

    /**
     * 加载更多
     * @param object
     */
    private void loadMore(Object object) {
        if (isBalance) {
            // Appended pages don't change the error layout, so an empty later page only ends
            // paging.
            balanceAdapter.addData(setData(object));
        } else {
            intergralAdapter.addData(setData(object));
        }
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }


    private List<BalanceDetailsInfo> setData(Object object) {
        // Unchecked cast: the presenter's result is treated as a list of BalanceDetailsInfo in
        // both modes.
        List<BalanceDetailsInfo> list = (List<BalanceDetailsInfo>)object;
        // Null and empty both end paging and return a new empty list, so callers never receive
        // null.
        if (list == null || list.size() == 0) {
            smartRefreshLayout.setEnableLoadMore(false);
            return new ArrayList<>();
        }
        // A page counts as full only when it holds exactly 10 items, matching pageSize's initial
        // value. A full page turns load-more on, and onLoadMore advances pageNum. A shorter page
        // ends paging.
        boolean isLoadMore = list.size() == 10;
        smartRefreshLayout.setEnableLoadMore(isLoadMore);
        return list;
    }

    private void setErrorLayout(boolean isError) {
        // The error layout and the list are never visible together; INVISIBLE keeps the space of
        // the hidden one.
        llError.setVisibility(isError ? View.VISIBLE : View.INVISIBLE);
        recyclerView.setVisibility(isError ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void destory() {

    }
}
