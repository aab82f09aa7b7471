/*
 * Connects the views of the widget_child_baby_train_passenger layout to typed final fields, so
 * callers can reach them without doing their own lookups. A caller gets an instance from inflate,
 * which creates the view tree and hands its root to bind. A caller can also call bind directly on
 * a tree inflated elsewhere. bind looks up each required id in turn beneath the root and calls the
 * constructor only when every one of them was found; the first missing id stops the lookups and
 * raises a NullPointerException that names it. The root itself must be a ConstraintLayout, and
 * bind stores it in both rootView and scrollView2.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.textfield.TextInputLayout;
import com.library.andexert.RippleView;

public final class WidgetChildBabyTrainPassengerBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the same object here and in
   * scrollView2, so the two fields hold one view.
   */
  public final ConstraintLayout rootView;

  /**
   * bind sets this field and every field below only after its lookup returned non-null, so on an
   * instance built by bind none of them is null.
   */
  @NonNull
  public final TextView birthdateLabelTv;

  @NonNull
  public final Button btnSubmitChildBaby;

  @NonNull
  public final ConstraintLayout buttonSearchChild;

  @NonNull
  public final TextInputLayout floatLabeledEditText5;

  @NonNull
  public final TextInputLayout floatLabeledEditText6;

  @NonNull
  public final LinearLayout floatLabeledEditText7;

  @NonNull
  public final EditText inputNameChildBaby;

  @NonNull
  public final EditText inputNoIdentitasBayi;

  @NonNull
  public final EditText inputTglLahirBayi;

  @NonNull
  public final TextView passengerHistory;

  /**
   * bind casts the found view to the library's RippleView, so the layout must declare that class
   * or a subclass under this id.
   */
  @NonNull
  public final RippleView rippleView3;

  @NonNull
  public final ConstraintLayout scrollView2;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textViewNamaLengkap2;

  @NonNull
  public final TextView textViewNik2;

  @NonNull
  public final TextView textViewPenumpangBayi;

  @NonNull
  public final TextView textViewTanpaGelar2;

  /**
   * Held as a plain View: bind does no cast for this field or the next two, so any view class
   * under these ids is accepted.
   */
  @NonNull
  public final View viewDataPenumpang4;

  @NonNull
  public final View viewDataPenumpang5;

  @NonNull
  public final View viewDataPenumpang6;

  /**
   * Stores the given views as they are, with no null checks; bind is the path that makes sure each
   * argument was found first.
   */
  public WidgetChildBabyTrainPassengerBinding(ConstraintLayout rootView,
      TextView birthdateLabelTv, Button btnSubmitChildBaby,
      ConstraintLayout buttonSearchChild, TextInputLayout floatLabeledEditText5,
      TextInputLayout floatLabeledEditText6, LinearLayout floatLabeledEditText7,
      EditText inputNameChildBaby, EditText inputNoIdentitasBayi,
      EditText inputTglLahirBayi, TextView passengerHistory,
      RippleView rippleView3, ConstraintLayout scrollView2,
      TextView textView11, TextView textView13,
      TextView textViewNamaLengkap2, TextView textViewNik2,
      TextView textViewPenumpangBayi, TextView textViewTanpaGelar2,
      View viewDataPenumpang4, View viewDataPenumpang5,
      View viewDataPenumpang6) {
    this.rootView = rootView;
    this.birthdateLabelTv = birthdateLabelTv;
    this.btnSubmitChildBaby = btnSubmitChildBaby;
    this.buttonSearchChild = buttonSearchChild;
    this.floatLabeledEditText5 = floatLabeledEditText5;
    this.floatLabeledEditText6 = floatLabeledEditText6;
    this.floatLabeledEditText7 = floatLabeledEditText7;
    this.inputNameChildBaby = inputNameChildBaby;
    this.inputNoIdentitasBayi = inputNoIdentitasBayi;
    this.inputTglLahirBayi = inputTglLahirBayi;
    this.passengerHistory = passengerHistory;
    this.rippleView3 = rippleView3;
    this.scrollView2 = scrollView2;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textViewNamaLengkap2 = textViewNamaLengkap2;
    this.textViewNik2 = textViewNik2;
    this.textViewPenumpangBayi = textViewPenumpangBayi;
    this.textViewTanpaGelar2 = textViewTanpaGelar2;
    this.viewDataPenumpang4 = viewDataPenumpang4;
    this.viewDataPenumpang5 = viewDataPenumpang5;
    this.viewDataPenumpang6 = viewDataPenumpang6;
  }

  /**
   * Returns the root that was handed to bind, which is the view a caller places in a window or
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout's root layout parameters have no parent to be
   * resolved against, and the caller must attach getRoot itself.
   */
  @NonNull
  public static WidgetChildBabyTrainPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build layout parameters, then attaches by hand
   * when asked, so the view that comes back from inflation is always the layout root and can go
   * straight to bind.
   */
  @NonNull
  public static WidgetChildBabyTrainPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because passing true would make
    // the inflater return parent instead of the layout root.
    View root = inflater.inflate(R.layout.widget_child_baby_train_passenger, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required id among rootView's descendants, in field order, and builds the
   * binding only when all of them are present. For example, if input_no_identitas_bayi is absent,
   * id holds that value at the break, the later lookups never run, and the exception names it
   * rather than any later missing view. A view found with an unexpected class fails its cast with
   * ClassCastException instead.
   */
  @NonNull
  public static WidgetChildBabyTrainPassengerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.ViewIds.birthdate_label_tv;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself.
      TextView birthdateLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (birthdateLabelTv == null) {
        break missingId;
      }

      id = R.ViewIds.btn_submit_child_baby;
      Button btnSubmitChildBaby = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitChildBaby == null) {
        break missingId;
      }

      id = R.ViewIds.button_search_child;
      ConstraintLayout buttonSearchChild = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchChild == null) {
        break missingId;
      }

      id = R.ViewIds.floatLabeledEditText5;
      TextInputLayout floatLabeledEditText5 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatLabeledEditText5 == null) {
        break missingId;
      }

      id = R.ViewIds.floatLabeledEditText6;
      TextInputLayout floatLabeledEditText6 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatLabeledEditText6 == null) {
        break missingId;
      }

      id = R.ViewIds.floatLabeledEditText7;
      LinearLayout floatLabeledEditText7 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatLabeledEditText7 == null) {
        break missingId;
      }

      id = R.ViewIds.input_name_child_baby;
      EditText inputNameChildBaby = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputNameChildBaby == null) {
        break missingId;
      }

      id = R.ViewIds.input_no_identitas_bayi;
      EditText inputNoIdentitasBayi = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputNoIdentitasBayi == null) {
        break missingId;
      }

      id = R.ViewIds.input_tgl_lahir_bayi;
      EditText inputTglLahirBayi = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputTglLahirBayi == null) {
        break missingId;
      }

      id = R.ViewIds.passenger_history;
      TextView passengerHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passengerHistory == null) {
        break missingId;
      }

      id = R.ViewIds.rippleView3;
      RippleView rippleView3 = (RippleView) ViewBindings.findChildViewById(rootView, id);
      if (rippleView3 == null) {
        break missingId;
      }

      // No lookup here: the root itself is this view, so the cast needs rootView to be a
      // ConstraintLayout and throws ClassCastException otherwise, before any later lookup runs.
      ConstraintLayout scrollView2 = (ConstraintLayout) rootView;

      id = R.ViewIds.textView11;
      TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.ViewIds.textView13;
      TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.ViewIds.textViewNamaLengkap2;
      TextView textViewNamaLengkap2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNamaLengkap2 == null) {
        break missingId;
      }

      id = R.ViewIds.textViewNik2;
      TextView textViewNik2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNik2 == null) {
        break missingId;
      }

      id = R.ViewIds.textViewPenumpangBayi;
      TextView textViewPenumpangBayi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPenumpangBayi == null) {
        break missingId;
      }

      id = R.ViewIds.textViewTanpaGelar2;
      TextView textViewTanpaGelar2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTanpaGelar2 == null) {
        break missingId;
      }

      id = R.ViewIds.viewDataPenumpang4;
      View viewDataPenumpang4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDataPenumpang4 == null) {
        break missingId;
      }

      id = R.ViewIds.viewDataPenumpang5;
      View viewDataPenumpang5 = ViewBindings.findChildViewById(rootView, id);
      if (viewDataPenumpang5 == null) {
        break missingId;
      }

      id = R.ViewIds.viewDataPenumpang6;
      View viewDataPenumpang6 = ViewBindings.findChildViewById(rootView, id);
      if (viewDataPenumpang6 == null) {
        break missingId;
      }

      // Reached only when no break fired; the root is cast again for the rootView field, which is
      // the same object as scrollView2.
      return new WidgetChildBabyTrainPassengerBinding((ConstraintLayout) rootView, birthdateLabelTv,
          btnSubmitChildBaby, buttonSearchChild, floatLabeledEditText5, floatLabeledEditText6,
          floatLabeledEditText7, inputNameChildBaby, inputNoIdentitasBayi, inputTglLahirBayi,
          passengerHistory, rippleView3, scrollView2, textView11, textView13, textViewNamaLengkap2,
          textViewNik2, textViewPenumpangBayi, textViewTanpaGelar2, viewDataPenumpang4,
          viewDataPenumpang5, viewDataPenumpang6);
    }
    // Turns the numeric id into its full resource name (package, type and entry) for the message;
    // this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate methods end in bind, so they throw this too, after the tree has been inflated
    // and, when attachToParent is true, already added to the parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
