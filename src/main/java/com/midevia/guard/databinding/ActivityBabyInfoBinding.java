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

import com.midevia.guard.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 宝贝档案: the refreshable list of baby archives with its add row, and the confirm button shown when
 * the list is opened to pick one. bind returns only when all five views are found.
 */
public final class ActivityBabyInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final NestedScrollView nsvData;

  @NonNull
  public final RecyclerView rvBabyInfo;

  @NonNull
  public final SmartRefreshLayout srlData;

  @NonNull
  public final TextView tvConfirm;

  private ActivityBabyInfoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llAdd,
      @NonNull NestedScrollView nsvData, @NonNull RecyclerView rvBabyInfo,
      @NonNull SmartRefreshLayout srlData, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.nsvData = nsvData;
    this.rvBabyInfo = rvBabyInfo;
    this.srlData = srlData;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBabyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBabyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the layout root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_baby_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBabyInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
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

      id = R.id.rv_baby_info;
      RecyclerView rvBabyInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvBabyInfo == null) {
        break missingId;
      }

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

      // The root is cast only after every lookup has succeeded.
      return new ActivityBabyInfoBinding((RelativeLayout) rootView, llAdd, nsvData, rvBabyInfo,
          srlData, tvConfirm);
    }
    // Only the first missing id, in lookup order, is reported, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
