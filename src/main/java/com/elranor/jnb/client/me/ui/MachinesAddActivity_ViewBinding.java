/*
 * Binds the four input layouts of the add-device screen (SN, company, product and name) into the
 * activity's fields, and clears them again. The one-argument constructor uses the window's decor
 * view as the root. Each lookup throws if its view is missing or has the wrong type, and unbind
 * nulls the fields before the base binding releases its own.
 */
package com.elranor.jnb.client.me.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.layout.MachinesInputLayout;

public class MachinesAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MachinesAddActivity target;

  public MachinesAddActivity_ViewBinding(MachinesAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MachinesAddActivity_ViewBinding(MachinesAddActivity target, View source) {
    super(target, source);

    this.target = target;

    target.milSn = Utils.findRequiredViewAsType(source, R.id.mil_sn, "field 'milSn'", MachinesInputLayout.class);
    target.milCompany = Utils.findRequiredViewAsType(source, R.id.mil_company, "field 'milCompany'", MachinesInputLayout.class);
    target.milProduct = Utils.findRequiredViewAsType(source, R.id.mil_product, "field 'milProduct'", MachinesInputLayout.class);
    target.milName = Utils.findRequiredViewAsType(source, R.id.mil_machines_name, "field 'milName'", MachinesInputLayout.class);
  }

  @Override
  public void unbind() {
    MachinesAddActivity target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.milSn = null;
    target.milCompany = null;
    target.milProduct = null;
    target.milName = null;

    super.unbind();
  }
}
