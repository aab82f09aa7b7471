/*
 * Wraps the subscription-order layout `R.layout.fragment_order_subscribe` in typed references to
 * its root `LinearLayout` and six children. These are two text views, a nested binding for an
 * included layout, a scroll view, a `RecyclerView` and a `SwipeRefreshLayout`. The `inflate`
 * overloads build the tree and pass its root to `bind`, which finds each child by id in
 * declaration order and then calls the constructor. A missing child stops binding with a
 * `NullPointerException` naming the first absent id.
 */
package com.lorneto.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.history.R;

public final class FragmentOrderSubscribeBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  /**
   * Same name and binding type as the field in `FragmentOrderHistoryBinding`, but bound from this
   * layout's own `layout_order_history` include.
   */
  @NonNull
  public final ComponentShimmerOrderActiveBinding layoutOrderHistory;

  @NonNull
  public final NestedScrollView nsSubscribe;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  public FragmentOrderSubscribeBinding(@NonNull LinearLayout rootView, @NonNull TextView info1,
      @NonNull TextView info2, @NonNull ComponentShimmerOrderActiveBinding layoutOrderHistory,
      @NonNull NestedScrollView nsSubscribe, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.info1 = info1;
    this.info2 = info2;
    this.layoutOrderHistory = layoutOrderHistory;
    this.nsSubscribe = nsSubscribe;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against `parent` with `attachToRoot` false, so the layout root itself is returned
    // with `parent`-derived `LayoutParams`. Attaching, when asked for, is done by `addView` and
    // then needs a non-null `parent`.
    View root = inflater.inflate(R.layout.fragment_order_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSubscribeBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with its id and throws below.
    int id;
    missingId: {
      // With `info1` missing, `id` still holds `R.id.info1` at the break, so the message names
      // `info1` even if later views are also absent.
      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.layout_order_history;
      View layoutOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderHistory == null) {
        break missingId;
      }
      // The include's root is wrapped by `ComponentShimmerOrderActiveBinding.bind` before
      // `nsSubscribe` is looked up, so anything it raises comes first.
      ComponentShimmerOrderActiveBinding binding_layoutOrderHistory = ComponentShimmerOrderActiveBinding.bind(layoutOrderHistory);

      id = R.id.ns_subscribe;
      NestedScrollView nsSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (nsSubscribe == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the layout's root must be a `LinearLayout` or
      // this cast throws `ClassCastException`.
      return new FragmentOrderSubscribeBinding((LinearLayout) rootView, info1, info2,
          binding_layoutOrderHistory, nsSubscribe, rvList, swipeLayout);
    }
    // Converts the failing numeric id into its resource name so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
