/*
 * Lets the user pick a role, client or agent, and then go on to login or registration. Tapping a
 * role row calls select, which stores the choice and swaps the two check images. Login passes the
 * chosen role as user_type, while registration starts without it. The static instance is set when
 * the presenter is created and cleared on teardown, so later screens can close this one.
 */
package com.elranor.jnb.publics.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseView;
import com.elranor.jnb.publics.base.Presenter;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

/**
 * Role choice before login or registration: client (user_type 1) or agent (user_type 2). Login
 * and registration finish it through instance.
 */
public class IdentitySelectedActivity extends BaseActivity<Presenter> implements IBaseView {
    /**
     * Set in initPresenter and nulled in destory. Login screens check it for null before finishing
     * it.
     */
    public static IdentitySelectedActivity instance;
    private ImageView ivClient;
    private ImageView ivAgent;
    /**
     * Starts as client. init also calls select(1), so the images match this default.
     */
    private int userType = 1;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_identity_selected;
    }

    @Override
    protected void initPresenter() {
        instance = this;
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        instance = null;
    }

    @Override
    public void init() {
        setBaseLayoutVisib(false, false);
        ivClient = findViewById(R.id.iv_identity_client);
        ivAgent = findViewById(R.id.iv_identity_agent);
        // Marks client as selected on first show so the images agree with userType.
        select(1);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // One listener serves all four clickable views and branches on the view id.
        NoDoubleClickListener listener = new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_identity_client:
                        select(1);
                        break;
                    case R.id.ll_identity_agent:
                        select(2);
                        break;
                    case R.id.tv_identity_login:
                        Bundle bundle = new Bundle();
                        bundle.putInt("user_type", userType);
                        // The selected role travels as user_type, which LoginActivity and
                        // CodeActivity read to choose the hint and the main screen.
                        IntentUtils.getIntance().intent(IdentitySelectedActivity.this, LoginActivity.class, bundle);
                        break;
                    case R.id.tv_identity_register:
                        // Registration gets no bundle, so the selected role is not passed to it.
                        IntentUtils.getIntance().intent(IdentitySelectedActivity.this, RegisterActivity.class, null);
                        break;
                }
            }
        };
        findViewById(R.id.ll_identity_client).setOnClickListener(listener);
        findViewById(R.id.ll_identity_agent).setOnClickListener(listener);
        findViewById(R.id.tv_identity_login).setOnClickListener(listener);
        findViewById(R.id.tv_identity_register).setOnClickListener(listener);
    }

    /**
     * Sets the role and shows the "on" image on exactly one row: type 1 lights client, 2 lights
     * agent, and any other value leaves both unselected.
     */
    private void select(int type) {
        userType = type;
        ivClient.setImageResource(type == 1 ? R.drawable.icon_identity_select_on : R.drawable.icon_identity_select_default);
        ivAgent.setImageResource(type == 2 ? R.drawable.icon_identity_select_on : R.drawable.icon_identity_select_default);
    }
}
