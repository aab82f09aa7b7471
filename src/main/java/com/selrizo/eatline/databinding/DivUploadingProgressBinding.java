/*
 * Gives typed access to the views of the div_uploading_progress layout, built either by inflating
 * that layout or by binding a view tree that is already inflated. Both inflate overloads end in
 * bind. bind looks up each required child by id in a fixed order, then builds the binding in one
 * constructor call. If a child is absent, it throws and names the first missing id. All fields are
 * final and set once, and the binding keeps no other state.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DivUploadingProgressBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnRemoveSendingPost;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout cardSendingPost;

  @NonNull
  public final CardView cardSendingPost1;

  @NonNull
  public final ShapeableImageView ivVideoThumb;

  @NonNull
  public final TextView labelProgressPercentage;

  @NonNull
  public final ProgressBar progressBarUiPercentage;

  @NonNull
  public final TextView tvFinishing;

  /**
   * Stores the given views without checking them, since NonNull annotations are not enforced at
   * run time.
   */
  public DivUploadingProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnRemoveSendingPost, @NonNull ConstraintLayout cardSendingPost,
      @NonNull CardView cardSendingPost1, @NonNull ShapeableImageView ivVideoThumb,
      @NonNull TextView labelProgressPercentage, @NonNull ProgressBar progressBarUiPercentage,
      @NonNull TextView tvFinishing) {
    this.rootView = rootView;
    this.btnRemoveSendingPost = btnRemoveSendingPost;
    this.cardSendingPost = cardSendingPost;
    this.cardSendingPost1 = cardSendingPost1;
    this.ivVideoThumb = ivVideoThumb;
    this.labelProgressPercentage = labelProgressPercentage;
    this.progressBarUiPercentage = progressBarUiPercentage;
    this.tvFinishing = tvFinishing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivUploadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivUploadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching while still letting the parent supply layout
    // params. Attaching is done by hand below, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.div_uploading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivUploadingProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnRemoveSendingPost;
      LinearLayout btnRemoveSendingPost = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveSendingPost == null) {
        break missingId;
      }

      // The root is reused here instead of being searched for. The cast throws ClassCastException
      // if the bound tree's root is not a ConstraintLayout.
      ConstraintLayout cardSendingPost = (ConstraintLayout) rootView;

      id = R.id.cardSendingPost1;
      CardView cardSendingPost1 = ViewBindings.findChildViewById(rootView, id);
      if (cardSendingPost1 == null) {
        break missingId;
      }

      id = R.id.ivVideoThumb;
      ShapeableImageView ivVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      id = R.id.label_progress_percentage;
      TextView labelProgressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (labelProgressPercentage == null) {
        break missingId;
      }

      id = R.id.progress_bar_ui_percentage;
      ProgressBar progressBarUiPercentage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUiPercentage == null) {
        break missingId;
      }

      id = R.id.tvFinishing;
      TextView tvFinishing = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishing == null) {
        break missingId;
      }

      return new DivUploadingProgressBinding((ConstraintLayout) rootView, btnRemoveSendingPost,
          cardSendingPost, cardSendingPost1, ivVideoThumb, labelProgressPercentage,
          progressBarUiPercentage, tvFinishing);
    }
    // Reached only after a break, while id still holds the failed lookup. For example, a tree
    // without ivVideoThumb passes the first two checks, stops at the third, and the message names
    // that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
