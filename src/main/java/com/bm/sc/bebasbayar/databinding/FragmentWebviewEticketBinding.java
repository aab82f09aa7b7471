/*
 * Binds the e-ticket layout, holding a WebView, a ScrollView and two buttons under a
 * ConstraintLayout root. inflate builds R.layout.fragment_webview_eticket and passes the root to
 * bind, which looks up the four children in a fixed order and builds the holder only when every
 * one is found. The first missing child stops the search, and its resource name goes into a
 * NullPointerException.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentWebviewEticketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDownload;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final ScrollView scrollviewStruk;

  @NonNull
  public final WebView wvEticket;

  public FragmentWebviewEticketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDownload, @NonNull AppCompatButton btnShare,
      @NonNull ScrollView scrollviewStruk, @NonNull WebView wvEticket) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.scrollviewStruk = scrollviewStruk;
    this.wvEticket = wvEticket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewEticketBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewEticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent; when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_webview_eticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewEticketBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so if both buttons are missing the exception reports
    // btn_download, not btn_share.
    missingId: {
      id = R.ViewIds.btn_download;
      AppCompatButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.ViewIds.btn_share;
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.ViewIds.scrollview_struk;
      ScrollView scrollviewStruk = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewStruk == null) {
        break missingId;
      }

      id = R.ViewIds.wv_eticket;
      // Only after all four lookups succeed is the constructor reached.
      WebView wvEticket = ViewBindings.findChildViewById(rootView, id);
      if (wvEticket == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException
      // instead of the missing-view exception.
      return new FragmentWebviewEticketBinding((ConstraintLayout) rootView, btnDownload, btnShare,
          scrollviewStruk, wvEticket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
