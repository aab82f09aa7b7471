/*
 * Binds the fragment_struk layout, a RelativeLayout root holding an overlay View, a ScrollView and
 * a WebView, to public final fields. inflate creates the tree and delegates to bind, which looks
 * up the three children in turn and builds the binding only after all of them are found.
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

public final class FragmentStrukBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View overlayStruk;

  @NonNull
  public final ScrollView scrollviewStruk;

  @NonNull
  public final WebView webviewInvoice;

  public FragmentStrukBinding(@NonNull RelativeLayout rootView, @NonNull View overlayStruk,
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
  public static FragmentStrukBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrukBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_struk, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check; the single-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrukBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookups run overlay_struk, then scrollview_struk, then webview_invoice. The first null
    // breaks out, so later views are not searched and the message names that first ID.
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

      // The RelativeLayout cast assumes the layout's root type; binding a tree with a different
      // root throws ClassCastException here instead of the missing-view exception.
      return new FragmentStrukBinding((RelativeLayout) rootView, overlayStruk, scrollviewStruk,
          webviewInvoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
