/*
 * Gives typed access to the component_qr_buy layout: a LinearLayout root and ten TextViews. Both
 * inflate overloads create the view tree and hand its root to bind. bind looks up every required
 * child by id and passes them to the constructor, and it also works on a root inflated elsewhere.
 * The binding only holds references and sets no text, so callers fill the fields and place getRoot
 * in their screen.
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

public final class ComponentQrBuyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView infoAcqName;

  @NonNull
  public final TextView infoCallCenter;

  @NonNull
  public final TextView infoCustomerPan;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final TextView infoMerchantPan;

  @NonNull
  public final TextView infoReceiptNumber;

  @NonNull
  public final TextView infoSourceOfFund;

  @NonNull
  public final TextView infoTerminalId;

  @NonNull
  public final TextView infoTerminalLocation;

  @NonNull
  public final TextView infoTransDateTime;

  /**
   * Stores the views without checking them; only bind verifies that each one exists, so a direct
   * caller gets no such guarantee.
   */
  public ComponentQrBuyBinding(@NonNull LinearLayout rootView, @NonNull TextView infoAcqName,
      @NonNull TextView infoCallCenter, @NonNull TextView infoCustomerPan,
      @NonNull TextView infoLabel, @NonNull TextView infoMerchantPan,
      @NonNull TextView infoReceiptNumber, @NonNull TextView infoSourceOfFund,
      @NonNull TextView infoTerminalId, @NonNull TextView infoTerminalLocation,
      @NonNull TextView infoTransDateTime) {
    this.rootView = rootView;
    this.infoAcqName = infoAcqName;
    this.infoCallCenter = infoCallCenter;
    this.infoCustomerPan = infoCustomerPan;
    this.infoLabel = infoLabel;
    this.infoMerchantPan = infoMerchantPan;
    this.infoReceiptNumber = infoReceiptNumber;
    this.infoSourceOfFund = infoSourceOfFund;
    this.infoTerminalId = infoTerminalId;
    this.infoTerminalLocation = infoTerminalLocation;
    this.infoTransDateTime = infoTransDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentQrBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentQrBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false makes
    // it return the inflated root rather than the parent, which bind needs. Attaching is then done
    // by hand, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.component_qr_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentQrBuyBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup breaks out past the return to the exception below, with id
    // still holding the missing view's id. The block returns only when all ten views are found.
    missingId: {
      id = R.ViewIds.info_acq_name;
      // Lookups run in field-name order and stop at the first miss, so if info_label and
      // info_terminal_id are both absent the error names info_label.
      TextView infoAcqName = ViewBindings.findChildViewById(rootView, id);
      if (infoAcqName == null) {
        break missingId;
      }

      id = R.ViewIds.info_call_center;
      TextView infoCallCenter = ViewBindings.findChildViewById(rootView, id);
      if (infoCallCenter == null) {
        break missingId;
      }

      id = R.ViewIds.info_customer_pan;
      TextView infoCustomerPan = ViewBindings.findChildViewById(rootView, id);
      if (infoCustomerPan == null) {
        break missingId;
      }

      id = R.ViewIds.info_label;
      TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.ViewIds.info_merchant_pan;
      TextView infoMerchantPan = ViewBindings.findChildViewById(rootView, id);
      if (infoMerchantPan == null) {
        break missingId;
      }

      id = R.ViewIds.info_receipt_number;
      TextView infoReceiptNumber = ViewBindings.findChildViewById(rootView, id);
      if (infoReceiptNumber == null) {
        break missingId;
      }

      id = R.ViewIds.info_source_of_fund;
      TextView infoSourceOfFund = ViewBindings.findChildViewById(rootView, id);
      if (infoSourceOfFund == null) {
        break missingId;
      }

      id = R.ViewIds.info_terminal_id;
      TextView infoTerminalId = ViewBindings.findChildViewById(rootView, id);
      if (infoTerminalId == null) {
        break missingId;
      }

      id = R.ViewIds.info_terminal_location;
      TextView infoTerminalLocation = ViewBindings.findChildViewById(rootView, id);
      if (infoTerminalLocation == null) {
        break missingId;
      }

      id = R.ViewIds.info_trans_date_time;
      TextView infoTransDateTime = ViewBindings.findChildViewById(rootView, id);
      if (infoTransDateTime == null) {
        break missingId;
      }

      return new ComponentQrBuyBinding((LinearLayout) rootView, infoAcqName, infoCallCenter,
          infoCustomerPan, infoLabel, infoMerchantPan, infoReceiptNumber, infoSourceOfFund,
          infoTerminalId, infoTerminalLocation, infoTransDateTime);
    }
    // Converts the numeric id to its resource name for a readable message, so a layout lacking a
    // required view fails here at bind time rather than on first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
