/*
 * Binds the dialog_menu_filter layout: a ConstraintLayout root with a RecyclerView and a TextView.
 * inflate turns the layout resource into views and passes the root to bind. bind looks up both
 * children by id and returns the binding, or throws NullPointerException naming whichever id it
 * failed to find first.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.food.R;

public final class DialogMenuFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvResto;

  @NonNull
  public final TextView tvRestoName;

  public DialogMenuFilterBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvResto,
      @NonNull TextView tvRestoName) {
    this.rootView = rootView;
    this.rvResto = rvResto;
    this.tvRestoName = tvRestoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate lands here with parent null and attachToParent false. That produces
    // a detached root, which the caller must place in a dialog or window itself.
    View root = inflater.inflate(R.layout.dialog_menu_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the one that is missing.
    int id;
    missingId: {
      // rv_resto is checked before tv_resto_name, which decides which id the error names when both
      // are missing.
      id = R.id.rv_resto;
      RecyclerView rvResto = ViewBindings.findChildViewById(rootView, id);
      if (rvResto == null) {
        break missingId;
      }

      id = R.id.tv_resto_name;
      TextView tvRestoName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new DialogMenuFilterBinding((ConstraintLayout) rootView, rvResto, tvRestoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
