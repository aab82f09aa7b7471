/*
 * Binds the activity_detail_bank layout, a ScrollView root holding one save button and four text
 * inputs, to typed final fields. Both inflate overloads end in bind. bind looks up the five ids in
 * order and either throws a NullPointerException naming the first one missing or builds the
 * binding from all of them.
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

public final class ActivityDetailBankBinding implements ViewBinding {
  public final ScrollView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText inputAtasNama;

  @NonNull
  public final EditText inputCabang;

  @NonNull
  public final EditText inputNamaBank;

  @NonNull
  public final EditText inputNorek;

  /**
   * Stores the views as given. inputAtasNama, inputCabang, inputNamaBank and inputNorek all share
   * the EditText type, so the argument order in bind's call must match this parameter order
   * exactly, or fields end up on the wrong inputs.
   */
  public ActivityDetailBankBinding(@NonNull ScrollView rootView, @NonNull Button btnSave,
      @NonNull EditText inputAtasNama, @NonNull EditText inputCabang,
      @NonNull EditText inputNamaBank, @NonNull EditText inputNorek) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.inputAtasNama = inputAtasNama;
    this.inputCabang = inputCabang;
    this.inputNamaBank = inputNamaBank;
    this.inputNorek = inputNorek;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the layout root and not the parent. A given
    // parent only supplies layout params, and attaching it below requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_detail_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBankBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id reported in the exception.
    int id;
    missingId: {
      // The lookups stop at the first failure: with btn_save and input_atas_nama found but
      // input_cabang missing, id is left at input_cabang and that name appears in the exception
      // message.
      id = R.ViewIds.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.ViewIds.input_atas_nama;
      EditText inputAtasNama = ViewBindings.findChildViewById(rootView, id);
      if (inputAtasNama == null) {
        break missingId;
      }

      id = R.ViewIds.input_cabang;
      EditText inputCabang = ViewBindings.findChildViewById(rootView, id);
      if (inputCabang == null) {
        break missingId;
      }

      id = R.ViewIds.input_nama_bank;
      EditText inputNamaBank = ViewBindings.findChildViewById(rootView, id);
      if (inputNamaBank == null) {
        break missingId;
      }

      id = R.ViewIds.input_norek;
      EditText inputNorek = ViewBindings.findChildViewById(rootView, id);
      if (inputNorek == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a ScrollView.
      return new ActivityDetailBankBinding((ScrollView) rootView, btnSave, inputAtasNama,
          inputCabang, inputNamaBank, inputNorek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
