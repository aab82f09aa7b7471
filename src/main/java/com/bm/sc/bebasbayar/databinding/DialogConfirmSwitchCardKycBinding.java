/*
 * Gives typed access to the dialog_confirm_switch_card_kyc layout, whose root is a CardView
 * holding a warning image, two buttons and an error text. inflate builds the view and always hands
 * it to bind, which finds the four children in order: warning image, NIK button, other button,
 * error text. Construction happens only when all four are present, so no field of a returned
 * binding is null.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class DialogConfirmSwitchCardKycBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView acivWarning;

  @NonNull
  public final AppCompatButton btnNik;

  @NonNull
  public final AppCompatButton btnOther;

  @NonNull
  public final TextView tvError;

  public DialogConfirmSwitchCardKycBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView acivWarning, @NonNull AppCompatButton btnNik,
      @NonNull AppCompatButton btnOther, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.acivWarning = acivWarning;
    this.btnNik = btnNik;
    this.btnOther = btnOther;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmSwitchCardKycBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result has no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmSwitchCardKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below, not by the inflater, so it must not
    // be true when parent is null.
    View root = inflater.inflate(R.layout.dialog_confirm_switch_card_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmSwitchCardKycBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still identifies the failing child;
    // with btn_other absent, the warning image and the NIK button are found, then the message
    // names btn_other.
    missingId: {
      id = R.ViewIds.aciv_warning;
      AppCompatImageView acivWarning = ViewBindings.findChildViewById(rootView, id);
      if (acivWarning == null) {
        break missingId;
      }

      id = R.ViewIds.btn_nik;
      AppCompatButton btnNik = ViewBindings.findChildViewById(rootView, id);
      if (btnNik == null) {
        break missingId;
      }

      id = R.ViewIds.btn_other;
      AppCompatButton btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.ViewIds.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Casting to CardView requires the layout root to be a CardView; otherwise this throws
      // ClassCastException.
      return new DialogConfirmSwitchCardKycBinding((CardView) rootView, acivWarning, btnNik,
          btnOther, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
