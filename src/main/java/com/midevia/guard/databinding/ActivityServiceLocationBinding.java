/*
 * Binds a layout with a RelativeLayout root and five required children: a linear container, a
 * nested scroll view, a list, a SmartRefreshLayout and a text view. bind finds each child by id in
 * a fixed order and returns the holder only when all five exist. If any is absent, it throws
 * naming the first missing id. getRoot narrows its return type to RelativeLayout, so callers can
 * use RelativeLayout APIs on it without casting.
 */
package com.midevia.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.midevia.guard.R;

public final class ActivityServiceLocationBinding implements ViewBinding {
  /**
   * A RelativeLayout here, unlike the LinearLayout roots of the other bindings, so bind's cast and
   * getRoot's type both depend on the layout keeping that root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final NestedScrollView nsvData;

  @NonNull
  public final RecyclerView rvLocate;

  /**
   * Shares the srl_data id name with another layout's refresh view. Lookups are scoped to this
   * root, so the two never collide.
   */
  @NonNull
  public final SmartRefreshLayout srlData;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private; reached only from bind once every lookup has returned a view.
   */
  private ActivityServiceLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAdd, @NonNull NestedScrollView nsvData,
      @NonNull RecyclerView rvLocate, @NonNull SmartRefreshLayout srlData,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.nsvData = nsvData;
    this.rvLocate = rvLocate;
    this.srlData = srlData;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false returns the layout's RelativeLayout root itself, which bind
    // then casts.
    View root = inflater.inflate(R.layout.activity_service_location, parent, false);
    // A true flag calls addView on parent, so parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.nsv_data;
      NestedScrollView nsvData = ViewBindings.findChildViewById(rootView, id);
      if (nsvData == null) {
        break missingId;
      }

      id = R.id.rv_locate;
      RecyclerView rvLocate = ViewBindings.findChildViewById(rootView, id);
      if (rvLocate == null) {
        break missingId;
      }

      // Reached only if ll_add, nsv_data and rv_locate were all found. For example, a missing
      // srl_data reports ":id/srl_data" even if tv_confirm is also missing.
      id = R.id.srl_data;
      SmartRefreshLayout srlData = ViewBindings.findChildViewById(rootView, id);
      if (srlData == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown here after all five lookups have succeeded.
      return new ActivityServiceLocationBinding((RelativeLayout) rootView, llAdd, nsvData, rvLocate,
          srlData, tvConfirm);
    }
    // id still holds the id whose lookup failed, because each id is assigned before its lookup and
    // nothing reassigns it after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
