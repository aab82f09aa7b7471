/*
 * Gives typed access to the views of the fragment_location_list_all layout, so callers need no
 * lookups of their own. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up six required children by id in a fixed order, wraps the included shimmer layout in its
 * own binding and then calls the constructor. Every field is final and set once, so an instance
 * always describes the one tree it was bound from.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.selrizo.lorneto.core.databinding.ComponentShimmerSearchBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentLocationListAllBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout ablLocAll;

  @NonNull
  public final ImageView ivBack;

  /**
   * This is a nested binding rather than a view, so the views inside the included shimmer layout
   * are reached through it.
   */
  @NonNull
  public final ComponentShimmerSearchBinding layoutShimmer;

  @NonNull
  public final LinearLayout lineBtnAddLoc;

  @NonNull
  public final MaterialButton mbBtnAddLoc;

  @NonNull
  public final RecyclerView rvSavedLocation;

  public FragmentLocationListAllBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout ablLocAll, @NonNull ImageView ivBack,
      @NonNull ComponentShimmerSearchBinding layoutShimmer, @NonNull LinearLayout lineBtnAddLoc,
      @NonNull MaterialButton mbBtnAddLoc, @NonNull RecyclerView rvSavedLocation) {
    this.rootView = rootView;
    this.ablLocAll = ablLocAll;
    this.ivBack = ivBack;
    this.layoutShimmer = layoutShimmer;
    this.lineBtnAddLoc = lineBtnAddLoc;
    this.mbBtnAddLoc = mbBtnAddLoc;
    this.rvSavedLocation = rvSavedLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationListAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the returned root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationListAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that it supplies layout params while the
    // view is still not attached; attaching happens below instead, so when attachToParent is true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_location_list_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationListAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.abl_loc_all;
      AppBarLayout ablLocAll = ViewBindings.findChildViewById(rootView, id);
      if (ablLocAll == null) {
        // For example, if abl_loc_all resolves but iv_back does not, id still holds R.id.iv_back
        // at this break, the later lookups never run, and the exception names iv_back.
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_shimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // The include is first checked by its own id and only then handed to the nested binding's
      // bind.
      ComponentShimmerSearchBinding binding_layoutShimmer = ComponentShimmerSearchBinding.bind(layoutShimmer);

      id = R.id.line_btn_add_loc;
      LinearLayout lineBtnAddLoc = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnAddLoc == null) {
        break missingId;
      }

      id = R.id.mb_btn_add_loc;
      MaterialButton mbBtnAddLoc = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnAddLoc == null) {
        break missingId;
      }

      id = R.id.rv_saved_location;
      RecyclerView rvSavedLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedLocation == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentLocationListAllBinding((RelativeLayout) rootView, ablLocAll, ivBack,
          binding_layoutShimmer, lineBtnAddLoc, mbBtnAddLoc, rvSavedLocation);
    }
    // This is reached only through a break, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
