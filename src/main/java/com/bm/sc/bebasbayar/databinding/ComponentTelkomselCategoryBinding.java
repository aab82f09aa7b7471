/*
 * Binds the component_telkomsel_category layout, whose root LinearLayout holds a clp_ic image, a
 * cv_provider card and two text views for product name and description. The inflate overloads
 * create the tree, and bind resolves the four children in a fixed order, stopping at the first
 * missing ID. The holder field is not looked up but is the root itself, so it always equals
 * rootView.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentTelkomselCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView clpIc;

  @NonNull
  public final CardView cvProvider;

  @NonNull
  public final LinearLayout holder;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductName;

  public ComponentTelkomselCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clpIc, @NonNull CardView cvProvider, @NonNull LinearLayout holder,
      @NonNull TextView tvProductDesc, @NonNull TextView tvProductName) {
    // The constructor accepts the views without checking them, and only bind guarantees that they
    // are present and of the right types.
    this.rootView = rootView;
    this.clpIc = clpIc;
    this.cvProvider = cvProvider;
    this.holder = holder;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTelkomselCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root keeps no container layout parameters and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTelkomselCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater so that adding to the parent happens in exactly one
    // place below; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.component_telkomsel_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTelkomselCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run clp_ic, cv_provider, tv_product_desc, tv_product_name, and id is updated
    // before each one. If cv_provider and tv_product_desc were both absent, the break after
    // cv_provider stops the search, so only cv_provider is reported.
    missingId: {
      id = R.ViewIds.clp_ic;
      ImageView clpIc = ViewBindings.findChildViewById(rootView, id);
      if (clpIc == null) {
        break missingId;
      }

      id = R.ViewIds.cv_provider;
      CardView cvProvider = ViewBindings.findChildViewById(rootView, id);
      if (cvProvider == null) {
        break missingId;
      }

      // Cast directly from the root; a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-ID message.
      LinearLayout holder = (LinearLayout) rootView;

      id = R.ViewIds.tv_product_desc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      return new ComponentTelkomselCategoryBinding((LinearLayout) rootView, clpIc, cvProvider,
          holder, tvProductDesc, tvProductName);
    }
    // id still holds the ID whose lookup returned null, and its resource name is turned into the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
