/*
 * Binds the appbar_hashtag layout, exposing its back and share image views under a
 * ConstraintLayout root. It can be inflated on its own, or built by calling bind on an included
 * view already in a larger hierarchy, as ActivityHashtagBinding does. Either way, bind requires
 * both ids to be present.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;

public final class AppbarHashtagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackHashtag;

  @NonNull
  public final ImageView btnShareHashtag;

  public AppbarHashtagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackHashtag, @NonNull ImageView btnShareHashtag) {
    this.rootView = rootView;
    this.btnBackHashtag = btnBackHashtag;
    this.btnShareHashtag = btnShareHashtag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is its own root. When attachToParent is
    // true it is added to parent afterwards, and parent must then not be null.
    View root = inflater.inflate(R.layout.appbar_hashtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarHashtagBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // btnBackHashtag is checked first, so when both views are absent the message names
    // btnBackHashtag.
    missingId: {
      id = R.id.btnBackHashtag;
      ImageView btnBackHashtag = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHashtag == null) {
        break missingId;
      }

      id = R.id.btnShareHashtag;
      ImageView btnShareHashtag = ViewBindings.findChildViewById(rootView, id);
      if (btnShareHashtag == null) {
        break missingId;
      }

      // Both image views are non-null here, so the holder's @NonNull fields hold.
      return new AppbarHashtagBinding((ConstraintLayout) rootView, btnBackHashtag,
          btnShareHashtag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
