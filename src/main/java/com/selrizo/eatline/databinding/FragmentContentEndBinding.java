/*
 * Wraps the fragment_content_end layout so callers get its root ConstraintLayout, reload button,
 * Lottie animation view and loading text as typed fields instead of repeated id lookups. Both
 * inflate overloads end in bind, which resolves each child by id and either builds the holder or
 * throws, naming the first view it could not find.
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
import com.google.android.material.button.MaterialButton;

public final class FragmentContentEndBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnReloadVideos;

  @NonNull
  public final LottieAnimationView clubShortcut;

  @NonNull
  public final TextView tvLoading;

  public FragmentContentEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnReloadVideos, @NonNull LottieAnimationView clubShortcut,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.btnReloadVideos = btnReloadVideos;
    this.clubShortcut = clubShortcut;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentEndBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params from it, but attachToRoot is
    // always false; the explicit addView below does the attaching, so the view is added once at
    // most.
    View root = inflater.inflate(R.layout.fragment_content_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentEndBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    // Each step sets id before searching, so breaking out leaves id on the view that failed; the
    // constructor is reached only when all three lookups return non-null.
    missingId: {
      id = R.IdResources.btnReloadVideos;
      MaterialButton btnReloadVideos = ViewBindings.findChildViewById(rootView, id);
      if (btnReloadVideos == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, even if
      // every child was found.
      return new FragmentContentEndBinding((ConstraintLayout) rootView, btnReloadVideos,
          clubShortcut, tvLoading);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing club_shortcut
    // yields a message ending in id/club_shortcut.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
