/*
 * Binds BaseActivity's seven title-bar fields by id under a root view and clears them on unbind;
 * the video screen's binding calls this constructor first and this unbind last. Lookups throw when
 * a view is missing or has the wrong type.
 */
package com.elranor.jnb.publics.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranor.jnb.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.ivBaseBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseBack = Utils.findRequiredViewAsType(source, R.id.tv_base_back, "field 'tvBaseBack'", TextView.class);
    target.ivBaseRight = Utils.findRequiredViewAsType(source, R.id.iv_base_right, "field 'ivBaseRight'", ImageView.class);
    // Looked up as a plain View, so only its presence is checked, not its type.
    target.vBaseLine = Utils.findRequiredView(source, R.id.view_base_Line, "field 'vBaseLine'");
    target.rlBase = Utils.findRequiredViewAsType(source, R.id.rl_base_layout, "field 'rlBase'", RelativeLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_base_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // Unbinding works once and a second call throws; the fields are cleared only after the target
    // reference has been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBaseBack = null;
    target.tvBaseTitle = null;
    target.tvBaseBack = null;
    target.ivBaseRight = null;
    target.vBaseLine = null;
    target.rlBase = null;
    target.tvEdit = null;
  }
}
