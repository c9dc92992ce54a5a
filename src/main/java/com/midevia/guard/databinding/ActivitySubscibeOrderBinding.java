/*
 * Holds typed references to the views of R.layout.activity_subscibe_order so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each required id under that root in a fixed order and then passes every
 * result to the private constructor. The first id not found stops the lookup and becomes a
 * NullPointerException naming that resource, so no binding is ever built with a view missing. The
 * root must be a LinearLayout, because bind casts it to one.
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

import com.midevia.guard.R;
import com.midevia.guard.wiget.InputViewGroup;

/**
 * 预约订单页面
 */
public final class ActivitySubscibeOrderBinding implements ViewBinding {
  /**
   * The inflated or supplied root, kept private and exposed through getRoot; bind casts it to
   * LinearLayout, so a root of any other class fails with ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set only by the private constructor, which bind calls after
   * every lookup has returned non-null, so none of these views is null on a built binding.
   */
  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivServiceTime;

  /**
   * bind only finds this group by id and sets nothing on it.
   */
  @NonNull
  public final InputViewGroup ivgTag;

  @NonNull
  public final LinearLayout llEditInfoDes;

  @NonNull
  public final LinearLayout llInfoDetail;

  @NonNull
  public final LinearLayout llLocateInfo;

  @NonNull
  public final RelativeLayout llPersonInfo;

  @NonNull
  public final RelativeLayout llSelectLocate;

  @NonNull
  public final LinearLayout llSelectServicePerson;

  @NonNull
  public final LinearLayout llServicePerson;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlInfoDes;

