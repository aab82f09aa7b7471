/*
 * Gives typed access to the views of the activity_error layout, rooted at a ScrollView. The
 * inflate overloads build the tree and hand its root to bind. bind resolves seven required
 * children in field order and passes them, with the root, to the constructor. The children are
 * three RippleView and ImageView pairs plus one InvoiceTextView, each held in a public final field
 * set once.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;
import com.library.andexert.RippleView;

/**
 * View binding untuk layout activity_error.xml
 */
public final class ActivityErrorBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RippleView errorBackToMain;

  @NonNull
  public final ImageView errorBackToMainImg;

  @NonNull
  public final RippleView errorCallCs;

  @NonNull
  public final ImageView errorCallCsImg;

  @NonNull
  public final RippleView errorLogout;

  @NonNull
  public final ImageView errorLogoutImg;

  @NonNull
  public final InvoiceTextView errorTrace;

  /**
   * Three parameters share the RippleView type and three share the ImageView type. Swapping two of
   * a kind still compiles but wires the wrong view, so keep this order aligned with the call in
   * bind.
   */
  public ActivityErrorBinding(@NonNull ScrollView rootView, @NonNull RippleView errorBackToMain,
      @NonNull ImageView errorBackToMainImg, @NonNull RippleView errorCallCs,
      @NonNull ImageView errorCallCsImg, @NonNull RippleView errorLogout,
      @NonNull ImageView errorLogoutImg, @NonNull InvoiceTextView errorTrace) {
    this.rootView = rootView;
    this.errorBackToMain = errorBackToMain;
    this.errorBackToMainImg = errorBackToMainImg;
    this.errorCallCs = errorCallCs;
    this.errorCallCsImg = errorCallCsImg;
    this.errorLogout = errorLogout;
    this.errorLogoutImg = errorLogoutImg;
    this.errorTrace = errorTrace;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ScrollView root itself rather than the
    // parent, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.activity_error, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // id is set before each search so that a break leaves it naming the view that was not found.
      // findChildViewById checks only rootView's descendants, not rootView itself.
      id = R.ViewIds.error_back_to_main;
      RippleView errorBackToMain = ViewBindings.findChildViewById(rootView, id);
      if (errorBackToMain == null) {
        break missingId;
      }

      id = R.ViewIds.error_back_to_main_img;
      ImageView errorBackToMainImg = ViewBindings.findChildViewById(rootView, id);
      if (errorBackToMainImg == null) {
        break missingId;
      }

      id = R.ViewIds.error_call_cs;
      RippleView errorCallCs = ViewBindings.findChildViewById(rootView, id);
      if (errorCallCs == null) {
        break missingId;
      }

      id = R.ViewIds.error_call_cs_img;
      ImageView errorCallCsImg = ViewBindings.findChildViewById(rootView, id);
      if (errorCallCsImg == null) {
        break missingId;
      }

      id = R.ViewIds.error_logout;
      RippleView errorLogout = ViewBindings.findChildViewById(rootView, id);
      if (errorLogout == null) {
        break missingId;
      }

      id = R.ViewIds.error_logout_img;
      ImageView errorLogoutImg = ViewBindings.findChildViewById(rootView, id);
      if (errorLogoutImg == null) {
        break missingId;
      }

      id = R.ViewIds.error_trace;
      InvoiceTextView errorTrace = ViewBindings.findChildViewById(rootView, id);
      if (errorTrace == null) {
        break missingId;
      }

      // A top element other than ScrollView throws ClassCastException here, after all seven
      // children were found.
      return new ActivityErrorBinding((ScrollView) rootView, errorBackToMain, errorBackToMainImg,
          errorCallCs, errorCallCsImg, errorLogout, errorLogoutImg, errorTrace);
    }
    // getResourceName resolves the failed ID to a "package:id/entry" name, e.g. one ending in
    // id/error_trace if that view is absent. An ID missing from the resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
