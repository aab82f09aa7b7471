/*
 * Exposes the views of the dialog_menus_services layout, a LinearLayout root holding a
 * RecyclerView and a TextView, as typed fields. Callers either inflate, which loads the layout and
 * hands its root to bind, or call bind on a view tree they already have. bind looks up both
 * children by ID and throws if either is absent, so a built instance never holds a null view.
 */
package com.selrizo.lorneto.core.databinding;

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

import com.selrizo.lorneto.core.R;

public final class DialogMenusServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFeaturedMenus;

  @NonNull
  public final TextView tvLabel;

  /**
   * Private, so bind is the only way to build an instance and every field has been checked
   * non-null first.
   */
  private DialogMenusServicesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFeaturedMenus, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.rvFeaturedMenus = rvFeaturedMenus;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenusServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenusServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the returned
    // view the layout's own root rather than parent; attaching is done by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_menus_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenusServicesBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_featured_menus;
      RecyclerView rvFeaturedMenus = ViewBindings.findChildViewById(rootView, id);
      if (rvFeaturedMenus == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new DialogMenusServicesBinding((LinearLayout) rootView, rvFeaturedMenus, tvLabel);
    }
    // Turns the numeric ID left by the failed lookup into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
