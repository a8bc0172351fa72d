/*
 * Butter Knife binding for AboutUsActivity: after the base binding, the constructor finds the name
 * and version TextViews under the root and assigns them to the activity; unbind nulls both before
 * calling the base unbind.
 */
package com.elranor.jnb.client.me.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;

public class AboutUsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AboutUsActivity target;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_about_us_name, "field 'tvName'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_about_us_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvVersion = null;

    super.unbind();
  }
}
