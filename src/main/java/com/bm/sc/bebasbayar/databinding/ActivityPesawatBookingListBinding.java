/*
 * Ties the activity_pesawat_booking_list layout to a binding holding its ConstraintLayout root and
 * a single RecyclerView found by id. inflate builds the tree and passes its root to bind, which
 * returns a binding only when that view exists and throws otherwise.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityPesawatBookingListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView absSearchData;

  public ActivityPesawatBookingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView absSearchData) {
    this.rootView = rootView;
    this.absSearchData = absSearchData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPesawatBookingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPesawatBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent's layout parameters without attaching; attachToParent set to true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_pesawat_booking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPesawatBookingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.abs_search_data;
      RecyclerView absSearchData = ViewBindings.findChildViewById(rootView, id);
      if (absSearchData == null) {
        break missingId;
      }

      // The root element of this layout must be a ConstraintLayout for the cast to succeed.
      return new ActivityPesawatBookingListBinding((ConstraintLayout) rootView, absSearchData);
    }
    // With only one lookup, id here is always R.ViewIds.abs_search_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
