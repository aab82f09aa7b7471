/*
 * Wraps the QR code pager dialog layout, whose root is a LinearLayout, and holds its
 * VerticalViewPager as a final field. Both inflate overloads build the view tree and pass it to
 * bind. bind finds the pager by id and returns the binding, or throws a NullPointerException that
 * names the missing id.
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
import com.bm.sc.bebasbayar.ui.widget.VerticalViewPager;

public final class DialogQrCodePagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VerticalViewPager verticalViewPager;

  public DialogQrCodePagerBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalViewPager verticalViewPager) {
    this.rootView = rootView;
    this.verticalViewPager = verticalViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrCodePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCodePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build layout params for root
    // without adding it. The root is attached below only when attachToParent is true, and that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_qr_code_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrCodePagerBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.ViewIds.vertical_view_pager;
      VerticalViewPager verticalViewPager = ViewBindings.findChildViewById(rootView, id);
      if (verticalViewPager == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type fails with a
      // ClassCastException.
      return new DialogQrCodePagerBinding((LinearLayout) rootView, verticalViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
