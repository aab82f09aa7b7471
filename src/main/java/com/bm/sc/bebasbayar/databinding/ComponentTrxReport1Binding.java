/*
 * Binds one row layout of seven text fields under a LinearLayout root, giving callers direct
 * references to each field. inflate builds the view tree from the layout resource and always ends
 * in bind. bind looks the seven children up by id in a fixed order, then builds the binding from
 * the root and those views. A missing child stops the lookup and raises an exception naming that
 * id. Callers either inflate through this class or pass an already inflated row to bind.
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

public final class ComponentTrxReport1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView dividerSpace;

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

  public ComponentTrxReport1Binding(@NonNull LinearLayout root, @NonNull TextView dividerSpace,
      @NonNull TextView trxDatetime, @NonNull TextView trxIdpel, @NonNull TextView trxName,
      @NonNull TextView trxNominal, @NonNull TextView trxSn, @NonNull TextView trxStatus) {
    this.root = root;
    this.dividerSpace = dividerSpace;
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
    return root;
  }

  @NonNull
  public static ComponentTrxReport1Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without container layout params, for callers that add it to a
    // parent themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTrxReport1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and the view is attached separately below.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.component_trx_report1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTrxReport1Binding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and each records its id first. If divider_space and
    // trx_datetime are found but trx_idpel is not, the break leaves id equal to trx_idpel and the
    // remaining four are skipped.
    missingId: {
      id = R.ViewIds.divider_space;
      // findChildViewById searches the children of rootView rather than rootView itself, so a root
      // carrying one of these ids would not satisfy the check.
      TextView dividerSpace = ViewBindings.findChildViewById(rootView, id);
      if (dividerSpace == null) {
        break missingId;
      }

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

      id = R.ViewIds.trx_name;
      TextView trxName = ViewBindings.findChildViewById(rootView, id);
      if (trxName == null) {
        break missingId;
      }

      id = R.ViewIds.trx_nominal;
      TextView trxNominal = ViewBindings.findChildViewById(rootView, id);
      if (trxNominal == null) {
        break missingId;
      }

      id = R.ViewIds.trx_sn;
      TextView trxSn = ViewBindings.findChildViewById(rootView, id);
      if (trxSn == null) {
        break missingId;
      }

      id = R.ViewIds.trx_status;
      TextView trxStatus = ViewBindings.findChildViewById(rootView, id);
      if (trxStatus == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups succeeded. The cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new ComponentTrxReport1Binding((LinearLayout) rootView, dividerSpace, trxDatetime,
          trxIdpel, trxName, trxNominal, trxSn, trxStatus);
    }
    // The numeric id is converted to its resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
