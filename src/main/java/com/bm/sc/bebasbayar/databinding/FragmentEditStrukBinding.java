/*
 * Gives typed access to the views of the fragment_edit_struk layout. Callers reach bind through
 * either inflate method or by passing an existing root. bind finds thirteen child ids under that
 * root in a fixed order and wraps them, together with the root, in an immutable instance. If any
 * id is absent, it throws a NullPointerException naming the first one it could not find.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEditStrukBinding implements ViewBinding {
  /**
   * Root view of the layout. bind's cast means a root that is not a ConstraintLayout fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnReset;

  /**
   * The TextInputLayout fields and the TextInputEditText fields are found by separate ids. Finding
   * a layout does not ensure that its edit field was found, and each has its own null check in
   * bind.
   */
  @NonNull
  public final TextInputLayout inputUbahFooter;

  @NonNull
  public final TextInputLayout inputUbahHarga;

  @NonNull
  public final TextInputLayout inputUbahHeader;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  @NonNull
  public final ImageView print;

  @NonNull
  public final TextInputEditText tieInputFooter;

  @NonNull
  public final TextInputEditText tieInputHeader;

  @NonNull
  public final TextInputEditText tieInputNominal;

  @NonNull
  public final TextView tv30Hari;

  @NonNull
  public final TextView tvAturTanggal;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvUbahHarga;

  public FragmentEditStrukBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnReset, @NonNull TextInputLayout inputUbahFooter,
      @NonNull TextInputLayout inputUbahHarga, @NonNull TextInputLayout inputUbahHeader,
      @NonNull AppCompatImageView ivCloseDialog, @NonNull ImageView print,
      @NonNull TextInputEditText tieInputFooter, @NonNull TextInputEditText tieInputHeader,
      @NonNull TextInputEditText tieInputNominal, @NonNull TextView tv30Hari,
      @NonNull TextView tvAturTanggal, @NonNull TextView tvHeader, @NonNull TextView tvUbahHarga) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.inputUbahFooter = inputUbahFooter;
    this.inputUbahHarga = inputUbahHarga;
    this.inputUbahHeader = inputUbahHeader;
    this.ivCloseDialog = ivCloseDialog;
    this.print = print;
    this.tieInputFooter = tieInputFooter;
    this.tieInputHeader = tieInputHeader;
    this.tieInputNominal = tieInputNominal;
    this.tv30Hari = tv30Hari;
    this.tvAturTanggal = tvAturTanggal;
    this.tvHeader = tvHeader;
    this.tvUbahHarga = tvUbahHarga;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditStrukBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditStrukBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so the inflater returns the layout root for bind. Passing parent
    // still lets the root pick up its layout params.
    View root = inflater.inflate(R.layout.fragment_edit_struk, parent, false);
    // Attachment is done manually, and a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditStrukBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // The first null lookup breaks out with id set to that view, so the constructor is never
    // reached. Any later views in the order are left unchecked.
    missingId: {
      id = R.id.btn_reset;
      // The generic lookup is assigned to AppCompatButton. A view of another class under btn_reset
      // throws ClassCastException instead of being reported as missing.
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.input_ubah_footer;
      TextInputLayout inputUbahFooter = ViewBindings.findChildViewById(rootView, id);
      if (inputUbahFooter == null) {
        break missingId;
      }

      id = R.id.input_ubah_harga;
      TextInputLayout inputUbahHarga = ViewBindings.findChildViewById(rootView, id);
      if (inputUbahHarga == null) {
        break missingId;
      }

      id = R.id.input_ubah_header;
      TextInputLayout inputUbahHeader = ViewBindings.findChildViewById(rootView, id);
      if (inputUbahHeader == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      AppCompatImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.print;
      ImageView print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.tie_input_footer;
      TextInputEditText tieInputFooter = ViewBindings.findChildViewById(rootView, id);
      if (tieInputFooter == null) {
        break missingId;
      }

      id = R.id.tie_input_header;
      TextInputEditText tieInputHeader = ViewBindings.findChildViewById(rootView, id);
      if (tieInputHeader == null) {
        break missingId;
      }

      id = R.id.tie_input_nominal;
      TextInputEditText tieInputNominal = ViewBindings.findChildViewById(rootView, id);
      if (tieInputNominal == null) {
        break missingId;
      }

      id = R.id.tv_30_hari;
      TextView tv30Hari = ViewBindings.findChildViewById(rootView, id);
      if (tv30Hari == null) {
        break missingId;
      }

      id = R.id.tv_atur_tanggal;
      TextView tvAturTanggal = ViewBindings.findChildViewById(rootView, id);
      if (tvAturTanggal == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_ubah_harga;
      TextView tvUbahHarga = ViewBindings.findChildViewById(rootView, id);
      if (tvUbahHarga == null) {
        break missingId;
      }

      // The cast happens only once all thirteen child views are present.
      return new FragmentEditStrukBinding((ConstraintLayout) rootView, btnReset, inputUbahFooter,
          inputUbahHarga, inputUbahHeader, ivCloseDialog, print, tieInputFooter, tieInputHeader,
          tieInputNominal, tv30Hari, tvAturTanggal, tvHeader, tvUbahHarga);
    }
    // Reached only through a break. If btn_reset is present but input_ubah_footer is absent, id
    // equals R.id.input_ubah_footer and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
