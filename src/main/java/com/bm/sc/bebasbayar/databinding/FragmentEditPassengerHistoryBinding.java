/*
 * Binds the views of the fragment_edit_passenger_history layout to typed fields. The layout can be
 * inflated detached, inflated against a parent with optional attachment, or bound from an existing
 * root. Each path runs bind, which checks seventeen child ids one after another under the root. It
 * returns an instance only when all of them are present, and otherwise throws a
 * NullPointerException naming the first absent id. The instance holds only final references, so it
 * stays valid only as long as the caller keeps the same view tree.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.wrapp.floatlabelededittext.FloatLabeledEditText;

public final class FragmentEditPassengerHistoryBinding implements ViewBinding {
  /**
   * Layout root, returned unchanged by getRoot. bind requires it to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnSimpan;

  @NonNull
  public final EditText editInputTtl;

  /**
   * The FloatLabeledEditText fields are bound by their own ids. A matching EditText inside one of
   * them is not located through it, because each field is looked up directly under the root.
   */
  @NonNull
  public final FloatLabeledEditText floatLabeledEditText;

  @NonNull
  public final FloatLabeledEditText floatLabeledEditText10;

  @NonNull
  public final FloatLabeledEditText floatLabeledEditText8;

  @NonNull
  public final FloatLabeledEditText floatLabeledEditText9;

  @NonNull
  public final ImageView foRecyclerClear;

  @NonNull
  public final EditText foRecyclerSearch;

  @NonNull
  public final EditText inputNama;

  @NonNull
  public final EditText inputNoIdentitasBayi;

  @NonNull
  public final EditText inputTittle;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewFilter;

  @NonNull
  public final TextView textViewNamaLengkap4;

  @NonNull
  public final TextView textViewNik3;

  @NonNull
  public final TextView textViewTittle;

  /**
   * A plain View reference, so any view class under viewData3 satisfies bind.
   */
  @NonNull
  public final View viewData3;

  /**
   * Assigns each argument to its field without validation. Code that calls this constructor
   * directly skips the presence checks that bind performs.
   */
  public FragmentEditPassengerHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSimpan, @NonNull EditText editInputTtl,
      @NonNull FloatLabeledEditText floatLabeledEditText,
      @NonNull FloatLabeledEditText floatLabeledEditText10,
      @NonNull FloatLabeledEditText floatLabeledEditText8,
      @NonNull FloatLabeledEditText floatLabeledEditText9, @NonNull ImageView foRecyclerClear,
      @NonNull EditText foRecyclerSearch, @NonNull EditText inputNama,
      @NonNull EditText inputNoIdentitasBayi, @NonNull EditText inputTittle,
      @NonNull TextView textViewEmail, @NonNull TextView textViewFilter,
      @NonNull TextView textViewNamaLengkap4, @NonNull TextView textViewNik3,
      @NonNull TextView textViewTittle, @NonNull View viewData3) {
    this.rootView = rootView;
    this.btnSimpan = btnSimpan;
    this.editInputTtl = editInputTtl;
    this.floatLabeledEditText = floatLabeledEditText;
    this.floatLabeledEditText10 = floatLabeledEditText10;
    this.floatLabeledEditText8 = floatLabeledEditText8;
    this.floatLabeledEditText9 = floatLabeledEditText9;
    this.foRecyclerClear = foRecyclerClear;
    this.foRecyclerSearch = foRecyclerSearch;
    this.inputNama = inputNama;
    this.inputNoIdentitasBayi = inputNoIdentitasBayi;
    this.inputTittle = inputTittle;
    this.textViewEmail = textViewEmail;
    this.textViewFilter = textViewFilter;
    this.textViewNamaLengkap4 = textViewNamaLengkap4;
    this.textViewNik3 = textViewNik3;
    this.textViewTittle = textViewTittle;
    this.viewData3 = viewData3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPassengerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment. The root then has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPassengerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root. The parent, if present,
    // only supplies layout params at this step.
    View root = inflater.inflate(R.layout.fragment_edit_passenger_history, parent, false);
    // Attachment happens here instead, so attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPassengerHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of this block with id still set.
    // The code after the block therefore always knows which view was missing, and views later in
    // the order are never checked in that case.
    missingId: {
      id = R.id.btn_simpan;
      Button btnSimpan = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpan == null) {
        break missingId;
      }

      id = R.id.edit_input_ttl;
      EditText editInputTtl = ViewBindings.findChildViewById(rootView, id);
      if (editInputTtl == null) {
        break missingId;
      }

      // The R.id constants keep the layout's own spelling, with snake_case and camelCase both in
      // use, while the fields are camelCase. Renaming an id in the layout means this constant and
      // its field name must change with it.
      id = R.id.floatLabeledEditText;
      // The generic result is assigned to FloatLabeledEditText. A view of another class under this
      // id throws ClassCastException rather than being reported as missing.
      FloatLabeledEditText floatLabeledEditText = ViewBindings.findChildViewById(rootView, id);
      if (floatLabeledEditText == null) {
        break missingId;
      }

      id = R.id.floatLabeledEditText10;
      FloatLabeledEditText floatLabeledEditText10 = ViewBindings.findChildViewById(rootView, id);
      if (floatLabeledEditText10 == null) {
        break missingId;
      }

      id = R.id.floatLabeledEditText8;
      FloatLabeledEditText floatLabeledEditText8 = ViewBindings.findChildViewById(rootView, id);
      if (floatLabeledEditText8 == null) {
        break missingId;
      }

      id = R.id.floatLabeledEditText9;
      FloatLabeledEditText floatLabeledEditText9 = ViewBindings.findChildViewById(rootView, id);
      if (floatLabeledEditText9 == null) {
        break missingId;
      }

      id = R.id.fo_recycler_clear;
      ImageView foRecyclerClear = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerClear == null) {
        break missingId;
      }

      id = R.id.fo_recycler_search;
      EditText foRecyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerSearch == null) {
        break missingId;
      }

      id = R.id.input_nama;
      EditText inputNama = ViewBindings.findChildViewById(rootView, id);
      if (inputNama == null) {
        break missingId;
      }

      // The field name follows the id, so inputNoIdentitasBayi is simply the camelCase form of
      // input_no_identitas_bayi.
      id = R.id.input_no_identitas_bayi;
      EditText inputNoIdentitasBayi = ViewBindings.findChildViewById(rootView, id);
      if (inputNoIdentitasBayi == null) {
        break missingId;
      }

      id = R.id.input_tittle;
      EditText inputTittle = ViewBindings.findChildViewById(rootView, id);
      if (inputTittle == null) {
        break missingId;
      }

      id = R.id.textViewEmail;
      TextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.textViewFilter;
      TextView textViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilter == null) {
        break missingId;
      }

      id = R.id.textViewNamaLengkap4;
      TextView textViewNamaLengkap4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNamaLengkap4 == null) {
        break missingId;
      }

      id = R.id.textViewNik3;
      TextView textViewNik3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNik3 == null) {
        break missingId;
      }

      id = R.id.textViewTittle;
      TextView textViewTittle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTittle == null) {
        break missingId;
      }

      id = R.id.viewData3;
      View viewData3 = ViewBindings.findChildViewById(rootView, id);
      if (viewData3 == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed, so a missing child is reported
      // ahead of a wrong root class.
      return new FragmentEditPassengerHistoryBinding((ConstraintLayout) rootView, btnSimpan,
          editInputTtl, floatLabeledEditText, floatLabeledEditText10, floatLabeledEditText8,
          floatLabeledEditText9, foRecyclerClear, foRecyclerSearch, inputNama, inputNoIdentitasBayi,
          inputTittle, textViewEmail, textViewFilter, textViewNamaLengkap4, textViewNik3,
          textViewTittle, viewData3);
    }
    // Runs only after a break. For instance, if btn_simpan is found but edit_input_ttl is missing,
    // id holds R.id.edit_input_ttl and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
