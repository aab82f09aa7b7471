/*
 * Holds typed, final references to the views of the component_list_alasan_cancel_order layout so
 * callers reach them without their own findViewById calls. Both inflate overloads inflate that
 * layout and end in bind, and bind can also be called on a root that was inflated elsewhere. bind
 * looks up ten child views by id in a fixed order, stops at the first absent one and throws a
 * NullPointerException naming it. Only when all ten are present does it cast the root to
 * ConstraintLayout and build the binding.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ComponentListAlasanCancelOrderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object that was passed to
   * bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final LinearLayout lineCounter;

  @NonNull
  public final LinearLayout lineMain;

  @NonNull
  public final AppCompatRadioButton rbAlasan;

  @NonNull
  public final TextInputEditText tieReason;

  @NonNull
  public final TextInputLayout tilOther;

  @NonNull
  public final TextView tvCounterLength;

  @NonNull
  public final TextView tvErrorType;

  @NonNull
  public final TextView tvLblAlasan;

  @NonNull
  public final TextView tvMaxlength;

  /**
   * Stores the views as given without checks; bind is the path that guarantees each one was found.
   */
  public ComponentListAlasanCancelOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFooter, @NonNull LinearLayout lineCounter,
      @NonNull LinearLayout lineMain, @NonNull AppCompatRadioButton rbAlasan,
      @NonNull TextInputEditText tieReason, @NonNull TextInputLayout tilOther,
      @NonNull TextView tvCounterLength, @NonNull TextView tvErrorType,
      @NonNull TextView tvLblAlasan, @NonNull TextView tvMaxlength) {
    this.rootView = rootView;
    this.clFooter = clFooter;
    this.lineCounter = lineCounter;
    this.lineMain = lineMain;
    this.rbAlasan = rbAlasan;
    this.tieReason = tieReason;
    this.tilOther = tilOther;
    this.tvCounterLength = tvCounterLength;
    this.tvErrorType = tvErrorType;
    this.tvLblAlasan = tvLblAlasan;
    this.tvMaxlength = tvMaxlength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListAlasanCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListAlasanCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout params from
    // parent without adding the view; the add happens below only when asked.
    View root = inflater.inflate(R.layout.component_list_alasan_cancel_order, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListAlasanCancelOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so if line_main and tv_maxlength are both absent the break
      // leaves at line_main and the message names only that view.
      id = R.id.cl_footer;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.line_counter;
      LinearLayout lineCounter = ViewBindings.findChildViewById(rootView, id);
      if (lineCounter == null) {
        break missingId;
      }

      id = R.id.line_main;
      LinearLayout lineMain = ViewBindings.findChildViewById(rootView, id);
      if (lineMain == null) {
        break missingId;
      }

      id = R.id.rb_alasan;
      AppCompatRadioButton rbAlasan = ViewBindings.findChildViewById(rootView, id);
      if (rbAlasan == null) {
        break missingId;
      }

      id = R.id.tie_reason;
      TextInputEditText tieReason = ViewBindings.findChildViewById(rootView, id);
      if (tieReason == null) {
        break missingId;
      }

      id = R.id.til_other;
      TextInputLayout tilOther = ViewBindings.findChildViewById(rootView, id);
      if (tilOther == null) {
        break missingId;
      }

      id = R.id.tv_counter_length;
      TextView tvCounterLength = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterLength == null) {
        break missingId;
      }

      id = R.id.tv_error_type;
      TextView tvErrorType = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorType == null) {
        break missingId;
      }

      id = R.id.tv_lbl_alasan;
      TextView tvLblAlasan = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAlasan == null) {
        break missingId;
      }

      id = R.id.tv_maxlength;
      TextView tvMaxlength = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxlength == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ComponentListAlasanCancelOrderBinding((ConstraintLayout) rootView, clFooter,
          lineCounter, lineMain, rbAlasan, tieReason, tilOther, tvCounterLength, tvErrorType,
          tvLblAlasan, tvMaxlength);
    }
    // id still holds the id whose lookup failed, so getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
