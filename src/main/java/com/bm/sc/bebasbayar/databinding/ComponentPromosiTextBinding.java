/*
 * Binds the component_promosi_text layout: a CardView root with only a share ImageView, an
 * InvoiceTextView at promosi_code and a title TextView. Both inflate overloads and direct callers
 * go through bind. Bind looks up the three children in order and either returns the filled
 * instance or throws naming the first missing id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;

public final class ComponentPromosiTextBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final InvoiceTextView promosiCode;

  @NonNull
  public final TextView promosiTitle;

  public ComponentPromosiTextBinding(@NonNull CardView rootView, @NonNull ImageView btnShare,
      @NonNull InvoiceTextView promosiCode, @NonNull TextView promosiTitle) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.promosiCode = promosiCode;
    this.promosiTitle = promosiTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPromosiTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPromosiTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attachment left to addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.component_promosi_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPromosiTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.ViewIds.promosi_code;
      // A promosi_code view of a class other than InvoiceTextView throws ClassCastException at
      // this assignment, not the missing-view exception below.
      InvoiceTextView promosiCode = ViewBindings.findChildViewById(rootView, id);
      if (promosiCode == null) {
        break missingId;
      }

      id = R.ViewIds.promosi_title;
      TextView promosiTitle = ViewBindings.findChildViewById(rootView, id);
      if (promosiTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root itself must be a CardView for this
      // cast to pass.
      return new ComponentPromosiTextBinding((CardView) rootView, btnShare, promosiCode,
          promosiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
