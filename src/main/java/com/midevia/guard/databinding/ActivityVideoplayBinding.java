/*
 * Gives typed access to the views of R.layout.activity_videoplay, including an included title
 * layout that gets its own LayoutTitleBinding. bind looks up iv_play, layout_title, pb_progress,
 * play_view, rl_relax and tv_relax in that order. The title view is bound as soon as it is found,
 * before the later lookups run. Any id not found stops bind with a NullPointerException naming it,
 * so a built binding has every field set. The root must be a RelativeLayout.
 */
package com.midevia.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevia.guard.R;
import com.midevia.guard.wiget.MyTextureView;

/**
 * 视频播放页面
 */
public final class ActivityVideoplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Holds the nested binding rather than a view; it is built from the view found under the
   * layout_title id.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  /**
   * Declared as SeekBar, so the view with id pb_progress must be a SeekBar or a subclass, or the
   * cast at lookup fails.
   */
  @NonNull
  public final SeekBar pbProgress;

  @NonNull
  public final MyTextureView playView;

  @NonNull
  public final RelativeLayout rlRelax;

  @NonNull
  public final TextView tvRelax;

  private ActivityVideoplayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlay,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull SeekBar pbProgress,
      @NonNull MyTextureView playView, @NonNull RelativeLayout rlRelax, @NonNull TextView tvRelax) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.layoutTitle = layoutTitle;
    this.pbProgress = pbProgress;
    this.playView = playView;
    this.rlRelax = rlRelax;
    this.tvRelax = tvRelax;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params for that parent
    // while keeping it as the returned view that bind expects.
    View root = inflater.inflate(R.layout.activity_videoplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoplayBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View because it is passed straight on to LayoutTitleBinding.bind
      // instead of being stored.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before pb_progress is looked up, so if this call throws, the later ids are never
      // checked.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.pb_progress;
      SeekBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.play_view;
      MyTextureView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.rl_relax;
      RelativeLayout rlRelax = ViewBindings.findChildViewById(rootView, id);
      if (rlRelax == null) {
        break missingId;
      }

      id = R.id.tv_relax;
      TextView tvRelax = ViewBindings.findChildViewById(rootView, id);
      if (tvRelax == null) {
        break missingId;
      }

      // The RelativeLayout cast assumes the layout's root class; any other root fails here with
      // ClassCastException.
      return new ActivityVideoplayBinding((RelativeLayout) rootView, ivPlay, binding_layoutTitle,
          pbProgress, playView, rlRelax, tvRelax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
