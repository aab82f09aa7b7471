/*
 * Binds the component_auth_toolbar_old layout into a caller's parent and exposes its single
 * toolbar, bb_toolbar. inflate attaches the layout to the parent and binds against that parent,
 * while bind fails with a NullPointerException naming the id if the toolbar is absent.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentAuthToolbarOldBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Toolbar bbToolbar;

  public ComponentAuthToolbarOldBinding(@NonNull View rootView, @NonNull Toolbar bbToolbar) {
    this.rootView = rootView;
    this.bbToolbar = bbToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAuthToolbarOldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the views, so bind is given the parent, and rootView ends
    // up being the caller's container.
    inflater.inflate(R.layout.component_auth_toolbar_old, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentAuthToolbarOldBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.bb_toolbar;
      Toolbar bbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bbToolbar == null) {
        break missingId;
      }

      // The toolbar is the only required child, so reaching this line means every lookup
      // succeeded.
      return new ComponentAuthToolbarOldBinding(rootView, bbToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
