/*
 * Binds the views of the activity_success_payment layout, a RelativeLayout root with six required
 * children, to typed final fields. Inflation and direct binding both end in bind. bind looks each
 * child up in declaration order and stops at the first one missing, so a binding exists only when
 * every view was found. The constructor just assigns; it does no lookups of its own.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;

public final class ActivitySuccessPaymentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final RippleView btnCloseContainer;

  @NonNull
  public final LinearLayout centerPanel;

  @NonNull
  public final TextView textBalance;

  @NonNull
  public final TextView textNominal;

  @NonNull
  public final TextView textNote;

  /**
   * Assumes every view belongs to the tree under rootView. Nothing here checks that, which is why
   * bind is the usual way in.
   */
  public ActivitySuccessPaymentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull RippleView btnCloseContainer, @NonNull LinearLayout centerPanel,
      @NonNull TextView textBalance, @NonNull TextView textNominal, @NonNull TextView textNote) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCloseContainer = btnCloseContainer;
    this.centerPanel = centerPanel;
    this.textBalance = textBalance;
    this.textNominal = textNominal;
    this.textNote = textNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come from the layout file alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params that suit that parent without adding
    // it. The optional add below keeps bind working on the inflated root.
    View root = inflater.inflate(R.layout.activity_success_payment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but no parent was passed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The order matters for the error only. If both text_nominal and text_note are missing, only
    // text_nominal is reported, because the block is left at the first null.
    missingId: {
      id = R.ViewIds.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewIds.btn_close_container;
      RippleView btnCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseContainer == null) {
        break missingId;
      }

      id = R.ViewIds.center_panel;
      LinearLayout centerPanel = ViewBindings.findChildViewById(rootView, id);
      if (centerPanel == null) {
        break missingId;
      }

      id = R.ViewIds.text_balance;
      TextView textBalance = ViewBindings.findChildViewById(rootView, id);
      if (textBalance == null) {
        break missingId;
      }

      id = R.ViewIds.text_nominal;
      TextView textNominal = ViewBindings.findChildViewById(rootView, id);
      if (textNominal == null) {
        break missingId;
      }

      id = R.ViewIds.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast fails after all six lookups have
      // succeeded.
      return new ActivitySuccessPaymentBinding((RelativeLayout) rootView, btnClose,
          btnCloseContainer, centerPanel, textBalance, textNominal, textNote);
    }
    // id holds the failed lookup, and getResourceName turns it into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
