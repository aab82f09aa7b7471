/*
 * Binds the dialog_home_popup_promo layout to typed fields for its ConstraintLayout root, a
 * process button, a banner image and a close image. inflate builds the tree and passes it to bind.
 * bind finds the three children by id and returns a binding only when every one is present.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class DialogHomePopupPromoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnProcess;

  @NonNull
  public final ImageView icBanner;

  @NonNull
  public final ImageView icClose;

  public DialogHomePopupPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnProcess, @NonNull ImageView icBanner, @NonNull ImageView icClose) {
    this.rootView = rootView;
    this.btnProcess = btnProcess;
    this.icBanner = icBanner;
    this.icClose = icClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomePopupPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout_ attributes are not turned into layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomePopupPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_home_popup_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomePopupPromoBinding bind(@NonNull View rootView) {
    int id;
    // A null from any of the three lookups jumps past the return to the throw, with id holding the
    // id that failed.
    missingId: {
      id = R.Id.btn_process;
      MaterialButton btnProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.Id.ic_banner;
      ImageView icBanner = ViewBindings.findChildViewById(rootView, id);
      if (icBanner == null) {
        break missingId;
      }

      id = R.Id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      return new DialogHomePopupPromoBinding((ConstraintLayout) rootView, btnProcess, icBanner,
          icClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than return a partial binding, so callers never get an instance
    // with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
