/*
 * Wraps the inflated receipt layout for one screen, holding a final typed reference to each of its
 * required child views so callers reach them as fields instead of repeated lookups. An instance is
 * built through inflate, which turns the layout resource into a view tree and passes its root to
 * bind; bind can also be called directly on a tree inflated elsewhere. bind fetches each child by
 * its resource ID in a fixed order, and the first ID it cannot find aborts with a
 * NullPointerException naming that ID. So an instance exists only once every field is non-null,
 * and because no field is ever reassigned, one instance stays tied to one tree.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Implementing ViewBinding lets shared code that only knows the interface obtain the top of the
 * tree through getRoot, without knowing this concrete class or which layout it wraps.
 */
public final class FragmentTransactionReceipt1Binding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout and stores that same object here, so it is the very view that was passed to
   * bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton acibClose;

  @NonNull
  public final ImageView arrowUpFirst;

  @NonNull
  public final ImageView arrowUpSecond;

  /**
   * Declared as plain View, not a button class, so callers get only View members such as
   * setOnClickListener or setVisibility without a cast; bind looks it up as View and applies no
   * narrower type.
   */
  @NonNull
  public final View btnPrint;

  /**
   * Like btnPrint, typed as plain View, so any click handling or state change a caller attaches
   * works on the View API alone.
   */
  @NonNull
  public final View btnShare;

  @NonNull
  public final ImageView clpCopyPlnPra;

  @NonNull
  public final ImageView coin;

  /**
   * One of several ConstraintLayout containers exposed as fields; holding the container lets a
   * caller hide, show or restyle everything inside it with one call rather than touching each
   * child.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutBerhematPoin;

  @NonNull
  public final ConstraintLayout constraintLayoutDapatPoin;

  @NonNull
  public final ConstraintLayout constraintLayoutPoin;

  @NonNull
  public final CardView cvButton;

  /**
   * Exposed as LinearLayout, so a caller can add or remove child views at runtime through this
   * reference; bind only checks that it is present, not what it contains.
   */
  @NonNull
  public final LinearLayout detailTransaction;

  @NonNull
  public final ImageView firstLogo;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A ConstraintLayout Layer helper; it has no children of its own but applies transforms such as
   * rotation, scale and translation to the views it references in the layout, so moving it moves
   * that whole set together.
   */
  @NonNull
  public final Layer groupPlnPra;

  /**
   * A ConstraintLayout Group helper; a visibility set on it is applied to each view it references,
   * which makes it a single switch for showing or hiding that set instead of toggling each view.
   */
  @NonNull
  public final Group groupRlLogo;

  @NonNull
  public final ImageView icLineVertical1;

  @NonNull
  public final ImageView icLineVertical2;

  @NonNull
  public final ImageView icTransaksiDiterimaLayanan;

  @NonNull
  public final ImageView icTransaksiSudahDiproses;

  @NonNull
  public final ImageView icTransaksiSukses;

  @NonNull
  public final ImageView ivBerhematPoin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseBerhematPoin;

  @NonNull
  public final ImageView ivMendapatkanPoin;

  /**
   * Typed as AppCompatImageView rather than ImageView, which exposes AppCompat tint support on
   * this icon; bind requests exactly this type, so changing the class in the layout would surface
   * as a ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView ivPrint;

  @NonNull
  public final ImageView ivProgressSukses;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final TextView labelFreePoin;

  @NonNull
  public final ConstraintLayout layoutButton;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final ConstraintLayout layoutConstraintDetail;

  @NonNull
  public final ConstraintLayout layoutConstraintHideState;

  @NonNull
  public final ConstraintLayout layoutConstraintShare;

  @NonNull
  public final ConstraintLayout layoutConstraintState;

  @NonNull
  public final ImageView leftLogo;

  @NonNull
  public final LinearLayout linearLayoutValuePoin;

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

  /**
   * A view from the konfetti library that draws particle effects once a party is started on it; it
   * shows nothing until a caller starts one.
   */
  @NonNull
  public final KonfettiView poinCheers;

  /**
   * Second konfetti view, separate from poinCheers, so the two effects can be started, stopped and
   * sized independently.
   */
  @NonNull
  public final KonfettiView poinCheersVoucher;

  @NonNull
  public final ImageView rightLogo;

  /**
   * Holds no data of its own here; rows appear only once a caller attaches an adapter, and this
   * class attaches neither an adapter nor a layout manager.
   */
  @NonNull
  public final RecyclerView rvDetailStruct;

  /**
   * Scroll container for the receipt; code that needs to scroll programmatically, for example back
   * to the top, does it through this reference.
   */
  @NonNull
  public final NestedScrollView scrollviewStruk;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAcceptedLabel;

  @NonNull
  public final TextView tvAktifitasLabel;

  @NonNull
  public final TextView tvBerhematPoin;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvLabelState;

  @NonNull
  public final TextView tvPlnPra;

  @NonNull
  public final TextView tvPlnPraToken;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvProcessLabel;

  @NonNull
  public final TextView tvProductInfo;

  @NonNull
  public final TextView tvRincianLabel;

  @NonNull
  public final TextView tvScPoin;

  @NonNull
  public final TextView tvScPoinAnda;

  @NonNull
  public final TextView tvScPoinAndaValue;

  @NonNull
  public final TextView tvSelamat;

  @NonNull
  public final TextView tvSelamatBerhematPoin;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSuccessLabel;

  @NonNull
  public final TextView tvTotal;

  /**
   * Another plain View field; bind applies no type narrower than View, so any view class carrying
   * this ID satisfies the lookup.
   */
  @NonNull
  public final View vPlnPra;

  /**
   * Plain View, as with vPlnPra; only its presence under the root is checked during binding.
   */
  @NonNull
  public final View viewSubtract;

  public FragmentTransactionReceipt1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton acibClose, @NonNull ImageView arrowUpFirst,
      @NonNull ImageView arrowUpSecond, @NonNull View btnPrint, @NonNull View btnShare,
      @NonNull ImageView clpCopyPlnPra, @NonNull ImageView coin,
      @NonNull ConstraintLayout constraintLayoutBerhematPoin,
      @NonNull ConstraintLayout constraintLayoutDapatPoin,
      @NonNull ConstraintLayout constraintLayoutPoin, @NonNull CardView cvButton,
      @NonNull LinearLayout detailTransaction, @NonNull ImageView firstLogo,
      @NonNull FrameLayout frameLayout, @NonNull Layer groupPlnPra, @NonNull Group groupRlLogo,
      @NonNull ImageView icLineVertical1, @NonNull ImageView icLineVertical2,
      @NonNull ImageView icTransaksiDiterimaLayanan, @NonNull ImageView icTransaksiSudahDiproses,
      @NonNull ImageView icTransaksiSukses, @NonNull ImageView ivBerhematPoin,
      @NonNull ImageView ivClose, @NonNull ImageView ivCloseBerhematPoin,
      @NonNull ImageView ivMendapatkanPoin, @NonNull AppCompatImageView ivPrint,
      @NonNull ImageView ivProgressSukses, @NonNull AppCompatImageView ivShare,
      @NonNull TextView labelFreePoin, @NonNull ConstraintLayout layoutButton,
      @NonNull ConstraintLayout layoutConstraint,
      @NonNull ConstraintLayout layoutConstraintDetail,
      @NonNull ConstraintLayout layoutConstraintHideState,
      @NonNull ConstraintLayout layoutConstraintShare,
      @NonNull ConstraintLayout layoutConstraintState, @NonNull ImageView leftLogo,
      @NonNull LinearLayout linearLayoutValuePoin, @NonNull ImageView logoScAbu21,
      @NonNull ImageView logoScAbu22, @NonNull ImageView logoScAbu23,
      @NonNull ImageView logoScAbu24, @NonNull ImageView logoScAbu25,
      @NonNull ImageView logoScAbu26, @NonNull ImageView logoScAbu27,
      @NonNull ImageView logoScAbu28, @NonNull ImageView logoUbp, @NonNull KonfettiView poinCheers,
      @NonNull KonfettiView poinCheersVoucher, @NonNull ImageView rightLogo,
      @NonNull RecyclerView rvDetailStruct, @NonNull NestedScrollView scrollviewStruk,
      @NonNull TextView toolbarTitle, @NonNull TextView tvAcceptedLabel,
      @NonNull TextView tvAktifitasLabel, @NonNull TextView tvBerhematPoin,
      @NonNull TextView tvFooter, @NonNull TextView tvLabelState, @NonNull TextView tvPlnPra,
      @NonNull TextView tvPlnPraToken, @NonNull TextView tvPrint, @NonNull TextView tvProcessLabel,
      @NonNull TextView tvProductInfo, @NonNull TextView tvRincianLabel,
      @NonNull TextView tvScPoin, @NonNull TextView tvScPoinAnda,
      @NonNull TextView tvScPoinAndaValue, @NonNull TextView tvSelamat,
      @NonNull TextView tvSelamatBerhematPoin, @NonNull TextView tvShare,
      @NonNull TextView tvSuccessLabel, @NonNull TextView tvTotal, @NonNull View vPlnPra,
      @NonNull View viewSubtract) {
    // Assignment order has no effect on behaviour; each field is final and set exactly once here,
    // which lets other code read the fields without null checks or synchronization around
    // publication.
    this.rootView = rootView;
    this.acibClose = acibClose;
    this.arrowUpFirst = arrowUpFirst;
    this.arrowUpSecond = arrowUpSecond;
    this.btnPrint = btnPrint;
    this.btnShare = btnShare;
    this.clpCopyPlnPra = clpCopyPlnPra;
    this.coin = coin;
    this.constraintLayoutBerhematPoin = constraintLayoutBerhematPoin;
    this.constraintLayoutDapatPoin = constraintLayoutDapatPoin;
    this.constraintLayoutPoin = constraintLayoutPoin;
    this.cvButton = cvButton;
    this.detailTransaction = detailTransaction;
    this.firstLogo = firstLogo;
    this.frameLayout = frameLayout;
    this.groupPlnPra = groupPlnPra;
    this.groupRlLogo = groupRlLogo;
    this.icLineVertical1 = icLineVertical1;
    this.icLineVertical2 = icLineVertical2;
    this.icTransaksiDiterimaLayanan = icTransaksiDiterimaLayanan;
    this.icTransaksiSudahDiproses = icTransaksiSudahDiproses;
    this.icTransaksiSukses = icTransaksiSukses;
    this.ivBerhematPoin = ivBerhematPoin;
    this.ivClose = ivClose;
    this.ivCloseBerhematPoin = ivCloseBerhematPoin;
    this.ivMendapatkanPoin = ivMendapatkanPoin;
    this.ivPrint = ivPrint;
    this.ivProgressSukses = ivProgressSukses;
    this.ivShare = ivShare;
    this.labelFreePoin = labelFreePoin;
    this.layoutButton = layoutButton;
    this.layoutConstraint = layoutConstraint;
    this.layoutConstraintDetail = layoutConstraintDetail;
    this.layoutConstraintHideState = layoutConstraintHideState;
    this.layoutConstraintShare = layoutConstraintShare;
    this.layoutConstraintState = layoutConstraintState;
    this.leftLogo = leftLogo;
    this.linearLayoutValuePoin = linearLayoutValuePoin;
    this.logoScAbu21 = logoScAbu21;
    this.logoScAbu22 = logoScAbu22;
    this.logoScAbu23 = logoScAbu23;
    this.logoScAbu24 = logoScAbu24;
    this.logoScAbu25 = logoScAbu25;
    this.logoScAbu26 = logoScAbu26;
    this.logoScAbu27 = logoScAbu27;
    this.logoScAbu28 = logoScAbu28;
    this.logoUbp = logoUbp;
    this.poinCheers = poinCheers;
    this.poinCheersVoucher = poinCheersVoucher;
    this.rightLogo = rightLogo;
    this.rvDetailStruct = rvDetailStruct;
    this.scrollviewStruk = scrollviewStruk;
    this.toolbarTitle = toolbarTitle;
    this.tvAcceptedLabel = tvAcceptedLabel;
    this.tvAktifitasLabel = tvAktifitasLabel;
    this.tvBerhematPoin = tvBerhematPoin;
    this.tvFooter = tvFooter;
    this.tvLabelState = tvLabelState;
    this.tvPlnPra = tvPlnPra;
    this.tvPlnPraToken = tvPlnPraToken;
    this.tvPrint = tvPrint;
    this.tvProcessLabel = tvProcessLabel;
    this.tvProductInfo = tvProductInfo;
    this.tvRincianLabel = tvRincianLabel;
    this.tvScPoin = tvScPoin;
    this.tvScPoinAnda = tvScPoinAnda;
    this.tvScPoinAndaValue = tvScPoinAndaValue;
    this.tvSelamat = tvSelamat;
    this.tvSelamatBerhematPoin = tvSelamatBerhematPoin;
    this.tvShare = tvShare;
    this.tvSuccessLabel = tvSuccessLabel;
    this.tvTotal = tvTotal;
    this.vPlnPra = vPlnPra;
    this.viewSubtract = viewSubtract;
  }

  /**
   * Returns the stored root rather than searching again, so repeated calls are cheap and always
   * yield the same object, the view to hand to the framework as this screen's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for when no parent is known: it passes a null parent and false, so the
   * tree is neither attached anywhere nor given layout params derived from a parent.
   */
  @NonNull
  public static FragmentTransactionReceipt1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegating keeps a single inflation path, so the lookups and error handling in bind apply
    // equally to both overloads.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls parent.addView directly and a null parent would throw a NullPointerException there.
   */
  @NonNull
  public static FragmentTransactionReceipt1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, while attaching
    // is always refused at this step; attaching separately below lets this call return the
    // layout's own root instead of the parent, which is what LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.fragment_transaction_receipt_1, parent, false);
    // Adds the root manually only when asked, matching the usual attachToParent contract; with
    // false the caller is left to attach the returned root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree whether or not it was attached, so a missing view is reported
    // the same way in both cases; when attachToParent is true, the root is already in parent
    // before bind can throw.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, such as a view the caller already holds.
   * rootView must be a ConstraintLayout, since the final step casts it; children are searched with
   * ViewBindings.findChildViewById, which walks the root's children and does not match the root's
   * own ID.
   */
  @NonNull
  public static FragmentTransactionReceipt1Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // The labeled block is the only exit for a failed lookup: each break jumps past the return at
    // the end of the block straight to the error code below it. Reaching the end without breaking
    // means every lookup succeeded, and the method returns from inside the block.
    missingId: {
      // id is reassigned immediately before every lookup, so when a break happens it still holds
      // the ID that failed; moving a lookup without moving its assignment would make the error
      // name the wrong view. Lookups run in this fixed order, so when several views are absent
      // only the earliest one is reported.
      id = R.ViewIds.acib_close;
      AppCompatImageButton acibClose = ViewBindings.findChildViewById(rootView, id);
      if (acibClose == null) {
        break missingId;
      }

      id = R.ViewIds.arrow_up_first;
      ImageView arrowUpFirst = ViewBindings.findChildViewById(rootView, id);
      if (arrowUpFirst == null) {
        break missingId;
      }

      id = R.ViewIds.arrow_up_second;
      ImageView arrowUpSecond = ViewBindings.findChildViewById(rootView, id);
      if (arrowUpSecond == null) {
        break missingId;
      }

      id = R.ViewIds.btn_print;
      View btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.ViewIds.btn_share;
      View btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.ViewIds.clp_copy_pln_pra;
      ImageView clpCopyPlnPra = ViewBindings.findChildViewById(rootView, id);
      if (clpCopyPlnPra == null) {
        break missingId;
      }

      id = R.ViewIds.coin;
      ImageView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.ViewIds.constraintLayoutBerhematPoin;
      ConstraintLayout constraintLayoutBerhematPoin = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBerhematPoin == null) {
        break missingId;
      }

      id = R.ViewIds.constraintLayoutDapatPoin;
      ConstraintLayout constraintLayoutDapatPoin = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDapatPoin == null) {
        break missingId;
      }

      id = R.ViewIds.constraintLayoutPoin;
      ConstraintLayout constraintLayoutPoin = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPoin == null) {
        break missingId;
      }

      id = R.ViewIds.cv_button;
      CardView cvButton = ViewBindings.findChildViewById(rootView, id);
      if (cvButton == null) {
        break missingId;
      }

      id = R.ViewIds.detail_transaction;
      LinearLayout detailTransaction = ViewBindings.findChildViewById(rootView, id);
      if (detailTransaction == null) {
        break missingId;
      }

      id = R.ViewIds.first_logo;
      ImageView firstLogo = ViewBindings.findChildViewById(rootView, id);
      if (firstLogo == null) {
        break missingId;
      }

      id = R.ViewIds.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // findChildViewById returns whatever view carries the ID, and assigning it to a Layer local
      // casts it; a different class at this ID throws ClassCastException here instead of reaching
      // the null check.
      id = R.ViewIds.group_pln_pra;
      Layer groupPlnPra = ViewBindings.findChildViewById(rootView, id);
      if (groupPlnPra == null) {
        break missingId;
      }

      // Group helpers are real views placed under the ConstraintLayout, which is why they are
      // found by ID like any other child even though they draw nothing.
      id = R.ViewIds.group_rl_logo;
      Group groupRlLogo = ViewBindings.findChildViewById(rootView, id);
      if (groupRlLogo == null) {
        break missingId;
      }

      id = R.ViewIds.ic_line_vertical1;
      ImageView icLineVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (icLineVertical1 == null) {
        break missingId;
      }

      id = R.ViewIds.ic_line_vertical2;
      ImageView icLineVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (icLineVertical2 == null) {
        break missingId;
      }

      id = R.ViewIds.ic_transaksi_diterima_layanan;
      ImageView icTransaksiDiterimaLayanan = ViewBindings.findChildViewById(rootView, id);
      if (icTransaksiDiterimaLayanan == null) {
        break missingId;
      }

      id = R.ViewIds.ic_transaksi_sudah_diproses;
      ImageView icTransaksiSudahDiproses = ViewBindings.findChildViewById(rootView, id);
      if (icTransaksiSudahDiproses == null) {
        break missingId;
      }

      id = R.ViewIds.ic_transaksi_sukses;
      ImageView icTransaksiSukses = ViewBindings.findChildViewById(rootView, id);
      if (icTransaksiSukses == null) {
        break missingId;
      }

      id = R.ViewIds.iv_berhemat_poin;
      ImageView ivBerhematPoin = ViewBindings.findChildViewById(rootView, id);
      if (ivBerhematPoin == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close_berhemat_poin;
      ImageView ivCloseBerhematPoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBerhematPoin == null) {
        break missingId;
      }

      id = R.ViewIds.iv_mendapatkan_poin;
      ImageView ivMendapatkanPoin = ViewBindings.findChildViewById(rootView, id);
      if (ivMendapatkanPoin == null) {
        break missingId;
      }

      id = R.ViewIds.iv_print;
      AppCompatImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.ViewIds.iv_progress_sukses;
      ImageView ivProgressSukses = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressSukses == null) {
        break missingId;
      }

      id = R.ViewIds.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.ViewIds.label_free_poin;
      TextView labelFreePoin = ViewBindings.findChildViewById(rootView, id);
      if (labelFreePoin == null) {
        break missingId;
      }

      id = R.ViewIds.layout_button;
      ConstraintLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.ViewIds.layout_constraint;
      ConstraintLayout layoutConstraint = ViewBindings.findChildViewById(rootView, id);
      if (layoutConstraint == null) {
        break missingId;
      }

      id = R.ViewIds.layout_constraint_detail;
      ConstraintLayout layoutConstraintDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutConstraintDetail == null) {
        break missingId;
      }

      id = R.ViewIds.layout_constraint_hide_state;
      ConstraintLayout layoutConstraintHideState = ViewBindings.findChildViewById(rootView, id);
      if (layoutConstraintHideState == null) {
        break missingId;
      }

      id = R.ViewIds.layout_constraint_share;
      ConstraintLayout layoutConstraintShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutConstraintShare == null) {
        break missingId;
      }

      id = R.ViewIds.layout_constraint_state;
      ConstraintLayout layoutConstraintState = ViewBindings.findChildViewById(rootView, id);
      if (layoutConstraintState == null) {
        break missingId;
      }

      id = R.ViewIds.left_logo;
      ImageView leftLogo = ViewBindings.findChildViewById(rootView, id);
      if (leftLogo == null) {
        break missingId;
      }

      id = R.ViewIds.linearLayoutValuePoin;
      LinearLayout linearLayoutValuePoin = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutValuePoin == null) {
        break missingId;
      }

      // The eight logo_sc_abu2 views are bound one by one into separate fields rather than into an
      // array, so any code that treats them as a set must list each field itself.
      id = R.ViewIds.logo_sc_abu2_1;
      ImageView logoScAbu21 = ViewBindings.findChildViewById(rootView, id);
      if (logoScAbu21 == null) {
        break missingId;
      }

      id = R.ViewIds.logo_sc_abu2_2;
      ImageView logoScAbu22 = ViewBindings.findChildViewById(rootView, id);
      if (logoScAbu22 == null) {
        break missingId;
      }

      id = R.ViewIds.logo_sc_abu2_3;
      ImageView logoScAbu23 = ViewBindings.findChildViewById(rootView, id);
      if (logoScAbu23 == null) {
        break missingId;
      }

      id = R.ViewIds.logo_sc_abu2_4;
      ImageView logoScAbu24 = ViewBindings.findChildViewById(rootView, id);
      if (logoScAbu24 == null) {
        break missingId;
      }

      id = R.ViewIds.logo_sc_abu2_5;
      ImageView logoScAbu25 = ViewBindings.findChildViewById(rootView, id);
      if (logoScAbu25 == null) {
        break missingId;
      }

      id = R.ViewIds.logo_sc_abu2_6;
      ImageView logoScAbu26 = ViewBindings.findChildViewById(rootView, id);
      if (logoScAbu26 == null) {
        break missingId;
      }

      id = R.ViewIds.logo_sc_abu2_7;
      ImageView logoScAbu27 = ViewBindings.findChildViewById(rootView, id);
      if (logoScAbu27 == null) {
        break missingId;
      }

      id = R.ViewIds.logo_sc_abu2_8;
      ImageView logoScAbu28 = ViewBindings.findChildViewById(rootView, id);
      if (logoScAbu28 == null) {
        break missingId;
      }

      id = R.ViewIds.logo_ubp;
      ImageView logoUbp = ViewBindings.findChildViewById(rootView, id);
      if (logoUbp == null) {
        break missingId;
      }

      // Both konfetti views are required; a layout without either one fails binding here rather
      // than leaving a field null for later code to trip over.
      id = R.ViewIds.poin_cheers;
      KonfettiView poinCheers = ViewBindings.findChildViewById(rootView, id);
      if (poinCheers == null) {
        break missingId;
      }

      id = R.ViewIds.poin_cheers_voucher;
      KonfettiView poinCheersVoucher = ViewBindings.findChildViewById(rootView, id);
      if (poinCheersVoucher == null) {
        break missingId;
      }

      id = R.ViewIds.right_logo;
      ImageView rightLogo = ViewBindings.findChildViewById(rootView, id);
      if (rightLogo == null) {
        break missingId;
      }

      id = R.ViewIds.rv_detail_struct;
      RecyclerView rvDetailStruct = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailStruct == null) {
        break missingId;
      }

      id = R.ViewIds.scrollview_struk;
      NestedScrollView scrollviewStruk = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewStruk == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_accepted_label;
      TextView tvAcceptedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptedLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_aktifitas_label;
      TextView tvAktifitasLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAktifitasLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_berhemat_poin;
      TextView tvBerhematPoin = ViewBindings.findChildViewById(rootView, id);
      if (tvBerhematPoin == null) {
        break missingId;
      }

      id = R.ViewIds.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_state;
      TextView tvLabelState = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelState == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pln_pra;
      TextView tvPlnPra = ViewBindings.findChildViewById(rootView, id);
      if (tvPlnPra == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pln_pra_token;
      TextView tvPlnPraToken = ViewBindings.findChildViewById(rootView, id);
      if (tvPlnPraToken == null) {
        break missingId;
      }

      id = R.ViewIds.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.ViewIds.tv_process_label;
      TextView tvProcessLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_product_info;
      TextView tvProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductInfo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rincian_label;
      TextView tvRincianLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRincianLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sc_poin;
      TextView tvScPoin = ViewBindings.findChildViewById(rootView, id);
      if (tvScPoin == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sc_poin_anda;
      TextView tvScPoinAnda = ViewBindings.findChildViewById(rootView, id);
      if (tvScPoinAnda == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sc_poin_anda_value;
      TextView tvScPoinAndaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScPoinAndaValue == null) {
        break missingId;
      }

      id = R.ViewIds.tv_selamat;
      TextView tvSelamat = ViewBindings.findChildViewById(rootView, id);
      if (tvSelamat == null) {
        break missingId;
      }

      id = R.ViewIds.tv_selamat_berhemat_poin;
      TextView tvSelamatBerhematPoin = ViewBindings.findChildViewById(rootView, id);
      if (tvSelamatBerhematPoin == null) {
        break missingId;
      }

      id = R.ViewIds.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.ViewIds.tv_success_label;
      TextView tvSuccessLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // A plain View lookup accepts any class at this ID, so only absence, never the view's type,
      // can stop binding at this step.
      id = R.ViewIds.v_pln_pra;
      View vPlnPra = ViewBindings.findChildViewById(rootView, id);
      if (vPlnPra == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local declared in the block is non-null, which is what
      // the constructor call below relies on.
      id = R.ViewIds.view_subtract;
      View viewSubtract = ViewBindings.findChildViewById(rootView, id);
      if (viewSubtract == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups pass, so a tree whose root is
      // another class fails with ClassCastException here, after the lookup work is done. Arguments
      // follow the constructor's parameter order exactly; swapping two adjacent arguments of the
      // same type would still compile and silently bind the wrong views.
      return new FragmentTransactionReceipt1Binding((ConstraintLayout) rootView, acibClose,
          arrowUpFirst, arrowUpSecond, btnPrint, btnShare, clpCopyPlnPra, coin,
          constraintLayoutBerhematPoin, constraintLayoutDapatPoin, constraintLayoutPoin, cvButton,
          detailTransaction, firstLogo, frameLayout, groupPlnPra, groupRlLogo, icLineVertical1,
          icLineVertical2, icTransaksiDiterimaLayanan, icTransaksiSudahDiproses, icTransaksiSukses,
          ivBerhematPoin, ivClose, ivCloseBerhematPoin, ivMendapatkanPoin, ivPrint,
          ivProgressSukses, ivShare, labelFreePoin, layoutButton, layoutConstraint,
          layoutConstraintDetail, layoutConstraintHideState, layoutConstraintShare,
          layoutConstraintState, leftLogo, linearLayoutValuePoin, logoScAbu21, logoScAbu22,
          logoScAbu23, logoScAbu24, logoScAbu25, logoScAbu26, logoScAbu27, logoScAbu28, logoUbp,
          poinCheers, poinCheersVoucher, rightLogo, rvDetailStruct, scrollviewStruk, toolbarTitle,
          tvAcceptedLabel, tvAktifitasLabel, tvBerhematPoin, tvFooter, tvLabelState, tvPlnPra,
          tvPlnPraToken, tvPrint, tvProcessLabel, tvProductInfo, tvRincianLabel, tvScPoin,
          tvScPoinAnda, tvScPoinAndaValue, tvSelamat, tvSelamatBerhematPoin, tvShare,
          tvSuccessLabel, tvTotal, vPlnPra, viewSubtract);
    }
    // Reached only through a break, with id holding the failed lookup's ID, which getResourceName
    // turns into a package:type/entry string. For example, if every view through
    // tv_aktifitas_label is found but tv_berhemat_poin is absent, id holds
    // R.ViewIds.tv_berhemat_poin and the name ends in tv_berhemat_poin. The block label and this
    // local can share the name missingId because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind's result never needs a null check; a caller
    // that must survive a layout lacking one of these views has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
