/*
 * Binds the dialog_update_nfc layout: a ConstraintLayout root holding a FrameLayout, an ImageView
 * and a TextView found under card_background, imageViewUpdateNfc and labelMessage. Both inflate
 * methods build the tree and pass it to bind, so every instance goes through the same id lookups.
 * Those lookups either return all three views in one object or throw, naming the first id that is
 * absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class DialogUpdateNfcBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardBackground;

  @NonNull
  public final ImageView imageViewUpdateNfc;

  @NonNull
  public final TextView labelMessage;

  public DialogUpdateNfcBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardBackground, @NonNull ImageView imageViewUpdateNfc,
      @NonNull TextView labelMessage) {
    this.rootView = rootView;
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
  public static DialogUpdateNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the dialog layout's own root is returned rather than the parent; a
    // true attachToParent then attaches it through addView, which needs a non-null parent or
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_update_nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateNfcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // Only reached once all three views were found; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DialogUpdateNfcBinding((ConstraintLayout) rootView, cardBackground,
          imageViewUpdateNfc, labelMessage);
    }
    // With the frame present but the image missing, id still holds imageViewUpdateNfc from its
    // step, so that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
