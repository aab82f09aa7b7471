/*
 * Holds typed references to the views of layout fragment_food_paylater_form: a toolbar, back
 * image, phone, detail-address and postcode inputs, two ConstraintLayout rows with their
 * TextViews, and a next button. Both inflate overloads inflate that layout and pass its root to
 * bind. bind finds every child by ID and either throws a NullPointerException naming the first
 * absent one or hands all the views to the constructor. getRoot then gives callers the
 * RelativeLayout root to display, while the fields give direct access to each child without
 * further lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorneto.food.R;

public final class FragmentFoodPaylaterFormBinding implements ViewBinding {
  /**
   * Root of the bound layout; every other field is a view that bind found beneath it, so all of
   * them belong to one inflated tree.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final Toolbar ablPaylater;

  @NonNull
  public final ConstraintLayout clKabkota;

  @NonNull
  public final ConstraintLayout clProvinsi;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lineBtnNext;

  @NonNull
  public final MaterialButton mbNext;

  @NonNull
  public final TextInputEditText tieDetailAlamat;

  @NonNull
  public final TextInputEditText tieKodepos;

  @NonNull
  public final TextInputLayout tilDetailAlamat;

  @NonNull
  public final TextInputLayout tilKodepos;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvKabkota;

  @NonNull
  public final TextView tvProvinsi;

  @NonNull
  public final TextView tvRegisterPhone;

  /**
   * Stores the given views as they are, with no lookup or null check; bind is the path that first
   * verifies each view exists and then calls here.
   */
  public FragmentFoodPaylaterFormBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar ablPaylater, @NonNull ConstraintLayout clKabkota,
      @NonNull ConstraintLayout clProvinsi, @NonNull TextInputEditText edtPhone,
      @NonNull ImageView ivBack, @NonNull LinearLayout lineBtnNext,
      @NonNull MaterialButton mbNext, @NonNull TextInputEditText tieDetailAlamat,
      @NonNull TextInputEditText tieKodepos, @NonNull TextInputLayout tilDetailAlamat,
      @NonNull TextInputLayout tilKodepos, @NonNull TextInputLayout tilPhone,
      @NonNull TextView tvKabkota, @NonNull TextView tvProvinsi, @NonNull TextView tvRegisterPhone) {
    this.rootView = rootView;
    this.ablPaylater = ablPaylater;
    this.clKabkota = clKabkota;
    this.clProvinsi = clProvinsi;
    this.edtPhone = edtPhone;
    this.ivBack = ivBack;
    this.lineBtnNext = lineBtnNext;
    this.mbNext = mbNext;
    this.tieDetailAlamat = tieDetailAlamat;
    this.tieKodepos = tieKodepos;
    this.tilDetailAlamat = tilDetailAlamat;
    this.tilKodepos = tilKodepos;
    this.tilPhone = tilPhone;
    this.tvKabkota = tvKabkota;
    this.tvProvinsi = tvProvinsi;
    this.tvRegisterPhone = tvRegisterPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers need no cast to use
    // layout-specific methods.
    return rootView;
  }

  @NonNull
  public static FragmentFoodPaylaterFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have nothing to resolve against,
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodPaylaterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is wanted, because with attachToRoot true
    // LayoutInflater returns the parent instead of the layout root, and bind needs the layout
    // root. The parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_food_paylater_form, parent, false);
    // Adding the view afterwards gives the same tree as inflating attached; passing true requires
    // a non-null parent, since it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodPaylaterFormBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the return to the throw below, with id
    // still holding the ID that failed. Lookups run in alphabetical order of ID name, so when
    // several views are absent, the earliest is reported, e.g. with tv_kabkota and tv_provinsi
    // both missing, tv_kabkota is named.
    missingId: {
      id = R.ViewIds.abl_paylater;
      Toolbar ablPaylater = ViewBindings.findChildViewById(rootView, id);
      if (ablPaylater == null) {
        break missingId;
      }

      id = R.ViewIds.cl_kabkota;
      ConstraintLayout clKabkota = ViewBindings.findChildViewById(rootView, id);
      if (clKabkota == null) {
        break missingId;
      }

      id = R.ViewIds.cl_provinsi;
      ConstraintLayout clProvinsi = ViewBindings.findChildViewById(rootView, id);
      if (clProvinsi == null) {
        break missingId;
      }

      id = R.ViewIds.edt_phone;
      TextInputEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.line_btn_next;
      LinearLayout lineBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnNext == null) {
        break missingId;
      }

      id = R.ViewIds.mb_next;
      MaterialButton mbNext = ViewBindings.findChildViewById(rootView, id);
      if (mbNext == null) {
        break missingId;
      }

      id = R.ViewIds.tie_detail_alamat;
      TextInputEditText tieDetailAlamat = ViewBindings.findChildViewById(rootView, id);
      if (tieDetailAlamat == null) {
        break missingId;
      }

      id = R.ViewIds.tie_kodepos;
      TextInputEditText tieKodepos = ViewBindings.findChildViewById(rootView, id);
      if (tieKodepos == null) {
        break missingId;
      }

      id = R.ViewIds.til_detail_alamat;
      TextInputLayout tilDetailAlamat = ViewBindings.findChildViewById(rootView, id);
      if (tilDetailAlamat == null) {
        break missingId;
      }

      id = R.ViewIds.til_kodepos;
      TextInputLayout tilKodepos = ViewBindings.findChildViewById(rootView, id);
      if (tilKodepos == null) {
        break missingId;
      }

      id = R.ViewIds.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.ViewIds.tv_kabkota;
      TextView tvKabkota = ViewBindings.findChildViewById(rootView, id);
      if (tvKabkota == null) {
        break missingId;
      }

      id = R.ViewIds.tv_provinsi;
      TextView tvProvinsi = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinsi == null) {
        break missingId;
      }

      id = R.ViewIds.tv_register_phone;
      TextView tvRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPhone == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException, and only after every child lookup has succeeded.
      return new FragmentFoodPaylaterFormBinding((RelativeLayout) rootView, ablPaylater, clKabkota,
          clProvinsi, edtPhone, ivBack, lineBtnNext, mbNext, tieDetailAlamat, tieKodepos,
          tilDetailAlamat, tilKodepos, tilPhone, tvKabkota, tvProvinsi, tvRegisterPhone);
    }
    // Reached only through a break. getResourceName turns the integer ID into a name of the form
    // package:id/entry, e.g. ending in id/edt_phone when the phone field is absent, and that name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
