/*
 * Binds the ride_item_network_state layout, a ConstraintLayout holding an error message text, a
 * content-loading progress bar and a retry button. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds the three children by id and builds the binding, or throws an
 * exception naming the first child it could not find.
 */
package com.lorneto.ride.databinding;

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
import com.lorneto.ride.R;

public final class RideItemNetworkStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialTextView errorMsg;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final MaterialButton retryButton;

  public RideItemNetworkStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView errorMsg, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull MaterialButton retryButton) {
    this.root = rootView;
    this.errorMsg = errorMsg;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RideItemNetworkStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RideItemNetworkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; attaching, when asked, is
    // done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ride_item_network_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RideItemNetworkStateBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Checks run as error_msg, progress_bar, retry_button. If only progress_bar is missing, the
    // break comes at the second lookup and id names progress_bar.
    missingId: {
      id = R.id.error_msg;
      MaterialTextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type fails here with
      // ClassCastException rather than with the missing-view message.
      return new RideItemNetworkStateBinding((ConstraintLayout) rootView, errorMsg, progressBar,
          retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
