/*
 * Holds typed references to the views of the dialog_edit_varian layout. The root is a
 * NestedScrollView, with a MaterialButton, a RecyclerView, a name TextView and two plain views
 * beneath it. inflate builds the tree from the layout and passes it to bind. bind resolves the
 * five children in a fixed order and constructs the binding only when all of them are present.
 * Callers show getRoot in the dialog and reach the widgets through the final fields.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorneto.food.R;

public final class DialogEditVarianBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnVarian;

  @NonNull
  public final RecyclerView rvVarian;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  public DialogEditVarianBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnVarian, @NonNull RecyclerView rvVarian, @NonNull TextView tvName,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.btnVarian = btnVarian;
    this.rvVarian = rvVarian;
    this.tvName = tvName;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditVarianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditVarianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflated root gets layout params that match it. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_edit_varian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditVarianBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the one that is missing.
    int id;
    // Lookups run in the order btn_varian, rv_varian, tv_name, view1, view2. If tv_name is absent,
    // for example, the exception reports tv_name and the two views after it are never searched.
    missingId: {
      id = R.id.btn_varian;
      MaterialButton btnVarian = ViewBindings.findChildViewById(rootView, id);
      if (btnVarian == null) {
        break missingId;
      }

      id = R.id.rv_varian;
      RecyclerView rvVarian = ViewBindings.findChildViewById(rootView, id);
      if (rvVarian == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView. Any other root type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new DialogEditVarianBinding((NestedScrollView) rootView, btnVarian, rvVarian, tvName,
          view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
