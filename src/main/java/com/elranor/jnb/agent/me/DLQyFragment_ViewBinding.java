/*
 * Binds the ten views of a company-details screen to the fields of a DLQyFragment and clears them
 * again when unbind is called. The constructor looks up each view by id in the given root view.
 * unbind may run only once after binding, because it uses the stored target to tell whether the
 * bindings are still live.
 */
package com.elranor.jnb.agent.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.widget.layout.UserCidLayout;

public class DLQyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private DLQyFragment target;

  @UiThread
  public DLQyFragment_ViewBinding(DLQyFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from source or the view is not of the
    // requested class, so a layout change shows up here rather than as a later null field.
    target.uclTitle = Utils.findRequiredViewAsType(source, R.id.ucl_title, "field 'uclTitle'", UserCidLayout.class);
    target.uclNo = Utils.findRequiredViewAsType(source, R.id.ucl_no, "field 'uclNo'", UserCidLayout.class);
    target.uclQy = Utils.findRequiredViewAsType(source, R.id.ucl_qy, "field 'uclQy'", UserCidLayout.class);
    target.uclLx = Utils.findRequiredViewAsType(source, R.id.ucl_lx, "field 'uclLx'", UserCidLayout.class);
    target.uclFr = Utils.findRequiredViewAsType(source, R.id.ucl_fr, "field 'uclFr'", UserCidLayout.class);
    target.uclZb = Utils.findRequiredViewAsType(source, R.id.ucl_zb, "field 'uclZb'", UserCidLayout.class);
    target.uclRq = Utils.findRequiredViewAsType(source, R.id.ucl_rq, "field 'uclRq'", UserCidLayout.class);
    target.uclQx = Utils.findRequiredViewAsType(source, R.id.ucl_qx, "field 'uclQx'", UserCidLayout.class);
    target.uclFw = Utils.findRequiredViewAsType(source, R.id.ucl_fw, "field 'uclFw'", UserCidLayout.class);
    target.clAuth = Utils.findRequiredViewAsType(source, R.id.cl_dl_auth_qy, "field 'clAuth'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DLQyFragment target = this.target;
    // A second unbind throws instead of doing nothing, so callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uclTitle = null;
    target.uclNo = null;
    target.uclQy = null;
    target.uclLx = null;
    target.uclFr = null;
    target.uclZb = null;
    target.uclRq = null;
    target.uclQx = null;
    target.uclFw = null;
    target.clAuth = null;
  }
}
