/*
 * Binds the views of the activity_auth_reset layout, a phone-number screen with a check button, to
 * typed fields. The inflate methods build the tree and pass it to bind, which checks that each
 * required view is present in a fixed order. If one is missing, bind throws with that view's id.
 * The root must be a LinearLayout and is also exposed as layoutRoot.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;

public final class ActivityAuthResetBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final ImageView imgPin;

  /**
   * The phone number field is the app's own SerialEditText widget, so the view with this id must
   * be of that class.
   */
  @NonNull
  public final SerialEditText inputHandphone;

  /**
   * Filled with the root itself in bind, not found by id, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView titleText;

  public ActivityAuthResetBinding(LinearLayout rootView, Button btnCheck,
      ImageView imgPin, SerialEditText inputHandphone,
      LinearLayout layoutRoot, TextView titleText) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.imgPin = imgPin;
    this.inputHandphone = inputHandphone;
    this.layoutRoot = layoutRoot;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; it is attached to only when attachToParent is
    // true, and then it must not be null.
    View root = inflater.inflate(R.layout.activity_auth_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthResetBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id. Only the return at the end
    // means all four lookups succeeded.
    missingId: {
      id = R.id.btn_check;
      Button btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.img_pin;
      ImageView imgPin = ViewBindings.findChildViewById(rootView, id);
      if (imgPin == null) {
        break missingId;
      }

      id = R.id.input_handphone;
      SerialEditText inputHandphone = ViewBindings.findChildViewById(rootView, id);
      if (inputHandphone == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after btn_check, img_pin and
      // input_handphone have been found.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityAuthResetBinding((LinearLayout) rootView, btnCheck, imgPin, inputHandphone,
          layoutRoot, titleText);
    }
    // id names the first missing view in lookup order, turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
