/*
 * Holds typed references to the quick login dialog's views under a ScrollView root: two buttons,
 * their two RippleView wrappers, an icon, a title, two info texts and a plain View. inflate builds
 * the tree from dialog_quick_login and passes it to bind. bind resolves all nine children by id
 * before it constructs the binding. Callers then read the final fields directly, and no view is
 * looked up again after bind returns.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;

public final class DialogQuickLoginBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnQuickLogin;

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

  /**
   * Stores the views exactly as given, with no checks. Only bind guarantees that each argument
   * came from the layout and is non-null.
   */
  public DialogQuickLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnLogout,
      @NonNull Button btnQuickLogin, @NonNull ImageView icon, @NonNull TextView info1,
      @NonNull TextView info2, @NonNull RippleView lytLogout, @NonNull RippleView lytQuickLogin,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnQuickLogin = btnQuickLogin;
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
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_quick_login, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out while id still holds the view it was looking for. For example,
    // if btn_logout is found but btn_quick_login is not, the exception names btn_quick_login and
    // the remaining seven lookups never run.
    missingId: {
      id = R.ViewIds.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.ViewIds.btn_quick_login;
      Button btnQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickLogin == null) {
        break missingId;
      }

      id = R.ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewIds.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.ViewIds.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_logout;
      RippleView lytLogout = ViewBindings.findChildViewById(rootView, id);
      if (lytLogout == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_quick_login;
      RippleView lytQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (lytQuickLogin == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView. All nine children are non-null by
      // this point.
      return new DialogQuickLoginBinding((ScrollView) rootView, btnLogout, btnQuickLogin, icon,
          info1, info2, lytLogout, lytQuickLogin, tvTitle, view);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
