/*
 * Binds a layout with a LinearLayout root and thirty-one required child views: images, cards,
 * lists, a tag group and nineteen text fields. bind looks up each id in a fixed order, storing the
 * id in a shared local before each lookup. When a lookup returns null, the break leaves that id
 * behind for the error message. The private constructor runs only after every lookup has
 * succeeded, so a constructed instance never holds a null field. The inflate overloads only
 * produce a root and delegate to bind.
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

import com.google.android.material.card.MaterialCardView;
import com.midevia.guard.R;
import com.midevia.guard.wiget.InputViewGroup;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the same view object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and non-null once constructed, because bind calls the
   * constructor only after each of its lookups returned a view.
   */
  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivHead;

  /**
   * Declared with the app's own InputViewGroup type, so the view under ivg_tag must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final InputViewGroup ivgTag;

  @NonNull
  public final LinearLayout llInDoorTime;

  @NonNull
  public final LinearLayout llLocateInfo;

  @NonNull
  public final LinearLayout llSubscribePrice;

  @NonNull
  public final MaterialCardView mcvRecoveryAction;

  @NonNull
  public final MaterialCardView mcvServiceTime;

  @NonNull
  public final MaterialCardView mcvSubscribeAmount;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvRecoveryAction;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvHeightWeight;

  @NonNull
  public final TextView tvLocate;

  @NonNull
  public final TextView tvLocateContact;

  @NonNull
  public final TextView tvMoneyAll;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvServiceCount;

  @NonNull
  public final TextView tvServiceTip;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStreet;

  @NonNull
  public final TextView tvSubscribePrice;

  @NonNull
  public final TextView tvTimeInDoor;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind. The parameter order must match the argument list at
   * the return in bind, and because nineteen parameters are TextViews, swapping two of them would
   * still compile but wire the wrong views to the fields.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGender,
      @NonNull ImageView ivHead, @NonNull InputViewGroup ivgTag,
      @NonNull LinearLayout llInDoorTime, @NonNull LinearLayout llLocateInfo,
      @NonNull LinearLayout llSubscribePrice, @NonNull MaterialCardView mcvRecoveryAction,
      @NonNull MaterialCardView mcvServiceTime, @NonNull MaterialCardView mcvSubscribeAmount,
      @NonNull RelativeLayout rlBack, @NonNull RecyclerView rvImage,
      @NonNull RecyclerView rvRecoveryAction, @NonNull TextView tvBirth, @NonNull TextView tvDesc,
      @NonNull TextView tvDoctorName, @NonNull TextView tvGo, @NonNull TextView tvHeightWeight,
      @NonNull TextView tvLocate, @NonNull TextView tvLocateContact, @NonNull TextView tvMoneyAll,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderTime, @NonNull TextView tvRole,
      @NonNull TextView tvServiceCount, @NonNull TextView tvServiceTip, @NonNull TextView tvStatus,
      @NonNull TextView tvStreet, @NonNull TextView tvSubscribePrice,
      @NonNull TextView tvTimeInDoor, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivGender = ivGender;
    this.ivHead = ivHead;
    this.ivgTag = ivgTag;
    this.llInDoorTime = llInDoorTime;
    this.llLocateInfo = llLocateInfo;
    this.llSubscribePrice = llSubscribePrice;
    this.mcvRecoveryAction = mcvRecoveryAction;
    this.mcvServiceTime = mcvServiceTime;
    this.mcvSubscribeAmount = mcvSubscribeAmount;
    this.rlBack = rlBack;
    this.rvImage = rvImage;
    this.rvRecoveryAction = rvRecoveryAction;
    this.tvBirth = tvBirth;
    this.tvDesc = tvDesc;
    this.tvDoctorName = tvDoctorName;
    this.tvGo = tvGo;
    this.tvHeightWeight = tvHeightWeight;
    this.tvLocate = tvLocate;
    this.tvLocateContact = tvLocateContact;
    this.tvMoneyAll = tvMoneyAll;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderTime = tvOrderTime;
    this.tvRole = tvRole;
    this.tvServiceCount = tvServiceCount;
    this.tvServiceTip = tvServiceTip;
    this.tvStatus = tvStatus;
    this.tvStreet = tvStreet;
    this.tvSubscribePrice = tvSubscribePrice;
    this.tvTimeInDoor = tvTimeInDoor;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds it. Any exception from bind leaves an
   * attached root already added to parent.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false lets the inflater take layout params from parent while still
    // returning the inflated root rather than parent itself.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // This labeled block is not a loop; break jumps straight past the return to the error path
    // below, skipping every lookup after the first failure.
    missingId: {
      // Lookups run in field order. For example, if the layout lacked tv_go, the first fifteen
      // lookups would succeed, the sixteenth would fail, and the remaining fifteen would never
      // run.
      id = R.id.iv_gender;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and yields null when rootView is not a ViewGroup.
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivg_tag;
      // The generic lookup result is cast to the declared variable type on assignment, so a view
      // of another class under this id throws ClassCastException here rather than breaking to the
      // missing-id path.
      InputViewGroup ivgTag = ViewBindings.findChildViewById(rootView, id);
      if (ivgTag == null) {
        break missingId;
      }

      id = R.id.ll_in_door_time;
      LinearLayout llInDoorTime = ViewBindings.findChildViewById(rootView, id);
      if (llInDoorTime == null) {
        break missingId;
      }

      id = R.id.ll_locate_info;
      LinearLayout llLocateInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLocateInfo == null) {
        break missingId;
      }

      id = R.id.ll_subscribe_price;
      LinearLayout llSubscribePrice = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribePrice == null) {
        break missingId;
      }

      id = R.id.mcv_recovery_action;
      MaterialCardView mcvRecoveryAction = ViewBindings.findChildViewById(rootView, id);
      if (mcvRecoveryAction == null) {
        break missingId;
      }

      id = R.id.mcv_service_time;
      MaterialCardView mcvServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (mcvServiceTime == null) {
        break missingId;
      }

      id = R.id.mcv_subscribe_amount;
      MaterialCardView mcvSubscribeAmount = ViewBindings.findChildViewById(rootView, id);
      if (mcvSubscribeAmount == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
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

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_height_weight;
      TextView tvHeightWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightWeight == null) {
        break missingId;
      }

      id = R.id.tv_locate;
      TextView tvLocate = ViewBindings.findChildViewById(rootView, id);
      if (tvLocate == null) {
        break missingId;
      }

      id = R.id.tv_locate_contact;
      TextView tvLocateContact = ViewBindings.findChildViewById(rootView, id);
      if (tvLocateContact == null) {
        break missingId;
      }

      id = R.id.tv_money_all;
      TextView tvMoneyAll = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyAll == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_service_count;
      TextView tvServiceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCount == null) {
        break missingId;
      }

      id = R.id.tv_service_tip;
      TextView tvServiceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTip == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_street;
      TextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_price;
      TextView tvSubscribePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribePrice == null) {
        break missingId;
      }

      id = R.id.tv_time_in_door;
      TextView tvTimeInDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInDoor == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast succeeds only if the
      // layout root is a LinearLayout.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, ivGender, ivHead, ivgTag,
          llInDoorTime, llLocateInfo, llSubscribePrice, mcvRecoveryAction, mcvServiceTime,
          mcvSubscribeAmount, rlBack, rvImage, rvRecoveryAction, tvBirth, tvDesc, tvDoctorName, tvGo,
          tvHeightWeight, tvLocate, tvLocateContact, tvMoneyAll, tvOrderNum, tvOrderTime, tvRole,
          tvServiceCount, tvServiceTip, tvStatus, tvStreet, tvSubscribePrice, tvTimeInDoor,
          tvTotalPrice, tvUserName);
    }
    // getResourceName returns a name of the form package:id/entry. In the tv_go example, the
    // message would end with ":id/tv_go".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is used, so inflate and bind callers need no throws
    // clause; a caller that swallows it gets no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
