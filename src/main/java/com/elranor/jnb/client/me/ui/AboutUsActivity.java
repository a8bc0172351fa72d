/*
 * Shows a fixed info page with no request of its own. initPresenter makes a plain Presenter whose
 * init calls init, initData and initListener in that order: the first styles the title bar, the
 * second fills the two bound text views, the third sends the title-bar back button to
 * onBackPressed.
 */
package com.elranor.jnb.client.me.ui;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseView;
import com.elranor.jnb.publics.base.Presenter;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;

/**
 * 关于我们: the app name and its version name. Opened without extras.
 */
public class AboutUsActivity extends BaseActivity<Presenter> implements IBaseView {

    @BindView(R.id.tv_about_us_name)
    TextView tvName;

    @BindView(R.id.tv_about_us_version)
    TextView tvVersion;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {

    }

    @Override
    public void init() {
        setTvBaseTitle("关于我们");
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);
    }

    @Override
    public void initData() {
        tvName.setText(getResources().getString(R.string.app_name));
        // The version name comes from IntentUtils and is prefixed with V, so a version name of
        // 1.2.0 shows as 当前版本：V1.2.0.
        tvVersion.setText("当前版本：V" + IntentUtils.getIntance().getAppVersionName(this));
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(this::onBackPressed);
    }
}
