/*
 * Binds the fragment_custom_dialog layout to a CardView root, four AppCompatTextViews (title,
 * message, positive and negative buttons) and a LinearLayout. inflate inflates the layout,
 * optionally attaches it to a parent, and passes the root to bind. bind checks the five child ids
 * in order and throws a NullPointerException with the resource name of the first missing one.
 */
package com.selrizo.eatline_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline_core.R;

public final class FragmentCustomDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView btnDialogNegative;

  @NonNull
  public final AppCompatTextView btnDialogPositive;

  @NonNull
  public final LinearLayout layoutDialog;

  @NonNull
  public final AppCompatTextView tvDialogMessage;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  /**
   * Assigns the views without checks; bind verifies each child before calling this.
   */
  public FragmentCustomDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView btnDialogNegative, @NonNull AppCompatTextView btnDialogPositive,
      @NonNull LinearLayout layoutDialog, @NonNull AppCompatTextView tvDialogMessage,
      @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDialogNegative = btnDialogNegative;
    this.btnDialogPositive = btnDialogPositive;
    this.layoutDialog = layoutDialog;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no container for its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the CardView itself and not the parent, which bind relies
    // on.
    View root = inflater.inflate(R.layout.fragment_custom_dialog, parent, false);
    // A null parent here throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order is negative button, positive button, layout, message, title; if
      // tvDialogMessage is missing, the first three succeed and the message names tvDialogMessage.
      id = R.id.btnDialogNegative;
      AppCompatTextView btnDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNegative == null) {
        break missingId;
      }

      id = R.id.btnDialogPositive;
      AppCompatTextView btnDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogPositive == null) {
        break missingId;
      }

      id = R.id.layoutDialog;
      LinearLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.tvDialogMessage;
      AppCompatTextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // All five children were found; a root that is not a CardView throws ClassCastException.
      return new FragmentCustomDialogBinding((CardView) rootView, btnDialogNegative,
          btnDialogPositive, layoutDialog, tvDialogMessage, tvDialogTitle);
    }
    // id still holds the id whose lookup failed, converted here to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
