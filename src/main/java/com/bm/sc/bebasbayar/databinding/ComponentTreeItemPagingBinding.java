/*
 * Binds the component_tree_item_paging layout: a RelativeLayout root with two required children, a
 * LinearLayout and a TextView. inflate creates the tree, attaches it only when asked, and passes
 * the root to bind. bind returns a holder only when both children are found; otherwise it throws a
 * NullPointerException naming the missing child's resource.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentTreeItemPagingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ctipPageHolder;

  @NonNull
  public final TextView ctipPageStatus;

  public ComponentTreeItemPagingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ctipPageHolder, @NonNull TextView ctipPageStatus) {
    this.rootView = rootView;
    this.ctipPageHolder = ctipPageHolder;
    this.ctipPageStatus = ctipPageStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTreeItemPagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTreeItemPagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.component_tree_item_paging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTreeItemPagingBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value of the lookup that failed when control breaks out to the throw.
    missingId: {
      // ctip_page_holder is checked before ctip_page_status, so it is the one reported when both
      // are absent.
      id = R.id.ctip_page_holder;
      LinearLayout ctipPageHolder = ViewBindings.findChildViewById(rootView, id);
      if (ctipPageHolder == null) {
        break missingId;
      }

      id = R.id.ctip_page_status;
      TextView ctipPageStatus = ViewBindings.findChildViewById(rootView, id);
      if (ctipPageStatus == null) {
        break missingId;
      }

      // Casting the root happens only after both lookups succeed; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ComponentTreeItemPagingBinding((RelativeLayout) rootView, ctipPageHolder,
          ctipPageStatus);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
