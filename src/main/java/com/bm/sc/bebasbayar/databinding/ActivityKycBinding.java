/*
 * Binds the activity_kyc layout: a ConstraintLayout root plus one required FragmentContainerView.
 * The inflate methods build the tree and call bind, which looks up the container by id. bind
 * throws with the container's resource name if the container is missing.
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

public final class ActivityKycBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Container view that fragments are placed into. bind requires it, so activity_kyc must declare
   * fragment_container_kyc.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerKyc;

  public ActivityKycBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerKyc) {
    this.rootView = rootView;
    this.fragmentContainerKyc = fragmentContainerKyc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; the root is added below on request, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.ViewIds.fragment_container_kyc;
      FragmentContainerView fragmentContainerKyc = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerKyc == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new ActivityKycBinding((ConstraintLayout) rootView, fragmentContainerKyc);
    }
    // Reached only when the container is absent; id still holds R.ViewIds.fragment_container_kyc,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
