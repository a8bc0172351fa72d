/*
 * Links the register screen's eight view fields to views found by ID under the given root, after
 * the base binding has handled the inherited ones. Each lookup requires the view to exist with the
 * expected type. unbind sets every field to null and then calls the base unbind. A second unbind
 * throws, because the target was already cleared.
 */
package com.elranor.jnb.publics.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.LoginChildInputLayout;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lcilPhone = Utils.findRequiredViewAsType(source, R.id.lcil_register_phone, "field 'lcilPhone'", LoginChildInputLayout.class);
    target.lcilCode = Utils.findRequiredViewAsType(source, R.id.lcil_register_code, "field 'lcilCode'", LoginChildInputLayout.class);
    target.lcilSelect = Utils.findRequiredViewAsType(source, R.id.lcil_register_select, "field 'lcilSelect'", LoginChildInputLayout.class);
    target.lcilIncotation = Utils.findRequiredViewAsType(source, R.id.lcil_register_invitation, "field 'lcilIncotation'", LoginChildInputLayout.class);
    target.lcilPass = Utils.findRequiredViewAsType(source, R.id.lcil_register_pass, "field 'lcilPass'", LoginChildInputLayout.class);
    target.lcilConfirm = Utils.findRequiredViewAsType(source, R.id.lcil_register_pass_confirm, "field 'lcilConfirm'", LoginChildInputLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_register_code, "field 'tvCode'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_register_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lcilPhone = null;
    target.lcilCode = null;
    target.lcilSelect = null;
    target.lcilIncotation = null;
    target.lcilPass = null;
    target.lcilConfirm = null;
    target.tvCode = null;
    target.btnSubmit = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
