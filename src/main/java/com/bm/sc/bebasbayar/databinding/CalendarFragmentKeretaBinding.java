/*
 * Binds the calendar_fragment_kereta layout, whose ConstraintLayout root is stored twice, plus an
 * ImageView, a RecyclerView and a filter TextView. inflate creates the tree, and bind casts the
 * root, then looks up the three children in order, throwing on the first one missing. The fields
 * are final, so a binding refers to one view tree for its lifetime.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class CalendarFragmentKeretaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the one cast root for both, so changes
   * made through either field affect the same view.
   */
  @NonNull
  public final ConstraintLayout ConstraintLayout;

  @NonNull
  public final ImageView foRecyclerClear;

  @NonNull
  public final RecyclerView recyclerViewMultiMonth;

  @NonNull
  public final TextView textViewFilter;

  public CalendarFragmentKeretaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ConstraintLayout, @NonNull ImageView foRecyclerClear,
      @NonNull RecyclerView recyclerViewMultiMonth, @NonNull TextView textViewFilter) {
    this.rootView = rootView;
    this.ConstraintLayout = ConstraintLayout;
    this.foRecyclerClear = foRecyclerClear;
    this.recyclerViewMultiMonth = recyclerViewMultiMonth;
    this.textViewFilter = textViewFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFragmentKeretaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFragmentKeretaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters and, when attachToParent is true, must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.calendar_fragment_kereta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragmentKeretaBinding bind(@NonNull View rootView) {
    // The root view itself doubles as the ConstraintLayout field.
    ConstraintLayout ConstraintLayout = (ConstraintLayout) rootView;

    // The root cast above happens before any lookup, so a root that is not a ConstraintLayout
    // throws ClassCastException before any child ID is checked.
    int id;
    missingId: {
      // Lookups run in the order fo_recycler_clear, recyclerViewMultiMonth, textViewFilter; when
      // several are absent, only the first in this order is named.
      id = R.id.fo_recycler_clear;
      ImageView foRecyclerClear = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerClear == null) {
        break missingId;
      }

      id = R.id.recyclerViewMultiMonth;
      RecyclerView recyclerViewMultiMonth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMultiMonth == null) {
        break missingId;
      }

      id = R.id.textViewFilter;
      TextView textViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilter == null) {
        break missingId;
      }

      return new CalendarFragmentKeretaBinding((ConstraintLayout) rootView, ConstraintLayout,
          foRecyclerClear, recyclerViewMultiMonth, textViewFilter);
    }
    // id still holds the ID whose lookup returned null, converted here to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
