/*
 * Inflates the component_shimmer_promo layout and holds typed references to its ConstraintLayout
 * root and four child views, cv1 to cv4. Both inflate overloads lead into bind, which looks up
 * each child by id under the root and builds the binding only when all four are found. The root
 * also serves as shimmerOrderActive, so those two fields always hold the same object.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class ComponentShimmerPromoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View cv1;

  @NonNull
  public final View cv2;

  @NonNull
  public final View cv3;

  @NonNull
  public final View cv4;

  @NonNull
  public final ConstraintLayout shimmerOrderActive;

  public ComponentShimmerPromoBinding(@NonNull ConstraintLayout rootView, @NonNull View cv1,
      @NonNull View cv2, @NonNull View cv3, @NonNull View cv4,
      @NonNull ConstraintLayout shimmerOrderActive) {
    this.rootView = rootView;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.cv4 = cv4;
    this.shimmerOrderActive = shimmerOrderActive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentShimmerPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShimmerPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, while false stops the
    // inflater from attaching the view itself. Attaching happens only through the addView below,
    // so the root is added at most once.
    View root = inflater.inflate(R.layout.component_shimmer_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShimmerPromoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.Id.cv1;
      View cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.Id.cv2;
      View cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.Id.cv3;
      View cv3 = ViewBindings.findChildViewById(rootView, id);
      if (cv3 == null) {
        break missingId;
      }

      id = R.Id.cv4;
      View cv4 = ViewBindings.findChildViewById(rootView, id);
      if (cv4 == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is cast and stored, so a root that is not a
      // ConstraintLayout fails with ClassCastException.
      ConstraintLayout shimmerOrderActive = (ConstraintLayout) rootView;

      return new ComponentShimmerPromoBinding((ConstraintLayout) rootView, cv1, cv2, cv3, cv4,
          shimmerOrderActive);
    }
    // This is reached only after a break, and id then holds the first missing id in lookup order.
    // For example, if cv1 and cv2 exist but cv3 does not, the message names cv3 and cv4 is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
