/*
 * Binds the activity_list_inquiry layout, a RelativeLayout root holding a LinearLayout, a
 * RecyclerView and a SwipeRefreshLayout, to final fields. The caller inflates through inflate, or
 * passes an existing tree to bind. bind looks the three children up in a fixed order and stops at
 * the first one absent, so a layout missing several of them only ever reports the earliest in that
 * order.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityListInquiryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout lineInfoSp;

  @NonNull
  public final RecyclerView rvMyBill;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * All four references are stored unchecked; only bind checks that the children exist.
   */
  public ActivityListInquiryBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout lineInfoSp, @NonNull RecyclerView rvMyBill,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.root = root;
    this.lineInfoSp = lineInfoSp;
    this.rvMyBill = rvMyBill;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityListInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container, so its own layout_
    // attributes take effect only once something later adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than parent even when a parent is given, and it is attached by
    // the explicit addView below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_list_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListInquiryBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is line_info_sp, then rv_my_bill, then swipe_container; each assignment to id
    // comes before its search, so id always names the view that just failed.
    missingId: {
      id = R.ViewIds.line_info_sp;
      LinearLayout lineInfoSp = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoSp == null) {
        break missingId;
      }

      id = R.ViewIds.rv_my_bill;
      RecyclerView rvMyBill = ViewBindings.findChildViewById(rootView, id);
      if (rvMyBill == null) {
        break missingId;
      }

      id = R.ViewIds.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type raises
      // ClassCastException here rather than the missing-view exception.
      return new ActivityListInquiryBinding((RelativeLayout) rootView, lineInfoSp, rvMyBill,
          swipeContainer);
    }
    // getResourceName turns the numeric id into a readable package:id/name string, so a missing
    // rv_my_bill yields a message ending in id/rv_my_bill.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
