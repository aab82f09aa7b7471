/*
 * Binds a pay-later form screen to its views by inflating the fragment_courier_paylater_form
 * layout and resolving its 15 required children by resource id into typed final fields. The
 * inflate overloads always finish in bind, which builds the object only when every id is found and
 * otherwise throws, naming the first missing id. The binding keeps no state beyond those view
 * references and the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorneto.courier.R;

/**
 * A view binding class for the layout file {@code fragment_courier_paylater_form.xml}.
 *
 * <p>This class is used to access views in the layout directly.
 *
 * <p>To get an instance of this class, call the static {@code inflate} method included in the
 * generated class.
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 */
public final class FragmentCourierPaylaterFormBinding implements ViewBinding {
  /**
   * Same view that was inflated or passed to bind, cast to RelativeLayout there; getRoot returns
   * this exact instance.
   */
  @NonNull
  public final RelativeLayout root;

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
   * Parameter order must stay in step with the fields and with the argument list in bind. Several
   * parameters share a type, such as three TextInputEditText and three TextInputLayout, so a
   * reordering compiles cleanly but puts views in the wrong fields.
   */
  public FragmentCourierPaylaterFormBinding(@NonNull RelativeLayout root,
      @NonNull Toolbar ablPaylater, @NonNull ConstraintLayout clKabkota,
      @NonNull ConstraintLayout clProvinsi, @NonNull TextInputEditText edtPhone,
      @NonNull ImageView ivBack, @NonNull LinearLayout lineBtnNext, @NonNull MaterialButton mbNext,
      @NonNull TextInputEditText tieDetailAlamat, @NonNull TextInputEditText tieKodepos,
      @NonNull TextInputLayout tilDetailAlamat, @NonNull TextInputLayout tilKodepos,
      @NonNull TextInputLayout tilPhone, @NonNull TextView tvKabkota, @NonNull TextView tvProvinsi,
      @NonNull TextView tvRegisterPhone) {
    this.root = root;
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
    return root;
  }

  /**
   * A null parent means the inflater cannot apply the root's layout attributes; the view only gets
   * layout params once some container adds it.
   */
  @NonNull
  public static FragmentCourierPaylaterFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static FragmentCourierPaylaterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the call returns this layout's root rather than parent, which is what
    // bind must receive. Parent is still passed so that the root's layout params come from it.
    View root = inflater.inflate(R.layout.fragment_courier_paylater_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout holding all the ids below. Lookups go in
   * alphabetical id order, so if cl_provinsi and tie_kodepos are both missing, the error names
   * cl_provinsi.
   */
  @NonNull
  public static FragmentCourierPaylaterFormBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried, which the
    // code after the block turns into the error message.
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

      // Final check; all 15 child views are required, and none of them may be absent from the
      // layout.
      id = R.id.tv_register_phone;
      TextView tvRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPhone == null) {
        break missingId;
      }

      // Throws ClassCastException instead of building the binding if the root view is not a
      // RelativeLayout.
      return new FragmentCourierPaylaterFormBinding((RelativeLayout) rootView, ablPaylater,
          clKabkota, clProvinsi, edtPhone, ivBack, lineBtnNext, mbNext, tieDetailAlamat, tieKodepos,
          tilDetailAlamat, tilKodepos, tilPhone, tvKabkota, tvProvinsi, tvRegisterPhone);
    }
    // getResourceName gives package:type/entry, so a missing tie_kodepos yields a message ending
    // ":id/tie_kodepos". The unchecked NullPointerException propagates out of both inflate
    // overloads as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
