/*
 * Wraps the inflated checkout-detail layout in a typed holder so callers reach its views through
 * fields instead of repeated lookups. Both inflate overloads inflate
 * R.layout.fragment_checkout_detail and hand the root to bind. bind finds each required child by
 * id, wraps included sub-layouts in their own binding classes, and passes everything to the
 * constructor in one call. The labeled block in bind lets any missing view jump straight to one
 * error path, which turns the last id tried into a resource name for the exception message. Once
 * built, the instance only holds final references and does no further lookups.
 */
package com.lorneto.food.databinding;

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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.lorneto.food.R;

/**
 * Every field is assigned once in the constructor; the holder keeps references to the live views,
 * so changes made through a field show up in the displayed layout.
 */
public final class FragmentCheckoutDetailBinding implements ViewBinding {

  /**
   * Same object as the rootView given to bind. When inflate attached the layout, it is also the
   * view that was added to parent.
   */
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppBarLayout ablCheckoutPay;

  @NonNull
  public final LinearLayout clPoint;

  /**
   * Holds a nested binding rather than a raw view. The included layout's root is found by id and
   * then passed to that binding's own bind, which resolves the included layout's children
   * separately.
   */
  @NonNull
  public final ComponentCheckoutLabelInfoBinding infoAdditionalFee;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheckAutoredeem;

  @NonNull
  public final ImageView ivMaps;

  @NonNull
  public final ImageView ivOngkirInfo;

  @NonNull
  public final ImageView ivPriceInfo;

  /**
   * Same nested-binding pattern as infoAdditionalFee, but the class comes from the
   * com.selrizo.lorneto.core.databinding package, so its required views are defined by that
   * package's layout.
   */
  @NonNull
  public final ComponentCheckoutPaymentBinding layoutPayment;

  @NonNull
  public final ComponentBannerInfoBinding lineBanner;

  @NonNull
  public final ComponentKodePromoLabelBinding lineNftContent;

  @NonNull
  public final LinearLayout lineSummaryPayment;

  @NonNull
  public final LinearLayout lytBonusPoint;

  @NonNull
  public final MaterialCardView lytCampaign;

  @NonNull
  public final LinearLayout lytPlatform;

  @NonNull
  public final LinearLayout lytPromoNft;

  @NonNull
  public final LinearLayout lytPromoPrice;

  @NonNull
  public final NestedScrollView nsCheckoutPayment;

  @NonNull
  public final RecyclerView rvFeeService;

  @NonNull
  public final RecyclerView rvHeadRestoFood;

  @NonNull
  public final ShimmerFrameLayout sflNftOpen;

  @NonNull
  public final ShimmerFrameLayout sflSummary;

  @NonNull
  public final TextView strikeOngkir;

  @NonNull
  public final MaterialSwitch swApplyPoint;

  @NonNull
  public final Toolbar tbCheckoutOrder;

  @NonNull
  public final TextView tvAddressCheckout;

  @NonNull
  public final TextView tvAlertBonusPoin;

  @NonNull
  public final TextView tvBonusPoint;

  @NonNull
  public final TextView tvEditMapsCheckout;

  @NonNull
  public final TextView tvFeePlatform;

  @NonNull
  public final TextView tvLabelOngkir;

  @NonNull
  public final TextView tvLocalityNameCheckout;

  @NonNull
  public final TextView tvOngkir;

  @NonNull
  public final TextView tvPotonganSaldo;

  @NonNull
  public final TextView tvPromoNft;

  @NonNull
  public final TextView tvPromoPrice;

  @NonNull
  public final TextView tvRestoEditFood;

  @NonNull
  public final TextView tvSaldoPoin;

  @NonNull
  public final TextView tvStrikePrice;

  @NonNull
  public final TextView tvTotalDistance;

