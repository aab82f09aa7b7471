/*
 * Binds the fragment_courier_promo_detail layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which resolves nineteen required child views by id in a fixed order.
 * bind stops at the first one it cannot find and throws with that id's resource name; otherwise it
 * hands all nineteen to the constructor. The resulting instance only holds references: the
 * layout's root through getRoot and each child through a public final field set once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorneto.courier.R;

public final class FragmentCourierPromoDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  /**
   * Typed as LinearLayout, so the view with id toolbar in the layout must be a LinearLayout or
   * bind fails on the assignment.
   */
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

  /**
   * Plain View, so a widget of any class with id view1 satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View view1;

  public FragmentCourierPromoDetailBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourierPromoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach; the caller places getRoot() in a container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourierPromoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout's root, not parent; parent, when
    // given, still provides layout params.
    View root = inflater.inflate(R.layout.fragment_courier_promo_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourierPromoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.banner;
      // findChildViewById infers its return type from this local, so a view with the right id but
      // a different class throws ClassCastException here instead of reaching the missing-id path.
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_claim;
      MaterialButton btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_cashback;
      LinearLayout lineCashback = ViewBindings.findChildViewById(rootView, id);
      if (lineCashback == null) {
        break missingId;
      }

      id = R.id.line_max_ongkir;
      LinearLayout lineMaxOngkir = ViewBindings.findChildViewById(rootView, id);
      if (lineMaxOngkir == null) {
        break missingId;
      }

      id = R.id.line_min_ongkir;
      LinearLayout lineMinOngkir = ViewBindings.findChildViewById(rootView, id);
      if (lineMinOngkir == null) {
        break missingId;
      }

      id = R.id.lyt_info;
      LinearLayout lytInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytInfo == null) {
        break missingId;
      }

      id = R.id.rv_sk;
      RecyclerView rvSk = ViewBindings.findChildViewById(rootView, id);
      if (rvSk == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_exp_date;
      TextView tvExpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpDate == null) {
        break missingId;
      }

      id = R.id.tv_max_ongkir;
      TextView tvMaxOngkir = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxOngkir == null) {
        break missingId;
      }

      id = R.id.tv_max_promo;
      TextView tvMaxPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPromo == null) {
        break missingId;
      }

      id = R.id.tv_min_jarak;
      TextView tvMinJarak = ViewBindings.findChildViewById(rootView, id);
      if (tvMinJarak == null) {
        break missingId;
      }

      id = R.id.tv_min_transaksi;
      TextView tvMinTransaksi = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTransaksi == null) {
        break missingId;
      }

      id = R.id.tv_not_avail;
      TextView tvNotAvail = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAvail == null) {
        break missingId;
      }

      id = R.id.tv_promo_name;
      TextView tvPromoName = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoName == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Arguments must
      // follow the constructor's parameter order, because many share the TextView or LinearLayout
      // type and a swap would still compile.
      return new FragmentCourierPromoDetailBinding((ConstraintLayout) rootView, banner, btnClaim,
          info1, info2, ivBack, lineCashback, lineMaxOngkir, lineMinOngkir, lytInfo, rvSk, toolbar,
          tvExpDate, tvMaxOngkir, tvMaxPromo, tvMinJarak, tvMinTransaksi, tvNotAvail, tvPromoName,
          view1);
    }
    // Example: if only tv_min_jarak, the fifteenth lookup, is missing, the fourteen views already
    // found are discarded, id is R.id.tv_min_jarak, and the message names it; the last four are
    // not checked. The String local may share the label's name because Java keeps statement labels
    // in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
