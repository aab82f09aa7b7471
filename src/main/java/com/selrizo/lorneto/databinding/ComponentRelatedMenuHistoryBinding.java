/*
 * Wraps the component_related_menu_history layout: a LinearLayout root with one image view and
 * three text views. inflate builds the tree and passes its root to bind. bind searches for the
 * four ids in declaration order and either builds the holder or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class ComponentRelatedMenuHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivImageRestoRelated;

  @NonNull
  public final TextView tvMenuOrderRelated;

  @NonNull
  public final TextView tvRestoNameRelated;

  @NonNull
  public final TextView tvTotalPriceRelated;

  /**
   * Keeps the views exactly as passed; bind is the path that ensures none is missing.
   */
  public ComponentRelatedMenuHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImageRestoRelated, @NonNull TextView tvMenuOrderRelated,
      @NonNull TextView tvRestoNameRelated, @NonNull TextView tvTotalPriceRelated) {
    this.rootView = rootView;
    this.ivImageRestoRelated = ivImageRestoRelated;
    this.tvMenuOrderRelated = tvMenuOrderRelated;
    this.tvRestoNameRelated = tvRestoNameRelated;
    this.tvTotalPriceRelated = tvTotalPriceRelated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRelatedMenuHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRelatedMenuHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent, when given, only shapes the root's layout parameters; the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.component_related_menu_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRelatedMenuHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the lines that build the error, with the failed id still
    // held in id.
    missingId: {
      id = R.id.iv_image_resto_related;
      ImageView ivImageRestoRelated = ViewBindings.findChildViewById(rootView, id);
      if (ivImageRestoRelated == null) {
        break missingId;
      }

      id = R.id.tv_menu_order_related;
      TextView tvMenuOrderRelated = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuOrderRelated == null) {
        break missingId;
      }

      id = R.id.tv_resto_name_related;
      TextView tvRestoNameRelated = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoNameRelated == null) {
        break missingId;
      }

      id = R.id.tv_total_price_related;
      TextView tvTotalPriceRelated = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceRelated == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be a LinearLayout or this cast
      // throws.
      return new ComponentRelatedMenuHistoryBinding((LinearLayout) rootView, ivImageRestoRelated,
          tvMenuOrderRelated, tvRestoNameRelated, tvTotalPriceRelated);
    }
    // For example, if the first two lookups succeed and tv_resto_name_related is absent, id holds
    // R.id.tv_resto_name_related and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
