/*
 * Horizontal agreement row of four text views inflated from layout_login_agreement. Callers can
 * set one font size for all four, replace the lead-in text, and attach click handlers to the two
 * agreement links. The conjunction view only takes part in sizing.
 */
package com.elranor.jnb.publics.widget.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

/**
 * Describe : 登录注册协议布局
 */
public class LoginAgreementLayout extends LinearLayout {

    public LoginAgreementLayout(Context context) {
        super(context);
        init(context);
    }

    public LoginAgreementLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoginAgreementLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private TextView tvAgreement; /*我已同意*/
    private TextView tvUser; /*用户使用协议*/
    private TextView tvPolicy; /*《隐私策略》*/
    private TextView tvAnd; /* 及 */

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_login_agreement, this);
        tvAgreement = findViewById(R.id.tv_login_agreement);
        tvUser = findViewById(R.id.tv_agreement_user);
        tvPolicy = findViewById(R.id.tv_agreement_policy);
        tvAnd = findViewById(R.id.tv_agreement_and);
    }

    /**
     * The size is in sp and applied to all four views, so the row stays uniform. It has no null
     * checks and relies on init having found every id.
     */
    public void setTextViewSize(float size) {
        tvAgreement.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        tvUser.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        tvPolicy.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        tvAnd.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setAgreement(String text) {
        // Null or empty text keeps the layout's default lead-in.
        if (tvAgreement != null && !TextUtils.isEmpty(text)) {
            tvAgreement.setText(text);
        }
    }

    public void onAgreementUserListener(NoDoubleClickListener clickListener) {
        // A null listener is ignored, so an existing handler cannot be removed through this
        // method.
        if (tvUser != null && clickListener != null) {
            tvUser.setOnClickListener(clickListener);
        }
    }

    public void onAgreementPolicyListener(NoDoubleClickListener clickListener) {
        // Same rule as the user link: null is ignored and a new listener replaces the old one.
        if (tvPolicy != null && clickListener != null) {
            tvPolicy.setOnClickListener(clickListener);
        }
    }

}
