/*
 * Finds the six views ChildVideoFrament uses by id under the given root view, assigns them to its
 * fields, and clears them again on unbind.
 */
package com.elranor.jnb.publics.article.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChildVideoFrament_ViewBinding implements Unbinder {
  private ChildVideoFrament target;

  @UiThread
  public ChildVideoFrament_ViewBinding(ChildVideoFrament target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from the
    // layout or the view has another type, so a layout change fails here at bind time rather than
    // later.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_arlice, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header, "field 'materialHeader'", MaterialHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_child_article, "field 'recyclerView'", RecyclerView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error_tips, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildVideoFrament target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the fragment before it clears the fragment's view fields.
    this.target = null;

    target.smartRefreshLayout = null;
    target.materialHeader = null;
    target.recyclerView = null;
    target.llError = null;
    target.ivError = null;
    target.tvError = null;
  }
}
