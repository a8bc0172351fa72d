/*
 * Connects ChildCGFragment's list and error-layout fields to views found under a given root view,
 * and nulls those fields again on unbind.
 */
package com.elranor.jnb.agent.merchant;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;

public class ChildCGFragment_ViewBinding implements Unbinder {
  private ChildCGFragment target;

  public ChildCGFragment_ViewBinding(ChildCGFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type, and names the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_cg, "field 'recyclerView'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_layout, "field 'errorLayout'", ErrorLayout.class);
  }

  @Override
  public void unbind() {
    ChildCGFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.errorLayout = null;
  }
}
