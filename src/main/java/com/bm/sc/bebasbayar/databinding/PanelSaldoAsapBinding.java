/*
 * Gives typed access to the views of the panel_saldo_asap layout. Either inflate overload builds
 * the tree from that layout and passes its root to bind. bind looks up each required child by id
 * in a fixed order and throws with the name of the first one not found. Otherwise it casts the
 * root to ConstraintLayout and hands every view to the constructor, whose final fields tie the
 * binding to that one tree.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class PanelSaldoAsapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView asapLogoRefresh;

  @NonNull
  public final CardView cardSc;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView ivHomeBantuan;

  @NonNull
  public final ImageView ivInboxNotification;

  @NonNull
  public final LinearLayout lineHistory;

  @NonNull
  public final LinearLayout lineScanQr;

  /**
   * Bound to R.id.line_top_up and typed ImageView; its name differs from lineTopup only in letter
   * case.
   */
  @NonNull
  public final ImageView lineTopUp;

  /**
   * Bound to R.id.line_topup, a LinearLayout, separate from the ImageView held in lineTopUp.
   */
  @NonNull
  public final LinearLayout lineTopup;

  @NonNull
  public final TextView scBalance;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSaldo;

  public PanelSaldoAsapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView asapLogoRefresh, @NonNull CardView cardSc, @NonNull ImageView iconBack,
      @NonNull ImageView ivHomeBantuan, @NonNull ImageView ivInboxNotification,
      @NonNull LinearLayout lineHistory, @NonNull LinearLayout lineScanQr,
      @NonNull ImageView lineTopUp, @NonNull LinearLayout lineTopup, @NonNull TextView scBalance,
      @NonNull LinearLayout toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvName,
      @NonNull TextView tvSaldo) {
    this.rootView = rootView;
    this.asapLogoRefresh = asapLogoRefresh;
    this.cardSc = cardSc;
    this.iconBack = iconBack;
    this.ivHomeBantuan = ivHomeBantuan;
    this.ivInboxNotification = ivInboxNotification;
    this.lineHistory = lineHistory;
    this.lineScanQr = lineScanQr;
    this.lineTopUp = lineTopUp;
    this.lineTopup = lineTopup;
    this.scBalance = scBalance;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvName = tvName;
    this.tvSaldo = tvSaldo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelSaldoAsapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelSaldoAsapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; addView below does the
    // attaching, and attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.panel_saldo_asap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelSaldoAsapBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, id holds the one not found;
      // with asap_logo_refresh present and card_sc absent, the block exits with id set to
      // R.id.card_sc.
      id = R.id.asap_logo_refresh;
      ImageView asapLogoRefresh = ViewBindings.findChildViewById(rootView, id);
      if (asapLogoRefresh == null) {
        break missingId;
      }

      id = R.id.card_sc;
      CardView cardSc = ViewBindings.findChildViewById(rootView, id);
      if (cardSc == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iv_home_bantuan;
      ImageView ivHomeBantuan = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBantuan == null) {
        break missingId;
      }

      id = R.id.iv_inbox_notification;
      ImageView ivInboxNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivInboxNotification == null) {
        break missingId;
      }

      id = R.id.line_history;
      LinearLayout lineHistory = ViewBindings.findChildViewById(rootView, id);
      if (lineHistory == null) {
        break missingId;
      }

      id = R.id.line_scan_qr;
      LinearLayout lineScanQr = ViewBindings.findChildViewById(rootView, id);
      if (lineScanQr == null) {
        break missingId;
      }

      id = R.id.line_top_up;
      ImageView lineTopUp = ViewBindings.findChildViewById(rootView, id);
      if (lineTopUp == null) {
        break missingId;
      }

      id = R.id.line_topup;
      LinearLayout lineTopup = ViewBindings.findChildViewById(rootView, id);
      if (lineTopup == null) {
        break missingId;
      }

      id = R.id.sc_balance;
      TextView scBalance = ViewBindings.findChildViewById(rootView, id);
      if (scBalance == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_saldo;
      TextView tvSaldo = ViewBindings.findChildViewById(rootView, id);
      if (tvSaldo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; neighbours often share a type, such as
      // ImageView or TextView, so a swap compiles but binds the wrong view. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new PanelSaldoAsapBinding((ConstraintLayout) rootView, asapLogoRefresh, cardSc,
          iconBack, ivHomeBantuan, ivInboxNotification, lineHistory, lineScanQr, lineTopUp,
          lineTopup, scBalance, toolbar, toolbarTitle, tvName, tvSaldo);
    }
    // getResourceName gives the package:type/entry form, so a missing card_sc is reported with a
    // name ending in id/card_sc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
