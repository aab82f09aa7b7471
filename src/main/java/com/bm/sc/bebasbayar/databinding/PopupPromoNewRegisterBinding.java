/*
 * Binds the popup_promo_new_register layout, a CardView holding the same button, close icon, image
 * and content views as the plain promo popup, plus a title text. inflate builds the view tree and
 * hands it to bind, which looks up the five children by id in a fixed order before it builds the
 * holder. The first id not found stops binding with a NullPointerException carrying that id's
 * resource name.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class PopupPromoNewRegisterBinding implements ViewBinding {
  @NonNull
  public final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final Button popupBtn;

  @NonNull
  public final ImageView popupClose;

  @NonNull
  public final ImageView popupImg;

  @NonNull
  public final TextView popupKonten;

  @NonNull
  public final TextView popupTittle;

  public PopupPromoNewRegisterBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull Button popupBtn, @NonNull ImageView popupClose, @NonNull ImageView popupImg,
      @NonNull TextView popupKonten, @NonNull TextView popupTittle) {
    this.rootView = rootView;
    this.popupBtn = popupBtn;
    this.popupClose = popupClose;
    this.popupImg = popupImg;
    this.popupKonten = popupKonten;
    this.popupTittle = popupTittle;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPromoNewRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPromoNewRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view, so the optional addView below is
    // the only attach step; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.popup_promo_new_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPromoNewRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Each step sets id before the lookup, so after a break, id still holds the view that failed;
    // the error message is built from this value.
    missingId: {
      id = R.id.popup_btn;
      Button popupBtn = ViewBindings.findChildViewById(rootView, id);
      if (popupBtn == null) {
        break missingId;
      }

      id = R.id.popup_close;
      ImageView popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      id = R.id.popup_img;
      ImageView popupImg = ViewBindings.findChildViewById(rootView, id);
      if (popupImg == null) {
        break missingId;
      }

      id = R.id.popup_konten;
      TextView popupKonten = ViewBindings.findChildViewById(rootView, id);
      if (popupKonten == null) {
        break missingId;
      }

      id = R.id.popup_tittle;
      TextView popupTittle = ViewBindings.findChildViewById(rootView, id);
      if (popupTittle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast requires the layout's top
      // element to be a CardView.
      return new PopupPromoNewRegisterBinding((androidx.cardview.widget.CardView) rootView,
          popupBtn, popupClose, popupImg, popupKonten, popupTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
