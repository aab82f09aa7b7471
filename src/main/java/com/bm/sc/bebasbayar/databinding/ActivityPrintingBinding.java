/*
 * Wraps the activity_printing layout in typed fields for its toolbar, the device list and its
 * progress indicator, a device control container, a loading frame with a status text, and retry
 * and start-discovering buttons. Callers obtain an instance through inflate or bind; inflate
 * creates the view tree and then delegates to bind. bind resolves all nine child views by id, in a
 * fixed order, before constructing the object, so no field is ever null in an instance built by
 * bind. If any lookup fails, no binding is produced and a NullPointerException carries the
 * resource name of the first missing view.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;
import com.library.wang.avi.AVLoadingIndicatorView;

public final class ActivityPrintingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Toolbar bbToolbar;

  @NonNull
  public final LinearLayout printDeviceControl;

  @NonNull
  public final RecyclerView printDeviceList;

  @NonNull
  public final AVLoadingIndicatorView printDeviceListingProgress;

  @NonNull
  public final FrameLayout printLoading;

  @NonNull
  public final TextView printLoadingStatus;

  @NonNull
  public final Button printRetry;

  @NonNull
  public final RippleView printRetryControl;

  @NonNull
  public final Button printStartDiscovering;

  /**
   * Takes views that are already resolved and performs no checks; bind is the path that guarantees
   * none are null.
   */
  public ActivityPrintingBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar bbToolbar,
      @NonNull LinearLayout printDeviceControl, @NonNull RecyclerView printDeviceList,
      @NonNull AVLoadingIndicatorView printDeviceListingProgress,
      @NonNull FrameLayout printLoading, @NonNull TextView printLoadingStatus,
      @NonNull Button printRetry, @NonNull RippleView printRetryControl,
      @NonNull Button printStartDiscovering) {
    this.rootView = rootView;
    this.bbToolbar = bbToolbar;
    this.printDeviceControl = printDeviceControl;
    this.printDeviceList = printDeviceList;
    this.printDeviceListingProgress = printDeviceListingProgress;
    this.printLoading = printLoading;
    this.printLoadingStatus = printLoadingStatus;
    this.printRetry = printRetry;
    this.printRetryControl = printRetryControl;
    this.printStartDiscovering = printStartDiscovering;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout the binding was built around, for use as the activity
    // content view.
    return rootView;
  }

  @NonNull
  public static ActivityPrintingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the returned root carries no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so parent must be
    // non-null whenever it is true.
    View root = inflater.inflate(R.layout.activity_printing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintingBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks here with id left on the view that failed, so the throw after the
    // block can name it.
    missingId: {
      id = R.ViewIds.bb_toolbar;
      Toolbar bbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bbToolbar == null) {
        break missingId;
      }

      id = R.ViewIds.print_device_control;
      LinearLayout printDeviceControl = ViewBindings.findChildViewById(rootView, id);
      if (printDeviceControl == null) {
        break missingId;
      }

      id = R.ViewIds.print_device_list;
      RecyclerView printDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (printDeviceList == null) {
        break missingId;
      }

      id = R.ViewIds.print_device_listing_progress;
      // The lookup is searched from rootView by id and returns null when no child has that id,
      // which leads to the break.
      AVLoadingIndicatorView printDeviceListingProgress = ViewBindings.findChildViewById(rootView, id);
      if (printDeviceListingProgress == null) {
        break missingId;
      }

      id = R.ViewIds.print_loading;
      FrameLayout printLoading = ViewBindings.findChildViewById(rootView, id);
      if (printLoading == null) {
        break missingId;
      }

      id = R.ViewIds.print_loading_status;
      TextView printLoadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (printLoadingStatus == null) {
        break missingId;
      }

      id = R.ViewIds.print_retry;
      Button printRetry = ViewBindings.findChildViewById(rootView, id);
      if (printRetry == null) {
        break missingId;
      }

      id = R.ViewIds.print_retry_control;
      RippleView printRetryControl = ViewBindings.findChildViewById(rootView, id);
      if (printRetryControl == null) {
        break missingId;
      }

      id = R.ViewIds.print_start_discovering;
      Button printStartDiscovering = ViewBindings.findChildViewById(rootView, id);
      if (printStartDiscovering == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityPrintingBinding((RelativeLayout) rootView, bbToolbar, printDeviceControl,
          printDeviceList, printDeviceListingProgress, printLoading, printLoadingStatus,
          printRetry, printRetryControl, printStartDiscovering);
    }
    // Example: with print_retry missing but the six views before it present, id equals
    // R.ViewIds.print_retry here and getResourceName turns it into the full resource name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
