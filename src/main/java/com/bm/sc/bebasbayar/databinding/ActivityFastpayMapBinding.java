/*
 * Wraps the view tree of the Fastpay map layout in a holder with typed fields for the root and
 * seven required children. Both inflate overloads load R.layout.activity_fastpay_map, can add the
 * result to a parent, and then pass the root to bind. bind looks up the children in a fixed order
 * and stops at the first one it cannot find, throwing a NullPointerException that names that
 * resource. If every child is found, it casts the root to CoordinatorLayout and returns the filled
 * holder.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

/**
 * Every field is final and is set once by the constructor, so a holder returned by bind always
 * points at the same views.
 */
public final class ActivityFastpayMapBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomsheetContainer;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final RecyclerView listLoketRv;

  @NonNull
  public final LinearLayout loketDirection;

  @NonNull
  public final LinearLayout loketToolbarContainer;

  @NonNull
  public final LinearLayout loketWhatsapp;

  @NonNull
  public final FragmentContainerView map;

  public ActivityFastpayMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomsheetContainer, @NonNull LinearLayout divider,
      @NonNull RecyclerView listLoketRv, @NonNull LinearLayout loketDirection,
      @NonNull LinearLayout loketToolbarContainer, @NonNull LinearLayout loketWhatsapp,
      @NonNull FragmentContainerView map) {
    this.rootView = rootView;
    this.bottomsheetContainer = bottomsheetContainer;
    this.divider = divider;
    this.listLoketRv = listLoketRv;
    this.loketDirection = loketDirection;
    this.loketToolbarContainer = loketToolbarContainer;
    this.loketWhatsapp = loketWhatsapp;
    this.map = map;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view that bind received, already cast to CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static ActivityFastpayMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from; use
    // the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastpayMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still derive layout params
    // from it, and the add is done by hand below; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_fastpay_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastpayMapBinding bind(@NonNull View rootView) {
    // Looks up each required child; the last tried id is reported if one is missing.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, while id still holds
    // that child's id. For example, if divider is absent, only bottomsheetContainer has been found
    // and id equals R.ViewIds.divider.
    missingId: {
      id = R.ViewIds.bottomsheet_container;
      LinearLayout bottomsheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetContainer == null) {
        break missingId;
      }

      id = R.ViewIds.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.ViewIds.list_loket_rv;
      RecyclerView listLoketRv = ViewBindings.findChildViewById(rootView, id);
      if (listLoketRv == null) {
        break missingId;
      }

      id = R.ViewIds.loket_direction;
      LinearLayout loketDirection = ViewBindings.findChildViewById(rootView, id);
      if (loketDirection == null) {
        break missingId;
      }

      id = R.ViewIds.loket_toolbar_container;
      LinearLayout loketToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (loketToolbarContainer == null) {
        break missingId;
      }

      id = R.ViewIds.loket_whatsapp;
      LinearLayout loketWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (loketWhatsapp == null) {
        break missingId;
      }

      id = R.ViewIds.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      return new ActivityFastpayMapBinding((CoordinatorLayout) rootView, bottomsheetContainer,
          divider, listLoketRv, loketDirection, loketToolbarContainer, loketWhatsapp, map);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
