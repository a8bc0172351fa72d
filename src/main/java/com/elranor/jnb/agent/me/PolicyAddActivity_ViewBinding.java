/*
 * Connects PolicyAddActivity's annotated view fields to the views with matching ids under a root
 * view, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as the root. The base binding runs first in both the constructor and unbind.
 */
package com.elranor.jnb.agent.me;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;

public class PolicyAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PolicyAddActivity target;

  public PolicyAddActivity_ViewBinding(PolicyAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PolicyAddActivity_ViewBinding(PolicyAddActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has the wrong type, and the
    // field name in quotes appears in that message.
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_policy_template, "field 'tvSelected'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_policy_basic_number, "field 'tvNumber'", TextView.class);
    target.acetBasic = Utils.findRequiredViewAsType(source, R.id.acet_policy_basic, "field 'acetBasic'", AppCompatEditText.class);
    target.acetFast = Utils.findRequiredViewAsType(source, R.id.acet_policy_fast, "field 'acetFast'", AppCompatEditText.class);
    target.acetOrdinary = Utils.findRequiredViewAsType(source, R.id.acet_policy_ordinary, "field 'acetOrdinary'", AppCompatEditText.class);
    target.acetCloud = Utils.findRequiredViewAsType(source, R.id.acet_policy_cloud, "field 'acetCloud'", AppCompatEditText.class);
    target.acetVip = Utils.findRequiredViewAsType(source, R.id.acet_policy_vip, "field 'acetVip'", AppCompatEditText.class);
    target.rvActivation = Utils.findRequiredViewAsType(source, R.id.rv_activation, "field 'rvActivation'", RecyclerView.class);
    target.rvReward = Utils.findRequiredViewAsType(source, R.id.rv_reward, "field 'rvReward'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PolicyAddActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer points at
    // the activity.
    this.target = null;

    target.tvSelected = null;
    target.tvNumber = null;
    target.acetBasic = null;
    target.acetFast = null;
    target.acetOrdinary = null;
    target.acetCloud = null;
    target.acetVip = null;
    target.rvActivation = null;
    target.rvReward = null;

    super.unbind();
  }
}
