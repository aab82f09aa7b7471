/*
 * Gives typed access to the views of the fragment_ride_list_subscribes layout: a LinearLayout root
 * with a toolbar, an app bar, a back image and a list. The inflate methods build the view tree and
 * hand it to bind, which resolves the four children by id and constructs the binding, or throws a
 * NullPointerException naming the first id not found.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorneto.ride.R;

public final class FragmentRideListSubscribesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar ablSubs;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvTarifList;

  public FragmentRideListSubscribesBinding(@NonNull LinearLayout rootView, @NonNull Toolbar ablSubs,
      @NonNull AppBarLayout appBar, @NonNull ImageView ivBack, @NonNull RecyclerView rvTarifList) {
    this.rootView = rootView;
    this.ablSubs = ablSubs;
    this.appBar = appBar;
    this.ivBack = ivBack;
    this.rvTarifList = rvTarifList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRideListSubscribesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRideListSubscribesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the new root and the parent only lends layout parameters;
    // attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ride_list_subscribes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRideListSubscribesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. For example,
    // without iv_back, abl_subs and app_bar have already passed and rv_tarif_list is never looked
    // up.
    missingId: {
      id = R.ViewIds.abl_subs;
      Toolbar ablSubs = ViewBindings.findChildViewById(rootView, id);
      if (ablSubs == null) {
        break missingId;
      }

      id = R.ViewIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.rv_tarif_list;
      RecyclerView rvTarifList = ViewBindings.findChildViewById(rootView, id);
      if (rvTarifList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException, and
      // only after all four lookups have succeeded.
      return new FragmentRideListSubscribesBinding((LinearLayout) rootView, ablSubs, appBar,
          ivBack, rvTarifList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
