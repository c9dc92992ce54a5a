/*
 * Wraps an inflated activity_edit_service_locate layout in an object whose fields point straight
 * at its eight bound views, so callers skip repeated findViewById calls. Either inflate overload
 * builds the view tree and hands its root to bind, which can also take a tree inflated elsewhere.
 * bind looks each id up below the root in a fixed order and, on the first miss, throws a
 * NullPointerException naming that id's resource name. Once every view is found, the root is cast
 * to LinearLayout and stored, and getRoot returns it for setContentView or for adding to a parent.
 */
package com.midevia.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevia.guard.R;

/**
 * Binding for activity_edit_service_locate: contact name, gender, phone, the address row that opens
 * the map, the address detail and the save button.
 */
public final class ActivityEditServiceLocateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its LinearLayout type matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLocateDetail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llLocate;

  /**
   * The two gender buttons are bound on their own and no group view is held here, so the checked
   * state has to be read from each button.
   */
  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWomen;

  @NonNull
  public final TextView tvLocate;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so bind is the only way to build an instance, and every field is non-null once one
   * exists.
   */
  private ActivityEditServiceLocateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLocateDetail, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull LinearLayout llLocate, @NonNull RadioButton rbMan, @NonNull RadioButton rbWomen,
      @NonNull TextView tvLocate, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etLocateDetail = etLocateDetail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llLocate = llLocate;
    this.rbMan = rbMan;
    this.rbWomen = rbWomen;
    this.tvLocate = tvLocate;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditServiceLocateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters from the XML are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditServiceLocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the layout root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_service_locate, parent, false);
    // The view is added before bind runs, so if a lookup then fails, the parent still holds the
    // new view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditServiceLocateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookup order decides what is reported: with both et_name and tv_save absent, the block
      // stops at et_name and that name appears in the error.
      id = R.id.et_locate_detail;
      EditText etLocateDetail = ViewBindings.findChildViewById(rootView, id);
      if (etLocateDetail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_locate;
      LinearLayout llLocate = ViewBindings.findChildViewById(rootView, id);
      if (llLocate == null) {
        break missingId;
      }

      id = R.id.rb_man;
      RadioButton rbMan = ViewBindings.findChildViewById(rootView, id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rb_women;
      RadioButton rbWomen = ViewBindings.findChildViewById(rootView, id);
      if (rbWomen == null) {
        break missingId;
      }

      id = R.id.tv_locate;
      TextView tvLocate = ViewBindings.findChildViewById(rootView, id);
      if (tvLocate == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded.
      return new ActivityEditServiceLocateBinding((LinearLayout) rootView, etLocateDetail, etName,
          etPhone, llLocate, rbMan, rbWomen, tvLocate, tvSave);
    }
    // Only the first missing id, in lookup order, is reported, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
