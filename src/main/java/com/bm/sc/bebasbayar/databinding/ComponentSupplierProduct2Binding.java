/*
 * Holds typed references for the component_supplier_product2 layout: a LinearLayout root with one
 * ImageView and two TextViews. inflate creates the layout and hands it to bind. bind finds the
 * three children by id in the order image, name, price, and builds the binding only if all three
 * exist. Otherwise it throws a NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentSupplierProduct2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView csProductImage;

  @NonNull
  public final TextView csProductName;

  @NonNull
  public final TextView csProductPrice;

  /**
   * Takes the references as given. Obtaining them through bind is what ensures they are non-null
   * and come from one layout.
   */
  public ComponentSupplierProduct2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView csProductImage, @NonNull TextView csProductName,
      @NonNull TextView csProductPrice) {
    this.rootView = rootView;
    this.csProductImage = csProductImage;
    this.csProductName = csProductName;
    this.csProductPrice = csProductPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSupplierProduct2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSupplierProduct2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_supplier_product2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSupplierProduct2Binding bind(@NonNull View rootView) {
    // id always holds the id just looked up. For example, if cs_product_price is missing, the
    // image and name are found, id stays at cs_product_price, and that resource name goes into the
    // message.
    int id;
    missingId: {
      id = R.ViewIds.cs_product_image;
      ImageView csProductImage = ViewBindings.findChildViewById(rootView, id);
      if (csProductImage == null) {
        break missingId;
      }

      id = R.ViewIds.cs_product_name;
      TextView csProductName = ViewBindings.findChildViewById(rootView, id);
      if (csProductName == null) {
        break missingId;
      }

      id = R.ViewIds.cs_product_price;
      TextView csProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (csProductPrice == null) {
        break missingId;
      }

      return new ComponentSupplierProduct2Binding((LinearLayout) rootView, csProductImage,
          csProductName, csProductPrice);
    }
    // getResourceName yields the full resource name for id, which is used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
