/*
 * Binds the passenger form of the fragment_adult_plane_passenger layout: a ScrollView root holding
 * a submit button, nine FloatLabeledEditText frames, nine text inputs and two text labels,
 * twenty-one required views in all. inflate turns the layout into a view tree and passes it to
 * bind. bind looks up each view by id in a fixed order and either returns one object holding all
 * of them or throws on the first one absent. Callers then reach the widgets through the public
 * final fields, which are set once in the constructor and never change.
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
import com.wrapp.floatlabelededittext.FloatLabeledEditText;

public final class FragmentAdultPlanePassengerBinding implements ViewBinding {
  /**
   * The same view that was handed to bind; getRoot returns this reference unchanged.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FloatLabeledEditText frameAddress;

  @NonNull
  public final FloatLabeledEditText frameFirstName;

  @NonNull
  public final FloatLabeledEditText frameKodePos;

  @NonNull
  public final FloatLabeledEditText frameLastName;

  @NonNull
  public final FloatLabeledEditText frameNationality;

  @NonNull
  public final FloatLabeledEditText frameNoIdentitas;

  @NonNull
  public final FloatLabeledEditText frameTglLahir;

  @NonNull
  public final FloatLabeledEditText frameTipeIdentitas;

  @NonNull
  public final FloatLabeledEditText frameTitle;

  @NonNull
  public final EditText inputAddress;

  @NonNull
  public final EditText inputFirstName;

  @NonNull
  public final EditText inputKodePos;

  @NonNull
  public final EditText inputLastName;

  @NonNull
  public final EditText inputNationality;

  /**
   * Typed as the app's SerialEditText rather than EditText, so the view under input_no_identitas
   * in this layout must be that class; the train passenger binding looks up the same id as a plain
   * EditText.
   */
  @NonNull
  public final SerialEditText inputNoIdentitas;

  @NonNull
  public final EditText inputTglLahir;

  @NonNull
  public final EditText inputTipeIdentitas;

  @NonNull
  public final EditText inputTitle;

  @NonNull
  public final TextView passengerHistory;

  @NonNull
  public final TextView passengerTitle;

  /**
   * Takes views already found by bind; the constructor does no lookup or null check of its own, so
   * a direct call depends on the caller passing the right views.
   */
  public FragmentAdultPlanePassengerBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
      @NonNull FloatLabeledEditText frameAddress, @NonNull FloatLabeledEditText frameFirstName,
      @NonNull FloatLabeledEditText frameKodePos, @NonNull FloatLabeledEditText frameLastName,
      @NonNull FloatLabeledEditText frameNationality,
      @NonNull FloatLabeledEditText frameNoIdentitas, @NonNull FloatLabeledEditText frameTglLahir,
      @NonNull FloatLabeledEditText frameTipeIdentitas, @NonNull FloatLabeledEditText frameTitle,
      @NonNull EditText inputAddress, @NonNull EditText inputFirstName,
      @NonNull EditText inputKodePos, @NonNull EditText inputLastName,
      @NonNull EditText inputNationality, @NonNull SerialEditText inputNoIdentitas,
      @NonNull EditText inputTglLahir, @NonNull EditText inputTipeIdentitas,
      @NonNull EditText inputTitle, @NonNull TextView passengerHistory,
      @NonNull TextView passengerTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.frameAddress = frameAddress;
    this.frameFirstName = frameFirstName;
    this.frameKodePos = frameKodePos;
    this.frameLastName = frameLastName;
    this.frameNationality = frameNationality;
    this.frameNoIdentitas = frameNoIdentitas;
    this.frameTglLahir = frameTglLahir;
    this.frameTipeIdentitas = frameTipeIdentitas;
    this.frameTitle = frameTitle;
    this.inputAddress = inputAddress;
    this.inputFirstName = inputFirstName;
    this.inputKodePos = inputKodePos;
    this.inputLastName = inputLastName;
    this.inputNationality = inputNationality;
    this.inputNoIdentitas = inputNoIdentitas;
    this.inputTglLahir = inputTglLahir;
    this.inputTipeIdentitas = inputTipeIdentitas;
    this.inputTitle = inputTitle;
    this.passengerHistory = passengerHistory;
    this.passengerTitle = passengerTitle;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the scroll container without
   * a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentAdultPlanePassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdultPlanePassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the form's own root rather than
    // the parent; attaching, when asked, happens through addView in the next step, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_adult_plane_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that holds every listed id below rootView, not only one made by inflate.
   */
  @NonNull
  public static FragmentAdultPlanePassengerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup so that, when the lookup returns null, the break
      // leaves id naming exactly that view for the error message.
      id = R.ViewIds.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.ViewIds.frame_address;
      // The same pattern repeats for every view: look up, then break on null; adding a view to the
      // layout means a new step here, plus a field and a constructor argument.
      FloatLabeledEditText frameAddress = ViewBindings.findChildViewById(rootView, id);
      if (frameAddress == null) {
        break missingId;
      }

      id = R.ViewIds.frame_first_name;
      FloatLabeledEditText frameFirstName = ViewBindings.findChildViewById(rootView, id);
      if (frameFirstName == null) {
        break missingId;
      }

      id = R.ViewIds.frame_kode_pos;
      FloatLabeledEditText frameKodePos = ViewBindings.findChildViewById(rootView, id);
      if (frameKodePos == null) {
        break missingId;
      }

      id = R.ViewIds.frame_last_name;
      FloatLabeledEditText frameLastName = ViewBindings.findChildViewById(rootView, id);
      if (frameLastName == null) {
        break missingId;
      }

      id = R.ViewIds.frame_nationality;
      FloatLabeledEditText frameNationality = ViewBindings.findChildViewById(rootView, id);
      if (frameNationality == null) {
        break missingId;
      }

      id = R.ViewIds.frame_no_identitas;
      FloatLabeledEditText frameNoIdentitas = ViewBindings.findChildViewById(rootView, id);
      if (frameNoIdentitas == null) {
        break missingId;
      }

      id = R.ViewIds.frame_tgl_lahir;
      FloatLabeledEditText frameTglLahir = ViewBindings.findChildViewById(rootView, id);
      if (frameTglLahir == null) {
        break missingId;
      }

      id = R.ViewIds.frame_tipe_identitas;
      FloatLabeledEditText frameTipeIdentitas = ViewBindings.findChildViewById(rootView, id);
      if (frameTipeIdentitas == null) {
        break missingId;
      }

      id = R.ViewIds.frame_title;
      FloatLabeledEditText frameTitle = ViewBindings.findChildViewById(rootView, id);
      if (frameTitle == null) {
        break missingId;
      }

      id = R.ViewIds.input_address;
      EditText inputAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.ViewIds.input_first_name;
      EditText inputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.ViewIds.input_kode_pos;
      EditText inputKodePos = ViewBindings.findChildViewById(rootView, id);
      if (inputKodePos == null) {
        break missingId;
      }

      id = R.ViewIds.input_last_name;
      EditText inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.ViewIds.input_nationality;
      EditText inputNationality = ViewBindings.findChildViewById(rootView, id);
      if (inputNationality == null) {
        break missingId;
      }

      id = R.ViewIds.input_no_identitas;
      // The assignment casts the found view to SerialEditText; a view of another class under this
      // id throws ClassCastException instead of reaching the missing-view error.
      SerialEditText inputNoIdentitas = ViewBindings.findChildViewById(rootView, id);
      if (inputNoIdentitas == null) {
        break missingId;
      }

      id = R.ViewIds.input_tgl_lahir;
      EditText inputTglLahir = ViewBindings.findChildViewById(rootView, id);
      if (inputTglLahir == null) {
        break missingId;
      }

      id = R.ViewIds.input_tipe_identitas;
      EditText inputTipeIdentitas = ViewBindings.findChildViewById(rootView, id);
      if (inputTipeIdentitas == null) {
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

      // Reached only when all twenty-one lookups succeeded; the cast requires the layout root to
      // be a ScrollView.
      return new FragmentAdultPlanePassengerBinding((ScrollView) rootView, btnSubmit,
          frameAddress, frameFirstName, frameKodePos, frameLastName, frameNationality,
          frameNoIdentitas, frameTglLahir, frameTipeIdentitas, frameTitle, inputAddress,
          inputFirstName, inputKodePos, inputLastName, inputNationality, inputNoIdentitas,
          inputTglLahir, inputTipeIdentitas, inputTitle, passengerHistory, passengerTitle);
    }
    // Example: if frame_title and everything before it exist but input_address does not, id equals
    // input_address, and the message ends with that id's full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
