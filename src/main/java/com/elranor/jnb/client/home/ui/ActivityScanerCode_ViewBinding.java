/*
 * Butter Knife binding for ActivityScanerCode: the base binding binds its views first, then the
 * constructor looks up the preview SurfaceView under the given root and stores it in svPreview;
 * unbind clears that field before the base class clears its own.
 */
package com.elranor.jnb.client.home.ui;

import android.view.SurfaceView;
import android.view.View;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;

public class ActivityScanerCode_ViewBinding extends BaseActivity_ViewBinding {
  private ActivityScanerCode target;

  public ActivityScanerCode_ViewBinding(ActivityScanerCode target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityScanerCode_ViewBinding(ActivityScanerCode target, View source) {
    super(target, source);

    this.target = target;

    target.svPreview = Utils.findRequiredViewAsType(source, R.id.sv_scaner_code, "field 'svPreview'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    ActivityScanerCode target = this.target;
    // A second unbind finds target null and throws, so each binding clears only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svPreview = null;

    super.unbind();
  }
}
