/*
 * Binds the fragment_content_loading layout, which exposes only a Lottie animation view and a
 * loading text view beneath a ConstraintLayout root. inflate creates the view tree and delegates
 * to bind, and bind can also be called directly on a root that is already inflated. A missing
 * child stops binding and raises a NullPointerException that names that child.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;
import com.airbnb.lottie.LottieAnimationView;

public final class FragmentContentLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView clubShortcut;

  @NonNull
  public final TextView tvLoading;

  public FragmentContentLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView clubShortcut, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.clubShortcut = clubShortcut;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand afterwards, so the inflater itself never attaches the view
    // to parent.
    View root = inflater.inflate(R.layout.fragment_content_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentLoadingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    // The lookups run in order: club_shortcut, then tvLoading; if both are absent, only
    // club_shortcut is reported.
    missingId: {
      id = R.IdResources.club_shortcut;
      LottieAnimationView clubShortcut = ViewBindings.findChildViewById(rootView, id);
      if (clubShortcut == null) {
        break missingId;
      }

      id = R.IdResources.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with ClassCastException rather
      // than with the missing-view message.
      return new FragmentContentLoadingBinding((ConstraintLayout) rootView, clubShortcut,
          tvLoading);
    }
    // Reached only through a break, so id always refers to a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
