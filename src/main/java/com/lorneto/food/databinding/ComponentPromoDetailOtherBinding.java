/*
 * Holds typed references to the views of the component_promo_detail_other layout, whose root is a
 * CardView. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * four required children by id in a fixed order and either returns a filled instance or throws,
 * naming the first id it could not find. cvMain is not looked up: bind takes it from the root, so
 * cvMain and rootView refer to the same CardView.
 */
package com.lorneto.food.databinding;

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

import com.lorneto.food.R;

public final class ComponentPromoDetailOtherBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView total;

  public ComponentPromoDetailOtherBinding(@NonNull CardView rootView, @NonNull CardView cvImage,
      @NonNull CardView cvMain, @NonNull ImageView image, @NonNull TextView name,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.cvMain = cvMain;
    this.image = image;
    this.name = name;
    this.total = total;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPromoDetailOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPromoDetailOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching, so the inflater returns the layout root rather
    // than parent. Parent is still passed so the root gets layout params that fit it.
    View root = inflater.inflate(R.layout.component_promo_detail_other, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPromoDetailOtherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so that it can be reported.
    int id;
    missingId: {
      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      // Taken by cast, not lookup, because findChildViewById searches only below the root. A root
      // that is not a CardView throws ClassCastException here.
      CardView cvMain = (CardView) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      return new ComponentPromoDetailOtherBinding((CardView) rootView, cvImage, cvMain, image, name,
          total);
    }
    // id still holds the value set before the failed check. With both name and total absent, the
    // message names name, because name is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
