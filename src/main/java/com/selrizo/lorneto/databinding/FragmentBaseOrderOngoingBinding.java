/*
 * Binds the ongoing-order layout, whose CoordinatorLayout root also serves as clRootOrderOngoing.
 * bind first casts the root, then finds linePrepareLoading and wraps it with
 * WidgetPrepareLoadingBinding.bind, then finds the ongoing_maps_location container. Either lookup
 * failing throws a NullPointerException naming that id, and both inflate overloads end in bind.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class FragmentBaseOrderOngoingBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * This is an alias of rootView, because bind stores the same cast root in both fields.
   */
  @NonNull
  public final CoordinatorLayout clRootOrderOngoing;

  /**
   * This field is a nested binding, so the included widget's children are reached through it and
   * not as raw views.
   */
  @NonNull
  public final WidgetPrepareLoadingBinding linePrepareLoading;

  @NonNull
  public final FragmentContainerView ongoingMapsLocation;

  public FragmentBaseOrderOngoingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clRootOrderOngoing,
      @NonNull WidgetPrepareLoadingBinding linePrepareLoading,
      @NonNull FragmentContainerView ongoingMapsLocation) {
    this.rootView = rootView;
    this.clRootOrderOngoing = clRootOrderOngoing;
    this.linePrepareLoading = linePrepareLoading;
    this.ongoingMapsLocation = ongoingMapsLocation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseOrderOngoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseOrderOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only. Attaching is done manually below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_order_ongoing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseOrderOngoingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id holding the missing view's id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException before id is ever set.
      CoordinatorLayout clRootOrderOngoing = (CoordinatorLayout) rootView;

      id = R.id.linePrepareLoading;
      View linePrepareLoading = ViewBindings.findChildViewById(rootView, id);
      if (linePrepareLoading == null) {
        break missingId;
      }
      WidgetPrepareLoadingBinding binding_linePrepareLoading = WidgetPrepareLoadingBinding.bind(linePrepareLoading);

      id = R.id.ongoing_maps_location;
      FragmentContainerView ongoingMapsLocation = ViewBindings.findChildViewById(rootView, id);
      if (ongoingMapsLocation == null) {
        break missingId;
      }

      return new FragmentBaseOrderOngoingBinding((CoordinatorLayout) rootView, clRootOrderOngoing,
          binding_linePrepareLoading, ongoingMapsLocation);
    }
    // id here can only be R.id.linePrepareLoading or R.id.ongoing_maps_location, the two lookups
    // able to break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
