/*
 * Binds the add-withhold screen's view fields to views found by id, and releases them on unbind.
 * The base binding runs before this class assigns its fields, and its unbind runs after they are
 * cleared. A binding can be unbound once only; a second call throws.
 */
package com.elranor.jnb.agent.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;

public class DkAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DkAddActivity target;

  @UiThread
  public DkAddActivity_ViewBinding(DkAddActivity target) {
    // Searches the whole window from its decor view, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DkAddActivity_ViewBinding(DkAddActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws when the id is absent or the view has another type, and names
    // the field in the message.
    target.tvDkCp = Utils.findRequiredViewAsType(source, R.id.tv_dk_add_cp, "field 'tvDkCp'", TextView.class);
    target.acetNums = Utils.findRequiredViewAsType(source, R.id.acet_dk_add_nums, "field 'acetNums'", AppCompatEditText.class);
    target.rvDk = Utils.findRequiredViewAsType(source, R.id.rv_dk, "field 'rvDk'", RecyclerView.class);
    target.tvSnAdd = Utils.findRequiredViewAsType(source, R.id.tv_dk_sn_add, "field 'tvSnAdd'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_dk_add_money_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_dk_add_money, "field 'tvPrice'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_dk_add_money_user, "field 'tvUserName'", TextView.class);
    target.tvFqs = Utils.findRequiredViewAsType(source, R.id.tv_dk_add_money_fqs, "field 'tvFqs'", TextView.class);
    target.tvFqsTips = Utils.findRequiredViewAsType(source, R.id.tv_dk_add_money_fqs_tips, "field 'tvFqsTips'", TextView.class);
    target.acetYq = Utils.findRequiredViewAsType(source, R.id.acet_dk_add_money_yq, "field 'acetYq'", AppCompatEditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_dk_add_money_yq_tips, "field 'tvTips'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_dk_add_money_date, "field 'tvDate'", TextView.class);
    target.acetBz = Utils.findRequiredViewAsType(source, R.id.acet_dk_add_money_bz, "field 'acetBz'", AppCompatEditText.class);
    // The view under this id must be a Button or a subclass of it, or the typed lookup throws.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.tv_dk_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    DkAddActivity target = this.target;
    // Null target means unbind already ran, so the call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDkCp = null;
    target.acetNums = null;
    target.rvDk = null;
    target.tvSnAdd = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvUserName = null;
    target.tvFqs = null;
    target.tvFqsTips = null;
    target.acetYq = null;
    target.tvTips = null;
    target.tvDate = null;
    target.acetBz = null;
    target.btnSubmit = null;

    super.unbind();
  }
}
