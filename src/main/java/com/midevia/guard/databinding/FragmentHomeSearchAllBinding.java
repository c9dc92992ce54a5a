/*
 * Binds the fragment_home_search_all layout, a LinearLayout root with six required child views, to
 * final typed fields. Both inflate overloads inflate the layout and hand its root to bind. bind
 * checks the six ids in declaration order and either returns a fully populated instance or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.midevia.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevia.guard.R;

public final class FragmentHomeSearchAllBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final LinearLayout llDoctor;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final RecyclerView rvDoctor;

  @NonNull
  public final TextView tvAllArticle;

  @NonNull
  public final TextView tvAllDoctor;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentHomeSearchAllBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llArticle, @NonNull LinearLayout llDoctor,
      @NonNull RecyclerView rvArticle, @NonNull RecyclerView rvDoctor,
      @NonNull TextView tvAllArticle, @NonNull TextView tvAllDoctor) {
    this.rootView = rootView;
    this.llArticle = llArticle;
    this.llDoctor = llDoctor;
    this.rvArticle = rvArticle;
    this.rvDoctor = rvDoctor;
    this.tvAllArticle = tvAllArticle;
    this.tvAllDoctor = tvAllDoctor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are generated and the caller must attach the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the root and not parent. Attaching
    // happens separately below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_search_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSearchAllBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // Setting id before each lookup leaves it holding the failing id when the block is exited
      // early, for example ll_article if that is the first view missing.
      id = R.id.ll_article;
      LinearLayout llArticle = ViewBindings.findChildViewById(rootView, id);
      if (llArticle == null) {
        break missingId;
      }

      id = R.id.ll_doctor;
      LinearLayout llDoctor = ViewBindings.findChildViewById(rootView, id);
      if (llDoctor == null) {
        break missingId;
      }

      id = R.id.rv_article;
      RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }

      id = R.id.rv_doctor;
      RecyclerView rvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctor == null) {
        break missingId;
      }

      id = R.id.tv_all_article;
      TextView tvAllArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllArticle == null) {
        break missingId;
      }

      id = R.id.tv_all_doctor;
      TextView tvAllDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDoctor == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new FragmentHomeSearchAllBinding((LinearLayout) rootView, llArticle, llDoctor,
          rvArticle, rvDoctor, tvAllArticle, tvAllDoctor);
    }
    // Converts the numeric id into its resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
