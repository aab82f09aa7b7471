/*
 * Binds R.layout.component_maskapai_grid: a LinearLayout root holding an AspectImageView and a
 * TextView. inflate builds the view tree and forwards it to bind. bind looks up both children by
 * id and constructs the binding only when both are present. Otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.AspectImageView;

public final class ComponentMaskapaiGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AspectImageView cmgImage;

  @NonNull
  public final TextView cmgText;

  public ComponentMaskapaiGridBinding(@NonNull LinearLayout rootView,
      @NonNull AspectImageView cmgImage, @NonNull TextView cmgText) {
    this.rootView = rootView;
    this.cmgImage = cmgImage;
    this.cmgText = cmgText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMaskapaiGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMaskapaiGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_maskapai_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMaskapaiGridBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cmg_image, then cmg_text. A break leaves id set to the lookup that failed,
    // so if both views are absent only cmg_image is reported.
    missingId: {
      id = R.ViewIds.cmg_image;
      AspectImageView cmgImage = ViewBindings.findChildViewById(rootView, id);
      if (cmgImage == null) {
        break missingId;
      }

      id = R.ViewIds.cmg_text;
      TextView cmgText = ViewBindings.findChildViewById(rootView, id);
      if (cmgText == null) {
        break missingId;
      }

      return new ComponentMaskapaiGridBinding((LinearLayout) rootView, cmgImage, cmgText);
    }
    // Turns the id into its resource name for the message. For example, the message ends in
    // id/cmg_text when only the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
