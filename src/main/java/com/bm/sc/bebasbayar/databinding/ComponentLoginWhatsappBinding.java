/*
 * Binds the component_login_whatsapp layout, a CardView root with two TextViews. inflate hands the
 * inflated root to bind. bind looks up login_whatsapp_number and then save_number_btn, and throws
 * a NullPointerException naming the first missing id, so a binding it returns always holds both
 * views.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentLoginWhatsappBinding implements ViewBinding {
  public final CardView rootView;

  @NonNull
  public final TextView loginWhatsappNumber;

  @NonNull
  public final TextView saveNumberBtn;

  public ComponentLoginWhatsappBinding(@NonNull CardView rootView,
      @NonNull TextView loginWhatsappNumber, @NonNull TextView saveNumberBtn) {
    this.rootView = rootView;
    this.loginWhatsappNumber = loginWhatsappNumber;
    this.saveNumberBtn = saveNumberBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLoginWhatsappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLoginWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the layout root rather than the parent. A given
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.component_login_whatsapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLoginWhatsappBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // If login_whatsapp_number is absent, save_number_btn is never looked up, and the message
    // names login_whatsapp_number.
    missingId: {
      id = R.ViewIds.login_whatsapp_number;
      TextView loginWhatsappNumber = ViewBindings.findChildViewById(rootView, id);
      if (loginWhatsappNumber == null) {
        break missingId;
      }

      id = R.ViewIds.save_number_btn;
      TextView saveNumberBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveNumberBtn == null) {
        break missingId;
      }

      // The CardView cast happens only after both lookups succeed, so a missing view is reported
      // before a wrong root type.
      return new ComponentLoginWhatsappBinding((CardView) rootView, loginWhatsappNumber,
          saveNumberBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
