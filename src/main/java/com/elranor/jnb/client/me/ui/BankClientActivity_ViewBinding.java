/*
 * Binds BankClientActivity's four view fields by id from a root view and clears them again in
 * unbind. The one-argument constructor uses the activity window's decor view as that root. The
 * base class binds its own views first. findRequiredViewAsType fails at bind time if a view is
 * missing or has another type.
 */
package com.elranor.jnb.client.me.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;

public class BankClientActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BankClientActivity target;

  @UiThread
  public BankClientActivity_ViewBinding(BankClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankClientActivity_ViewBinding(BankClientActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvBank = Utils.findRequiredViewAsType(source, R.id.rv_bank, "field 'rvBank'", RecyclerView.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bind_bank, "field 'llBank'", LinearLayout.class);
    target.clWeichat = Utils.findRequiredViewAsType(source, R.id.cl_bank_weichat, "field 'clWeichat'", ConstraintLayout.class);
    target.clAlipay = Utils.findRequiredViewAsType(source, R.id.cl_bank_alipay, "field 'clAlipay'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BankClientActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The subclass fields are cleared before super.unbind clears the base-class bindings.
    target.rvBank = null;
    target.llBank = null;
    target.clWeichat = null;
    target.clAlipay = null;

    super.unbind();
  }
}
