/*
 * Binds the appbar_custom_nav layout, whose ConstraintLayout root also fills appbarCustom, to
 * three AppCompatTextViews for cancel, next and title. inflate inflates and optionally attaches
 * the root, then calls bind. bind looks up the three children in order and fails with a
 * NullPointerException naming the first missing id.
 */
package com.selrizo.eatline_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline_core.R;

public final class AppbarCustomNavBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns it from the root by cast.
   */
  @NonNull
  public final ConstraintLayout appbarCustom;

  @NonNull
  public final AppCompatTextView btnCancelNav;

  @NonNull
  public final AppCompatTextView btnNextNav;

  @NonNull
  public final AppCompatTextView btnTitleNav;

  public AppbarCustomNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarCustom, @NonNull AppCompatTextView btnCancelNav,
      @NonNull AppCompatTextView btnNextNav, @NonNull AppCompatTextView btnTitleNav) {
    this.rootView = rootView;
    this.appbarCustom = appbarCustom;
    this.btnCancelNav = btnCancelNav;
    this.btnNextNav = btnNextNav;
    this.btnTitleNav = btnTitleNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarCustomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarCustomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root equal to the layout root that bind expects.
    View root = inflater.inflate(R.layout.appbar_custom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarCustomNavBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast instead of looked up because the child search does not cover the root
      // itself; a non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout appbarCustom = (ConstraintLayout) rootView;

      // If btnNextNav is absent, btnCancelNav is found, id moves on to btnNextNav, and the break
      // reports btnNextNav.
      id = R.id.btnCancelNav;
      AppCompatTextView btnCancelNav = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelNav == null) {
        break missingId;
      }

      id = R.id.btnNextNav;
      AppCompatTextView btnNextNav = ViewBindings.findChildViewById(rootView, id);
      if (btnNextNav == null) {
        break missingId;
      }

      id = R.id.btnTitleNav;
      AppCompatTextView btnTitleNav = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleNav == null) {
        break missingId;
      }

      return new AppbarCustomNavBinding((ConstraintLayout) rootView, appbarCustom, btnCancelNav,
          btnNextNav, btnTitleNav);
    }
    // id still holds the id whose lookup returned null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
