/*
 * Holds typed references to the views of the fragment_transaction_receipt_progress layout, so
 * callers can reach each one without their own findViewById calls. Callers get an instance from
 * one of the inflate methods, which inflate the layout and pass its root to bind, or by calling
 * bind on a tree inflated elsewhere. bind looks up each view by resource id in a fixed order and
 * passes them all to the constructor, which only stores them in public final fields. A missing
 * view makes bind throw instead of returning a partial binding. The layout root is used as both
 * rootView and layoutConstraintMain.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Fields are final and point into one inflated tree, so an instance cannot be pointed at a new
 * tree; each new inflation of the layout needs its own binding.
 */
public final class FragmentTransactionReceiptProgressBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind puts the same object here and in
   * layoutConstraintMain, so both fields refer to one view.
   */
  public final ConstraintLayout rootView;

  /**
   * Like the other NonNull fields below, set from a lookup in bind that did not return null, so it
   * is never null in bindings made by bind.
   */
  @NonNull
  public final LinearLayout detailTransaction;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView icHelp;

  @NonNull
  public final ImageView icLineVertical1;

  @NonNull
  public final ImageView icLineVertical2;

  @NonNull
  public final ImageView icTransaksiDiterimaLayanan;

  @NonNull
  public final ImageView icTransaksiSudahDiproses;

  @NonNull
  public final ImageView icTransaksiSudahDiproses2;

  @NonNull
  public final ImageView icTransaksiSukses;

  @NonNull
  public final TextView invoiceClose;

  @NonNull
  public final TextView invoiceRefresh;

  @NonNull
  public final ImageView ivProgressSukses;

  @NonNull
  public final ConstraintLayout layoutConstraintBotton;

  @NonNull
  public final ConstraintLayout layoutConstraintDetail;

  /**
   * Not found by id like the others: bind casts the root view itself into this field, so it equals
   * rootView and has no lookup that can fail.
   */
  @NonNull
  public final ConstraintLayout layoutConstraintMain;

  @NonNull
  public final ImageView leftLogo;

  @NonNull
  public final ImageView logoSc;

  @NonNull
  public final ImageView logoScAbu21;

  @NonNull
  public final ImageView logoScAbu22;

  @NonNull
  public final ImageView logoScAbu23;

  @NonNull
  public final ImageView logoScAbu24;

  @NonNull
  public final ImageView logoScAbu25;

  @NonNull
  public final ImageView logoScAbu26;

  @NonNull
  public final ImageView logoScAbu27;

  @NonNull
  public final ImageView logoScAbu28;

  @NonNull
  public final ImageView logoUbp;

  @NonNull
  public final ImageView narrowUp;

  @NonNull
  public final ImageView narrowUp2;

  @NonNull
  public final LinearLayout panelBot;

  @NonNull
  public final ImageView rightLogo;

  /**
   * The binding only exposes this list; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvDetailStruct;

  @NonNull
  public final ScrollView scrollView3;

  /**
   * Typed as SpinKitView from the com.github.ybq.android.spinkit library, so the view under the id
   * spin_kit must be of that class or the lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView textViewAktivitasLabel;

  @NonNull
  public final TextView textViewJenisTransaksiValue;

  @NonNull
  public final TextView textViewJenisTransaksilLabel;

  @NonNull
  public final TextView textViewNoHpLabel;

  @NonNull
  public final TextView textViewNoHpValue;

  @NonNull
  public final TextView textViewProduk;

  @NonNull
  public final TextView textViewRincianTransaksi;

  @NonNull
  public final TextView textViewRp;

  @NonNull
  public final TextView textViewStatusLabel;

  @NonNull
  public final TextView textViewStatusTransaksi;

  @NonNull
  public final TextView textViewStatusTransaksiValue;

  @NonNull
  public final TextView textViewTanggalLabel;

  @NonNull
  public final TextView textViewTanggalValue;

  @NonNull
  public final TextView textViewTotalBayarLabel;

  @NonNull
  public final TextView textViewTotalBayarValue;

  @NonNull
  public final TextView textViewTransaksiDiterimaLabel;

  @NonNull
  public final TextView textViewTransaksiLabel;

  @NonNull
  public final TextView textViewTransaksiSudahDiProsesLabel;

  @NonNull
  public final TextView textViewTransaksiSuksesLabel;

  @NonNull
  public final TextView textViewWaktuValue;

  @NonNull
  public final TextView textViewWaktulLabel;

  @NonNull
  public final TextView tvFooter;

  /**
   * Declared as plain View, so any view class under the id viewGrid satisfies the binding; code
   * that needs subclass methods must cast it itself.
   */
  @NonNull
  public final View viewGrid;

  @NonNull
  public final View viewGrid2;

  @NonNull
  public final View zigzagView;

  @NonNull
  public final View zigzagView2;

  /**
   * Does no lookups and no checks; it stores exactly what it is given. bind resolves and checks
   * every view before calling it, so a direct call leaves the caller responsible for passing
   * non-null views from this layout.
   */
  public FragmentTransactionReceiptProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detailTransaction, @NonNull FrameLayout frameLayout,
      @NonNull ImageView icClose, @NonNull ImageView icHelp, @NonNull ImageView icLineVertical1,
      @NonNull ImageView icLineVertical2, @NonNull ImageView icTransaksiDiterimaLayanan,
      @NonNull ImageView icTransaksiSudahDiproses, @NonNull ImageView icTransaksiSudahDiproses2,
      @NonNull ImageView icTransaksiSukses, @NonNull TextView invoiceClose,
      @NonNull TextView invoiceRefresh, @NonNull ImageView ivProgressSukses,
      @NonNull ConstraintLayout layoutConstraintBotton,
      @NonNull ConstraintLayout layoutConstraintDetail,
      @NonNull ConstraintLayout layoutConstraintMain, @NonNull ImageView leftLogo,
      @NonNull ImageView logoSc, @NonNull ImageView logoScAbu21, @NonNull ImageView logoScAbu22,
      @NonNull ImageView logoScAbu23, @NonNull ImageView logoScAbu24,
      @NonNull ImageView logoScAbu25, @NonNull ImageView logoScAbu26,
      @NonNull ImageView logoScAbu27, @NonNull ImageView logoScAbu28, @NonNull ImageView logoUbp,
      @NonNull ImageView narrowUp, @NonNull ImageView narrowUp2, @NonNull LinearLayout panelBot,
      @NonNull ImageView rightLogo, @NonNull RecyclerView rvDetailStruct,
      @NonNull ScrollView scrollView3, @NonNull SpinKitView spinKit,
      @NonNull TextView textViewAktivitasLabel, @NonNull TextView textViewJenisTransaksiValue,
      @NonNull TextView textViewJenisTransaksilLabel, @NonNull TextView textViewNoHpLabel,
      @NonNull TextView textViewNoHpValue, @NonNull TextView textViewProduk,
      @NonNull TextView textViewRincianTransaksi, @NonNull TextView textViewRp,
      @NonNull TextView textViewStatusLabel, @NonNull TextView textViewStatusTransaksi,
      @NonNull TextView textViewStatusTransaksiValue, @NonNull TextView textViewTanggalLabel,
      @NonNull TextView textViewTanggalValue, @NonNull TextView textViewTotalBayarLabel,
      @NonNull TextView textViewTotalBayarValue,
      @NonNull TextView textViewTransaksiDiterimaLabel, @NonNull TextView textViewTransaksiLabel,
      @NonNull TextView textViewTransaksiSudahDiProsesLabel,
      @NonNull TextView textViewTransaksiSuksesLabel, @NonNull TextView textViewWaktuValue,
      @NonNull TextView textViewWaktulLabel, @NonNull TextView tvFooter,
      @NonNull View viewGrid, @NonNull View viewGrid2, @NonNull View zigzagView,
      @NonNull View zigzagView2) {
    // Plain field stores; nothing here rejects null, so the NonNull promise on the fields holds
    // for bindings built by bind because bind rules out missing views first.
    this.rootView = rootView;
    this.detailTransaction = detailTransaction;
    this.frameLayout = frameLayout;
    this.icClose = icClose;
    this.icHelp = icHelp;
    this.icLineVertical1 = icLineVertical1;
    this.icLineVertical2 = icLineVertical2;
    this.icTransaksiDiterimaLayanan = icTransaksiDiterimaLayanan;
    this.icTransaksiSudahDiproses = icTransaksiSudahDiproses;
    this.icTransaksiSudahDiproses2 = icTransaksiSudahDiproses2;
    this.icTransaksiSukses = icTransaksiSukses;
    this.invoiceClose = invoiceClose;
    this.invoiceRefresh = invoiceRefresh;
    this.ivProgressSukses = ivProgressSukses;
    this.layoutConstraintBotton = layoutConstraintBotton;
    this.layoutConstraintDetail = layoutConstraintDetail;
    this.layoutConstraintMain = layoutConstraintMain;
    this.leftLogo = leftLogo;
    this.logoSc = logoSc;
    this.logoScAbu21 = logoScAbu21;
    this.logoScAbu22 = logoScAbu22;
    this.logoScAbu23 = logoScAbu23;
    this.logoScAbu24 = logoScAbu24;
    this.logoScAbu25 = logoScAbu25;
    this.logoScAbu26 = logoScAbu26;
    this.logoScAbu27 = logoScAbu27;
    this.logoScAbu28 = logoScAbu28;
    this.logoUbp = logoUbp;
    this.narrowUp = narrowUp;
    this.narrowUp2 = narrowUp2;
    this.panelBot = panelBot;
    this.rightLogo = rightLogo;
    this.rvDetailStruct = rvDetailStruct;
    this.scrollView3 = scrollView3;
    this.spinKit = spinKit;
    this.textViewAktivitasLabel = textViewAktivitasLabel;
    this.textViewJenisTransaksiValue = textViewJenisTransaksiValue;
    this.textViewJenisTransaksilLabel = textViewJenisTransaksilLabel;
    this.textViewNoHpLabel = textViewNoHpLabel;
    this.textViewNoHpValue = textViewNoHpValue;
    this.textViewProduk = textViewProduk;
    this.textViewRincianTransaksi = textViewRincianTransaksi;
    this.textViewRp = textViewRp;
    this.textViewStatusLabel = textViewStatusLabel;
    this.textViewStatusTransaksi = textViewStatusTransaksi;
    this.textViewStatusTransaksiValue = textViewStatusTransaksiValue;
    this.textViewTanggalLabel = textViewTanggalLabel;
    this.textViewTanggalValue = textViewTanggalValue;
    this.textViewTotalBayarLabel = textViewTotalBayarLabel;
    this.textViewTotalBayarValue = textViewTotalBayarValue;
    this.textViewTransaksiDiterimaLabel = textViewTransaksiDiterimaLabel;
    this.textViewTransaksiLabel = textViewTransaksiLabel;
    this.textViewTransaksiSudahDiProsesLabel = textViewTransaksiSudahDiProsesLabel;
    this.textViewTransaksiSuksesLabel = textViewTransaksiSuksesLabel;
    this.textViewWaktuValue = textViewWaktuValue;
    this.textViewWaktulLabel = textViewWaktulLabel;
    this.tvFooter = tvFooter;
    this.viewGrid = viewGrid;
    this.viewGrid2 = viewGrid2;
    this.zigzagView = zigzagView;
    this.zigzagView2 = zigzagView2;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout; this matches the object because bind
   * cast the root to that type when the binding was made.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached. LayoutInflater then has no container to
   * resolve the root element's layout parameters against.
   */
  @NonNull
  public static FragmentTransactionReceiptProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionReceiptProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater whatever attachToParent says, so inflate returns the layout
    // root itself. With true, LayoutInflater would return parent, and bind would cast and search
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_transaction_receipt_progress, parent, false);
    // Attaching is done here instead, after inflation. The caller must pass a non-null parent
    // whenever attachToParent is true, since parent is dereferenced only in this branch;
    // inflate(inflater, null, false) returns normally.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if bind throws while attachToParent is true, the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding descendants with every id below, because it is
   * cast to that type for layoutConstraintMain and for the returned root.
   */
  @NonNull
  public static FragmentTransactionReceiptProgressBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing ends the lookup with its id.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error code
    // after the block. The return at its end is reached only when every lookup succeeded.
    missingId: {
      // id is set before each lookup rather than after, so at a break it still holds the id that
      // was not found, which the error message then names.
      id = R.id.detail_transaction;
      // findChildViewById takes its result type from the variable it is assigned to, so a view
      // with this id but an unrelated class throws a ClassCastException here instead of taking the
      // missing-id path.
      LinearLayout detailTransaction = ViewBindings.findChildViewById(rootView, id);
      if (detailTransaction == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Lookup order only decides which id is reported when several are missing. With both
      // ic_close and tv_footer absent, the message names ic_close because its lookup runs first.
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ic_help;
      ImageView icHelp = ViewBindings.findChildViewById(rootView, id);
      if (icHelp == null) {
        break missingId;
      }

      id = R.id.ic_line_vertical1;
      ImageView icLineVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (icLineVertical1 == null) {
        break missingId;
      }

      id = R.id.ic_line_vertical2;
      ImageView icLineVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (icLineVertical2 == null) {
        break missingId;
      }

      id = R.id.ic_transaksi_diterima_layanan;
      ImageView icTransaksiDiterimaLayanan = ViewBindings.findChildViewById(rootView, id);
      if (icTransaksiDiterimaLayanan == null) {
        break missingId;
      }

      id = R.id.ic_transaksi_sudah_diproses;
      ImageView icTransaksiSudahDiproses = ViewBindings.findChildViewById(rootView, id);
      if (icTransaksiSudahDiproses == null) {
        break missingId;
      }

      id = R.id.ic_transaksi_sudah_diproses2;
      ImageView icTransaksiSudahDiproses2 = ViewBindings.findChildViewById(rootView, id);
      if (icTransaksiSudahDiproses2 == null) {
        break missingId;
      }

      id = R.id.ic_transaksi_sukses;
      ImageView icTransaksiSukses = ViewBindings.findChildViewById(rootView, id);
      if (icTransaksiSukses == null) {
        break missingId;
      }

      id = R.id.invoice_close;
      TextView invoiceClose = ViewBindings.findChildViewById(rootView, id);
      if (invoiceClose == null) {
        break missingId;
      }

      id = R.id.invoice_refresh;
      TextView invoiceRefresh = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRefresh == null) {
        break missingId;
      }

      id = R.id.iv_progress_sukses;
      ImageView ivProgressSukses = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressSukses == null) {
        break missingId;
      }

      id = R.id.layout_constraint_botton;
      ConstraintLayout layoutConstraintBotton = ViewBindings.findChildViewById(rootView, id);
      if (layoutConstraintBotton == null) {
        break missingId;
      }

      id = R.id.layout_constraint_detail;
      ConstraintLayout layoutConstraintDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutConstraintDetail == null) {
        break missingId;
      }

      // The root itself serves as this view, so this step cannot break out of the block. If the
      // root is another ViewGroup with all ids present, the fifteen lookups above succeed and the
      // cast then throws ClassCastException before the remaining ids are checked.
      ConstraintLayout layoutConstraintMain = (ConstraintLayout) rootView;

      id = R.id.left_logo;
      ImageView leftLogo = ViewBindings.findChildViewById(rootView, id);
      if (leftLogo == null) {
        break missingId;
      }

      id = R.id.logo_sc;
      ImageView logoSc = ViewBindings.findChildViewById(rootView, id);
      if (logoSc == null) {
        break missingId;
      }

      // The resource id logo_sc_abu2_1 becomes the field logoScAbu21: underscores are dropped and
      // the digits run together. To find the field for an id, search by the id name with its
      // underscores.
      id = R.id.logo_sc_abu2_1;
      ImageView logoScAbu21 = ViewBindings.findChildViewById(rootView, id);
      if (logoScAbu21 == null) {
        break missingId;
      }

      id = R.id.logo_sc_abu2_2;
      ImageView logoScAbu22 = ViewBindings.findChildViewById(rootView, id);
      if (logoScAbu22 == null) {
        break missingId;
      }

      id = R.id.logo_sc_abu2_3;
      ImageView logoScAbu23 = ViewBindings.findChildViewById(rootView, id);
      if (logoScAbu23 == null) {
        break missingId;
      }

      id = R.id.logo_sc_abu2_4;
      ImageView logoScAbu24 = ViewBindings.findChildViewById(rootView, id);
      if (logoScAbu24 == null) {
        break missingId;
      }

      id = R.id.logo_sc_abu2_5;
      ImageView logoScAbu25 = ViewBindings.findChildViewById(rootView, id);
      if (logoScAbu25 == null) {
        break missingId;
      }

      id = R.id.logo_sc_abu2_6;
      ImageView logoScAbu26 = ViewBindings.findChildViewById(rootView, id);
      if (logoScAbu26 == null) {
        break missingId;
      }

      id = R.id.logo_sc_abu2_7;
      ImageView logoScAbu27 = ViewBindings.findChildViewById(rootView, id);
      if (logoScAbu27 == null) {
        break missingId;
      }

      id = R.id.logo_sc_abu2_8;
      ImageView logoScAbu28 = ViewBindings.findChildViewById(rootView, id);
      if (logoScAbu28 == null) {
        break missingId;
      }

      id = R.id.logo_ubp;
      ImageView logoUbp = ViewBindings.findChildViewById(rootView, id);
      if (logoUbp == null) {
        break missingId;
      }

      // Ids such as narrowUp, and the textView ids further down, are already camelCase, so the
      // field name is the id name unchanged, unlike the snake_case ids above.
      id = R.id.narrowUp;
      ImageView narrowUp = ViewBindings.findChildViewById(rootView, id);
      if (narrowUp == null) {
        break missingId;
      }

      id = R.id.narrowUp2;
      ImageView narrowUp2 = ViewBindings.findChildViewById(rootView, id);
      if (narrowUp2 == null) {
        break missingId;
      }

      id = R.id.panel_bot;
      LinearLayout panelBot = ViewBindings.findChildViewById(rootView, id);
      if (panelBot == null) {
        break missingId;
      }

      id = R.id.right_logo;
      ImageView rightLogo = ViewBindings.findChildViewById(rootView, id);
      if (rightLogo == null) {
        break missingId;
      }

      id = R.id.rv_detail_struct;
      RecyclerView rvDetailStruct = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailStruct == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // Each of these TextView lookups follows the same break-on-null rule. Adding a view to this
      // binding means adding a lookup here, a constructor parameter and a field, all in matching
      // positions.
      id = R.id.textViewAktivitasLabel;
      TextView textViewAktivitasLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAktivitasLabel == null) {
        break missingId;
      }

      id = R.id.textViewJenisTransaksiValue;
      TextView textViewJenisTransaksiValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewJenisTransaksiValue == null) {
        break missingId;
      }

      id = R.id.textViewJenisTransaksilLabel;
      TextView textViewJenisTransaksilLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewJenisTransaksilLabel == null) {
        break missingId;
      }

      id = R.id.textViewNoHpLabel;
      TextView textViewNoHpLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoHpLabel == null) {
        break missingId;
      }

      id = R.id.textViewNoHpValue;
      TextView textViewNoHpValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoHpValue == null) {
        break missingId;
      }

      id = R.id.textViewProduk;
      TextView textViewProduk = ViewBindings.findChildViewById(rootView, id);
      if (textViewProduk == null) {
        break missingId;
      }

      id = R.id.textViewRincianTransaksi;
      TextView textViewRincianTransaksi = ViewBindings.findChildViewById(rootView, id);
      if (textViewRincianTransaksi == null) {
        break missingId;
      }

      id = R.id.textViewRp;
      TextView textViewRp = ViewBindings.findChildViewById(rootView, id);
      if (textViewRp == null) {
        break missingId;
      }

      id = R.id.textViewStatusLabel;
      TextView textViewStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusLabel == null) {
        break missingId;
      }

      id = R.id.textViewStatusTransaksi;
      TextView textViewStatusTransaksi = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusTransaksi == null) {
        break missingId;
      }

      id = R.id.textViewStatusTransaksiValue;
      TextView textViewStatusTransaksiValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusTransaksiValue == null) {
        break missingId;
      }

      id = R.id.textViewTanggalLabel;
      TextView textViewTanggalLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTanggalLabel == null) {
        break missingId;
      }

      id = R.id.textViewTanggalValue;
      TextView textViewTanggalValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewTanggalValue == null) {
        break missingId;
      }

      id = R.id.textViewTotalBayarLabel;
      TextView textViewTotalBayarLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalBayarLabel == null) {
        break missingId;
      }

      id = R.id.textViewTotalBayarValue;
      TextView textViewTotalBayarValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalBayarValue == null) {
        break missingId;
      }

      id = R.id.textViewTransaksiDiterimaLabel;
      TextView textViewTransaksiDiterimaLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransaksiDiterimaLabel == null) {
        break missingId;
      }

      id = R.id.textViewTransaksiLabel;
      TextView textViewTransaksiLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransaksiLabel == null) {
        break missingId;
      }

      id = R.id.textViewTransaksiSudahDiProsesLabel;
      TextView textViewTransaksiSudahDiProsesLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransaksiSudahDiProsesLabel == null) {
        break missingId;
      }

      id = R.id.textViewTransaksiSuksesLabel;
      TextView textViewTransaksiSuksesLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransaksiSuksesLabel == null) {
        break missingId;
      }

      id = R.id.textViewWaktuValue;
      TextView textViewWaktuValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewWaktuValue == null) {
        break missingId;
      }

      id = R.id.textViewWaktulLabel;
      TextView textViewWaktulLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewWaktulLabel == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      // Looked up as plain View, so unlike the typed lookups above, this one cannot fail on the
      // view's class, only on its absence.
      id = R.id.viewGrid;
      View viewGrid = ViewBindings.findChildViewById(rootView, id);
      if (viewGrid == null) {
        break missingId;
      }

      id = R.id.viewGrid2;
      View viewGrid2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGrid2 == null) {
        break missingId;
      }

      id = R.id.zigzag_view;
      View zigzagView = ViewBindings.findChildViewById(rootView, id);
      if (zigzagView == null) {
        break missingId;
      }

      // Last check in the block; passing it means every lookup in bind returned a non-null view.
      id = R.id.zigzag_view2;
      View zigzagView2 = ViewBindings.findChildViewById(rootView, id);
      if (zigzagView2 == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so swapping two ImageViews here would
      // still compile; the order must match the constructor's parameter list exactly. The root is
      // cast again for the rootView parameter, giving the same object as layoutConstraintMain.
      return new FragmentTransactionReceiptProgressBinding((ConstraintLayout) rootView,
          detailTransaction, frameLayout, icClose, icHelp, icLineVertical1, icLineVertical2,
          icTransaksiDiterimaLayanan, icTransaksiSudahDiproses, icTransaksiSudahDiproses2,
          icTransaksiSukses, invoiceClose, invoiceRefresh, ivProgressSukses,
          layoutConstraintBotton, layoutConstraintDetail, layoutConstraintMain, leftLogo, logoSc,
          logoScAbu21, logoScAbu22, logoScAbu23, logoScAbu24, logoScAbu25, logoScAbu26, logoScAbu27,
          logoScAbu28, logoUbp, narrowUp, narrowUp2, panelBot, rightLogo, rvDetailStruct,
          scrollView3, spinKit, textViewAktivitasLabel, textViewJenisTransaksiValue,
          textViewJenisTransaksilLabel, textViewNoHpLabel, textViewNoHpValue, textViewProduk,
          textViewRincianTransaksi, textViewRp, textViewStatusLabel, textViewStatusTransaksi,
          textViewStatusTransaksiValue, textViewTanggalLabel, textViewTanggalValue,
          textViewTotalBayarLabel, textViewTotalBayarValue, textViewTransaksiDiterimaLabel,
          textViewTransaksiLabel, textViewTransaksiSudahDiProsesLabel,
          textViewTransaksiSuksesLabel, textViewWaktuValue, textViewWaktulLabel, tvFooter,
          viewGrid, viewGrid2, zigzagView, zigzagView2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, which
    // for a missing tv_footer ends in id/tv_footer. It throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get a binding with absent views. concat
    // appends the resource name to the fixed prefix to form the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
