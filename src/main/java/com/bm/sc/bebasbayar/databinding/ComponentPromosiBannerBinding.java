/*
 * Maps the component_promosi_banner layout onto typed fields: a CardView root holding an
 * InvoiceTextView, an AspectImageView and a TextView. inflate produces the tree and passes its
 * root to bind. bind looks each id up in turn and constructs the binding only when all three are
 * present, otherwise throwing with the missing id's resource name.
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
import com.bm.sc.bebasbayar.ui.widget.AspectImageView;
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;

public final class ComponentPromosiBannerBinding implements ViewBinding {
  public final CardView rootView;

  /**
   * Typed as InvoiceTextView, so the layout must use that class for promosi_code or bind's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final InvoiceTextView promosiCode;

  @NonNull
  public final AspectImageView promosiImage;

  @NonNull
  public final TextView promosiTitle;

  public ComponentPromosiBannerBinding(@NonNull CardView rootView,
      @NonNull InvoiceTextView promosiCode, @NonNull AspectImageView promosiImage,
      @NonNull TextView promosiTitle) {
    this.rootView = rootView;
    this.promosiCode = promosiCode;
    this.promosiImage = promosiImage;
    this.promosiTitle = promosiTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPromosiBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPromosiBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_promosi_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPromosiBannerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.ViewIds.promosi_code;
      InvoiceTextView promosiCode = ViewBindings.findChildViewById(rootView, id);
      if (promosiCode == null) {
        break missingId;
      }

      id = R.ViewIds.promosi_image;
      AspectImageView promosiImage = ViewBindings.findChildViewById(rootView, id);
      if (promosiImage == null) {
        break missingId;
      }

      id = R.ViewIds.promosi_title;
      TextView promosiTitle = ViewBindings.findChildViewById(rootView, id);
      if (promosiTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The CardView cast is the last point
      // that can fail.
      return new ComponentPromosiBannerBinding((CardView) rootView, promosiCode, promosiImage,
          promosiTitle);
    }
    // id is whichever lookup broke the block. For example, it is promosi_image when promosi_code
    // exists but promosi_image does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
