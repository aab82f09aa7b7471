/*
 * Binds the component_auth_toolbar layout into a parent the caller supplies and exposes the
 * toolbar, the help container, its image and the title as typed fields. inflate adds the layout's
 * views straight into the parent and then binds against the parent itself. bind checks the four
 * ids in a fixed order and throws naming the first one it cannot find, so an instance exists only
 * when all four are present.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentAuthToolbarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Toolbar bbToolbar;

  @NonNull
  public final RelativeLayout toolbarHelpContainer;

  @NonNull
  public final ImageView toolbarHelpIv;

  @NonNull
  public final TextView toolbarTitle;

  public ComponentAuthToolbarBinding(@NonNull View rootView, @NonNull Toolbar bbToolbar,
      @NonNull RelativeLayout toolbarHelpContainer, @NonNull ImageView toolbarHelpIv,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bbToolbar = bbToolbar;
    this.toolbarHelpContainer = toolbarHelpContainer;
    this.toolbarHelpIv = toolbarHelpIv;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAuthToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check runs despite the annotation, so a null parent fails with the message "parent"
    // before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent. The following bind
    // therefore searches parent, which may also hold views the caller added earlier.
    inflater.inflate(R.layout.component_auth_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentAuthToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and each assignment to id comes before its lookup, so a failed
      // lookup leaves id naming that view.
      id = R.ViewIds.bb_toolbar;
      Toolbar bbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bbToolbar == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_help_container;
      RelativeLayout toolbarHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHelpContainer == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_help_iv;
      ImageView toolbarHelpIv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHelpIv == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ComponentAuthToolbarBinding(rootView, bbToolbar, toolbarHelpContainer,
          toolbarHelpIv, toolbarTitle);
    }
    // The exception text is the fixed prefix plus the resource name of the first missing id, for
    // example the toolbar_title entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
