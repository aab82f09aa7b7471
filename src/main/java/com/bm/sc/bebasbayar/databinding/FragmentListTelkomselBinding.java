/*
 * Binds the fragment_list_telkomsel layout under a ConstraintLayout root. The bound views are two
 * nested containers, a close image, a RecyclerView and a header text. inflate builds the views and
 * delegates to bind. bind looks up five ids in a fixed order and builds the binding only if all
 * are present. Otherwise it throws NullPointerException naming the first missing one.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentListTelkomselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Here this id is typed ConstraintLayout, while FragmentListTelkomselAreaBinding exposes the
   * same id name as a plain View. In this layout the view must be a ConstraintLayout, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  @NonNull
  public final RecyclerView rvProvider;

  @NonNull
  public final TextView tvHeader;

  public FragmentListTelkomselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull FrameLayout frameLayout2,
      @NonNull AppCompatImageView ivCloseDialog, @NonNull RecyclerView rvProvider,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.frameLayout2 = frameLayout2;
    this.ivCloseDialog = ivCloseDialog;
    this.rvProvider = rvProvider;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListTelkomselBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListTelkomselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_telkomsel, parent, false);
    // Attaching adds the root directly, so parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListTelkomselBinding bind(@NonNull View rootView) {
    int id;
    // A missing frameLayout2 stops the lookups there. iv_close_dialog, rv_provider and tv_header
    // are then never checked, and the message names frameLayout2.
    missingId: {
      id = R.ViewIds.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.ViewIds.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close_dialog;
      // Because findChildViewById is generic, a view of a different class under iv_close_dialog
      // fails on this assignment with ClassCastException rather than returning null.
      AppCompatImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.ViewIds.rv_provider;
      RecyclerView rvProvider = ViewBindings.findChildViewById(rootView, id);
      if (rvProvider == null) {
        break missingId;
      }

      id = R.ViewIds.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root class throws ClassCastException
      // even when every child is found.
      return new FragmentListTelkomselBinding((ConstraintLayout) rootView, constraintLayout3,
          frameLayout2, ivCloseDialog, rvProvider, tvHeader);
    }
    // id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
