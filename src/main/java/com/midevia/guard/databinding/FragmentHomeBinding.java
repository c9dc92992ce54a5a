/*
 * Maps the fragment_home layout onto typed, final view fields so callers reach its views without
 * looking them up again. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up eighteen child views in a fixed order and builds an instance only when every one is
 * found. The first id that is missing aborts the whole binding with a NullPointerException naming
 * that id. Apart from these references the instance holds no state, and the private constructor
 * sets each of them once.
 */
package com.midevia.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.midevia.guard.R;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The inflated layout root, reachable only through getRoot. bind casts it to LinearLayout, so a
   * root of any other type fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is guaranteed non-null, because bind refuses to call the constructor
   * while any of them is absent.
   */
  @NonNull
  public final Banner bnService;

  @NonNull
  public final MaterialButton btReAssess;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHomePhoto;

  @NonNull
  public final ImageView ivHomeSubscribe;

  @NonNull
  public final LinearLayout llLocateTip;

  @NonNull
  public final LinearLayout llPlan;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final RelativeLayout rlSubscribe;

  @NonNull
  public final RelativeLayout rlTakePhoto;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final RecyclerView rvPlan;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final SmartRefreshLayout srlMain;

  @NonNull
  public final TextView tsvSearch;

  @NonNull
  public final TextView tvLocate;

  @NonNull
  public final TextView tvOpenLocate;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner bnService,
      @NonNull MaterialButton btReAssess, @NonNull ImageView ivClose, @NonNull ImageView ivHomePhoto,
      @NonNull ImageView ivHomeSubscribe, @NonNull LinearLayout llLocateTip,
      @NonNull LinearLayout llPlan, @NonNull LinearLayout llRecommend,
      @NonNull LinearLayout llService, @NonNull RelativeLayout rlSubscribe,
      @NonNull RelativeLayout rlTakePhoto, @NonNull RecyclerView rvArticle,
      @NonNull RecyclerView rvPlan, @NonNull RecyclerView rvRecommend,
      @NonNull SmartRefreshLayout srlMain, @NonNull TextView tsvSearch, @NonNull TextView tvLocate,
      @NonNull TextView tvOpenLocate) {
    this.rootView = rootView;
    this.bnService = bnService;
    this.btReAssess = btReAssess;
    this.ivClose = ivClose;
    this.ivHomePhoto = ivHomePhoto;
    this.ivHomeSubscribe = ivHomeSubscribe;
    this.llLocateTip = llLocateTip;
    this.llPlan = llPlan;
    this.llRecommend = llRecommend;
    this.llService = llService;
    this.rlSubscribe = rlSubscribe;
    this.rlTakePhoto = rlTakePhoto;
    this.rvArticle = rvArticle;
    this.rvPlan = rvPlan;
    this.rvRecommend = rvRecommend;
    this.srlMain = srlMain;
    this.tsvSearch = tsvSearch;
    this.tvLocate = tvLocate;
    this.tvOpenLocate = tvOpenLocate;
  }

  /**
   * Returns the exact view passed to bind, narrowed to LinearLayout by a covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere, so
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the parent supply layout params for the
    // root. The inflater then returns the layout root itself rather than parent, so bind always
    // receives the root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // id is assigned before each lookup so that the code after the block can name the view that
      // failed. The lookup order decides which id is reported when several are missing: if both
      // bn_service and tv_locate are absent, only bn_service is named.
      id = R.id.bn_service;
      Banner bnService = ViewBindings.findChildViewById(rootView, id);
      if (bnService == null) {
        break missingId;
      }

      id = R.id.bt_re_assess;
      MaterialButton btReAssess = ViewBindings.findChildViewById(rootView, id);
      if (btReAssess == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_home_photo;
      ImageView ivHomePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHomePhoto == null) {
        break missingId;
      }

      id = R.id.iv_home_subscribe;
      ImageView ivHomeSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSubscribe == null) {
        break missingId;
      }

      id = R.id.ll_locate_tip;
      LinearLayout llLocateTip = ViewBindings.findChildViewById(rootView, id);
      if (llLocateTip == null) {
        break missingId;
      }

      id = R.id.ll_plan;
      LinearLayout llPlan = ViewBindings.findChildViewById(rootView, id);
      if (llPlan == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.rl_subscribe;
      RelativeLayout rlSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (rlSubscribe == null) {
        break missingId;
      }

      id = R.id.rl_take_photo;
      RelativeLayout rlTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlTakePhoto == null) {
        break missingId;
      }

      id = R.id.rv_article;
      // rv_article is also looked up by FragmentHomeSearchAllBinding, but each search is confined
      // to the root passed in, so the shared id does not clash.
      RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }

      id = R.id.rv_plan;
      RecyclerView rvPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvPlan == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SmartRefreshLayout srlMain = ViewBindings.findChildViewById(rootView, id);
      if (srlMain == null) {
        break missingId;
      }

      id = R.id.tsv_search;
      TextView tsvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tsvSearch == null) {
        break missingId;
      }

      id = R.id.tv_locate;
      TextView tvLocate = ViewBindings.findChildViewById(rootView, id);
      if (tvLocate == null) {
        break missingId;
      }

      id = R.id.tv_open_locate;
      TextView tvOpenLocate = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLocate == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have returned a view.
      return new FragmentHomeBinding((LinearLayout) rootView, bnService, btReAssess, ivClose,
          ivHomePhoto, ivHomeSubscribe, llLocateTip, llPlan, llRecommend, llService, rlSubscribe,
          rlTakePhoto, rvArticle, rvPlan, rvRecommend, srlMain, tsvSearch, tvLocate, tvOpenLocate);
    }
    // Resources.getResourceName turns the numeric id into its package:type/entry name for the
    // message. It throws Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here at bind time, rather than later when a field is first used, makes a layout that
    // lacks a required view fail immediately.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
