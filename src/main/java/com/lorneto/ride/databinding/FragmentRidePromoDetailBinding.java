/*
 * Holds typed references to the views of the fragment_ride_promo_detail layout so callers reach
 * them without repeated lookups. Callers get an instance from inflate, which builds the layout and
 * then delegates to bind, or by calling bind directly on a view already inflated from that layout.
 * bind finds each required child by ID in a fixed order and throws at the first one that is
 * absent, so an instance it returns has all twenty fields set. The references never change after
 * construction.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorneto.ride.R;

public final class FragmentRidePromoDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, narrowed to ConstraintLayout by the cast in bind; getRoot returns
   * this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This and the fields below are descendants of rootView, each found by its own layout ID; none
   * is optional, because bind throws rather than leave one null.
   */
  @NonNull
  public final ImageView banner;

  @NonNull
  public final MaterialButton btnClaim;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lineCashback;

  @NonNull
  public final LinearLayout lineMaxOngkir;

  @NonNull
  public final LinearLayout lineMinOngkir;

  @NonNull
  public final LinearLayout lytInfo;

  @NonNull
  public final RecyclerView rvSk;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvExpDate;

  @NonNull
  public final TextView tvMaxOngkir;

  @NonNull
  public final TextView tvMaxPromo;

  @NonNull
  public final TextView tvMinJarak;

  @NonNull
  public final TextView tvMinTransaksi;

  @NonNull
  public final TextView tvNotAvail;

  @NonNull
  public final TextView tvPromoName;

  @NonNull
  public final View view1;

  public FragmentRidePromoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView banner, @NonNull MaterialButton btnClaim, @NonNull TextView info1,
      @NonNull TextView info2, @NonNull ImageView ivBack, @NonNull LinearLayout lineCashback,
      @NonNull LinearLayout lineMaxOngkir, @NonNull LinearLayout lineMinOngkir,
      @NonNull LinearLayout lytInfo, @NonNull RecyclerView rvSk, @NonNull LinearLayout toolbar,
      @NonNull TextView tvExpDate, @NonNull TextView tvMaxOngkir, @NonNull TextView tvMaxPromo,
      @NonNull TextView tvMinJarak, @NonNull TextView tvMinTransaksi, @NonNull TextView tvNotAvail,
      @NonNull TextView tvPromoName, @NonNull View view1) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnClaim = btnClaim;
    this.info1 = info1;
    this.info2 = info2;
    this.ivBack = ivBack;
    this.lineCashback = lineCashback;
    this.lineMaxOngkir = lineMaxOngkir;
    this.lineMinOngkir = lineMinOngkir;
    this.lytInfo = lytInfo;
    this.rvSk = rvSk;
    this.toolbar = toolbar;
    this.tvExpDate = tvExpDate;
    this.tvMaxOngkir = tvMaxOngkir;
    this.tvMaxPromo = tvMaxPromo;
    this.tvMinJarak = tvMinJarak;
    this.tvMinTransaksi = tvMinTransaksi;
    this.tvNotAvail = tvNotAvail;
    this.tvPromoName = tvPromoName;
    this.view1 = view1;
  }

  /**
   * The labeled block missingId lets every failed lookup jump to the error path with one break. id
   * always holds the ID of the lookup just attempted, and is declared outside the block so the
   * code after it can still read it, which lets the error name the first absent view.
   */
  @NonNull
  public static FragmentRidePromoDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order; once one returns null, the later views are not looked up at
      // all.
      id = R.ViewIds.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.ViewIds.btn_claim;
      MaterialButton btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.ViewIds.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.ViewIds.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.line_cashback;
      LinearLayout lineCashback = ViewBindings.findChildViewById(rootView, id);
      if (lineCashback == null) {
        break missingId;
      }

      id = R.ViewIds.line_max_ongkir;
      LinearLayout lineMaxOngkir = ViewBindings.findChildViewById(rootView, id);
      if (lineMaxOngkir == null) {
        break missingId;
      }

      id = R.ViewIds.line_min_ongkir;
      LinearLayout lineMinOngkir = ViewBindings.findChildViewById(rootView, id);
      if (lineMinOngkir == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_info;
      LinearLayout lytInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytInfo == null) {
        break missingId;
      }

      id = R.ViewIds.rv_sk;
      RecyclerView rvSk = ViewBindings.findChildViewById(rootView, id);
      if (rvSk == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_exp_date;
      TextView tvExpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_max_ongkir;
      TextView tvMaxOngkir = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxOngkir == null) {
        break missingId;
      }

      id = R.ViewIds.tv_max_promo;
      TextView tvMaxPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPromo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_min_jarak;
      TextView tvMinJarak = ViewBindings.findChildViewById(rootView, id);
      if (tvMinJarak == null) {
        break missingId;
      }

      id = R.ViewIds.tv_min_transaksi;
      TextView tvMinTransaksi = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTransaksi == null) {
        break missingId;
      }

      id = R.ViewIds.tv_not_avail;
      TextView tvNotAvail = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAvail == null) {
        break missingId;
      }

      id = R.ViewIds.tv_promo_name;
      TextView tvPromoName = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoName == null) {
        break missingId;
      }

      id = R.ViewIds.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The cast assumes the layout root is a
      // ConstraintLayout; any other root raises ClassCastException here instead of the
      // missing-view error.
      return new FragmentRidePromoDetailBinding((ConstraintLayout) rootView, banner, btnClaim,
          info1, info2, ivBack, lineCashback, lineMaxOngkir, lineMinOngkir, lytInfo, rvSk, toolbar,
          tvExpDate, tvMaxOngkir, tvMaxPromo, tvMinJarak, tvMinTransaksi, tvNotAvail, tvPromoName,
          view1);
    }
    // Example: if the layout lacks tv_exp_date, the lookups from banner through toolbar succeed,
    // id is left at R.ViewIds.tv_exp_date, and getResourceName turns it into a package:type/entry
    // string ending in id/tv_exp_date for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentRidePromoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Narrows ViewBinding.getRoot from View to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRidePromoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach: passing true to
    // LayoutInflater.inflate would return the parent rather than the new root, and bind needs the
    // new root. parent is still passed so the inflater can build layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_ride_promo_detail, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }
}
