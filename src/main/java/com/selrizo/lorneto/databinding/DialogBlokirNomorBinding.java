/*
 * Binds the dialog_blokir_nomor layout to typed fields for its root, one button, two text views
 * and a span view. Both inflate overloads build the tree and pass it to bind. bind looks up each
 * required child by id and hands the results to the constructor; it can also be called on a tree
 * inflated elsewhere. The fields are final, so they are set once and never change.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class DialogBlokirNomorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton mbNext;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final View vSpan;

  public DialogBlokirNomorBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton mbNext,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull View vSpan) {
    this.rootView = rootView;
    this.mbNext = mbNext;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.vSpan = vSpan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlokirNomorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlokirNomorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params suited to it, but attaching is
    // left false here and done by addView below only when asked.
    View root = inflater.inflate(R.layout.dialog_blokir_nomor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlokirNomorBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this labeled block and skips the return. id still
    // holds the id that failed, so the exception below names the first missing view in lookup
    // order.
    missingId: {
      id = R.Id.mb_next;
      MaterialButton mbNext = ViewBindings.findChildViewById(rootView, id);
      if (mbNext == null) {
        break missingId;
      }

      id = R.Id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.Id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.Id.v_span;
      View vSpan = ViewBindings.findChildViewById(rootView, id);
      if (vSpan == null) {
        break missingId;
      }

      return new DialogBlokirNomorBinding((ConstraintLayout) rootView, mbNext, tv1, tv2, vSpan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
