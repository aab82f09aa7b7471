/*
 * Binds the activity_share layout: a ConstraintLayout root that holds an image view and a TextView
 * named for the app version. inflate builds the tree and delegates to bind. bind looks up the two
 * child ids and throws a NullPointerException naming the first one that is missing.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentShare;

  @NonNull
  public final ImageView imageViewSplash;

  @NonNull
  public final TextView splashAppVersion;

  public ActivityShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentShare, @NonNull ImageView imageViewSplash,
      @NonNull TextView splashAppVersion) {
    this.rootView = rootView;
    this.contentShare = contentShare;
    this.imageViewSplash = imageViewSplash;
    this.splashAppVersion = splashAppVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand when attachToParent is true; a null parent in that
    // case fails at addView.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentShare is not looked up; it is the root itself cast to ConstraintLayout. As a result
      // contentShare and rootView refer to the same object, and a root of any other type throws
      // ClassCastException here.
      ConstraintLayout contentShare = (ConstraintLayout) rootView;

      id = R.id.imageViewSplash;
      ImageView imageViewSplash = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSplash == null) {
        break missingId;
      }

      id = R.id.splash_app_version;
      TextView splashAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (splashAppVersion == null) {
        break missingId;
      }

      return new ActivityShareBinding((ConstraintLayout) rootView, contentShare, imageViewSplash,
          splashAppVersion);
    }
    // Only imageViewSplash or splash_app_version can be named here, since the root needs no
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
