/*
 * Gives typed access to the views of the activity_laporan_speedcash layout, whose root is a
 * NestedScrollView. The layout holds cards, icons, a line chart, labels and divider views. Control
 * runs from either inflate overload to bind, which looks up every required child under the root in
 * a fixed order. bind then hands the results to the constructor, which only stores them. If any
 * lookup fails, no binding is built and a NullPointerException names the missing resource. The
 * object holds nothing but references, so it is only as current as the view tree it was bound
 * from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

/**
 * Every field is final and set once in the constructor. A binding built by bind therefore never
 * has a null field, because bind throws before constructing one with a missing view.
 */
public final class ActivityLaporanSpeedcashBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; bind casts the view it receives to this type.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * The four ConstraintLayout fields keep the capitalised form of their ids, so their field names
   * start with an upper-case letter, unlike the rest.
   */
  @NonNull
  public final ConstraintLayout ConstraintLayoutCart;

  @NonNull
  public final ConstraintLayout ConstraintLayoutPemasukan;

  @NonNull
  public final ConstraintLayout ConstraintLayoutPengeluaran;

  @NonNull
  public final ConstraintLayout ConstraintLayoutSummary;

  /**
   * Typed as AppCompatButton, so the view with id btn_unduh_laporan must be that class or a
   * subclass for the generic lookup to return it without a ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnUnduhLaporan;

  /**
   * The six MaterialCardView fields map to ids of the form card_view_*, with underscores turned
   * into camel case in the field names.
   */
  @NonNull
  public final MaterialCardView cardViewKirimUang;

  @NonNull
  public final MaterialCardView cardViewLayanan;

  @NonNull
  public final MaterialCardView cardViewMerchant;

  @NonNull
  public final MaterialCardView cardViewPemasukan;

  @NonNull
  public final MaterialCardView cardViewTiket;

  @NonNull
  public final MaterialCardView cardViewTopUp;

  /**
   * Not a separate child. bind fills this with the same root view as rootView, so both fields
   * point to one NestedScrollView object.
   */
  @NonNull
  public final NestedScrollView constraintLayout;

  /**
   * The six icHistory icons follow the same order as the six cards above, matched one to one by
   * their name suffixes.
   */
  @NonNull
  public final ImageView icHistoryKirimUang;

  @NonNull
  public final ImageView icHistoryLayanan;

  @NonNull
  public final ImageView icHistoryMerchant;

  @NonNull
  public final ImageView icHistoryPemasukan;

  @NonNull
  public final ImageView icHistoryTiket;

  @NonNull
  public final ImageView icHistoryTopUp;

  /**
   * These four image views keep their ids unchanged as field names, because those ids are already
   * camel case.
   */
  @NonNull
  public final ImageView imageViewCashIn;

  @NonNull
  public final ImageView imageViewCashOut;

  @NonNull
  public final ImageView imageViewNext;

  @NonNull
  public final ImageView imageViewPrev;

  /**
   * A chart view from the imported charting library. It is looked up like any other child, so the
   * layout must declare a view of this class under id lineChart.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * textView39 through textView49 keep their numeric ids as field names. Nothing here says what
   * each one shows.
   */
  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView49;

  /**
   * Bound to the id textViewBulan_ with a trailing underscore, not to the id textViewBulan. Two
   * ids differ only by that underscore, so the field names were made distinct.
   */
  @NonNull
  public final TextView textViewBulan;

  /**
   * Bound to the id textViewBulan; the suffix 1 keeps this field apart from textViewBulan above,
   * which holds the underscore id.
   */
  @NonNull
  public final TextView textViewBulan1;

  @NonNull
  public final TextView textViewDetailDapat;

  @NonNull
  public final TextView textViewIsiSaldo;

  @NonNull
  public final TextView textViewKirimUang;

  @NonNull
  public final TextView textViewLayanan;

  @NonNull
  public final TextView textViewMerchant;

  @NonNull
  public final TextView textViewPeriode;

  @NonNull
  public final TextView textViewTerimaUang;

  @NonNull
  public final TextView textViewTiket;

  @NonNull
  public final TextView textViewUangKeluar;

  @NonNull
  public final TextView textViewUangMasuk;

  /**
   * Plain View references for the views with ids view_garis through view_garis4 and viewVertical.
   * Any View subclass satisfies the lookup for these five.
   */
  @NonNull
  public final View viewGaris;

  @NonNull
  public final View viewGaris2;

  @NonNull
  public final View viewGaris3;

  @NonNull
  public final View viewGaris4;

  @NonNull
  public final View viewVertical;

  public ActivityLaporanSpeedcashBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout ConstraintLayoutCart,
      @NonNull ConstraintLayout ConstraintLayoutPemasukan,
      @NonNull ConstraintLayout ConstraintLayoutPengeluaran,
      @NonNull ConstraintLayout ConstraintLayoutSummary, @NonNull AppCompatButton btnUnduhLaporan,
      @NonNull MaterialCardView cardViewKirimUang, @NonNull MaterialCardView cardViewLayanan,
      @NonNull MaterialCardView cardViewMerchant, @NonNull MaterialCardView cardViewPemasukan,
      @NonNull MaterialCardView cardViewTiket, @NonNull MaterialCardView cardViewTopUp,
      @NonNull NestedScrollView constraintLayout, @NonNull ImageView icHistoryKirimUang,
      @NonNull ImageView icHistoryLayanan, @NonNull ImageView icHistoryMerchant,
      @NonNull ImageView icHistoryPemasukan, @NonNull ImageView icHistoryTiket,
      @NonNull ImageView icHistoryTopUp, @NonNull ImageView imageViewCashIn,
      @NonNull ImageView imageViewCashOut, @NonNull ImageView imageViewNext,
      @NonNull ImageView imageViewPrev, @NonNull LineChart lineChart, @NonNull TextView textView39,
      @NonNull TextView textView40, @NonNull TextView textView41, @NonNull TextView textView42,
      @NonNull TextView textView43, @NonNull TextView textView44, @NonNull TextView textView45,
      @NonNull TextView textView46, @NonNull TextView textView47, @NonNull TextView textView48,
      @NonNull TextView textView49, @NonNull TextView textViewBulan,
      @NonNull TextView textViewBulan1, @NonNull TextView textViewDetailDapat,
      @NonNull TextView textViewIsiSaldo, @NonNull TextView textViewKirimUang,
      @NonNull TextView textViewLayanan, @NonNull TextView textViewMerchant,
      @NonNull TextView textViewPeriode, @NonNull TextView textViewTerimaUang,
      @NonNull TextView textViewTiket, @NonNull TextView textViewUangKeluar,
      @NonNull TextView textViewUangMasuk, @NonNull View viewGaris, @NonNull View viewGaris2,
      @NonNull View viewGaris3, @NonNull View viewGaris4, @NonNull View viewVertical) {
    this.rootView = rootView;
    this.ConstraintLayoutCart = ConstraintLayoutCart;
    this.ConstraintLayoutPemasukan = ConstraintLayoutPemasukan;
    this.ConstraintLayoutPengeluaran = ConstraintLayoutPengeluaran;
    this.ConstraintLayoutSummary = ConstraintLayoutSummary;
    this.btnUnduhLaporan = btnUnduhLaporan;
    this.cardViewKirimUang = cardViewKirimUang;
    this.cardViewLayanan = cardViewLayanan;
    this.cardViewMerchant = cardViewMerchant;
    this.cardViewPemasukan = cardViewPemasukan;
    this.cardViewTiket = cardViewTiket;
    this.cardViewTopUp = cardViewTopUp;
    this.constraintLayout = constraintLayout;
    this.icHistoryKirimUang = icHistoryKirimUang;
    this.icHistoryLayanan = icHistoryLayanan;
    this.icHistoryMerchant = icHistoryMerchant;
    this.icHistoryPemasukan = icHistoryPemasukan;
    this.icHistoryTiket = icHistoryTiket;
    this.icHistoryTopUp = icHistoryTopUp;
    this.imageViewCashIn = imageViewCashIn;
    this.imageViewCashOut = imageViewCashOut;
    this.imageViewNext = imageViewNext;
    this.imageViewPrev = imageViewPrev;
    this.lineChart = lineChart;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.textViewBulan = textViewBulan;
    this.textViewBulan1 = textViewBulan1;
    this.textViewDetailDapat = textViewDetailDapat;
    this.textViewIsiSaldo = textViewIsiSaldo;
    this.textViewKirimUang = textViewKirimUang;
    this.textViewLayanan = textViewLayanan;
    this.textViewMerchant = textViewMerchant;
    this.textViewPeriode = textViewPeriode;
    this.textViewTerimaUang = textViewTerimaUang;
    this.textViewTiket = textViewTiket;
    this.textViewUangKeluar = textViewUangKeluar;
    this.textViewUangMasuk = textViewUangMasuk;
    this.viewGaris = viewGaris;
    this.viewGaris2 = viewGaris2;
    this.viewGaris3 = viewGaris3;
    this.viewGaris4 = viewGaris4;
    this.viewVertical = viewVertical;
  }

  /**
   * Overrides the ViewBinding contract with the narrower NestedScrollView return type, so callers
   * can use scroll methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent, the root's layout params come from the layout file
   * alone. The caller must attach the root, for example by passing it to setContentView.
   */
  @NonNull
  public static ActivityLaporanSpeedcashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaporanSpeedcashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach set to false resolves layout params against parent
    // while leaving the tree unattached. Adding it is done explicitly below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_laporan_speedcash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view throws after addView has
    // already placed the root in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLaporanSpeedcashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as a single exit for every failed lookup. Each step stores the id
    // before looking it up, so a break leaves id set to the view that was not found. Only the
    // normal return inside the block skips the exception below.
    missingId: {
      // Lookups stop at the first miss, so the order here decides which id is reported when
      // several views are missing. For example, if ConstraintLayoutCart and lineChart are both
      // absent, only R.ViewIds.ConstraintLayoutCart reaches the message.
      id = R.ViewIds.ConstraintLayoutCart;
      ConstraintLayout ConstraintLayoutCart = ViewBindings.findChildViewById(rootView, id);
      if (ConstraintLayoutCart == null) {
        break missingId;
      }

      id = R.ViewIds.ConstraintLayoutPemasukan;
      ConstraintLayout ConstraintLayoutPemasukan = ViewBindings.findChildViewById(rootView, id);
      if (ConstraintLayoutPemasukan == null) {
        break missingId;
      }

      id = R.ViewIds.ConstraintLayoutPengeluaran;
      ConstraintLayout ConstraintLayoutPengeluaran = ViewBindings.findChildViewById(rootView, id);
      if (ConstraintLayoutPengeluaran == null) {
        break missingId;
      }

      id = R.ViewIds.ConstraintLayoutSummary;
      ConstraintLayout ConstraintLayoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (ConstraintLayoutSummary == null) {
        break missingId;
      }

      id = R.ViewIds.btn_unduh_laporan;
      AppCompatButton btnUnduhLaporan = ViewBindings.findChildViewById(rootView, id);
      if (btnUnduhLaporan == null) {
        break missingId;
      }

      id = R.ViewIds.card_view_kirim_uang;
      MaterialCardView cardViewKirimUang = ViewBindings.findChildViewById(rootView, id);
      if (cardViewKirimUang == null) {
        break missingId;
      }

      id = R.ViewIds.card_view_layanan;
      MaterialCardView cardViewLayanan = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayanan == null) {
        break missingId;
      }

      id = R.ViewIds.card_view_merchant;
      MaterialCardView cardViewMerchant = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMerchant == null) {
        break missingId;
      }

      id = R.ViewIds.card_view_pemasukan;
      MaterialCardView cardViewPemasukan = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPemasukan == null) {
        break missingId;
      }

      id = R.ViewIds.card_view_tiket;
      MaterialCardView cardViewTiket = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTiket == null) {
        break missingId;
      }

      id = R.ViewIds.card_view_top_up;
      MaterialCardView cardViewTopUp = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTopUp == null) {
        break missingId;
      }

      // Not a lookup and never null-checked: this casts the given root directly. If the root is
      // not a NestedScrollView, this line throws ClassCastException rather than the missing-view
      // message, but only after the eleven earlier lookups succeeded.
      NestedScrollView constraintLayout = (NestedScrollView) rootView;

      id = R.ViewIds.ic_history_kirim_uang;
      ImageView icHistoryKirimUang = ViewBindings.findChildViewById(rootView, id);
      if (icHistoryKirimUang == null) {
        break missingId;
      }

      id = R.ViewIds.ic_history_layanan;
      ImageView icHistoryLayanan = ViewBindings.findChildViewById(rootView, id);
      if (icHistoryLayanan == null) {
        break missingId;
      }

      id = R.ViewIds.ic_history_merchant;
      ImageView icHistoryMerchant = ViewBindings.findChildViewById(rootView, id);
      if (icHistoryMerchant == null) {
        break missingId;
      }

      id = R.ViewIds.ic_history_pemasukan;
      ImageView icHistoryPemasukan = ViewBindings.findChildViewById(rootView, id);
      if (icHistoryPemasukan == null) {
        break missingId;
      }

      id = R.ViewIds.ic_history_tiket;
      ImageView icHistoryTiket = ViewBindings.findChildViewById(rootView, id);
      if (icHistoryTiket == null) {
        break missingId;
      }

      id = R.ViewIds.ic_history_top_up;
      ImageView icHistoryTopUp = ViewBindings.findChildViewById(rootView, id);
      if (icHistoryTopUp == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewCashIn;
      ImageView imageViewCashIn = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCashIn == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewCashOut;
      ImageView imageViewCashOut = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCashOut == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewNext;
      ImageView imageViewNext = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNext == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewPrev;
      ImageView imageViewPrev = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPrev == null) {
        break missingId;
      }

      // The generic findChildViewById infers its type from the assignment, so a view of another
      // class under this id would fail with ClassCastException here rather than return null.
      id = R.ViewIds.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.ViewIds.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.ViewIds.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.ViewIds.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.ViewIds.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.ViewIds.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.ViewIds.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.ViewIds.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.ViewIds.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.ViewIds.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.ViewIds.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.ViewIds.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      // Here the underscore id fills textViewBulan, and the next step binds the id without the
      // underscore to textViewBulan1. Renaming either id in the layout must keep this pairing in
      // mind.
      id = R.ViewIds.textViewBulan_;
      TextView textViewBulan = ViewBindings.findChildViewById(rootView, id);
      if (textViewBulan == null) {
        break missingId;
      }

      id = R.ViewIds.textViewBulan;
      TextView textViewBulan1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBulan1 == null) {
        break missingId;
      }

      id = R.ViewIds.textViewDetailDapat;
      TextView textViewDetailDapat = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetailDapat == null) {
        break missingId;
      }

      id = R.ViewIds.textViewIsiSaldo;
      TextView textViewIsiSaldo = ViewBindings.findChildViewById(rootView, id);
      if (textViewIsiSaldo == null) {
        break missingId;
      }

      id = R.ViewIds.textViewKirimUang;
      TextView textViewKirimUang = ViewBindings.findChildViewById(rootView, id);
      if (textViewKirimUang == null) {
        break missingId;
      }

      id = R.ViewIds.textViewLayanan;
      TextView textViewLayanan = ViewBindings.findChildViewById(rootView, id);
      if (textViewLayanan == null) {
        break missingId;
      }

      id = R.ViewIds.textViewMerchant;
      TextView textViewMerchant = ViewBindings.findChildViewById(rootView, id);
      if (textViewMerchant == null) {
        break missingId;
      }

      id = R.ViewIds.textViewPeriode;
      TextView textViewPeriode = ViewBindings.findChildViewById(rootView, id);
      if (textViewPeriode == null) {
        break missingId;
      }

      id = R.ViewIds.textViewTerimaUang;
      TextView textViewTerimaUang = ViewBindings.findChildViewById(rootView, id);
      if (textViewTerimaUang == null) {
        break missingId;
      }

      id = R.ViewIds.textViewTiket;
      TextView textViewTiket = ViewBindings.findChildViewById(rootView, id);
      if (textViewTiket == null) {
        break missingId;
      }

      id = R.ViewIds.textViewUangKeluar;
      TextView textViewUangKeluar = ViewBindings.findChildViewById(rootView, id);
      if (textViewUangKeluar == null) {
        break missingId;
      }

      id = R.ViewIds.textViewUangMasuk;
      TextView textViewUangMasuk = ViewBindings.findChildViewById(rootView, id);
      if (textViewUangMasuk == null) {
        break missingId;
      }

      // These last five lookups accept any View, so only a missing id, never a wrong class, can
      // fail them.
      id = R.ViewIds.view_garis;
      View viewGaris = ViewBindings.findChildViewById(rootView, id);
      if (viewGaris == null) {
        break missingId;
      }

      id = R.ViewIds.view_garis2;
      View viewGaris2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGaris2 == null) {
        break missingId;
      }

      id = R.ViewIds.view_garis3;
      View viewGaris3 = ViewBindings.findChildViewById(rootView, id);
      if (viewGaris3 == null) {
        break missingId;
      }

      id = R.ViewIds.view_garis4;
      View viewGaris4 = ViewBindings.findChildViewById(rootView, id);
      if (viewGaris4 == null) {
        break missingId;
      }

      id = R.ViewIds.viewVertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      // The cast repeats the one made for constraintLayout, so rootView and constraintLayout are
      // the same object. It cannot fail here, because that earlier cast already succeeded.
      return new ActivityLaporanSpeedcashBinding((NestedScrollView) rootView,
          ConstraintLayoutCart, ConstraintLayoutPemasukan, ConstraintLayoutPengeluaran,
          ConstraintLayoutSummary, btnUnduhLaporan, cardViewKirimUang, cardViewLayanan,
          cardViewMerchant, cardViewPemasukan, cardViewTiket, cardViewTopUp, constraintLayout,
          icHistoryKirimUang, icHistoryLayanan, icHistoryMerchant, icHistoryPemasukan,
          icHistoryTiket, icHistoryTopUp, imageViewCashIn, imageViewCashOut, imageViewNext,
          imageViewPrev, lineChart, textView39, textView40, textView41, textView42, textView43,
          textView44, textView45, textView46, textView47, textView48, textView49, textViewBulan,
          textViewBulan1, textViewDetailDapat, textViewIsiSaldo, textViewKirimUang, textViewLayanan,
          textViewMerchant, textViewPeriode, textViewTerimaUang, textViewTiket, textViewUangKeluar,
          textViewUangMasuk, viewGaris, viewGaris2, viewGaris3, viewGaris4, viewVertical);
    }
    // Reached only through a break, with id holding the first view not found. getResourceName
    // turns the numeric id into its full resource name, so the message names the view the layout
    // lacks instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
