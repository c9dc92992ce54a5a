package com.midevia.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevia.guard.R;
import com.midevia.guard.wiget.InputViewGroup;

/**
 * 信息描述: the tag group filled at run time, the description with its counter, the image grid and the
 * confirm button.
 */
public final class ActivityInfoDesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDes;

  @NonNull
  public final InputViewGroup ivgTag;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  private ActivityInfoDesBinding(@NonNull LinearLayout rootView, @NonNull EditText etDes,
      @NonNull InputViewGroup ivgTag, @NonNull RecyclerView rvImg, @NonNull TextView tvConfirm,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.etDes = etDes;
    this.ivgTag = ivgTag;
    this.rvImg = rvImg;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the layout root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_info_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoDesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.et_des;
      EditText etDes = ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.ivg_tag;
      InputViewGroup ivgTag = ViewBindings.findChildViewById(rootView, id);
      if (ivgTag == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded.
      return new ActivityInfoDesBinding((LinearLayout) rootView, etDes, ivgTag, rvImg, tvConfirm,
          tvCount);
    }
    // Only the first missing id, in lookup order, is reported, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
