/*
 * Connects VideoDetailedActivity's six bound view fields to views found by id under the given
 * root, after the base binding has filled the title-bar fields, and clears them all on unbind.
 * Each lookup throws if the id is missing or the view has another type, naming the field in the
 * message.
 */
package com.elranor.jnb.publics.article.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;

public class VideoDetailedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoDetailedActivity target;

  public VideoDetailedActivity_ViewBinding(VideoDetailedActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailedActivity_ViewBinding(VideoDetailedActivity target, View source) {
    super(target, source);

    this.target = target;

    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvd_video_detailed, "field 'jzvdStd'", JzvdStd.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_detailed_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_video_detailed_date, "field 'tvDate'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_video_detailed_share, "field 'tvShare'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_video_detailed_back, "field 'ivBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_video_detailed, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoDetailedActivity target = this.target;
    // Unbinding works once and a second call throws; this class's fields are cleared before
    // super.unbind clears the base ones.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzvdStd = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvShare = null;
    target.ivBack = null;
    target.recyclerView = null;

    super.unbind();
  }
}
