/*
 * Shows a user's identity document details (name, type, sex, number, validity dates) and lets the
 * user submit them for verification. The launching intent's extras decide what is shown. A
 * serialized AuthCidBody fills the rows and reveals the submit button. An "auth_info" key asks the
 * presenter to fetch the stored details instead, which arrive in requestUserCidInfoSuccess. The
 * outcome of a submission is passed to AuthSuccessActivity through the same bundle with an "auth"
 * code of 1 or 2.
 */
package com.elranor.jnb.client.me.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.UserAuthInfo;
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
import com.elranor.jnb.publics.widget.layout.UserCidLayout;

/**
 * 个人信息
 */
public class UserCidActivity extends BaseActivity<UserCidPresenter> implements IUserCidView {
    private static final String TAG = UserCidActivity.class.getName();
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
    @BindView(R.id.btn_cid_submit)
    Button btnSubmit;
    /**
     * Set only from the intent extras in init; it stays null when the screen is opened just to
     * view fetched details, and the submit click sends whatever this holds.
     */
    private AuthCidBody cidBody;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user_cid;
    }

    @Override
    protected void initPresenter() {
        // The status bar is made transparent before the presenter is created, so it is done before
        // init lays out the title rows.
        StatusBarUtils.setStatusBarTransparent(this, false);
        bundle = getIntent().getExtras();
        mPresenter = new UserCidPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        setTvBaseTitle("个人信息");
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);
        uclTitle.setName("证件信息");
        uclName.setName("姓名");
        uclType.setName("证件类型");
        uclSex.setName("性别");
        uclCard.setName("证件号");
        uclStart.setName("证件有效期开始");
        uclEnd.setName("证件有效期");
        uclTitle.setNameColor(ContextCompat.getColor(this, R.color.color_303333));
        uclName.setNameColor(ContextCompat.getColor(this,R.color.color_969799));
        uclType.setNameColor(ContextCompat.getColor(this,R.color.color_969799));
        uclSex.setNameColor(ContextCompat.getColor(this,R.color.color_969799));
        uclCard.setNameColor(ContextCompat.getColor(this,R.color.color_969799));
        uclStart.setNameColor(ContextCompat.getColor(this,R.color.color_969799));
        uclEnd.setNameColor(ContextCompat.getColor(this,R.color.color_969799));
        // With no extras at all, the rows keep only their labels and no request is made.
        if (bundle!=null){
            if (bundle.containsKey(AuthCidBody.class.getName())){
                cidBody = (AuthCidBody) bundle.getSerializable(AuthCidBody.class.getName());
            }
            if (bundle.containsKey("auth_info")) {
                // Only the presence of the key matters; its value is never read.
                mPresenter.requestUserCidInfo(null);
            }
        }

    }

    @Override
    public void initData() {
        // The document type is always shown as a resident identity card, whatever the body holds.
        if (cidBody!=null){
            uclName.setConntet(cidBody.getRealName());
            uclType.setConntet("居民身份证");
            uclSex.setConntet(cidBody.getSex());
            uclCard.setConntet(cidBody.getIdCardNo());
            uclStart.setConntet(cidBody.getStartDate());
            uclEnd.setConntet(cidBody.getEndDate());
            // Only a locally supplied body unlocks submission; data fetched via
            // requestUserCidInfoSuccess fills the rows but leaves the button as the layout defines
            // it.
            btnSubmit.setEnabled(true);
            btnSubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
        // NoDoubleClickListener keeps a rapid second tap from sending the same verification
        // request twice.
        btnSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mPresenter.requestCidAuth(cidBody);
            }
        });
    }

    @Override
    protected void destory() {

    }

    @Override
    public void requestLoading(String msg) {
        ToastUtil.showDialog(this, msg);
    }

    @Override
    public void requestSuccess(Object result) {
        // The auth event is posted before navigating, so screens listening for it can refresh
        // while this one finishes.
        EventBusUtils.getIntance().eventSendMsg(new EventAuth());//通知认证信息更新
        toAuthSuccessActivity(1);
        ToastUtil.dismiss();
        // On success this screen closes, so back from the result screen skips it; on failure it
        // stays on the stack so the user can return and retry.
        finish();
    }

    @Override
    public void requestFailure(String errorCode, String errorMsg) {
        toAuthSuccessActivity(2);
        ToastUtil.dismiss();
        LoggerUtils.e(TAG,"requestFailure:status:"+errorCode+",errorMsg:"+errorMsg);
    }
    private void toAuthSuccessActivity(int type){
        // The code (1 = success, 2 = failure) is written into the extras received at launch, so
        // the result screen also gets the original body and flags.
        bundle.putInt("auth",type);
        IntentUtils.getIntance().intent(this, AuthSuccessActivity.class,bundle);
    }

    @Override
    public void requestUserCidInfoSuccess(Object result) {
        // A null result leaves the rows unchanged, but the loading dialog is still dismissed.
        UserAuthInfo info = (UserAuthInfo) result;
        if (info!=null){
            uclName.setConntet(info.getRealName());
            uclType.setConntet("居民身份证");
            uclSex.setConntet(info.getSex());
            uclCard.setConntet(info.getIdCardNo());
            uclStart.setConntet(info.getStartDate());
            uclEnd.setConntet(info.getEndDate());
        }
        ToastUtil.dismiss();
    }

    @Override
    public void requestUserCidInfoFailure(String errorCode, String errorMsg) {
        // The error message is shown in a dialog; the rows keep only their labels.
        ToastUtil.errorDialog(this,errorMsg);
    }

}
