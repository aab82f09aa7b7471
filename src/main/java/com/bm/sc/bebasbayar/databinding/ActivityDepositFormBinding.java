/*
 * Gives typed access to the five child views of the activity_deposit_form layout, whose root must
 * be a LinearLayout. inflate builds the layout and passes the root to bind, which looks up each
 * child by id in order and throws on the first one missing, naming it by resource name; otherwise
 * it returns an instance with all fields set.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;

public final class ActivityDepositFormBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDeposit;

  @NonNull
  public final ImageView depositFormBankIcon;

  @NonNull
  public final TextView depositInfoLabel;

  @NonNull
  public final NominalEditText nominal;

  @NonNull
  public final TextView nominalCur;

  public ActivityDepositFormBinding(@NonNull LinearLayout rootView, @NonNull Button btnDeposit,
      @NonNull ImageView depositFormBankIcon, @NonNull TextView depositInfoLabel,
      @NonNull NominalEditText nominal, @NonNull TextView nominalCur) {
    this.rootView = rootView;
    this.btnDeposit = btnDeposit;
    this.depositFormBankIcon = depositFormBankIcon;
    this.depositInfoLabel = depositInfoLabel;
    this.nominal = nominal;
    this.nominalCur = nominalCur;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the layout root comes back rather than parent; attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_deposit_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id keeps the last attempted lookup, so the exception names the first of btn_deposit,
    // deposit_form_bank_icon, deposit_info_label, nominal and nominal_cur that is absent.
    missingId: {
      id = R.ViewIds.btn_deposit;
      Button btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.ViewIds.deposit_form_bank_icon;
      ImageView depositFormBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (depositFormBankIcon == null) {
        break missingId;
      }

      id = R.ViewIds.deposit_info_label;
      TextView depositInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (depositInfoLabel == null) {
        break missingId;
      }

      id = R.ViewIds.nominal;
      // Must be the app's NominalEditText in the layout; another view type under this id throws
      // ClassCastException here.
      NominalEditText nominal = ViewBindings.findChildViewById(rootView, id);
      if (nominal == null) {
        break missingId;
      }

      id = R.ViewIds.nominal_cur;
      TextView nominalCur = ViewBindings.findChildViewById(rootView, id);
      if (nominalCur == null) {
        break missingId;
      }

      // Root cast to LinearLayout; a layout whose root has another type throws ClassCastException
      // here, after all children were found.
      return new ActivityDepositFormBinding((LinearLayout) rootView, btnDeposit,
          depositFormBankIcon, depositInfoLabel, nominal, nominalCur);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
