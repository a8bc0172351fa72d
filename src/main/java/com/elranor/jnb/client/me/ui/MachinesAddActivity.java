/*
 * Lets the user add a device by its SN. A search fills the read-only payment company, product and
 * model fields, and a bind attaches the device. request(false) searches and request(true) binds,
 * and both run the same SN checks before calling the presenter. The search result, an
 * SnSearchInfo, is handled in requestLoadMoreSuccess. A successful bind reaches requestSuccess,
 * which posts EventAddMachines and closes the screen. If the launching intent carries machines_no,
 * the SN field is prefilled and searched at once.
 */
package com.elranor.jnb.client.me.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.SnSearchInfo;
import com.elranor.jnb.client.mvp.presenter.MachinesAddPresenter;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;
import com.elranor.jnb.publics.event.EventAddMachines;
import com.elranor.jnb.publics.net.body.SnBody;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.layout.MachinesInputLayout;
import com.kongzue.dialog.v3.WaitDialog;

public class MachinesAddActivity extends BaseActivity<MachinesAddPresenter> implements IBaseLoadMoreView {

    private static final String TAG = MachinesAddActivity.class.getName();

    @BindView(R.id.mil_sn)
    MachinesInputLayout milSn;

    @BindView(R.id.mil_company)
    MachinesInputLayout milCompany;

    @BindView(R.id.mil_product)
    MachinesInputLayout milProduct;

    @BindView(R.id.mil_machines_name)
    MachinesInputLayout milName;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_machines;
    }

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        // The extras are read here, before initData checks them for a prefilled SN.
        bundle = getIntent().getExtras();
        mPresenter = new MachinesAddPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {

    }

    @Override
    public void init() {
        setTvBaseTitle("添加设备");
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);
    }

    @Override
    public void initData() {
        // Only the SN field accepts input; the other three are display-only and are filled by a
        // search.
        setLayoutDate(milSn, false, true, "", "请输入设备SN号");
        setLayoutDate(milCompany, true, false, "支付公司：", "点击搜索按钮自动识别");
        setLayoutDate(milProduct, true, false, "产品名称：", "点击搜索按钮自动识别");
        setLayoutDate(milName, true, false, "设备名称：", "点击搜索按钮自动识别");

        if (bundle != null) {
            if (bundle.containsKey("machines_no")){
                String machinesNo = bundle.getString("machines_no");
                milSn.setInputText(machinesNo);
                LoggerUtils.e(TAG,"machinesNo:" + machinesNo);
                // A prefilled SN triggers a search right away, with the same validation as the
                // search button.
                request(false);
            }
        }
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());

        findViewById(R.id.btn_add_submit).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                request(true);
            }
        });

        findViewById(R.id.btn_add_search).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                request(false);
            }
        });
    }

    private void setLayoutDate(MachinesInputLayout inputLayout, boolean nameGore, boolean input, String name, String inputHint) {
        inputLayout.setNameHide(nameGore);
        inputLayout.setName(name);
        inputLayout.setInputHint(inputHint);
        inputLayout.setInputEnlabed(input);
    }

    private void setLayoutContent(MachinesInputLayout inputLayout,String content){
        inputLayout.setInputText(content);
    }

    private void request(boolean bind) {
        if (TextUtils.isEmpty(milSn.getInputText())) {
            ToastUtil.errorDialog(this, "请输入设备SN号");
            return;
        }

        // The SN must pass RegexUtil.checkNumberAndzifu and be at least 6 characters long, so a
        // 5-character SN is rejected before any request is sent.
        if (!RegexUtil.checkNumberAndzifu(milSn.getInputText()) || milSn.getInputText().length() < 6){
            ToastUtil.errorDialog(this, "非法的设备SN号");
            return;
        }

        SnBody snBody = new SnBody();
        snBody.setSn(milSn.getInputText());

        // The same body serves both calls; only the flag decides whether the device is bound or
        // just looked up.
        if (bind) {
            mPresenter.requestBind(snBody);
        } else {
            mPresenter.requestSearch(snBody);
        }
    }

    @Override
    public void requestLoading(String msg) {
        WaitDialog.show(this, msg);
    }

    @Override
    public void requestSuccess(Object obj) {
        ToastUtil.successDialog(this, "绑定成功");
        // Posting EventAddMachines lets any subscriber to that event react to the new device
        // before this screen finishes.
        EventBusUtils.getIntance().eventSendMsg(new EventAddMachines());
        finish();
    }

    @Override
    public void requestFailure(String status, String error) {
        ToastUtil.errorDialog(this, error);
    }

    @Override
    public void requestLoadMoreSuccess(Object obj) {
        SnSearchInfo searchInfo = (SnSearchInfo) obj;
        // Search results overwrite the three read-only fields; a failed search leaves their
        // previous contents in place.
        setLayoutContent(milCompany,searchInfo.getPayCompany());
        setLayoutContent(milProduct,searchInfo.getProductType());
        setLayoutContent(milName,searchInfo.getProductModel());
        ToastUtil.dismiss();
    }

    @Override
    public void requestLoadMoreFailure(String status, String error) {
        ToastUtil.errorDialog(this,error);
        // Search failures are both shown to the user and logged with their status.
        LoggerUtils.e(TAG, "requestLoadMoreFailure.status:" + status + ",errorMsg:" + error);
    }
}
