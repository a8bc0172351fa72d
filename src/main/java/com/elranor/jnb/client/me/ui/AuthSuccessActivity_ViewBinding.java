/*
 * Binds the auth-success screen's views to fields of AuthSuccessActivity and releases them again.
 * The base class binds its own views first, then each view here is looked up by id under a root
 * view; unbind nulls these fields and then lets the base class clear its part.
 */
package com.elranor.jnb.client.me.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;

public class AuthSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthSuccessActivity target;

  @UiThread
  public AuthSuccessActivity_ViewBinding(AuthSuccessActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthSuccessActivity_ViewBinding(AuthSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout change fails here at bind time rather than later.
    target.ivAuth = Utils.findRequiredViewAsType(source, R.id.iv_auth_success, "field 'ivAuth'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_auth_success_content, "field 'tvContent'", TextView.class);
    target.tvContentTips = Utils.findRequiredViewAsType(source, R.id.tv_auth_success_content_tips, "field 'tvContentTips'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_auth_success_tips, "field 'tvTips'", TextView.class);
    target.llAuth = Utils.findRequiredViewAsType(source, R.id.ll_auth_success, "field 'llAuth'", LinearLayout.class);
    target.btnAuth = Utils.findRequiredViewAsType(source, R.id.btn_success_auth, "field 'btnAuth'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_success_back, "field 'btnBack'", Button.class);
  }

  @Override
  public void unbind() {
    AuthSuccessActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call fails on this check instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAuth = null;
    target.tvContent = null;
    target.tvContentTips = null;
    target.tvTips = null;
    target.llAuth = null;
    target.btnAuth = null;
    target.btnBack = null;

    super.unbind();
  }
}
