/*
 * Binds the my-voucher fragment layout, whose LinearLayout root contains a RecyclerView. Only the
 * RecyclerView is looked up by ID; if it is missing, bind throws a NullPointerException naming its
 * resource.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentMyVoucherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView containerVoucherType;

  /**
   * Refers to the same LinearLayout as rootView; bind assigns the root itself rather than
   * searching the children for it.
   */
  @NonNull
  public final LinearLayout rootMyVoucher;

  public FragmentMyVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView containerVoucherType, @NonNull LinearLayout rootMyVoucher) {
    this.rootView = rootView;
    this.containerVoucherType = containerVoucherType;
    this.rootMyVoucher = rootMyVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so it is attached only when attachToParent is
    // true. In that case parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_my_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVoucherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.container_voucher_type;
      RecyclerView containerVoucherType = ViewBindings.findChildViewById(rootView, id);
      if (containerVoucherType == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the root cannot be missing. Only its type
      // is assumed, and a root that is not a LinearLayout fails this cast with ClassCastException.
      LinearLayout rootMyVoucher = (LinearLayout) rootView;

      return new FragmentMyVoucherBinding((LinearLayout) rootView, containerVoucherType,
          rootMyVoucher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
