/*
 * Binds the three views of the network-state list item layout into typed fields. inflate builds
 * the view tree and hands its root to bind, which looks up the error message, the progress bar and
 * the retry button in that order. It fails on the first one absent.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lorneto.food.R;

public final class ItemNetworkStateBinding implements ViewBinding {
  /**
   * Root of the item layout; bind casts the passed view to ConstraintLayout, so any other root
   * type fails with a ClassCastException.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView errorMsg;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final MaterialButton retryButton;

  public ItemNetworkStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView errorMsg, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull MaterialButton retryButton) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetworkStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand afterwards, so parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemNetworkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_network_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetworkStateBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and leaves id set to the lookup that failed; for example, if
    // progress_bar is missing, the exception names progress_bar and retry_button is never looked
    // up.
    missingId: {
      id = R.ViewIds.error_msg;
      MaterialTextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.ViewIds.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.ViewIds.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new ItemNetworkStateBinding((ConstraintLayout) rootView, errorMsg, progressBar,
          retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
