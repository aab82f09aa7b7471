/*
 * Binds the devices layout: a RelativeLayout root plus six required children, among them a
 * CardView, a NestedScrollView, a SwipyRefreshLayout and a RecyclerView. inflate creates the view
 * tree and hands it to bind, which looks up each child by ID in a fixed order and stores it in a
 * final field, so callers need no lookups of their own. If a child is absent, bind stops at the
 * first one missing and throws instead of returning a partial binding.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public final class DevicesBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cvDevice;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView lockImg;

  @NonNull
  public final NestedScrollView nsNested;

  @NonNull
  public final SwipyRefreshLayout reportSwipeRefresh;

  @NonNull
  public final RecyclerView rvDevices;

  public DevicesBinding(RelativeLayout rootView, CardView cvDevice,
      TextView infoText, ImageView lockImg, NestedScrollView nsNested,
      SwipyRefreshLayout reportSwipeRefresh, RecyclerView rvDevices) {
    this.rootView = rootView;
    this.cvDevice = cvDevice;
    this.infoText = infoText;
    this.lockImg = lockImg;
    this.nsNested = nsNested;
    this.reportSwipeRefresh = reportSwipeRefresh;
    this.rvDevices = rvDevices;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast from the inflated view, which is the view a
    // caller places on screen.
    return rootView;
  }

  @NonNull
  public static DevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached tree, and its root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested ifs: any null lookup breaks out to the code after it,
    // where the current id becomes a resource name. For example, if rv_devices is missing, the
    // message ends in that ID's resource name.
    missingId: {
      id = R.id.cv_device;
      CardView cvDevice = ViewBindings.findChildViewById(rootView, id);
      if (cvDevice == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.lock_img;
      ImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      id = R.id.ns_nested;
      NestedScrollView nsNested = ViewBindings.findChildViewById(rootView, id);
      if (nsNested == null) {
        break missingId;
      }

      id = R.id.report_swipe_refresh;
      SwipyRefreshLayout reportSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (reportSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.rv_devices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // a ClassCastException.
      return new DevicesBinding((RelativeLayout) rootView, cvDevice, infoText, lockImg, nsNested,
          reportSwipeRefresh, rvDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
