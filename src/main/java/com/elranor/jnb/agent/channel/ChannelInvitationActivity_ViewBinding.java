/*
 * Connects ChannelInvitationActivity's phone field, code field and code text view to views in its
 * layout by id, and clears them again on unbind. A required view that is missing makes binding
 * fail at once rather than leaving a null field. Unbinding twice throws.
 */
package com.elranor.jnb.agent.channel;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;

public class ChannelInvitationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChannelInvitationActivity target;

  public ChannelInvitationActivity_ViewBinding(ChannelInvitationActivity target) {
    // Uses the activity window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public ChannelInvitationActivity_ViewBinding(ChannelInvitationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.acetPhone = Utils.findRequiredViewAsType(source, R.id.acet_channel_phone, "field 'acetPhone'", AppCompatEditText.class);
    target.acetCode = Utils.findRequiredViewAsType(source, R.id.acet_channel_code, "field 'acetCode'", AppCompatEditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_channel_code, "field 'tvCode'", TextView.class);
  }

  @Override
  public void unbind() {
    ChannelInvitationActivity target = this.target;
    // The target is cleared right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view references are dropped before the base class unbinds its own bindings.
    target.acetPhone = null;
    target.acetCode = null;
    target.tvCode = null;

    super.unbind();
  }
}
