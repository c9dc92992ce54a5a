/*
 * Turns an inflated activity_comment tree into nine typed view fields plus the private
 * LinearLayout root. Both inflate overloads end in bind, which does every lookup, so bind alone
 * decides success. It either returns a binding with every field set or throws NullPointerException
 * naming one absent id, so a caller never holds a binding with a null view.
 */
package com.midevia.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevia.guard.R;

/**
 * Binding for activity_comment: five star images for the score 1 to 5, the comment text with its
 * length counter, the image grid and the send button.
 */
public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are public final and set once in the constructor, so they keep referring to the views
   * found at bind time even if the tree changes later.
   */
  @NonNull
  public final EditText etContent;

  /**
   * Each of the five ImageViews is found only by its own id; nothing in this class links any of
   * them to a score.
   */
  @NonNull
  public final ImageView ivBucuo;

  @NonNull
  public final ImageView ivCha;

  @NonNull
  public final ImageView ivManyi;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final ImageView ivYiban;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so instances come only from bind, after all nine lookups have returned views.
   */
  private ActivityCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivBucuo, @NonNull ImageView ivCha, @NonNull ImageView ivManyi,
      @NonNull ImageView ivRecommend, @NonNull ImageView ivYiban, @NonNull RecyclerView rvImg,
      @NonNull TextView tvCount, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBucuo = ivBucuo;
    this.ivCha = ivCha;
    this.ivManyi = ivManyi;
    this.ivRecommend = ivRecommend;
    this.ivYiban = ivYiban;
    this.rvImg = rvImg;
    this.tvCount = tvCount;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the layout root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    // The view joins parent before bind runs, so a missing view throws with the view already
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup, so at a break it holds the id that failed. For example, with
      // iv_cha and tv_count both absent, the break comes at iv_cha and the error names it;
      // tv_count is never checked.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_bucuo;
      ImageView ivBucuo = ViewBindings.findChildViewById(rootView, id);
      if (ivBucuo == null) {
        break missingId;
      }

      id = R.id.iv_cha;
      ImageView ivCha = ViewBindings.findChildViewById(rootView, id);
      if (ivCha == null) {
        break missingId;
      }

      id = R.id.iv_manyi;
      ImageView ivManyi = ViewBindings.findChildViewById(rootView, id);
      if (ivManyi == null) {
        break missingId;
      }

      id = R.id.iv_recommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.iv_yiban;
      ImageView ivYiban = ViewBindings.findChildViewById(rootView, id);
      if (ivYiban == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded.
      return new ActivityCommentBinding((LinearLayout) rootView, etContent, ivBucuo, ivCha, ivManyi,
          ivRecommend, ivYiban, rvImg, tvCount, tvSend);
    }
    // Only the first missing id, in lookup order, is reported, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view and a root that is not a LinearLayout fail differently: NullPointerException
    // here, and ClassCastException at the cast.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
