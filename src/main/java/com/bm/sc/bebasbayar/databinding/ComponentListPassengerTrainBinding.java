/*
 * Binds the views of the component_list_passenger_train layout to typed final fields, so callers
 * can reach each child without doing their own lookups. Callers either use one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each required id in a fixed order. It builds the object only when every lookup succeeds, and
 * throws at the first id it cannot find. Once built, the object only holds references and does no
 * further lookups.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

/**
 * Every field is final and set once in the constructor, so a binding always points at the views of
 * the one tree it was built from; binding a fresh tree needs a new instance.
 */
public final class ComponentListPassengerTrainBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given root to ConstraintLayout, so a layout whose
   * top element is another type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout LinearLayoutHapus;

  @NonNull
  public final LinearLayout LinerarLayoutUbah;

  @NonNull
  public final Button btnPilih;

  @NonNull
  public final RadioButton cbList;

  @NonNull
  public final RelativeLayout clpBg;

  @NonNull
  public final LinearLayout clpLabels;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final View dividerLinePln;

  @NonNull
  public final TextView gelar;

  @NonNull
  public final TextView hapus;

  @NonNull
  public final TextView hp;

  @NonNull
  public final ImageView imageViewEdit;

  @NonNull
  public final ImageView imageViewHapus;

  @NonNull
  public final TextView nama;

  @NonNull
  public final TextView nik;

  @NonNull
  public final View splitterLine;

  @NonNull
  public final TextView tglLahir;

  @NonNull
  public final TextView ubah;

  public ComponentListPassengerTrainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LinearLayoutHapus, @NonNull LinearLayout LinerarLayoutUbah,
      @NonNull Button btnPilih, @NonNull RadioButton cbList, @NonNull RelativeLayout clpBg,
      @NonNull LinearLayout clpLabels, @NonNull View dividerLine,
      @NonNull View dividerLinePln, @NonNull TextView gelar, @NonNull TextView hapus,
      @NonNull TextView hp, @NonNull ImageView imageViewEdit, @NonNull ImageView imageViewHapus,
      @NonNull TextView nama, @NonNull TextView nik, @NonNull View splitterLine,
      @NonNull TextView tglLahir, @NonNull TextView ubah) {
    this.rootView = rootView;
    this.LinearLayoutHapus = LinearLayoutHapus;
    this.LinerarLayoutUbah = LinerarLayoutUbah;
    this.btnPilih = btnPilih;
    this.cbList = cbList;
    this.clpBg = clpBg;
    this.clpLabels = clpLabels;
    this.dividerLine = dividerLine;
    this.dividerLinePln = dividerLinePln;
    this.gelar = gelar;
    this.hapus = hapus;
    this.hp = hp;
    this.imageViewEdit = imageViewEdit;
    this.imageViewHapus = imageViewHapus;
    this.nama = nama;
    this.nik = nik;
    this.splitterLine = splitterLine;
    this.tglLahir = tglLahir;
    this.ubah = ubah;
  }

  /**
   * Returns the root stored at construction, typed as ConstraintLayout so callers can add it to a
   * container without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): with no parent, the root gets no parent-derived
   * layout params and stays detached.
   */
  @NonNull
  public static ComponentListPassengerTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListPassengerTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // attachToRoot stays false, so the call returns the layout root and not the parent, and that
    // root is what bind receives.
    View root = inflater.inflate(R.layout.component_list_passenger_train, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListPassengerTrainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out past the return to the throw below; id is
    // set before each lookup, so on failure it still holds the id that was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the earliest one in this sequence is reported.
      id = R.ViewIds.LinearLayoutHapus;
      LinearLayout LinearLayoutHapus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutHapus == null) {
        break missingId;
      }

      id = R.ViewIds.LinerarLayoutUbah;
      LinearLayout LinerarLayoutUbah = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (LinerarLayoutUbah == null) {
        break missingId;
      }

      id = R.ViewIds.btn_pilih;
      Button btnPilih = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPilih == null) {
        break missingId;
      }

      id = R.ViewIds.cb_list;
      RadioButton cbList = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (cbList == null) {
        break missingId;
      }

      id = R.ViewIds.clp_bg;
      RelativeLayout clpBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (clpBg == null) {
        break missingId;
      }

      id = R.ViewIds.clp_labels;
      LinearLayout clpLabels = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clpLabels == null) {
        break missingId;
      }

      id = R.ViewIds.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.ViewIds.divider_line_pln;
      View dividerLinePln = ViewBindings.findChildViewById(rootView, id);
      if (dividerLinePln == null) {
        break missingId;
      }

      id = R.ViewIds.gelar;
      TextView gelar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gelar == null) {
        break missingId;
      }

      id = R.ViewIds.hapus;
      TextView hapus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hapus == null) {
        break missingId;
      }

      id = R.ViewIds.hp;
      TextView hp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hp == null) {
        break missingId;
      }

      id = R.ViewIds.image_view_edit;
      ImageView imageViewEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewEdit == null) {
        break missingId;
      }

      id = R.ViewIds.image_view_hapus;
      ImageView imageViewHapus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewHapus == null) {
        break missingId;
      }

      id = R.ViewIds.nama;
      TextView nama = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nama == null) {
        break missingId;
      }

      id = R.ViewIds.nik;
      TextView nik = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nik == null) {
        break missingId;
      }

      id = R.ViewIds.splitter_line;
      View splitterLine = ViewBindings.findChildViewById(rootView, id);
      if (splitterLine == null) {
        break missingId;
      }

      id = R.ViewIds.tgl_lahir;
      TextView tglLahir = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tglLahir == null) {
        break missingId;
      }

      id = R.ViewIds.ubah;
      TextView ubah = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ubah == null) {
        break missingId;
      }

      // Reached only when all 18 lookups returned non-null, so every argument meets the
      // constructor's @NonNull parameters.
      return new ComponentListPassengerTrainBinding((ConstraintLayout) rootView,
          LinearLayoutHapus, LinerarLayoutUbah, btnPilih, cbList, clpBg, clpLabels, dividerLine,
          dividerLinePln, gelar, hapus, hp, imageViewEdit, imageViewHapus, nama, nik, splitterLine,
          tglLahir, ubah);
    }
    // Example: if btn_pilih is absent, the block is left with id equal to R.ViewIds.btn_pilih.
    // getResourceName turns it into its package:type/entry name, and the exception message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
