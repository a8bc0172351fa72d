/*
 * Binds the seven UserCidLayout rows and the submit button from the given root view into
 * UserCidActivity's fields, and clears them on unbind. The base binding is set up first and
 * released last, so the activity's own fields are never set while the parent binding is missing. A
 * missing id or a view of another type stops binding at once with an error naming the field.
 */
package com.elranor.jnb.client.me.ui;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.layout.UserCidLayout;

public class UserCidActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserCidActivity target;

  public UserCidActivity_ViewBinding(UserCidActivity target) {
    // The window's decor view is the default search root, so all ids must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public UserCidActivity_ViewBinding(UserCidActivity target, View source) {
    super(target, source);

    this.target = target;

    target.uclTitle = Utils.findRequiredViewAsType(source, R.id.ucl_title, "field 'uclTitle'", UserCidLayout.class);
    target.uclName = Utils.findRequiredViewAsType(source, R.id.ucl_name, "field 'uclName'", UserCidLayout.class);
    target.uclType = Utils.findRequiredViewAsType(source, R.id.ucl_type, "field 'uclType'", UserCidLayout.class);
    target.uclSex = Utils.findRequiredViewAsType(source, R.id.ucl_sex, "field 'uclSex'", UserCidLayout.class);
    target.uclCard = Utils.findRequiredViewAsType(source, R.id.ucl_card, "field 'uclCard'", UserCidLayout.class);
    target.uclStart = Utils.findRequiredViewAsType(source, R.id.ucl_start, "field 'uclStart'", UserCidLayout.class);
    target.uclEnd = Utils.findRequiredViewAsType(source, R.id.ucl_end, "field 'uclEnd'", UserCidLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_cid_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    UserCidActivity target = this.target;
    // A second unbind on the same instance throws rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uclTitle = null;
    target.uclName = null;
    target.uclType = null;
    target.uclSex = null;
    target.uclCard = null;
    target.uclStart = null;
    target.uclEnd = null;
    target.btnSubmit = null;

    // The parent's bindings are cleared only after this class has nulled its own fields.
    super.unbind();
  }
}
