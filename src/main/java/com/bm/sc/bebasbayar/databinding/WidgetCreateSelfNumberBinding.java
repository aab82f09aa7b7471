/*
 * Connects the views of the widget_create_self_number layout to typed fields: four EditText
 * inputs, a LinearLayout container and two TextView views. inflate builds the tree and forwards
 * its root to bind, and bind can also take a tree inflated elsewhere. bind looks up each id in
 * field order and constructs the binding only after all seven are found. Otherwise it throws a
 * NullPointerException naming the first absent id. The root must be a LinearLayout, as the final
 * cast requires.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class WidgetCreateSelfNumberBinding implements ViewBinding {
  /**
   * Root passed to bind; it is not one of the seven looked-up views, which all lie beneath it.
   */
  public final LinearLayout rootView;

  @NonNull
  public final EditText inputBillInfo;

  @NonNull
  public final EditText inputProductCode;

  @NonNull
  public final EditText inputProductName;

  @NonNull
  public final EditText inputProductNominal;

  @NonNull
  public final LinearLayout selfNumberProductNameContainer;

  /**
   * bind casts this field and the next only to TextView, so the layout may give them any TextView
   * subclass, such as a Button.
   */
  @NonNull
  public final TextView tvBtnBatalkan;

  @NonNull
  public final TextView tvBtnLanjutkan;

  public WidgetCreateSelfNumberBinding(LinearLayout rootView,
      EditText inputBillInfo, EditText inputProductCode,
      EditText inputProductName, EditText inputProductNominal,
      LinearLayout selfNumberProductNameContainer, TextView tvBtnBatalkan,
      TextView tvBtnLanjutkan) {
    this.rootView = rootView;
    this.inputBillInfo = inputBillInfo;
    this.inputProductCode = inputProductCode;
    this.inputProductName = inputProductName;
    this.inputProductNominal = inputProductNominal;
    this.selfNumberProductNameContainer = selfNumberProductNameContainer;
    this.tvBtnBatalkan = tvBtnBatalkan;
    this.tvBtnLanjutkan = tvBtnLanjutkan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCreateSelfNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the caller to attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCreateSelfNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_create_self_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so after a break id names that one view. For example, with
   * input_product_name absent, inputBillInfo and inputProductCode are found, the break fires on
   * the third id, and the four lookups after it never run.
   */
  @NonNull
  public static WidgetCreateSelfNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.ViewIds.input_bill_info;
      EditText inputBillInfo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputBillInfo == null) {
        break missingId;
      }

      id = R.ViewIds.input_product_code;
      EditText inputProductCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputProductCode == null) {
        break missingId;
      }

      id = R.ViewIds.input_product_name;
      EditText inputProductName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputProductName == null) {
        break missingId;
      }

      id = R.ViewIds.input_product_nominal;
      EditText inputProductNominal = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputProductNominal == null) {
        break missingId;
      }

      id = R.ViewIds.self_number_product_name_container;
      LinearLayout selfNumberProductNameContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selfNumberProductNameContainer == null) {
        break missingId;
      }

      id = R.ViewIds.tv_btn_batalkan;
      TextView tvBtnBatalkan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBatalkan == null) {
        break missingId;
      }

      id = R.ViewIds.tv_btn_lanjutkan;
      TextView tvBtnLanjutkan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLanjutkan == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout fails
      // with ClassCastException instead of the missing-view exception.
      return new WidgetCreateSelfNumberBinding((LinearLayout) rootView, inputBillInfo,
          inputProductCode, inputProductName, inputProductNominal, selfNumberProductNameContainer,
          tvBtnBatalkan, tvBtnLanjutkan);
    }
    // getResourceName gives the full name of the id for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
