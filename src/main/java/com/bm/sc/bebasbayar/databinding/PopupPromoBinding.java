/*
 * Gives typed access to the views of the popup_promo layout: a button, a close icon, an image and
 * a content text inside a CardView root. Both inflate overloads end in bind, which finds each
 * child by id once, in a fixed order, and stores them in final fields. If any child is missing,
 * bind throws a NullPointerException that names the missing id.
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

public final class PopupPromoBinding implements ViewBinding {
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

  public PopupPromoBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull Button popupBtn, @NonNull ImageView popupClose, @NonNull ImageView popupImg,
      @NonNull TextView popupKonten) {
    this.rootView = rootView;
    this.popupBtn = popupBtn;
    this.popupClose = popupClose;
    this.popupImg = popupImg;
    this.popupKonten = popupKonten;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's layout attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the parent only supplies layout params; addView then attaches on
    // request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPromoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // The lookups stop at the first miss: if both popup_img and popup_konten are absent, only
    // popup_img is reported.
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

      return new PopupPromoBinding((androidx.cardview.widget.CardView) rootView, popupBtn,
          popupClose, popupImg, popupKonten);
    }
    // getResourceName gives the full name, of the form package:id/entry, for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
