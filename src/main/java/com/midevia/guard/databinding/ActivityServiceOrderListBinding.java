/*
 * Gives typed access to the two required children of the activity_service_order_list layout, whose
 * root is a LinearLayout. inflate builds the layout and passes its root to bind, which checks both
 * IDs in order and reports the first missing one by name.
 */
package com.midevia.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.midevia.guard.R;

public final class ActivityServiceOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final SmartRefreshLayout srlData;

  private ActivityServiceOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvService, @NonNull SmartRefreshLayout srlData) {
    this.rootView = rootView;
    this.rvService = rvService;
    this.srlData = srlData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured only through the explicit addView below, never by the inflater,
    // so parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.activity_service_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.rv_service;
      RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.srl_data;
      SmartRefreshLayout srlData = ViewBindings.findChildViewById(rootView, id);
      if (srlData == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. rootView must be a LinearLayout or the
      // cast throws ClassCastException.
      return new ActivityServiceOrderListBinding((LinearLayout) rootView, rvService, srlData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If rv_service is the missing one, srl_data is never looked up, so the message names
    // rv_service alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
