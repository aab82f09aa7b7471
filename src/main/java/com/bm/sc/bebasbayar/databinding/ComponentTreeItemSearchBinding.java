/*
 * Holds typed references to the five required child views of one inflated item layout, so callers
 * reach them without repeated lookups. Both inflate overloads build the view tree from the layout
 * resource and pass it to bind. bind resolves each child by id and stops at the first one it
 * cannot find. bind can also be called on a view inflated elsewhere. The object keeps no other
 * state, and getRoot returns the same RelativeLayout that bind received.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentTreeItemSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ctisArrowIcon;

  @NonNull
  public final TextView ctisDownline;

  @NonNull
  public final ImageView ctisIcon;

  @NonNull
  public final TextView ctisName;

  @NonNull
  public final TextView ctisUserId;

  public ComponentTreeItemSearchBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ctisArrowIcon, @NonNull TextView ctisDownline,
      @NonNull ImageView ctisIcon, @NonNull TextView ctisName, @NonNull TextView ctisUserId) {
    this.root = root;
    this.ctisArrowIcon = ctisArrowIcon;
    this.ctisDownline = ctisDownline;
    this.ctisIcon = ctisIcon;
    this.ctisName = ctisName;
    this.ctisUserId = ctisUserId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentTreeItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTreeItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while false
    // keeps the view detached. Setting attachToParent to true therefore needs a non-null parent,
    // or addView below throws.
    View root = inflater.inflate(R.layout.component_tree_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTreeItemSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break, id still names the view that was
    // not found. For example, if the arrow icon is found but the downline text is not, id holds
    // ctis_downline and the later ids are never checked.
    missingId: {
      id = R.ViewIds.ctis_arrow_icon;
      ImageView ctisArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ctisArrowIcon == null) {
        break missingId;
      }

      id = R.ViewIds.ctis_downline;
      TextView ctisDownline = ViewBindings.findChildViewById(rootView, id);
      if (ctisDownline == null) {
        break missingId;
      }

      id = R.ViewIds.ctis_icon;
      ImageView ctisIcon = ViewBindings.findChildViewById(rootView, id);
      if (ctisIcon == null) {
        break missingId;
      }

      id = R.ViewIds.ctis_name;
      TextView ctisName = ViewBindings.findChildViewById(rootView, id);
      if (ctisName == null) {
        break missingId;
      }

      id = R.ViewIds.ctis_user_id;
      TextView ctisUserId = ViewBindings.findChildViewById(rootView, id);
      if (ctisUserId == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout; any other type throws
      // ClassCastException here, after all five children were found.
      return new ComponentTreeItemSearchBinding((RelativeLayout) rootView, ctisArrowIcon,
          ctisDownline, ctisIcon, ctisName, ctisUserId);
    }
    // Only the first missing id is reported, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
