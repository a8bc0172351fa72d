/*
 * Butter Knife binding for DLBindBankActivity. The constructor runs the base binding, then looks
 * up five views by id in the source view and assigns them to the activity's fields. unbind nulls
 * those fields and then calls the base unbind. Each lookup is required, so a missing id or a view
 * of another type fails during construction.
 */
package com.elranor.jnb.agent.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;

public class DLBindBankActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DLBindBankActivity target;

  @UiThread
  public DLBindBankActivity_ViewBinding(DLBindBankActivity target) {
    // With no source given, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DLBindBankActivity_ViewBinding(DLBindBankActivity target, View source) {
    super(target, source);

    this.target = target;

    target.acetCompany = Utils.findRequiredViewAsType(source, R.id.acet_bind_company, "field 'acetCompany'", AppCompatEditText.class);
    target.acetFr = Utils.findRequiredViewAsType(source, R.id.acet_bind_fr, "field 'acetFr'", AppCompatEditText.class);
    target.acetZh = Utils.findRequiredViewAsType(source, R.id.acet_bind_zh, "field 'acetZh'", AppCompatEditText.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_bind_camera, "field 'ivCamera'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    DLBindBankActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acetCompany = null;
    target.acetFr = null;
    target.acetZh = null;
    target.ivCamera = null;
    target.btnSubmit = null;

    super.unbind();
  }
}
