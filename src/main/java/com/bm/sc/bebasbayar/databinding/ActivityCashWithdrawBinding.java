/*
 * Binds R.layout.activity_cash_withdraw, whose single required child is a FragmentContainerView.
 * bind checks that child and returns a binding holding it and the ConstraintLayout root.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityCashWithdrawBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView fragmentContainerCashdraw;

  public ActivityCashWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerCashdraw) {
    this.root = rootView;
    this.fragmentContainerCashdraw = fragmentContainerCashdraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCashWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and false passed, the inflater derives layout params from parent but
    // attaches nothing until addView below.
    View root = inflater.inflate(R.layout.activity_cash_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashWithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the view if it is missing.
    int id;
    missingId: {
      id = R.id.fragment_container_cashdraw;
      // The cast to FragmentContainerView happens on assignment, so a different class under this
      // ID throws ClassCastException.
      FragmentContainerView fragmentContainerCashdraw = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerCashdraw == null) {
        break missingId;
      }

      // Reached only when the child exists, and it needs rootView to be a ConstraintLayout.
      return new ActivityCashWithdrawBinding((ConstraintLayout) rootView,
          fragmentContainerCashdraw);
    }
    // Reached only through the break, so id is the container's ID, reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
