/*
 * Binds the component_tree_item_icon layout into a holder of its LinearLayout root, two ImageViews
 * and three TextViews. inflate creates the tree from that layout, optionally attaches it to a
 * parent, and calls bind on the root. bind checks the five children in order and throws a
 * NullPointerException naming the first absent one, so a returned holder always has every field
 * set. The root is cast to LinearLayout only after all five children are found.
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

public final class ComponentTreeItemIconBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ctiiContact;

  @NonNull
  public final TextView ctiiDownline;

  @NonNull
  public final ImageView ctiiIcon;

  @NonNull
  public final TextView ctiiName;

  @NonNull
  public final TextView ctiiUserId;

  /**
   * Stores the five children and the root with no checks of its own; bind verifies them before
   * calling.
   */
  public ComponentTreeItemIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ctiiContact, @NonNull TextView ctiiDownline, @NonNull ImageView ctiiIcon,
      @NonNull TextView ctiiName, @NonNull TextView ctiiUserId) {
    this.rootView = rootView;
    this.ctiiContact = ctiiContact;
    this.ctiiDownline = ctiiDownline;
    this.ctiiIcon = ctiiIcon;
    this.ctiiName = ctiiName;
    this.ctiiUserId = ctiiUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTreeItemIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTreeItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which runs only when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.component_tree_item_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTreeItemIconBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control leaves this block for the throw, and id tells which view was
    // missing.
    missingId: {
      // Order of checks: ctii_contact, ctii_downline, ctii_icon, ctii_name, ctii_user_id; with
      // ctii_icon and ctii_name both absent, ctii_icon is reported.
      id = R.id.ctii_contact;
      ImageView ctiiContact = ViewBindings.findChildViewById(rootView, id);
      if (ctiiContact == null) {
        break missingId;
      }

      id = R.id.ctii_downline;
      TextView ctiiDownline = ViewBindings.findChildViewById(rootView, id);
      if (ctiiDownline == null) {
        break missingId;
      }

      id = R.id.ctii_icon;
      ImageView ctiiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ctiiIcon == null) {
        break missingId;
      }

      id = R.id.ctii_name;
      TextView ctiiName = ViewBindings.findChildViewById(rootView, id);
      if (ctiiName == null) {
        break missingId;
      }

      id = R.id.ctii_user_id;
      TextView ctiiUserId = ViewBindings.findChildViewById(rootView, id);
      if (ctiiUserId == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all child checks
      // passed.
      return new ComponentTreeItemIconBinding((LinearLayout) rootView, ctiiContact, ctiiDownline,
          ctiiIcon, ctiiName, ctiiUserId);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
