/*
 * Butter Knife binding for AddressAddActivity. The base binding runs first, then the constructor
 * finds four AddressAddChildLayout rows and two Buttons under the root and assigns each to its
 * activity field. unbind nulls the same six fields and then calls the base unbind, so child views
 * are released before the base class releases its own.
 */
package com.elranor.jnb.client.me.ui;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.AddressAddChildLayout;

public class AddressAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddressAddActivity target;

  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    // With no root given, views are found under the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddressAddActivity_ViewBinding(AddressAddActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup: if an id is absent from the layout or its view is of another type, the
    // activity fails here instead of later with a null field.
    target.aaclName = Utils.findRequiredViewAsType(source, R.id.aacl_address_name, "field 'aaclName'", AddressAddChildLayout.class);
    target.aaclPhone = Utils.findRequiredViewAsType(source, R.id.aacl_address_phone, "field 'aaclPhone'", AddressAddChildLayout.class);
    target.aaclArea = Utils.findRequiredViewAsType(source, R.id.aacl_address_area, "field 'aaclArea'", AddressAddChildLayout.class);
    target.aaclDetail = Utils.findRequiredViewAsType(source, R.id.aacl_address_detail, "field 'aaclDetail'", AddressAddChildLayout.class);
    target.btnDefault = Utils.findRequiredViewAsType(source, R.id.btn_address_default, "field 'btnDefault'", Button.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_address_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    AddressAddActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aaclName = null;
    target.aaclPhone = null;
    target.aaclArea = null;
    target.aaclDetail = null;
    target.btnDefault = null;
    target.btnSave = null;

    super.unbind();
  }
}
