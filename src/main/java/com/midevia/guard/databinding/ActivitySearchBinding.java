/*
 * Binds a layout with a LinearLayout root and ten required children: a text input, two image
 * buttons, a history group, two inner linear layouts, a back area, tabs, an empty-state view and a
 * pager. inflate produces the root and bind finds each child by id in declaration order. bind
 * returns a fully populated holder, or throws a NullPointerException naming the first id it did
 * not find. The public fields are fixed for the life of the binding, so callers wire listeners and
 * adapters once against them.
 */
package com.midevia.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.midevia.guard.R;
import com.midevia.guard.wiget.EmptyView;
import com.midevia.guard.wiget.InputViewGroup;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The root is also a LinearLayout, but it is a different view from llMain; getRoot returns this
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Declared with the app's InputViewGroup type; a view of another class under ivg_history makes
   * bind fail with a ClassCastException.
   */
  @NonNull
  public final InputViewGroup ivgHistory;

  /**
   * Must be a descendant of the root, not the root itself, because the child lookup in bind never
   * tests rootView's own id.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TabLayout tabType;

  /**
   * Declared with the app's EmptyView type; bind requires the view under view_empty to be that
   * class.
   */
  @NonNull
  public final EmptyView viewEmpty;

  @NonNull
  public final ViewPager2 vpSearch;

  /**
   * Private; only bind creates instances, and only after all ten views were found.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClose, @NonNull ImageView ivDelete, @NonNull InputViewGroup ivgHistory,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llSearchHistory,
      @NonNull RelativeLayout rlBack, @NonNull TabLayout tabType, @NonNull EmptyView viewEmpty,
      @NonNull ViewPager2 vpSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.ivgHistory = ivgHistory;
    this.llMain = llMain;
    this.llSearchHistory = llSearchHistory;
    this.rlBack = rlBack;
    this.tabType = tabType;
    this.viewEmpty = viewEmpty;
    this.vpSearch = vpSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout params from parent while returning the inflated
    // root, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first failure, so a layout missing both et_search and vp_search
      // reports only et_search.
      id = R.id.et_search;
      // The lookup result is cast to EditText on assignment; a plain TextView under this id would
      // throw ClassCastException instead of reaching the missing-id message.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivg_history;
      InputViewGroup ivgHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivgHistory == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_search_history;
      LinearLayout llSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tab_type;
      TabLayout tabType = ViewBindings.findChildViewById(rootView, id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.view_empty;
      EmptyView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.vp_search;
      ViewPager2 vpSearch = ViewBindings.findChildViewById(rootView, id);
      if (vpSearch == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; the two ImageViews and two
      // LinearLayouts could be swapped without any compile error.
      return new ActivitySearchBinding((LinearLayout) rootView, etSearch, ivClose, ivDelete,
          ivgHistory, llMain, llSearchHistory, rlBack, tabType, viewEmpty, vpSearch);
    }
    // getResourceName turns the last assigned id into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
