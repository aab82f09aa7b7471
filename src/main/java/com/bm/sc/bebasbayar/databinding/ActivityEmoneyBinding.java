/*
 * Gives typed access to the views of the activity_emoney layout, whose root is a RelativeLayout.
 * The inflate overloads build the tree and pass its root to bind. bind resolves 32 required
 * children one by one and, only if all are found, passes them with the root to the constructor.
 * The fields are public and final, so callers read views straight from them and each instance
 * stays tied to the one tree it was bound from. The getRoot override narrows the return type to
 * RelativeLayout, so callers need no cast.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;
import com.library.andexert.RippleView;

/**
 * View binding untuk layout activity_emoney.xml
 */
public final class ActivityEmoneyBinding implements ViewBinding {
  /**
   * Same object that bind receives and casts to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * RippleView comes from the com.library.andexert package, not the Android framework, so the
   * layout must declare that class or a subclass at btn_inquiry_container for bind to succeed.
   */
  @NonNull
  public final RippleView btnInquiryContainer;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnReset;

  /**
   * Typed as AppCompatButton while the other three buttons are plain Button; the view at btn_show
   * must be an AppCompatButton or subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnShow;

  @NonNull
  public final CheckBox cbSaveIdPelEmoney;

  @NonNull
  public final ConstraintLayout clFreeDenom;

  @NonNull
  public final ImageView gameCarouselLogo;

  @NonNull
  public final RelativeLayout gameCarouselMoreBtn;

  @NonNull
  public final TextView gameCarouselNamaProduk;

  @NonNull
  public final TextView gameCarouselUser;

  @NonNull
  public final LinearLayout gameLastTransactionContainer;

  /**
   * Declared as plain View, so any widget at game_last_transaction_divider satisfies bind, but
   * callers get only View methods unless they cast.
   */
  @NonNull
  public final View gameLastTransactionDivider;

  @NonNull
  public final RelativeLayout gameLastTrxContainer;

  @NonNull
  public final LinearLayout gameProductContainer;

  @NonNull
  public final RecyclerView gameVoucherPromoRv;

