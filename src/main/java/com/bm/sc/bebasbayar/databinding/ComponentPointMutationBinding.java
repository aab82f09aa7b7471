/*
 * Gives typed access to the component_point_mutation layout: a RelativeLayout root and three
 * TextViews held as pmDate, pmKet and pmTotal. inflate builds the layout and passes its root to
 * bind. bind looks up the three views in that order and returns a binding only when all are
 * present; otherwise it throws a NullPointerException carrying the first missing ID's resource
 * name.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentPointMutationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView pmDate;

  @NonNull
  public final TextView pmKet;

  @NonNull
  public final TextView pmTotal;

  public ComponentPointMutationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView pmDate, @NonNull TextView pmKet, @NonNull TextView pmTotal) {
    this.rootView = rootView;
    this.pmDate = pmDate;
    this.pmKet = pmKet;
    this.pmTotal = pmTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPointMutationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPointMutationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's root rather than parent; when
    // attaching is asked for, addView does it just below.
    View root = inflater.inflate(R.layout.component_point_mutation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPointMutationBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // Example: a root holding pm_date and pm_ket but no pm_total leaves the block with id equal to
    // R.id.pm_total, and the message names that resource.
    missingId: {
      id = R.id.pm_date;
      TextView pmDate = ViewBindings.findChildViewById(rootView, id);
      if (pmDate == null) {
        break missingId;
      }

      id = R.id.pm_ket;
      TextView pmKet = ViewBindings.findChildViewById(rootView, id);
      if (pmKet == null) {
        break missingId;
      }

      id = R.id.pm_total;
      TextView pmTotal = ViewBindings.findChildViewById(rootView, id);
      if (pmTotal == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ComponentPointMutationBinding((RelativeLayout) rootView, pmDate, pmKet, pmTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
