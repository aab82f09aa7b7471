/*
 * Gives typed access to the four named views of the activity_splash layout, whose root is a
 * ConstraintLayout. inflate creates the tree, and bind looks the views up, throwing if any of them
 * is absent.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewSplash;

  @NonNull
  public final TextView splashAppVersion;

  @NonNull
  public final ConstraintLayout splashContent;

  /**
   * The field is named textView15, the same as its layout ID. bind looks it up as
   * R.ViewIds.textView15, so renaming the ID also means changing that lookup.
   */
  @NonNull
  public final TextView textView15;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewSplash, @NonNull TextView splashAppVersion,
      @NonNull ConstraintLayout splashContent, @NonNull TextView textView15) {
    this.rootView = rootView;
    this.imageViewSplash = imageViewSplash;
    this.splashAppVersion = splashAppVersion;
    this.splashContent = splashContent;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // The order imageViewSplash, splash_app_version, splash_content, textView15 decides which ID
    // the exception names when more than one view is missing.
    missingId: {
      id = R.ViewIds.imageViewSplash;
      ImageView imageViewSplash = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSplash == null) {
        break missingId;
      }

      id = R.ViewIds.splash_app_version;
      TextView splashAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (splashAppVersion == null) {
        break missingId;
      }

      id = R.ViewIds.splash_content;
      ConstraintLayout splashContent = ViewBindings.findChildViewById(rootView, id);
      if (splashContent == null) {
        break missingId;
      }

      id = R.ViewIds.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast, after all four lookups have passed.
      return new ActivitySplashBinding((ConstraintLayout) rootView, imageViewSplash,
          splashAppVersion, splashContent, textView15);
    }
    // This line is reached only through a break. id then holds the ID of the failed lookup, which
    // appears by name in the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
