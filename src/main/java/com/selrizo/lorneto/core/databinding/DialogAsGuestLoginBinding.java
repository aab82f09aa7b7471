/*
 * Binds a LinearLayout-rooted layout whose single required child is the button mbAsGuest. inflate
 * builds the tree and delegates to bind. bind returns an instance only when that child is found,
 * and otherwise throws naming its id.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;
import com.google.android.material.button.MaterialButton;

public final class DialogAsGuestLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton mbAsGuest;

  private DialogAsGuestLoginBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton mbAsGuest) {
    this.rootView = rootView;
    this.mbAsGuest = mbAsGuest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAsGuestLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAsGuestLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching happens below, so bind receives the layout
    // root.
    View root = inflater.inflate(R.layout.dialog_as_guest_login, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAsGuestLoginBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // With a single lookup, any failure reports mb_as_guest.
    missingId: {
      id = R.id.mb_as_guest;
      MaterialButton mbAsGuest = ViewBindings.findChildViewById(rootView, id);
      if (mbAsGuest == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogAsGuestLoginBinding((LinearLayout) rootView, mbAsGuest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
