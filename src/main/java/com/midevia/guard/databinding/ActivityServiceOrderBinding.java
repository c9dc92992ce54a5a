/*
 * Holds typed references to the views of the activity_service_order layout, so callers can reach
 * them without looking each one up. A caller gets an instance from inflate, which builds the
 * layout and hands its root to bind, or by calling bind on a root it already has. bind looks up
 * every required child by ID and wraps the title child in its own LayoutTitleBinding. Only after
 * all of that succeeds does it call the private constructor, so an instance exists only when every
 * view was found, and each field stays fixed for the object's life.
 */
package com.midevia.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.midevia.guard.R;
import com.midevia.guard.wiget.InputViewGroup;

/**
 * Every view field is final and set once from bind, so a binding always describes one particular
 * inflated tree. A new tree needs a new binding.
 */
public final class ActivityServiceOrderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object bind received, after the cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivInService;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivWaitCheck;

  @NonNull
  public final ImageView ivWaitConfirmCheckIn;

  @NonNull
  public final ImageView ivWaitConfirmCheckOut;

  @NonNull
  public final InputViewGroup ivgFeedbackTag;

  @NonNull
  public final InputViewGroup ivgTag;

  /**
   * Unlike the other fields this holds a nested binding, not a view. It is built from the child
   * found under R.id.layout_title, and that child's own views are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llInfoDetail;

  @NonNull
  public final MaterialCardView mcvPlanDetail;

  @NonNull
  public final RecyclerView rvFeedbackImage;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvRecoveryAction;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFeedbackDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvServiceTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewComplete;

  @NonNull
  public final View viewInServiceLeft;

  @NonNull
  public final View viewInServiceRight;

  @NonNull
  public final View viewWaitCheck;

  @NonNull
  public final View viewWaitConfirmCheckInLeft;

  @NonNull
  public final View viewWaitConfirmCheckInRight;

  @NonNull
  public final View viewWaitConfirmCheckOutLeft;

  @NonNull
  public final View viewWaitConfirmCheckOutRight;

  /**
   * Private, so bind is the only way to create an instance. It stores its arguments without
   * checks, and bind passes them in the same order as its lookups.
   */
  private ActivityServiceOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivComplete, @NonNull ImageView ivHead, @NonNull ImageView ivInService,
      @NonNull ImageView ivVip, @NonNull ImageView ivWaitCheck,
      @NonNull ImageView ivWaitConfirmCheckIn, @NonNull ImageView ivWaitConfirmCheckOut,
      @NonNull InputViewGroup ivgFeedbackTag, @NonNull InputViewGroup ivgTag,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llInfoDetail, @NonNull MaterialCardView mcvPlanDetail,
      @NonNull RecyclerView rvFeedbackImage, @NonNull RecyclerView rvImage,
      @NonNull RecyclerView rvRecoveryAction, @NonNull TextView tvAction,
      @NonNull TextView tvContact, @NonNull TextView tvDesc, @NonNull TextView tvFeedbackDesc,
      @NonNull TextView tvName, @NonNull TextView tvRole, @NonNull TextView tvServiceTime,
      @NonNull TextView tvStatus, @NonNull View viewComplete, @NonNull View viewInServiceLeft,
      @NonNull View viewInServiceRight, @NonNull View viewWaitCheck,
      @NonNull View viewWaitConfirmCheckInLeft, @NonNull View viewWaitConfirmCheckInRight,
      @NonNull View viewWaitConfirmCheckOutLeft, @NonNull View viewWaitConfirmCheckOutRight) {
    this.rootView = rootView;
    this.ivComplete = ivComplete;
    this.ivHead = ivHead;
    this.ivInService = ivInService;
    this.ivVip = ivVip;
    this.ivWaitCheck = ivWaitCheck;
    this.ivWaitConfirmCheckIn = ivWaitConfirmCheckIn;
    this.ivWaitConfirmCheckOut = ivWaitConfirmCheckOut;
    this.ivgFeedbackTag = ivgFeedbackTag;
    this.ivgTag = ivgTag;
    this.layoutTitle = layoutTitle;
    this.llFeedback = llFeedback;
    this.llInfoDetail = llInfoDetail;
    this.mcvPlanDetail = mcvPlanDetail;
    this.rvFeedbackImage = rvFeedbackImage;
    this.rvImage = rvImage;
    this.rvRecoveryAction = rvRecoveryAction;
    this.tvAction = tvAction;
    this.tvContact = tvContact;
    this.tvDesc = tvDesc;
    this.tvFeedbackDesc = tvFeedbackDesc;
    this.tvName = tvName;
    this.tvRole = tvRole;
    this.tvServiceTime = tvServiceTime;
    this.tvStatus = tvStatus;
    this.viewComplete = viewComplete;
    this.viewInServiceLeft = viewInServiceLeft;
    this.viewInServiceRight = viewInServiceRight;
    this.viewWaitCheck = viewWaitCheck;
    this.viewWaitConfirmCheckInLeft = viewWaitConfirmCheckInLeft;
    this.viewWaitConfirmCheckInRight = viewWaitConfirmCheckInRight;
    this.viewWaitConfirmCheckOutLeft = viewWaitConfirmCheckOutLeft;
    this.viewWaitConfirmCheckOutRight = viewWaitConfirmCheckOutRight;
  }

  /**
   * The ConstraintLayout return type narrows the interface's View, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false. With no parent the inflater has nothing to build
   * layout params from, so the root's layout_width and layout_height attributes are not turned
   * into params here.
   */
  @NonNull
  public static ActivityServiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView
   * directly. A null parent with true fails before bind runs.
   */
  @NonNull
  public static ActivityServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent is
    // passed only so the root gets layout params suited to it, and attaching happens explicitly on
    // the next lines.
    View root = inflater.inflate(R.layout.activity_service_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts a root from anywhere, not only from inflate. It throws NullPointerException if any of
   * the 32 required children is absent, and the cast at the end requires rootView to be a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityServiceOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception below can name the missing view.
    int id;
    // The labeled block replaces 32 nested ifs. Any null lookup breaks to just after the block,
    // where id still holds the ID that failed, while success returns from inside so the throw is
    // never reached. Lookups stop at the first miss: if both iv_head and tv_status are absent,
    // only iv_head is reported.
    missingId: {
      id = R.id.iv_complete;
      // findChildViewById is generic and takes its result type from the variable. A view that
      // exists under this ID but is not an ImageView therefore causes a ClassCastException here,
      // not the null path.
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_in_service;
      ImageView ivInService = ViewBindings.findChildViewById(rootView, id);
      if (ivInService == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_wait_check;
      ImageView ivWaitCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitCheck == null) {
        break missingId;
      }

      id = R.id.iv_wait_confirm_check_in;
      ImageView ivWaitConfirmCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitConfirmCheckIn == null) {
        break missingId;
      }

      id = R.id.iv_wait_confirm_check_out;
      ImageView ivWaitConfirmCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitConfirmCheckOut == null) {
        break missingId;
      }

      id = R.id.ivg_feedback_tag;
      InputViewGroup ivgFeedbackTag = ViewBindings.findChildViewById(rootView, id);
      if (ivgFeedbackTag == null) {
        break missingId;
      }

      id = R.id.ivg_tag;
      InputViewGroup ivgTag = ViewBindings.findChildViewById(rootView, id);
      if (ivgTag == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View because the binding stores a LayoutTitleBinding rather than the
      // view itself; only its presence is checked here.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Whatever LayoutTitleBinding.bind does runs before the remaining lookups, so anything it
      // throws comes before any later missing ID would be reported.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_info_detail;
      LinearLayout llInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (llInfoDetail == null) {
        break missingId;
      }

      id = R.id.mcv_plan_detail;
      MaterialCardView mcvPlanDetail = ViewBindings.findChildViewById(rootView, id);
      if (mcvPlanDetail == null) {
        break missingId;
      }

      id = R.id.rv_feedback_image;
      RecyclerView rvFeedbackImage = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedbackImage == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rv_recovery_action;
      RecyclerView rvRecoveryAction = ViewBindings.findChildViewById(rootView, id);
      if (rvRecoveryAction == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_feedback_desc;
      TextView tvFeedbackDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_service_time;
      TextView tvServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_complete;
      View viewComplete = ViewBindings.findChildViewById(rootView, id);
      if (viewComplete == null) {
        break missingId;
      }

      id = R.id.view_in_service_left;
      View viewInServiceLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewInServiceLeft == null) {
        break missingId;
      }

      id = R.id.view_in_service_right;
      View viewInServiceRight = ViewBindings.findChildViewById(rootView, id);
      if (viewInServiceRight == null) {
        break missingId;
      }

      id = R.id.view_wait_check;
      View viewWaitCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewWaitCheck == null) {
        break missingId;
      }

      id = R.id.view_wait_confirm_check_in_left;
      View viewWaitConfirmCheckInLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewWaitConfirmCheckInLeft == null) {
        break missingId;
      }

      id = R.id.view_wait_confirm_check_in_right;
      View viewWaitConfirmCheckInRight = ViewBindings.findChildViewById(rootView, id);
      if (viewWaitConfirmCheckInRight == null) {
        break missingId;
      }

      id = R.id.view_wait_confirm_check_out_left;
      View viewWaitConfirmCheckOutLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewWaitConfirmCheckOutLeft == null) {
        break missingId;
      }

      id = R.id.view_wait_confirm_check_out_right;
      View viewWaitConfirmCheckOutRight = ViewBindings.findChildViewById(rootView, id);
      if (viewWaitConfirmCheckOutRight == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null. Nothing above checks the root's type,
      // so a root of another class fails here with ClassCastException after every lookup has
      // already run.
      return new ActivityServiceOrderBinding((ConstraintLayout) rootView, ivComplete, ivHead,
          ivInService, ivVip, ivWaitCheck, ivWaitConfirmCheckIn, ivWaitConfirmCheckOut,
          ivgFeedbackTag, ivgTag, binding_layoutTitle, llFeedback, llInfoDetail, mcvPlanDetail,
          rvFeedbackImage, rvImage, rvRecoveryAction, tvAction, tvContact, tvDesc, tvFeedbackDesc,
          tvName, tvRole, tvServiceTime, tvStatus, viewComplete, viewInServiceLeft,
          viewInServiceRight, viewWaitCheck, viewWaitConfirmCheckInLeft, viewWaitConfirmCheckInRight,
          viewWaitConfirmCheckOutLeft, viewWaitConfirmCheckOutRight);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.midevia.guard:id/tv_status", which is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so it also escapes from both inflate overloads. concat joins the fixed
    // prefix and the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
