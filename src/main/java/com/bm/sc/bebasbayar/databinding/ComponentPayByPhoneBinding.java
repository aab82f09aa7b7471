/*
 * Wraps the component_pay_by_phone layout, whose root is a ScrollView, and keeps references to its
 * submit button and three input fields. Either inflate overload builds the tree and passes it to
 * bind, which looks up the four children in order and throws if any is missing.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;

public final class ComponentPayByPhoneBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final SerialEditText inputHandphone;

  @NonNull
  public final NominalEditText inputNominal;

  @NonNull
  public final EditText inputNote;

  public ComponentPayByPhoneBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
      @NonNull SerialEditText inputHandphone, @NonNull NominalEditText inputNominal,
      @NonNull EditText inputNote) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.inputHandphone = inputHandphone;
    this.inputNominal = inputNominal;
    this.inputNote = inputNote;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPayByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPayByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the ScrollView itself; when attachToParent is true
    // the view is added to parent afterwards, which needs a non-null parent, and the same root
    // goes to bind either way.
    View root = inflater.inflate(R.layout.component_pay_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPayByPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out with id still set to the missing view's id. btn_submit is
    // checked first, so if both it and input_note are absent, only btn_submit is named.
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

      id = R.ViewIds.input_nominal;
      NominalEditText inputNominal = ViewBindings.findChildViewById(rootView, id);
      if (inputNominal == null) {
        break missingId;
      }

      id = R.ViewIds.input_note;
      EditText inputNote = ViewBindings.findChildViewById(rootView, id);
      if (inputNote == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new ComponentPayByPhoneBinding((ScrollView) rootView, btnSubmit, inputHandphone,
          inputNominal, inputNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
