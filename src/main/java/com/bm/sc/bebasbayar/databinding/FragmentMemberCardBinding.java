/*
 * Holds typed references to the views of the member-card fragment layout, so callers do not have
 * to look them up by ID. A caller either inflates the layout through one of the inflate methods,
 * which then call bind, or passes an already inflated root to bind directly. bind checks the
 * overlay, the scroll view and the web view in that order. It builds the binding only when all
 * three are found, and otherwise throws with the resource name of the first view it could not
 * find.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentMemberCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View overlayStruk;

  @NonNull
  public final ScrollView scrollviewStruk;

  @NonNull
  public final WebView webviewInvoice;

  public FragmentMemberCardBinding(@NonNull RelativeLayout rootView, @NonNull View overlayStruk,
      @NonNull ScrollView scrollviewStruk, @NonNull WebView webviewInvoice) {
    this.rootView = rootView;
    this.overlayStruk = overlayStruk;
    this.scrollviewStruk = scrollviewStruk;
    this.webviewInvoice = webviewInvoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // attachToRoot stays false, so attaching happens below and only when asked. If attachToParent
    // is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_member_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.overlay_struk;
      View overlayStruk = ViewBindings.findChildViewById(rootView, id);
      if (overlayStruk == null) {
        break missingId;
      }

      id = R.ViewIds.scrollview_struk;
      ScrollView scrollviewStruk = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewStruk == null) {
        break missingId;
      }

      id = R.ViewIds.webview_invoice;
      WebView webviewInvoice = ViewBindings.findChildViewById(rootView, id);
      if (webviewInvoice == null) {
        break missingId;
      }

      return new FragmentMemberCardBinding((RelativeLayout) rootView, overlayStruk,
          scrollviewStruk, webviewInvoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
