/*
 * Wraps the custome_imageview layout, a LinearLayout root with one required ImageView. Both
 * inflate overloads end in bind, which finds that child by ID and either builds the wrapper or
 * throws with the name of the absent view.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class CustomeImageviewBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivZoominpic;

  public CustomeImageviewBinding(LinearLayout rootView, ImageView ivZoominpic) {
    this.rootView = rootView;
    this.ivZoominpic = ivZoominpic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the addView call below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custome_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeImageviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, after the break, it still holds the ID that was not
      // found.
      id = R.id.iv_zoominpic;
      ImageView ivZoominpic = ViewBindings.findChildViewById(rootView, id);
      if (ivZoominpic == null) {
        break missingId;
      }

      return new CustomeImageviewBinding((LinearLayout) rootView, ivZoominpic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
