/*
 * Binds a promo detail layout rooted at a MaterialCardView to eleven required children: two
 * buttons, a ShapeableImageView, a RecyclerView and seven TextViews. inflate turns the layout
 * resource into a view tree and hands it to bind. bind checks each id in the order listed and
 * calls the private constructor only when every one resolves. Binding only wires references: no
 * text, image, adapter or listener is set here. Filling the views is left to whoever holds the
 * returned instance.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogDetailPromoCodeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnClaim;

  @NonNull
  public final ShapeableImageView ivImgDetail;

  @NonNull
  public final RecyclerView rvSk;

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
   * Private, so every instance comes from bind after all eleven children were found; the
   * constructor itself only stores them.
   */
  private DialogDetailPromoCodeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnClaim,
      @NonNull ShapeableImageView ivImgDetail, @NonNull RecyclerView rvSk,
      @NonNull TextView tvExpDate, @NonNull TextView tvMaxOngkir, @NonNull TextView tvMaxPromo,
      @NonNull TextView tvMinJarak, @NonNull TextView tvMinTransaksi, @NonNull TextView tvNotAvail,
      @NonNull TextView tvPromoName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClaim = btnClaim;
    this.ivImgDetail = ivImgDetail;
    this.rvSk = rvSk;
    this.tvExpDate = tvExpDate;
    this.tvMaxOngkir = tvMaxOngkir;
    this.tvMaxPromo = tvMaxPromo;
    this.tvMinJarak = tvMinJarak;
    this.tvMinTransaksi = tvMinTransaksi;
    this.tvNotAvail = tvNotAvail;
    this.tvPromoName = tvPromoName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. Layout params from the root tag are not applied, and the caller
    // must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here even when a parent is given. The parent only provides layout
    // params, and root stays the card that bind casts below.
    View root = inflater.inflate(R.layout.dialog_detail_promo_code, parent, false);
    // A true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailPromoCodeBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // The first null ends the search. If tv_min_jarak is absent, seven views are found, id is left
    // at R.id.tv_min_jarak, and the last three lookups are skipped.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_claim;
      MaterialButton btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.iv_img_detail;
      ShapeableImageView ivImgDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivImgDetail == null) {
        break missingId;
      }

      id = R.id.rv_sk;
      // The RecyclerView is only located here; it leaves bind with no adapter or layout manager
      // set by this code.
      RecyclerView rvSk = ViewBindings.findChildViewById(rootView, id);
      if (rvSk == null) {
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

      // The layout root must be a MaterialCardView for this cast to succeed.
      return new DialogDetailPromoCodeBinding((MaterialCardView) rootView, btnCancel, btnClaim,
          ivImgDetail, rvSk, tvExpDate, tvMaxOngkir, tvMaxPromo, tvMinJarak, tvMinTransaksi,
          tvNotAvail, tvPromoName);
    }
    // Names only the first missing id even if later ones are also absent, since their lookups
    // never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
