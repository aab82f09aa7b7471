/*
 * Ties the activity_penjualan_koin layout to typed fields: inflate builds the view tree and hands
 * its root to bind, which looks up each required child by id and passes them to the constructor. A
 * binding is only returned when all six children were found, so every field is set, and none can
 * be reassigned because all are final. Both inflate overloads end in bind, so a caller that
 * already holds an inflated view gets the same checks by calling bind directly.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityPenjualanKoinBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RadioButton penjualanKoinTerbeli;

  @NonNull
  public final RadioButton penjualanKoinTerjual;

  @NonNull
  public final RadioGroup rgPenjualanKoinGroup;

  @NonNull
  public final RecyclerView rvKoinTerbeli;

  @NonNull
  public final RecyclerView rvKoinTerjual;

  @NonNull
  public final SwipeRefreshLayout srPenjualanKoin;

  /**
   * Stores what it is given without any lookup or check, so a caller that bypasses bind must
   * itself supply views taken from one layout tree.
   */
  public ActivityPenjualanKoinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioButton penjualanKoinTerbeli, @NonNull RadioButton penjualanKoinTerjual,
      @NonNull RadioGroup rgPenjualanKoinGroup, @NonNull RecyclerView rvKoinTerbeli,
      @NonNull RecyclerView rvKoinTerjual, @NonNull SwipeRefreshLayout srPenjualanKoin) {
    this.rootView = rootView;
    this.penjualanKoinTerbeli = penjualanKoinTerbeli;
    this.penjualanKoinTerjual = penjualanKoinTerjual;
    this.rgPenjualanKoinGroup = rgPenjualanKoinGroup;
    this.rvKoinTerbeli = rvKoinTerbeli;
    this.rvKoinTerjual = rvKoinTerjual;
    this.srPenjualanKoin = srPenjualanKoin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPenjualanKoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout parameters from a container and stays detached,
    // so the caller must place getRoot() itself, for example as the activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPenjualanKoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use the parent's layout parameters while postponing
    // attachment; attachToParent set to true therefore needs a non-null parent, since addView is
    // then called on it directly.
    View root = inflater.inflate(R.layout.activity_penjualan_koin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPenjualanKoinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null leaves this labeled block with id still
    // holding the id that failed. If only the radio group is absent, the two radio buttons are
    // found, and then id equals R.ViewIds.rg_penjualan_koin_group when the block ends.
    missingId: {
      id = R.ViewIds.penjualan_koin_terbeli;
      RadioButton penjualanKoinTerbeli = ViewBindings.findChildViewById(rootView, id);
      if (penjualanKoinTerbeli == null) {
        break missingId;
      }

      id = R.ViewIds.penjualan_koin_terjual;
      RadioButton penjualanKoinTerjual = ViewBindings.findChildViewById(rootView, id);
      if (penjualanKoinTerjual == null) {
        break missingId;
      }

      id = R.ViewIds.rg_penjualan_koin_group;
      RadioGroup rgPenjualanKoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgPenjualanKoinGroup == null) {
        break missingId;
      }

      id = R.ViewIds.rv_koin_terbeli;
      RecyclerView rvKoinTerbeli = ViewBindings.findChildViewById(rootView, id);
      if (rvKoinTerbeli == null) {
        break missingId;
      }

      id = R.ViewIds.rv_koin_terjual;
      RecyclerView rvKoinTerjual = ViewBindings.findChildViewById(rootView, id);
      if (rvKoinTerjual == null) {
        break missingId;
      }

      id = R.ViewIds.sr_penjualan_koin;
      SwipeRefreshLayout srPenjualanKoin = ViewBindings.findChildViewById(rootView, id);
      if (srPenjualanKoin == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout; any other root type
      // fails here with a ClassCastException, not with the missing-view message below.
      return new ActivityPenjualanKoinBinding((CoordinatorLayout) rootView, penjualanKoinTerbeli,
          penjualanKoinTerjual, rgPenjualanKoinGroup, rvKoinTerbeli, rvKoinTerjual,
          srPenjualanKoin);
    }
    // Reached only through a break, so id is always the first id whose view was not found, and its
    // resource name tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
