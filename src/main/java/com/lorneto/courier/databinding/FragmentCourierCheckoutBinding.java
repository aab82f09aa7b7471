/*
 * Holds direct references to the views of the courier checkout screen so callers can reach them
 * without repeated id lookups. The two inflate methods build the view tree from
 * R.layout.fragment_courier_checkout and hand its root to bind. bind finds each required child by
 * id, wraps the three included sub-layouts in their own binding classes, and passes everything to
 * the constructor. It either returns a fully populated instance or throws, naming the first id it
 * could not find, so a caller never receives a partly filled binding. getRoot exposes the
 * RelativeLayout at the top of the tree.
 */
package com.lorneto.courier.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.databinding.ComponentKodePromoLabelBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.lorneto.courier.R;

/**
 * Each instance is created by bind only after every lookup has succeeded, and all fields are
 * final, so the references never change for the life of the object; a newly inflated tree needs a
 * new binding.
 */
public final class FragmentCourierCheckoutBinding implements ViewBinding {
  /**
   * The top view of the layout; bind obtains it by casting the view it was given, so the layout's
   * root element must be a RelativeLayout or a subclass for binding to succeed.
   */
  public final RelativeLayout rootView;

  /**
   * Every view field below is assigned once in the constructor; because bind breaks out before
   * construction whenever a lookup returns null, none of them is null on an instance that bind
   * returned.
   */
  @NonNull
  public final Toolbar ablCourier;

  @NonNull
  public final ConstraintLayout clCoRecipient;

  @NonNull
  public final ConstraintLayout clCoSender;

  @NonNull
  public final LinearLayout clPoint;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheckAutoredeem;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivDividerSender;

  @NonNull
  public final ImageView ivListRecipient;

  @NonNull
  public final ImageView ivListSender;

  @NonNull
  public final ImageView ivServiceFeeInfo;

  /**
   * A nested binding rather than a view: bind finds the included view by id and then calls
   * ComponentCourierCheckoutBinding.bind on it, so that sub-layout's children are reached through
   * this object.
   */
  @NonNull
  public final ComponentCourierCheckoutBinding layoutPayment;

  @NonNull
  public final LinearLayout lineInfo;

  @NonNull
  public final LinearLayout lineInfoSender;

  @NonNull
  public final LinearLayout lineIvDivider;

  @NonNull
  public final LinearLayout lineIvDividerSender;

  @NonNull
  public final LinearLayout lineNft;

  /**
   * Built the same way as layoutPayment, wrapping the included view in
   * ComponentKodePromoLabelBinding, a binding class imported from the core package rather than
   * this one.
   */
  @NonNull
  public final ComponentKodePromoLabelBinding lineNftLayout;

  @NonNull
  public final LinearLayout lineSummaryPayment;

  @NonNull
  public final LinearLayout lytBonusPoint;

  @NonNull
  public final LinearLayout lytService;

  /**
   * The third nested binding, ComponentCourierShimmerDeliveryBinding, created in bind right after
   * the lyt_shimmer view is found.
   */
  @NonNull
  public final ComponentCourierShimmerDeliveryBinding lytShimmer;

  @NonNull
  public final NestedScrollView nsCourier;

  @NonNull
  public final RecyclerView rvListRecipient;

  @NonNull
  public final ShimmerFrameLayout sflNftOpen;

  @NonNull
  public final ShimmerFrameLayout sflSummary;

  @NonNull
  public final MaterialSwitch swApplyPoint;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressSender;

  @NonNull
  public final TextView tvAlertBonusPoin;

  @NonNull
  public final TextView tvBonusPoint;

  @NonNull
  public final TextView tvFeeService;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvLabelOngkir;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameSender;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOngkir;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneSender;

  @NonNull
  public final TextView tvPotonganSaldo;

  @NonNull
  public final TextView tvRvCollapse;

  @NonNull
  public final TextView tvSaldoPoin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleAndDistance;

  @NonNull
  public final TextView tvTitleHead;

  @NonNull
  public final TextView tvTitlePromo;

  @NonNull
  public final TextView tvTitleSender;

  /**
   * Declared as plain View, as is vDividerRv, so the layout may use any view class for these ids
   * without the typed lookup in bind failing with a ClassCastException.
   */
  @NonNull
  public final View vDividerNft;

  @NonNull
  public final View vDividerRv;

