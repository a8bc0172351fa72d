/*
 * Binds the step indicator, nine labelled detail rows and the submit button of DLZzInfoActivity,
 * on top of the views bound by the base activity binding. The one-argument constructor uses the
 * window's decor view as the search root. unbind clears this class's fields first and then lets
 * the base binding clear its own. A second unbind throws.
 */
package com.elranor.jnb.agent.me;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.layout.DlAuthStepLayout;
import com.elranor.jnb.publics.widget.layout.UserCidLayout;

public class DLZzInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between binding and unbind; unbind uses it to detect a repeat call.
   */
  private DLZzInfoActivity target;

  @UiThread
  public DLZzInfoActivity_ViewBinding(DLZzInfoActivity target) {
    // The decor view is the whole window, so ids from the base activity layout and from the
    // content layout are both found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DLZzInfoActivity_ViewBinding(DLZzInfoActivity target, View source) {
    // The base binding runs first, so the inherited fields are set before this class's lookups.
    super(target, source);

    this.target = target;

    target.daslLayout = Utils.findRequiredViewAsType(source, R.id.dasl_step, "field 'daslLayout'", DlAuthStepLayout.class);
    target.uclTitle = Utils.findRequiredViewAsType(source, R.id.ucl_title, "field 'uclTitle'", UserCidLayout.class);
    target.uclNo = Utils.findRequiredViewAsType(source, R.id.ucl_no, "field 'uclNo'", UserCidLayout.class);
    target.uclQy = Utils.findRequiredViewAsType(source, R.id.ucl_qy, "field 'uclQy'", UserCidLayout.class);
    target.uclLx = Utils.findRequiredViewAsType(source, R.id.ucl_lx, "field 'uclLx'", UserCidLayout.class);
    target.uclFr = Utils.findRequiredViewAsType(source, R.id.ucl_fr, "field 'uclFr'", UserCidLayout.class);
    target.uclZb = Utils.findRequiredViewAsType(source, R.id.ucl_zb, "field 'uclZb'", UserCidLayout.class);
    target.uclRq = Utils.findRequiredViewAsType(source, R.id.ucl_rq, "field 'uclRq'", UserCidLayout.class);
    target.uclQx = Utils.findRequiredViewAsType(source, R.id.ucl_qx, "field 'uclQx'", UserCidLayout.class);
    target.uclFw = Utils.findRequiredViewAsType(source, R.id.ucl_fw, "field 'uclFw'", UserCidLayout.class);
    // Fails at once if btn_qy_submit is missing or is not a Button.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_qy_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    DLZzInfoActivity target = this.target;
    // Checked before the base unbind runs, so a repeated call throws without touching any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daslLayout = null;
    target.uclTitle = null;
    target.uclNo = null;
    target.uclQy = null;
    target.uclLx = null;
    target.uclFr = null;
    target.uclZb = null;
    target.uclRq = null;
    target.uclQx = null;
    target.uclFw = null;
    target.btnSubmit = null;

    // Runs last, after this class's references are cleared, which mirrors the order used in the
    // constructor.
    super.unbind();
  }
}
