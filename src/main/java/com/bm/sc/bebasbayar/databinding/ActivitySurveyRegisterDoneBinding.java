/*
 * Binds the activity_survey_register_done layout, a RelativeLayout root with a button, an image
 * and a text view, to typed final fields. The inflate overloads pass the inflated root to bind.
 * bind checks btn_done, img_ty and text_ty in that order and throws on the first one absent,
 * naming it by resource name. A binding is built only when all three were found.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivitySurveyRegisterDoneBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView imgTy;

  @NonNull
  public final TextView textTy;

  /**
   * A plain assignment with no checks. Views passed here directly are used as given.
   */
  public ActivitySurveyRegisterDoneBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDone, @NonNull ImageView imgTy, @NonNull TextView textTy) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.imgTy = imgTy;
    this.textTy = textTy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyRegisterDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyRegisterDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, so bind can cast it. The parent
    // only informs the root's layout params.
    View root = inflater.inflate(R.layout.activity_survey_register_done, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyRegisterDoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // For example, if img_ty is absent, the block is left with id set to img_ty and text_ty is
    // never searched.
    missingId: {
      id = R.ViewIds.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.ViewIds.img_ty;
      ImageView imgTy = ViewBindings.findChildViewById(rootView, id);
      if (imgTy == null) {
        break missingId;
      }

      id = R.ViewIds.text_ty;
      TextView textTy = ViewBindings.findChildViewById(rootView, id);
      if (textTy == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws.
      return new ActivitySurveyRegisterDoneBinding((RelativeLayout) rootView, btnDone, imgTy,
          textTy);
    }
    // The error message names the missing view's full resource name, taken from the id of the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
