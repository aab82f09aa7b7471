/*
 * Binds R.layout.calendar_adapter, whose ConstraintLayout root is exposed twice, as rootView and
 * as cardView, next to one AppCompatTextView found under the id tvDate. inflate builds the tree
 * and bind checks it, throwing when the text view is absent.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class CalendarAdapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final AppCompatTextView tvDate;

  public CalendarAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull AppCompatTextView tvDate) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarAdapterBinding bind(@NonNull View rootView) {
    // The root layout doubles as the card view; only the date text is looked up.
    int id;
    missingId: {
      // Unlike the lookup below, this is a cast rather than a search, so a root that is not a
      // ConstraintLayout throws ClassCastException before tvDate is checked.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.ViewIds.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The same object is passed for both root and card, so a change made through either field
      // affects a single view.
      return new CalendarAdapterBinding(cardView, cardView, tvDate);
    }
    // Only the tvDate lookup can break out of the block, so id is always that id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
