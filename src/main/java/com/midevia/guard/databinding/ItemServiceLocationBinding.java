/*
 * Keeps direct references to the nine child views of layout item_service_location: an ImageView,
 * two nested LinearLayouts, a RadioButton and five TextViews under a LinearLayout root. Inflation
 * and binding are split so callers can bind a tree they already have. bind checks the children one
 * at a time and throws on the first absent one, so no field of a returned instance is null.
 */
package com.midevia.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevia.guard.R;

public final class ItemServiceLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RadioButton rbSelect;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLocate;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvStreet;

  /**
   * Only bind calls this, and only with views it has already checked. Keeping it private means
   * every instance has passed those checks.
   */
  private ItemServiceLocationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llRight, @NonNull RadioButton rbSelect,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvLocate,
      @NonNull TextView tvPerson, @NonNull TextView tvStreet) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.llParent = llParent;
    this.llRight = llRight;
    this.rbSelect = rbSelect;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvLocate = tvLocate;
    this.tvPerson = tvPerson;
    this.tvStreet = tvStreet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent influences the root's layout params but is not joined to it here. Attaching, when
    // requested, is a separate addView call that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_service_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The search order is iv_more, ll_parent, ll_right, rb_select, then the TextViews. If
      // several views are missing, id holds the earliest one in this order when the break happens.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment. A
      // view with this ID but a different class throws ClassCastException here rather than
      // returning null.
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rb_select;
      RadioButton rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_locate;
      TextView tvLocate = ViewBindings.findChildViewById(rootView, id);
      if (tvLocate == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_street;
      TextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded. The root itself must be a LinearLayout for
      // this cast to pass.
      return new ItemServiceLocationBinding((LinearLayout) rootView, ivMore, llParent, llRight,
          rbSelect, tvDelete, tvEdit, tvLocate, tvPerson, tvStreet);
    }
    // id still holds the ID whose lookup returned null, so its resource name identifies exactly
    // which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
