/*
 * Looks up the six views of MeProfitActivity by id and stores them in its fields, after the base
 * class binds its own views. unbind nulls those fields, then lets the base class unbind; a second
 * unbind throws IllegalStateException.
 */
package com.elranor.jnb.agent.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;

public class MeProfitActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeProfitActivity target;

  public MeProfitActivity_ViewBinding(MeProfitActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public MeProfitActivity_ViewBinding(MeProfitActivity target, View source) {
    // The base class binds first, so its views are ready before these fields.
    super(target, source);

    this.target = target;

    // If the id is missing or the view has another type, Butterknife throws, and the quoted field
    // name appears in the message.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_profit_balance, "field 'tvBalance'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_profit_total, "field 'tvTotal'", TextView.class);
    target.tvProfitWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_profit_withdrawal, "field 'tvProfitWithdrawal'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_me_profit, "field 'recyclerView'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_layout, "field 'errorLayout'", ErrorLayout.class);
    target.tvWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
  }

  @Override
  public void unbind() {
    MeProfitActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvTotal = null;
    target.tvProfitWithdrawal = null;
    target.recyclerView = null;
    target.errorLayout = null;
    target.tvWithdrawal = null;

    // Runs after this class's fields are cleared.
    super.unbind();
  }
}
