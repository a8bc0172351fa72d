/*
 * Shows the profit screen, with balance, total and withdrawn amounts and a list of entries, all
 * filled from one ProfitInfo that the presenter returns, and lets the user request a withdrawal
 * through a popup. initData creates the popup and asks for the profit data, while initListener
 * attaches handlers to that popup, so initData must run before initListener. The balance and
 * withdraw fields are shared by the confirm handler, the load callback and the withdraw success
 * callback.
 */
package com.elranor.jnb.agent.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.adapter.MeProfitAdapter;
import com.elranor.jnb.agent.mvp.presenter.MeProfitPresenter;
import com.elranor.jnb.agent.mvp.view.IMeProfitView;
import com.elranor.jnb.bean.ProfitInfo;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.event.EventWithdraw;
import com.elranor.jnb.publics.net.body.WithdrawBody;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.elranor.jnb.publics.widget.popoup.WithdrawalPopoup;
import com.kongzue.dialog.v3.WaitDialog;

import java.text.DecimalFormat;

/**
 * The presenter reports the profit load through requestLoading, requestSuccess and requestFailure,
 * and the withdraw request through requestWithdrawSuccess and requestWithdrawFailure.
 */
public class MeProfitActivity extends BaseActivity<MeProfitPresenter> implements IMeProfitView{
    private static final String TAG = MeProfitActivity.class.getName();

    @BindView(R.id.tv_profit_balance) TextView tvBalance;
    @BindView(R.id.tv_profit_total) TextView tvTotal;
    @BindView(R.id.tv_profit_withdrawal) TextView tvProfitWithdrawal;
    @BindView(R.id.rv_me_profit) RecyclerView recyclerView;
    @BindView(R.id.el_layout) ErrorLayout errorLayout;

    @BindView(R.id.tv_withdrawal) TextView tvWithdrawal;

    private MeProfitAdapter meProfitAdapter;

    private WithdrawalPopoup popoup;

    /**
     * Holds the last balance loaded from the server, lowered locally after a successful withdraw;
     * it stays zero until the first load, so any positive amount entered before then is rejected
     * as insufficient.
     */
    private double balance;
    /**
     * Set by the confirm handler before validation and read back in requestWithdrawSuccess to
     * reduce the balance.
     */
    private double withdraw;

    @Override
    protected void initPresenter() {
        //初始化StatusBar
        StatusBarUtils.setStatusBarColor(this,ContextCompat.getColor(this,R.color.color_2665E4 ));
        mPresenter = new MeProfitPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        setTvBaseTitle("我的收益");
        // -1 is the Android colour int for opaque white.
        setTitleTextColor(-1);
        setBaseBackIcon(R.drawable.icon_arrow_back_white);
        setBaseLayoutBgColor(ContextCompat.getColor(this,R.color.color_2665E4 ));
        // The right-hand title text opens the withdrawal record screen, wired in initListener.
        setBaseEditHide(true,"提现记录",-1);
        setBaseLayoutVisib(true,false);
        setBaseLineHide(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        meProfitAdapter = new MeProfitAdapter();
        recyclerView.setAdapter(meProfitAdapter);
    }

    @Override
    public void initData() {

        // Created only once, so repeated initData calls reuse the same popup and its listener.
        if (popoup == null) popoup = new WithdrawalPopoup(this);
        mPresenter.requestProfit(null);
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
        setEditOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                IntentUtils.getIntance().intent(MeProfitActivity.this,ProfitRecordActivity.class,null);
            }
        });

        tvWithdrawal.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // popoup is null here if initData has not run first.
                popoup.showPopupWindow();
            }
        });


        // Checks run in order (empty, not a number, above balance, below 50), and the first
        // failure shows its dialog and stops.
        popoup.setOnAdapterItemListener((view, position, item) -> {

            String strMoney = RegexUtil.textToString(popoup.acetMoney);
            if(TextUtils.isEmpty(strMoney)){
                ToastUtil.errorDialog(this,"请输入提现金额");
                return;
            }

            try {
                // Text such as "12a" throws here and gets the same prompt as empty input.
                withdraw = Double.parseDouble(strMoney);
            } catch (NumberFormatException e) {
                ToastUtil.errorDialog(this,"请输入提现金额");
                return;
            }
            // Checked before the minimum, so with balance 20 an amount of 30 reports insufficient
            // balance rather than the 50 limit.
            if(withdraw > balance){
                ToastUtil.errorDialog(this,"余额不足");
                return;
            }
            if(withdraw < 50){
                ToastUtil.errorDialog(this,"提现金额不小于50元");
                return;
            }
            WithdrawBody body = new WithdrawBody();
            body.setMoney(withdraw);
            mPresenter.requestWithdraw(body);
            // The popup closes as soon as the request is sent, before its result arrives.
            popoup.dismiss();
        });

    }

    @Override
    public void requestLoading(String msg) {
        WaitDialog.show(this,msg);
    }

    @Override
    public void requestSuccess(Object data) {


        // A non-ProfitInfo object throws ClassCastException; null data skips the update and only
        // reaches dismiss.
        ProfitInfo profitInfo = (ProfitInfo)data;

        if(profitInfo != null){
            // Cached so the withdraw handler can compare against it.
            balance = profitInfo.getBalance();
            tvBalance.setText(String.valueOf(profitInfo.getBalance()));
            tvTotal.setText(String.valueOf(profitInfo.getTotal()));
            tvProfitWithdrawal.setText(String.valueOf(profitInfo.getWithdraw()));

            // The flag is true when the list is null or has no entries.
            ToastUtil.setErrorLayout(recyclerView,errorLayout,(profitInfo.getList() == null || profitInfo.getList().size() == 0));
            meProfitAdapter.setNewData(profitInfo.getList());
        }
        ToastUtil.dismiss();
    }

    @Override
    public void requestFailure(String code, String msg) {
        ToastUtil.setErrorLayout(recyclerView,errorLayout,true);
        ToastUtil.errorDialog(this,msg);
    }


    @Override
    public void requestWithdrawSuccess(Object success) {
        // withdraw still holds the amount from the confirm that sent this request.
        ToastUtil.successDialog(this,"申请成功，我们将在三个工作日内审批完毕！");
        DecimalFormat decimalFormat=new DecimalFormat("#0.00");
        // Formatted to two decimals, e.g. balance 120.5 and withdraw 50 give "70.50"; the balance
        // field is reduced as well.
        balance -= withdraw;
        tvBalance.setText(String.valueOf(decimalFormat.format(balance)));
        // The same two-decimal string is stored under the "balance" key.
        InfoPrefs.setData("balance",String.valueOf(decimalFormat.format(balance)));

        // Posts an EventWithdraw so any event bus subscribers can react to the completed request.
        EventBusUtils.getIntance().eventSendMsg(new EventWithdraw());
    }

    @Override
    public void requestWithdrawFailure(String code, String msg) {
        ToastUtil.errorDialog(this,msg);
    }


    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_me_profit;
    }
}
