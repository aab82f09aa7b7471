/*
 * Gives typed, final references to the views of the fragment_food_recom_location layout, so
 * callers reach each view through a field instead of looking it up again. Both inflate methods
 * inflate the layout and hand the root to bind, and a caller that already has an inflated root can
 * call bind directly. bind looks up fourteen required children in a fixed order and wraps the
 * shimmer child in its own nested binding. It builds the object only when every lookup succeeds,
 * and the first missing view stops the lookups with a NullPointerException naming its id.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorneto.food.R;

public final class FragmentFoodRecomLocationBinding implements ViewBinding {
  /**
   * The inflated layout root; getRoot returns this same instance, and bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csBtnMaps;

  @NonNull
  public final TextInputEditText etSearchLocation;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final AppBarLayout incABRecLocation;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final LinearLayout layoutNoLocation;

  @NonNull
  public final ConstraintLayout layoutSearch;

  /**
   * Holds the nested binding built from the included shimmer view rather than the view itself.
   */
  @NonNull
  public final ComponentShimmerSearchBinding layoutShimmer;

  @NonNull
  public final LinearLayout lineInfo;

  @NonNull
  public final LinearLayout lineSearch;

  @NonNull
  public final RecyclerView rvLocationList;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View v1;

  public FragmentFoodRecomLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csBtnMaps, @NonNull TextInputEditText etSearchLocation,
      @NonNull ImageView iconBack, @NonNull AppBarLayout incABRecLocation, @NonNull ImageView ivMap,
      @NonNull LinearLayout layoutNoLocation, @NonNull ConstraintLayout layoutSearch,
      @NonNull ComponentShimmerSearchBinding layoutShimmer, @NonNull LinearLayout lineInfo,
      @NonNull LinearLayout lineSearch, @NonNull RecyclerView rvLocationList,
      @NonNull TextInputLayout tilSearch, @NonNull TextView toolbarTitle, @NonNull View v1) {
    this.rootView = rootView;
    this.csBtnMaps = csBtnMaps;
    this.etSearchLocation = etSearchLocation;
    this.iconBack = iconBack;
    this.incABRecLocation = incABRecLocation;
    this.ivMap = ivMap;
    this.layoutNoLocation = layoutNoLocation;
    this.layoutSearch = layoutSearch;
    this.layoutShimmer = layoutShimmer;
    this.lineInfo = lineInfo;
    this.lineSearch = lineSearch;
    this.rvLocationList = rvLocationList;
    this.tilSearch = tilSearch;
    this.toolbarTitle = toolbarTitle;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodRecomLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodRecomLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true the inflater would return the parent instead
    // of the layout root, and bind would then search the wrong view; the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_food_recom_location, parent, false);
    // A true attachToParent needs a non-null parent, otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodRecomLocationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    // id is declared outside the labeled block so its last value survives the break and identifies
    // the lookup that failed.
    missingId: {
      id = R.ViewIds.cs_btn_maps;
      // findChildViewById yields null when no view with this id is found; the result is cast to
      // the declared type on assignment, so a view of another class fails with ClassCastException
      // instead of this path.
      ConstraintLayout csBtnMaps = ViewBindings.findChildViewById(rootView, id);
      if (csBtnMaps == null) {
        break missingId;
      }

      id = R.ViewIds.etSearchLocation;
      TextInputEditText etSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (etSearchLocation == null) {
        break missingId;
      }

      id = R.ViewIds.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.ViewIds.incABRecLocation;
      AppBarLayout incABRecLocation = ViewBindings.findChildViewById(rootView, id);
      if (incABRecLocation == null) {
        break missingId;
      }

      id = R.ViewIds.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.ViewIds.layoutNoLocation;
      LinearLayout layoutNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoLocation == null) {
        break missingId;
      }

      id = R.ViewIds.layoutSearch;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.ViewIds.layout_shimmer;
      // Fetched as a plain View because only the nested binding is kept; that binding is built
      // immediately, before the remaining lookups run.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      ComponentShimmerSearchBinding binding_layoutShimmer = ComponentShimmerSearchBinding.bind(layoutShimmer);

      id = R.ViewIds.line_info;
      LinearLayout lineInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineInfo == null) {
        break missingId;
      }

      id = R.ViewIds.lineSearch;
      LinearLayout lineSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineSearch == null) {
        break missingId;
      }

      id = R.ViewIds.rvLocationList;
      RecyclerView rvLocationList = ViewBindings.findChildViewById(rootView, id);
      if (rvLocationList == null) {
        break missingId;
      }

      id = R.ViewIds.tilSearch;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.ViewIds.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast needs the bound root itself to
      // be a ConstraintLayout, otherwise ClassCastException.
      return new FragmentFoodRecomLocationBinding((ConstraintLayout) rootView, csBtnMaps,
          etSearchLocation, iconBack, incABRecLocation, ivMap, layoutNoLocation, layoutSearch,
          binding_layoutShimmer, lineInfo, lineSearch, rvLocationList, tilSearch, toolbarTitle, v1);
    }
    // Example: if the iconBack lookup returns null, id still holds that constant and the views
    // found before it are dropped; getResourceName turns the id into a package:type/entry string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
