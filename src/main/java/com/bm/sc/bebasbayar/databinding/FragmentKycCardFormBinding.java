/*
 * Holds typed references to the views of the fragment_kyc_card_form layout, whose top view is a
 * NestedScrollView. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up nineteen child views by id in a fixed order and calls the constructor only when every
 * one of them is found. Callers then reach each view through a public final field and the top view
 * through getRoot. The references are final and are set once, in the constructor.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so that code holding only the interface can still reach the layout root
 * through getRoot.
 */
public final class FragmentKycCardFormBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the root it is given to this type, so
   * the layout must have a NestedScrollView at its top.
   */
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnOpenCamera;

  @NonNull
  public final CheckBox cbPassport;

  @NonNull
  public final CheckBox cbSim;

  @NonNull
  public final ConstraintLayout clPassport;

  @NonNull
  public final ConstraintLayout clSim;

  /**
   * A ConstraintLayout Guideline, which only positions other views; bind still requires it like
   * every visible view, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextInputEditText inputBirthdate;

  @NonNull
  public final TextInputLayout inputBirthdateHead;

  @NonNull
  public final TextView inputBirthdateRemind;

  @NonNull
  public final TextInputEditText inputIdcard;

  @NonNull
  public final TextInputLayout inputIdcardHead;

  @NonNull
  public final TextInputEditText inputName;

  @NonNull
  public final TextInputLayout inputNameHead;

  @NonNull
  public final TextView inputNameHeadRemind;

  @NonNull
  public final ImageView ivExampleImg;

  @NonNull
  public final ConstraintLayout kycPhotoContainer;

  @NonNull
  public final TextView kycPhotoTv;

  @NonNull
  public final ConstraintLayout resultVisionContainer;

  /**
   * Stores each view exactly as given, with no checks of its own; only bind makes sure that none
   * of the arguments is null, so calling this directly skips that guarantee.
   */
  public FragmentKycCardFormBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnOpenCamera,
      @NonNull CheckBox cbPassport, @NonNull CheckBox cbSim,
      @NonNull ConstraintLayout clPassport, @NonNull ConstraintLayout clSim,
      @NonNull Guideline guideline, @NonNull TextInputEditText inputBirthdate,
      @NonNull TextInputLayout inputBirthdateHead, @NonNull TextView inputBirthdateRemind,
      @NonNull TextInputEditText inputIdcard, @NonNull TextInputLayout inputIdcardHead,
      @NonNull TextInputEditText inputName, @NonNull TextInputLayout inputNameHead,
      @NonNull TextView inputNameHeadRemind, @NonNull ImageView ivExampleImg,
      @NonNull ConstraintLayout kycPhotoContainer, @NonNull TextView kycPhotoTv,
      @NonNull ConstraintLayout resultVisionContainer) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnOpenCamera = btnOpenCamera;
    this.cbPassport = cbPassport;
    this.cbSim = cbSim;
    this.clPassport = clPassport;
    this.clSim = clSim;
    this.guideline = guideline;
    this.inputBirthdate = inputBirthdate;
    this.inputBirthdateHead = inputBirthdateHead;
    this.inputBirthdateRemind = inputBirthdateRemind;
    this.inputIdcard = inputIdcard;
    this.inputIdcardHead = inputIdcardHead;
    this.inputName = inputName;
    this.inputNameHead = inputNameHead;
    this.inputNameHeadRemind = inputNameHeadRemind;
    this.ivExampleImg = ivExampleImg;
    this.kycPhotoContainer = kycPhotoContainer;
    this.kycPhotoTv = kycPhotoTv;
    this.resultVisionContainer = resultVisionContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycCardFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the XML root are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is wanted, so inflate returns the layout
    // root itself rather than the parent; the parent is still given so the root's layout params
    // are built for it.
    View root = inflater.inflate(R.layout.fragment_kyc_card_form, parent, false);
    // Attaching happens by hand after inflation; a true flag needs a non-null parent, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycCardFormBinding bind(@NonNull View rootView) {
    // Each step writes its id here before looking it up, so when a lookup fails and the block is
    // left, id still holds the id of the view that was not found.
    int id;
    // Any break in this labelled block skips the return below and falls through to the shared
    // throw at the end of the method.
    missingId: {
      id = R.ViewIds.btn_next;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches, which is what each check below tests.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if btn_next is found but btn_open_camera is not, id holds
      // btn_open_camera's id and only that view is reported, even if later views are also missing.
      id = R.ViewIds.btn_open_camera;
      AppCompatButton btnOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenCamera == null) {
        break missingId;
      }

      id = R.ViewIds.cb_passport;
      CheckBox cbPassport = ViewBindings.findChildViewById(rootView, id);
      if (cbPassport == null) {
        break missingId;
      }

      id = R.ViewIds.cb_sim;
      CheckBox cbSim = ViewBindings.findChildViewById(rootView, id);
      if (cbSim == null) {
        break missingId;
      }

      id = R.ViewIds.cl_passport;
      ConstraintLayout clPassport = ViewBindings.findChildViewById(rootView, id);
      if (clPassport == null) {
        break missingId;
      }

      id = R.ViewIds.cl_sim;
      ConstraintLayout clSim = ViewBindings.findChildViewById(rootView, id);
      if (clSim == null) {
        break missingId;
      }

      id = R.ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.ViewIds.input_birthdate;
      TextInputEditText inputBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthdate == null) {
        break missingId;
      }

      id = R.ViewIds.input_birthdate_head;
      TextInputLayout inputBirthdateHead = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthdateHead == null) {
        break missingId;
      }

      id = R.ViewIds.input_birthdate_remind;
      TextView inputBirthdateRemind = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthdateRemind == null) {
        break missingId;
      }

      id = R.ViewIds.input_idcard;
      TextInputEditText inputIdcard = ViewBindings.findChildViewById(rootView, id);
      if (inputIdcard == null) {
        break missingId;
      }

      id = R.ViewIds.input_idcard_head;
      TextInputLayout inputIdcardHead = ViewBindings.findChildViewById(rootView, id);
      if (inputIdcardHead == null) {
        break missingId;
      }

      id = R.ViewIds.input_name;
      TextInputEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.ViewIds.input_name_head;
      TextInputLayout inputNameHead = ViewBindings.findChildViewById(rootView, id);
      if (inputNameHead == null) {
        break missingId;
      }

      id = R.ViewIds.input_name_head_remind;
      TextView inputNameHeadRemind = ViewBindings.findChildViewById(rootView, id);
      if (inputNameHeadRemind == null) {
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

      id = R.ViewIds.result_vision_container;
      ConstraintLayout resultVisionContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultVisionContainer == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new FragmentKycCardFormBinding((NestedScrollView) rootView, btnNext, btnOpenCamera,
          cbPassport, cbSim, clPassport, clSim, guideline, inputBirthdate, inputBirthdateHead,
          inputBirthdateRemind, inputIdcard, inputIdcardHead, inputName, inputNameHead,
          inputNameHeadRemind, ivExampleImg, kycPhotoContainer, kycPhotoTv, resultVisionContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once here rather than letting a null reach one of the @NonNull fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
