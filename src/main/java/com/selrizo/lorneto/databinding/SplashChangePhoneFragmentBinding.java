/*
 * Binds the splash_change_phone_fragment layout: a Guideline, a Lottie animation view and a
 * message TextView inside a ConstraintLayout root. bind looks the three up in that order and stops
 * at the first missing one, throwing with its resource name. inflate only creates the tree before
 * handing it to bind.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.airbnb.lottie.LottieAnimationView;

public final class SplashChangePhoneFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * guide1 is a Guideline, a layout reference line rather than visible content. It is still a
   * required child, and bind fails if it is absent.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final LottieAnimationView lavChangePhone;

  @NonNull
  public final TextView tvMessage;

  public SplashChangePhoneFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide1, @NonNull LottieAnimationView lavChangePhone,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.guide1 = guide1;
    this.lavChangePhone = lavChangePhone;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashChangePhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashChangePhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_change_phone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashChangePhoneFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the failing view. For a layout
    // with guide1 but no lav_change_phone, the message names lav_change_phone and tv_message is
    // never searched.
    missingId: {
      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.lav_change_phone;
      LottieAnimationView lavChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (lavChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a wrong root
      // type would be.
      return new SplashChangePhoneFragmentBinding((ConstraintLayout) rootView, guide1,
          lavChangePhone, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
