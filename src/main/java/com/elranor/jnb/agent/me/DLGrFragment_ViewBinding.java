/*
 * Binds DLGrFragment's seven rows through ButterKnife. The constructor finds each required view by
 * id in the given source view and stores it in the fragment, and unbind() nulls them. It has no
 * base binding to chain to and no one-argument constructor, so the caller must pass the fragment's
 * root view.
 */
package com.elranor.jnb.agent.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.widget.layout.UserCidLayout;

public class DLGrFragment_ViewBinding implements Unbinder {
  private DLGrFragment target;

  public DLGrFragment_ViewBinding(DLGrFragment target, View source) {
    this.target = target;

    target.uclTitle = Utils.findRequiredViewAsType(source, R.id.ucl_title, "field 'uclTitle'", UserCidLayout.class);
    target.uclName = Utils.findRequiredViewAsType(source, R.id.ucl_name, "field 'uclName'", UserCidLayout.class);
    target.uclType = Utils.findRequiredViewAsType(source, R.id.ucl_type, "field 'uclType'", UserCidLayout.class);
    target.uclSex = Utils.findRequiredViewAsType(source, R.id.ucl_sex, "field 'uclSex'", UserCidLayout.class);
    target.uclCard = Utils.findRequiredViewAsType(source, R.id.ucl_card, "field 'uclCard'", UserCidLayout.class);
    target.uclStart = Utils.findRequiredViewAsType(source, R.id.ucl_start, "field 'uclStart'", UserCidLayout.class);
    target.uclEnd = Utils.findRequiredViewAsType(source, R.id.ucl_end, "field 'uclEnd'", UserCidLayout.class);
  }

  @Override
  public void unbind() {
    DLGrFragment target = this.target;
    // A repeated unbind() call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uclTitle = null;
    target.uclName = null;
    target.uclType = null;
    target.uclSex = null;
    target.uclCard = null;
    target.uclStart = null;
    target.uclEnd = null;
  }
}
