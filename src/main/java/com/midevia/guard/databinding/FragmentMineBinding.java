/*
 * Maps the fragment_mine layout, a RelativeLayout root with twenty required child views, onto
 * final typed fields for callers. A caller inflates the layout through either inflate overload,
 * which hands the root to bind, or calls bind directly on a root it already has. bind checks the
 * twenty ids one after another in a fixed order. It returns an instance only when all of them
 * resolve, and otherwise throws a NullPointerException that names the first id it failed to find.
 * Each field is set once by the private constructor and never changes afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevia.guard.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to RelativeLayout, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is non-null once an instance exists, because bind returns before the
   * constructor whenever a view is missing.
   */
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPayed;

  @NonNull
  public final ImageView ivWaitPay;

  @NonNull
  public final LinearLayout llBabyInfo;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llServiceLocate;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlComplete;

  @NonNull
  public final RelativeLayout rlPayed;

  @NonNull
  public final RelativeLayout rlWaitPay;

  /**
   * The four count text views sit next to the four RelativeLayouts above. Each of the eight is
   * looked up and required on its own, so a layout that drops any one of them fails in bind.
   */
  @NonNull
  public final TextView tvCountCancel;

  @NonNull
  public final TextView tvCountComplete;

  @NonNull
  public final TextView tvCountPayed;

  @NonNull
  public final TextView tvCountWaitPay;

  @NonNull
  public final TextView tvLookAll;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivComplete, @NonNull ImageView ivEdit, @NonNull ImageView ivHead,
      @NonNull ImageView ivPayed, @NonNull ImageView ivWaitPay, @NonNull LinearLayout llBabyInfo,
      @NonNull LinearLayout llFollow, @NonNull LinearLayout llServiceLocate,
      @NonNull LinearLayout llSetting, @NonNull RelativeLayout rlCancel,
      @NonNull RelativeLayout rlComplete, @NonNull RelativeLayout rlPayed,
      @NonNull RelativeLayout rlWaitPay, @NonNull TextView tvCountCancel,
      @NonNull TextView tvCountComplete, @NonNull TextView tvCountPayed,
      @NonNull TextView tvCountWaitPay, @NonNull TextView tvLookAll, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivComplete = ivComplete;
    this.ivEdit = ivEdit;
    this.ivHead = ivHead;
    this.ivPayed = ivPayed;
    this.ivWaitPay = ivWaitPay;
    this.llBabyInfo = llBabyInfo;
    this.llFollow = llFollow;
    this.llServiceLocate = llServiceLocate;
    this.llSetting = llSetting;
    this.rlCancel = rlCancel;
    this.rlComplete = rlComplete;
    this.rlPayed = rlPayed;
    this.rlWaitPay = rlWaitPay;
    this.tvCountCancel = tvCountCancel;
    this.tvCountComplete = tvCountComplete;
    this.tvCountPayed = tvCountPayed;
    this.tvCountWaitPay = tvCountWaitPay;
    this.tvLookAll = tvLookAll;
    this.tvName = tvName;
  }

  /**
   * Returns the view given to bind, narrowed to RelativeLayout by a covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left for the caller to
   * attach.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than
    // parent, while a given parent can still supply layout params.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Calls addView on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // id is reassigned before every lookup so that after an early exit it holds the failing id.
      // Because of the order, a layout missing both iv_cancel and tv_name reports only iv_cancel.
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_payed;
      ImageView ivPayed = ViewBindings.findChildViewById(rootView, id);
      if (ivPayed == null) {
        break missingId;
      }

      id = R.id.iv_wait_pay;
      ImageView ivWaitPay = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitPay == null) {
        break missingId;
      }

      id = R.id.ll_baby_info;
      LinearLayout llBabyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBabyInfo == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_service_locate;
      LinearLayout llServiceLocate = ViewBindings.findChildViewById(rootView, id);
      if (llServiceLocate == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_complete;
      RelativeLayout rlComplete = ViewBindings.findChildViewById(rootView, id);
      if (rlComplete == null) {
        break missingId;
      }

      id = R.id.rl_payed;
      RelativeLayout rlPayed = ViewBindings.findChildViewById(rootView, id);
      if (rlPayed == null) {
        break missingId;
      }

      id = R.id.rl_wait_pay;
      RelativeLayout rlWaitPay = ViewBindings.findChildViewById(rootView, id);
      if (rlWaitPay == null) {
        break missingId;
      }

      id = R.id.tv_count_cancel;
      TextView tvCountCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCancel == null) {
        break missingId;
      }

      id = R.id.tv_count_complete;
      TextView tvCountComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvCountComplete == null) {
        break missingId;
      }

      id = R.id.tv_count_payed;
      TextView tvCountPayed = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPayed == null) {
        break missingId;
      }

      id = R.id.tv_count_wait_pay;
      TextView tvCountWaitPay = ViewBindings.findChildViewById(rootView, id);
      if (tvCountWaitPay == null) {
        break missingId;
      }

      id = R.id.tv_look_all;
      TextView tvLookAll = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAll == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all twenty lookups have returned a view. The cast assumes the root is a
      // RelativeLayout.
      return new FragmentMineBinding((RelativeLayout) rootView, ivCancel, ivComplete, ivEdit,
          ivHead, ivPayed, ivWaitPay, llBabyInfo, llFollow, llServiceLocate, llSetting, rlCancel,
          rlComplete, rlPayed, rlWaitPay, tvCountCancel, tvCountComplete, tvCountPayed,
          tvCountWaitPay, tvLookAll, tvName);
    }
    // Resources.getResourceName converts the id into its package:type/entry name. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time surfaces a required view missing from the layout at once, instead of
    // as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
