/*
 * Binds LoginActivity's annotated view fields to views found by id in a source view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the source,
 * and the base binding runs first in both constructors. Each lookup is required, so a missing id
 * or a wrong view type fails at construction.
 */
package com.elranor.jnb.publics.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.layout.LoginAgreementLayout;
import com.elranor.jnb.publics.widget.layout.LoginInputLayout;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lcilPhone = Utils.findRequiredViewAsType(source, R.id.lil_phone, "field 'lcilPhone'", LoginInputLayout.class);
    target.lcilPass = Utils.findRequiredViewAsType(source, R.id.lil_pass, "field 'lcilPass'", LoginInputLayout.class);
    target.agreementLayout = Utils.findRequiredViewAsType(source, R.id.lal_login, "field 'agreementLayout'", LoginAgreementLayout.class);
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.tv_login_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of clearing twice; this target's fields are nulled before the
    // base class unbinds its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lcilPhone = null;
    target.lcilPass = null;
    target.agreementLayout = null;
    target.tvLoginTitle = null;
    target.btnSubmit = null;

    super.unbind();
  }
}
