/*
 * Binds the component_list_promo_code layout, a LinearLayout root holding an ImageView, an
 * AppCompatRadioButton and four TextViews. Both inflate overloads lead into bind, which can also
 * be called on a root that was inflated elsewhere. bind looks up all six children by id in a fixed
 * order and stops at the first one it cannot find, throwing a NullPointerException with that id's
 * resource name. Because every lookup must succeed before the constructor runs, a binding returned
 * by bind holds all six views.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.courier.R;

public final class ComponentListPromoCodeBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivNft;

  @NonNull
  public final AppCompatRadioButton rdNft;

  @NonNull
  public final TextView tvNftCode;

  @NonNull
  public final TextView tvNftDicount;

  @NonNull
  public final TextView tvNftUsage;

  @NonNull
  public final TextView tvOwnerName;

  public ComponentListPromoCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNft, @NonNull AppCompatRadioButton rdNft,
      @NonNull TextView tvNftCode, @NonNull TextView tvNftDicount, @NonNull TextView tvNftUsage,
      @NonNull TextView tvOwnerName) {
    this.rootView = rootView;
    this.ivNft = ivNft;
    this.rdNft = rdNft;
    this.tvNftCode = tvNftCode;
    this.tvNftDicount = tvNftDicount;
    this.tvNftUsage = tvNftUsage;
    this.tvOwnerName = tvOwnerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned detached and without a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done explicitly below rather than by the inflater; parent only shapes
    // the root's layout params, and a null parent with attachToParent true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.component_list_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListPromoCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.iv_nft;
      ImageView ivNft = ViewBindings.findChildViewById(rootView, id);
      if (ivNft == null) {
        break missingId;
      }

      id = R.id.rd_nft;
      // The lookup result is typed by the target variable; a view with this id that is not an
      // AppCompatRadioButton fails with ClassCastException at this assignment rather than reaching
      // the missing-view path.
      AppCompatRadioButton rdNft = ViewBindings.findChildViewById(rootView, id);
      if (rdNft == null) {
        break missingId;
      }

      id = R.id.tv_nft_code;
      TextView tvNftCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNftCode == null) {
        break missingId;
      }

      id = R.id.tv_nft_dicount;
      TextView tvNftDicount = ViewBindings.findChildViewById(rootView, id);
      if (tvNftDicount == null) {
        break missingId;
      }

      id = R.id.tv_nft_usage;
      TextView tvNftUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvNftUsage == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      // Reached only after all six views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ComponentListPromoCodeBinding((LinearLayout) rootView, ivNft, rdNft, tvNftCode,
          tvNftDicount, tvNftUsage, tvOwnerName);
    }
    // If tv_nft_usage was the first absent view, id still holds that value and the message names
    // it; views later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
