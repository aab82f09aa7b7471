/*
 * Holds direct references to the views of the pay-later form layout: the toolbar, back image,
 * phone, postal code and address detail inputs with their text input layouts, the two region rows
 * with their labels, and the next button. inflate builds the view tree from
 * R.layout.fragment_ride_paylater_form and passes its root to bind; bind can also be called on a
 * root that was inflated elsewhere. bind searches for fifteen required children in a fixed order
 * and builds the binding only when all are present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first id that was not found.
 */
package com.lorneto.ride.databinding;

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
import com.lorneto.ride.R;

public final class FragmentRidePaylaterFormBinding implements ViewBinding {
  /**
   * Root of the layout; bind fills it by casting the view it was given to RelativeLayout, not by
   * an id lookup.
   */
  @NonNull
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
   * Only stores the views; no checks happen here, so a caller building a binding directly is
   * responsible for passing the right views.
   */
  public FragmentRidePaylaterFormBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar ablPaylater, @NonNull ConstraintLayout clKabkota,
      @NonNull ConstraintLayout clProvinsi, @NonNull TextInputEditText edtPhone,
      @NonNull ImageView ivBack, @NonNull LinearLayout lineBtnNext, @NonNull MaterialButton mbNext,
      @NonNull TextInputEditText tieDetailAlamat, @NonNull TextInputEditText tieKodepos,
      @NonNull TextInputLayout tilDetailAlamat, @NonNull TextInputLayout tilKodepos,
      @NonNull TextInputLayout tilPhone, @NonNull TextView tvKabkota, @NonNull TextView tvProvinsi,
      @NonNull TextView tvRegisterPhone) {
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
    return rootView;
  }

  /**
   * Passes no parent, so the root is detached and carries no parent layout parameters.
   */
  @NonNull
  public static FragmentRidePaylaterFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRidePaylaterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new root itself, which bind needs, and the parent
    // only lends layout parameters; a true attachToParent then adds the root by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_ride_paylater_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRidePaylaterFormBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so breaking out of this labelled block leaves it at the first
    // view not found. For example, if all views up to til_phone exist but tv_kabkota does not,
    // twelve lookups succeed, the thirteenth breaks out and the exception names tv_kabkota.
    missingId: {
      id = R.id.abl_paylater;
      Toolbar ablPaylater = ViewBindings.findChildViewById(rootView, id);
      if (ablPaylater == null) {
        break missingId;
      }

      id = R.id.cl_kabkota;
      ConstraintLayout clKabkota = ViewBindings.findChildViewById(rootView, id);
      if (clKabkota == null) {
        break missingId;
      }

      id = R.id.cl_provinsi;
      ConstraintLayout clProvinsi = ViewBindings.findChildViewById(rootView, id);
      if (clProvinsi == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      TextInputEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_btn_next;
      LinearLayout lineBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnNext == null) {
        break missingId;
      }

      id = R.id.mb_next;
      MaterialButton mbNext = ViewBindings.findChildViewById(rootView, id);
      if (mbNext == null) {
        break missingId;
      }

      // The address detail and postal code edit texts are looked up by their own ids, separately
      // from their text input layouts further down, so each of the four ids must exist under the
      // root.
      id = R.id.tie_detail_alamat;
      TextInputEditText tieDetailAlamat = ViewBindings.findChildViewById(rootView, id);
      if (tieDetailAlamat == null) {
        break missingId;
      }

      id = R.id.tie_kodepos;
      TextInputEditText tieKodepos = ViewBindings.findChildViewById(rootView, id);
      if (tieKodepos == null) {
        break missingId;
      }

      id = R.id.til_detail_alamat;
      TextInputLayout tilDetailAlamat = ViewBindings.findChildViewById(rootView, id);
      if (tilDetailAlamat == null) {
        break missingId;
      }

      id = R.id.til_kodepos;
      TextInputLayout tilKodepos = ViewBindings.findChildViewById(rootView, id);
      if (tilKodepos == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tv_kabkota;
      TextView tvKabkota = ViewBindings.findChildViewById(rootView, id);
      if (tvKabkota == null) {
        break missingId;
      }

      id = R.id.tv_provinsi;
      TextView tvProvinsi = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinsi == null) {
        break missingId;
      }

      id = R.id.tv_register_phone;
      TextView tvRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPhone == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all fifteen lookups succeed, so a root
      // of another type fails with a ClassCastException only once every child was found.
      return new FragmentRidePaylaterFormBinding((RelativeLayout) rootView, ablPaylater, clKabkota,
          clProvinsi, edtPhone, ivBack, lineBtnNext, mbNext, tieDetailAlamat, tieKodepos,
          tilDetailAlamat, tilKodepos, tilPhone, tvKabkota, tvProvinsi, tvRegisterPhone);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
