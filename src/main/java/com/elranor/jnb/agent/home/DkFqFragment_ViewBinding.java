/*
 * Assigns DkFqFragment's text view fields from the fragment's view by id and nulls them on unbind.
 * It implements Unbinder directly, with no base binding to chain to.
 */
package com.elranor.jnb.agent.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranor.jnb.R;

public class DkFqFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks this binding as already unbound.
   */
  private DkFqFragment target;

  @UiThread
  public DkFqFragment_ViewBinding(DkFqFragment target, View source) {
    this.target = target;

    // The source is searched for each id. A missing id or a view that is not a TextView throws,
    // naming the field.
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_dk_fq_user, "field 'tvUser'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_dk_fq_phone, "field 'tvPhone'", TextView.class);
    target.tvFqName = Utils.findRequiredViewAsType(source, R.id.tv_dk_fq_xx_name, "field 'tvFqName'", TextView.class);
    target.tvFqCp = Utils.findRequiredViewAsType(source, R.id.tv_dk_fq_xx_cp, "field 'tvFqCp'", TextView.class);
    target.tvFqSl = Utils.findRequiredViewAsType(source, R.id.tv_dk_fq_xx_sl, "field 'tvFqSl'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_dk_fq_sn, "field 'tvSn'", TextView.class);
    target.tvSnJe = Utils.findRequiredViewAsType(source, R.id.tv_dk_fq_sn_je, "field 'tvSnJe'", TextView.class);
    target.tvSnQs = Utils.findRequiredViewAsType(source, R.id.tv_dk_fq_sn_qs, "field 'tvSnQs'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_dk_fq_date, "field 'tvDate'", TextView.class);
    target.tvYq = Utils.findRequiredViewAsType(source, R.id.tv_dk_fq_yq, "field 'tvYq'", TextView.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_dk_fq_bz, "field 'tvBz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DkFqFragment target = this.target;
    // Repeated unbind is rejected instead of touching a fragment this binding no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUser = null;
    target.tvPhone = null;
    target.tvFqName = null;
    target.tvFqCp = null;
    target.tvFqSl = null;
    target.tvSn = null;
    target.tvSnJe = null;
    target.tvSnQs = null;
    target.tvDate = null;
    target.tvYq = null;
    target.tvBz = null;
  }
}
