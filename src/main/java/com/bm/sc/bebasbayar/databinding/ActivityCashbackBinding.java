/*
 * Gives typed access to the views of one inflated layout, so callers can use them without repeated
 * lookups. inflate builds the view tree and passes its root to bind. bind finds each of seven
 * required children by id and stops at the first one that is absent. A missing child ends in a
 * NullPointerException naming its id, not in a partly filled object, so every field of a returned
 * binding points at a real view.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;
import com.library.andexert.RippleView;

public final class ActivityCashbackBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RippleView btnContainer;

  @NonNull
  public final Button btnInquiry;

  @NonNull
  public final ImageView fflNominal;

  @NonNull
  public final ImageView fflPin;

  @NonNull
  public final NominalEditText inputNominal;

  @NonNull
  public final EditText inputPin;

  @NonNull
  public final LinearLayout layoutForm;

  /**
   * Only stores the views it is given; bind is the path that checks each one exists before calling
   * this.
   */
  public ActivityCashbackBinding(@NonNull FrameLayout rootView,
      @NonNull RippleView btnContainer, @NonNull Button btnInquiry, @NonNull ImageView fflNominal,
      @NonNull ImageView fflPin, @NonNull NominalEditText inputNominal,
      @NonNull EditText inputPin, @NonNull LinearLayout layoutForm) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.btnInquiry = btnInquiry;
    this.fflNominal = fflNominal;
    this.fflPin = fflPin;
    this.inputNominal = inputNominal;
    this.inputPin = inputPin;
    this.layoutForm = layoutForm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned view is not attached and any layout parameters on the
   * layout's root element that need a parent are not applied.
   */
  @NonNull
  public static ActivityCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root instead of the parent, and
    // bind receives that root; the parent, if any, still supplies layout parameters, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_cashback, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.ViewIds.btn_container;
      // The found view is cast to the declared local type at this assignment, so a child with this
      // id but of another class throws ClassCastException here rather than returning null.
      RippleView btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btn_inquiry;
      Button btnInquiry = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiry == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_nominal;
      ImageView fflNominal = ViewBindings.findChildViewById(rootView, id);
      if (fflNominal == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_pin;
      ImageView fflPin = ViewBindings.findChildViewById(rootView, id);
      if (fflPin == null) {
        break missingId;
      }

      id = R.ViewIds.input_nominal;
      NominalEditText inputNominal = ViewBindings.findChildViewById(rootView, id);
      if (inputNominal == null) {
        break missingId;
      }

      id = R.ViewIds.input_pin;
      EditText inputPin = ViewBindings.findChildViewById(rootView, id);
      if (inputPin == null) {
        break missingId;
      }

      id = R.ViewIds.layout_form;
      LinearLayout layoutForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutForm == null) {
        break missingId;
      }

      // The root passed in must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityCashbackBinding((FrameLayout) rootView, btnContainer, btnInquiry,
          fflNominal, fflPin, inputNominal, inputPin, layoutForm);
    }
    // Reached only through a break, so id still holds the first absent child's id: with
    // btn_container found and btn_inquiry absent, the message ends with btn_inquiry's name in the
    // package:id/name form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
