/*
 * Wraps the component_detail_affiliasi_filled layout: a LinearLayout root and three parallel
 * groups, linkPs, linkPss and linkWeb, each a TextView with a copy ImageView and a share
 * ImageView. Inflation and direct binding both go through bind, which resolves the nine children
 * in field order and throws on the first absent one, so a binding either has every view or is
 * never created.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentDetailAffiliasiFilledBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView linkPs;

  @NonNull
  public final ImageView linkPsCopy;

  @NonNull
  public final ImageView linkPsShare;

  @NonNull
  public final TextView linkPss;

  @NonNull
  public final ImageView linkPssCopy;

  @NonNull
  public final ImageView linkPssShare;

  @NonNull
  public final TextView linkWeb;

  @NonNull
  public final ImageView linkWebCopy;

  @NonNull
  public final ImageView linkWebShare;

  public ComponentDetailAffiliasiFilledBinding(@NonNull LinearLayout root,
      @NonNull TextView linkPs, @NonNull ImageView linkPsCopy, @NonNull ImageView linkPsShare,
      @NonNull TextView linkPss, @NonNull ImageView linkPssCopy, @NonNull ImageView linkPssShare,
      @NonNull TextView linkWeb, @NonNull ImageView linkWebCopy, @NonNull ImageView linkWebShare) {
    this.root = root;
    this.linkPs = linkPs;
    this.linkPsCopy = linkPsCopy;
    this.linkPsShare = linkPsShare;
    this.linkPss = linkPss;
    this.linkPssCopy = linkPssCopy;
    this.linkPssShare = linkPssShare;
    this.linkWeb = linkWeb;
    this.linkWebCopy = linkWebCopy;
    this.linkWebShare = linkWebShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentDetailAffiliasiFilledBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to add getRoot() to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDetailAffiliasiFilledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root bind expects; a true
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.component_detail_affiliasi_filled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDetailAffiliasiFilledBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.link_ps;
      // Each lookup searches rootView's descendants, not rootView itself; a rootView that is not a
      // ViewGroup yields null here and reports link_ps.
      TextView linkPs = ViewBindings.findChildViewById(rootView, id);
      if (linkPs == null) {
        break missingId;
      }

      id = R.id.link_ps_copy;
      ImageView linkPsCopy = ViewBindings.findChildViewById(rootView, id);
      if (linkPsCopy == null) {
        break missingId;
      }

      id = R.id.link_ps_share;
      ImageView linkPsShare = ViewBindings.findChildViewById(rootView, id);
      if (linkPsShare == null) {
        break missingId;
      }

      id = R.id.link_pss;
      TextView linkPss = ViewBindings.findChildViewById(rootView, id);
      if (linkPss == null) {
        break missingId;
      }

      id = R.id.link_pss_copy;
      ImageView linkPssCopy = ViewBindings.findChildViewById(rootView, id);
      if (linkPssCopy == null) {
        break missingId;
      }

      id = R.id.link_pss_share;
      ImageView linkPssShare = ViewBindings.findChildViewById(rootView, id);
      if (linkPssShare == null) {
        break missingId;
      }

      // The web group is looked up last, so if a view from it and one from the linkPs group are
      // both absent, the error names the linkPs one.
      id = R.id.link_web;
      TextView linkWeb = ViewBindings.findChildViewById(rootView, id);
      if (linkWeb == null) {
        break missingId;
      }

      id = R.id.link_web_copy;
      ImageView linkWebCopy = ViewBindings.findChildViewById(rootView, id);
      if (linkWebCopy == null) {
        break missingId;
      }

      id = R.id.link_web_share;
      ImageView linkWebShare = ViewBindings.findChildViewById(rootView, id);
      if (linkWebShare == null) {
        break missingId;
      }

      // The cast to LinearLayout is reached only after all nine lookups succeed; another root type
      // throws ClassCastException.
      return new ComponentDetailAffiliasiFilledBinding((LinearLayout) rootView, linkPs, linkPsCopy,
          linkPsShare, linkPss, linkPssCopy, linkPssShare, linkWeb, linkWebCopy, linkWebShare);
    }
    // getResourceName maps the first unresolved id to its package:type/entry name, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
