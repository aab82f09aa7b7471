/*
 * Binds the component_promo_text_category layout, whose root is a CardView holding one TextView.
 * inflate creates the view tree and bind resolves the text view by id, exposing the root both
 * through getRoot and as cvMain.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;

public final class ComponentPromoTextCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final TextView tvText;

  private ComponentPromoTextCategoryBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPromoTextCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPromoTextCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the view is added to it by hand
    // after inflation.
    View root = inflater.inflate(R.layout.component_promo_text_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPromoTextCategoryBinding bind(@NonNull View rootView) {
    // The root doubles as cvMain, so this cast runs first, and a root that is not a CardView
    // throws ClassCastException before tv_text is looked up.
    CardView cvMain = (CardView) rootView;

    int id;
    missingId: {
      id = R.id_2.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ComponentPromoTextCategoryBinding((CardView) rootView, cvMain, tvText);
    }
    // Only reached when tv_text is not found; the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
