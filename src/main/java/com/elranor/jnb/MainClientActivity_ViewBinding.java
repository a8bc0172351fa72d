/*
 * Connects the activity's annotated view fields to the views with matching ids and later releases
 * them. Each lookup is required, so a missing view or one of the wrong type fails during
 * construction with the field name in the message. unbind nulls all ten fields and can run only
 * once. It then lets the base binding release its own fields.
 */
package com.elranor.jnb;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.NoSlidingViewPager;

public class MainClientActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainClientActivity target;

  public MainClientActivity_ViewBinding(MainClientActivity target) {
    // Uses the window's decor view as the root, so the ids are searched over the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MainClientActivity_ViewBinding(MainClientActivity target, View source) {
    super(target, source);

    this.target = target;

    target.nsvpHome = Utils.findRequiredViewAsType(source, R.id.nsvp_home, "field 'nsvpHome'", NoSlidingViewPager.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_tab_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tvHome'", TextView.class);
    target.ivManager = Utils.findRequiredViewAsType(source, R.id.iv_tab_manager, "field 'ivManager'", ImageView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_tab_manager, "field 'tvManager'", TextView.class);
    target.ivJlzx = Utils.findRequiredViewAsType(source, R.id.iv_main_jlzx, "field 'ivJlzx'", ImageView.class);
    target.ivShops = Utils.findRequiredViewAsType(source, R.id.iv_tab_shops, "field 'ivShops'", ImageView.class);
    target.tvShops = Utils.findRequiredViewAsType(source, R.id.tv_tab_shops, "field 'tvShops'", TextView.class);
    target.ivMe = Utils.findRequiredViewAsType(source, R.id.iv_tab_me, "field 'ivMe'", ImageView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_tab_me, "field 'tvMe'", TextView.class);
  }

  @Override
  public void unbind() {
    MainClientActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsvpHome = null;
    target.ivHome = null;
    target.tvHome = null;
    target.ivManager = null;
    target.tvManager = null;
    target.ivJlzx = null;
    target.ivShops = null;
    target.tvShops = null;
    target.ivMe = null;
    target.tvMe = null;

    // The base binding is released only after this class's own fields.
    super.unbind();
  }
}
