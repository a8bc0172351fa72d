/*
 * Finds the five detail views of PosterDetailedActivity by id under the given root, after the
 * superclass constructor has run, and clears them on unbind.
 */
package com.elranor.jnb.publics.article.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class PosterDetailedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PosterDetailedActivity target;

  @UiThread
  public PosterDetailedActivity_ViewBinding(PosterDetailedActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set when this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosterDetailedActivity_ViewBinding(PosterDetailedActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_detailed_subtitle, "field 'tvSubTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_detailed_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_detailed_date, "field 'tvDate'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_detailed_read_share, "field 'tvRead'", TextView.class);
    target.rivPoster = Utils.findRequiredViewAsType(source, R.id.riv_poster_detailed, "field 'rivPoster'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    PosterDetailedActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubTitle = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvRead = null;
    target.rivPoster = null;

    // The base binding is released only after this class's own fields are cleared.
    super.unbind();
  }
}
