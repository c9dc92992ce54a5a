/*
 * Binds the fragment_home_search_article layout, a FrameLayout root holding an article
 * RecyclerView and a SmartRefreshLayout, to final fields. The inflate overloads inflate the layout
 * and delegate to bind. bind requires both views and reports the first missing one, checking
 * rv_article before srl_data, through a NullPointerException.
 */
package com.midevia.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.midevia.guard.R;

public final class FragmentHomeSearchArticleBinding implements ViewBinding {
  /**
   * The root view, typed FrameLayout. bind's cast makes any other root type fail with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final SmartRefreshLayout srlData;

  /**
   * Private, so only bind creates instances, and only once both views are present.
   */
  private FragmentHomeSearchArticleBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvArticle, @NonNull SmartRefreshLayout srlData) {
    this.rootView = rootView;
    this.rvArticle = rvArticle;
    this.srlData = srlData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSearchArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. A non-null
    // parent is needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_search_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSearchArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // If both views are absent, rv_article is the one reported, because it is checked first.
      id = R.id.rv_article;
      RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }

      id = R.id.srl_data;
      SmartRefreshLayout srlData = ViewBindings.findChildViewById(rootView, id);
      if (srlData == null) {
        break missingId;
      }

      // Reached only after both lookups have succeeded.
      return new FragmentHomeSearchArticleBinding((FrameLayout) rootView, rvArticle, srlData);
    }
    // The numeric id becomes its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
