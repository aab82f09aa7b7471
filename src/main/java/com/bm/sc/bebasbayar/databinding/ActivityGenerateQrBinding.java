/*
 * Holds the nine required child views of the activity_generate_qr layout under a LinearLayout
 * root. inflate creates the tree and passes it to bind, and bind can also be called on a tree that
 * already exists. bind checks each id in turn, builds the object once all nine are found, and
 * throws on the first one that is absent, so no field is ever null.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.NominalCurrencyEditText;

public final class ActivityGenerateQrBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCreateQr;

  @NonNull
  public final CheckBox cbNominalBebas;

  /**
   * Typed as NominalCurrencyEditText, so the view under et_cashin_nominal must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final NominalCurrencyEditText etCashinNominal;

  @NonNull
  public final EditText etCashinReff;

  @NonNull
  public final LinearLayout layoutFreeNominal;

  @NonNull
  public final LinearLayout lineTransferType;

  @NonNull
  public final LinearLayout panelNominal;

  @NonNull
  public final Spinner spinnerTcicoType;

  @NonNull
  public final Spinner spinnerTransferType;

  /**
   * Plain field assignment with no null check. bind is the path that guarantees every argument is
   * a real view.
   */
  public ActivityGenerateQrBinding(@NonNull LinearLayout rootView, @NonNull Button btnCreateQr,
      @NonNull CheckBox cbNominalBebas, @NonNull NominalCurrencyEditText etCashinNominal,
      @NonNull EditText etCashinReff, @NonNull LinearLayout layoutFreeNominal,
      @NonNull LinearLayout lineTransferType, @NonNull LinearLayout panelNominal,
      @NonNull Spinner spinnerTcicoType, @NonNull Spinner spinnerTransferType) {
    this.rootView = rootView;
    this.btnCreateQr = btnCreateQr;
    this.cbNominalBebas = cbNominalBebas;
    this.etCashinNominal = etCashinNominal;
    this.etCashinReff = etCashinReff;
    this.layoutFreeNominal = layoutFreeNominal;
    this.lineTransferType = lineTransferType;
    this.panelNominal = panelNominal;
    this.spinnerTcicoType = spinnerTcicoType;
    this.spinnerTransferType = spinnerTransferType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenerateQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenerateQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root even when not attaching, because the inflater is
    // always told not to attach. addView below handles attaching.
    View root = inflater.inflate(R.layout.activity_generate_qr, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenerateQrBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still set to that view's id. For instance, if
    // only spinner_transfer_type is absent, all eight earlier checks pass and the ninth breaks.
    missingId: {
      id = R.ViewIds.btn_create_qr;
      Button btnCreateQr = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateQr == null) {
        break missingId;
      }

      id = R.ViewIds.cb_nominal_bebas;
      CheckBox cbNominalBebas = ViewBindings.findChildViewById(rootView, id);
      if (cbNominalBebas == null) {
        break missingId;
      }

      id = R.ViewIds.et_cashin_nominal;
      NominalCurrencyEditText etCashinNominal = ViewBindings.findChildViewById(rootView, id);
      if (etCashinNominal == null) {
        break missingId;
      }

      id = R.ViewIds.et_cashin_reff;
      EditText etCashinReff = ViewBindings.findChildViewById(rootView, id);
      if (etCashinReff == null) {
        break missingId;
      }

      id = R.ViewIds.layout_free_nominal;
      LinearLayout layoutFreeNominal = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreeNominal == null) {
        break missingId;
      }

      id = R.ViewIds.line_transfer_type;
      LinearLayout lineTransferType = ViewBindings.findChildViewById(rootView, id);
      if (lineTransferType == null) {
        break missingId;
      }

      id = R.ViewIds.panel_nominal;
      LinearLayout panelNominal = ViewBindings.findChildViewById(rootView, id);
      if (panelNominal == null) {
        break missingId;
      }

      id = R.ViewIds.spinner_tcico_type;
      Spinner spinnerTcicoType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTcicoType == null) {
        break missingId;
      }

      id = R.ViewIds.spinner_transfer_type;
      Spinner spinnerTransferType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTransferType == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after every lookup succeeds, so a root of another class
      // throws ClassCastException rather than the missing-view error.
      return new ActivityGenerateQrBinding((LinearLayout) rootView, btnCreateQr, cbNominalBebas,
          etCashinNominal, etCashinReff, layoutFreeNominal, lineTransferType, panelNominal,
          spinnerTcicoType, spinnerTransferType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate can rely on a non-null
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
