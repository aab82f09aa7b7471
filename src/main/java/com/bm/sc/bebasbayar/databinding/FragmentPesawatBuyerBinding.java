/*
 * Binds the fragment_pesawat_buyer layout to final fields: a LinearLayout root with an email
 * EditText, a SerialEditText for a handphone number and a submit button. Both inflate overloads
 * end in bind, which finds the three children by id. It throws if one is absent and otherwise
 * builds the binding.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;

public final class FragmentPesawatBuyerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText inputEmail;

  /**
   * Uses the app's own SerialEditText type. The view with id input_handphone must be of that
   * class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SerialEditText inputHandphone;

  public FragmentPesawatBuyerBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText inputEmail, @NonNull SerialEditText inputHandphone) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.inputEmail = inputEmail;
    this.inputHandphone = inputHandphone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPesawatBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; attaching is done by addView, so the inflated root
   * reaches bind. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentPesawatBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pesawat_buyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if btn_submit is present but input_email is not, the input_email check breaks out
   * with id set to R.ViewIds.input_email, and that name goes into the exception; input_handphone
   * is then never looked up.
   */
  @NonNull
  public static FragmentPesawatBuyerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.ViewIds.input_email;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.ViewIds.input_handphone;
      SerialEditText inputHandphone = ViewBindings.findChildViewById(rootView, id);
      if (inputHandphone == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast requires a LinearLayout root.
      return new FragmentPesawatBuyerBinding((LinearLayout) rootView, btnSubmit, inputEmail,
          inputHandphone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
