/*
 * Assigns DkHkFragment's list and error layout fields by id from the fragment's view and nulls
 * them on unbind. Either lookup throws if its view is missing or has the wrong type.
 */
package com.elranor.jnb.agent.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;

public class DkHkFragment_ViewBinding implements Unbinder {
  private DkHkFragment target;

  @UiThread
  public DkHkFragment_ViewBinding(DkHkFragment target, View source) {
    this.target = target;

    target.rvDkHk = Utils.findRequiredViewAsType(source, R.id.rv_dk_hk, "field 'rvDkHk'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_dk_hk, "field 'errorLayout'", ErrorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DkHkFragment target = this.target;
    // A second unbind throws, since the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDkHk = null;
    target.errorLayout = null;
  }
}
