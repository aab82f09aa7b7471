/*
 * Binds the component_list_inquiry layout to a LinearLayout root and nine typed children: text
 * views, two images, a Switch and a list container. One of them, lineTagihanList, is not looked up
 * by id but is the root itself, so the root must be a LinearLayout. The inflate overloads inflate
 * the layout and pass it to bind, which resolves the other eight ids in order and throws on the
 * first one missing.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentListInquiryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView idPel;

  @NonNull
  public final TextView labelProduct;

  /**
   * After bind this is always the same object as rootView, so changes through either field affect
   * the one root view.
   */
  @NonNull
  public final LinearLayout lineTagihanList;

  @NonNull
  public final ImageView logoProduct;

  @NonNull
  public final TextView namaPel;

  @NonNull
  public final ImageView otherBtnDelete;

  @NonNull
  public final Switch swUbpTagihan;

  @NonNull
  public final TextView totalNominal;

  @NonNull
  public final TextView tvPaid;

  /**
   * The constructor does not check that rootView and lineTagihanList match; bind passes the same
   * view for both.
   */
  public ComponentListInquiryBinding(@NonNull LinearLayout rootView, @NonNull TextView idPel,
      @NonNull TextView labelProduct, @NonNull LinearLayout lineTagihanList,
      @NonNull ImageView logoProduct, @NonNull TextView namaPel,
      @NonNull ImageView otherBtnDelete, @NonNull Switch swUbpTagihan,
      @NonNull TextView totalNominal, @NonNull TextView tvPaid) {
    this.rootView = rootView;
    this.idPel = idPel;
    this.labelProduct = labelProduct;
    this.lineTagihanList = lineTagihanList;
    this.logoProduct = logoProduct;
    this.namaPel = namaPel;
    this.otherBtnDelete = otherBtnDelete;
    this.swUbpTagihan = swUbpTagihan;
    this.totalNominal = totalNominal;
    this.tvPaid = tvPaid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; a true attachToParent then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.component_list_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListInquiryBinding bind(@NonNull View rootView) {
    // Holds the id of the view being searched, so after a break it names the first missing one.
    int id;
    missingId: {
      id = R.ViewIds.id_pel;
      TextView idPel = ViewBindings.findChildViewById(rootView, id);
      if (idPel == null) {
        break missingId;
      }

      id = R.ViewIds.label_product;
      TextView labelProduct = ViewBindings.findChildViewById(rootView, id);
      if (labelProduct == null) {
        break missingId;
      }

      // The root layout itself serves as the tagihan list container.
      LinearLayout lineTagihanList = (LinearLayout) rootView;

      // rootView has been cast just before this, so a root that is not a LinearLayout throws
      // ClassCastException before logo_product and the later ids are checked.
      id = R.ViewIds.logo_product;
      ImageView logoProduct = ViewBindings.findChildViewById(rootView, id);
      if (logoProduct == null) {
        break missingId;
      }

      id = R.ViewIds.nama_pel;
      TextView namaPel = ViewBindings.findChildViewById(rootView, id);
      if (namaPel == null) {
        break missingId;
      }

      id = R.ViewIds.other_btn_delete;
      ImageView otherBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (otherBtnDelete == null) {
        break missingId;
      }

      id = R.ViewIds.sw_ubp_tagihan;
      Switch swUbpTagihan = ViewBindings.findChildViewById(rootView, id);
      if (swUbpTagihan == null) {
        break missingId;
      }

      id = R.ViewIds.total_nominal;
      TextView totalNominal = ViewBindings.findChildViewById(rootView, id);
      if (totalNominal == null) {
        break missingId;
      }

      id = R.ViewIds.tv_paid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      // rootView and lineTagihanList receive the same object, so getRoot() and lineTagihanList
      // return one view.
      return new ComponentListInquiryBinding(lineTagihanList, idPel, labelProduct,
          lineTagihanList, logoProduct, namaPel, otherBtnDelete, swUbpTagihan, totalNominal, tvPaid);
    }
    // Only the eight looked-up ids can reach this message; lineTagihanList is never reported as
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
