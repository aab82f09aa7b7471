/*
 * Holds typed references to the views of the activity_qrtcico_pay layout, so callers reach each
 * widget through a final field instead of looking it up by id. An instance comes from one of the
 * inflate overloads, which inflate the layout and hand its root to bind, or from calling bind
 * directly on a view that is already inflated. bind resolves all eighteen child views in a fixed
 * order and passes them, with the root, to the constructor. getRoot then returns that same root.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.NominalCurrencyEditText;

public final class ActivityQrtcicoPayBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so the layout's top-level element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnBayar;

  @NonNull
  public final ImageView btnTogglePassword;

  @NonNull
  public final TextView btnTopUp;

  /**
   * The view with id et_nominal_pay must be this widget class, or the assignment in bind fails
   * with ClassCastException rather than returning null.
   */
  @NonNull
  public final NominalCurrencyEditText etNominalPay;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final EditText inputPin;

  @NonNull
  public final LinearLayout inquirySaldoContainer;

  @NonNull
  public final ImageView inquirySaldoLogo;

  @NonNull
  public final TextView inquirySaldoTv;

  @NonNull
  public final RelativeLayout layoutInputPin;

  @NonNull
  public final LinearLayout linearLayoutPin;

  @NonNull
  public final TextView textViewMasukkanPin;

  /**
   * Held as AppCompatButton, while the other tv-prefixed fields are TextViews; a view of another
   * class under tv_act_pin makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatButton tvActPin;

  @NonNull
  public final TextView tvBenefId;

  @NonNull
  public final TextView tvBenefReff;

  @NonNull
  public final TextView tvNamaTujuan;

  @NonNull
  public final TextView tvNominalAdmin;

  @NonNull
  public final TextView tvNominalPay;

  /**
   * Only stores the references and does no lookup or null check, so any caller other than bind
   * must pass views that are already resolved.
   */
  public ActivityQrtcicoPayBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBayar,
      @NonNull ImageView btnTogglePassword, @NonNull TextView btnTopUp,
      @NonNull NominalCurrencyEditText etNominalPay, @NonNull EditText etNote,
      @NonNull EditText inputPin, @NonNull LinearLayout inquirySaldoContainer,
      @NonNull ImageView inquirySaldoLogo, @NonNull TextView inquirySaldoTv,
      @NonNull RelativeLayout layoutInputPin, @NonNull LinearLayout linearLayoutPin,
      @NonNull TextView textViewMasukkanPin, @NonNull AppCompatButton tvActPin,
      @NonNull TextView tvBenefId, @NonNull TextView tvBenefReff, @NonNull TextView tvNamaTujuan,
      @NonNull TextView tvNominalAdmin, @NonNull TextView tvNominalPay) {
    this.rootView = rootView;
    this.btnBayar = btnBayar;
    this.btnTogglePassword = btnTogglePassword;
    this.btnTopUp = btnTopUp;
    this.etNominalPay = etNominalPay;
    this.etNote = etNote;
    this.inputPin = inputPin;
    this.inquirySaldoContainer = inquirySaldoContainer;
    this.inquirySaldoLogo = inquirySaldoLogo;
    this.inquirySaldoTv = inquirySaldoTv;
    this.layoutInputPin = layoutInputPin;
    this.linearLayoutPin = linearLayoutPin;
    this.textViewMasukkanPin = textViewMasukkanPin;
    this.tvActPin = tvActPin;
    this.tvBenefId = tvBenefId;
    this.tvBenefReff = tvBenefReff;
    this.tvNamaTujuan = tvNamaTujuan;
    this.tvNominalAdmin = tvNominalAdmin;
    this.tvNominalPay = tvNominalPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrtcicoPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrtcicoPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters and the add happens explicitly below; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qrtcico_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so the returned binding refers to views that are already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityQrtcicoPayBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it names exactly the first view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path and skips the
    // constructor; lookups stop at the first missing id, so later ids are never checked.
    missingId: {
      id = R.id.btn_bayar;
      // findChildViewById searches the views under rootView and returns null when none has the id;
      // because its return type is generic, a view of the wrong class fails here with
      // ClassCastException instead.
      TextView btnBayar = ViewBindings.findChildViewById(rootView, id);
      if (btnBayar == null) {
        break missingId;
      }

      id = R.id.btn_toggle_password;
      ImageView btnTogglePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePassword == null) {
        break missingId;
      }

      id = R.id.btn_top_up;
      TextView btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.et_nominal_pay;
      NominalCurrencyEditText etNominalPay = ViewBindings.findChildViewById(rootView, id);
      if (etNominalPay == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.input_pin;
      EditText inputPin = ViewBindings.findChildViewById(rootView, id);
      if (inputPin == null) {
        break missingId;
      }

      id = R.id.inquiry_saldo_container;
      LinearLayout inquirySaldoContainer = ViewBindings.findChildViewById(rootView, id);
      if (inquirySaldoContainer == null) {
        break missingId;
      }

      id = R.id.inquiry_saldo_logo;
      ImageView inquirySaldoLogo = ViewBindings.findChildViewById(rootView, id);
      if (inquirySaldoLogo == null) {
        break missingId;
      }

      id = R.id.inquiry_saldo_tv;
      TextView inquirySaldoTv = ViewBindings.findChildViewById(rootView, id);
      if (inquirySaldoTv == null) {
        break missingId;
      }

      id = R.id.layout_input_pin;
      RelativeLayout layoutInputPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputPin == null) {
        break missingId;
      }

      id = R.id.linear_layout_pin;
      LinearLayout linearLayoutPin = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPin == null) {
        break missingId;
      }

      id = R.id.text_view_masukkan_pin;
      TextView textViewMasukkanPin = ViewBindings.findChildViewById(rootView, id);
      if (textViewMasukkanPin == null) {
        break missingId;
      }

      id = R.id.tv_act_pin;
      AppCompatButton tvActPin = ViewBindings.findChildViewById(rootView, id);
      if (tvActPin == null) {
        break missingId;
      }

      id = R.id.tv_benef_id;
      TextView tvBenefId = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefId == null) {
        break missingId;
      }

      id = R.id.tv_benef_reff;
      TextView tvBenefReff = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefReff == null) {
        break missingId;
      }

      id = R.id.tv_nama_tujuan;
      TextView tvNamaTujuan = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaTujuan == null) {
        break missingId;
      }

      id = R.id.tv_nominal_admin;
      TextView tvNominalAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvNominalAdmin == null) {
        break missingId;
      }

      id = R.id.tv_nominal_pay;
      TextView tvNominalPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNominalPay == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view.
      return new ActivityQrtcicoPayBinding((LinearLayout) rootView, btnBayar, btnTogglePassword,
          btnTopUp, etNominalPay, etNote, inputPin, inquirySaldoContainer, inquirySaldoLogo,
          inquirySaldoTv, layoutInputPin, linearLayoutPin, textViewMasukkanPin, tvActPin, tvBenefId,
          tvBenefReff, tvNamaTujuan, tvNominalAdmin, tvNominalPay);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.bm.sc.bebasbayar:id/btn_bayar when the first lookup fails, and that text goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
