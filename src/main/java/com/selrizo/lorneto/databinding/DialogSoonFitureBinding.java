/*
 * Binds the views of the dialog_soon_fiture layout, rooted at a ConstraintLayout, to typed final
 * fields. inflate builds the view tree and hands its root to bind. bind looks up six descendants
 * by id in a fixed order and constructs the binding only if all are present. The first absent view
 * makes bind throw a NullPointerException carrying that id's resource name.
 */
package com.selrizo.lorneto.databinding;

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

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class DialogSoonFitureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Typed as a plain View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View view1;

  public DialogSoonFitureBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull ImageView image, @NonNull ImageView imageBadge,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull View view1) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.image = image;
    this.imageBadge = imageBadge;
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
  public static DialogSoonFitureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoonFitureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater so that attaching happens below only when requested; a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_soon_fiture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSoonFitureBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup, so at a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_badge;
      ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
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

      // The root is cast only after all six lookups succeed, so a root of another type throws
      // ClassCastException here rather than earlier.
      return new DialogSoonFitureBinding((ConstraintLayout) rootView, btnNext, image, imageBadge,
          subtitle, title, view1);
    }
    // For example, if title is absent, the lookups for btn_next through subtitle have passed, id
    // equals R.id.title, and the message ends with that resource's name; view1 is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
