/*
 * Binds the fragment_kyc_selfie_form layout, which has a NestedScrollView root, two buttons, an
 * image view and a container holding a text view. inflate builds the tree and calls bind. bind
 * resolves five ids in order and stops at the first one it cannot find. On that miss it throws
 * with the view's resource name; otherwise it returns a binding whose final fields hold the views.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentKycSelfieFormBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the inflated root in bind, so the layout's top view must be
   * a NestedScrollView.
   */
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnOpenCamera;

  @NonNull
  public final ImageView ivExampleImg;

  @NonNull
  public final ConstraintLayout kycPhotoContainer;

  @NonNull
  public final TextView kycPhotoTv;

  /**
   * Keeps the references as given; only bind checks that they are non-null.
   */
  public FragmentKycSelfieFormBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnOpenCamera,
      @NonNull ImageView ivExampleImg, @NonNull ConstraintLayout kycPhotoContainer,
      @NonNull TextView kycPhotoTv) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnOpenCamera = btnOpenCamera;
    this.ivExampleImg = ivExampleImg;
    this.kycPhotoContainer = kycPhotoContainer;
    this.kycPhotoTv = kycPhotoTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycSelfieFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycSelfieFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout root, which
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_kyc_selfie_form, parent, false);
    if (attachToParent) {
      // A caller asking to attach must supply a parent, since addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycSelfieFormBinding bind(@NonNull View rootView) {
    // Written before each lookup, so when one fails it still holds that id for the error message.
    int id;
    missingId: {
      id = R.ViewIds.btn_next;
      // A null here means no view under rootView has this id, and the break skips straight to the
      // throw.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.ViewIds.btn_open_camera;
      AppCompatButton btnOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenCamera == null) {
        break missingId;
      }

      id = R.ViewIds.iv_example_img;
      ImageView ivExampleImg = ViewBindings.findChildViewById(rootView, id);
      if (ivExampleImg == null) {
        break missingId;
      }

      id = R.ViewIds.kyc_photo_container;
      ConstraintLayout kycPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (kycPhotoContainer == null) {
        break missingId;
      }

      id = R.ViewIds.kyc_photo_tv;
      TextView kycPhotoTv = ViewBindings.findChildViewById(rootView, id);
      if (kycPhotoTv == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root cast throws ClassCastException for any
      // other root type.
      return new FragmentKycSelfieFormBinding((NestedScrollView) rootView, btnNext, btnOpenCamera,
          ivExampleImg, kycPhotoContainer, kycPhotoTv);
    }
    // For example, if kyc_photo_tv is the first missing id, this yields its resource name and the
    // exception reports that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
