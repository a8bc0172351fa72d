/*
 * Detail screen whose title bar uses the main color and whose data is requested from
 * ExtensionPresenter in initData. While the request loads, it shows a wait dialog with the given
 * message, and on failure it shows an error dialog with the failure message.
 */
package com.elranor.jnb.agent.home;

import androidx.core.content.ContextCompat;

import com.elranor.jnb.R;
import com.elranor.jnb.client.mvp.presenter.ExtensionPresenter;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadingView;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.kongzue.dialog.v3.WaitDialog;

public class WithholdDetailedActivity extends BaseActivity<ExtensionPresenter> implements IBaseLoadingView {

    private static final String TAG = WithholdDetailedActivity.class.getName();

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorMain));
        // The presenter is given this activity as its loading view, then initialized.
        mPresenter = new ExtensionPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {

        setTvBaseTitle("代扣货款详情");
        setBaseLayoutBgColor(ContextCompat.getColor(this, R.color.colorMain));
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);
    }

    @Override
    public void initData() {

        // Results come back through requestLoading, requestSuccess and requestFailure below.
        mPresenter.requestExtension();
    }

    @Override
    public void initListener() {

        setOnBaseBackListener(() -> onBackPressed());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_withhold_detailed;
    }

    @Override
    protected void destory() {

    }

    @Override
    public void requestLoading(String message) {

        // Shows a blocking wait dialog with the loading message.
        WaitDialog.show(this, message);
    }

    @Override
    public void requestSuccess(Object success) {

    }

    @Override
    public void requestFailure(String code, String message) {

        // Only the message is shown; the failure code is not used.
        ToastUtil.errorDialog(this, message);
    }
}
