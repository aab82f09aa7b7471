/*
 * Binds the fragment_filter_date_history_transaksi layout: a ConstraintLayout with two buttons,
 * three CheckBoxes, two MaterialCardViews, a close icon, three plain separator Views and fourteen
 * TextViews, twenty-five references besides the root. inflate builds the tree and passes it to
 * bind. bind resolves every id one by one in a fixed order, breaks out at the first absent view
 * and throws a NullPointerException naming it. Only when all succeed does the constructor receive
 * them, in the same order as its parameter list, and store them in final fields that callers read
 * directly.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentFilterDateHistoryTransaksiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatButton btnTerapkan;

  /**
   * Held as MaterialCardView, so the card_view_date_end element must be that class or a subclass.
   */
  @NonNull
  public final MaterialCardView cardViewDateEnd;

  @NonNull
  public final MaterialCardView cardViewDateStart;

  /**
   * The three CheckBoxes are bound as independent views; nothing in this class links their checked
   * states.
   */
  @NonNull
  public final CheckBox cb30Hari;

  @NonNull
  public final CheckBox cb7Hari;

  @NonNull
  public final CheckBox cbAturTanggal;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  /**
   * Typed as plain View, so any view class with id separator_30_hari satisfies the assignment.
   */
  @NonNull
  public final View separator30Hari;

  @NonNull
  public final View separator7Hari;

  @NonNull
  public final View separatorAturTanggal;

  @NonNull
  public final TextView tv30Hari;

  /**
   * Bound to tv_30_hari_, the id with one trailing underscore.
   */
  @NonNull
  public final TextView tv30Hari1;

  /**
   * Bound to tv_30_hari___, which has three trailing underscores, while tv30Hari3 binds the
   * two-underscore id. The numeric suffix of these fields therefore does not follow the underscore
   * count.
   */
  @NonNull
  public final TextView tv30Hari2;

  /**
   * Bound to tv_30_hari__, the id with two trailing underscores.
   */
  @NonNull
  public final TextView tv30Hari3;

  /**
   * Bound to tv_7hari, which has no underscore between the number and the word, unlike tv_30_hari
   * and cb_7_hari.
   */
  @NonNull
  public final TextView tv7hari;

  @NonNull
  public final TextView tv7hari1;

  /**
   * Bound to tv_7hari___ with three underscores; as with the 30 group, suffix 2 maps to three
   * underscores and suffix 3 to two.
   */
  @NonNull
  public final TextView tv7hari2;

  /**
   * Bound to tv_7hari__, the id with two trailing underscores.
   */
  @NonNull
  public final TextView tv7hari3;

  @NonNull
  public final TextView tvAturTanggal;

  @NonNull
  public final TextView tvDari;

  @NonNull
  public final TextView tvDateDari;

  @NonNull
  public final TextView tvDateSampai;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSampai;

  /**
   * Parameters arrive in the same order bind finds the views. Many share the TextView or View
   * type, so swapping two arguments would still compile but would wire fields to the wrong views.
   */
  public FragmentFilterDateHistoryTransaksiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnReset, @NonNull AppCompatButton btnTerapkan,
      @NonNull MaterialCardView cardViewDateEnd, @NonNull MaterialCardView cardViewDateStart,
      @NonNull CheckBox cb30Hari, @NonNull CheckBox cb7Hari, @NonNull CheckBox cbAturTanggal,
      @NonNull AppCompatImageView ivCloseDialog, @NonNull View separator30Hari,
      @NonNull View separator7Hari, @NonNull View separatorAturTanggal, @NonNull TextView tv30Hari,
      @NonNull TextView tv30Hari1, @NonNull TextView tv30Hari2, @NonNull TextView tv30Hari3,
      @NonNull TextView tv7hari, @NonNull TextView tv7hari1, @NonNull TextView tv7hari2,
      @NonNull TextView tv7hari3, @NonNull TextView tvAturTanggal, @NonNull TextView tvDari,
      @NonNull TextView tvDateDari, @NonNull TextView tvDateSampai, @NonNull TextView tvHeader,
      @NonNull TextView tvSampai) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnTerapkan = btnTerapkan;
    this.cardViewDateEnd = cardViewDateEnd;
    this.cardViewDateStart = cardViewDateStart;
    this.cb30Hari = cb30Hari;
    this.cb7Hari = cb7Hari;
    this.cbAturTanggal = cbAturTanggal;
    this.ivCloseDialog = ivCloseDialog;
    this.separator30Hari = separator30Hari;
    this.separator7Hari = separator7Hari;
    this.separatorAturTanggal = separatorAturTanggal;
    this.tv30Hari = tv30Hari;
    this.tv30Hari1 = tv30Hari1;
    this.tv30Hari2 = tv30Hari2;
    this.tv30Hari3 = tv30Hari3;
    this.tv7hari = tv7hari;
    this.tv7hari1 = tv7hari1;
    this.tv7hari2 = tv7hari2;
    this.tv7hari3 = tv7hari3;
    this.tvAturTanggal = tvAturTanggal;
    this.tvDari = tvDari;
    this.tvDateDari = tvDateDari;
    this.tvDateSampai = tvDateSampai;
    this.tvHeader = tvHeader;
    this.tvSampai = tvSampai;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterDateHistoryTransaksiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterDateHistoryTransaksiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the inflater is told not to attach, and
    // attaching is handled just below.
    View root = inflater.inflate(R.layout.fragment_filter_date_history_transaksi, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterDateHistoryTransaksiBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the id that returned null.
    int id;
    // Every null result breaks out of this labeled block to the throw below. Checks run from
    // btn_reset to tv_sampai, so if both cb_7_hari and tv_header are missing, only cb_7_hari is
    // reported.
    missingId: {
      id = R.id.btn_reset;
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_terapkan;
      AppCompatButton btnTerapkan = ViewBindings.findChildViewById(rootView, id);
      if (btnTerapkan == null) {
        break missingId;
      }

      id = R.id.card_view_date_end;
      MaterialCardView cardViewDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDateEnd == null) {
        break missingId;
      }

      id = R.id.card_view_date_start;
      MaterialCardView cardViewDateStart = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDateStart == null) {
        break missingId;
      }

      id = R.id.cb_30_hari;
      CheckBox cb30Hari = ViewBindings.findChildViewById(rootView, id);
      if (cb30Hari == null) {
        break missingId;
      }

      id = R.id.cb_7_hari;
      CheckBox cb7Hari = ViewBindings.findChildViewById(rootView, id);
      if (cb7Hari == null) {
        break missingId;
      }

      id = R.id.cb_atur_tanggal;
      CheckBox cbAturTanggal = ViewBindings.findChildViewById(rootView, id);
      if (cbAturTanggal == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      AppCompatImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.separator_30_hari;
      View separator30Hari = ViewBindings.findChildViewById(rootView, id);
      if (separator30Hari == null) {
        break missingId;
      }

      id = R.id.separator_7_hari;
      View separator7Hari = ViewBindings.findChildViewById(rootView, id);
      if (separator7Hari == null) {
        break missingId;
      }

      id = R.id.separator_atur_tanggal;
      View separatorAturTanggal = ViewBindings.findChildViewById(rootView, id);
      if (separatorAturTanggal == null) {
        break missingId;
      }

      id = R.id.tv_30_hari;
      TextView tv30Hari = ViewBindings.findChildViewById(rootView, id);
      if (tv30Hari == null) {
        break missingId;
      }

      // The underscore-suffixed ids are separate resources, so each one must be present on its
      // own; finding tv_30_hari does not satisfy this check.
      id = R.id.tv_30_hari_;
      TextView tv30Hari1 = ViewBindings.findChildViewById(rootView, id);
      if (tv30Hari1 == null) {
        break missingId;
      }

      // Fetched into tv30Hari2 before tv_30_hari__ is fetched into tv30Hari3, matching the mapping
      // noted on the fields.
      id = R.id.tv_30_hari___;
      TextView tv30Hari2 = ViewBindings.findChildViewById(rootView, id);
      if (tv30Hari2 == null) {
        break missingId;
      }

      id = R.id.tv_30_hari__;
      TextView tv30Hari3 = ViewBindings.findChildViewById(rootView, id);
      if (tv30Hari3 == null) {
        break missingId;
      }

      id = R.id.tv_7hari;
      TextView tv7hari = ViewBindings.findChildViewById(rootView, id);
      if (tv7hari == null) {
        break missingId;
      }

      id = R.id.tv_7hari_;
      TextView tv7hari1 = ViewBindings.findChildViewById(rootView, id);
      if (tv7hari1 == null) {
        break missingId;
      }

      // Same crossed mapping as the 30 group: the three-underscore id goes to tv7hari2.
      id = R.id.tv_7hari___;
      TextView tv7hari2 = ViewBindings.findChildViewById(rootView, id);
      if (tv7hari2 == null) {
        break missingId;
      }

      id = R.id.tv_7hari__;
      TextView tv7hari3 = ViewBindings.findChildViewById(rootView, id);
      if (tv7hari3 == null) {
        break missingId;
      }

      id = R.id.tv_atur_tanggal;
      TextView tvAturTanggal = ViewBindings.findChildViewById(rootView, id);
      if (tvAturTanggal == null) {
        break missingId;
      }

      id = R.id.tv_dari;
      TextView tvDari = ViewBindings.findChildViewById(rootView, id);
      if (tvDari == null) {
        break missingId;
      }

      id = R.id.tv_date_dari;
      TextView tvDateDari = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDari == null) {
        break missingId;
      }

      id = R.id.tv_date_sampai;
      TextView tvDateSampai = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSampai == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_sampai;
      TextView tvSampai = ViewBindings.findChildViewById(rootView, id);
      if (tvSampai == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentFilterDateHistoryTransaksiBinding((ConstraintLayout) rootView, btnReset,
          btnTerapkan, cardViewDateEnd, cardViewDateStart, cb30Hari, cb7Hari, cbAturTanggal,
          ivCloseDialog, separator30Hari, separator7Hari, separatorAturTanggal, tv30Hari, tv30Hari1,
          tv30Hari2, tv30Hari3, tv7hari, tv7hari1, tv7hari2, tv7hari3, tvAturTanggal, tvDari,
          tvDateDari, tvDateSampai, tvHeader, tvSampai);
    }
    // getResourceName turns the failing numeric id into its package:type/name string, so the
    // message names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
