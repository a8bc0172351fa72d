/*
 * Sets up a screen with a main-colour title bar and a policy title, then asks ExtensionPresenter
 * for extension data once the screen starts. Loading shows a wait dialog and failure shows an
 * error dialog with the server message.
 */
package com.elranor.jnb.agent.me;

import androidx.core.content.ContextCompat;

import com.elranor.jnb.R;
import com.elranor.jnb.client.mvp.presenter.ExtensionPresenter;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadingView;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.kongzue.dialog.v3.WaitDialog;

/**
 * IBaseLoadingView supplies the requestLoading, requestSuccess and requestFailure callbacks the
 * presenter calls.
 */
public class MeWithholdActivity extends BaseActivity<ExtensionPresenter> implements IBaseLoadingView {
    private static final String TAG = MeWithholdActivity.class.getName();

    @Override
    protected void initPresenter() {
        //初始化StatusBar
        StatusBarUtils.setStatusBarColor(this,ContextCompat.getColor(this,R.color.colorMain ));
        // The presenter receives this activity as its view, so its results come back through the
        // callbacks below.
        mPresenter = new ExtensionPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.policy_title));
        setBaseLayoutBgColor(ContextCompat.getColor(this,R.color.colorMain ));
        // Shows the policy_add string as the right-hand title text.
        setBaseEditHide(true,getResources().getString(R.string.policy_add),-1);
        setBaseLayoutVisib(true,false);
        setBaseLineHide(true);
    }

    @Override
    public void initData() {
        // One request each time initData runs, with no arguments.
        mPresenter.requestExtension();

    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
    }

    @Override
    public void requestLoading(String msg) {
        // Shows the wait dialog with the presenter's message.
        WaitDialog.show(this,msg);
    }

    @Override
    public void requestSuccess(Object data) {

    }

    @Override
    public void requestFailure(String code, String msg) {
        // Shows the message from the failed request as an error dialog.
        ToastUtil.errorDialog(this,msg);
    }

    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_me_withhold;
    }
}
