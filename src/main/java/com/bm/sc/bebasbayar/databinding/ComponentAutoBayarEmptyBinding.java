/*
 * Wraps the component_auto_bayar_empty layout, whose root is a LinearLayout, and exposes one
 * child, line_info_add_tagihan. The inflate overloads create the view and optionally add it to a
 * parent, and both finish in bind. bind finds the child by id and throws, naming that id, if the
 * child is missing.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentAutoBayarEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineInfoAddTagihan;

  public ComponentAutoBayarEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lineInfoAddTagihan) {
    this.rootView = rootView;
    this.lineInfoAddTagihan = lineInfoAddTagihan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAutoBayarEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAutoBayarEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and attachment happens through addView instead, so bind
    // receives the layout's own root. A true attachToParent with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.component_auto_bayar_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAutoBayarEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.line_info_add_tagihan;
      LinearLayout lineInfoAddTagihan = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoAddTagihan == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type throws a
      // ClassCastException rather than the missing-view error.
      return new ComponentAutoBayarEmptyBinding((LinearLayout) rootView, lineInfoAddTagihan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
