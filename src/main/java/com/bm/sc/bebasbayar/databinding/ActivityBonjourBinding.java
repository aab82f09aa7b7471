/*
 * Binds the activity_bonjour layout, whose ConstraintLayout root holds one required child, a
 * FragmentContainerView. bind checks that child and returns a binding exposing it together with
 * the root, or throws a NullPointerException naming the id when the child is absent.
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

public final class ActivityBonjourBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ConstraintLayout layoutRoot;

  public ActivityBonjourBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ConstraintLayout layoutRoot) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBonjourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonjourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bonjour, parent, false);
    // An attachToParent of true needs a non-null parent, because the root is added to it here
    // after being inflated unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBonjourBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.ViewIds.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is taken by cast
      // instead of by lookup. As a result, layoutRoot and rootView end up as the same object.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      return new ActivityBonjourBinding((ConstraintLayout) rootView, fragmentContainerView,
          layoutRoot);
    }
    // Reached only through the break above, with id still holding fragment_container_view's id;
    // getResourceName turns it into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
