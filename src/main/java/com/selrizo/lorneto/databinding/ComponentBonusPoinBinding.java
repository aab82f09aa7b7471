/*
 * Exposes the four child views of the component_bonus_poin layout, an AppCompatImageView and three
 * TextViews, under a ConstraintLayout root. Inflation and binding are split: the inflate overloads
 * create the views, and bind walks the root for iv_image, tv_profit_poin, tv_subtitle and tv_title
 * in turn. A missing id stops binding at once with a NullPointerException naming it, so an
 * instance returned by bind has every field filled.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class ComponentBonusPoinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextView tvProfitPoin;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public ComponentBonusPoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull TextView tvProfitPoin,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvProfitPoin = tvProfitPoin;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBonusPoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBonusPoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested; the explicit addView below then attaches
    // it, so bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.component_bonus_poin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBonusPoinBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_image;
      // findChildViewById is generic, so assigning its result here casts it; a view with this id
      // of another type would throw ClassCastException rather than take the missing-id path.
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_profit_poin;
      TextView tvProfitPoin = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitPoin == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ComponentBonusPoinBinding((ConstraintLayout) rootView, ivImage, tvProfitPoin,
          tvSubtitle, tvTitle);
    }
    // Builds the message from the resource name of the id left by the failed step, for example a
    // name ending in id/tv_profit_poin when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
