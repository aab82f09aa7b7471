/*
 * Binds the train passenger form from fragment_adult_train_passenger: a ScrollView root with a
 * submit button, the input_handphone, input_name and input_no_identitas inputs, and a
 * passenger_history label, five required views in all. inflate builds the tree and passes it to
 * bind. bind finds each view by id in order and either returns one object holding them all or
 * throws, naming the first id that is absent.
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
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;

public final class FragmentAdultTrainPassengerBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * The view under input_handphone must be the app's SerialEditText; the lookup's cast throws
   * ClassCastException for any other class.
   */
  @NonNull
  public final SerialEditText inputHandphone;

  @NonNull
  public final EditText inputName;

  /**
   * A plain EditText here, while the plane passenger binding expects a SerialEditText under the
   * same input_no_identitas id; each binding's type comes from its own layout.
   */
  @NonNull
  public final EditText inputNoIdentitas;

  @NonNull
  public final TextView passengerHistory;

  public FragmentAdultTrainPassengerBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
      @NonNull SerialEditText inputHandphone, @NonNull EditText inputName,
      @NonNull EditText inputNoIdentitas, @NonNull TextView passengerHistory) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.inputHandphone = inputHandphone;
    this.inputName = inputName;
    this.inputNoIdentitas = inputNoIdentitas;
    this.passengerHistory = passengerHistory;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdultTrainPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdultTrainPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the form's root; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_adult_train_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdultTrainPassengerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.ViewIds.input_handphone;
      SerialEditText inputHandphone = ViewBindings.findChildViewById(rootView, id);
      if (inputHandphone == null) {
        break missingId;
      }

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

      id = R.ViewIds.passenger_history;
      TextView passengerHistory = ViewBindings.findChildViewById(rootView, id);
      if (passengerHistory == null) {
        break missingId;
      }

      // Runs only after all five lookups returned non-null views; a root that is not a ScrollView
      // throws ClassCastException here.
      return new FragmentAdultTrainPassengerBinding((ScrollView) rootView, btnSubmit, inputHandphone,
          inputName, inputNoIdentitas, passengerHistory);
    }
    // Example: with input_name absent, id was last set to input_name, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
