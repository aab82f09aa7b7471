/*
 * Holds typed references to the views of the activity_kyc_verify layout, whose root is a
 * LinearLayout. inflate inflates the layout, attaches it to a parent only on request, and hands
 * the root to bind. bind looks up each of the 22 child views by id, in the order the fields are
 * declared, and throws a NullPointerException with the resource name of the first one it cannot
 * find. An instance it returns therefore has every field non-null.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityKycVerifyBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnOpenCamera;

  /**
   * Typed as TextView despite its name, so only TextView members are reachable through this field.
   */
  @NonNull
  public final TextView btnStart;

  @NonNull
  public final CheckBox cbPassport;

  @NonNull
  public final CheckBox cbSim;

  @NonNull
  public final ConstraintLayout clPassport;

  @NonNull
  public final ConstraintLayout clSim;

  @NonNull
  public final Guideline guideline;

  /**
   * The text field and its TextInputLayout wrapper are separate fields and separate lookups; the
   * entered text comes from the edit text, while hint and error display belong to the layout.
   */
  @NonNull
  public final TextInputEditText inputBirthdate;

  @NonNull
  public final TextInputLayout inputBirthdateHead;

  @NonNull
  public final TextInputEditText inputIdcard;

  @NonNull
  public final TextInputLayout inputIdcardHead;

  @NonNull
  public final TextInputEditText inputName;

  @NonNull
  public final TextInputLayout inputNameHead;

  @NonNull
  public final ImageView ivExampleImg;

  @NonNull
  public final LinearLayout kycDetailContainer;

  @NonNull
  public final TextView kycDetailDesc;

  @NonNull
  public final TextView kycDetailIdcardSubtitle;

  @NonNull
  public final TextView kycDetailTitle;

  @NonNull
  public final ConstraintLayout kycPhotoContainer;

  @NonNull
  public final TextView kycPhotoTv;

  @NonNull
  public final ConstraintLayout resultVisionContainer;

  /**
   * Assigns each view as given without checking it; only bind guarantees that none is null.
   */
  public ActivityKycVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnOpenCamera,
      @NonNull TextView btnStart, @NonNull CheckBox cbPassport, @NonNull CheckBox cbSim,
      @NonNull ConstraintLayout clPassport, @NonNull ConstraintLayout clSim,
      @NonNull Guideline guideline, @NonNull TextInputEditText inputBirthdate,
      @NonNull TextInputLayout inputBirthdateHead, @NonNull TextInputEditText inputIdcard,
      @NonNull TextInputLayout inputIdcardHead, @NonNull TextInputEditText inputName,
      @NonNull TextInputLayout inputNameHead, @NonNull ImageView ivExampleImg,
      @NonNull LinearLayout kycDetailContainer, @NonNull TextView kycDetailDesc,
      @NonNull TextView kycDetailIdcardSubtitle, @NonNull TextView kycDetailTitle,
      @NonNull ConstraintLayout kycPhotoContainer, @NonNull TextView kycPhotoTv,
      @NonNull ConstraintLayout resultVisionContainer) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnOpenCamera = btnOpenCamera;
    this.btnStart = btnStart;
    this.cbPassport = cbPassport;
    this.cbSim = cbSim;
    this.clPassport = clPassport;
    this.clSim = clSim;
    this.guideline = guideline;
    this.inputBirthdate = inputBirthdate;
    this.inputBirthdateHead = inputBirthdateHead;
    this.inputIdcard = inputIdcard;
    this.inputIdcardHead = inputIdcardHead;
    this.inputName = inputName;
    this.inputNameHead = inputNameHead;
    this.ivExampleImg = ivExampleImg;
    this.kycDetailContainer = kycDetailContainer;
    this.kycDetailDesc = kycDetailDesc;
    this.kycDetailIdcardSubtitle = kycDetailIdcardSubtitle;
    this.kycDetailTitle = kycDetailTitle;
    this.kycPhotoContainer = kycPhotoContainer;
    this.kycPhotoTv = kycPhotoTv;
    this.resultVisionContainer = resultVisionContainer;
  }

  /**
   * Returns the LinearLayout root, the view to set as content or add to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root has no parent layout params until
   * it is added somewhere.
   */
  @NonNull
  public static ActivityKycVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the inflater can size the
    // root for parent while adding stays under this method's control.
    View root = inflater.inflate(R.layout.activity_kyc_verify, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing view throws only once root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * rootView must hold this layout and be a LinearLayout; any other root type makes the cast in
   * the return throw ClassCastException.
   */
  @NonNull
  public static ActivityKycVerifyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried, so the code
    // after it knows which view was absent.
    missingId: {
      id = R.ViewIds.btn_next;
      // findChildViewById searches below rootView and returns null when no view has the id; the
      // assignment casts the result, so a view of another type under this id throws
      // ClassCastException.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.ViewIds.btn_open_camera;
      AppCompatButton btnOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenCamera == null) {
        break missingId;
      }

      id = R.ViewIds.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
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

      // A Guideline is a view too, and it is required here like any other; a layout without it
      // fails binding at this point.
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

      id = R.ViewIds.iv_example_img;
      ImageView ivExampleImg = ViewBindings.findChildViewById(rootView, id);
      if (ivExampleImg == null) {
        break missingId;
      }

      id = R.ViewIds.kyc_detail_container;
      LinearLayout kycDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (kycDetailContainer == null) {
        break missingId;
      }

      id = R.ViewIds.kyc_detail_desc;
      TextView kycDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (kycDetailDesc == null) {
        break missingId;
      }

      id = R.ViewIds.kyc_detail_idcard_subtitle;
      TextView kycDetailIdcardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (kycDetailIdcardSubtitle == null) {
        break missingId;
      }

      id = R.ViewIds.kyc_detail_title;
      TextView kycDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (kycDetailTitle == null) {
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

      // The final lookup; getting past it means all 22 views were found.
      id = R.ViewIds.result_vision_container;
      ConstraintLayout resultVisionContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultVisionContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's declared order, with the root cast to LinearLayout as
      // the first.
      return new ActivityKycVerifyBinding((LinearLayout) rootView, btnNext, btnOpenCamera, btnStart,
          cbPassport, cbSim, clPassport, clSim, guideline, inputBirthdate, inputBirthdateHead,
          inputIdcard, inputIdcardHead, inputName, inputNameHead, ivExampleImg, kycDetailContainer,
          kycDetailDesc, kycDetailIdcardSubtitle, kycDetailTitle, kycPhotoContainer, kycPhotoTv,
          resultVisionContainer);
    }
    // Converts the id left over from the failed lookup into its resource name; for example, if
    // cb_sim is missing, id holds R.ViewIds.cb_sim when the block is left, and that name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing id at bind time instead of letting a null field fail later in the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
