/*
 * Connects the four views of the achievement fragment's layout to its fields by id under the given
 * root view, and throws when any of them is missing or has the wrong type. unbind nulls those
 * fields and refuses to run twice. Unlike the activity binding it has no base class, so it does no
 * extra binding or unbinding.
 */
package com.elranor.jnb.agent.channel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChildAchievementFragment_ViewBinding implements Unbinder {
  private ChildAchievementFragment target;

  /**
   * Only the two-argument form exists, so the caller must pass the root of the fragment's inflated
   * layout.
   */
  public ChildAchievementFragment_ViewBinding(ChildAchievementFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_channel_child, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_channel_child, "field 'materialHeader'", MaterialHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_channel_child, "field 'recyclerView'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_layout, "field 'errorLayout'", ErrorLayout.class);
  }

  @Override
  public void unbind() {
    ChildAchievementFragment target = this.target;
    // A cleared target marks a finished unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the views be released when the fragment's view is destroyed.
    target.smartRefreshLayout = null;
    target.materialHeader = null;
    target.recyclerView = null;
    target.errorLayout = null;
  }
}