  public FragmentCheckoutDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout ablCheckoutPay, @NonNull LinearLayout clPoint,
      @NonNull ComponentCheckoutLabelInfoBinding infoAdditionalFee, @NonNull ImageView ivBack,
      @NonNull ImageView ivCheckAutoredeem, @NonNull ImageView ivMaps,
      @NonNull ImageView ivOngkirInfo, @NonNull ImageView ivPriceInfo,
      @NonNull ComponentCheckoutPaymentBinding layoutPayment,
      @NonNull ComponentBannerInfoBinding lineBanner,
      @NonNull ComponentKodePromoLabelBinding lineNftContent,
      @NonNull LinearLayout lineSummaryPayment, @NonNull LinearLayout lytBonusPoint,
      @NonNull MaterialCardView lytCampaign, @NonNull LinearLayout lytPlatform,
      @NonNull LinearLayout lytPromoNft, @NonNull LinearLayout lytPromoPrice,
      @NonNull NestedScrollView nsCheckoutPayment, @NonNull RecyclerView rvFeeService,
      @NonNull RecyclerView rvHeadRestoFood, @NonNull ShimmerFrameLayout sflNftOpen,
      @NonNull ShimmerFrameLayout sflSummary, @NonNull TextView strikeOngkir,
      @NonNull MaterialSwitch swApplyPoint, @NonNull Toolbar tbCheckoutOrder,
      @NonNull TextView tvAddressCheckout, @NonNull TextView tvAlertBonusPoin,
      @NonNull TextView tvBonusPoint, @NonNull TextView tvEditMapsCheckout,
      @NonNull TextView tvFeePlatform, @NonNull TextView tvLabelOngkir,
      @NonNull TextView tvLocalityNameCheckout, @NonNull TextView tvOngkir,
      @NonNull TextView tvPotonganSaldo, @NonNull TextView tvPromoNft,
      @NonNull TextView tvPromoPrice, @NonNull TextView tvRestoEditFood,
      @NonNull TextView tvSaldoPoin, @NonNull TextView tvStrikePrice,
      @NonNull TextView tvTotalDistance) {
    this.rootLayout = rootView;
    this.ablCheckoutPay = ablCheckoutPay;
    this.clPoint = clPoint;
    this.infoAdditionalFee = infoAdditionalFee;
    this.ivBack = ivBack;
    this.ivCheckAutoredeem = ivCheckAutoredeem;
    this.ivMaps = ivMaps;
    this.ivOngkirInfo = ivOngkirInfo;
    this.ivPriceInfo = ivPriceInfo;
    this.layoutPayment = layoutPayment;
    this.lineBanner = lineBanner;
    this.lineNftContent = lineNftContent;
    this.lineSummaryPayment = lineSummaryPayment;
    this.lytBonusPoint = lytBonusPoint;
    this.lytCampaign = lytCampaign;
    this.lytPlatform = lytPlatform;
    this.lytPromoNft = lytPromoNft;
    this.lytPromoPrice = lytPromoPrice;
    this.nsCheckoutPayment = nsCheckoutPayment;
    this.rvFeeService = rvFeeService;
    this.rvHeadRestoFood = rvHeadRestoFood;
    this.sflNftOpen = sflNftOpen;
    this.sflSummary = sflSummary;
    this.strikeOngkir = strikeOngkir;
    this.swApplyPoint = swApplyPoint;
    this.tbCheckoutOrder = tbCheckoutOrder;
    this.tvAddressCheckout = tvAddressCheckout;
    this.tvAlertBonusPoin = tvAlertBonusPoin;
    this.tvBonusPoint = tvBonusPoint;
    this.tvEditMapsCheckout = tvEditMapsCheckout;
    this.tvFeePlatform = tvFeePlatform;
    this.tvLabelOngkir = tvLabelOngkir;
    this.tvLocalityNameCheckout = tvLocalityNameCheckout;
    this.tvOngkir = tvOngkir;
    this.tvPotonganSaldo = tvPotonganSaldo;
    this.tvPromoNft = tvPromoNft;
    this.tvPromoPrice = tvPromoPrice;
    this.tvRestoEditFood = tvRestoEditFood;
    this.tvSaldoPoin = tvSaldoPoin;
    this.tvStrikePrice = tvStrikePrice;
    this.tvTotalDistance = tvTotalDistance;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, which Java allows
   * as a covariant return, so callers get the concrete root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Form for callers with no container: inflates without a parent's layout params and without
   * attaching, exactly as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentCheckoutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When a
   * parent is given but attachToParent is false, the parent only supplies layout params and the
   * root stays detached.
   */
  @NonNull
  public static FragmentCheckoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. Attaching is done by hand below, which keeps bind working on the right view.
    View root = inflater.inflate(R.layout.fragment_checkout_detail, parent, false);
    // The view is added to parent before bind runs, so if bind throws, the inflated view is
    // already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Takes the same path as a direct call to bind, so layouts inflated here and elsewhere are
    // checked identically.
    return bind(root);
  }

  /**
   * Resolves each required view below rootView in a fixed order, alphabetical by id, and stops at
   * the first one that is absent. For example, if both iv_maps and tv_ongkir are missing, the
   * exception names iv_maps, because its lookup breaks out before tv_ongkir is tried.
   * ViewBindings.findChildViewById searches rootView's descendants, so rootView itself never
   * matches these ids.
   */
  @NonNull
  public static FragmentCheckoutDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the failed lookup after a
    // break. Every lookup writes it before searching.
    int id;
    // A successful pass always returns from inside the block, so the code after the block runs
    // only when a break fires.
    missingId: {
      id = R.ViewIds.abl_checkout_pay;
      AppBarLayout ablCheckoutPay = ViewBindings.findChildViewById(rootView, id);
      if (ablCheckoutPay == null) {
        break missingId;
      }

      id = R.ViewIds.cl_point;
      LinearLayout clPoint = ViewBindings.findChildViewById(rootView, id);
      if (clPoint == null) {
        break missingId;
      }

      id = R.ViewIds.info_additional_fee;
      // Looked up as a plain View because only the included layout's root is needed here; its
      // typed children come from the nested bind that follows.
      View infoAdditionalFee = ViewBindings.findChildViewById(rootView, id);
      if (infoAdditionalFee == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before the remaining lookups in
      // this method run.
      ComponentCheckoutLabelInfoBinding binding_infoAdditionalFee = ComponentCheckoutLabelInfoBinding.bind(infoAdditionalFee);

      id = R.ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.iv_check_autoredeem;
      ImageView ivCheckAutoredeem = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAutoredeem == null) {
        break missingId;
      }

      id = R.ViewIds.iv_maps;
      ImageView ivMaps = ViewBindings.findChildViewById(rootView, id);
      if (ivMaps == null) {
        break missingId;
      }

      id = R.ViewIds.iv_ongkir_info;
      ImageView ivOngkirInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivOngkirInfo == null) {
        break missingId;
      }

      id = R.ViewIds.iv_price_info;
      ImageView ivPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceInfo == null) {
        break missingId;
      }

      id = R.ViewIds.layout_payment;
      View layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }
      // As with infoAdditionalFee, the nested binding is built as soon as its root is found, ahead
      // of the later lookups.
      ComponentCheckoutPaymentBinding binding_layoutPayment = ComponentCheckoutPaymentBinding.bind(layoutPayment);

      id = R.ViewIds.line_banner;
      View lineBanner = ViewBindings.findChildViewById(rootView, id);
      if (lineBanner == null) {
        break missingId;
      }
      ComponentBannerInfoBinding binding_lineBanner = ComponentBannerInfoBinding.bind(lineBanner);

      id = R.ViewIds.line_nft_content;
      View lineNftContent = ViewBindings.findChildViewById(rootView, id);
      if (lineNftContent == null) {
        break missingId;
      }
      // The view under line_nft_content is bound through ComponentKodePromoLabelBinding. The field
      // keeps the id-based name lineNftContent rather than the class's name.
      ComponentKodePromoLabelBinding binding_lineNftContent = ComponentKodePromoLabelBinding.bind(lineNftContent);

      id = R.ViewIds.line_summary_payment;
      LinearLayout lineSummaryPayment = ViewBindings.findChildViewById(rootView, id);
      if (lineSummaryPayment == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_bonus_point;
      LinearLayout lytBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (lytBonusPoint == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_campaign;
      // findChildViewById returns its result through an unchecked generic cast. If the layout
      // declares a different view class under this id, the mismatch shows up here as a
      // ClassCastException, not as the missing-view error; the same holds for every typed lookup.
      MaterialCardView lytCampaign = ViewBindings.findChildViewById(rootView, id);
      if (lytCampaign == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_platform;
      LinearLayout lytPlatform = ViewBindings.findChildViewById(rootView, id);
      if (lytPlatform == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_promo_nft;
      LinearLayout lytPromoNft = ViewBindings.findChildViewById(rootView, id);
      if (lytPromoNft == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_promo_price;
      LinearLayout lytPromoPrice = ViewBindings.findChildViewById(rootView, id);
      if (lytPromoPrice == null) {
        break missingId;
      }

      id = R.ViewIds.ns_checkout_payment;
      NestedScrollView nsCheckoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (nsCheckoutPayment == null) {
        break missingId;
      }

      id = R.ViewIds.rv_fee_service;
      RecyclerView rvFeeService = ViewBindings.findChildViewById(rootView, id);
      if (rvFeeService == null) {
        break missingId;
      }

      id = R.ViewIds.rv_head_resto_food;
      RecyclerView rvHeadRestoFood = ViewBindings.findChildViewById(rootView, id);
      if (rvHeadRestoFood == null) {
        break missingId;
      }

      id = R.ViewIds.sfl_nft_open;
      ShimmerFrameLayout sflNftOpen = ViewBindings.findChildViewById(rootView, id);
      if (sflNftOpen == null) {
        break missingId;
      }

      id = R.ViewIds.sfl_summary;
      ShimmerFrameLayout sflSummary = ViewBindings.findChildViewById(rootView, id);
      if (sflSummary == null) {
        break missingId;
      }

      id = R.ViewIds.strike_ongkir;
      TextView strikeOngkir = ViewBindings.findChildViewById(rootView, id);
      if (strikeOngkir == null) {
        break missingId;
      }

      id = R.ViewIds.sw_apply_point;
      MaterialSwitch swApplyPoint = ViewBindings.findChildViewById(rootView, id);
      if (swApplyPoint == null) {
        break missingId;
      }

      id = R.ViewIds.tb_checkout_order;
      Toolbar tbCheckoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (tbCheckoutOrder == null) {
        break missingId;
      }

      id = R.ViewIds.tv_address_checkout;
      TextView tvAddressCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCheckout == null) {
        break missingId;
      }

      id = R.ViewIds.tv_alert_bonus_poin;
      TextView tvAlertBonusPoin = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertBonusPoin == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bonus_point;
      TextView tvBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusPoint == null) {
        break missingId;
      }

      id = R.ViewIds.tv_edit_maps_checkout;
      TextView tvEditMapsCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvEditMapsCheckout == null) {
        break missingId;
      }

      id = R.ViewIds.tv_fee_platform;
      TextView tvFeePlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvFeePlatform == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_ongkir;
      TextView tvLabelOngkir = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOngkir == null) {
        break missingId;
      }

      id = R.ViewIds.tv_locality_name_checkout;
      TextView tvLocalityNameCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalityNameCheckout == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ongkir;
      TextView tvOngkir = ViewBindings.findChildViewById(rootView, id);
      if (tvOngkir == null) {
        break missingId;
      }

      id = R.ViewIds.tv_potongan_saldo;
      TextView tvPotonganSaldo = ViewBindings.findChildViewById(rootView, id);
      if (tvPotonganSaldo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_promo_nft;
      TextView tvPromoNft = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoNft == null) {
        break missingId;
      }

      id = R.ViewIds.tv_promo_price;
      TextView tvPromoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_resto_edit_food;
      TextView tvRestoEditFood = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoEditFood == null) {
        break missingId;
      }

      id = R.ViewIds.tv_saldo_poin;
      TextView tvSaldoPoin = ViewBindings.findChildViewById(rootView, id);
      if (tvSaldoPoin == null) {
        break missingId;
      }

      id = R.ViewIds.tv_strike_price;
      TextView tvStrikePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikePrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_total_distance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The cast of rootView means a root that is not a
      // RelativeLayout throws ClassCastException even when every child was found.
      return new FragmentCheckoutDetailBinding((RelativeLayout) rootView, ablCheckoutPay, clPoint,
          binding_infoAdditionalFee, ivBack, ivCheckAutoredeem, ivMaps, ivOngkirInfo, ivPriceInfo,
          binding_layoutPayment, binding_lineBanner, binding_lineNftContent, lineSummaryPayment,
          lytBonusPoint, lytCampaign, lytPlatform, lytPromoNft, lytPromoPrice, nsCheckoutPayment,
          rvFeeService, rvHeadRestoFood, sflNftOpen, sflSummary, strikeOngkir, swApplyPoint,
          tbCheckoutOrder, tvAddressCheckout, tvAlertBonusPoin, tvBonusPoint, tvEditMapsCheckout,
          tvFeePlatform, tvLabelOngkir, tvLocalityNameCheckout, tvOngkir, tvPotonganSaldo,
          tvPromoNft, tvPromoPrice, tvRestoEditFood, tvSaldoPoin, tvStrikePrice, tvTotalDistance);
    }
    // id still holds the value written just before the failed lookup, so getResourceName gives the
    // full resource name of the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer, so it identifies the
    // missing layout entry. No partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
