/*
 * Binds the calendar_fragment_compoenent_header layout: a RelativeLayout root with two
 * ImageButtons and a title TextView. The inflate overloads build the tree, and bind looks up
 * btn_last_month, btn_next_month and tv_title in that order. It constructs the binding only when
 * all three are present. Callers read the buttons and title through the final fields; no listeners
 * or text are set here.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class CalendarFragmentCompoenentHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The IDs, not the buttons' positions in the layout, decide which field receives which button.
   */
  @NonNull
  public final ImageButton btnLastMonth;

  @NonNull
  public final ImageButton btnNextMonth;

  @NonNull
  public final TextView tvTitle;

  public CalendarFragmentCompoenentHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnLastMonth, @NonNull ImageButton btnNextMonth,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLastMonth = btnLastMonth;
    this.btnNextMonth = btnNextMonth;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFragmentCompoenentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is not attached and has no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFragmentCompoenentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the header root; when attachToParent is true
    // it is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.calendar_fragment_compoenent_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragmentCompoenentHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.btn_last_month;
      ImageButton btnLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnLastMonth == null) {
        break missingId;
      }

      id = R.id.btn_next_month;
      ImageButton btnNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnNextMonth == null) {
        break missingId;
      }

      // Reached only when both buttons exist; if tv_title alone is missing, the message names
      // tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three lookups, so a different root type
      // throws ClassCastException instead of the missing-ID error.
      return new CalendarFragmentCompoenentHeaderBinding((RelativeLayout) rootView, btnLastMonth,
          btnNextMonth, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
