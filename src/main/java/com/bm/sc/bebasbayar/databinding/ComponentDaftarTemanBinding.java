/*
 * Builds a typed holder for the component_daftar_teman layout. The root is a LinearLayout, and its
 * six children are a CardView, an ImageView, two LinearLayouts and two TextViews. inflate turns
 * the layout into views and delegates to bind. bind resolves each child by ID in a fixed sequence
 * and throws if any is absent, so the constructor only ever receives found views.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentDaftarTemanBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvIvContact;

  @NonNull
  public final ImageView ivAvatarTeman;

  @NonNull
  public final LinearLayout lineInfoDownline;

  @NonNull
  public final LinearLayout lineUpgradekan;

  @NonNull
  public final TextView tvAccountPersonal;

  @NonNull
  public final TextView tvNamePersonal;

  public ComponentDaftarTemanBinding(LinearLayout rootView, CardView cvIvContact,
      ImageView ivAvatarTeman, LinearLayout lineInfoDownline, LinearLayout lineUpgradekan,
      TextView tvAccountPersonal, TextView tvNamePersonal) {
    this.rootView = rootView;
    this.cvIvContact = cvIvContact;
    this.ivAvatarTeman = ivAvatarTeman;
    this.lineInfoDownline = lineInfoDownline;
    this.lineUpgradekan = lineUpgradekan;
    this.tvAccountPersonal = tvAccountPersonal;
    this.tvNamePersonal = tvNamePersonal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDaftarTemanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters come from no container and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDaftarTemanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. That keeps the return value as the layout root, which
    // bind needs to search from and cast.
    View root = inflater.inflate(R.layout.component_daftar_teman, parent, false);
    // Attaching requires a non-null parent. Passing true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDaftarTemanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required child view is missing.
    int id;
    missingId: {
      // Lookups proceed card, avatar, the two inner layouts, account text, then name. Only the
      // first missing one is ever reported.
      id = R.ViewIds.cv_iv_contact;
      CardView cvIvContact = ViewBindings.findChildViewById(rootView, id);
      if (cvIvContact == null) {
        break missingId;
      }

      id = R.ViewIds.iv_avatar_teman;
      ImageView ivAvatarTeman = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTeman == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_downline;
      // Two of the children are LinearLayouts like the root. Each is matched by its own ID, not by
      // type.
      LinearLayout lineInfoDownline = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoDownline == null) {
        break missingId;
      }

      id = R.ViewIds.line_upgradekan;
      LinearLayout lineUpgradekan = ViewBindings.findChildViewById(rootView, id);
      if (lineUpgradekan == null) {
        break missingId;
      }

      id = R.ViewIds.tv_account_personal;
      TextView tvAccountPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPersonal == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name_personal;
      TextView tvNamePersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePersonal == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout. Otherwise
      // ClassCastException is thrown after all children were found.
      return new ComponentDaftarTemanBinding((LinearLayout) rootView, cvIvContact, ivAvatarTeman,
          lineInfoDownline, lineUpgradekan, tvAccountPersonal, tvNamePersonal);
    }
    // id holds the ID that returned null. getResourceName turns it into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
