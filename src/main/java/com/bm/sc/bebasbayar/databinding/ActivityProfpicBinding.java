/*
 * Binds the activity_profpic layout, a FrameLayout root holding one image view, and fails with a
 * NullPointerException that names the missing id when that image view cannot be found.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityProfpicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imProfpic;

  public ActivityProfpicBinding(@NonNull FrameLayout rootView, @NonNull ImageView imProfpic) {
    this.rootView = rootView;
    this.imProfpic = imProfpic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfpicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfpicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_profpic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfpicBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still on im_profpic, so the message after the block names
    // that view.
    missingId: {
      id = R.ViewIds.im_profpic;
      ImageView imProfpic = ViewBindings.findChildViewById(rootView, id);
      if (imProfpic == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new ActivityProfpicBinding((FrameLayout) rootView, imProfpic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
