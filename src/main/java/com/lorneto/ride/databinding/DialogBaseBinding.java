/*
 * Binds the dialog_base layout: a ConstraintLayout root holding two MaterialButtons, an ImageView,
 * two TextViews and a plain View. inflate produces the view tree and calls bind. bind resolves the
 * six children by ID in a fixed order and throws naming the first one it cannot find. Because
 * every field is assigned only after all lookups succeed, callers can use any of them without null
 * checks.
 */
package com.lorneto.ride.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.lorneto.ride.R;

public final class DialogBaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDismiss;

  @NonNull
  public final MaterialButton btnProcess;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Declared as plain View, so a view of any class carrying the view1 ID satisfies the lookup.
   */
  @NonNull
  public final View view1;

  /**
   * Assigns all seven views unchecked; the two buttons and the two TextViews share types, so
   * swapped arguments would go unnoticed.
   */
  public DialogBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDismiss, @NonNull MaterialButton btnProcess,
      @NonNull ImageView image, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull View view1) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnProcess = btnProcess;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent contributes only layout params, and attaches through
    // addView when asked. A true attachToParent with a null parent cannot reach addView's target.
    View root = inflater.inflate(R.layout.dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // Lookup order is btn_dismiss, btn_process, image, subtitle, title, view1. With image and
    // title both missing, the exception names image.
    missingId: {
      id = R.id.btn_dismiss;
      MaterialButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_process;
      MaterialButton btnProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnProcess == null) {
        break missingId;
      }

      // IDs such as R.id.subtitle and R.id.view1 are also used by other layouts, but the search is
      // limited to this rootView, so only matches inside this dialog count.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view1;
      // Because the target type is View, this lookup can only fail by the ID being absent, never
      // by a type mismatch.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new DialogBaseBinding((ConstraintLayout) rootView, btnDismiss, btnProcess, image,
          subtitle, title, view1);
    }
    // Every path here comes from a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
