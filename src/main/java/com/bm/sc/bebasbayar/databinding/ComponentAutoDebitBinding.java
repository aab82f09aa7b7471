/*
 * Exposes sixteen children of the component_auto_debit layout as typed fields over a
 * ConstraintLayout root. The inflate overloads create the view, optionally add it to a parent, and
 * pass it to bind. bind fetches the children one by one in a fixed order and stops at the first
 * absent id, turning that id into the exception message. All fields are final and set once, so a
 * caller can only obtain a binding in which every reference is present.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentAutoDebitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView autoCustomerName;

  @NonNull
  public final TextView autoDate;

  @NonNull
  public final TextView autoIdPelanggan;

  @NonNull
  public final TextView autoNominal;

  @NonNull
  public final TextView autoStatus;

  @NonNull
  public final TextView autoTitle;

  @NonNull
  public final TextView btnCu;

  @NonNull
  public final LinearLayout btnDetail;

  @NonNull
  public final ImageView btnDisable;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ImageView btnEnable;

  @NonNull
  public final TextView btnPays;

  @NonNull
  public final TextView garing;

  @NonNull
  public final LinearLayout linearLayoutStatus;

  @NonNull
  public final ImageView logoProduct;

  @NonNull
  public final View viewSeparator;

  /**
   * Takes the root plus the sixteen children in the same order that bind looks them up. Callers
   * that build an instance directly must keep the arguments in this order, since several
   * neighbouring parameters share a type and would not be caught by the compiler if swapped.
   */
  public ComponentAutoDebitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoCustomerName, @NonNull TextView autoDate,
      @NonNull TextView autoIdPelanggan, @NonNull TextView autoNominal,
      @NonNull TextView autoStatus, @NonNull TextView autoTitle, @NonNull TextView btnCu,
      @NonNull LinearLayout btnDetail, @NonNull ImageView btnDisable, @NonNull TextView btnEdit,
      @NonNull ImageView btnEnable, @NonNull TextView btnPays, @NonNull TextView garing,
      @NonNull LinearLayout linearLayoutStatus, @NonNull ImageView logoProduct,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.autoCustomerName = autoCustomerName;
    this.autoDate = autoDate;
    this.autoIdPelanggan = autoIdPelanggan;
    this.autoNominal = autoNominal;
    this.autoStatus = autoStatus;
    this.autoTitle = autoTitle;
    this.btnCu = btnCu;
    this.btnDetail = btnDetail;
    this.btnDisable = btnDisable;
    this.btnEdit = btnEdit;
    this.btnEnable = btnEnable;
    this.btnPays = btnPays;
    this.garing = garing;
    this.linearLayoutStatus = linearLayoutStatus;
    this.logoProduct = logoProduct;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAutoDebitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAutoDebitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached by addView only when asked, so one-argument callers get a
    // detached view. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.component_auto_debit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAutoDebitBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step sets id before its lookup and breaks on null, so the checks act as a sequence of
    // sixteen guards that stop at the first failure.
    missingId: {
      // This is the first of the sixteen lookups. If auto_customer_name is missing, none of the
      // later ids are checked.
      id = R.ViewIds.auto_customer_name;
      TextView autoCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (autoCustomerName == null) {
        break missingId;
      }

      id = R.ViewIds.auto_date;
      TextView autoDate = ViewBindings.findChildViewById(rootView, id);
      if (autoDate == null) {
        break missingId;
      }

      id = R.ViewIds.auto_id_pelanggan;
      TextView autoIdPelanggan = ViewBindings.findChildViewById(rootView, id);
      if (autoIdPelanggan == null) {
        break missingId;
      }

      id = R.ViewIds.auto_nominal;
      TextView autoNominal = ViewBindings.findChildViewById(rootView, id);
      if (autoNominal == null) {
        break missingId;
      }

      id = R.ViewIds.auto_status;
      TextView autoStatus = ViewBindings.findChildViewById(rootView, id);
      if (autoStatus == null) {
        break missingId;
      }

      id = R.ViewIds.auto_title;
      TextView autoTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoTitle == null) {
        break missingId;
      }

      id = R.ViewIds.btn_cu;
      TextView btnCu = ViewBindings.findChildViewById(rootView, id);
      if (btnCu == null) {
        break missingId;
      }

      id = R.ViewIds.btn_detail;
      // btn_detail is bound as a LinearLayout, not a TextView, so the view with this id must be a
      // LinearLayout or a subclass of it.
      LinearLayout btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.ViewIds.btn_disable;
      ImageView btnDisable = ViewBindings.findChildViewById(rootView, id);
      if (btnDisable == null) {
        break missingId;
      }

      id = R.ViewIds.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.ViewIds.btn_enable;
      ImageView btnEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnEnable == null) {
        break missingId;
      }

      id = R.ViewIds.btn_pays;
      TextView btnPays = ViewBindings.findChildViewById(rootView, id);
      if (btnPays == null) {
        break missingId;
      }

      id = R.ViewIds.garing;
      TextView garing = ViewBindings.findChildViewById(rootView, id);
      if (garing == null) {
        break missingId;
      }

      id = R.ViewIds.linearLayoutStatus;
      LinearLayout linearLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStatus == null) {
        break missingId;
      }

      id = R.ViewIds.logo_product;
      ImageView logoProduct = ViewBindings.findChildViewById(rootView, id);
      if (logoProduct == null) {
        break missingId;
      }

      // This is the last lookup. Only when view_separator is also found does control reach the
      // constructor below.
      id = R.ViewIds.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, and the child arguments follow the
      // constructor's parameter order exactly.
      return new ComponentAutoDebitBinding((ConstraintLayout) rootView, autoCustomerName, autoDate,
          autoIdPelanggan, autoNominal, autoStatus, autoTitle, btnCu, btnDetail, btnDisable,
          btnEdit, btnEnable, btnPays, garing, linearLayoutStatus, logoProduct, viewSeparator);
    }
    // For example, if auto_date and btn_edit are both missing, only auto_date is reported, because
    // its lookup comes earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
