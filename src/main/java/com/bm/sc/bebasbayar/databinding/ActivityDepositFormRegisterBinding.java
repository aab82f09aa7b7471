/*
 * Gives typed access to the nine child views of the activity_deposit_form_register layout, whose
 * root must be a RelativeLayout. Besides standard widgets it binds a WebView, a RecyclerView, the
 * app's NominalEditText and an AVLoadingIndicatorView, each found by id under the root. inflate
 * creates the layout and always routes through bind, which checks the children in declaration
 * order and throws a NullPointerException naming the first missing one; an instance is returned
 * only once all nine are found.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;
import com.library.wang.avi.AVLoadingIndicatorView;

public final class ActivityDepositFormRegisterBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDepositLaterRegis;

  @NonNull
  public final Button btnDepositRegis;

  @NonNull
  public final TextView depositInfoLabelRegis;

  @NonNull
  public final AVLoadingIndicatorView flpListLoading;

  @NonNull
  public final LinearLayout lineInfoTextNominal;

  @NonNull
  public final LinearLayout lineTopupOption;

  @NonNull
  public final NominalEditText nominalRegis;

  @NonNull
  public final RecyclerView rvDepositOptionsRegis;

  @NonNull
  public final WebView wvBenefitTopup;

  /**
   * Assigns references without checks; only bind ensures none of them is null.
   */
  public ActivityDepositFormRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDepositLaterRegis, @NonNull Button btnDepositRegis,
      @NonNull TextView depositInfoLabelRegis, @NonNull AVLoadingIndicatorView flpListLoading,
      @NonNull LinearLayout lineInfoTextNominal, @NonNull LinearLayout lineTopupOption,
      @NonNull NominalEditText nominalRegis, @NonNull RecyclerView rvDepositOptionsRegis,
      @NonNull WebView wvBenefitTopup) {
    this.rootView = rootView;
    this.btnDepositLaterRegis = btnDepositLaterRegis;
    this.btnDepositRegis = btnDepositRegis;
    this.depositInfoLabelRegis = depositInfoLabelRegis;
    this.flpListLoading = flpListLoading;
    this.lineInfoTextNominal = lineInfoTextNominal;
    this.lineTopupOption = lineTopupOption;
    this.nominalRegis = nominalRegis;
    this.rvDepositOptionsRegis = rvDepositOptionsRegis;
    this.wvBenefitTopup = wvBenefitTopup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositFormRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositFormRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the return value is the layout root; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_deposit_form_register, parent, false);
    // Manual attach; attachToParent true with a null parent throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositFormRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id set to that view's id, skipping construction and jumping
    // to the error path below.
    missingId: {
      id = R.ViewIds.btn_deposit_later_regis;
      Button btnDepositLaterRegis = ViewBindings.findChildViewById(rootView, id);
      if (btnDepositLaterRegis == null) {
        break missingId;
      }

      id = R.ViewIds.btn_deposit_regis;
      Button btnDepositRegis = ViewBindings.findChildViewById(rootView, id);
      if (btnDepositRegis == null) {
        break missingId;
      }

      id = R.ViewIds.deposit_info_label_regis;
      TextView depositInfoLabelRegis = ViewBindings.findChildViewById(rootView, id);
      if (depositInfoLabelRegis == null) {
        break missingId;
      }

      id = R.ViewIds.flp_list_loading;
      // Typed as the library's AVLoadingIndicatorView, so the layout must declare that class for
      // flp_list_loading or the cast throws ClassCastException.
      AVLoadingIndicatorView flpListLoading = ViewBindings.findChildViewById(rootView, id);
      if (flpListLoading == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_text_nominal;
      LinearLayout lineInfoTextNominal = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoTextNominal == null) {
        break missingId;
      }

      id = R.ViewIds.line_topup_option;
      LinearLayout lineTopupOption = ViewBindings.findChildViewById(rootView, id);
      if (lineTopupOption == null) {
        break missingId;
      }

      id = R.ViewIds.nominal_regis;
      NominalEditText nominalRegis = ViewBindings.findChildViewById(rootView, id);
      if (nominalRegis == null) {
        break missingId;
      }

      id = R.ViewIds.rv_deposit_options_regis;
      RecyclerView rvDepositOptionsRegis = ViewBindings.findChildViewById(rootView, id);
      if (rvDepositOptionsRegis == null) {
        break missingId;
      }

      id = R.ViewIds.wv_benefit_topup;
      // Bound as an android.webkit.WebView; any other view type under wv_benefit_topup fails the
      // cast.
      WebView wvBenefitTopup = ViewBindings.findChildViewById(rootView, id);
      if (wvBenefitTopup == null) {
        break missingId;
      }

      // Root cast to RelativeLayout; it is reached only after all nine lookups succeed, and a
      // different root type throws ClassCastException here.
      return new ActivityDepositFormRegisterBinding((RelativeLayout) rootView,
          btnDepositLaterRegis, btnDepositRegis, depositInfoLabelRegis, flpListLoading,
          lineInfoTextNominal, lineTopupOption, nominalRegis, rvDepositOptionsRegis, wvBenefitTopup);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, and throws
    // Resources.NotFoundException itself if that id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first absent view, even when later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