  public FragmentCourierCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar ablCourier,
      @NonNull ConstraintLayout clCoRecipient, @NonNull ConstraintLayout clCoSender,
      @NonNull LinearLayout clPoint, @NonNull ImageView ivBack, @NonNull ImageView ivCheckAutoredeem,
      @NonNull ImageView ivDivider, @NonNull ImageView ivDividerSender,
      @NonNull ImageView ivListRecipient, @NonNull ImageView ivListSender,
      @NonNull ImageView ivServiceFeeInfo, @NonNull ComponentCourierCheckoutBinding layoutPayment,
      @NonNull LinearLayout lineInfo, @NonNull LinearLayout lineInfoSender,
      @NonNull LinearLayout lineIvDivider, @NonNull LinearLayout lineIvDividerSender,
      @NonNull LinearLayout lineNft, @NonNull ComponentKodePromoLabelBinding lineNftLayout,
      @NonNull LinearLayout lineSummaryPayment, @NonNull LinearLayout lytBonusPoint,
      @NonNull LinearLayout lytService, @NonNull ComponentCourierShimmerDeliveryBinding lytShimmer,
      @NonNull NestedScrollView nsCourier, @NonNull RecyclerView rvListRecipient,
      @NonNull ShimmerFrameLayout sflNftOpen, @NonNull ShimmerFrameLayout sflSummary,
      @NonNull MaterialSwitch swApplyPoint, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressSender, @NonNull TextView tvAlertBonusPoin,
      @NonNull TextView tvBonusPoint, @NonNull TextView tvFeeService, @NonNull TextView tvItem,
      @NonNull TextView tvLabelOngkir, @NonNull TextView tvName, @NonNull TextView tvNameSender,
      @NonNull TextView tvNote, @NonNull TextView tvOngkir, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneSender, @NonNull TextView tvPotonganSaldo,
      @NonNull TextView tvRvCollapse, @NonNull TextView tvSaldoPoin, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleAndDistance, @NonNull TextView tvTitleHead,
      @NonNull TextView tvTitlePromo, @NonNull TextView tvTitleSender, @NonNull View vDividerNft,
      @NonNull View vDividerRv) {
    this.rootView = rootView;
    this.ablCourier = ablCourier;
    this.clCoRecipient = clCoRecipient;
    this.clCoSender = clCoSender;
    this.clPoint = clPoint;
    this.ivBack = ivBack;
    this.ivCheckAutoredeem = ivCheckAutoredeem;
    this.ivDivider = ivDivider;
    this.ivDividerSender = ivDividerSender;
    this.ivListRecipient = ivListRecipient;
    this.ivListSender = ivListSender;
    this.ivServiceFeeInfo = ivServiceFeeInfo;
    this.layoutPayment = layoutPayment;
    this.lineInfo = lineInfo;
    this.lineInfoSender = lineInfoSender;
    this.lineIvDivider = lineIvDivider;
    this.lineIvDividerSender = lineIvDividerSender;
    this.lineNft = lineNft;
    this.lineNftLayout = lineNftLayout;
    this.lineSummaryPayment = lineSummaryPayment;
    this.lytBonusPoint = lytBonusPoint;
    this.lytService = lytService;
    this.lytShimmer = lytShimmer;
    this.nsCourier = nsCourier;
    this.rvListRecipient = rvListRecipient;
    this.sflNftOpen = sflNftOpen;
    this.sflSummary = sflSummary;
    this.swApplyPoint = swApplyPoint;
    this.tvAddress = tvAddress;
    this.tvAddressSender = tvAddressSender;
    this.tvAlertBonusPoin = tvAlertBonusPoin;
    this.tvBonusPoint = tvBonusPoint;
    this.tvFeeService = tvFeeService;
    this.tvItem = tvItem;
    this.tvLabelOngkir = tvLabelOngkir;
    this.tvName = tvName;
    this.tvNameSender = tvNameSender;
    this.tvNote = tvNote;
    this.tvOngkir = tvOngkir;
    this.tvPhone = tvPhone;
    this.tvPhoneSender = tvPhoneSender;
    this.tvPotonganSaldo = tvPotonganSaldo;
    this.tvRvCollapse = tvRvCollapse;
    this.tvSaldoPoin = tvSaldoPoin;
    this.tvTitle = tvTitle;
    this.tvTitleAndDistance = tvTitleAndDistance;
    this.tvTitleHead = tvTitleHead;
    this.tvTitlePromo = tvTitlePromo;
    this.tvTitleSender = tvTitleSender;
    this.vDividerNft = vDividerNft;
    this.vDividerRv = vDividerRv;
  }

  /**
   * Satisfies ViewBinding.getRoot with a narrower return type, so callers get the RelativeLayout
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent the inflater has nothing to
   * generate LayoutParams from, so layout_ attributes on the root element are not applied until
   * the view is added somewhere.
   */
  @NonNull
  public static FragmentCourierCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourierCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, because
    // LayoutInflater.inflate returns the parent instead of the new view when it attaches, and bind
    // needs the layout's own root. Passing parent still lets the inflater build LayoutParams from
    // the root's layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_courier_checkout, parent, false);
    // A true flag with a null parent makes the addView call throw a NullPointerException, so
    // parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView with ViewBindings.findChildViewById, in a fixed
   * order, stopping at the first id that yields null. The lookup is generic, so assigning to a
   * typed local inserts a cast; a view that exists but has an incompatible class throws
   * ClassCastException instead of reaching the missing-view message.
   */
  @NonNull
  public static FragmentCourierCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The only normal exit from this block is the return at its end, so reaching the code after it
    // always means some lookup returned null.
    missingId: {
      // Check order decides which id is reported when several are absent: if both iv_back and
      // tv_note are missing, id still holds R.id.iv_back when the break runs, because that check
      // comes first.
      id = R.id.abl_courier;
      Toolbar ablCourier = ViewBindings.findChildViewById(rootView, id);
      if (ablCourier == null) {
        break missingId;
      }

      id = R.id.cl_co_recipient;
      ConstraintLayout clCoRecipient = ViewBindings.findChildViewById(rootView, id);
      if (clCoRecipient == null) {
        break missingId;
      }

      id = R.id.cl_co_sender;
      ConstraintLayout clCoSender = ViewBindings.findChildViewById(rootView, id);
      if (clCoSender == null) {
        break missingId;
      }

      id = R.id.cl_point;
      LinearLayout clPoint = ViewBindings.findChildViewById(rootView, id);
      if (clPoint == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_check_autoredeem;
      ImageView ivCheckAutoredeem = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAutoredeem == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_divider_sender;
      ImageView ivDividerSender = ViewBindings.findChildViewById(rootView, id);
      if (ivDividerSender == null) {
        break missingId;
      }

      id = R.id.iv_list_recipient;
      ImageView ivListRecipient = ViewBindings.findChildViewById(rootView, id);
      if (ivListRecipient == null) {
        break missingId;
      }

      id = R.id.iv_list_sender;
      ImageView ivListSender = ViewBindings.findChildViewById(rootView, id);
      if (ivListSender == null) {
        break missingId;
      }

      id = R.id.iv_service_fee_info;
      ImageView ivServiceFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceFeeInfo == null) {
        break missingId;
      }

      id = R.id.layout_payment;
      // Included layouts are first found as plain View so that the nested binding's own bind can
      // resolve their children; anything that call throws is not caught here and reaches this
      // method's caller directly.
      View layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so if a later id is missing
      // this object is simply discarded along with the other locals.
      ComponentCourierCheckoutBinding binding_layoutPayment = ComponentCourierCheckoutBinding.bind(layoutPayment);

      id = R.id.line_info;
      LinearLayout lineInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineInfo == null) {
        break missingId;
      }

      id = R.id.line_info_sender;
      LinearLayout lineInfoSender = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoSender == null) {
        break missingId;
      }

      id = R.id.line_iv_divider;
      LinearLayout lineIvDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineIvDivider == null) {
        break missingId;
      }

      id = R.id.line_iv_divider_sender;
      LinearLayout lineIvDividerSender = ViewBindings.findChildViewById(rootView, id);
      if (lineIvDividerSender == null) {
        break missingId;
      }

      id = R.id.line_nft;
      LinearLayout lineNft = ViewBindings.findChildViewById(rootView, id);
      if (lineNft == null) {
        break missingId;
      }

      id = R.id.line_nft_layout;
      View lineNftLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineNftLayout == null) {
        break missingId;
      }
      // Same include pattern as layout_payment: look up the view, stop on null, then bind it with
      // its own class.
      ComponentKodePromoLabelBinding binding_lineNftLayout = ComponentKodePromoLabelBinding.bind(lineNftLayout);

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

      id = R.id.lyt_service;
      LinearLayout lytService = ViewBindings.findChildViewById(rootView, id);
      if (lytService == null) {
        break missingId;
      }

      id = R.id.lyt_shimmer;
      View lytShimmer = ViewBindings.findChildViewById(rootView, id);
      if (lytShimmer == null) {
        break missingId;
      }
      // Third and last included layout; every lookup after this one yields a plain view used as
      // is.
      ComponentCourierShimmerDeliveryBinding binding_lytShimmer = ComponentCourierShimmerDeliveryBinding.bind(lytShimmer);

      id = R.id.ns_courier;
      NestedScrollView nsCourier = ViewBindings.findChildViewById(rootView, id);
      if (nsCourier == null) {
        break missingId;
      }

      id = R.id.rv_list_recipient;
      RecyclerView rvListRecipient = ViewBindings.findChildViewById(rootView, id);
      if (rvListRecipient == null) {
        break missingId;
      }

      id = R.id.sfl_nft_open;
      // ShimmerFrameLayout and, below, MaterialSwitch come from libraries outside the platform;
      // the views with these ids must be those classes or subclasses for the typed assignment to
      // pass.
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

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_sender;
      TextView tvAddressSender = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSender == null) {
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

      id = R.id.tv_fee_service;
      TextView tvFeeService = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeService == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_label_ongkir;
      TextView tvLabelOngkir = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOngkir == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_sender;
      TextView tvNameSender = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSender == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_ongkir;
      TextView tvOngkir = ViewBindings.findChildViewById(rootView, id);
      if (tvOngkir == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_sender;
      TextView tvPhoneSender = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneSender == null) {
        break missingId;
      }

      id = R.id.tv_potongan_saldo;
      TextView tvPotonganSaldo = ViewBindings.findChildViewById(rootView, id);
      if (tvPotonganSaldo == null) {
        break missingId;
      }

      id = R.id.tv_rv_collapse;
      TextView tvRvCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvRvCollapse == null) {
        break missingId;
      }

      id = R.id.tv_saldo_poin;
      TextView tvSaldoPoin = ViewBindings.findChildViewById(rootView, id);
      if (tvSaldoPoin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_and_distance;
      TextView tvTitleAndDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAndDistance == null) {
        break missingId;
      }

      id = R.id.tv_title_head;
      TextView tvTitleHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHead == null) {
        break missingId;
      }

      id = R.id.tv_title_promo;
      TextView tvTitlePromo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePromo == null) {
        break missingId;
      }

      id = R.id.tv_title_sender;
      TextView tvTitleSender = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSender == null) {
        break missingId;
      }

      id = R.id.v_divider_nft;
      View vDividerNft = ViewBindings.findChildViewById(rootView, id);
      if (vDividerNft == null) {
        break missingId;
      }

      id = R.id.v_divider_rv;
      View vDividerRv = ViewBindings.findChildViewById(rootView, id);
      if (vDividerRv == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only here, after every lookup has
      // succeeded, so a root of another class passes all the checks and then fails with
      // ClassCastException. The three binding_ locals take the places of the included views in the
      // argument list.
      return new FragmentCourierCheckoutBinding((RelativeLayout) rootView, ablCourier,
          clCoRecipient, clCoSender, clPoint, ivBack, ivCheckAutoredeem, ivDivider, ivDividerSender,
          ivListRecipient, ivListSender, ivServiceFeeInfo, binding_layoutPayment, lineInfo,
          lineInfoSender, lineIvDivider, lineIvDividerSender, lineNft, binding_lineNftLayout,
          lineSummaryPayment, lytBonusPoint, lytService, binding_lytShimmer, nsCourier,
          rvListRecipient, sflNftOpen, sflSummary, swApplyPoint, tvAddress, tvAddressSender,
          tvAlertBonusPoin, tvBonusPoint, tvFeeService, tvItem, tvLabelOngkir, tvName, tvNameSender,
          tvNote, tvOngkir, tvPhone, tvPhoneSender, tvPotonganSaldo, tvRvCollapse, tvSaldoPoin,
          tvTitle, tvTitleAndDistance, tvTitleHead, tvTitlePromo, tvTitleSender, vDividerNft,
          vDividerRv);
    }
    // Turns the numeric id left in id into its full resource name, of the form package:id/entry,
    // for example ending in id/tv_note; Resources.getResourceName throws
    // Resources.NotFoundException if the number is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so inflate and bind need no throws clause and callers are
    // not forced to handle a missing view; the message is the fixed prefix followed by that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
