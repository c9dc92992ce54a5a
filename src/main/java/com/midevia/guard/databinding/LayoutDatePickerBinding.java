/*
 * Keeps direct references to the views of layout layout_date_picker: three MyNumberPicker views
 * and two TextViews under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * looks each child up by ID and returns a binding only when all five are found, otherwise throwing
 * with the name of the first missing one.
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
import com.midevia.guard.wiget.MyNumberPicker;

public final class LayoutDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyNumberPicker npDay;

  @NonNull
  public final MyNumberPicker npMon;

  @NonNull
  public final MyNumberPicker npYear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private LayoutDatePickerBinding(@NonNull LinearLayout rootView, @NonNull MyNumberPicker npDay,
      @NonNull MyNumberPicker npMon, @NonNull MyNumberPicker npYear, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.npDay = npDay;
    this.npMon = npMon;
    this.npYear = npYear;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from it. The optional
    // attach follows through addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDatePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order is np_day, np_mon, np_year, tv_cancel, tv_confirm. If np_mon and tv_confirm are
      // both absent, the break leaves id as np_mon and only that is reported.
      id = R.id.np_day;
      // The generic lookup casts to MyNumberPicker at this assignment. A view with this ID of
      // another class throws ClassCastException rather than being treated as missing.
      MyNumberPicker npDay = ViewBindings.findChildViewById(rootView, id);
      if (npDay == null) {
        break missingId;
      }

      id = R.id.np_mon;
      MyNumberPicker npMon = ViewBindings.findChildViewById(rootView, id);
      if (npMon == null) {
        break missingId;
      }

      id = R.id.np_year;
      MyNumberPicker npYear = ViewBindings.findChildViewById(rootView, id);
      if (npYear == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The three pickers share a type, so swapping
      // arguments here would compile but bind the wrong pickers.
      return new LayoutDatePickerBinding((LinearLayout) rootView, npDay, npMon, npYear, tvCancel,
          tvConfirm);
    }
    // id holds the failing lookup's ID, which is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
