/*
 * Binds the order history layout, whose root is a FrameLayout holding a swipe-to-refresh list, an
 * empty-state group with icon, info block and guideline, and an included toolbar. bind resolves
 * each direct view by ID in order and throws, naming the first one it cannot find. The toolbar is
 * handled differently: its view is found like the others, then passed to ToolbarMenuBinding.bind,
 * and the resulting nested binding is stored rather than the View.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class FragmentHistoryOrderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final ImageView iconEmpty;

  @NonNull
  public final LinearLayout lytInfo;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Holds a nested binding for the included toolbar layout, so its children are reached through
   * this object instead of through a View field.
   */
  @NonNull
  public final ToolbarMenuBinding toolbar;

  public FragmentHistoryOrderBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout emptyView, @NonNull Guideline guide1, @NonNull ImageView iconEmpty,
      @NonNull LinearLayout lytInfo, @NonNull RecyclerView rvMenu,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull ToolbarMenuBinding toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.guide1 = guide1;
    this.iconEmpty = iconEmpty;
    this.lytInfo = lytInfo;
    this.rvMenu = rvMenu;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root (false), so the result is the layout root itself;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_history_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks here with id set to the view that was not found; for example, a
    // missing rv_menu reports rv_menu and skips the swipe_layout and toolbar lookups.
    missingId: {
      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Guidelines are real views in a ConstraintLayout, so they are found by ID like any other
      // child.
      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.icon_empty;
      ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconEmpty == null) {
        break missingId;
      }

      id = R.id.lyt_info;
      LinearLayout lytInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytInfo == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The included view is looked up as a plain View, since only its own binding knows its
      // concrete type.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own bind then checks the children it requires and throws on its own if one
      // is absent, before this binding is built.
      ToolbarMenuBinding binding_toolbar = ToolbarMenuBinding.bind(toolbar);

      // The cast requires the layout's root to be a FrameLayout.
      return new FragmentHistoryOrderBinding((FrameLayout) rootView, emptyView, guide1, iconEmpty,
          lytInfo, rvMenu, swipeLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
