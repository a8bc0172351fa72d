/*
 * Shows the user's bound bank cards in a list and lets them set a default card, unbind a card, or
 * open a bind screen. initPresenter creates the presenter and calls its init. initListener uses
 * the adapter and popup that init creates, so init must run first. A click on a list item saves
 * that row's position and bank id in fields. The unbind dialog and the unbind success callback
 * later read those fields. Setting a default reloads the whole list, while a successful unbind
 * removes only the saved row.
 */
package com.elranor.jnb.client.me.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.agent.me.DLBindBankActivity;
import com.elranor.jnb.client.adapter.BankAdapter;
import com.elranor.jnb.client.bean.BankListInfo;
import com.elranor.jnb.client.mvp.presenter.BankPresenter;
import com.elranor.jnb.client.mvp.view.IBankView;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.event.EventBindBank;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.popoup.DLBankSelectPopoup;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankClientActivity extends BaseActivity<BankPresenter> implements IBankView{

    private static final String TAG = BankClientActivity.class.getName();

    @BindView(R.id.rv_bank)
    RecyclerView rvBank;
    @BindView(R.id.ll_bind_bank)
    LinearLayout llBank;

    @BindView(R.id.cl_bank_weichat)
    ConstraintLayout clWeichat;

    @BindView(R.id.cl_bank_alipay)
    ConstraintLayout clAlipay;

    /**
     * Holds the position of the most recently clicked row. requestUnBindBankSuccess removes
     * whichever row is stored here when the response arrives.
     */
    private int itemPosition;
    private BankAdapter bankAdapter;
    /**
     * Created once in init. initListener attaches its item listener, so init must run before
     * initListener.
     */
    private DLBankSelectPopoup selectPopoup;

    /**
     * The id of the most recently clicked card, sent by both the set-default request and the
     * unbind confirmation.
     */
    private String bankId;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        // Registered here and unregistered in destory(). Every card bound while the
        // screen is alive reloads the list.
        EventBusUtils.getIntance().register(this);
        mPresenter = new BankPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bank;
    }

    @Override
    public void init() {
        // Opens the preference file before the bind-row click listener reads user_login_type from
        // it.
        InfoPrefs.init("jnb_sp_file", this);
        setTvBaseTitle("绑定银行账户");
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);

        // The null check keeps a single popup instance if init runs more than once.
        if (selectPopoup == null){
            selectPopoup = new DLBankSelectPopoup(this);
        }
        rvBank.setLayoutManager(new LinearLayoutManager(this));
        this.bankAdapter = new BankAdapter();
        rvBank.setAdapter(bankAdapter);

    }

    @Override
    public void initData() {
        requestBankList();
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());

        // A click on the select icon sets the card as default right away. A click on the unbind
        // text only opens a confirmation dialog, and the request is sent from its OK button.
        bankAdapter.setItemListener((view, position, data) -> {
            itemPosition = position;
            bankId = ((BankListInfo)data).getId();
            switch (view.getId()){
                //设置默认
                case R.id.iv_item_bank_select:
                    mPresenter.requestSetDefault(bankId);
                    break;
                case R.id.tv_item_un_bind:
                    tipsDialog();
                    break;
                default:
                    break;
            }
        });

        llBank.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Login type 2 gets the popup, which offers two bind screens. Any other value,
                // including a missing one, opens BindBankActivity directly.
                if (InfoPrefs.getIntData("user_login_type") == 2){
                    selectPopoup.showPopupWindow();
                }else {
                    IntentUtils.getIntance().intent(BankClientActivity.this, BindBankActivity.class, null);
                }
            }
        });

        clWeichat.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

            }
        });

        clAlipay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

            }
        });

        // tv_popoup_gr opens BindBankActivity and tv_popoup_qy opens DLBindBankActivity. Both
        // screens are started without extras.
        selectPopoup.setOnAdapterItemListener((view, position, data) -> {
            switch (view.getId()){
                case R.id.tv_popoup_gr:
                    IntentUtils.getIntance().intent(this, BindBankActivity.class, null);
                    break;
                case R.id.tv_popoup_qy:
                    IntentUtils.getIntance().intent(this, DLBindBankActivity.class, null);
                    break;
                default:
                    break;
            }
        });
    }

    private void requestBankList(){
        // The presenter is given null as its argument. The list comes back through requestSuccess.
        mPresenter.requestBankList(null);
    }


    @Override
    public void requestLoading(String msg) {
        ToastUtil.showDialog(this, msg);
    }

    @Override
    public void requestSuccess(Object date) {
        // The generic cast is unchecked, so the presenter must deliver a List of BankListInfo for
        // the adapter to bind rows.
        List<BankListInfo> list = (List<BankListInfo>) date;
        bankAdapter.setNewData(list);
    }

    @Override
    public void requestSetDefaultSuccess(Object date) {
        // Reloads the full list rather than editing rows locally, so every row's default marker
        // follows the server's answer.
        requestBankList();
        ToastUtil.dismiss();
    }

    @Override
    public void requestSetDefaultFailure(String code, String msg) {
        ToastUtil.errorDialog(this, msg);
    }

    @Override
    public void requestUnBindBankSuccess(Object date) {
        // Unlike set-default, this edits the adapter without a reload. If the list has changed
        // since the click, the stored position may point at a different row.
        bankAdapter.remove(itemPosition);
        ToastUtil.dismiss();
    }

    @Override
    public void requestUnBindBankFailure(String code, String msg) {
        ToastUtil.errorDialog(this, msg);
    }

    @Override
    public void requestFailure(String code, String msg) {

    }

    /**
     * 解绑提示框
     */
    private void tipsDialog(){
        // The OK button sends the bankId saved by the last item click.
        com.kongzue.dialog.v3.MessageDialog.show(this, "解绑提示",
                "解除绑定后将移除改银行卡，确定要解绑么？", "立即解绑", "考虑一下")
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    mPresenter.requestUnBindBank(bankId);
                    return false;
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBindBank(EventBindBank event){
        requestBankList();
    }
}
