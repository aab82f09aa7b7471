/*
 * Holds direct references to the image, the two linear layouts and the six text views of the
 * component_friend_promo_food layout, so callers can fill in a promo without doing their own id
 * lookups. Either inflate method builds the view tree and passes it to bind, which finds every
 * required child by id and stops with an exception at the first one that is absent. bind can also
 * wrap a tree that was inflated elsewhere. The object only stores references, so it stays useful
 * for as long as that view tree is in use.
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

public final class ComponentFriendPromoFoodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPromo;

  @NonNull
  public final LinearLayout lineBottomView;

  @NonNull
  public final LinearLayout lineTopView;

  @NonNull
  public final TextView tvEndPeriod;

  @NonNull
  public final TextView tvJenisPembayaran;

  @NonNull
  public final TextView tvMaxBuy;

  @NonNull
  public final TextView tvMinBuy;

  @NonNull
  public final TextView tvPromoDetail;

  @NonNull
  public final TextView tvTitlePromo;

  /**
   * Stores the given views without checking them; only bind guarantees that every argument was
   * actually found in the tree.
   */
  public ComponentFriendPromoFoodBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPromo,
      @NonNull LinearLayout lineBottomView, @NonNull LinearLayout lineTopView,
      @NonNull TextView tvEndPeriod, @NonNull TextView tvJenisPembayaran,
      @NonNull TextView tvMaxBuy, @NonNull TextView tvMinBuy, @NonNull TextView tvPromoDetail,
      @NonNull TextView tvTitlePromo) {
    this.rootView = rootView;
    this.ivPromo = ivPromo;
    this.lineBottomView = lineBottomView;
    this.lineTopView = lineTopView;
    this.tvEndPeriod = tvEndPeriod;
    this.tvJenisPembayaran = tvJenisPembayaran;
    this.tvMaxBuy = tvMaxBuy;
    this.tvMinBuy = tvMinBuy;
    this.tvPromoDetail = tvPromoDetail;
    this.tvTitlePromo = tvTitlePromo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFriendPromoFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFriendPromoFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Parent is still
    // passed so the root's layout params are built for that container, and the attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.component_friend_promo_food, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFriendPromoFoodBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both tv_min_buy and tv_title_promo are absent, only
      // tv_min_buy is named in the exception.
      id = R.id.iv_promo;
      ImageView ivPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivPromo == null) {
        break missingId;
      }

      id = R.id.line_bottom_view;
      LinearLayout lineBottomView = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomView == null) {
        break missingId;
      }

      id = R.id.line_top_view;
      LinearLayout lineTopView = ViewBindings.findChildViewById(rootView, id);
      if (lineTopView == null) {
        break missingId;
      }

      id = R.id.tv_end_period;
      TextView tvEndPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPeriod == null) {
        break missingId;
      }

      id = R.id.tv_jenis_pembayaran;
      TextView tvJenisPembayaran = ViewBindings.findChildViewById(rootView, id);
      if (tvJenisPembayaran == null) {
        break missingId;
      }

      id = R.id.tv_max_buy;
      TextView tvMaxBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBuy == null) {
        break missingId;
      }

      id = R.id.tv_min_buy;
      TextView tvMinBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvMinBuy == null) {
        break missingId;
      }

      id = R.id.tv_promo_detail;
      TextView tvPromoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoDetail == null) {
        break missingId;
      }

      id = R.id.tv_title_promo;
      TextView tvTitlePromo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePromo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a LinearLayout,
      // and it runs only after all nine lookups have succeeded.
      return new ComponentFriendPromoFoodBinding((LinearLayout) rootView, ivPromo, lineBottomView,
          lineTopView, tvEndPeriod, tvJenisPembayaran, tvMaxBuy, tvMinBuy, tvPromoDetail,
          tvTitlePromo);
    }
    // getResourceName turns the integer id into its full resource name, so the message names the
    // view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
