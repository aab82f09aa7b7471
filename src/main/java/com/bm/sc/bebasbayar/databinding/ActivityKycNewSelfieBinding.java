/*
 * Holds typed references to the views of the activity_kyc_new_selfie layout, so callers can reach
 * each one without their own lookups. A caller gets an instance from inflate, which inflates the
 * layout and passes its root to bind, or from bind directly on a view that already holds this
 * layout. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so an instance it returns has every
 * field set. The root must be a ConstraintLayout, since bind casts it to that type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bm.sc.bebasbayar.R;

public final class ActivityKycNewSelfieBinding implements ViewBinding {
  /**
   * The view given to bind and returned by getRoot; in this layout it is the same object as
   * constraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAmbilSelfie;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so this field and rootView
   * always refer to one view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutDetail;

  @NonNull
  public final ConstraintLayout constraintLayoutDetail2;

  @NonNull
  public final ImageView imageViewBi;

  @NonNull
  public final ImageView imageViewCeklist;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewCloseRed;

  @NonNull
  public final ImageView imageViewCloseRed1;

  @NonNull
  public final ImageView imageViewCloseRed3;

  @NonNull
  public final ImageView imageViewSelfie;

  @NonNull
  public final ImageView imageViewSelfieBackground;

  @NonNull
  public final ImageView imageViewShield;

  @NonNull
  public final ImageView imageViewWarning;

  @NonNull
  public final LottieAnimationView lottieSelfie;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  /**
   * Stores each view as given and checks none of them; bind is the path that makes sure no
   * argument is null, so code that calls this directly must do that itself.
   */
  public ActivityKycNewSelfieBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAmbilSelfie, @NonNull AppCompatButton btnNext,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayoutDetail,
      @NonNull ConstraintLayout constraintLayoutDetail2, @NonNull ImageView imageViewBi,
      @NonNull ImageView imageViewCeklist, @NonNull ImageView imageViewClose,
      @NonNull ImageView imageViewCloseRed, @NonNull ImageView imageViewCloseRed1,
      @NonNull ImageView imageViewCloseRed3, @NonNull ImageView imageViewSelfie,
      @NonNull ImageView imageViewSelfieBackground, @NonNull ImageView imageViewShield,
      @NonNull ImageView imageViewWarning, @NonNull LottieAnimationView lottieSelfie,
      @NonNull TextView textView25, @NonNull TextView textView26, @NonNull TextView textView27,
      @NonNull TextView textView28, @NonNull TextView textView29, @NonNull TextView textView30,
      @NonNull TextView textView31, @NonNull TextView textView32) {
    this.rootView = rootView;
    this.btnAmbilSelfie = btnAmbilSelfie;
    this.btnNext = btnNext;
    this.constraintLayout = constraintLayout;
    this.constraintLayoutDetail = constraintLayoutDetail;
    this.constraintLayoutDetail2 = constraintLayoutDetail2;
    this.imageViewBi = imageViewBi;
    this.imageViewCeklist = imageViewCeklist;
    this.imageViewClose = imageViewClose;
    this.imageViewCloseRed = imageViewCloseRed;
    this.imageViewCloseRed1 = imageViewCloseRed1;
    this.imageViewCloseRed3 = imageViewCloseRed3;
    this.imageViewSelfie = imageViewSelfie;
    this.imageViewSelfieBackground = imageViewSelfieBackground;
    this.imageViewShield = imageViewShield;
    this.imageViewWarning = imageViewWarning;
    this.lottieSelfie = lottieSelfie;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
  }

  /**
   * Gives the ViewBinding contract the top view of the layout, the one to hand to setContentView
   * or add to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * until it is added to one.
   */
  @NonNull
  public static ActivityKycNewSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycNewSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent, while the add stays in the explicit step below; the returned root is the layout's
    // own top view, never parent.
    View root = inflater.inflate(R.layout.activity_kyc_new_selfie, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on a view that already holds this layout; rootView must be a ConstraintLayout or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityKycNewSelfieBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and leaves id
    // holding the id just tried; control reaches the constructor call only when all 23 lookups
    // succeed.
    missingId: {
      id = R.ViewIds.btn_ambil_selfie;
      // findChildViewById searches the views below rootView for the id and returns null when none
      // matches; the result is then cast to the declared type, so a view of another type under
      // this id throws ClassCastException.
      AppCompatButton btnAmbilSelfie = ViewBindings.findChildViewById(rootView, id);
      if (btnAmbilSelfie == null) {
        break missingId;
      }

      id = R.ViewIds.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The root is taken as is rather than searched for, because findChildViewById looks only
      // below rootView and would not return the root itself.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.constraint_layout_detail;
      ConstraintLayout constraintLayoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDetail == null) {
        break missingId;
      }

      id = R.ViewIds.constraint_layout_detail2;
      ConstraintLayout constraintLayoutDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDetail2 == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewBi;
      ImageView imageViewBi = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBi == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewCeklist;
      ImageView imageViewCeklist = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCeklist == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewCloseRed;
      ImageView imageViewCloseRed = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseRed == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewCloseRed1;
      ImageView imageViewCloseRed1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseRed1 == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewCloseRed3;
      ImageView imageViewCloseRed3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseRed3 == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewSelfie;
      ImageView imageViewSelfie = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelfie == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewSelfieBackground;
      ImageView imageViewSelfieBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelfieBackground == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewShield;
      ImageView imageViewShield = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShield == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewWarning;
      ImageView imageViewWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWarning == null) {
        break missingId;
      }

      // Required like the others: without a view under lottie_selfie, binding fails here before
      // any text view is looked up.
      id = R.ViewIds.lottie_selfie;
      LottieAnimationView lottieSelfie = ViewBindings.findChildViewById(rootView, id);
      if (lottieSelfie == null) {
        break missingId;
      }

      id = R.ViewIds.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.ViewIds.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.ViewIds.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.ViewIds.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.ViewIds.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.ViewIds.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.ViewIds.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      // The last lookup; passing it means all 23 looked-up views were found.
      id = R.ViewIds.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as constraintLayout, and the arguments
      // follow the constructor's declared order.
      return new ActivityKycNewSelfieBinding((ConstraintLayout) rootView, btnAmbilSelfie, btnNext,
          constraintLayout, constraintLayoutDetail, constraintLayoutDetail2, imageViewBi,
          imageViewCeklist, imageViewClose, imageViewCloseRed, imageViewCloseRed1,
          imageViewCloseRed3, imageViewSelfie, imageViewSelfieBackground, imageViewShield,
          imageViewWarning, lottieSelfie, textView25, textView26, textView27, textView28, textView29,
          textView30, textView31, textView32);
    }
    // Turns the id from the failed lookup into its resource name for the message; for example, if
    // btn_next is missing, id still holds R.ViewIds.btn_next from just before the break, and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with the resource name at bind time, so the error points at the missing id rather than
    // at a later null dereference in the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
