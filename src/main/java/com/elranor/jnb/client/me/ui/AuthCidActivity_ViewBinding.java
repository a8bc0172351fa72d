/*
 * Connects the AuthCidActivity fields for the two tap targets, the two image views and the submit
 * button to views found by id, and clears them again. The one-argument constructor binds against
 * the window's decor view. The two-argument constructor lets the superclass bind first, then looks
 * up each required view with its type. unbind clears the target, then each field, then calls the
 * superclass, and a second call throws.
 */
package com.elranor.jnb.client.me.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;

public class AuthCidActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AuthCidActivity target;

    public AuthCidActivity_ViewBinding(AuthCidActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AuthCidActivity_ViewBinding(AuthCidActivity target, View source) {
        super(target, source);

        this.target = target;

        target.llFront = Utils.findRequiredViewAsType(source, R.id.ll_auth_cid_front, "field 'llFront'", LinearLayout.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_auth_cid_back, "field 'llBack'", LinearLayout.class);
        target.ivFront = Utils.findRequiredViewAsType(source, R.id.iv_auth_cid_front, "field 'ivFront'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_auth_cid_back, "field 'ivBack'", ImageView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_cid_submit, "field 'btnSubmit'", Button.class);

    }

    @Override
    public void unbind() {
        AuthCidActivity target = this.target;
        if (target == null) {
            // Reached on a repeated unbind, since the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.llFront = null;
        target.llBack = null;
        target.ivFront = null;
        target.ivBack = null;
        target.btnSubmit = null;

        super.unbind();
    }
}
