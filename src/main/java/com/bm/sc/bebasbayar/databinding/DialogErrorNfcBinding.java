/*
 * Binds the dialog_error_nfc layout: a ConstraintLayout root holding a close button, a background
 * FrameLayout, an image and a message text. inflate creates the tree and delegates to bind, which
 * checks the four children in order and builds the binding only when none is missing. A missing
 * child ends the checks and is reported by resource name in a NullPointerException, so callers
 * either get a fully populated binding or an exception.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class DialogErrorNfcBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonTutup;

  @NonNull
  public final FrameLayout cardBackground;

  @NonNull
  public final ImageView imageViewUpdateNfc;

  @NonNull
  public final TextView labelMessage;

  public DialogErrorNfcBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonTutup, @NonNull FrameLayout cardBackground,
      @NonNull ImageView imageViewUpdateNfc, @NonNull TextView labelMessage) {
    this.rootView = rootView;
    this.buttonTutup = buttonTutup;
    this.cardBackground = cardBackground;
    this.imageViewUpdateNfc = imageViewUpdateNfc;
    this.labelMessage = labelMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorNfcBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, the root is added below with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_error_nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorNfcBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup leaves id pointing at that child and jumps past the return; if
    // labelMessage is missing, the first three lookups succeed and the error names labelMessage.
    missingId: {
      id = R.ViewIds.button_tutup;
      AppCompatButton buttonTutup = ViewBindings.findChildViewById(rootView, id);
      if (buttonTutup == null) {
        break missingId;
      }

      id = R.ViewIds.card_background;
      FrameLayout cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewUpdateNfc;
      ImageView imageViewUpdateNfc = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUpdateNfc == null) {
        break missingId;
      }

      id = R.ViewIds.labelMessage;
      TextView labelMessage = ViewBindings.findChildViewById(rootView, id);
      if (labelMessage == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires a ConstraintLayout root.
      return new DialogErrorNfcBinding((ConstraintLayout) rootView, buttonTutup, cardBackground,
          imageViewUpdateNfc, labelMessage);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
