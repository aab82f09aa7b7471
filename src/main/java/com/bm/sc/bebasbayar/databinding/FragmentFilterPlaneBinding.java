/*
 * Collects the child views of one inflated layout, whose root is a NestedScrollView, into final
 * fields. The layout holds four chip groups, two horizontal scroll containers, a Guideline, a
 * RangeBar from the materialrangebar library, an apply button, a close image, three separators and
 * ten text views. Either inflate overload builds the tree from the layout resource and passes its
 * root to bind. bind resolves every child by ID and constructs the binding only when all of them
 * are present, throwing a NullPointerException that names the first absent ID otherwise. Apart
 * from these view references the class holds no state.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appyvet.materialrangebar.RangeBar;
import com.bm.sc.bebasbayar.R;
import com.google.android.material.chip.ChipGroup;

/**
 * Implementing ViewBinding gives generic callers access to the layout root through getRoot,
 * whatever fields this class declares.
 */
public final class FragmentFilterPlaneBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts it to NestedScrollView only after every child lookup
   * succeeds, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnApplyFilter;

  @NonNull
  public final ChipGroup cgArrival;

  @NonNull
  public final ChipGroup cgDeparture;

  @NonNull
  public final ChipGroup cgMaskapai;

  @NonNull
  public final ChipGroup cgTransit;

  /**
   * Held as a Guideline and checked like every other view, so removing it from the layout makes
   * bind fail even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final HorizontalScrollView hscArrival;

  @NonNull
  public final HorizontalScrollView hscDeparture;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  /**
   * The RangeBar type comes from the imported materialrangebar library, and bind casts the found
   * view to it, so the layout must use that class under this ID.
   */
  @NonNull
  public final RangeBar rangebarPriceLimit;

  /**
   * Typed as plain View, so any widget under these separator IDs is accepted without a cast.
   */
  @NonNull
  public final View separatorDeparture;

  @NonNull
  public final View separatorMaskapai;

  @NonNull
  public final View separatorTransit;

  @NonNull
  public final TextView tvArrival;

  @NonNull
  public final TextView tvDeparture;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMaskapai;

  @NonNull
  public final TextView tvPriceHigh;

  @NonNull
  public final TextView tvPriceHighNominal;

  @NonNull
  public final TextView tvPriceLow;

  @NonNull
  public final TextView tvPriceLowNominal;

  @NonNull
  public final TextView tvPricing;

  @NonNull
  public final TextView tvTransit;

  /**
   * Assigns each argument to its field unchanged, with no checks of its own. Non-null fields rely
   * on bind calling this only after all 23 child lookups have returned views.
   */
  public FragmentFilterPlaneBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnApplyFilter, @NonNull ChipGroup cgArrival,
      @NonNull ChipGroup cgDeparture, @NonNull ChipGroup cgMaskapai, @NonNull ChipGroup cgTransit,
      @NonNull Guideline guideline2, @NonNull HorizontalScrollView hscArrival,
      @NonNull HorizontalScrollView hscDeparture, @NonNull AppCompatImageView ivCloseDialog,
      @NonNull RangeBar rangebarPriceLimit, @NonNull View separatorDeparture,
      @NonNull View separatorMaskapai, @NonNull View separatorTransit, @NonNull TextView tvArrival,
      @NonNull TextView tvDeparture, @NonNull TextView tvHeader, @NonNull TextView tvMaskapai,
      @NonNull TextView tvPriceHigh, @NonNull TextView tvPriceHighNominal,
      @NonNull TextView tvPriceLow, @NonNull TextView tvPriceLowNominal, @NonNull TextView tvPricing,
      @NonNull TextView tvTransit) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.cgArrival = cgArrival;
    this.cgDeparture = cgDeparture;
    this.cgMaskapai = cgMaskapai;
    this.cgTransit = cgTransit;
    this.guideline2 = guideline2;
    this.hscArrival = hscArrival;
    this.hscDeparture = hscDeparture;
    this.ivCloseDialog = ivCloseDialog;
    this.rangebarPriceLimit = rangebarPriceLimit;
    this.separatorDeparture = separatorDeparture;
    this.separatorMaskapai = separatorMaskapai;
    this.separatorTransit = separatorTransit;
    this.tvArrival = tvArrival;
    this.tvDeparture = tvDeparture;
    this.tvHeader = tvHeader;
    this.tvMaskapai = tvMaskapai;
    this.tvPriceHigh = tvPriceHigh;
    this.tvPriceHighNominal = tvPriceHighNominal;
    this.tvPriceLow = tvPriceLow;
    this.tvPriceLowNominal = tvPriceLowNominal;
    this.tvPricing = tvPricing;
    this.tvTransit = tvTransit;
  }

  /**
   * Returns the stored root, typed as NestedScrollView to narrow the ViewBinding return type.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root element's layout_ attributes are not
   * resolved against any parent and the caller attaches the root itself.
   */
  @NonNull
  public static FragmentFilterPlaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterPlaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: a given parent still supplies the root's LayoutParams, and the
    // explicit addView below runs only when requested, so bind receives the layout's own root
    // instead of the parent.
    View root = inflater.inflate(R.layout.fragment_filter_plane, parent, false);
    // This path calls addView on parent, so requesting attachment requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree. It either returns one with every child found or
   * throws, and never produces a binding with null fields.
   */
  @NonNull
  public static FragmentFilterPlaneBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the failing ID. The block
    // returns on success, so the statements after it execute only when something was missing.
    missingId: {
      id = R.ViewIds.btn_apply_filter;
      // findChildViewById searches under rootView. If the ID belongs to a view of a different
      // type, the cast raises ClassCastException instead of the missing-view error.
      AppCompatButton btnApplyFilter = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      // Lookups proceed in alphabetical field order and stop at the first miss. With both
      // cg_arrival and tv_transit absent, only cg_arrival is named in the exception.
      id = R.ViewIds.cg_arrival;
      ChipGroup cgArrival = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgArrival == null) {
        break missingId;
      }

      id = R.ViewIds.cg_departure;
      ChipGroup cgDeparture = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgDeparture == null) {
        break missingId;
      }

      id = R.ViewIds.cg_maskapai;
      ChipGroup cgMaskapai = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgMaskapai == null) {
        break missingId;
      }

      id = R.ViewIds.cg_transit;
      ChipGroup cgTransit = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgTransit == null) {
        break missingId;
      }

      id = R.ViewIds.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.ViewIds.hsc_arrival;
      HorizontalScrollView hscArrival = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (hscArrival == null) {
        break missingId;
      }

      id = R.ViewIds.hsc_departure;
      HorizontalScrollView hscDeparture = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (hscDeparture == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close_dialog;
      AppCompatImageView ivCloseDialog = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.ViewIds.rangebar_price_limit;
      RangeBar rangebarPriceLimit = (RangeBar) ViewBindings.findChildViewById(rootView, id);
      if (rangebarPriceLimit == null) {
        break missingId;
      }

      id = R.ViewIds.separator_departure;
      View separatorDeparture = ViewBindings.findChildViewById(rootView, id);
      if (separatorDeparture == null) {
        break missingId;
      }

      id = R.ViewIds.separator_maskapai;
      View separatorMaskapai = ViewBindings.findChildViewById(rootView, id);
      if (separatorMaskapai == null) {
        break missingId;
      }

      id = R.ViewIds.separator_transit;
      View separatorTransit = ViewBindings.findChildViewById(rootView, id);
      if (separatorTransit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_arrival;
      TextView tvArrival = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArrival == null) {
        break missingId;
      }

      id = R.ViewIds.tv_departure;
      TextView tvDeparture = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeparture == null) {
        break missingId;
      }

      id = R.ViewIds.tv_header;
      TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.ViewIds.tv_maskapai;
      TextView tvMaskapai = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMaskapai == null) {
        break missingId;
      }

      id = R.ViewIds.tv_price_high;
      TextView tvPriceHigh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceHigh == null) {
        break missingId;
      }

      id = R.ViewIds.tv_price_high_nominal;
      TextView tvPriceHighNominal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceHighNominal == null) {
        break missingId;
      }

      id = R.ViewIds.tv_price_low;
      TextView tvPriceLow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLow == null) {
        break missingId;
      }

      id = R.ViewIds.tv_price_low_nominal;
      TextView tvPriceLowNominal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLowNominal == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pricing;
      TextView tvPricing = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPricing == null) {
        break missingId;
      }

      id = R.ViewIds.tv_transit;
      TextView tvTransit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransit == null) {
        break missingId;
      }

      // Runs only when none of the 23 lookups returned null. The root cast comes last, so a root
      // of the wrong type produces ClassCastException and not a missing-ID message.
      return new FragmentFilterPlaneBinding((NestedScrollView) rootView, btnApplyFilter, cgArrival,
          cgDeparture, cgMaskapai, cgTransit, guideline2, hscArrival, hscDeparture, ivCloseDialog,
          rangebarPriceLimit, separatorDeparture, separatorMaskapai, separatorTransit, tvArrival,
          tvDeparture, tvHeader, tvMaskapai, tvPriceHigh, tvPriceHighNominal, tvPriceLow,
          tvPriceLowNominal, tvPricing, tvTransit);
    }
    // Resolves the failing numeric ID to its full resource name, so the message contains the
    // readable entry name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure reaches callers as a NullPointerException carrying the missing ID's name; no
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
