/*
 * Binds the fragment_kamera layout, whose root is a ConstraintLayout, to four child views. inflate
 * produces the view tree and hands its root to bind. bind looks up each child by id and either
 * returns a complete binding or throws naming the first missing view.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class FragmentKameraBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to ConstraintLayout, so a layout with any other
   * root type fails at that cast.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGoToLogin;

  @NonNull
  public final ImageView ivGuest;

  @NonNull
  public final LinearLayout layoutLoggedOut;

  @NonNull
  public final TextView tvInsGuest;

  public FragmentKameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGoToLogin, @NonNull ImageView ivGuest,
      @NonNull LinearLayout layoutLoggedOut, @NonNull TextView tvInsGuest) {
    this.rootView = rootView;
    this.btnGoToLogin = btnGoToLogin;
    this.ivGuest = ivGuest;
    this.layoutLoggedOut = layoutLoggedOut;
    this.tvInsGuest = tvInsGuest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to derive LayoutParams. Attaching happens separately and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kamera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKameraBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so after a break it identifies the missing view for the message
    // below.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // The checks run in a fixed order. If btnGoToLogin and tvInsGuest are both absent, only
      // btnGoToLogin is reported.
      id = R.id.btnGoToLogin;
      TextView btnGoToLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToLogin == null) {
        break missingId;
      }

      id = R.id.ivGuest;
      ImageView ivGuest = ViewBindings.findChildViewById(rootView, id);
      if (ivGuest == null) {
        break missingId;
      }

      id = R.id.layoutLoggedOut;
      LinearLayout layoutLoggedOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoggedOut == null) {
        break missingId;
      }

      id = R.id.tvInsGuest;
      TextView tvInsGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvInsGuest == null) {
        break missingId;
      }

      return new FragmentKameraBinding((ConstraintLayout) rootView, btnGoToLogin, ivGuest,
          layoutLoggedOut, tvInsGuest);
    }
    // Resolves the numeric id to its resource name, so the exception message is readable.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
