/*
 * Binds asap_header_holder, a ConstraintLayout holding an AppCompatImageView and a TextView, to
 * typed fields. inflate creates the tree and passes it to bind. bind looks up the two children in
 * order and throws, naming the first missing one, so the constructor only ever sees both views.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class AsapHeaderHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivExpandCollapse;

  @NonNull
  public final TextView tvAsapTitle;

  public AsapHeaderHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivExpandCollapse, @NonNull TextView tvAsapTitle) {
    this.rootView = rootView;
    this.ivExpandCollapse = ivExpandCollapse;
    this.tvAsapTitle = tvAsapTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsapHeaderHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsapHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the header root itself; bind still runs after any
    // addView, so a failure leaves the root in parent.
    View root = inflater.inflate(R.layout.asap_header_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsapHeaderHolderBinding bind(@NonNull View rootView) {
    int id;
    // If iv_expand_collapse is missing, the break leaves id on it and tv_asap_title is never
    // searched, so the message names iv_expand_collapse.
    missingId: {
      id = R.ViewIds.iv_expand_collapse;
      AppCompatImageView ivExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCollapse == null) {
        break missingId;
      }

      id = R.ViewIds.tv_asap_title;
      TextView tvAsapTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAsapTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new AsapHeaderHolderBinding((ConstraintLayout) rootView, ivExpandCollapse,
          tvAsapTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
