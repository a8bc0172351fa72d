/*
 * Binds the feedback history screen's list and its three error views into the activity's fields,
 * and clears them again. The one-argument constructor uses the window's decor view as the root.
 * The two-argument constructor looks up each view by id and throws if a view is missing or has the
 * wrong type. unbind nulls the fields before the base binding releases its own.
 */
package com.elranor.jnb.client.me.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;

public class FeedBackHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedBackHistoryActivity target;

  public FeedBackHistoryActivity_ViewBinding(FeedBackHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackHistoryActivity_ViewBinding(FeedBackHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_feedback_history, "field 'recyclerView'", RecyclerView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error_tips, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackHistoryActivity target = this.target;
    // unbind may run only once: the first call clears target, so any later call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llError = null;
    target.ivError = null;
    target.tvError = null;

    // The base binding is released after this class's fields, mirroring the constructor, which
    // binds the base first.
    super.unbind();
  }
}
