/*
 * Holds typed references to the views of the R.layout.component_train_schedule_filter layout.
 * inflate builds the tree and hands its root to bind, or bind is called on a tree inflated
 * elsewhere. bind first takes the root itself as the ConstraintLayout field, then looks up 19 ids
 * in a fixed order, throwing a NullPointerException that names the first one it cannot find.
 * Because the root is stored twice, rootView and ConstraintLayout always refer to the same object.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appyvet.materialrangebar.RangeBar;
import com.bm.sc.bebasbayar.R;

public final class ComponentTrainScheduleFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not found by id: bind fills it with the root view, so it is the same object as rootView. Its
   * name matches the ConstraintLayout class. Where a simple name could mean either the variable or
   * the class, Java takes the variable.
   */
  @NonNull
  public final ConstraintLayout ConstraintLayout;

  @NonNull
  public final LinearLayout LinearLayoutHargaTerendah;

  @NonNull
  public final RecyclerView RecycleViewNamaKereta;

  @NonNull
  public final RecyclerView RecylceViewKelasKerata;

  @NonNull
  public final TextView TextViewHarga;

  @NonNull
  public final TextView TextViewJamBerangkat;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ImageView foRecyclerClear;

  @NonNull
  public final RecyclerView ftsfDeparture;

  @NonNull
  public final RangeBar ftsfPrice;

  @NonNull
  public final LinearLayout ftsfPriceFilterPanel;

  @NonNull
  public final TextView ftsfPriceMax;

  @NonNull
  public final TextView ftsfPriceMin;

  @NonNull
  public final TextView textViewFilter;

  @NonNull
  public final TextView textViewKelasKereta;

  @NonNull
  public final TextView textViewNamaKereta;

  @NonNull
  public final View viewHarga;

  @NonNull
  public final View viewKeberangkatan;

  @NonNull
  public final View viewKelasKereta;

  @NonNull
  public final View viewNamaKereta;

  public ComponentTrainScheduleFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ConstraintLayout,
      @NonNull LinearLayout LinearLayoutHargaTerendah,
      @NonNull RecyclerView RecycleViewNamaKereta,
      @NonNull RecyclerView RecylceViewKelasKerata, @NonNull TextView TextViewHarga,
      @NonNull TextView TextViewJamBerangkat, @NonNull Button btnSearch,
      @NonNull ImageView foRecyclerClear, @NonNull RecyclerView ftsfDeparture,
      @NonNull RangeBar ftsfPrice, @NonNull LinearLayout ftsfPriceFilterPanel,
      @NonNull TextView ftsfPriceMax, @NonNull TextView ftsfPriceMin,
      @NonNull TextView textViewFilter, @NonNull TextView textViewKelasKereta,
      @NonNull TextView textViewNamaKereta, @NonNull View viewHarga,
      @NonNull View viewKeberangkatan, @NonNull View viewKelasKereta, @NonNull View viewNamaKereta) {
    this.rootView = rootView;
    this.ConstraintLayout = ConstraintLayout;
    this.LinearLayoutHargaTerendah = LinearLayoutHargaTerendah;
    this.RecycleViewNamaKereta = RecycleViewNamaKereta;
    this.RecylceViewKelasKerata = RecylceViewKelasKerata;
    this.TextViewHarga = TextViewHarga;
    this.TextViewJamBerangkat = TextViewJamBerangkat;
    this.btnSearch = btnSearch;
    this.foRecyclerClear = foRecyclerClear;
    this.ftsfDeparture = ftsfDeparture;
    this.ftsfPrice = ftsfPrice;
    this.ftsfPriceFilterPanel = ftsfPriceFilterPanel;
    this.ftsfPriceMax = ftsfPriceMax;
    this.ftsfPriceMin = ftsfPriceMin;
    this.textViewFilter = textViewFilter;
    this.textViewKelasKereta = textViewKelasKereta;
    this.textViewNamaKereta = textViewNamaKereta;
    this.viewHarga = viewHarga;
    this.viewKeberangkatan = viewKeberangkatan;
    this.viewKelasKereta = viewKelasKereta;
    this.viewNamaKereta = viewNamaKereta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTrainScheduleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from XML get no layout params until the view
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTrainScheduleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true, inflate would return the parent and bind would
    // search the parent's tree instead of the new one. Passing parent still lets the root receive
    // matching layout params.
    View root = inflater.inflate(R.layout.component_train_schedule_filter, parent, false);
    // Passing true requires a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTrainScheduleFilterBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break, the error code knows which view
    // was absent.
    int id;
    missingId: {
      // This step needs no lookup, so it cannot break out of the block. If the root is not a
      // ConstraintLayout, the cast throws ClassCastException before any id is checked.
      ConstraintLayout ConstraintLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.LinearLayoutHargaTerendah;
      // Each lookup that returns null jumps past the constructor call to the error code after the
      // block. Only a run in which all 19 lookups succeed returns a binding.
      LinearLayout LinearLayoutHargaTerendah = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutHargaTerendah == null) {
        break missingId;
      }

      id = R.ViewIds.RecycleViewNamaKereta;
      RecyclerView RecycleViewNamaKereta = ViewBindings.findChildViewById(rootView, id);
      if (RecycleViewNamaKereta == null) {
        break missingId;
      }

      id = R.ViewIds.RecylceViewKelasKerata;
      RecyclerView RecylceViewKelasKerata = ViewBindings.findChildViewById(rootView, id);
      if (RecylceViewKelasKerata == null) {
        break missingId;
      }

      id = R.ViewIds.TextViewHarga;
      TextView TextViewHarga = ViewBindings.findChildViewById(rootView, id);
      if (TextViewHarga == null) {
        break missingId;
      }

      id = R.ViewIds.TextViewJamBerangkat;
      TextView TextViewJamBerangkat = ViewBindings.findChildViewById(rootView, id);
      if (TextViewJamBerangkat == null) {
        break missingId;
      }

      id = R.ViewIds.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.ViewIds.fo_recycler_clear;
      ImageView foRecyclerClear = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerClear == null) {
        break missingId;
      }

      id = R.ViewIds.ftsf_departure;
      RecyclerView ftsfDeparture = ViewBindings.findChildViewById(rootView, id);
      if (ftsfDeparture == null) {
        break missingId;
      }

      id = R.ViewIds.ftsf_price;
      // The result is assigned to the declared type, so a view of another type under this id
      // throws ClassCastException rather than the missing-id exception below.
      RangeBar ftsfPrice = ViewBindings.findChildViewById(rootView, id);
      if (ftsfPrice == null) {
        break missingId;
      }

      id = R.ViewIds.ftsf_price_filter_panel;
      LinearLayout ftsfPriceFilterPanel = ViewBindings.findChildViewById(rootView, id);
      if (ftsfPriceFilterPanel == null) {
        break missingId;
      }

      id = R.ViewIds.ftsf_price_max;
      TextView ftsfPriceMax = ViewBindings.findChildViewById(rootView, id);
      if (ftsfPriceMax == null) {
        break missingId;
      }

      id = R.ViewIds.ftsf_price_min;
      TextView ftsfPriceMin = ViewBindings.findChildViewById(rootView, id);
      if (ftsfPriceMin == null) {
        break missingId;
      }

      id = R.ViewIds.textViewFilter;
      TextView textViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilter == null) {
        break missingId;
      }

      id = R.ViewIds.textViewKelasKereta;
      TextView textViewKelasKereta = ViewBindings.findChildViewById(rootView, id);
      if (textViewKelasKereta == null) {
        break missingId;
      }

      id = R.ViewIds.textViewNamaKereta;
      TextView textViewNamaKereta = ViewBindings.findChildViewById(rootView, id);
      if (textViewNamaKereta == null) {
        break missingId;
      }

      id = R.ViewIds.viewHarga;
      View viewHarga = ViewBindings.findChildViewById(rootView, id);
      if (viewHarga == null) {
        break missingId;
      }

      id = R.ViewIds.viewKeberangkatan;
      View viewKeberangkatan = ViewBindings.findChildViewById(rootView, id);
      if (viewKeberangkatan == null) {
        break missingId;
      }

      id = R.ViewIds.viewKelasKereta;
      View viewKelasKereta = ViewBindings.findChildViewById(rootView, id);
      if (viewKelasKereta == null) {
        break missingId;
      }

      id = R.ViewIds.viewNamaKereta;
      View viewNamaKereta = ViewBindings.findChildViewById(rootView, id);
      if (viewNamaKereta == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as ConstraintLayout, which keeps both
      // fields pointing at one view.
      return new ComponentTrainScheduleFilterBinding((ConstraintLayout) rootView, ConstraintLayout,
          LinearLayoutHargaTerendah, RecycleViewNamaKereta, RecylceViewKelasKerata, TextViewHarga,
          TextViewJamBerangkat, btnSearch, foRecyclerClear, ftsfDeparture, ftsfPrice,
          ftsfPriceFilterPanel, ftsfPriceMax, ftsfPriceMin, textViewFilter, textViewKelasKereta,
          textViewNamaKereta, viewHarga, viewKeberangkatan, viewKelasKereta, viewNamaKereta);
    }
    // Worked case: if btn_search is missing, the five lookups before it succeed, id still holds
    // R.ViewIds.btn_search, and getResourceName turns it into the package:type/entry name shown in
    // the message. Ids listed after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws on this path and never returns a binding with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
