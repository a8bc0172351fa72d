/*
 * Shows the identity details prepared for real-name verification and submits them. initPresenter
 * sets the status-bar color and reads the intent extras into bundle, init labels and colors the
 * rows, and initData fills them from an AuthCidBody stored in the extras under its class name.
 * Submitting either goes straight to the result screen, when the extras carry an "auth" key, or
 * asks UserCidPresenter to send cidBody. The presenter's loading, success and failure callbacks
 * show or dismiss a dialog, and the success and failure callbacks then route to
 * toAuthSuccessActivity with code 1 or 2.
 */
package com.elranor.jnb.agent.me;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.me.ui.AuthSuccessActivity;
import com.elranor.jnb.client.mvp.presenter.UserCidPresenter;
import com.elranor.jnb.client.mvp.view.IUserCidView;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.event.EventAuth;
import com.elranor.jnb.publics.net.body.AuthCidBody;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.layout.DlAuthStepLayout;
import com.elranor.jnb.publics.widget.layout.UserCidLayout;

/**
 * 实名认证
 */
public class DLCidAuthInfoActivity extends BaseActivity<UserCidPresenter> implements IUserCidView {

    @BindView(R.id.dasl_step_cid)
    DlAuthStepLayout stepLayout;

    @BindView(R.id.ucl_title)
    UserCidLayout uclTitle;

    @BindView(R.id.ucl_name)
    UserCidLayout uclName;

    @BindView(R.id.ucl_type)
    UserCidLayout uclType;

    @BindView(R.id.ucl_sex)
    UserCidLayout uclSex;

    @BindView(R.id.ucl_card)
    UserCidLayout uclCard;

    @BindView(R.id.ucl_start)
    UserCidLayout uclStart;

    @BindView(R.id.ucl_end)
    UserCidLayout uclEnd;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.btn_bank)
    Button btnBank;

    /**
     * Header color fetched in initPresenter and reused in init as the title bar background.
     */
    private int color;

    private static final String TAG = DLCidAuthInfoActivity.class.getName();

    /**
     * Stays null when the extras hold no AuthCidBody; submit then passes null to requestCidAuth.
     */
    private AuthCidBody cidBody;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dl_cid_auth_info;
    }

    @Override
    public void requestUserCidInfoFailure(String status, String errorMsg) {

    }

    @Override
    public void requestUserCidInfoSuccess(Object obj) {

    }

    @Override
    protected void initPresenter() {
        color = ContextCompat.getColor(this, R.color.color_2971FF);
        StatusBarUtils.setStatusBarColor(this, color);
        // bundle is shared with initData, the submit listener and toAuthSuccessActivity, which
        // writes the "auth" code into it.
        bundle = getIntent().getExtras();
        mPresenter = new UserCidPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        setTvBaseTitle("实名认证");
        setTitleTextColor(Color.WHITE);
        setBaseBackIcon(R.drawable.icon_arrow_back_white);
        setBaseLayoutBgColor(color);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(false);

        stepLayout.setOneEnabled(true);
        stepLayout.setTwoEnabled(true);
        stepLayout.setThreeEnabled(true);

        uclTitle.setName("证件信息");
        uclName.setName("姓名");
        uclType.setName("证件类型");
        uclSex.setName("性别");
        uclCard.setName("证件号");
        uclStart.setName("证件有效期开始");
        uclEnd.setName("证件有效期");

        uclTitle.setNameColor(ContextCompat.getColor(this,R.color.color_303333));
        uclName.setNameColor(ContextCompat.getColor(this,R.color.color_969799));
        uclType.setNameColor(ContextCompat.getColor(this,R.color.color_969799));
        uclSex.setNameColor(ContextCompat.getColor(this,R.color.color_969799));
        uclCard.setNameColor(ContextCompat.getColor(this,R.color.color_969799));
        uclStart.setNameColor(ContextCompat.getColor(this,R.color.color_969799));
        uclEnd.setNameColor(ContextCompat.getColor(this,R.color.color_969799));
    }

    @Override
    public void initData() {
        // The body must be stored under its class name as the key. The type row always gets the
        // fixed resident-ID text, not a value from the body.
        if(bundle != null && bundle.containsKey(AuthCidBody.class.getName())){
            AuthCidBody cidInfo= (AuthCidBody) bundle.getSerializable(AuthCidBody.class.getName());
            this.cidBody=cidInfo;
            if(cidBody!=null){
                uclName.setConntet(cidBody.getRealName());
                uclType.setConntet("居民身份证");
                uclSex.setConntet(cidBody.getSex());
                uclCard.setConntet(cidBody.getIdCardNo());
                uclStart.setConntet(cidBody.getStartDate());
                uclEnd.setConntet(cidBody.getEndDate());
            }
        }
    }

    @Override
    public void initListener() {

        setOnBaseBackListener(()-> onBackPressed());

        btnSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
              // With an "auth" key in the extras no request is sent and the result screen opens
              // with code 1; otherwise the stored body is sent.
              if(bundle != null && bundle.containsKey("auth")){
                  toAuthSuccessActivity(1);
              }else{
                  mPresenter.requestCidAuth(cidBody);
              }
            }
        });

        btnBank.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {


            }
        });

    }

    @Override
    protected void destory() {

    }

    @Override
    public void requestLoading(String type) {
        ToastUtil.showDialog(this, type);
    }

    @Override
    public void requestSuccess(Object obj) {
        ToastUtil.dismiss();
        // Posts an EventAuth on the shared event bus before leaving, for any subscriber to pick
        // up.
        EventBusUtils.getIntance().eventSendMsg(new EventAuth());
        toAuthSuccessActivity(1);
    }

    @Override
    public void requestFailure(String status, String errorMsg) {
        ToastUtil.dismiss();
        // A failure still opens the result screen, with code 2; the error is logged after the
        // switch starts.
        toAuthSuccessActivity(2);
        LoggerUtils.e(TAG, "requestFailure:status:" + status + ",errorMsg:" + errorMsg);
    }

    /**
     * 认证的结果
     */
    private void toAuthSuccessActivity(int auth){
        // Finishes any earlier screens of the flow that are still open, found through their static
        // instance fields, so they are gone from the back stack. It then writes auth into bundle,
        // creating one if absent, and opens AuthSuccessActivity with it before finishing itself.
        // Any AuthCidBody in bundle goes along to the result screen.
        if(DLAuthZzActivity.instance!=null){
            DLAuthZzActivity.instance.finish();
        }

        if(DLZzInfoActivity.instance!=null){
            DLZzInfoActivity.instance.finish();
        }

        if(DLCidAuthActivity.instance!=null){
            DLCidAuthActivity.instance.finish();
        }
        // bundle is null when the activity was started without extras.
        if(bundle == null){
            bundle = new Bundle();
        }
        bundle.putInt("auth",auth);
        IntentUtils.getIntance().intent(this, AuthSuccessActivity.class,bundle);
        finish();
    }

}
