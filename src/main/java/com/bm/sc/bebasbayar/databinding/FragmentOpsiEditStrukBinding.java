/*
 * Gives typed access to the eleven views found by ID in the edit-receipt options layout, under a
 * ConstraintLayout root. They are a button, two check boxes, a close image, an image named print,
 * two separator views and four text views. The inflate methods create the tree and delegate to
 * bind, which looks up all eleven children in a fixed order. It builds the binding only if every
 * one is present. Otherwise it throws a NullPointerException carrying the resource name of the
 * first absent view, so adding one missing view can reveal the next.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class FragmentOpsiEditStrukBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final CheckBox cbCetak;

  @NonNull
  public final CheckBox cbUbahHarga;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  @NonNull
  public final ImageView print;

  /**
   * separator30Hari and separator7Hari are declared as plain View, so their lookups accept a view
   * of any class that carries these IDs.
   */
  @NonNull
  public final View separator30Hari;

  @NonNull
  public final View separator7Hari;

  @NonNull
  public final TextView tvCetak;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvUbahHarga;

  @NonNull
  public final TextView tvUbahHarga2;

  public FragmentOpsiEditStrukBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnReset, @NonNull CheckBox cbCetak, @NonNull CheckBox cbUbahHarga,
      @NonNull AppCompatImageView ivCloseDialog, @NonNull ImageView print,
      @NonNull View separator30Hari, @NonNull View separator7Hari, @NonNull TextView tvCetak,
      @NonNull TextView tvHeader, @NonNull TextView tvUbahHarga, @NonNull TextView tvUbahHarga2) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.cbCetak = cbCetak;
    this.cbUbahHarga = cbUbahHarga;
    this.ivCloseDialog = ivCloseDialog;
    this.print = print;
    this.separator30Hari = separator30Hari;
    this.separator7Hari = separator7Hari;
    this.tvCetak = tvCetak;
    this.tvHeader = tvHeader;
    this.tvUbahHarga = tvUbahHarga;
    this.tvUbahHarga2 = tvUbahHarga2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpsiEditStrukBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpsiEditStrukBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given: the parent only supplies layout
    // parameters, and adding the root to it is left to the attachToParent check. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_opsi_edit_struk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpsiEditStrukBinding bind(@NonNull View rootView) {
    int id;
    // The lookups below follow the field order. Any null jumps out of the labeled block with id
    // still set to the missing view's ID.
    missingId: {
      id = R.ViewIds.btn_reset;
      // findChildViewById returns the view cast to the declared type. A view with this ID but an
      // unrelated class fails with ClassCastException at this assignment, not with the
      // missing-view error.
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.ViewIds.cb_cetak;
      CheckBox cbCetak = ViewBindings.findChildViewById(rootView, id);
      if (cbCetak == null) {
        break missingId;
      }

      id = R.ViewIds.cb_ubah_harga;
      CheckBox cbUbahHarga = ViewBindings.findChildViewById(rootView, id);
      if (cbUbahHarga == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close_dialog;
      AppCompatImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.ViewIds.print;
      ImageView print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.ViewIds.separator_30_hari;
      View separator30Hari = ViewBindings.findChildViewById(rootView, id);
      if (separator30Hari == null) {
        break missingId;
      }

      id = R.ViewIds.separator_7_hari;
      View separator7Hari = ViewBindings.findChildViewById(rootView, id);
      if (separator7Hari == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cetak;
      TextView tvCetak = ViewBindings.findChildViewById(rootView, id);
      if (tvCetak == null) {
        break missingId;
      }

      id = R.ViewIds.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ubah_harga;
      TextView tvUbahHarga = ViewBindings.findChildViewById(rootView, id);
      if (tvUbahHarga == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ubah_harga2;
      TextView tvUbahHarga2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUbahHarga2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The arguments are positional and
      // several share a type, so passing them out of the constructor's order would still compile
      // while swapping fields.
      return new FragmentOpsiEditStrukBinding((ConstraintLayout) rootView, btnReset, cbCetak,
          cbUbahHarga, ivCloseDialog, print, separator30Hari, separator7Hari, tvCetak, tvHeader,
          tvUbahHarga, tvUbahHarga2);
    }
    // getResourceName converts the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
