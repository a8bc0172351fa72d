/*
 * Binds the step indicator, the licence placeholder, the preview image and the submit button of
 * the licence screen on top of the base bindings, and releases them on unbind(). The one-argument
 * constructor searches the window's decor view, so the content view must already be set. Each
 * lookup throws if its id is missing or the view is of another class, and a second unbind() throws
 * IllegalStateException.
 */
package com.elranor.jnb.agent.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.layout.DlAuthStepLayout;

public class DLAuthZzActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DLAuthZzActivity target;

  public DLAuthZzActivity_ViewBinding(DLAuthZzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DLAuthZzActivity_ViewBinding(DLAuthZzActivity target, View source) {
    super(target, source);

    this.target = target;

    target.daslLayout = Utils.findRequiredViewAsType(source, R.id.dasl_step_zz, "field 'daslLayout'", DlAuthStepLayout.class);
    target.llFront = Utils.findRequiredViewAsType(source, R.id.ll_auth_zz, "field 'llFront'", LinearLayout.class);
    target.ivFront = Utils.findRequiredViewAsType(source, R.id.iv_auth_zz, "field 'ivFront'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_zz, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    DLAuthZzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daslLayout = null;
    target.llFront = null;
    target.ivFront = null;
    target.btnSubmit = null;

    // The base bindings are released after this class's own fields.
    super.unbind();
  }
}
