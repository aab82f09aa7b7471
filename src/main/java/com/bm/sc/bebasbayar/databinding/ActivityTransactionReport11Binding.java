/*
 * Binds the views of the activity_transaction_report1_1 layout to final fields. Either inflate
 * overload builds the tree and passes its root to bind. bind resolves the children by ID, reuses
 * the root for frameLayout3, and then constructs the instance. A missing child aborts with an
 * exception naming its ID.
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

/**
 * A view binding class for the layout activity_transaction_report1_1.
 */
public final class ActivityTransactionReport11Binding implements ViewBinding {
  /**
   * Outermost view; the same object is also stored in frameLayout3.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ConstraintLayout constraintLayoutDate;

  /**
   * Holds the same object as root, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout frameLayout3;

  @NonNull
  public final TextView inputDateEnd;

  @NonNull
  public final TextView inputDateStart;

  @NonNull
  public final EditText reportRecyclerSearch;

  /**
   * Refresh container from the swipyrefreshlayout library, looked up like the other children, so
   * its ID must be present.
   */
  @NonNull
  public final SwipyRefreshLayout reportSwipeRefresh;

  @NonNull
  public final RecyclerView rvTransactionReport;

  @NonNull
  public final View view;

  @NonNull
  public final View view13;

  /**
   * Only assigns the arguments; bind passes rootView for both root and frameLayout3.
   */
  public ActivityTransactionReport11Binding(@NonNull ConstraintLayout root,
      @NonNull TextView btnSearch, @NonNull ConstraintLayout constraintLayoutDate,
      @NonNull ConstraintLayout frameLayout3, @NonNull TextView inputDateEnd,
      @NonNull TextView inputDateStart, @NonNull EditText reportRecyclerSearch,
      @NonNull SwipyRefreshLayout reportSwipeRefresh, @NonNull RecyclerView rvTransactionReport,
      @NonNull View view, @NonNull View view13) {
    this.root = root;
    this.btnSearch = btnSearch;
    this.constraintLayoutDate = constraintLayoutDate;
    this.frameLayout3 = frameLayout3;
    this.inputDateEnd = inputDateEnd;
    this.inputDateStart = inputDateStart;
    this.reportRecyclerSearch = reportRecyclerSearch;
    this.reportSwipeRefresh = reportSwipeRefresh;
    this.rvTransactionReport = rvTransactionReport;
    this.view = view;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Uses a null parent and no attaching, so the root gets no container layout parameters.
   */
  @NonNull
  public static ActivityTransactionReport11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityTransactionReport11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which bind needs, rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_transaction_report1_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children in a fixed order; the first missing one breaks out of the block and is
   * reported.
   */
  @NonNull
  public static ActivityTransactionReport11Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so it names the missing view after a break.
    int id;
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

      // The root layout itself doubles as frameLayout3.
      ConstraintLayout frameLayout3 = (ConstraintLayout) rootView;

      // id goes straight from constraint_layout_date to input_date_end, because the frameLayout3
      // step above neither changes id nor can fail.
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

      id = R.ViewIds.rv_transaction_report;
      RecyclerView rvTransactionReport = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionReport == null) {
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

      // Throws ClassCastException if rootView is not a ConstraintLayout, although the frameLayout3
      // cast above would already have thrown first.
      return new ActivityTransactionReport11Binding((ConstraintLayout) rootView, btnSearch,
          constraintLayoutDate, frameLayout3, inputDateEnd, inputDateStart, reportRecyclerSearch,
          reportSwipeRefresh, rvTransactionReport, view, view13);
    }
    // Reached only after a break; getResourceName supplies a readable name for the message and
    // throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
