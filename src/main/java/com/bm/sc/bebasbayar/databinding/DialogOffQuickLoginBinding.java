/*
 * Gives typed access to the views of the dialog_off_quick_login layout, so callers need no
 * findViewById calls of their own. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up nine required children by ID in a fixed order and only then calls
 * the constructor. A binding therefore exists only when every child was found and the root is a
 * ConstraintLayout. All fields are final and set once, so each instance reflects exactly one
 * inflated tree.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;

public final class DialogOffQuickLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnQuickLogin;

  @NonNull
  public final Button btnTurnOff;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final RippleView lytLogout;

  @NonNull
  public final RippleView lytQuickLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  public DialogOffQuickLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnQuickLogin, @NonNull Button btnTurnOff, @NonNull ImageView icon,
      @NonNull TextView info1, @NonNull TextView info2, @NonNull RippleView lytLogout,
      @NonNull RippleView lytQuickLogin, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnQuickLogin = btnQuickLogin;
    this.btnTurnOff = btnTurnOff;
    this.icon = icon;
    this.info1 = info1;
    this.info2 = info2;
    this.lytLogout = lytLogout;
    this.lytQuickLogin = lytQuickLogin;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOffQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOffQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so the parent only supplies layout
    // parameters and bind always gets the new root. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_off_quick_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOffQuickLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores its ID in id before looking it up, so a failed lookup leaves that ID
      // behind for the error message.
      id = R.id.btn_quick_login;
      Button btnQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickLogin == null) {
        break missingId;
      }

      id = R.id.btn_turn_off;
      Button btnTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOff == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      id = R.id.lyt_logout;
      RippleView lytLogout = ViewBindings.findChildViewById(rootView, id);
      if (lytLogout == null) {
        break missingId;
      }

      id = R.id.lyt_quick_login;
      RippleView lytQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (lytQuickLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a ConstraintLayout, even when all nine
      // children exist.
      return new DialogOffQuickLoginBinding((ConstraintLayout) rootView, btnQuickLogin, btnTurnOff,
          icon, info1, info2, lytLogout, lytQuickLogin, tvTitle, view);
    }
    // Reached only through a break; if btn_quick_login is present but btn_turn_off is not, the
    // message names btn_turn_off's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