  /**
   * Guideline is a View subclass from ConstraintLayout, so bind looks it up and null-checks it
   * like every other child.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatAutoCompleteTextView inputNotelp;

  @NonNull
  public final LinearLayout layoutGroupGame;

  @NonNull
  public final LinearLayout layoutProductGame;

  @NonNull
  public final LinearLayout layoutProductNotFound;

  @NonNull
  public final RelativeLayout layoutVoucherGame;

  @NonNull
  public final TextView notice;

  @NonNull
  public final ImageView productSelectLogo;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final RecyclerView rvInvoice;

  @NonNull
  public final RecyclerView rvProductGame;

  @NonNull
  public final NestedScrollView scrollParent;

  @NonNull
  public final TextView textViewTittle;

  @NonNull
  public final ImageView transactionImportIdpel;

  /**
   * InvoiceTextView is a class from the app's ui.widget package; the layout must use it, or a
   * subclass, at transaction_payment_invoice or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InvoiceTextView transactionPaymentInvoice;

  @NonNull
  public final LinearLayout voucherContainer;

  /**
   * Takes the root plus 32 children in field order and stores them unchecked. Several parameters
   * share a type, such as the three Button values and the four RecyclerView values. Swapping two
   * of them still compiles but binds the wrong view to a field, so keep this list and the call in
   * bind in the same order.
   */
  public ActivityEmoneyBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleView btnInquiryContainer, @NonNull Button btnPayment, @NonNull Button btnPrint,
      @NonNull Button btnReset, @NonNull AppCompatButton btnShow,
      @NonNull CheckBox cbSaveIdPelEmoney, @NonNull ConstraintLayout clFreeDenom,
      @NonNull ImageView gameCarouselLogo, @NonNull RelativeLayout gameCarouselMoreBtn,
      @NonNull TextView gameCarouselNamaProduk, @NonNull TextView gameCarouselUser,
      @NonNull LinearLayout gameLastTransactionContainer, @NonNull View gameLastTransactionDivider,
      @NonNull RelativeLayout gameLastTrxContainer, @NonNull LinearLayout gameProductContainer,
      @NonNull RecyclerView gameVoucherPromoRv, @NonNull Guideline guideline2,
      @NonNull AppCompatAutoCompleteTextView inputNotelp, @NonNull LinearLayout layoutGroupGame,
      @NonNull LinearLayout layoutProductGame, @NonNull LinearLayout layoutProductNotFound,
      @NonNull RelativeLayout layoutVoucherGame, @NonNull TextView notice,
      @NonNull ImageView productSelectLogo, @NonNull RecyclerView rvGame,
      @NonNull RecyclerView rvInvoice, @NonNull RecyclerView rvProductGame,
      @NonNull NestedScrollView scrollParent, @NonNull TextView textViewTittle,
      @NonNull ImageView transactionImportIdpel,
      @NonNull InvoiceTextView transactionPaymentInvoice,
      @NonNull LinearLayout voucherContainer) {
    this.rootView = rootView;
    this.btnInquiryContainer = btnInquiryContainer;
    this.btnPayment = btnPayment;
    this.btnPrint = btnPrint;
    this.btnReset = btnReset;
    this.btnShow = btnShow;
    this.cbSaveIdPelEmoney = cbSaveIdPelEmoney;
    this.clFreeDenom = clFreeDenom;
    this.gameCarouselLogo = gameCarouselLogo;
    this.gameCarouselMoreBtn = gameCarouselMoreBtn;
    this.gameCarouselNamaProduk = gameCarouselNamaProduk;
    this.gameCarouselUser = gameCarouselUser;
    this.gameLastTransactionContainer = gameLastTransactionContainer;
    this.gameLastTransactionDivider = gameLastTransactionDivider;
    this.gameLastTrxContainer = gameLastTrxContainer;
    this.gameProductContainer = gameProductContainer;
    this.gameVoucherPromoRv = gameVoucherPromoRv;
    this.guideline2 = guideline2;
    this.inputNotelp = inputNotelp;
    this.layoutGroupGame = layoutGroupGame;
    this.layoutProductGame = layoutProductGame;
    this.layoutProductNotFound = layoutProductNotFound;
    this.layoutVoucherGame = layoutVoucherGame;
    this.notice = notice;
    this.productSelectLogo = productSelectLogo;
    this.rvGame = rvGame;
    this.rvInvoice = rvInvoice;
    this.rvProductGame = rvProductGame;
    this.scrollParent = scrollParent;
    this.textViewTittle = textViewTittle;
    this.transactionImportIdpel = transactionImportIdpel;
    this.transactionPaymentInvoice = transactionPaymentInvoice;
    this.voucherContainer = voucherContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not generated for a container and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's RelativeLayout
    // root. With true, LayoutInflater would return the parent instead, and the cast in bind would
    // apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_emoney, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmoneyBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // Lookups run in field order, and changing that order changes which ID is reported when
      // several views are absent. For example, if both btn_payment and notice are missing, only
      // btn_payment is named.
      id = R.ViewIds.btn_inquiry_container;
      // findChildViewById searches only the views below rootView, never rootView itself. Its
      // generic result is cast to the declared local type on assignment, so a layout element of
      // another class throws ClassCastException instead of taking the missing-view path.
      RippleView btnInquiryContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiryContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btn_payment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.ViewIds.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.ViewIds.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.ViewIds.btn_show;
      AppCompatButton btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.ViewIds.cb_save_id_pel_emoney;
      CheckBox cbSaveIdPelEmoney = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveIdPelEmoney == null) {
        break missingId;
      }

      id = R.ViewIds.cl_free_denom;
      ConstraintLayout clFreeDenom = ViewBindings.findChildViewById(rootView, id);
      if (clFreeDenom == null) {
        break missingId;
      }

      id = R.ViewIds.game_carousel_logo;
      ImageView gameCarouselLogo = ViewBindings.findChildViewById(rootView, id);
      if (gameCarouselLogo == null) {
        break missingId;
      }

      id = R.ViewIds.game_carousel_more_btn;
      RelativeLayout gameCarouselMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (gameCarouselMoreBtn == null) {
        break missingId;
      }

      id = R.ViewIds.game_carousel_nama_produk;
      TextView gameCarouselNamaProduk = ViewBindings.findChildViewById(rootView, id);
      if (gameCarouselNamaProduk == null) {
        break missingId;
      }

      id = R.ViewIds.game_carousel_user;
      TextView gameCarouselUser = ViewBindings.findChildViewById(rootView, id);
      if (gameCarouselUser == null) {
        break missingId;
      }

      id = R.ViewIds.game_last_transaction_container;
      LinearLayout gameLastTransactionContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameLastTransactionContainer == null) {
        break missingId;
      }

      id = R.ViewIds.game_last_transaction_divider;
      // Because the local is a plain View, this lookup cannot fail on type; only absence triggers
      // the break.
      View gameLastTransactionDivider = ViewBindings.findChildViewById(rootView, id);
      if (gameLastTransactionDivider == null) {
        break missingId;
      }

      id = R.ViewIds.game_last_trx_container;
      RelativeLayout gameLastTrxContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameLastTrxContainer == null) {
        break missingId;
      }

      id = R.ViewIds.game_product_container;
      LinearLayout gameProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameProductContainer == null) {
        break missingId;
      }

      id = R.ViewIds.game_voucher_promo_rv;
      RecyclerView gameVoucherPromoRv = ViewBindings.findChildViewById(rootView, id);
      if (gameVoucherPromoRv == null) {
        break missingId;
      }

      id = R.ViewIds.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.ViewIds.input_notelp;
      // The view at input_notelp must be an AppCompatAutoCompleteTextView or subclass; a plain
      // AutoCompleteTextView would throw ClassCastException at this assignment.
      AppCompatAutoCompleteTextView inputNotelp = ViewBindings.findChildViewById(rootView, id);
      if (inputNotelp == null) {
        break missingId;
      }

      id = R.ViewIds.layout_group_game;
      LinearLayout layoutGroupGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupGame == null) {
        break missingId;
      }

      id = R.ViewIds.layout_product_game;
      LinearLayout layoutProductGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductGame == null) {
        break missingId;
      }

      id = R.ViewIds.layout_product_not_found;
      LinearLayout layoutProductNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductNotFound == null) {
        break missingId;
      }

      id = R.ViewIds.layout_voucher_game;
      RelativeLayout layoutVoucherGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoucherGame == null) {
        break missingId;
      }

      id = R.ViewIds.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.ViewIds.product_select_logo;
      ImageView productSelectLogo = ViewBindings.findChildViewById(rootView, id);
      if (productSelectLogo == null) {
        break missingId;
      }

      id = R.ViewIds.rv_game;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      id = R.ViewIds.rv_invoice;
      RecyclerView rvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoice == null) {
        break missingId;
      }

      id = R.ViewIds.rv_product_game;
      RecyclerView rvProductGame = ViewBindings.findChildViewById(rootView, id);
      if (rvProductGame == null) {
        break missingId;
      }

      id = R.ViewIds.scroll_parent;
      NestedScrollView scrollParent = ViewBindings.findChildViewById(rootView, id);
      if (scrollParent == null) {
        break missingId;
      }

      id = R.ViewIds.text_view_tittle;
      TextView textViewTittle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTittle == null) {
        break missingId;
      }

      id = R.ViewIds.transaction_import_idpel;
      ImageView transactionImportIdpel = ViewBindings.findChildViewById(rootView, id);
      if (transactionImportIdpel == null) {
        break missingId;
      }

      id = R.ViewIds.transaction_payment_invoice;
      InvoiceTextView transactionPaymentInvoice = ViewBindings.findChildViewById(rootView, id);
      if (transactionPaymentInvoice == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_container;
      // Last required view; passing this check means all 32 locals are non-null, which is why the
      // constructor call below needs no further checks.
      LinearLayout voucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; a different root type
      // throws ClassCastException even though every child was found.
      return new ActivityEmoneyBinding((RelativeLayout) rootView, btnInquiryContainer, btnPayment,
          btnPrint, btnReset, btnShow, cbSaveIdPelEmoney, clFreeDenom, gameCarouselLogo,
          gameCarouselMoreBtn, gameCarouselNamaProduk, gameCarouselUser, gameLastTransactionContainer,
          gameLastTransactionDivider, gameLastTrxContainer, gameProductContainer, gameVoucherPromoRv,
          guideline2, inputNotelp, layoutGroupGame, layoutProductGame, layoutProductNotFound,
          layoutVoucherGame, notice, productSelectLogo, rvGame, rvInvoice, rvProductGame, scrollParent,
          textViewTittle, transactionImportIdpel, transactionPaymentInvoice, voucherContainer);
    }
    // Only reached through break missingId, so id holds the ID of the first failed lookup.
    // getResourceName yields a "package:id/entry" string, e.g. one ending in id/btn_reset when
    // that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this local share the name missingId, which Java allows because labels have
    // their own namespace. Code that catches failures from bind sees NullPointerException for an
    // absent view and ClassCastException for a view of the wrong class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
