/*
 * Binds the views of the activity_struk layout to typed fields, so callers reach them without
 * their own lookups. Both inflate overloads end in bind. bind checks each required child in a
 * fixed order, then either builds the binding from all six views or throws and names the first
 * view that is absent. Every field is final and set once in the constructor, so one binding always
 * refers to the same inflated tree.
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
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;

public final class ActivityStrukBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDownloadContainer;

  @NonNull
  public final LinearLayout btnDownloadStruk;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final TextView strukBackHome;

  @NonNull
  public final LinearLayout strukContainer;

  @NonNull
  public final InvoiceTextView tfInvoice;

  /**
   * Stores references and checks nothing. bind is the path that ensures every argument is non-null
   * and comes from the same tree.
   */
  public ActivityStrukBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDownloadContainer, @NonNull LinearLayout btnDownloadStruk,
      @NonNull LinearLayout btnShare, @NonNull TextView strukBackHome,
      @NonNull LinearLayout strukContainer, @NonNull InvoiceTextView tfInvoice) {
    this.rootView = rootView;
    this.btnDownloadContainer = btnDownloadContainer;
    this.btnDownloadStruk = btnDownloadStruk;
    this.btnShare = btnShare;
    this.strukBackHome = strukBackHome;
    this.strukContainer = strukContainer;
    this.tfInvoice = tfInvoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrukBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrukBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only lets the inflater build
    // layout params for the root. Attaching is done by hand below, so root is the inflated layout
    // itself and not the parent.
    View root = inflater.inflate(R.layout.activity_struk, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrukBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if btn_share is absent, id still holds that id
    // when the block is left, and struk_container and tf_invoice are never looked up.
    missingId: {
      id = R.ViewIds.btn_download_container;
      LinearLayout btnDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btn_download_struk;
      LinearLayout btnDownloadStruk = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadStruk == null) {
        break missingId;
      }

      id = R.ViewIds.btn_share;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.ViewIds.struk_back_home;
      TextView strukBackHome = ViewBindings.findChildViewById(rootView, id);
      if (strukBackHome == null) {
        break missingId;
      }

      id = R.ViewIds.struk_container;
      LinearLayout strukContainer = ViewBindings.findChildViewById(rootView, id);
      if (strukContainer == null) {
        break missingId;
      }

      id = R.ViewIds.tf_invoice;
      InvoiceTextView tfInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tfInvoice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityStrukBinding((LinearLayout) rootView, btnDownloadContainer,
          btnDownloadStruk, btnShare, strukBackHome, strukContainer, tfInvoice);
    }
    // This line is reached only through a break, so id is always the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
