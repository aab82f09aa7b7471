/*
 * Wraps the component_ticket_toolbar layout, whose root is an AppBarLayout holding the
 * ticket_toolbar Toolbar and two text views for title and subtitle. Either inflate overload feeds
 * the new tree to bind, which looks up the toolbar, subtitle and title in that order and throws on
 * the first that is absent. The result gives non-null handles for setting the toolbar text.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ComponentTicketToolbarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final Toolbar ticketToolbar;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  public ComponentTicketToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull Toolbar ticketToolbar, @NonNull TextView toolbarSubtitle,
      @NonNull TextView toolbarTitle) {
    // Nothing is checked when storing; bind is the path that ensures the toolbar and both texts
    // exist.
    this.rootView = rootView;
    this.ticketToolbar = ticketToolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTicketToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // The toolbar is inflated with no container, so it keeps no parent layout parameters until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTicketToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added below, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.component_ticket_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTicketToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Because id moves to the next ID before each search, a break reports the exact view missing.
    // If the toolbar and subtitle are found but toolbar_title is not, the error names
    // toolbar_title.
    missingId: {
      id = R.ViewIds.ticket_toolbar;
      Toolbar ticketToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ticketToolbar == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_subtitle;
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must really be an AppBarLayout, otherwise this cast throws ClassCastException.
      return new ComponentTicketToolbarBinding((AppBarLayout) rootView, ticketToolbar,
          toolbarSubtitle, toolbarTitle);
    }
    // The numeric id is turned into its resource name so that the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