  /**
   * Only looked up here, with no adapter or layout manager set on it, so it shows nothing until
   * one is attached.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvHeightWeight;

  @NonNull
  public final TextView tvLocate;

  @NonNull
  public final TextView tvLocateContact;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvSelectServiceLocate;

  @NonNull
  public final TextView tvServiceCount;

  @NonNull
  public final TextView tvServiceTime;

  @NonNull
  public final TextView tvServiceTip;

  @NonNull
  public final TextView tvShowPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStreet;

  @NonNull
  public final TextView tvSubscribePrice;

  @NonNull
  public final TextView tvTavelPrice;

  @NonNull
  public final TextView tvTimeInDoor;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that bind is the only way to build one; it stores each argument as given and checks
   * nothing, relying on bind to have rejected nulls.
   */
  private ActivitySubscibeOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGender, @NonNull ImageView ivHead, @NonNull ImageView ivServiceTime,
      @NonNull InputViewGroup ivgTag, @NonNull LinearLayout llEditInfoDes,
      @NonNull LinearLayout llInfoDetail, @NonNull LinearLayout llLocateInfo,
      @NonNull RelativeLayout llPersonInfo, @NonNull RelativeLayout llSelectLocate,
      @NonNull LinearLayout llSelectServicePerson, @NonNull LinearLayout llServicePerson,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlInfoDes,
      @NonNull RecyclerView rvImage, @NonNull TextView tvBirth, @NonNull TextView tvDesc,
      @NonNull TextView tvDoctorName, @NonNull TextView tvHeightWeight, @NonNull TextView tvLocate,
      @NonNull TextView tvLocateContact, @NonNull TextView tvPay, @NonNull TextView tvRole,
      @NonNull TextView tvSelectServiceLocate, @NonNull TextView tvServiceCount,
      @NonNull TextView tvServiceTime, @NonNull TextView tvServiceTip, @NonNull TextView tvShowPrice,
      @NonNull TextView tvStatus, @NonNull TextView tvStreet, @NonNull TextView tvSubscribePrice,
      @NonNull TextView tvTavelPrice, @NonNull TextView tvTimeInDoor, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivGender = ivGender;
    this.ivHead = ivHead;
    this.ivServiceTime = ivServiceTime;
    this.ivgTag = ivgTag;
    this.llEditInfoDes = llEditInfoDes;
    this.llInfoDetail = llInfoDetail;
    this.llLocateInfo = llLocateInfo;
    this.llPersonInfo = llPersonInfo;
    this.llSelectLocate = llSelectLocate;
    this.llSelectServicePerson = llSelectServicePerson;
    this.llServicePerson = llServicePerson;
    this.rlBack = rlBack;
    this.rlInfoDes = rlInfoDes;
    this.rvImage = rvImage;
    this.tvBirth = tvBirth;
    this.tvDesc = tvDesc;
    this.tvDoctorName = tvDoctorName;
    this.tvHeightWeight = tvHeightWeight;
    this.tvLocate = tvLocate;
    this.tvLocateContact = tvLocateContact;
    this.tvPay = tvPay;
    this.tvRole = tvRole;
    this.tvSelectServiceLocate = tvSelectServiceLocate;
    this.tvServiceCount = tvServiceCount;
    this.tvServiceTime = tvServiceTime;
    this.tvServiceTip = tvServiceTip;
    this.tvShowPrice = tvShowPrice;
    this.tvStatus = tvStatus;
    this.tvStreet = tvStreet;
    this.tvSubscribePrice = tvSubscribePrice;
    this.tvTavelPrice = tvTavelPrice;
    this.tvTimeInDoor = tvTimeInDoor;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUserName = tvUserName;
  }

  /**
   * Overrides ViewBinding with the covariant LinearLayout type, so callers get the exact root
   * class without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a standalone root: with no parent, no container supplies layout params
   * and nothing is attached.
   */
  @NonNull
  public static ActivitySubscibeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since it is then used directly.
   */
  @NonNull
  public static ActivitySubscibeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the inflater build layout params for
    // that parent while returning the layout's own root; passing true would return the parent
    // instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_subscibe_order, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the returned view; addView puts it last among the
      // parent's children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that carries this layout's ids, not only one inflated by the methods
   * above; lookups run in field order from iv_gender to tv_user_name.
   */
  @NonNull
  public static ActivitySubscibeOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_gender;
      // findChildViewById returns null when no view under rootView carries the id; id is set
      // before each lookup so the break reports this exact one.
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_service_time;
      ImageView ivServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceTime == null) {
        break missingId;
      }

      id = R.id.ivg_tag;
      // The generic lookup takes its type from the variable, so a view with this id of another
      // class fails with ClassCastException here rather than returning null.
      InputViewGroup ivgTag = ViewBindings.findChildViewById(rootView, id);
      if (ivgTag == null) {
        break missingId;
      }

      id = R.id.ll_edit_info_des;
      LinearLayout llEditInfoDes = ViewBindings.findChildViewById(rootView, id);
      if (llEditInfoDes == null) {
        break missingId;
      }

      id = R.id.ll_info_detail;
      LinearLayout llInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (llInfoDetail == null) {
        break missingId;
      }

      id = R.id.ll_locate_info;
      LinearLayout llLocateInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLocateInfo == null) {
        break missingId;
      }

      id = R.id.ll_person_info;
      RelativeLayout llPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPersonInfo == null) {
        break missingId;
      }

      id = R.id.ll_select_locate;
      RelativeLayout llSelectLocate = ViewBindings.findChildViewById(rootView, id);
      if (llSelectLocate == null) {
        break missingId;
      }

      id = R.id.ll_select_service_person;
      LinearLayout llSelectServicePerson = ViewBindings.findChildViewById(rootView, id);
      if (llSelectServicePerson == null) {
        break missingId;
      }

      id = R.id.ll_service_person;
      LinearLayout llServicePerson = ViewBindings.findChildViewById(rootView, id);
      if (llServicePerson == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_info_des;
      RelativeLayout rlInfoDes = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoDes == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      // Order matters for error reports: if tv_birth and tv_desc were both absent, the message
      // would name tv_birth, since the first failed lookup ends the block.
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

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_select_service_locate;
      TextView tvSelectServiceLocate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectServiceLocate == null) {
        break missingId;
      }

      id = R.id.tv_service_count;
      TextView tvServiceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCount == null) {
        break missingId;
      }

      id = R.id.tv_service_time;
      TextView tvServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTime == null) {
        break missingId;
      }

      id = R.id.tv_service_tip;
      TextView tvServiceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTip == null) {
        break missingId;
      }

      id = R.id.tv_show_price;
      TextView tvShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPrice == null) {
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

      id = R.id.tv_tavel_price;
      TextView tvTavelPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTavelPrice == null) {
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

      // Reached only when all 34 lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new ActivitySubscibeOrderBinding((LinearLayout) rootView, ivGender, ivHead,
          ivServiceTime, ivgTag, llEditInfoDes, llInfoDetail, llLocateInfo, llPersonInfo,
          llSelectLocate, llSelectServicePerson, llServicePerson, rlBack, rlInfoDes, rvImage,
          tvBirth, tvDesc, tvDoctorName, tvHeightWeight, tvLocate, tvLocateContact, tvPay, tvRole,
          tvSelectServiceLocate, tvServiceCount, tvServiceTime, tvServiceTip, tvShowPrice, tvStatus,
          tvStreet, tvSubscribePrice, tvTavelPrice, tvTimeInDoor, tvTotalPrice, tvUserName);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into the qualified package:type/entry name, so a missing tv_pay is reported by a name
    // ending in id/tv_pay.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means a layout and binding that are out of step never yield an
    // object with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
