/*
 * Binds the views of the component_promosi_sales_letter layout: a CardView root with a share
 * ImageView, an InvoiceTextView at promosi_code, two LinearLayout sections, an AspectImageView and
 * a title TextView. Either inflate overload creates the tree and hands it to bind, which walks the
 * six required ids in order and builds the instance only when all are present. The first absent id
 * stops the walk and becomes a NullPointerException. A layout edit that drops or renames one of
 * these ids therefore makes every bind call fail.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;

public final class ComponentPromosiSalesLetterBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView btnShare;

  /**
   * Unlike the email binding, this slot is an InvoiceTextView, so the promosi_code view in this
   * layout must be that class or bind fails with ClassCastException.
   */
  @NonNull
  public final InvoiceTextView promosiCode;

  @NonNull
  public final LinearLayout promosiDivCode;

  @NonNull
  public final LinearLayout promosiDivImage;

  @NonNull
  public final AspectImageView promosiImage;

  @NonNull
  public final TextView promosiTitle;

  public ComponentPromosiSalesLetterBinding(@NonNull CardView rootView,
      @NonNull ImageView btnShare, @NonNull InvoiceTextView promosiCode,
      @NonNull LinearLayout promosiDivCode, @NonNull LinearLayout promosiDivImage,
      @NonNull AspectImageView promosiImage, @NonNull TextView promosiTitle) {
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
  public static ComponentPromosiSalesLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPromosiSalesLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent together with false lets the inflater build the root's layout params from
    // the parent, while this method controls attachment itself through addView.
    View root = inflater.inflate(R.layout.component_promosi_sales_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPromosiSalesLetterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.ViewIds.promosi_code;
      InvoiceTextView promosiCode = ViewBindings.findChildViewById(rootView, id);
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

      // The cast runs only after all six children were found; a root that is not a CardView then
      // throws ClassCastException.
      return new ComponentPromosiSalesLetterBinding((CardView) rootView, btnShare, promosiCode,
          promosiDivCode, promosiDivImage, promosiImage, promosiTitle);
    }
    // The missing view's int id is turned into its resource name, so the message reads as a layout
    // id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
