/*
 * Holds final references to the sixteen child views of the component_train_detail_perjalanan
 * layout and to its ConstraintLayout root, so callers read them as fields instead of calling
 * findViewById. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each id in a fixed order and builds the instance only when every lookup succeeds. Otherwise it
 * throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.github.vipulasri.timelineview.TimelineView;

public final class ComponentTrainDetailPerjalananBinding implements ViewBinding {
  /**
   * The root is not found by id: bind gets it by casting its rootView argument, and getRoot
   * returns it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final TextView cpsTransit;

  /**
   * The two marker fields are typed TimelineView, so a view of another class at cra_marker_end or
   * cra_marker_start makes bind fail with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final TimelineView craMarkerEnd;

  @NonNull
  public final TimelineView craMarkerStart;

  @NonNull
  public final TextView ctsArrive;

  /**
   * ctsBook and foRecyclerClear are ImageViews, unlike the other TextView fields, so text cannot
   * be set on them.
   */
  @NonNull
  public final ImageView ctsBook;

  @NonNull
  public final TextView ctsCashback;

  @NonNull
  public final TextView ctsClassSubclass;

  @NonNull
  public final TextView ctsDepart;

  @NonNull
  public final TextView ctsPrices;

  @NonNull
  public final TextView ctsSeat;

  @NonNull
  public final TextView ctsWagon;

  @NonNull
  public final ImageView foRecyclerClear;

  @NonNull
  public final TextView textViewFilter;

  @NonNull
  public final TextView textViewPenumpangDewasa;

  @NonNull
  public final TextView textViewRute;

  /**
   * Does no checks of its own, since the NonNull annotations are not enforced at runtime; any
   * caller other than bind must pass views from one inflated layout.
   */
  public ComponentTrainDetailPerjalananBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton btnSearch, @NonNull TextView cpsTransit,
      @NonNull TimelineView craMarkerEnd, @NonNull TimelineView craMarkerStart,
      @NonNull TextView ctsArrive, @NonNull ImageView ctsBook, @NonNull TextView ctsCashback,
      @NonNull TextView ctsClassSubclass, @NonNull TextView ctsDepart, @NonNull TextView ctsPrices,
      @NonNull TextView ctsSeat, @NonNull TextView ctsWagon, @NonNull ImageView foRecyclerClear,
      @NonNull TextView textViewFilter, @NonNull TextView textViewPenumpangDewasa,
      @NonNull TextView textViewRute) {
    this.rootLayout = rootLayout;
    this.btnSearch = btnSearch;
    this.cpsTransit = cpsTransit;
    this.craMarkerEnd = craMarkerEnd;
    this.craMarkerStart = craMarkerStart;
    this.ctsArrive = ctsArrive;
    this.ctsBook = ctsBook;
    this.ctsCashback = ctsCashback;
    this.ctsClassSubclass = ctsClassSubclass;
    this.ctsDepart = ctsDepart;
    this.ctsPrices = ctsPrices;
    this.ctsSeat = ctsSeat;
    this.ctsWagon = ctsWagon;
    this.foRecyclerClear = foRecyclerClear;
    this.textViewFilter = textViewFilter;
    this.textViewPenumpangDewasa = textViewPenumpangDewasa;
    this.textViewRute = textViewRute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ComponentTrainDetailPerjalananBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width, layout_height and other layout attributes from the
    // XML are not turned into layout parameters, so whoever adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTrainDetailPerjalananBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies matching layout parameters; attaching, if asked
    // for, happens by hand below, and bind gets the same root either way.
    View root = inflater.inflate(R.layout.component_train_detail_perjalanan, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTrainDetailPerjalananBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call, and
    // leaves id holding the id that failed.
    missingId: {
      // Lookups run in this order, so if both cts_seat and cts_wagon are absent the exception
      // names cts_seat.
      id = R.ViewIds.btn_search;
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.ViewIds.cps_transit;
      TextView cpsTransit = ViewBindings.findChildViewById(rootView, id);
      if (cpsTransit == null) {
        break missingId;
      }

      id = R.ViewIds.cra_marker_end;
      TimelineView craMarkerEnd = ViewBindings.findChildViewById(rootView, id);
      if (craMarkerEnd == null) {
        break missingId;
      }

      id = R.ViewIds.cra_marker_start;
      TimelineView craMarkerStart = ViewBindings.findChildViewById(rootView, id);
      if (craMarkerStart == null) {
        break missingId;
      }

      id = R.ViewIds.cts_arrive;
      TextView ctsArrive = ViewBindings.findChildViewById(rootView, id);
      if (ctsArrive == null) {
        break missingId;
      }

      id = R.ViewIds.cts_book;
      ImageView ctsBook = ViewBindings.findChildViewById(rootView, id);
      if (ctsBook == null) {
        break missingId;
      }

      id = R.ViewIds.cts_cashback;
      TextView ctsCashback = ViewBindings.findChildViewById(rootView, id);
      if (ctsCashback == null) {
        break missingId;
      }

      id = R.ViewIds.cts_class_subclass;
      TextView ctsClassSubclass = ViewBindings.findChildViewById(rootView, id);
      if (ctsClassSubclass == null) {
        break missingId;
      }

      id = R.ViewIds.cts_depart;
      TextView ctsDepart = ViewBindings.findChildViewById(rootView, id);
      if (ctsDepart == null) {
        break missingId;
      }

      id = R.ViewIds.cts_prices;
      TextView ctsPrices = ViewBindings.findChildViewById(rootView, id);
      if (ctsPrices == null) {
        break missingId;
      }

      id = R.ViewIds.cts_seat;
      TextView ctsSeat = ViewBindings.findChildViewById(rootView, id);
      if (ctsSeat == null) {
        break missingId;
      }

      id = R.ViewIds.cts_wagon;
      TextView ctsWagon = ViewBindings.findChildViewById(rootView, id);
      if (ctsWagon == null) {
        break missingId;
      }

      id = R.ViewIds.fo_recycler_clear;
      ImageView foRecyclerClear = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerClear == null) {
        break missingId;
      }

      id = R.ViewIds.textViewFilter;
      TextView textViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilter == null) {
        break missingId;
      }

      id = R.ViewIds.textViewPenumpangDewasa;
      TextView textViewPenumpangDewasa = ViewBindings.findChildViewById(rootView, id);
      if (textViewPenumpangDewasa == null) {
        break missingId;
      }

      id = R.ViewIds.textViewRute;
      TextView textViewRute = ViewBindings.findChildViewById(rootView, id);
      if (textViewRute == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, and it runs only after all sixteen
      // lookups have succeeded.
      return new ComponentTrainDetailPerjalananBinding((ConstraintLayout) rootView, btnSearch,
          cpsTransit, craMarkerEnd, craMarkerStart, ctsArrive, ctsBook, ctsCashback,
          ctsClassSubclass, ctsDepart, ctsPrices, ctsSeat, ctsWagon, foRecyclerClear,
          textViewFilter, textViewPenumpangDewasa, textViewRute);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
