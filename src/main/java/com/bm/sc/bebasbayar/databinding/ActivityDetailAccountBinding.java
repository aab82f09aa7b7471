/*
 * Gives typed access to the views of the activity_detail_account layout under a ScrollView root:
 * two buttons, seventeen text inputs of which two are declared as SerialEditText, and a radio
 * group with two radio buttons. inflate creates the layout and passes its root to bind, and bind
 * can also be called on a root inflated elsewhere. bind resolves the twenty-two ids beneath the
 * root in a fixed order. It either builds the binding from all of them or throws a
 * NullPointerException naming the first id that is absent. Each view reference is final and set
 * once by the constructor.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;

public final class ActivityDetailAccountBinding implements ViewBinding {
  /**
   * Taken from the view passed to bind through a cast, so the layout's top view must be a
   * ScrollView or a subclass of it.
   */
  public final ScrollView rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText inputAlamat;

  @NonNull
  public final EditText inputBbm;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputGtalk;

  @NonNull
  public final EditText inputJenisUsaha;

  @NonNull
  public final EditText inputKodePos;

  @NonNull
  public final EditText inputKota;

  @NonNull
  public final EditText inputKtp;

  @NonNull
  public final EditText inputNama;

  @NonNull
  public final EditText inputNamaIbu;

  /**
   * Typed as SerialEditText rather than EditText, so callers can use that widget's own methods
   * without a cast. bind enforces the type when it assigns the lookup result.
   */
  @NonNull
  public final SerialEditText inputNoTelp;

  @NonNull
  public final EditText inputPekerjaan;

  @NonNull
  public final EditText inputPropinsi;

  @NonNull
  public final EditText inputTelegram;

  @NonNull
  public final EditText inputTglLahir;

  @NonNull
  public final SerialEditText inputWa;

  @NonNull
  public final EditText inputYm;

  /**
   * The group and its two buttons are kept as separate references, and bind looks up each one on
   * its own by id, so callers reach a button without going through the group.
   */
  @NonNull
  public final RadioGroup labelSex;

  @NonNull
  public final RadioButton labelSexFemale;

  @NonNull
  public final RadioButton labelSexMale;

  /**
   * Plain assignment in parameter order. Many neighbouring parameters share the EditText type, so
   * swapping two arguments in the bind call would still compile but wire those fields to the wrong
   * views.
   */
  public ActivityDetailAccountBinding(@NonNull ScrollView rootView, @NonNull Button btnReset,
      @NonNull Button btnSave, @NonNull EditText inputAlamat, @NonNull EditText inputBbm,
      @NonNull EditText inputEmail, @NonNull EditText inputGtalk, @NonNull EditText inputJenisUsaha,
      @NonNull EditText inputKodePos, @NonNull EditText inputKota, @NonNull EditText inputKtp,
      @NonNull EditText inputNama, @NonNull EditText inputNamaIbu,
      @NonNull SerialEditText inputNoTelp, @NonNull EditText inputPekerjaan,
      @NonNull EditText inputPropinsi, @NonNull EditText inputTelegram,
      @NonNull EditText inputTglLahir, @NonNull SerialEditText inputWa, @NonNull EditText inputYm,
      @NonNull RadioGroup labelSex, @NonNull RadioButton labelSexFemale,
      @NonNull RadioButton labelSexMale) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.inputAlamat = inputAlamat;
    this.inputBbm = inputBbm;
    this.inputEmail = inputEmail;
    this.inputGtalk = inputGtalk;
    this.inputJenisUsaha = inputJenisUsaha;
    this.inputKodePos = inputKodePos;
    this.inputKota = inputKota;
    this.inputKtp = inputKtp;
    this.inputNama = inputNama;
    this.inputNamaIbu = inputNamaIbu;
    this.inputNoTelp = inputNoTelp;
    this.inputPekerjaan = inputPekerjaan;
    this.inputPropinsi = inputPropinsi;
    this.inputTelegram = inputTelegram;
    this.inputTglLahir = inputTglLahir;
    this.inputWa = inputWa;
    this.inputYm = inputYm;
    this.labelSex = labelSex;
    this.labelSexFemale = labelSexFemale;
    this.labelSexMale = labelSexMale;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to decide where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root. With true it would
    // return parent, and bind would then receive the parent and fail the ScrollView cast or its
    // lookups.
    View root = inflater.inflate(R.layout.activity_detail_account, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent here, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id reported in the exception.
    int id;
    missingId: {
      // The order of these steps is the reporting order. With btn_reset and btn_save present and
      // both input_email and input_ktp missing, the block breaks at input_email and the exception
      // names it.
      id = R.ViewIds.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.ViewIds.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.ViewIds.input_alamat;
      EditText inputAlamat = ViewBindings.findChildViewById(rootView, id);
      if (inputAlamat == null) {
        break missingId;
      }

      id = R.ViewIds.input_bbm;
      EditText inputBbm = ViewBindings.findChildViewById(rootView, id);
      if (inputBbm == null) {
        break missingId;
      }

      id = R.ViewIds.input_email;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.ViewIds.input_gtalk;
      EditText inputGtalk = ViewBindings.findChildViewById(rootView, id);
      if (inputGtalk == null) {
        break missingId;
      }

      id = R.ViewIds.input_jenis_usaha;
      EditText inputJenisUsaha = ViewBindings.findChildViewById(rootView, id);
      if (inputJenisUsaha == null) {
        break missingId;
      }

      id = R.ViewIds.input_kode_pos;
      EditText inputKodePos = ViewBindings.findChildViewById(rootView, id);
      if (inputKodePos == null) {
        break missingId;
      }

      id = R.ViewIds.input_kota;
      EditText inputKota = ViewBindings.findChildViewById(rootView, id);
      if (inputKota == null) {
        break missingId;
      }

      id = R.ViewIds.input_ktp;
      EditText inputKtp = ViewBindings.findChildViewById(rootView, id);
      if (inputKtp == null) {
        break missingId;
      }

      id = R.ViewIds.input_nama;
      EditText inputNama = ViewBindings.findChildViewById(rootView, id);
      if (inputNama == null) {
        break missingId;
      }

      id = R.ViewIds.input_nama_ibu;
      EditText inputNamaIbu = ViewBindings.findChildViewById(rootView, id);
      if (inputNamaIbu == null) {
        break missingId;
      }

      id = R.ViewIds.input_no_telp;
      // The result is cast to SerialEditText on assignment. A view of another class under
      // input_no_telp throws ClassCastException here instead of being reported as missing.
      SerialEditText inputNoTelp = ViewBindings.findChildViewById(rootView, id);
      if (inputNoTelp == null) {
        break missingId;
      }

      id = R.ViewIds.input_pekerjaan;
      EditText inputPekerjaan = ViewBindings.findChildViewById(rootView, id);
      if (inputPekerjaan == null) {
        break missingId;
      }

      id = R.ViewIds.input_propinsi;
      EditText inputPropinsi = ViewBindings.findChildViewById(rootView, id);
      if (inputPropinsi == null) {
        break missingId;
      }

      id = R.ViewIds.input_telegram;
      EditText inputTelegram = ViewBindings.findChildViewById(rootView, id);
      if (inputTelegram == null) {
        break missingId;
      }

      id = R.ViewIds.input_tgl_lahir;
      EditText inputTglLahir = ViewBindings.findChildViewById(rootView, id);
      if (inputTglLahir == null) {
        break missingId;
      }

      id = R.ViewIds.input_wa;
      // The same assignment cast applies as for input_no_telp: input_wa must resolve to a
      // SerialEditText.
      SerialEditText inputWa = ViewBindings.findChildViewById(rootView, id);
      if (inputWa == null) {
        break missingId;
      }

      id = R.ViewIds.input_ym;
      EditText inputYm = ViewBindings.findChildViewById(rootView, id);
      if (inputYm == null) {
        break missingId;
      }

      id = R.ViewIds.label_sex;
      RadioGroup labelSex = ViewBindings.findChildViewById(rootView, id);
      if (labelSex == null) {
        break missingId;
      }

      id = R.ViewIds.label_sex_female;
      RadioButton labelSexFemale = ViewBindings.findChildViewById(rootView, id);
      if (labelSexFemale == null) {
        break missingId;
      }

      id = R.ViewIds.label_sex_male;
      RadioButton labelSexMale = ViewBindings.findChildViewById(rootView, id);
      if (labelSexMale == null) {
        break missingId;
      }

      // Only reached after every one of the twenty-two lookups returned non-null, which is what
      // backs the @NonNull field annotations. The ScrollView cast throws ClassCastException for
      // any other root type.
      return new ActivityDetailAccountBinding((ScrollView) rootView, btnReset, btnSave, inputAlamat,
          inputBbm, inputEmail, inputGtalk, inputJenisUsaha, inputKodePos, inputKota, inputKtp,
          inputNama, inputNamaIbu, inputNoTelp, inputPekerjaan, inputPropinsi, inputTelegram,
          inputTglLahir, inputWa, inputYm, labelSex, labelSexFemale, labelSexMale);
    }
    // id still holds the last attempted lookup, which is the one that failed, because every
    // earlier lookup succeeded before it was overwritten. This line runs only when that lookup
    // broke out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
