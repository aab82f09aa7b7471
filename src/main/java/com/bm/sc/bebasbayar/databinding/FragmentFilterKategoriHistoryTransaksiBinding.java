/*
 * Gathers the child views of one inflated layout, whose root is a ConstraintLayout, into final
 * fields so callers can use them without looking anything up. Callers get an instance from either
 * inflate overload or straight from bind. inflate builds the view tree from the layout resource
 * and hands its root to bind, which finds every required child by ID and only then calls the
 * constructor. If a child is absent, binding stops with a NullPointerException that names the
 * missing ID, so a returned binding never holds a null view. The instance keeps no other state,
 * and getRoot exposes the root for placing on screen.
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

/**
 * Implementing ViewBinding lets code that handles bindings generically reach the layout root
 * through getRoot without knowing this class's fields.
 */
public final class FragmentFilterKategoriHistoryTransaksiBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to ConstraintLayout only after all child
   * lookups succeed, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatButton btnTerapkan;

  @NonNull
  public final CheckBox cbKirimUangKeTeman;

  @NonNull
  public final CheckBox cbPembayaran;

  @NonNull
  public final CheckBox cbSemuaTransaksi;

  @NonNull
  public final CheckBox cbTarikSaldo;

  @NonNull
  public final CheckBox cbTiketPerjalanan;

  @NonNull
  public final CheckBox cbTransferBank;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  /**
   * The separators are typed as plain View, so bind accepts any widget under these IDs and needs
   * no cast for them.
   */
  @NonNull
  public final View separator30Hari;

  @NonNull
  public final View separator7Hari;

  @NonNull
  public final View separatorAturTanggal;

  @NonNull
  public final View separatorPembayaran;

  @NonNull
  public final View separatorTarikSaldo;

  @NonNull
  public final View separatorTiketPerjalanan;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvKirimUangKeTeman;

  @NonNull
  public final TextView tvPembayaran;

  @NonNull
  public final TextView tvSemuaTransaksi;

  @NonNull
  public final TextView tvTarikSaldo;

  @NonNull
  public final TextView tvTiketPerjalanan;

  @NonNull
  public final TextView tvTransferBank;

  public FragmentFilterKategoriHistoryTransaksiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnReset, @NonNull AppCompatButton btnTerapkan,
      @NonNull CheckBox cbKirimUangKeTeman, @NonNull CheckBox cbPembayaran,
      @NonNull CheckBox cbSemuaTransaksi, @NonNull CheckBox cbTarikSaldo,
      @NonNull CheckBox cbTiketPerjalanan, @NonNull CheckBox cbTransferBank,
      @NonNull AppCompatImageView ivCloseDialog, @NonNull View separator30Hari,
      @NonNull View separator7Hari, @NonNull View separatorAturTanggal,
      @NonNull View separatorPembayaran, @NonNull View separatorTarikSaldo,
      @NonNull View separatorTiketPerjalanan, @NonNull TextView tvHeader,
      @NonNull TextView tvKirimUangKeTeman, @NonNull TextView tvPembayaran,
      @NonNull TextView tvSemuaTransaksi, @NonNull TextView tvTarikSaldo,
      @NonNull TextView tvTiketPerjalanan, @NonNull TextView tvTransferBank) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnTerapkan = btnTerapkan;
    this.cbKirimUangKeTeman = cbKirimUangKeTeman;
    this.cbPembayaran = cbPembayaran;
    this.cbSemuaTransaksi = cbSemuaTransaksi;
    this.cbTarikSaldo = cbTarikSaldo;
    this.cbTiketPerjalanan = cbTiketPerjalanan;
    this.cbTransferBank = cbTransferBank;
    this.ivCloseDialog = ivCloseDialog;
    this.separator30Hari = separator30Hari;
    this.separator7Hari = separator7Hari;
    this.separatorAturTanggal = separatorAturTanggal;
    this.separatorPembayaran = separatorPembayaran;
    this.separatorTarikSaldo = separatorTarikSaldo;
    this.separatorTiketPerjalanan = separatorTiketPerjalanan;
    this.tvHeader = tvHeader;
    this.tvKirimUangKeTeman = tvKirimUangKeTeman;
    this.tvPembayaran = tvPembayaran;
    this.tvSemuaTransaksi = tvSemuaTransaksi;
    this.tvTarikSaldo = tvTarikSaldo;
    this.tvTiketPerjalanan = tvTiketPerjalanan;
    this.tvTransferBank = tvTransferBank;
  }

  /**
   * Returns the same root instance on every call, with the ViewBinding return type narrowed to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The layout_ attributes on the layout's root
   * element therefore have no parent to resolve against, and the caller decides where the root
   * goes.
   */
  @NonNull
  public static FragmentFilterKategoriHistoryTransaksiBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterKategoriHistoryTransaksiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when a parent is given. The parent still supplies LayoutParams
    // for the root, and adding the view happens below only on request, so the value handed to bind
    // is the layout's own root and not the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_filter_kategori_history_transaksi, parent, false);
    // The parent is dereferenced when attachToParent is true, so that combination needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view tree that already exists, for example one inflated elsewhere. It returns a
   * binding only when every listed child is found and throws otherwise, so callers never receive a
   * partly filled binding.
   */
  @NonNull
  public static FragmentFilterKategoriHistoryTransaksiBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the ID
    // that failed. The success path returns from inside the block, so the code after it runs only
    // on failure.
    missingId: {
      id = R.ViewIds.btn_reset;
      // findChildViewById searches the children of rootView. The cast throws ClassCastException,
      // not the missing-view error, if the ID belongs to a view of another type.
      AppCompatButton btnReset = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      // Lookups run in alphabetical field order and stop at the first miss. For example, if
      // btn_terapkan and tv_header were both absent, only btn_terapkan would be reported.
      id = R.ViewIds.btn_terapkan;
      AppCompatButton btnTerapkan = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTerapkan == null) {
        break missingId;
      }

      id = R.ViewIds.cb_kirim_uang_ke_teman;
      CheckBox cbKirimUangKeTeman = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbKirimUangKeTeman == null) {
        break missingId;
      }

      id = R.ViewIds.cb_pembayaran;
      CheckBox cbPembayaran = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbPembayaran == null) {
        break missingId;
      }

      id = R.ViewIds.cb_semua_transaksi;
      CheckBox cbSemuaTransaksi = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbSemuaTransaksi == null) {
        break missingId;
      }

      id = R.ViewIds.cb_tarik_saldo;
      CheckBox cbTarikSaldo = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbTarikSaldo == null) {
        break missingId;
      }

      id = R.ViewIds.cb_tiket_perjalanan;
      CheckBox cbTiketPerjalanan = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbTiketPerjalanan == null) {
        break missingId;
      }

      id = R.ViewIds.cb_transfer_bank;
      CheckBox cbTransferBank = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbTransferBank == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close_dialog;
      AppCompatImageView ivCloseDialog = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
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

      id = R.ViewIds.separator_atur_tanggal;
      View separatorAturTanggal = ViewBindings.findChildViewById(rootView, id);
      if (separatorAturTanggal == null) {
        break missingId;
      }

      id = R.ViewIds.separator_pembayaran;
      View separatorPembayaran = ViewBindings.findChildViewById(rootView, id);
      if (separatorPembayaran == null) {
        break missingId;
      }

      id = R.ViewIds.separator_tarik_saldo;
      View separatorTarikSaldo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTarikSaldo == null) {
        break missingId;
      }

      id = R.ViewIds.separator_tiket_perjalanan;
      View separatorTiketPerjalanan = ViewBindings.findChildViewById(rootView, id);
      if (separatorTiketPerjalanan == null) {
        break missingId;
      }

      id = R.ViewIds.tv_header;
      TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.ViewIds.tv_kirim_uang_ke_teman;
      TextView tvKirimUangKeTeman = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKirimUangKeTeman == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pembayaran;
      TextView tvPembayaran = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPembayaran == null) {
        break missingId;
      }

      id = R.ViewIds.tv_semua_transaksi;
      TextView tvSemuaTransaksi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSemuaTransaksi == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tarik_saldo;
      TextView tvTarikSaldo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTarikSaldo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tiket_perjalanan;
      TextView tvTiketPerjalanan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTiketPerjalanan == null) {
        break missingId;
      }

      id = R.ViewIds.tv_transfer_bank;
      TextView tvTransferBank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransferBank == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null. The root is cast here, after the
      // children are found, so a wrong root type surfaces as a ClassCastException and not as a
      // missing-ID message.
      return new FragmentFilterKategoriHistoryTransaksiBinding((ConstraintLayout) rootView,
          btnReset, btnTerapkan, cbKirimUangKeTeman, cbPembayaran, cbSemuaTransaksi, cbTarikSaldo,
          cbTiketPerjalanan, cbTransferBank, ivCloseDialog, separator30Hari, separator7Hari,
          separatorAturTanggal, separatorPembayaran, separatorTarikSaldo, separatorTiketPerjalanan,
          tvHeader, tvKirimUangKeTeman, tvPembayaran, tvSemuaTransaksi, tvTarikSaldo,
          tvTiketPerjalanan, tvTransferBank);
    }
    // Turns the numeric ID into its resource name through the view's Resources, so the message
    // shows the readable entry name (for example one ending in tv_header) rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException whose message names the missing ID; no binding object is
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
