/*
 * Looks up each bound view of CodeActivity in the given root and assigns it to the matching field,
 * and unbind clears those fields again. The base class handles the views shared with every
 * BaseActivity.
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
 * Fills CodeActivity's view fields by id.
 */
public class CodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CodeActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must already be set before this runs.
   */
  public CodeActivity_ViewBinding(CodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeActivity_ViewBinding(CodeActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has the wrong type, so
    // layout and fields must match.
    target.lcilPhone = Utils.findRequiredViewAsType(source, R.id.lcil_code_phone, "field 'lcilPhone'", LoginChildInputLayout.class);
    target.lcilCode = Utils.findRequiredViewAsType(source, R.id.lcil_code_code, "field 'lcilCode'", LoginChildInputLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code_send, "field 'tvCode'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_code_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    CodeActivity target = this.target;
    // Unbind may run only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lcilPhone = null;
    target.lcilCode = null;
    target.tvCode = null;
    target.btnSubmit = null;

    super.unbind();
  }
}
