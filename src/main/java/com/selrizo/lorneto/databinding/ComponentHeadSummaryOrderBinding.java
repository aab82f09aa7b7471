/*
 * Wraps the component_head_summary_order layout and exposes its RecyclerView and its title text
 * view. A caller inflates the layout, or binds an existing tree, and then sets the title and a
 * list on the RecyclerView. bind requires both children and fails on the first one it cannot find.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class ComponentHeadSummaryOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHeadResto;

  @NonNull
  public final TextView tvTitleResto;

  /**
   * Stores the references as given; nothing here checks them against a layout.
   */
  public ComponentHeadSummaryOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHeadResto, @NonNull TextView tvTitleResto) {
    this.rootView = rootView;
    this.rvHeadResto = rvHeadResto;
    this.tvTitleResto = tvTitleResto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHeadSummaryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHeadSummaryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately below, and only on
    // request.
    View root = inflater.inflate(R.layout.component_head_summary_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHeadSummaryOrderBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // rv_head_resto is checked before tv_title_resto, so when both are missing the exception
      // names rv_head_resto.
      id = R.id.rv_head_resto;
      RecyclerView rvHeadResto = ViewBindings.findChildViewById(rootView, id);
      if (rvHeadResto == null) {
        break missingId;
      }

      id = R.id.tv_title_resto;
      TextView tvTitleResto = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleResto == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. It still needs a LinearLayout root, or the cast
      // fails.
      return new ComponentHeadSummaryOrderBinding((LinearLayout) rootView, rvHeadResto,
          tvTitleResto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
