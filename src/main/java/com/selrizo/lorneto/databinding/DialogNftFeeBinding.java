/*
 * Binds the dialog_nft_fee layout: one button, a title text, a subtitle text and a plain view,
 * under a ConstraintLayout root. inflate creates the tree and calls bind, and bind resolves the
 * four children before constructing the instance. A missing child stops construction with an
 * exception naming its ID, so an existing instance never holds a null view.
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

public final class DialogNftFeeBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to ConstraintLayout. A root of another class
   * throws ClassCastException, but only after all four lookups pass.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Declared as View rather than a subclass, so its lookup succeeds for any class with that ID.
   */
  @NonNull
  public final View view1;

  /**
   * Copies the five references without checking them; only bind's null tests keep nulls out.
   */
  public DialogNftFeeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnNext,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull View view1) {
    this.rootView = rootView;
    this.btnNext = btnNext;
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
  public static DialogNftFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNftFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false returns the layout root with parent-based
    // layout params. The manual addView that follows needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_nft_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNftFeeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Example: if subtitle is absent, bind leaves the block at the second check with id equal to
    // R.id.subtitle, and the title and view1 lookups are skipped.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new DialogNftFeeBinding((ConstraintLayout) rootView, btnNext, subtitle, title, view1);
    }
    // getResourceName gives the full package:id/entry name, so the message identifies the view
    // even across packages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
