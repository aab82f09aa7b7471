/*
 * Binds the fragment_order_active layout, a LinearLayout root with a RecyclerView, a
 * SwipeRefreshLayout and an included layout. That included layout is itself wrapped in a
 * ComponentShimmerOrderActiveBinding. bind resolves the included view first and binds it through
 * that class before looking up the list and refresh views. Because of that order, the nested
 * binding is already built when a later lookup fails and the method throws.
 */
package com.lorneto.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.history.R;

public final class FragmentOrderActiveBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a View; its own getRoot gives the included layout's root view.
   */
  @NonNull
  public final ComponentShimmerOrderActiveBinding layoutOrderActive;

  @NonNull
  public final RecyclerView rvOrderActive;

  @NonNull
  public final SwipeRefreshLayout srlOrderActive;

  public FragmentOrderActiveBinding(@NonNull LinearLayout rootView,
      @NonNull ComponentShimmerOrderActiveBinding layoutOrderActive,
      @NonNull RecyclerView rvOrderActive, @NonNull SwipeRefreshLayout srlOrderActive) {
    this.rootView = rootView;
    this.layoutOrderActive = layoutOrderActive;
    this.rvOrderActive = rvOrderActive;
    this.srlOrderActive = srlOrderActive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used for layout params; attachment is done below only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_order_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderActiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_order_active;
      // Looked up as a plain View because it is handed straight to the nested bind; if it is null,
      // the break leaves id as R.id.layout_order_active.
      View layoutOrderActive = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderActive == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any exception thrown by the nested bind propagates out
      // of this method unchanged.
      ComponentShimmerOrderActiveBinding binding_layoutOrderActive = ComponentShimmerOrderActiveBinding.bind(layoutOrderActive);

      id = R.id.rv_order_active;
      RecyclerView rvOrderActive = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderActive == null) {
        break missingId;
      }

      id = R.id.srl_order_active;
      SwipeRefreshLayout srlOrderActive = ViewBindings.findChildViewById(rootView, id);
      if (srlOrderActive == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast requires a LinearLayout root.
      return new FragmentOrderActiveBinding((LinearLayout) rootView, binding_layoutOrderActive,
          rvOrderActive, srlOrderActive);
    }
    // Converts the missing id into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
