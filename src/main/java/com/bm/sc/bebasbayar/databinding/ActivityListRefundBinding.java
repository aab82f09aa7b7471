/*
 * Binds the activity_list_refund layout, whose root view is itself the RecyclerView, so no child
 * lookups are needed. inflate passes the new root to bind, which casts it and stores it twice:
 * once as the root and once as refundListData.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bm.sc.bebasbayar.R;

public final class ActivityListRefundBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView refundListData;

  public ActivityListRefundBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView refundListData) {
    this.rootView = rootView;
    this.refundListData = refundListData;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    // Returns the same RecyclerView that refundListData holds.
    return rootView;
  }

  @NonNull
  public static ActivityListRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_list_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListRefundBinding bind(@NonNull View rootView) {
    // The explicit null check stands in for the missing-view checks the other bindings make,
    // giving a clear NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because the list is the root, refundListData and rootView refer to the same object; a root
    // of any other type throws ClassCastException at this cast.
    RecyclerView refundListData = (RecyclerView) rootView;

    return new ActivityListRefundBinding((RecyclerView) rootView, refundListData);
  }
}
