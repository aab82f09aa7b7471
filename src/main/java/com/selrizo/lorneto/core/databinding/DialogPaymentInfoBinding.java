/*
 * Wraps the dialog_payment_info layout, a ConstraintLayout root with two TextViews and a plain
 * View, in typed fields. inflate creates the view tree and passes it to bind, which checks
 * subtitle, title and view1 in that order. bind returns a binding only when all three exist and
 * otherwise throws with the name of the first missing ID.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;

public final class DialogPaymentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind with every view already found.
   */
  private DialogPaymentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull View view1) {
    this.rootView = rootView;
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
  public static DialogPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but attaches separately, which keeps the
    // returned root the layout's own view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentInfoBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one is reported by its ID.
    int id;
    // Example: a tree with title and view1 but no subtitle breaks out at the first check, so the
    // message names id/subtitle.
    missingId: {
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
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; bind on any other view type with these IDs ends
      // in ClassCastException.
      return new DialogPaymentInfoBinding((ConstraintLayout) rootView, subtitle, title, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
