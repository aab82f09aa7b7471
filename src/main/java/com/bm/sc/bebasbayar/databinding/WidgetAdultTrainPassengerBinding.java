/*
 * Wraps the inflated widget_adult_train_passenger layout and hands out typed references to its
 * child views: name, identity-number and phone inputs, their TextInputLayout wrappers, several
 * text views and three plain View elements. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up every required child by id in a fixed order and fails
 * with a NullPointerException naming the first one it cannot find. The resulting object only holds
 * the references; it keeps no other state and does nothing to the views itself.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances normally come from inflate or bind; the public constructor stores whatever references
 * it is given without checking them.
 */
public final class WidgetAdultTrainPassengerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * When built by bind this holds the same object as rootView, because bind passes the cast root
   * for both arguments.
   */
  @NonNull
  public final ConstraintLayout ConstraintLayout;

  @NonNull
  public final ConstraintLayout buttonSearchAdult;

  @NonNull
  public final TextInputLayout floatLabeledEditText;

  @NonNull
  public final TextInputLayout floatLabeledEditText8;

  @NonNull
  public final TextInputLayout floatLabeledEditText9;

  @NonNull
  public final SerialEditText inputHandphoneAdult;

  @NonNull
  public final EditText inputNameAdult;

  @NonNull
  public final EditText inputNoIdentitasAdult;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textViewHp;

  @NonNull
  public final TextView textViewNamaLengkap;

  @NonNull
  public final TextView textViewNik;

  @NonNull
  public final TextView textViewPenumpangDewasa;

  @NonNull
  public final TextView textViewTanpaGelar;

  @NonNull
  public final View viewDataPenumpang;

  @NonNull
  public final View viewDataPenumpang2;

  @NonNull
  public final View viewDataPenumpang3;

  public WidgetAdultTrainPassengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout buttonSearchAdult, @NonNull TextInputLayout floatLabeledEditText,
      @NonNull TextInputLayout floatLabeledEditText8, @NonNull TextInputLayout floatLabeledEditText9,
      @NonNull SerialEditText inputHandphoneAdult, @NonNull EditText inputNameAdult,
      @NonNull EditText inputNoIdentitasAdult, @NonNull TextView textView10,
      @NonNull TextView textViewHp, @NonNull TextView textViewNamaLengkap,
      @NonNull TextView textViewNik, @NonNull TextView textViewPenumpangDewasa,
      @NonNull TextView textViewTanpaGelar, @NonNull View viewDataPenumpang,
      @NonNull View viewDataPenumpang2, @NonNull View viewDataPenumpang3) {
    this.rootView = rootView;
    this.ConstraintLayout = constraintLayout;
    this.buttonSearchAdult = buttonSearchAdult;
    this.floatLabeledEditText = floatLabeledEditText;
    this.floatLabeledEditText8 = floatLabeledEditText8;
    this.floatLabeledEditText9 = floatLabeledEditText9;
    this.inputHandphoneAdult = inputHandphoneAdult;
    this.inputNameAdult = inputNameAdult;
    this.inputNoIdentitasAdult = inputNoIdentitasAdult;
    this.textView10 = textView10;
    this.textViewHp = textViewHp;
    this.textViewNamaLengkap = textViewNamaLengkap;
    this.textViewNik = textViewNik;
    this.textViewPenumpangDewasa = textViewPenumpangDewasa;
    this.textViewTanpaGelar = textViewTanpaGelar;
    this.viewDataPenumpang = viewDataPenumpang;
    this.viewDataPenumpang2 = viewDataPenumpang2;
    this.viewDataPenumpang3 = viewDataPenumpang3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static WidgetAdultTrainPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAdultTrainPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, rather
    // than parent; attaching is then done by addView. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.widget_adult_train_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout: it is cast to ConstraintLayout and searched
   * for sixteen child ids.
   */
  @NonNull
  public static WidgetAdultTrainPassengerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // rather than a missing-view error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Each lookup sets id first, so when a check breaks out, id still names the view that was
      // just missing; if several are missing, only the earliest in this order is reported.
      id = R.id.button_search_adult;
      // findChildViewById searches the views below rootView, not rootView itself, and the
      // assignment casts the match to the declared type, so a view with this id but another class
      // throws ClassCastException.
      ConstraintLayout buttonSearchAdult = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchAdult == null) {
        break missingId;
      }

      id = R.id.floatLabeledEditText;
      TextInputLayout floatLabeledEditText = ViewBindings.findChildViewById(rootView, id);
      if (floatLabeledEditText == null) {
        break missingId;
      }

      id = R.id.floatLabeledEditText8;
      TextInputLayout floatLabeledEditText8 = ViewBindings.findChildViewById(rootView, id);
      if (floatLabeledEditText8 == null) {
        break missingId;
      }

      id = R.id.floatLabeledEditText9;
      TextInputLayout floatLabeledEditText9 = ViewBindings.findChildViewById(rootView, id);
      if (floatLabeledEditText9 == null) {
        break missingId;
      }

      id = R.id.input_handphone_adult;
      SerialEditText inputHandphoneAdult = ViewBindings.findChildViewById(rootView, id);
      if (inputHandphoneAdult == null) {
        break missingId;
      }

      id = R.id.input_name_adult;
      EditText inputNameAdult = ViewBindings.findChildViewById(rootView, id);
      if (inputNameAdult == null) {
        break missingId;
      }

      id = R.id.input_no_identitas_adult;
      EditText inputNoIdentitasAdult = ViewBindings.findChildViewById(rootView, id);
      if (inputNoIdentitasAdult == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textViewHp;
      TextView textViewHp = ViewBindings.findChildViewById(rootView, id);
      if (textViewHp == null) {
        break missingId;
      }

      id = R.id.textViewNamaLengkap;
      TextView textViewNamaLengkap = ViewBindings.findChildViewById(rootView, id);
      if (textViewNamaLengkap == null) {
        break missingId;
      }

      id = R.id.textViewNik;
      TextView textViewNik = ViewBindings.findChildViewById(rootView, id);
      if (textViewNik == null) {
        break missingId;
      }

      id = R.id.textViewPenumpangDewasa;
      TextView textViewPenumpangDewasa = ViewBindings.findChildViewById(rootView, id);
      if (textViewPenumpangDewasa == null) {
        break missingId;
      }

      id = R.id.textViewTanpaGelar;
      TextView textViewTanpaGelar = ViewBindings.findChildViewById(rootView, id);
      if (textViewTanpaGelar == null) {
        break missingId;
      }

      id = R.id.viewDataPenumpang;
      View viewDataPenumpang = ViewBindings.findChildViewById(rootView, id);
      if (viewDataPenumpang == null) {
        break missingId;
      }

      id = R.id.viewDataPenumpang2;
      View viewDataPenumpang2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDataPenumpang2 == null) {
        break missingId;
      }

      id = R.id.viewDataPenumpang3;
      View viewDataPenumpang3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDataPenumpang3 == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups succeeded; the root fills both the rootView and
      // ConstraintLayout slots.
      return new WidgetAdultTrainPassengerBinding(constraintLayout, constraintLayout,
          buttonSearchAdult, floatLabeledEditText, floatLabeledEditText8, floatLabeledEditText9,
          inputHandphoneAdult, inputNameAdult, inputNoIdentitasAdult, textView10, textViewHp,
          textViewNamaLengkap, textViewNik, textViewPenumpangDewasa, textViewTanpaGelar,
          viewDataPenumpang, viewDataPenumpang2, viewDataPenumpang3);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, for example one
    // ending in id/button_search_adult, so the message tells which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
