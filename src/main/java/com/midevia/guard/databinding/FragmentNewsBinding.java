package com.midevia.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevia.guard.R;

/**
 * Binding for fragment_news: the clear-unread button, the fixed notification and customer service
 * rows (both item_message includes) and the conversation list.
 */
public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the customer service row, an include whose root carries id customer.
   */
  @NonNull
  public final ItemMessageBinding customer;

  /**
   * Nested binding for the notification row, an include whose root carries id notice.
   */
  @NonNull
  public final ItemMessageBinding notice;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final TextView tvRight;

  private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull ItemMessageBinding customer,
      @NonNull ItemMessageBinding notice, @NonNull RecyclerView rvMessage,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.customer = customer;
    this.notice = notice;
    this.rvMessage = rvMessage;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the layout root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.customer;
      // The root of an include, looked up as a plain View; ItemMessageBinding.bind binds its
      // children.
      View customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }
      ItemMessageBinding binding_customer = ItemMessageBinding.bind(customer);

      id = R.id.notice;
      // The root of an include, looked up as a plain View; ItemMessageBinding.bind binds its
      // children.
      View notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }
      ItemMessageBinding binding_notice = ItemMessageBinding.bind(notice);

      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded.
      return new FragmentNewsBinding((LinearLayout) rootView, binding_customer, binding_notice,
          rvMessage, tvRight);
    }
    // Only the first missing id, in lookup order, is reported, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
