/*
 * Wraps an inflated fragment_otp_sc_boarding layout and exposes final, typed references to its
 * root ConstraintLayout and seven child views. Callers either use inflate, which builds the view
 * tree and hands it to bind, or call bind on a tree that already exists. bind resolves each child
 * by resource ID and builds the object only when every lookup succeeds, so a constructed instance
 * never holds a null view.
 */
package com.selrizo.lorneto.databinding;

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

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentOtpScBoardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final MaterialButton mbConfirmAlert;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvSubtitleAlert;

  @NonNull
  public final TextView tvTitleAlert;

  /**
   * Stores the references as given; because the fields are final, each binding points at one view
   * tree for its whole life.
   */
  public FragmentOtpScBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconBack, @NonNull ImageView ivAlert,
      @NonNull MaterialButton mbConfirmAlert, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvSubtitleAlert,
      @NonNull TextView tvTitleAlert) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.ivAlert = ivAlert;
    this.mbConfirmAlert = mbConfirmAlert;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvSubtitleAlert = tvSubtitleAlert;
    this.tvTitleAlert = tvTitleAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpScBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpScBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent is still passed so it can supply layout
    // params, and attaching happens below by hand. When attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_otp_sc_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpScBoardingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this labeled block
    // leaves the first missing view's ID for the error below; later lookups are skipped.
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iv_alert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.mb_confirm_alert;
      MaterialButton mbConfirmAlert = ViewBindings.findChildViewById(rootView, id);
      if (mbConfirmAlert == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_alert;
      TextView tvSubtitleAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleAlert == null) {
        break missingId;
      }

      id = R.id.tv_title_alert;
      TextView tvTitleAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAlert == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when every child was found.
      return new FragmentOtpScBoardingBinding((ConstraintLayout) rootView, iconBack, ivAlert,
          mbConfirmAlert, toolbar, toolbarTitle, tvSubtitleAlert, tvTitleAlert);
    }
    // For example, if iv_alert is absent, id still equals R.id.iv_alert and the message ends with
    // its resource name in package:id/iv_alert form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
