/*
 * Holds typed references to the views of the fragment_ride_subs_travel layout: a coordinator root
 * with an app bar and collapsing toolbar, origin, destination and title text inputs, a subscribe
 * button, a back image and a text view. Callers get an instance from either inflate overload,
 * which inflates the layout and hands its root to bind, or by calling bind on a view that is
 * already inflated. bind resolves every child by id before the constructor runs, so each final
 * field is set exactly once. If a child is absent, no binding is built and an exception is thrown
 * instead.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorneto.ride.R;

public final class FragmentRideSubsTravelBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to CoordinatorLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lineDestTravel;

  @NonNull
  public final LinearLayout lineOriginTravel;

  @NonNull
  public final MaterialButton mbBtnSubscribe;

  @NonNull
  public final TextInputEditText tieDestTravel;

  @NonNull
  public final TextInputEditText tieOriginTravel;

  @NonNull
  public final TextInputEditText tieTitleTravel;

  @NonNull
  public final TextInputLayout tilDestTravel;

  @NonNull
  public final TextInputLayout tilOriginTravel;

  @NonNull
  public final TextInputLayout tilTitleTravel;

  @NonNull
  public final TextView tvTarifTrip;

  public FragmentRideSubsTravelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView imgBack, @NonNull LinearLayout lineDestTravel,
      @NonNull LinearLayout lineOriginTravel, @NonNull MaterialButton mbBtnSubscribe,
      @NonNull TextInputEditText tieDestTravel, @NonNull TextInputEditText tieOriginTravel,
      @NonNull TextInputEditText tieTitleTravel, @NonNull TextInputLayout tilDestTravel,
      @NonNull TextInputLayout tilOriginTravel, @NonNull TextInputLayout tilTitleTravel,
      @NonNull TextView tvTarifTrip) {
    this.root = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.imgBack = imgBack;
    this.lineDestTravel = lineDestTravel;
    this.lineOriginTravel = lineOriginTravel;
    this.mbBtnSubscribe = mbBtnSubscribe;
    this.tieDestTravel = tieDestTravel;
    this.tieOriginTravel = tieOriginTravel;
    this.tieTitleTravel = tieTitleTravel;
    this.tilDestTravel = tilDestTravel;
    this.tilOriginTravel = tilOriginTravel;
    this.tilTitleTravel = tilTitleTravel;
    this.tvTarifTrip = tvTarifTrip;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, typed as CoordinatorLayout rather than
   * plain View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attach, so the caller must place the returned root into a view
   * hierarchy itself.
   */
  @NonNull
  public static FragmentRideSubsTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRideSubsTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root, which
    // bind needs; the parent only supplies layout params here, and any attach happens explicitly
    // below.
    View root = inflater.inflate(R.layout.fragment_ride_subs_travel, parent, false);
    // When attachToParent is true, parent must be non-null, because a null parent makes addView
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRideSubsTravelBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup jumps out of this labeled block to the error path below. The label shares
    // its name with the later String, which Java allows because labels and variables live in
    // separate namespaces.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that was not found.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.line_dest_travel;
      LinearLayout lineDestTravel = ViewBindings.findChildViewById(rootView, id);
      if (lineDestTravel == null) {
        break missingId;
      }

      id = R.id.line_origin_travel;
      LinearLayout lineOriginTravel = ViewBindings.findChildViewById(rootView, id);
      if (lineOriginTravel == null) {
        break missingId;
      }

      id = R.id.mb_btn_subscribe;
      MaterialButton mbBtnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnSubscribe == null) {
        break missingId;
      }

      id = R.id.tie_dest_travel;
      TextInputEditText tieDestTravel = ViewBindings.findChildViewById(rootView, id);
      if (tieDestTravel == null) {
        break missingId;
      }

      id = R.id.tie_origin_travel;
      TextInputEditText tieOriginTravel = ViewBindings.findChildViewById(rootView, id);
      if (tieOriginTravel == null) {
        break missingId;
      }

      id = R.id.tie_title_travel;
      TextInputEditText tieTitleTravel = ViewBindings.findChildViewById(rootView, id);
      if (tieTitleTravel == null) {
        break missingId;
      }

      id = R.id.til_dest_travel;
      TextInputLayout tilDestTravel = ViewBindings.findChildViewById(rootView, id);
      if (tilDestTravel == null) {
        break missingId;
      }

      id = R.id.til_origin_travel;
      TextInputLayout tilOriginTravel = ViewBindings.findChildViewById(rootView, id);
      if (tilOriginTravel == null) {
        break missingId;
      }

      id = R.id.til_title_travel;
      TextInputLayout tilTitleTravel = ViewBindings.findChildViewById(rootView, id);
      if (tilTitleTravel == null) {
        break missingId;
      }

      id = R.id.tv_tarif_trip;
      TextView tvTarifTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvTarifTrip == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The checks run in the order written, so if
      // both img_back and tv_tarif_trip are missing, the break happens at img_back and only that
      // name is reported.
      return new FragmentRideSubsTravelBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, imgBack, lineDestTravel, lineOriginTravel, mbBtnSubscribe,
          tieDestTravel, tieOriginTravel, tieTitleTravel, tilDestTravel, tilOriginTravel,
          tilTitleTravel, tvTarifTrip);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
