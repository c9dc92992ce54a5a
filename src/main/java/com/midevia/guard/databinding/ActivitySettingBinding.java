/*
 * Gives typed access to the eight child views of the activity_setting layout, whose root is a
 * LinearLayout. Callers get an instance from inflate, or from bind on an existing root. bind looks
 * up every child by ID and builds the binding only when each is present, so every public field is
 * non-null afterwards.
 */
package com.midevia.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevia.guard.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llEditBind;

  @NonNull
  public final LinearLayout llLogOff;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvLogOut;

  /**
   * Argument order must match the call at the end of bind. Six parameters share the LinearLayout
   * type, so a swap would still compile.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llClearCache,
      @NonNull LinearLayout llEditBind, @NonNull LinearLayout llLogOff,
      @NonNull LinearLayout llPrivacy, @NonNull TextView tvCache, @NonNull TextView tvLogOut) {
    this.rootView = rootView;
    this.llAboutUs = llAboutUs;
    this.llAgreement = llAgreement;
    this.llClearCache = llClearCache;
    this.llEditBind = llEditBind;
    this.llLogOff = llLogOff;
    this.llPrivacy = llPrivacy;
    this.tvCache = tvCache;
    this.tvLogOut = tvLogOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true, addView below adds the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception below can name the missing view.
    int id;
    // Lookups stop at the first null, leaving id set for the message below. For example, a missing
    // ll_log_off ends the search before ll_privacy, tv_cache and tv_log_out are tried.
    missingId: {
      id = R.id.ll_about_us;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_edit_bind;
      LinearLayout llEditBind = ViewBindings.findChildViewById(rootView, id);
      if (llEditBind == null) {
        break missingId;
      }

      id = R.id.ll_log_off;
      LinearLayout llLogOff = ViewBindings.findChildViewById(rootView, id);
      if (llLogOff == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      // Reached only once all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, llAboutUs, llAgreement,
          llClearCache, llEditBind, llLogOff, llPrivacy, tvCache, tvLogOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates out of bind and both inflate overloads, so a missing view fails at creation
    // rather than later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
