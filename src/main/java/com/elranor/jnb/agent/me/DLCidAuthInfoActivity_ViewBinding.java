/*
 * Binds the ten views of DLCidAuthInfoActivity through ButterKnife. The constructor finds each
 * required view by id in the source view and assigns it to the activity's field, and unbind()
 * nulls those fields before handing over to the base binding. The one-argument constructor binds
 * against the activity window's decor view.
 */
package com.elranor.jnb.agent.me;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.layout.DlAuthStepLayout;
import com.elranor.jnb.publics.widget.layout.UserCidLayout;

public class DLCidAuthInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind(); unbind() checks it to reject a second call.
   */
  private DLCidAuthInfoActivity target;

  public DLCidAuthInfoActivity_ViewBinding(DLCidAuthInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DLCidAuthInfoActivity_ViewBinding(DLCidAuthInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the given class, and the
    // quoted field name goes into the message. Every one of these ids must exist in the bound view
    // tree.
    target.stepLayout = Utils.findRequiredViewAsType(source, R.id.dasl_step_cid, "field 'stepLayout'", DlAuthStepLayout.class);
    target.uclTitle = Utils.findRequiredViewAsType(source, R.id.ucl_title, "field 'uclTitle'", UserCidLayout.class);
    target.uclName = Utils.findRequiredViewAsType(source, R.id.ucl_name, "field 'uclName'", UserCidLayout.class);
    target.uclType = Utils.findRequiredViewAsType(source, R.id.ucl_type, "field 'uclType'", UserCidLayout.class);
    target.uclSex = Utils.findRequiredViewAsType(source, R.id.ucl_sex, "field 'uclSex'", UserCidLayout.class);
    target.uclCard = Utils.findRequiredViewAsType(source, R.id.ucl_card, "field 'uclCard'", UserCidLayout.class);
    target.uclStart = Utils.findRequiredViewAsType(source, R.id.ucl_start, "field 'uclStart'", UserCidLayout.class);
    target.uclEnd = Utils.findRequiredViewAsType(source, R.id.ucl_end, "field 'uclEnd'", UserCidLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnBank = Utils.findRequiredViewAsType(source, R.id.btn_bank, "field 'btnBank'", Button.class);
  }

  @Override
  public void unbind() {
    DLCidAuthInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepLayout = null;
    target.uclTitle = null;
    target.uclName = null;
    target.uclType = null;
    target.uclSex = null;
    target.uclCard = null;
    target.uclStart = null;
    target.uclEnd = null;
    target.btnSubmit = null;
    target.btnBank = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
