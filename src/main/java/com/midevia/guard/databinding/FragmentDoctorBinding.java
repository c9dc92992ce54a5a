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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_doctor: the location label, the name search, the tag, service count and
 * distance toggles, the divider the tag panel is placed under, and the refreshable doctor list.
 */
public final class FragmentDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvDoctor;

  @NonNull
  public final SmartRefreshLayout srlDoctor;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLocate;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View viewDivide;

  private FragmentDoctorBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull RecyclerView rvDoctor, @NonNull SmartRefreshLayout srlDoctor,
      @NonNull TextView tvDistance, @NonNull TextView tvLocate, @NonNull TextView tvOrderCount,
      @NonNull TextView tvTag, @NonNull View viewDivide) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvDoctor = rvDoctor;
    this.srlDoctor = srlDoctor;
    this.tvDistance = tvDistance;
    this.tvLocate = tvLocate;
    this.tvOrderCount = tvOrderCount;
    this.tvTag = tvTag;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the layout root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_doctor;
      RecyclerView rvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctor == null) {
        break missingId;
      }

      id = R.id.srl_doctor;
      SmartRefreshLayout srlDoctor = ViewBindings.findChildViewById(rootView, id);
      if (srlDoctor == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_locate;
      TextView tvLocate = ViewBindings.findChildViewById(rootView, id);
      if (tvLocate == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded.
      return new FragmentDoctorBinding((LinearLayout) rootView, etSearch, rvDoctor, srlDoctor,
          tvDistance, tvLocate, tvOrderCount, tvTag, viewDivide);
    }
    // Only the first missing id, in lookup order, is reported, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
