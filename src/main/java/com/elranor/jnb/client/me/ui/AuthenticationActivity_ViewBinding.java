/*
 * Binds the authentication form's views to AuthenticationActivity's package-visible fields and
 * clears them again on unbind. The base binding runs first for its own views. Then fifteen lookups
 * fill the four image slots, their four camera icons, the licence container, five text inputs and
 * the submit button. unbind nulls the same fields before it delegates to the base class.
 */
package com.elranor.jnb.client.me.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;

public class AuthenticationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthenticationActivity target;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Using the decor view as the root means any view in the activity's window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
    // super runs first, so the base activity's views are bound before these.
    super(target, source);

    this.target = target;

    // Every lookup here is required: a missing id or a view of another class throws during
    // construction, with the field name in the message.
    target.ivCidPositive = Utils.findRequiredViewAsType(source, R.id.iv_auth_cid_positive, "field 'ivCidPositive'", ImageView.class);
    target.ivCidSide = Utils.findRequiredViewAsType(source, R.id.iv_auth_cid_side, "field 'ivCidSide'", ImageView.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_auth_bank, "field 'ivBank'", ImageView.class);
    target.ivBusiness = Utils.findRequiredViewAsType(source, R.id.iv_auth_business, "field 'ivBusiness'", ImageView.class);
    target.ivCidPositiveCamera = Utils.findRequiredViewAsType(source, R.id.iv_auth_cid_positive_camera, "field 'ivCidPositiveCamera'", ImageView.class);
    target.ivCidSideCamera = Utils.findRequiredViewAsType(source, R.id.iv_auth_cid_side_camera, "field 'ivCidSideCamera'", ImageView.class);
    target.ivBankCamera = Utils.findRequiredViewAsType(source, R.id.iv_auth_bank_camera, "field 'ivBankCamera'", ImageView.class);
    target.ivBusinessCamera = Utils.findRequiredViewAsType(source, R.id.iv_auth_business_camera, "field 'ivBusinessCamera'", ImageView.class);
    target.clBusiness = Utils.findRequiredViewAsType(source, R.id.cl_auth_business, "field 'clBusiness'", ConstraintLayout.class);
    target.acetBank = Utils.findRequiredViewAsType(source, R.id.acet_auth_bank_input, "field 'acetBank'", AppCompatEditText.class);
    target.acetWeichat = Utils.findRequiredViewAsType(source, R.id.acet_auth_weichat, "field 'acetWeichat'", AppCompatEditText.class);
    target.acetWeichatPhone = Utils.findRequiredViewAsType(source, R.id.acet_auth_weichat_phone, "field 'acetWeichatPhone'", AppCompatEditText.class);
    target.acetAlipay = Utils.findRequiredViewAsType(source, R.id.acet_auth_alipay, "field 'acetAlipay'", AppCompatEditText.class);
    target.acetAlipayPhone = Utils.findRequiredViewAsType(source, R.id.acet_auth_alipay_phone, "field 'acetAlipayPhone'", AppCompatEditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_authentication_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // this.target is nulled before the fields, so a repeated unbind throws here rather than
    // touching an activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCidPositive = null;
    target.ivCidSide = null;
    target.ivBank = null;
    target.ivBusiness = null;
    target.ivCidPositiveCamera = null;
    target.ivCidSideCamera = null;
    target.ivBankCamera = null;
    target.ivBusinessCamera = null;
    target.clBusiness = null;
    target.acetBank = null;
    target.acetWeichat = null;
    target.acetWeichatPhone = null;
    target.acetAlipay = null;
    target.acetAlipayPhone = null;
    target.btnSubmit = null;

    // The base class is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
