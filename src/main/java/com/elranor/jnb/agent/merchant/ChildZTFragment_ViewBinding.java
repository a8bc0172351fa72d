/*
 * Connects ChildZTFragment's list, sort label and error-layout fields to views found under a given
 * root view, and clears all three on unbind.
 */
package com.elranor.jnb.agent.merchant;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;

public class ChildZTFragment_ViewBinding implements Unbinder {
  private ChildZTFragment target;

  public ChildZTFragment_ViewBinding(ChildZTFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view is of another
    // type, so a layout change must keep these three ids and types.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_zt, "field 'recyclerView'", RecyclerView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_zt_sort, "field 'tvSort'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_layout, "field 'errorLayout'", ErrorLayout.class);
  }

  @Override
  public void unbind() {
    ChildZTFragment target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException rather than null
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSort = null;
    target.errorLayout = null;
  }
}
