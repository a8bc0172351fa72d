/*
 * Connects the activity's annotated view fields to views in its layout and later clears them. The
 * constructor first runs the base class binding, then looks up each id under source and stores the
 * view in the matching field. When only the activity is given, source is the window's decor view.
 * unbind nulls the same fields and then lets the base class release its own.
 */
package com.elranor.jnb.client.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BanlanceDetailedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BanlanceDetailedActivity target;

  @UiThread
  public BanlanceDetailedActivity_ViewBinding(BanlanceDetailedActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BanlanceDetailedActivity_ViewBinding(BanlanceDetailedActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name appears in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_balance, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_balance, "field 'materialHeader'", MaterialHeader.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance_detailed, "field 'tvBalance'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_balance_detailed_name, "field 'tvName'", TextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_balance_detailed_header, "field 'llHeader'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_balance_detailed, "field 'recyclerView'", RecyclerView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error_tips, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvError'", TextView.class);
    target.ivWithdrawal = Utils.findRequiredViewAsType(source, R.id.iv_withdrawal, "field 'ivWithdrawal'", ImageView.class);
    target.ivDetailedBalance = Utils.findRequiredViewAsType(source, R.id.iv_detailed_balance, "field 'ivDetailedBalance'", ImageView.class);
  }

  @Override
  public void unbind() {
    BanlanceDetailedActivity target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used.
    this.target = null;

    target.smartRefreshLayout = null;
    target.materialHeader = null;
    target.tvBalance = null;
    target.tvName = null;
    target.llHeader = null;
    target.recyclerView = null;
    target.llError = null;
    target.ivError = null;
    target.tvError = null;
    target.ivWithdrawal = null;
    target.ivDetailedBalance = null;

    super.unbind();
  }
}
