/*
 * Wraps the fragment_shop_checkout_free_input layout in one object whose final fields give typed
 * access to each required view. Both inflate overloads lead into bind, which looks up every
 * required child under the root and turns the two included sub-layouts into their own binding
 * objects. Only then does it call the constructor. If any lookup returns null, bind stops there
 * and throws a NullPointerException naming that resource id, so a binding is either complete or
 * not created at all.
 */
package com.lorneto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.databinding.ComponentCheckoutPaymentBinding;
import com.selrizo.lorneto.core.databinding.ComponentKodePromoLabelBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.lorneto.shop.R;

/**
 * Implementing ViewBinding lets generic code get the layout root through getRoot without knowing
 * this concrete type.
 */
public final class FragmentShopCheckoutFreeInputBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout rather than View because bind casts the root to that type, and getRoot
   * hands it back with the same narrowed type.
   */
  public final RelativeLayout rootView;

  /**
   * Each field is assigned once in the constructor, and bind never passes null for any of them, so
   * callers can use them without null checks.
   */
  @NonNull
  public final LinearLayout clPoint;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView ivCheckAutoredeem;

  /**
   * Unlike the plain view fields, this and lineNftContent hold nested binding objects built from
   * included layouts, so their inner views come from those bindings rather than from fields here.
   */
  @NonNull
  public final ComponentCheckoutPaymentBinding layoutPayment;

  @NonNull
  public final ComponentKodePromoLabelBinding lineNftContent;

  @NonNull
  public final LinearLayout lineSummaryPayment;

  @NonNull
  public final LinearLayout lytBonusPoint;

  @NonNull
  public final NestedScrollView nsCheckoutPayment;

  @NonNull
  public final RecyclerView rvFeeService;

  @NonNull
  public final RecyclerView rvHeadShop;

  @NonNull
  public final ShimmerFrameLayout sflNftOpen;

  @NonNull
  public final ShimmerFrameLayout sflSummary;

  @NonNull
  public final MaterialSwitch swApplyPoint;

  @NonNull
  public final Toolbar toolbars;

  @NonNull
  public final TextView tvAddressCheckout;

  @NonNull
  public final TextView tvAlertBonusPoin;

  @NonNull
  public final TextView tvBonusPoint;

  @NonNull
  public final TextView tvEditMapsCheckout;

  @NonNull
  public final TextView tvItemEditShop;

  @NonNull
  public final TextView tvLabelOngkir;

  @NonNull
  public final TextView tvLocalityNameCheckout;

  @NonNull
  public final TextView tvOngkir;

  @NonNull
  public final TextView tvPotonganSaldo;

  @NonNull
  public final TextView tvSaldoPoin;

  @NonNull
  public final TextView tvTitlePromo;

  @NonNull
  public final TextView tvTotalItem;

  /**
   * Only stores references and does no lookup or validation; a caller using it directly instead of
   * bind must supply views from the same inflated hierarchy.
   */
  public FragmentShopCheckoutFreeInputBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clPoint, @NonNull ImageView iconBack,
      @NonNull ImageView ivCheckAutoredeem, @NonNull ComponentCheckoutPaymentBinding layoutPayment,
      @NonNull ComponentKodePromoLabelBinding lineNftContent,
      @NonNull LinearLayout lineSummaryPayment, @NonNull LinearLayout lytBonusPoint,
      @NonNull NestedScrollView nsCheckoutPayment, @NonNull RecyclerView rvFeeService,
      @NonNull RecyclerView rvHeadShop, @NonNull ShimmerFrameLayout sflNftOpen,
      @NonNull ShimmerFrameLayout sflSummary, @NonNull MaterialSwitch swApplyPoint,
      @NonNull Toolbar toolbars, @NonNull TextView tvAddressCheckout,
      @NonNull TextView tvAlertBonusPoin, @NonNull TextView tvBonusPoint,
      @NonNull TextView tvEditMapsCheckout, @NonNull TextView tvItemEditShop,
      @NonNull TextView tvLabelOngkir, @NonNull TextView tvLocalityNameCheckout,
      @NonNull TextView tvOngkir, @NonNull TextView tvPotonganSaldo, @NonNull TextView tvSaldoPoin,
      @NonNull TextView tvTitlePromo, @NonNull TextView tvTotalItem) {
    this.rootView = rootView;
    this.clPoint = clPoint;
    this.iconBack = iconBack;
    this.ivCheckAutoredeem = ivCheckAutoredeem;
    this.layoutPayment = layoutPayment;
    this.lineNftContent = lineNftContent;
    this.lineSummaryPayment = lineSummaryPayment;
    this.lytBonusPoint = lytBonusPoint;
    this.nsCheckoutPayment = nsCheckoutPayment;
    this.rvFeeService = rvFeeService;
    this.rvHeadShop = rvHeadShop;
    this.sflNftOpen = sflNftOpen;
    this.sflSummary = sflSummary;
    this.swApplyPoint = swApplyPoint;
    this.toolbars = toolbars;
    this.tvAddressCheckout = tvAddressCheckout;
    this.tvAlertBonusPoin = tvAlertBonusPoin;
    this.tvBonusPoint = tvBonusPoint;
    this.tvEditMapsCheckout = tvEditMapsCheckout;
    this.tvItemEditShop = tvItemEditShop;
    this.tvLabelOngkir = tvLabelOngkir;
    this.tvLocalityNameCheckout = tvLocalityNameCheckout;
    this.tvOngkir = tvOngkir;
    this.tvPotonganSaldo = tvPotonganSaldo;
    this.tvSaldoPoin = tvSaldoPoin;
    this.tvTitlePromo = tvTitlePromo;
    this.tvTotalItem = tvTotalItem;
  }

  /**
   * Returns the root stored at construction, already narrowed to RelativeLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached, and the root's layout_ attributes have no parent from
   * which to build layout params.
   */
  @NonNull
  public static FragmentShopCheckoutFreeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentShopCheckoutFreeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, because LayoutInflater.inflate returns the parent instead
    // of the new view when it attaches. Passing parent still lets the root get layout params
    // suited to that parent.
    View root = inflater.inflate(R.layout.fragment_shop_checkout_free_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its subtree holds every required id and
   * the root itself is a RelativeLayout.
   */
  @NonNull
  public static FragmentShopCheckoutFreeInputBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit: any break skips the return and falls through
    // to the throw, with id still holding the lookup that just failed. Lookups run in a fixed
    // order, so only the first missing view is reported; if both cl_point and tv_total_item are
    // absent, the message names cl_point.
    missingId: {
      id = R.id.cl_point;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      // The result type is inferred from the variable, so a view of another class carrying this id
      // would fail with ClassCastException at the assignment.
      LinearLayout clPoint = ViewBindings.findChildViewById(rootView, id);
      if (clPoint == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iv_check_autoredeem;
      ImageView ivCheckAutoredeem = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAutoredeem == null) {
        break missingId;
      }

      id = R.id.layout_payment;
      // Fetched as a plain View because this id marks an included layout's root; the nested
      // binding on the next step resolves its contents.
      View layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }
      // Only the included root's presence is checked here; handling of its inner views is left to
      // ComponentCheckoutPaymentBinding.bind, which receives that root.
      ComponentCheckoutPaymentBinding binding_layoutPayment = ComponentCheckoutPaymentBinding.bind(layoutPayment);

      id = R.id.line_nft_content;
      View lineNftContent = ViewBindings.findChildViewById(rootView, id);
      if (lineNftContent == null) {
        break missingId;
      }
      // Same pattern as layoutPayment: this block checks only that the included root exists, and
      // the nested binding works on what lies inside it.
      ComponentKodePromoLabelBinding binding_lineNftContent = ComponentKodePromoLabelBinding.bind(lineNftContent);

      id = R.id.line_summary_payment;
      LinearLayout lineSummaryPayment = ViewBindings.findChildViewById(rootView, id);
      if (lineSummaryPayment == null) {
        break missingId;
      }

      id = R.id.lyt_bonus_point;
      LinearLayout lytBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (lytBonusPoint == null) {
        break missingId;
      }

      id = R.id.ns_checkout_payment;
      NestedScrollView nsCheckoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (nsCheckoutPayment == null) {
        break missingId;
      }

      id = R.id.rv_fee_service;
      RecyclerView rvFeeService = ViewBindings.findChildViewById(rootView, id);
      if (rvFeeService == null) {
        break missingId;
      }

      id = R.id.rv_head_shop;
      RecyclerView rvHeadShop = ViewBindings.findChildViewById(rootView, id);
      if (rvHeadShop == null) {
        break missingId;
      }

      id = R.id.sfl_nft_open;
      ShimmerFrameLayout sflNftOpen = ViewBindings.findChildViewById(rootView, id);
      if (sflNftOpen == null) {
        break missingId;
      }

      id = R.id.sfl_summary;
      ShimmerFrameLayout sflSummary = ViewBindings.findChildViewById(rootView, id);
      if (sflSummary == null) {
        break missingId;
      }

      id = R.id.sw_apply_point;
      MaterialSwitch swApplyPoint = ViewBindings.findChildViewById(rootView, id);
      if (swApplyPoint == null) {
        break missingId;
      }

      id = R.id.toolbars;
      Toolbar toolbars = ViewBindings.findChildViewById(rootView, id);
      if (toolbars == null) {
        break missingId;
      }

      id = R.id.tv_address_checkout;
      TextView tvAddressCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCheckout == null) {
        break missingId;
      }

      id = R.id.tv_alert_bonus_poin;
      TextView tvAlertBonusPoin = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertBonusPoin == null) {
        break missingId;
      }

      id = R.id.tv_bonus_point;
      TextView tvBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusPoint == null) {
        break missingId;
      }

      id = R.id.tv_edit_maps_checkout;
      TextView tvEditMapsCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvEditMapsCheckout == null) {
        break missingId;
      }

      id = R.id.tv_item_edit_shop;
      TextView tvItemEditShop = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEditShop == null) {
        break missingId;
      }

      id = R.id.tv_label_ongkir;
      TextView tvLabelOngkir = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOngkir == null) {
        break missingId;
      }

      id = R.id.tv_locality_name_checkout;
      TextView tvLocalityNameCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalityNameCheckout == null) {
        break missingId;
      }

      id = R.id.tv_ongkir;
      TextView tvOngkir = ViewBindings.findChildViewById(rootView, id);
      if (tvOngkir == null) {
        break missingId;
      }

      id = R.id.tv_potongan_saldo;
      TextView tvPotonganSaldo = ViewBindings.findChildViewById(rootView, id);
      if (tvPotonganSaldo == null) {
        break missingId;
      }

      id = R.id.tv_saldo_poin;
      TextView tvSaldoPoin = ViewBindings.findChildViewById(rootView, id);
      if (tvSaldoPoin == null) {
        break missingId;
      }

      id = R.id.tv_title_promo;
      TextView tvTitlePromo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePromo == null) {
        break missingId;
      }

      // Last of the 26 lookups; reaching the return below means every one succeeded.
      id = R.id.tv_total_item;
      TextView tvTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItem == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. A root of another type passes every lookup
      // and then fails here with ClassCastException instead of the missing-view message.
      return new FragmentShopCheckoutFreeInputBinding((RelativeLayout) rootView, clPoint, iconBack,
          ivCheckAutoredeem, binding_layoutPayment, binding_lineNftContent, lineSummaryPayment,
          lytBonusPoint, nsCheckoutPayment, rvFeeService, rvHeadShop, sflNftOpen, sflSummary,
          swApplyPoint, toolbars, tvAddressCheckout, tvAlertBonusPoin, tvBonusPoint,
          tvEditMapsCheckout, tvItemEditShop, tvLabelOngkir, tvLocalityNameCheckout, tvOngkir,
          tvPotonganSaldo, tvSaldoPoin, tvTitlePromo, tvTotalItem);
    }
    // Converts the numeric id into its full resource name, so the exception identifies the view by
    // its layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
