/*
 * Wraps an inflated passenger-form layout with a ScrollView root, exposing one button, four
 * EditText fields and two TextView fields as typed references. inflate builds the tree and
 * forwards it to bind. bind finds each view by id in field order and returns a binding only when
 * all seven are present; otherwise it throws with the resource name of the first missing id.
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

public final class FragmentChildBabyPlanePassengerBinding implements ViewBinding {
  /**
   * Same object that getRoot returns, typed as ScrollView through the cast in bind.
   */
  public final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText inputFirstName;

  @NonNull
  public final EditText inputLastName;

  @NonNull
  public final EditText inputTglLahir;

  @NonNull
  public final EditText inputTitle;

  @NonNull
  public final TextView passengerHistory;

  @NonNull
  public final TextView passengerTitle;

  /**
   * Plain assignment; nothing here checks for null, so callers outside bind must supply every view
   * themselves.
   */
  public FragmentChildBabyPlanePassengerBinding(ScrollView rootView,
      Button btnSubmit, EditText inputFirstName, EditText inputLastName,
      EditText inputTglLahir, EditText inputTitle,
      TextView passengerHistory, TextView passengerTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputTglLahir = inputTglLahir;
    this.inputTitle = inputTitle;
    this.passengerHistory = passengerHistory;
    this.passengerTitle = passengerTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildBabyPlanePassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root detached and without parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildBabyPlanePassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done by the caller-controlled step below, so the
    // root returned by bind is always the inflated layout's own top view.
    View root = inflater.inflate(R.layout.fragment_child_baby_plane_passenger, parent, false);
    // The parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildBabyPlanePassengerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception below can name the missing view.
    int id;
    // Breaking out of this label skips the constructor call and reaches the throw, with id naming
    // the view that failed.
    missingId: {
      id = R.ViewIds.btn_submit;
      // findChildViewById returns whatever view has this id, and the assignment casts it, so a
      // view of another type here throws ClassCastException rather than returning null.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.ViewIds.input_first_name;
      EditText inputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.ViewIds.input_last_name;
      EditText inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.ViewIds.input_tgl_lahir;
      EditText inputTglLahir = ViewBindings.findChildViewById(rootView, id);
      if (inputTglLahir == null) {
        break missingId;
      }

      id = R.ViewIds.input_title;
      EditText inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.ViewIds.passenger_history;
      TextView passengerHistory = ViewBindings.findChildViewById(rootView, id);
      if (passengerHistory == null) {
        break missingId;
      }

      id = R.ViewIds.passenger_title;
      TextView passengerTitle = ViewBindings.findChildViewById(rootView, id);
      if (passengerTitle == null) {
        break missingId;
      }

      // Cast of the root to ScrollView; a different root type fails here only after every child
      // lookup has passed.
      return new FragmentChildBabyPlanePassengerBinding((ScrollView) rootView, btnSubmit,
          inputFirstName, inputLastName, inputTglLahir, inputTitle, passengerHistory,
          passengerTitle);
    }
    // The id that triggered the break is turned into its resource name to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
