/*
 * Holds typed references to the four TextViews of the component_balance_report1 layout, whose root
 * is a LinearLayout. Both inflate overloads build the view tree and pass it to bind, and bind can
 * also wrap a tree inflated elsewhere. bind looks up the four views in a fixed order and builds
 * the binding only when all are found; otherwise it throws.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentBalanceReport1Binding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final TextView trxDatetime;

  @NonNull
  public final TextView trxIdpel;

  @NonNull
  public final TextView trxNominal;

  @NonNull
  public final TextView trxStatus;

  public ComponentBalanceReport1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView trxDatetime, @NonNull TextView trxIdpel, @NonNull TextView trxNominal,
      @NonNull TextView trxStatus) {
    this.rootView = rootView;
    this.trxDatetime = trxDatetime;
    this.trxIdpel = trxIdpel;
    this.trxNominal = trxNominal;
    this.trxStatus = trxStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBalanceReport1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBalanceReport1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and never attaches, so it returns the
    // layout root itself; attaching happens below, which means attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.component_balance_report1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBalanceReport1Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the failing view: with trx_datetime
    // present but trx_idpel absent, the exception names trx_idpel, and trx_nominal and trx_status
    // are never searched.
    missingId: {
      id = R.ViewIds.trx_datetime;
      TextView trxDatetime = ViewBindings.findChildViewById(rootView, id);
      if (trxDatetime == null) {
        break missingId;
      }

      id = R.ViewIds.trx_idpel;
      TextView trxIdpel = ViewBindings.findChildViewById(rootView, id);
      if (trxIdpel == null) {
        break missingId;
      }

      id = R.ViewIds.trx_nominal;
      TextView trxNominal = ViewBindings.findChildViewById(rootView, id);
      if (trxNominal == null) {
        break missingId;
      }

      id = R.ViewIds.trx_status;
      TextView trxStatus = ViewBindings.findChildViewById(rootView, id);
      if (trxStatus == null) {
        break missingId;
      }

      return new ComponentBalanceReport1Binding((LinearLayout) rootView, trxDatetime, trxIdpel,
          trxNominal, trxStatus);
    }
    // Reached only by a break out of the block above; the full resource name in the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
