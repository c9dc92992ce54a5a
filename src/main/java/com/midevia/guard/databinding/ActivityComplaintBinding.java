package com.midevia.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevia.guard.R;

/**
 * 投诉举报: binds the input for the reason of the complaint.
 */
public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComplaint;

  private ActivityComplaintBinding(@NonNull LinearLayout rootView, @NonNull EditText etComplaint) {
    this.rootView = rootView;
    this.etComplaint = etComplaint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the layout root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // With a single view to find, its id is used directly instead of being tracked.
    EditText etComplaint = ViewBindings.findChildViewById(rootView, R.id.et_complaint);
    if (etComplaint == null) {
      String missingId = rootView.getResources().getResourceName(R.id.et_complaint);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout root must be a LinearLayout, or this cast throws ClassCastException.
    return new ActivityComplaintBinding((LinearLayout) rootView, etComplaint);
  }
}
