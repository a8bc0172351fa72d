/*
 * Connects ChildPosterFrament's annotated view fields to the matching views in a layout and
 * detaches them again. The constructor finds each view by id within the given root and stores it
 * in the fragment. unbind sets every field back to null and can succeed only once.
 */
package com.elranor.jnb.publics.article.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChildPosterFrament_ViewBinding implements Unbinder {
  /**
   * Bound fragment; null after unbind, which is how a repeated unbind is detected.
   */
  private ChildPosterFrament target;

  public ChildPosterFrament_ViewBinding(ChildPosterFrament target, View source) {
    this.target = target;

    // Lookups throw when an id is absent or its view has the wrong class; the quoted field name
    // appears in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_arlice, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header, "field 'materialHeader'", MaterialHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_child_article, "field 'recyclerView'", RecyclerView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error_tips, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    ChildPosterFrament target = this.target;
    // Copying target to a local lets this.target be cleared before the fields are nulled; a second
    // call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to the unbound views.
    target.smartRefreshLayout = null;
    target.materialHeader = null;
    target.recyclerView = null;
    target.llError = null;
    target.ivError = null;
    target.tvError = null;
  }
}
