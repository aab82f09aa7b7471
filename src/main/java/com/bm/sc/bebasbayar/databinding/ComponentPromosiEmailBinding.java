/*
 * Gives typed access to the views of the component_promosi_email layout: a CardView root holding a
 * share ImageView, a WebView at promosi_code, two LinearLayout sections, an AspectImageView and a
 * title TextView. Both inflate overloads end in bind, which can also take a root that was inflated
 * elsewhere. Bind resolves every child once, in a fixed order. It either returns an instance whose
 * final fields hold those views or throws naming the first id it could not find. Nothing is looked
 * up after construction.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.AspectImageView;

public final class ComponentPromosiEmailBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final WebView promosiCode;

  @NonNull
  public final LinearLayout promosiDivCode;

  @NonNull
  public final LinearLayout promosiDivImage;

  @NonNull
  public final AspectImageView promosiImage;

  @NonNull
  public final TextView promosiTitle;

  /**
   * Stores the references as given without checking them, so views passed in directly rather than
   * through bind are not verified against the layout.
   */
  public ComponentPromosiEmailBinding(@NonNull CardView rootView, @NonNull ImageView btnShare,
      @NonNull WebView promosiCode, @NonNull LinearLayout promosiDivCode,
      @NonNull LinearLayout promosiDivImage, @NonNull AspectImageView promosiImage,
      @NonNull TextView promosiTitle) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.promosiCode = promosiCode;
    this.promosiDivCode = promosiDivCode;
    this.promosiDivImage = promosiDivImage;
    this.promosiImage = promosiImage;
    this.promosiTitle = promosiTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPromosiEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params generated from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPromosiEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at this call. The parent only supplies layout params for the
    // root, and addView below does the attaching, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.component_promosi_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPromosiEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.btn_share;
      // The lookup is generic, so a view that has this id but another class throws
      // ClassCastException at this assignment instead of yielding null.
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.ViewIds.promosi_code;
      WebView promosiCode = ViewBindings.findChildViewById(rootView, id);
      if (promosiCode == null) {
        break missingId;
      }

      id = R.ViewIds.promosi_div_code;
      LinearLayout promosiDivCode = ViewBindings.findChildViewById(rootView, id);
      if (promosiDivCode == null) {
        break missingId;
      }

      id = R.ViewIds.promosi_div_image;
      LinearLayout promosiDivImage = ViewBindings.findChildViewById(rootView, id);
      if (promosiDivImage == null) {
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

      return new ComponentPromosiEmailBinding((CardView) rootView, btnShare, promosiCode,
          promosiDivCode, promosiDivImage, promosiImage, promosiTitle);
    }
    // For example, with btn_share found but promosi_code absent, id still holds promosi_code, and
    // getResourceName puts its full package:type/name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
