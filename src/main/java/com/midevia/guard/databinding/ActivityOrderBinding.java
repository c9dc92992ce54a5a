/*
 * Holds the views of a layout whose LinearLayout root contains a TabLayout and a ViewPager2, found
 * once by id so callers can pair tabs with pages without repeated lookups. Both inflate overloads
 * inflate the layout and hand its root to bind. bind checks tab_type before vp_order and throws on
 * the first one that is absent.
 */
package com.midevia.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.midevia.guard.R;

public final class ActivityOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabType;

  @NonNull
  public final ViewPager2 vpOrder;

  private ActivityOrderBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabType,
      @NonNull ViewPager2 vpOrder) {
    this.rootView = rootView;
    this.tabType = tabType;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    // With attachToParent true, addView is called on parent, so parent must be non-null then; the
    // one-argument overload passes null with false and so never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tab_type;
      TabLayout tabType = ViewBindings.findChildViewById(rootView, id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.vp_order;
      ViewPager2 vpOrder = ViewBindings.findChildViewById(rootView, id);
      if (vpOrder == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityOrderBinding((LinearLayout) rootView, tabType, vpOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
