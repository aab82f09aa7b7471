/*
 * Maps the fragment_account_deleted_google layout onto fields for two MaterialButtons, two
 * TextViews and an included toolbar, with a ConstraintLayout as root. Both inflate overloads
 * funnel into bind, which resolves children one at a time through ViewBindings.findChildViewById
 * inside a labeled block. A single null result jumps past the constructor to an exception naming
 * that ID, so construction happens only when all five lookups succeed.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentAccountDeletedGoogleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFacebook;

  @NonNull
  public final MaterialButton btnGoogle;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  public FragmentAccountDeletedGoogleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFacebook, @NonNull MaterialButton btnGoogle,
      @NonNull TextView info1, @NonNull TextView info2, @NonNull ToolbarBinding layoutToolbar) {
    this.rootView = rootView;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.info1 = info1;
    this.info2 = info2;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDeletedGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDeletedGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind relies on because it searches below and casts the view it receives.
    View root = inflater.inflate(R.layout.fragment_account_deleted_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDeletedGoogleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, the only state shared with the throw after the block.
    // The order is btn_facebook, btn_google, info1, info2, layoutToolbar.
    missingId: {
      id = R.id.btn_facebook;
      MaterialButton btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_google;
      MaterialButton btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The include is wrapped in a ToolbarBinding, so callers reach its children through
      // layoutToolbar rather than by ID.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      return new FragmentAccountDeletedGoogleBinding((ConstraintLayout) rootView, btnFacebook,
          btnGoogle, info1, info2, binding_layoutToolbar);
    }
    // Only a break lands here. For example, a layout without info2 but with the other views passes
    // the first three checks and reports info2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
