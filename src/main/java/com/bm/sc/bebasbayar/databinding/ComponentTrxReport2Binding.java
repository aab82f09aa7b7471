/*
 * Binds a card-style row whose ConstraintLayout root holds a card, an icon, six text fields and
 * one plain view, exposing each through a final field. inflate creates the view tree from the
 * layout resource and hands it to bind. bind resolves the children by id in a fixed order and
 * stops at the first missing one, reporting it by resource name. One field, linearLayout16, is not
 * looked up as a child; bind fills it with the root view itself. As a result, root and
 * linearLayout16 always refer to the same object in a binding built by bind.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.card.MaterialCardView;

public final class ComponentTrxReport2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView icHistory;

  /**
   * Holds the same object as root, not a separate child, when built through bind. It is filled
   * from the root view because findChildViewById searches only descendants and would never match
   * the root's own id.
   */
  @NonNull
  public final ConstraintLayout linearLayout16;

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
   * Typed as a plain View, so any widget type with the view_garis id satisfies the lookup.
   */
  @NonNull
  public final View viewGaris;

  public ComponentTrxReport2Binding(@NonNull ConstraintLayout root,
      @NonNull MaterialCardView cardView, @NonNull ImageView icHistory,
      @NonNull ConstraintLayout linearLayout16, @NonNull TextView trxDatetime,
      @NonNull TextView trxIdpel, @NonNull TextView trxName, @NonNull TextView trxNominal,
      @NonNull TextView trxSn, @NonNull TextView trxStatus, @NonNull View viewGaris) {
    this.root = root;
    this.cardView = cardView;
    this.icHistory = icHistory;
    this.linearLayout16 = linearLayout16;
    this.trxDatetime = trxDatetime;
    this.trxIdpel = trxIdpel;
    this.trxName = trxName;
    this.trxNominal = trxNominal;
    this.trxSn = trxSn;
    this.trxStatus = trxStatus;
    this.viewGaris = viewGaris;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentTrxReport2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent-specific layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTrxReport2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflater a container for building layout params, while false defers
    // attachment to the addView call below. attachToParent true with a null parent therefore
    // throws at addView.
    View root = inflater.inflate(R.layout.component_trx_report2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTrxReport2Binding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so the error path always names the view that failed.
    // If card_view is found but ic_history is not, the break happens with id equal to ic_history.
    // trx_datetime and the later ids are then never searched.
    missingId: {
      id = R.ViewIds.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.ViewIds.ic_history;
      ImageView icHistory = ViewBindings.findChildViewById(rootView, id);
      if (icHistory == null) {
        break missingId;
      }

      // The root layout doubles as the linearLayout16 view
      ConstraintLayout linearLayout16 = (ConstraintLayout) rootView;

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

      id = R.ViewIds.view_garis;
      View viewGaris = ViewBindings.findChildViewById(rootView, id);
      if (viewGaris == null) {
        break missingId;
      }

      // Both root and linearLayout16 receive the same ConstraintLayout. Its type was already
      // checked by the cast that set linearLayout16, which runs after the card and icon lookups. A
      // root of another type therefore throws ClassCastException there, unless an earlier lookup
      // has already failed.
      return new ComponentTrxReport2Binding((ConstraintLayout) rootView, cardView, icHistory,
          linearLayout16, trxDatetime, trxIdpel, trxName, trxNominal, trxSn, trxStatus, viewGaris);
    }
    // Turns the stored numeric id into its resource name, so the message identifies the missing
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
