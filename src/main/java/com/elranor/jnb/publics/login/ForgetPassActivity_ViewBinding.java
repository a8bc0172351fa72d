/*
 * Looks up each of ForgetPassActivity's six bound views in the given root and assigns it to the
 * matching field, and unbind nulls them again. The base class binds and unbinds the shared views.
 */
package com.elranor.jnb.publics.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.LoginChildInputLayout;

/**
 * Fills ForgetPassActivity's view fields by id.
 */
public class ForgetPassActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgetPassActivity target;

  /**
   * The decor view serves as the root, so the content view must be set before this constructor
   * runs.
   */
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassActivity_ViewBinding(ForgetPassActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout and
    // the field types must agree.
    target.lcilPhone = Utils.findRequiredViewAsType(source, R.id.lcil_forget_phone, "field 'lcilPhone'", LoginChildInputLayout.class);
    target.lcilCode = Utils.findRequiredViewAsType(source, R.id.lcil_forget_code, "field 'lcilCode'", LoginChildInputLayout.class);
    target.lcilPass = Utils.findRequiredViewAsType(source, R.id.lcil_forget_pass, "field 'lcilPass'", LoginChildInputLayout.class);
    target.lcilConfirm = Utils.findRequiredViewAsType(source, R.id.lcil_forget_pass_confirm, "field 'lcilConfirm'", LoginChildInputLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_forget_code, "field 'tvCode'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_forget_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    ForgetPassActivity target = this.target;
    // A second unbind finds target already null and throws, so unbinding happens once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the base unbind, so this screen releases its own views first.
    target.lcilPhone = null;
    target.lcilCode = null;
    target.lcilPass = null;
    target.lcilConfirm = null;
    target.tvCode = null;
    target.btnSubmit = null;

    super.unbind();
  }
}
