/*
 * Binds the views of DLCidAuthActivity through ButterKnife. The constructor looks up each required
 * view by id in the source view and stores it in the matching field of the activity, and unbind()
 * clears those fields before letting the base binding release its own. The one-argument
 * constructor binds against the window's decor view.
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

public class DLCidAuthActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between construction and unbind(); unbind() treats null as already cleared and
   * throws.
   */
  private DLCidAuthActivity target;

  public DLCidAuthActivity_ViewBinding(DLCidAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DLCidAuthActivity_ViewBinding(DLCidAuthActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when an id is missing or its view has another class, so a layout lacking
    // any of these six views fails at bind time.
    target.stepLayout = Utils.findRequiredViewAsType(source, R.id.dasl_step_cid, "field 'stepLayout'", DlAuthStepLayout.class);
    target.llFront = Utils.findRequiredViewAsType(source, R.id.ll_auth_cid_front, "field 'llFront'", LinearLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_auth_cid_back, "field 'llBack'", LinearLayout.class);
    target.ivFront = Utils.findRequiredViewAsType(source, R.id.iv_auth_cid_front, "field 'ivFront'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_auth_cid_back, "field 'ivBack'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_cid_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    DLCidAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepLayout = null;
    target.llFront = null;
    target.llBack = null;
    target.ivFront = null;
    target.ivBack = null;
    target.btnSubmit = null;

    super.unbind();
  }
}
