/*
 * Binds the three TextViews of the component_format_text layout to fields under a LinearLayout
 * root. inflate creates the tree and calls bind. bind resolves each child by id and throws, naming
 * the first missing one, instead of returning a partly filled binding.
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

public final class ComponentFormatTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtExample;

  @NonNull
  public final TextView txtFormat;

  @NonNull
  public final TextView txtSeparator;

  public ComponentFormatTextBinding(@NonNull LinearLayout rootView, @NonNull TextView txtExample,
      @NonNull TextView txtFormat, @NonNull TextView txtSeparator) {
    this.rootView = rootView;
    this.txtExample = txtExample;
    this.txtFormat = txtFormat;
    this.txtSeparator = txtSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFormatTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the LayoutParams unless attachToParent is true. In that case parent must be
   * non-null and receives the root through addView.
   */
  @NonNull
  public static ComponentFormatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_format_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks txt_example, txt_format, then txt_separator; if two are missing, only the first one in
   * that order is reported.
   */
  @NonNull
  public static ComponentFormatTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.txt_example;
      TextView txtExample = ViewBindings.findChildViewById(rootView, id);
      if (txtExample == null) {
        break missingId;
      }

      id = R.id.txt_format;
      TextView txtFormat = ViewBindings.findChildViewById(rootView, id);
      if (txtFormat == null) {
        break missingId;
      }

      id = R.id.txt_separator;
      TextView txtSeparator = ViewBindings.findChildViewById(rootView, id);
      if (txtSeparator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout.
      return new ComponentFormatTextBinding((LinearLayout) rootView, txtExample, txtFormat,
          txtSeparator);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
