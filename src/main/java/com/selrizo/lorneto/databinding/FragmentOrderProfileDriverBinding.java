/*
 * Wraps one inflated driver profile layout and exposes its twenty-one named child views, plus the
 * root, as final fields, so callers reach them without repeated id lookups. The two inflate
 * overloads both inflate the layout resource and then hand the resulting root to bind. bind
 * searches that tree for every required id in a fixed order. It builds the object only when all of
 * them are present, and otherwise throws with the name of the first id it could not find. After
 * construction the fields never change, so one instance stays tied to the one view tree it was
 * bound to.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;

public final class FragmentOrderProfileDriverBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed as RelativeLayout because bind casts the root to that
   * class; getRoot returns exactly this instance.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout ablMainLayout;

  /**
   * ChipGroup comes from the Material Components library, so this field and the class depend on
   * that library being on the classpath.
   */
  @NonNull
  public final ChipGroup cgInfoDriver;

  @NonNull
  public final CardView cvPerformance;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImageDriver;

  @NonNull
  public final LinearLayout lineDetailRatingDriver;

  @NonNull
  public final LinearLayout lineInfoDriver;

  @NonNull
  public final LinearLayout lineMottoDriver;

  @NonNull
  public final LinearLayout lineOccupationDriver;

  @NonNull
  public final LinearLayout lineRating;

  @NonNull
  public final LinearLayout lineTrip;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView tvInfoNameDriver;

  @NonNull
  public final TextView tvInfoStarLabel;

  @NonNull
  public final TextView tvInfoTripDriver;

  @NonNull
  public final TextView tvInfoValueDriver;

  @NonNull
  public final TextView tvMottoDriver;

  @NonNull
  public final TextView tvNamaDriver;

  @NonNull
  public final TextView tvOccupationDriver;

  @NonNull
  public final TextView tvSpekDriver;

  /**
   * Held as a plain View, so any view class carrying the v_divider id satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View vDivider;

  /**
   * Only assigns fields. Every argument is declared non-null, and bind checks each lookup before
   * calling this, so code constructing it directly must meet the same guarantee itself.
   */
  public FragmentOrderProfileDriverBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout ablMainLayout, @NonNull ChipGroup cgInfoDriver,
      @NonNull CardView cvPerformance, @NonNull ImageView ivBack, @NonNull ImageView ivImageDriver,
      @NonNull LinearLayout lineDetailRatingDriver, @NonNull LinearLayout lineInfoDriver,
      @NonNull LinearLayout lineMottoDriver, @NonNull LinearLayout lineOccupationDriver,
      @NonNull LinearLayout lineRating, @NonNull LinearLayout lineTrip,
      @NonNull NestedScrollView nestedScroll, @NonNull TextView tvInfoNameDriver,
      @NonNull TextView tvInfoStarLabel, @NonNull TextView tvInfoTripDriver,
      @NonNull TextView tvInfoValueDriver, @NonNull TextView tvMottoDriver,
      @NonNull TextView tvNamaDriver, @NonNull TextView tvOccupationDriver,
      @NonNull TextView tvSpekDriver, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ablMainLayout = ablMainLayout;
    this.cgInfoDriver = cgInfoDriver;
    this.cvPerformance = cvPerformance;
    this.ivBack = ivBack;
    this.ivImageDriver = ivImageDriver;
    this.lineDetailRatingDriver = lineDetailRatingDriver;
    this.lineInfoDriver = lineInfoDriver;
    this.lineMottoDriver = lineMottoDriver;
    this.lineOccupationDriver = lineOccupationDriver;
    this.lineRating = lineRating;
    this.lineTrip = lineTrip;
    this.nestedScroll = nestedScroll;
    this.tvInfoNameDriver = tvInfoNameDriver;
    this.tvInfoStarLabel = tvInfoStarLabel;
    this.tvInfoTripDriver = tvInfoTripDriver;
    this.tvInfoValueDriver = tvInfoValueDriver;
    this.tvMottoDriver = tvMottoDriver;
    this.tvNamaDriver = tvNamaDriver;
    this.tvOccupationDriver = tvOccupationDriver;
    this.tvSpekDriver = tvSpekDriver;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout parameters are not resolved against any container
   * and the returned view is attached to nothing.
   */
  @NonNull
  public static FragmentOrderProfileDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderProfileDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is always false because inflating with true would return the parent rather than the layout
    // root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_order_profile_driver, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the view is added, so a missing child throws while the root is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Can also bind a view inflated elsewhere, provided its tree contains every id looked up below
   * and its root is a RelativeLayout.
   */
  @NonNull
  public static FragmentOrderProfileDriverBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each successful lookup falls through to the next one and finally to the return; a break
    // skips past the return to the error path with id still holding the lookup that failed.
    missingId: {
      id = R.id.abl_main_layout;
      AppBarLayout ablMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (ablMainLayout == null) {
        break missingId;
      }

      // Example: if abl_main_layout is found but cg_info_driver is not, id equals
      // R.id.cg_info_driver at the break, the message names that id, and the remaining nineteen
      // lookups never run, so only the first missing view is reported.
      id = R.id.cg_info_driver;
      ChipGroup cgInfoDriver = ViewBindings.findChildViewById(rootView, id);
      if (cgInfoDriver == null) {
        break missingId;
      }

      id = R.id.cv_performance;
      CardView cvPerformance = ViewBindings.findChildViewById(rootView, id);
      if (cvPerformance == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image_driver;
      ImageView ivImageDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivImageDriver == null) {
        break missingId;
      }

      id = R.id.line_detail_rating_driver;
      LinearLayout lineDetailRatingDriver = ViewBindings.findChildViewById(rootView, id);
      if (lineDetailRatingDriver == null) {
        break missingId;
      }

      id = R.id.line_info_driver;
      LinearLayout lineInfoDriver = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoDriver == null) {
        break missingId;
      }

      id = R.id.line_motto_driver;
      LinearLayout lineMottoDriver = ViewBindings.findChildViewById(rootView, id);
      if (lineMottoDriver == null) {
        break missingId;
      }

      id = R.id.line_occupation_driver;
      LinearLayout lineOccupationDriver = ViewBindings.findChildViewById(rootView, id);
      if (lineOccupationDriver == null) {
        break missingId;
      }

      id = R.id.line_rating;
      LinearLayout lineRating = ViewBindings.findChildViewById(rootView, id);
      if (lineRating == null) {
        break missingId;
      }

      id = R.id.line_trip;
      LinearLayout lineTrip = ViewBindings.findChildViewById(rootView, id);
      if (lineTrip == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.tv_info_name_driver;
      TextView tvInfoNameDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNameDriver == null) {
        break missingId;
      }

      id = R.id.tv_info_star_label;
      TextView tvInfoStarLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoStarLabel == null) {
        break missingId;
      }

      id = R.id.tv_info_trip_driver;
      TextView tvInfoTripDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTripDriver == null) {
        break missingId;
      }

      id = R.id.tv_info_value_driver;
      TextView tvInfoValueDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoValueDriver == null) {
        break missingId;
      }

      id = R.id.tv_motto_driver;
      TextView tvMottoDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvMottoDriver == null) {
        break missingId;
      }

      id = R.id.tv_nama_driver;
      TextView tvNamaDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaDriver == null) {
        break missingId;
      }

      id = R.id.tv_occupation_driver;
      TextView tvOccupationDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupationDriver == null) {
        break missingId;
      }

      id = R.id.tv_spek_driver;
      TextView tvSpekDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvSpekDriver == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed and throws ClassCastException if the root is
      // not a RelativeLayout.
      return new FragmentOrderProfileDriverBinding((RelativeLayout) rootView, ablMainLayout,
          cgInfoDriver, cvPerformance, ivBack, ivImageDriver, lineDetailRatingDriver, lineInfoDriver,
          lineMottoDriver, lineOccupationDriver, lineRating, lineTrip, nestedScroll,
          tvInfoNameDriver, tvInfoStarLabel, tvInfoTripDriver, tvInfoValueDriver, tvMottoDriver,
          tvNamaDriver, tvOccupationDriver, tvSpekDriver, vDivider);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
