/*
 * Wraps an inflated passenger-form layout with a ScrollView root, holding a submit button, three
 * EditText inputs and one TextView as typed references. Both inflate overloads end in bind. bind
 * searches for the five views by id in declared order and builds the binding only when all of them
 * are found; otherwise it throws, naming the first missing id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentChildBabyTrainPassengerBinding implements ViewBinding {
  public final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputNoIdentitas;

  @NonNull
  public final EditText inputTglLahir;

  @NonNull
  public final TextView passengerHistory;

  /**
   * Takes the views as given; only bind guarantees they are non-null.
   */
  public FragmentChildBabyTrainPassengerBinding(ScrollView rootView,
      Button btnSubmit, EditText inputName, EditText inputNoIdentitas,
      EditText inputTglLahir, TextView passengerHistory) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.inputName = inputName;
    this.inputNoIdentitas = inputNoIdentitas;
    this.inputTglLahir = inputTglLahir;
    this.passengerHistory = passengerHistory;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildBabyTrainPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildBabyTrainPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, the non-null parent receives the root
    // through addView on the next lines.
    View root = inflater.inflate(R.layout.fragment_child_baby_train_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildBabyTrainPassengerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception below can name the missing view.
    int id;
    // On any null lookup control jumps past the return to the throw, and id still holds the id
    // that was not found.
    missingId: {
      id = R.ViewIds.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Lookup order matches field order; if input_name and input_tgl_lahir are both absent, only
      // input_name is reported.
      id = R.ViewIds.input_name;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.ViewIds.input_no_identitas;
      EditText inputNoIdentitas = ViewBindings.findChildViewById(rootView, id);
      if (inputNoIdentitas == null) {
        break missingId;
      }

      id = R.ViewIds.input_tgl_lahir;
      EditText inputTglLahir = ViewBindings.findChildViewById(rootView, id);
      if (inputTglLahir == null) {
        break missingId;
      }

      id = R.ViewIds.passenger_history;
      TextView passengerHistory = ViewBindings.findChildViewById(rootView, id);
      if (passengerHistory == null) {
        break missingId;
      }

      // The root is cast to ScrollView here, so a layout with another root type fails with
      // ClassCastException.
      return new FragmentChildBabyTrainPassengerBinding((ScrollView) rootView, btnSubmit, inputName,
          inputNoIdentitas, inputTglLahir, passengerHistory);
    }
    // Builds the message from the resource name of the last id assigned, which is the one whose
    // lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
