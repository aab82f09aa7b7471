/*
 * Binds the component_transfer_report1 layout, whose root is a LinearLayout holding six required
 * TextViews. inflate creates the tree from that layout, attaches it to a parent only when asked,
 * and passes the root to bind. bind looks the six children up in a fixed order and builds the
 * holder only when all are present. A missing child ends bind with a NullPointerException naming
 * that child's resource, so callers never receive a holder with null fields.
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

public final class ComponentTransferReport1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView trxDatetime;

  @NonNull
  public final TextView trxIdpel;

  @NonNull
  public final TextView trxName;

  @NonNull
  public final TextView trxNominal;

  @NonNull
  public final TextView trxSn;

  @NonNull
  public final TextView trxStatus;

  /**
   * Takes the root and the six TextViews as found by bind; no check is made here, so direct
   * callers must pass non-null views themselves.
   */
  public ComponentTransferReport1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView trxDatetime, @NonNull TextView trxIdpel, @NonNull TextView trxName,
      @NonNull TextView trxNominal, @NonNull TextView trxSn, @NonNull TextView trxStatus) {
    this.rootView = rootView;
    this.trxDatetime = trxDatetime;
    this.trxIdpel = trxIdpel;
    this.trxName = trxName;
    this.trxNominal = trxNominal;
    this.trxSn = trxSn;
    this.trxStatus = trxStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTransferReport1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTransferReport1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the later addView does so only when attachToParent is true, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.component_transfer_report1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTransferReport1Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path; id holds whichever lookup
    // returned null.
    missingId: {
      // Lookups run trx_datetime, trx_idpel, trx_name, trx_nominal, trx_sn, trx_status; if
      // trx_idpel and trx_sn were both absent, trx_idpel is reported.
      id = R.id.trx_datetime;
      TextView trxDatetime = ViewBindings.findChildViewById(rootView, id);
      if (trxDatetime == null) {
        break missingId;
      }

      id = R.id.trx_idpel;
      TextView trxIdpel = ViewBindings.findChildViewById(rootView, id);
      if (trxIdpel == null) {
        break missingId;
      }

      id = R.id.trx_name;
      TextView trxName = ViewBindings.findChildViewById(rootView, id);
      if (trxName == null) {
        break missingId;
      }

      id = R.id.trx_nominal;
      TextView trxNominal = ViewBindings.findChildViewById(rootView, id);
      if (trxNominal == null) {
        break missingId;
      }

      id = R.id.trx_sn;
      TextView trxSn = ViewBindings.findChildViewById(rootView, id);
      if (trxSn == null) {
        break missingId;
      }

      id = R.id.trx_status;
      TextView trxStatus = ViewBindings.findChildViewById(rootView, id);
      if (trxStatus == null) {
        break missingId;
      }

      // The root is cast only here, after all six children were found, so a root of the wrong type
      // surfaces as ClassCastException rather than the missing-view error.
      return new ComponentTransferReport1Binding((LinearLayout) rootView, trxDatetime, trxIdpel,
          trxName, trxNominal, trxSn, trxStatus);
    }
    // Maps the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
