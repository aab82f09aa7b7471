/*
 * Binds the component_bpjs_inquiry layout, a LinearLayout root containing two TextViews and two
 * Buttons, and exposes them as final fields. inflate creates the tree and passes it to bind, which
 * finds the four views in a fixed order and returns a binding only when every one is present. A
 * missing view ends in a NullPointerException carrying that view's resource name.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentBpjsInquiryBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final TextView bpjsInqKodeIuran;

  @NonNull
  public final TextView bpjsInqStatus;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final Button btnPrint;

  public ComponentBpjsInquiryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bpjsInqKodeIuran, @NonNull TextView bpjsInqStatus,
      @NonNull Button btnPayment, @NonNull Button btnPrint) {
    this.rootView = rootView;
    this.bpjsInqKodeIuran = bpjsInqKodeIuran;
    this.bpjsInqStatus = bpjsInqStatus;
    this.btnPayment = btnPayment;
    this.btnPrint = btnPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBpjsInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBpjsInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts; parent
    // lends layout parameters, and the addView below attaches only on request.
    View root = inflater.inflate(R.layout.component_bpjs_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBpjsInquiryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left at the first null: with bpjs_inq_kode_iuran and bpjs_inq_status
    // found but btn_payment missing, id still holds btn_payment, so the message names it and
    // btn_print is never searched.
    missingId: {
      id = R.ViewIds.bpjs_inq_kode_iuran;
      TextView bpjsInqKodeIuran = ViewBindings.findChildViewById(rootView, id);
      if (bpjsInqKodeIuran == null) {
        break missingId;
      }

      id = R.ViewIds.bpjs_inq_status;
      TextView bpjsInqStatus = ViewBindings.findChildViewById(rootView, id);
      if (bpjsInqStatus == null) {
        break missingId;
      }

      id = R.ViewIds.btn_payment;
      // The generic result is cast to Button on assignment, so a view of an unrelated class under
      // btn_payment throws ClassCastException rather than returning null.
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.ViewIds.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      // Casting the root requires the layout to be rooted in a LinearLayout.
      return new ComponentBpjsInquiryBinding((LinearLayout) rootView, bpjsInqKodeIuran,
          bpjsInqStatus, btnPayment, btnPrint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
