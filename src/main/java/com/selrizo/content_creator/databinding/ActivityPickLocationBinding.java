/*
 * Gives typed access to the views of the location-picking layout, including an included app bar
 * wrapped in its own nested binding. The inflate methods inflate the layout unattached, optionally
 * add it to a parent, and then call bind. bind resolves each required id in a fixed order and
 * builds the binding only when all eight are found. If any is missing, it throws a
 * NullPointerException with that id's resource name.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.selrizo.eatline_core.databinding.AppbarCenterTitleBinding;
import com.google.android.material.button.MaterialButton;

public final class ActivityPickLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton btnRecomLocation;

  @NonNull
  public final EditText edSearchLocation;

  /**
   * Holds the nested binding of the included app bar, not the raw included view.
   */
  @NonNull
  public final AppbarCenterTitleBinding incAppbarPickLocation;

  @NonNull
  public final LinearLayout layoutNoLocation;

  @NonNull
  public final LinearLayout layoutSearchLocation;

  @NonNull
  public final RecyclerView rvLocationList;

  /**
   * Both rvLocationList and rvMerchantList are required. If either one is missing, bind fails.
   */
  @NonNull
  public final RecyclerView rvMerchantList;

  @NonNull
  public final TextView tvNoList;

  /**
   * Stores the given references unchecked; bind checks them for null before calling this.
   */
  public ActivityPickLocationBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton btnRecomLocation, @NonNull EditText edSearchLocation,
      @NonNull AppbarCenterTitleBinding incAppbarPickLocation,
      @NonNull LinearLayout layoutNoLocation, @NonNull LinearLayout layoutSearchLocation,
      @NonNull RecyclerView rvLocationList, @NonNull RecyclerView rvMerchantList,
      @NonNull TextView tvNoList) {
    this.rootLayout = rootLayout;
    this.btnRecomLocation = btnRecomLocation;
    this.edSearchLocation = edSearchLocation;
    this.incAppbarPickLocation = incAppbarPickLocation;
    this.layoutNoLocation = layoutNoLocation;
    this.layoutSearchLocation = layoutSearchLocation;
    this.rvLocationList = rvLocationList;
    this.rvMerchantList = rvMerchantList;
    this.tvNoList = tvNoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPickLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is this layout's own root. Attaching
    // is done below only when asked.
    View root = inflater.inflate(R.layout.activity_pick_location, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast below means the root must be a ConstraintLayout. Each of the eight ids must be
   * present beneath it.
   */
  @NonNull
  public static ActivityPickLocationBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it names the lookup that failed.
    int id;
    missingId: {
      // Each step assigns id before searching, which makes the first missing id in this order the
      // one reported.
      id = R.ViewIds.btnRecomLocation;
      MaterialButton btnRecomLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnRecomLocation == null) {
        break missingId;
      }

      id = R.ViewIds.edSearchLocation;
      EditText edSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (edSearchLocation == null) {
        break missingId;
      }

      id = R.ViewIds.incAppbarPickLocation;
      // The include's root view is checked for null like any other required view before it is
      // wrapped.
      View incAppbarPickLocation = ViewBindings.findChildViewById(rootView, id);
      if (incAppbarPickLocation == null) {
        break missingId;
      }
      // The nested binding is built here, and it is what the constructor receives.
      AppbarCenterTitleBinding binding_incAppbarPickLocation = AppbarCenterTitleBinding.bind(incAppbarPickLocation);

      id = R.ViewIds.layoutNoLocation;
      LinearLayout layoutNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoLocation == null) {
        break missingId;
      }

      id = R.ViewIds.layoutSearchLocation;
      LinearLayout layoutSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchLocation == null) {
        break missingId;
      }

      id = R.ViewIds.rvLocationList;
      RecyclerView rvLocationList = ViewBindings.findChildViewById(rootView, id);
      if (rvLocationList == null) {
        break missingId;
      }

      id = R.ViewIds.rvMerchantList;
      RecyclerView rvMerchantList = ViewBindings.findChildViewById(rootView, id);
      if (rvMerchantList == null) {
        break missingId;
      }

      id = R.ViewIds.tvNoList;
      TextView tvNoList = ViewBindings.findChildViewById(rootView, id);
      if (tvNoList == null) {
        break missingId;
      }

      // Reached only if none of the eight lookups broke out of the block.
      return new ActivityPickLocationBinding((ConstraintLayout) rootView, btnRecomLocation,
          edSearchLocation, binding_incAppbarPickLocation, layoutNoLocation, layoutSearchLocation,
          rvLocationList, rvMerchantList, tvNoList);
    }
    // For example, if rvLocationList is absent, id still holds R.ViewIds.rvLocationList here, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
