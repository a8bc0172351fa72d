/*
 * Binds the pager and the two tab labels of the auth screen on top of the bindings from
 * BaseActivity_ViewBinding, and clears them again on unbind(). The one-argument constructor uses
 * the window's decor view as the search root, so it must run after the content view has been set.
 * Each lookup is required and throws if the view is missing or is of another class.
 */
package com.elranor.jnb.agent.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.NoSlidingViewPager;

public class DLAuthActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DLAuthActivity target;

  public DLAuthActivity_ViewBinding(DLAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DLAuthActivity_ViewBinding(DLAuthActivity target, View source) {
    super(target, source);

    this.target = target;

    target.nsvpHome = Utils.findRequiredViewAsType(source, R.id.vp_dl_auth, "field 'nsvpHome'", NoSlidingViewPager.class);
    target.tvQy = Utils.findRequiredViewAsType(source, R.id.tv_dl_auth_qy, "field 'tvQy'", TextView.class);
    target.tvGr = Utils.findRequiredViewAsType(source, R.id.tv_dl_auth_gr, "field 'tvGr'", TextView.class);
  }

  @Override
  public void unbind() {
    DLAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsvpHome = null;
    target.tvQy = null;
    target.tvGr = null;

    // This class's own fields are cleared first and the base bindings last, the reverse of the
    // order used in the constructor.
    super.unbind();
  }
}
