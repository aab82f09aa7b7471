/*
 * Wraps the empty state layout, a LinearLayout with an image plus title and subtitle texts. Either
 * inflate overload funnels into bind, which resolves the three children in declaration order and
 * builds the binding only when all are present. Otherwise it throws a NullPointerException with
 * the missing id's resource name.
 */
package com.lorneto.shop.databinding;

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

import com.lorneto.shop.R;

public final class ComponentEmptyStateBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyShop;

  @NonNull
  public final TextView tvSubtitleEmptyShop;

  @NonNull
  public final TextView tvTitleEmptyShop;

  public ComponentEmptyStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyShop,
      @NonNull TextView tvSubtitleEmptyShop, @NonNull TextView tvTitleEmptyShop) {
    this.rootView = rootView;
    this.ivEmptyShop = ivEmptyShop;
    this.tvSubtitleEmptyShop = tvSubtitleEmptyShop;
    this.tvTitleEmptyShop = tvTitleEmptyShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below, so attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.component_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup, so a break leaves id at the view that was not
    // found. With only tv_title_empty_shop missing, both earlier lookups succeed and that name is
    // reported.
    missingId: {
      id = R.id_2.iv_empty_shop;
      ImageView ivEmptyShop = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyShop == null) {
        break missingId;
      }

      id = R.id_2.tv_subtitle_empty_shop;
      TextView tvSubtitleEmptyShop = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleEmptyShop == null) {
        break missingId;
      }

      id = R.id_2.tv_title_empty_shop;
      TextView tvTitleEmptyShop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmptyShop == null) {
        break missingId;
      }

      return new ComponentEmptyStateBinding((LinearLayout) rootView, ivEmptyShop,
          tvSubtitleEmptyShop, tvTitleEmptyShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
