/*
 * Binds the voucher screen layout to typed fields: inflate builds the view tree from
 * R.layout.fragment_voucher and passes its root to bind, which finds the RecyclerView child and
 * wraps it with the root in an immutable holder. The root LinearLayout is stored twice, as
 * rootView and as rootFragmentVoucher, because the layout's root view is itself the one carrying
 * that second name. A missing child ends in a NullPointerException that names the absent id.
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

public final class FragmentVoucherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView containerVoucherType;

  @NonNull
  public final LinearLayout rootFragmentVoucher;

  public FragmentVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView containerVoucherType, @NonNull LinearLayout rootFragmentVoucher) {
    this.rootView = rootView;
    this.containerVoucherType = containerVoucherType;
    this.rootFragmentVoucher = rootFragmentVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand keeps root pointing at the inflated
    // view, since attaching through the inflater would return the parent instead; attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up last, so a break leaves it naming the first required view
    // that was not found.
    missingId: {
      id = R.ViewIds.container_voucher_type;
      RecyclerView containerVoucherType = ViewBindings.findChildViewById(rootView, id);
      if (containerVoucherType == null) {
        break missingId;
      }

      // No lookup is done here: the root is cast directly, so a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout rootFragmentVoucher = (LinearLayout) rootView;

      return new FragmentVoucherBinding((LinearLayout) rootView, containerVoucherType,
          rootFragmentVoucher);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
