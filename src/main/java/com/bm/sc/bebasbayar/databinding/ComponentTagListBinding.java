/*
 * Provides typed access to the component_tag_list layout: a LinearLayout root, a CardView, a
 * TextView and an inner LinearLayout. inflate inflates the layout and passes it to bind. bind
 * looks up the three children by id and either returns a binding with all of them or throws,
 * naming the missing one.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentTagListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView clpBg;

  @NonNull
  public final TextView clpName;

  @NonNull
  public final LinearLayout lineBgContent;

  public ComponentTagListBinding(@NonNull LinearLayout rootView, @NonNull CardView clpBg,
      @NonNull TextView clpName, @NonNull LinearLayout lineBgContent) {
    this.rootView = rootView;
    this.clpBg = clpBg;
    this.clpName = clpName;
    this.lineBgContent = lineBgContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root that bind expects.
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.component_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTagListBinding bind(@NonNull View rootView) {
    int id;
    // The block is left on the first null lookup. id then still holds that view's id for the
    // message built below.
    missingId: {
      id = R.ViewIds.clp_bg;
      CardView clpBg = ViewBindings.findChildViewById(rootView, id);
      if (clpBg == null) {
        break missingId;
      }

      id = R.ViewIds.clp_name;
      TextView clpName = ViewBindings.findChildViewById(rootView, id);
      if (clpName == null) {
        break missingId;
      }

      id = R.ViewIds.line_bg_content;
      LinearLayout lineBgContent = ViewBindings.findChildViewById(rootView, id);
      if (lineBgContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ComponentTagListBinding((LinearLayout) rootView, clpBg, clpName, lineBgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
