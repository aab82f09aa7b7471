/*
 * Binds the dialog_other_promo layout: a ConstraintLayout root holding a RecyclerView, a name
 * TextView, a plain view and a nested ConstraintLayout named view2. inflate creates the tree and
 * passes it to bind. bind resolves the four children by id in order and produces a binding only
 * when every one is present. Otherwise it throws with the resource name of the first missing id.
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

public final class DialogOtherPromoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPromo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view1;

  /**
   * Unlike view1, view2 is typed as ConstraintLayout, so the layout element with this id must be
   * one, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout view2;

  public DialogOtherPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPromo, @NonNull TextView tvName, @NonNull View view1,
      @NonNull ConstraintLayout view2) {
    this.rootView = rootView;
    this.rvPromo = rvPromo;
    this.tvName = tvName;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtherPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards only on request. With attachToParent
    // true, a null parent causes a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_other_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherPromoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.rv_promo;
      RecyclerView rvPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvPromo == null) {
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
      ConstraintLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new DialogOtherPromoBinding((ConstraintLayout) rootView, rvPromo, tvName, view1,
          view2);
    }
    // This line is reached only through break, with id holding the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
