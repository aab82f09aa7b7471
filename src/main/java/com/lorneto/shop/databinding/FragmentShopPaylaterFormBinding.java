/*
 * Binds the views of the fragment_shop_paylater_form layout to typed fields. The inflate methods
 * create the layout and pass its root to bind. bind looks up fifteen required child views one
 * after another and builds the holder only if all are present. Otherwise it throws, naming the
 * first missing view's resource. getRoot then returns the RelativeLayout root that bind was given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorneto.shop.R;

/**
 * Each field is final and assigned only in the constructor, so a binding always refers to the
 * views it was built with.
 */
public final class FragmentShopPaylaterFormBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up and stored as a Toolbar, so the view carrying this id in the layout has to be a
   * Toolbar or bind fails with ClassCastException.
   */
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
   * Copies the references without validation; callers that use it instead of bind get no check
   * that the views belong together.
   */
  public FragmentShopPaylaterFormBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar ablPaylater, @NonNull ConstraintLayout clKabkota,
      @NonNull ConstraintLayout clProvinsi, @NonNull TextInputEditText edtPhone,
      @NonNull ImageView ivBack, @NonNull LinearLayout lineBtnNext,
      @NonNull MaterialButton mbNext, @NonNull TextInputEditText tieDetailAlamat,
      @NonNull TextInputEditText tieKodepos, @NonNull TextInputLayout tilDetailAlamat,
      @NonNull TextInputLayout tilKodepos, @NonNull TextInputLayout tilPhone,
      @NonNull TextView tvKabkota, @NonNull TextView tvProvinsi,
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

  @NonNull
  public static FragmentShopPaylaterFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no layout parameters from
    // any container.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the root is added to it directly.
   */
  @NonNull
  public static FragmentShopPaylaterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root, which bind needs; the
    // parent still supplies layout parameters, and attaching happens separately just below.
    View root = inflater.inflate(R.layout.fragment_shop_paylater_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopPaylaterFormBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the id of the failing lookup is still available after
    // a break.
    int id;
    missingId: {
      // Setting id before each lookup lets the error path name exactly that view; if abl_paylater
      // is absent, the block exits with id still equal to R.IdRes2.abl_paylater and no later
      // lookup runs.
      id = R.IdRes2.abl_paylater;
      // Returns null when no descendant has the id, which triggers the break; a descendant of the
      // wrong class causes a ClassCastException at this assignment instead.
      Toolbar ablPaylater = ViewBindings.findChildViewById(rootView, id);
      if (ablPaylater == null) {
        break missingId;
      }

      id = R.IdRes2.cl_kabkota;
      ConstraintLayout clKabkota = ViewBindings.findChildViewById(rootView, id);
      if (clKabkota == null) {
        break missingId;
      }

      id = R.IdRes2.cl_provinsi;
      ConstraintLayout clProvinsi = ViewBindings.findChildViewById(rootView, id);
      if (clProvinsi == null) {
        break missingId;
      }

      id = R.IdRes2.edt_phone;
      TextInputEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.IdRes2.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.IdRes2.line_btn_next;
      LinearLayout lineBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnNext == null) {
        break missingId;
      }

      id = R.IdRes2.mb_next;
      MaterialButton mbNext = ViewBindings.findChildViewById(rootView, id);
      if (mbNext == null) {
        break missingId;
      }

      id = R.IdRes2.tie_detail_alamat;
      TextInputEditText tieDetailAlamat = ViewBindings.findChildViewById(rootView, id);
      if (tieDetailAlamat == null) {
        break missingId;
      }

      id = R.IdRes2.tie_kodepos;
      TextInputEditText tieKodepos = ViewBindings.findChildViewById(rootView, id);
      if (tieKodepos == null) {
        break missingId;
      }

      id = R.IdRes2.til_detail_alamat;
      TextInputLayout tilDetailAlamat = ViewBindings.findChildViewById(rootView, id);
      if (tilDetailAlamat == null) {
        break missingId;
      }

      id = R.IdRes2.til_kodepos;
      TextInputLayout tilKodepos = ViewBindings.findChildViewById(rootView, id);
      if (tilKodepos == null) {
        break missingId;
      }

      id = R.IdRes2.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.IdRes2.tv_kabkota;
      TextView tvKabkota = ViewBindings.findChildViewById(rootView, id);
      if (tvKabkota == null) {
        break missingId;
      }

      id = R.IdRes2.tv_provinsi;
      TextView tvProvinsi = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinsi == null) {
        break missingId;
      }

      id = R.IdRes2.tv_register_phone;
      TextView tvRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPhone == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed; the root cast throws if the inflated root is
      // not a RelativeLayout.
      return new FragmentShopPaylaterFormBinding((RelativeLayout) rootView, ablPaylater, clKabkota,
          clProvinsi, edtPhone, ivBack, lineBtnNext, mbNext, tieDetailAlamat, tieKodepos,
          tilDetailAlamat, tilKodepos, tilPhone, tvKabkota, tvProvinsi, tvRegisterPhone);
    }
    // The resource name makes the failure message identify the layout entry rather than an integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
