/*
 * Binds the views of the activity_transfer_report_1 layout, whose root is a ConstraintLayout, to
 * typed final fields. The inflate methods build the layout and pass it to bind. bind looks up nine
 * children by ID in a fixed order and throws with the name of the first one absent. The
 * frameLayout3 field is the root itself rather than a looked-up child, so it and rootView are the
 * same object.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public final class ActivityTransferReport1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ConstraintLayout constraintLayoutDate;

  /**
   * Not found by ID: bind sets it to the root, so any change made through frameLayout3 is a change
   * to rootView.
   */
  @NonNull
  public final ConstraintLayout frameLayout3;

  @NonNull
  public final TextView inputDateEnd;

  @NonNull
  public final TextView inputDateStart;

  @NonNull
  public final EditText reportRecyclerSearch;

  @NonNull
  public final SwipyRefreshLayout reportSwipeRefresh;

  @NonNull
  public final RecyclerView rvTransferReport;

  /**
   * Plain View fields for the IDs view and view13; since the type is View, bind checks only that
   * they exist, whatever widget class they are.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view13;

  public ActivityTransferReport1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSearch, @NonNull ConstraintLayout constraintLayoutDate,
      @NonNull ConstraintLayout frameLayout3, @NonNull TextView inputDateEnd,
      @NonNull TextView inputDateStart, @NonNull EditText reportRecyclerSearch,
      @NonNull SwipyRefreshLayout reportSwipeRefresh, @NonNull RecyclerView rvTransferReport,
      @NonNull View view, @NonNull View view13) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.constraintLayoutDate = constraintLayoutDate;
    this.frameLayout3 = frameLayout3;
    this.inputDateEnd = inputDateEnd;
    this.inputDateStart = inputDateStart;
    this.reportRecyclerSearch = reportRecyclerSearch;
    this.reportSwipeRefresh = reportSwipeRefresh;
    this.rvTransferReport = rvTransferReport;
    this.view = view;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferReport1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferReport1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root, which bind then casts to
    // ConstraintLayout; attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_transfer_report_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferReport1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // Same labelled-block pattern as in ActivityTransferBinding: a failed lookup breaks to the
    // throw, and success returns from inside.
    missingId: {
      id = R.ViewIds.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.ViewIds.constraint_layout_date;
      ConstraintLayout constraintLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDate == null) {
        break missingId;
      }

      // The root layout itself serves as frameLayout3.
      ConstraintLayout frameLayout3 = (ConstraintLayout) rootView;

      // The frameLayout3 cast above runs before these lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException before any later child is checked.
      id = R.ViewIds.input_date_end;
      TextView inputDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (inputDateEnd == null) {
        break missingId;
      }

      id = R.ViewIds.input_date_start;
      TextView inputDateStart = ViewBindings.findChildViewById(rootView, id);
      if (inputDateStart == null) {
        break missingId;
      }

      id = R.ViewIds.report_recycler_search;
      EditText reportRecyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (reportRecyclerSearch == null) {
        break missingId;
      }

      id = R.ViewIds.report_swipe_refresh;
      SwipyRefreshLayout reportSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (reportSwipeRefresh == null) {
        break missingId;
      }

      id = R.ViewIds.rv_transfer_report;
      RecyclerView rvTransferReport = ViewBindings.findChildViewById(rootView, id);
      if (rvTransferReport == null) {
        break missingId;
      }

      id = R.ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.ViewIds.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as frameLayout3.
      return new ActivityTransferReport1Binding((ConstraintLayout) rootView, btnSearch,
          constraintLayoutDate, frameLayout3, inputDateEnd, inputDateStart, reportRecyclerSearch,
          reportSwipeRefresh, rvTransferReport, view, view13);
    }
    // id holds the ID of the failing lookup; for example, it is R.ViewIds.view13 if only the last
    // check failed, and the message then names view13.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
