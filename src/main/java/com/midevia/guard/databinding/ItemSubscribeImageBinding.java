/*
 * Keeps a direct reference to the single ImageView of layout item_subscribe_image under a
 * RelativeLayout root. inflate creates the tree and calls bind, which finds the one child by ID
 * and throws if it is absent.
 */
package com.midevia.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevia.guard.R;

public final class ItemSubscribeImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMain;

  private ItemSubscribeImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMain) {
    this.rootView = rootView;
    this.ivMain = ivMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params during inflation. Adding to it is a separate step that
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_subscribe_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeImageBinding bind(@NonNull View rootView) {
      // With only one view to check, no labeled block or id variable is needed. The ID is used
      // directly in both the lookup and the error message.
      ImageView ivMain = ViewBindings.findChildViewById(rootView, R.id.iv_main);
    if (ivMain == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_main);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new ItemSubscribeImageBinding((RelativeLayout) rootView, ivMain);
  }
}
