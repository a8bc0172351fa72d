/*
 * Binds the promotion screen's list and error views by id, on top of the views the base binding
 * handles, and clears them in unbind before the base class releases its own fields.
 */
package com.elranor.jnb.client.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;

public class ExtensionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExtensionActivity target;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ExtensionActivity_ViewBinding(ExtensionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExtensionActivity_ViewBinding(ExtensionActivity target, View source) {
    // The base constructor runs first, so the shared views are bound before this class's four
    // fields.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_extension, "field 'recyclerView'", RecyclerView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error_tips, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    ExtensionActivity target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llError = null;
    target.ivError = null;
    target.tvError = null;

    // The base class clears its fields last, after this class has cleared its own.
    super.unbind();
  }
}
