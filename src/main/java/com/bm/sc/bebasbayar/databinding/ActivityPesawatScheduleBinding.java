/*
 * Binds the views of the activity_pesawat_schedule layout to typed final fields: a filter floating
 * action button, a control card, a queue indicator, the schedule RecyclerView inside a
 * SwipeRefreshLayout, and the balance label, top-up layout and logo views. The inflate overloads
 * end in bind, which looks up nine children in a fixed order and either constructs the binding or
 * throws, naming the first missing id. Here plane_scroll is a SwipeRefreshLayout found below the
 * RelativeLayout root, not the root itself.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.getbase.floatingactionbutton.FloatingActionButton;

public final class ActivityPesawatScheduleBinding implements ViewBinding {
  /**
   * The RelativeLayout root returned by getRoot, obtained in bind by casting the view passed in.
   */
  public final RelativeLayout rootLayout;

  @NonNull
  public final FloatingActionButton fabPlaneControlFilter;

  @NonNull
  public final CardView planeControl;

  @NonNull
  public final LinearLayout planeQueueIndicator;

  @NonNull
  public final RecyclerView planeScheduleContainer;

  @NonNull
  public final SwipeRefreshLayout planeScroll;

  @NonNull
  public final TextView transactionBalanceLabelPlane;

  @NonNull
  public final LinearLayout transactionBalanceTopupLayout;

  @NonNull
  public final TextView trxBalanceLabel;

  @NonNull
  public final ImageView trxLogoSc;

  /**
   * Takes every view as given; bind guarantees all nine children are non-null before calling it.
   */
  public ActivityPesawatScheduleBinding(RelativeLayout rootLayout,
      FloatingActionButton fabPlaneControlFilter, CardView planeControl,
      LinearLayout planeQueueIndicator, RecyclerView planeScheduleContainer,
      SwipeRefreshLayout planeScroll, TextView transactionBalanceLabelPlane,
      LinearLayout transactionBalanceTopupLayout, TextView trxBalanceLabel, ImageView trxLogoSc) {
    this.rootLayout = rootLayout;
    this.fabPlaneControlFilter = fabPlaneControlFilter;
    this.planeControl = planeControl;
    this.planeQueueIndicator = planeQueueIndicator;
    this.planeScheduleContainer = planeScheduleContainer;
    this.planeScroll = planeScroll;
    this.transactionBalanceLabelPlane = transactionBalanceLabelPlane;
    this.transactionBalanceTopupLayout = transactionBalanceTopupLayout;
    this.trxBalanceLabel = trxBalanceLabel;
    this.trxLogoSc = trxLogoSc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Uses no parent, so nothing is attached and the caller must place getRoot() in its window or
   * container.
   */
  @NonNull
  public static ActivityPesawatScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPesawatScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root, which bind requires, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_pesawat_schedule, parent, false);
    // A true attachToParent requires a non-null parent for this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPesawatScheduleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run top to bottom, and a null result breaks straight to the throw after this block,
    // keeping the failing id in id.
    missingId: {
      id = R.ViewIds.fab_plane_control_filter;
      // The FloatingActionButton type here is the one imported from the com.getbase library.
      // Another view class under this id fails with ClassCastException when the result is cast.
      FloatingActionButton fabPlaneControlFilter = ViewBindings.findChildViewById(rootView, id);
      if (fabPlaneControlFilter == null) {
        break missingId;
      }

      id = R.ViewIds.plane_control;
      CardView planeControl = ViewBindings.findChildViewById(rootView, id);
      if (planeControl == null) {
        break missingId;
      }

      id = R.ViewIds.plane_queue_indicator;
      LinearLayout planeQueueIndicator = ViewBindings.findChildViewById(rootView, id);
      if (planeQueueIndicator == null) {
        break missingId;
      }

      id = R.ViewIds.plane_schedule_container;
      RecyclerView planeScheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (planeScheduleContainer == null) {
        break missingId;
      }

      // Unlike the info layout, plane_scroll must be a descendant of the root here, because
      // findChildViewById does not match the root view itself.
      id = R.ViewIds.plane_scroll;
      SwipeRefreshLayout planeScroll = ViewBindings.findChildViewById(rootView, id);
      if (planeScroll == null) {
        break missingId;
      }

      id = R.ViewIds.transaction_balance_label_plane;
      TextView transactionBalanceLabelPlane = ViewBindings.findChildViewById(rootView, id);
      if (transactionBalanceLabelPlane == null) {
        break missingId;
      }

      id = R.ViewIds.transaction_balance_topup_layout;
      LinearLayout transactionBalanceTopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionBalanceTopupLayout == null) {
        break missingId;
      }

      id = R.ViewIds.trx_balance_label;
      TextView trxBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (trxBalanceLabel == null) {
        break missingId;
      }

      id = R.ViewIds.trx_logo_sc;
      ImageView trxLogoSc = ViewBindings.findChildViewById(rootView, id);
      if (trxLogoSc == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed, and only then is the root cast to
      // RelativeLayout.
      return new ActivityPesawatScheduleBinding((RelativeLayout) rootView, fabPlaneControlFilter,
          planeControl, planeQueueIndicator, planeScheduleContainer, planeScroll,
          transactionBalanceLabelPlane, transactionBalanceTopupLayout, trxBalanceLabel, trxLogoSc);
    }
    // Example: if trx_balance_label is present but trx_logo_sc is not, the last lookup breaks out
    // with id set to R.ViewIds.trx_logo_sc, and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
