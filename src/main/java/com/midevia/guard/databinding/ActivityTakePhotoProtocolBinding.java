/*
 * Gives typed access to the four required views of R.layout.activity_take_photo_protocol. inflate
 * builds the tree and calls bind, which looks up cb_confirm, nsv_data, tv_start and tv_tip in that
 * order. It throws a NullPointerException naming the first one missing. Only when all four are
 * found does it build the binding around the root, which must be a LinearLayout.
 */
package com.midevia.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevia.guard.R;

/**
 * 拍摄前页面
 */
public final class ActivityTakePhotoProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor from bind; non-null on any built binding, as are the other three
   * views.
   */
  @NonNull
  public final CheckBox cbConfirm;

  @NonNull
  public final NestedScrollView nsvData;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTip;

  private ActivityTakePhotoProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbConfirm, @NonNull NestedScrollView nsvData, @NonNull TextView tvStart,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.cbConfirm = cbConfirm;
    this.nsvData = nsvData;
    this.tvStart = tvStart;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePhotoProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePhotoProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below so root
    // stays the layout's own view for bind.
    View root = inflater.inflate(R.layout.activity_take_photo_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePhotoProtocolBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cb_confirm;
      // A null here means the tree lacks this id; id already holds it for the error.
      CheckBox cbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.id.nsv_data;
      NestedScrollView nsvData = ViewBindings.findChildViewById(rootView, id);
      if (nsvData == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root is of another class.
      return new ActivityTakePhotoProtocolBinding((LinearLayout) rootView, cbConfirm, nsvData,
          tvStart, tvTip);
    }
    // id names the lookup that failed, and getResourceName turns it into the qualified resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
