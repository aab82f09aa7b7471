/*
 * Binds the calendar_fragment_component_date layout, a LinearLayout root with one required
 * TextView, tv_day_of_month. inflate creates the tree, and bind finds that single child and stores
 * it with the root.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class CalendarFragmentComponentDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDayOfMonth;

  public CalendarFragmentComponentDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDayOfMonth) {
    this.rootView = rootView;
    this.tvDayOfMonth = tvDayOfMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFragmentComponentDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFragmentComponentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachment, when requested, happens through addView
    // on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.calendar_fragment_component_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragmentComponentDateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // With one lookup, the block can only be left with id equal to tv_day_of_month.
    missingId: {
      id = R.id.tv_day_of_month;
      TextView tvDayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfMonth == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast runs after the child is found, so a different
      // root type gives ClassCastException.
      return new CalendarFragmentComponentDateBinding((LinearLayout) rootView, tvDayOfMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
