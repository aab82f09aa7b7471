/*
 * Binds a RecyclerView, a Button and a RelativeLayout from R.layout.activity_reward2 to fields.
 * inflate creates the tree and hands its root to bind, which finds the three children by id before
 * constructing the object. Lookups stop at the first missing id, which is reported by resource
 * name in a NullPointerException. The root must be a CoordinatorLayout for the final cast to
 * succeed.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityReward2Binding implements ViewBinding {
    /**
     * The same CoordinatorLayout passed to bind, returned by getRoot.
     */
    public final CoordinatorLayout root;

    @NonNull
    public final RecyclerView rvMyreward;

    @NonNull
    public final Button vmMyVoucherCount;

    @NonNull
    public final RelativeLayout vmMyVoucherMore;

    /**
     * Stores the views without checking them; bind supplies only non-null ones.
     */
    public ActivityReward2Binding(@NonNull CoordinatorLayout rootView,
            @NonNull RecyclerView rvMyreward, @NonNull Button vmMyVoucherCount,
            @NonNull RelativeLayout vmMyVoucherMore) {
        this.root = rootView;
        this.rvMyreward = rvMyreward;
        this.vmMyVoucherCount = vmMyVoucherCount;
        this.vmMyVoucherMore = vmMyVoucherMore;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityReward2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReward2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind needs, while
        // parent still supplies its layout params.
        View root = inflater.inflate(R.layout.activity_reward2, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReward2Binding bind(@NonNull View rootView) {
        // Updated before each lookup, so the error path knows which id failed.
        int id;
        missingId: {
            id = R.id.rv_myreward;
            RecyclerView rvMyreward = ViewBindings.findChildViewById(rootView, id);
            if (rvMyreward == null) {
                break missingId;
            }

            id = R.id.vm_my_voucher_count;
            Button vmMyVoucherCount = ViewBindings.findChildViewById(rootView, id);
            if (vmMyVoucherCount == null) {
                break missingId;
            }

            id = R.id.vm_my_voucher_more;
            RelativeLayout vmMyVoucherMore = ViewBindings.findChildViewById(rootView, id);
            if (vmMyVoucherMore == null) {
                break missingId;
            }

            // ClassCastException if the root is not a CoordinatorLayout, thrown only after all
            // three lookups have succeeded.
            return new ActivityReward2Binding((CoordinatorLayout) rootView, rvMyreward,
                    vmMyVoucherCount, vmMyVoucherMore);
        }
        // Reached only through a break. Example: if rv_myreward is absent, the name reported ends
        // in id/rv_myreward and the other two lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
