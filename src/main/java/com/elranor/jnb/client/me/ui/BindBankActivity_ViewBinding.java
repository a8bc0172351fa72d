/*
 * Binds BindBankActivity's two text fields, camera icon and submit button by id, and clears them
 * in unbind. The one-argument constructor uses the window's decor view as the root. The base class
 * binds its own views first. Each lookup fails during construction if the view is missing or has
 * another type.
 */
package com.elranor.jnb.client.me.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;

public class BindBankActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindBankActivity target;

  @UiThread
  public BindBankActivity_ViewBinding(BindBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankActivity_ViewBinding(BindBankActivity target, View source) {
    super(target, source);

    this.target = target;

    target.acetUser = Utils.findRequiredViewAsType(source, R.id.acet_bind_user, "field 'acetUser'", AppCompatEditText.class);
    target.acetCardNo = Utils.findRequiredViewAsType(source, R.id.acet_bind_card_no, "field 'acetCardNo'", AppCompatEditText.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_bind_camera, "field 'ivCamera'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    BindBankActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The four subclass fields are nulled first, then super.unbind clears the base-class views.
    target.acetUser = null;
    target.acetCardNo = null;
    target.ivCamera = null;
    target.btnSubmit = null;

    super.unbind();
  }
}
