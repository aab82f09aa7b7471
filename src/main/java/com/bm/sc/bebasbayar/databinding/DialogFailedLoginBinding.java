/*
 * Binds the dialog_failed_login layout, a LinearLayout root with an info container, an info text,
 * a RecyclerView of login methods and a title text. Either inflate overload produces the view tree
 * and passes it to bind; bind can also take a tree inflated elsewhere. bind resolves the four
 * children in a fixed order and constructs the binding only if every one is found. Otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class DialogFailedLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout loginMethodInfoContainer;

  @NonNull
  public final TextView loginMethodInfoTv;

  @NonNull
  public final RecyclerView loginMethodRv;

  @NonNull
  public final TextView titleText;

  public DialogFailedLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loginMethodInfoContainer, @NonNull TextView loginMethodInfoTv,
      @NonNull RecyclerView loginMethodRv, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.loginMethodInfoContainer = loginMethodInfoContainer;
    this.loginMethodInfoTv = loginMethodInfoTv;
    this.loginMethodRv = loginMethodRv;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFailedLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the caller attaches getRoot wherever the dialog needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFailedLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_failed_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailedLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go container, info text, list, title; the first null one breaks out with id still
    // set to it, so a missing login_method_rv is reported even if title_text is also missing.
    missingId: {
      id = R.ViewIds.login_method_info_container;
      LinearLayout loginMethodInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginMethodInfoContainer == null) {
        break missingId;
      }

      id = R.ViewIds.login_method_info_tv;
      TextView loginMethodInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (loginMethodInfoTv == null) {
        break missingId;
      }

      id = R.ViewIds.login_method_rv;
      RecyclerView loginMethodRv = ViewBindings.findChildViewById(rootView, id);
      if (loginMethodRv == null) {
        break missingId;
      }

      id = R.ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast; a different root type throws
      // ClassCastException.
      return new DialogFailedLoginBinding((LinearLayout) rootView, loginMethodInfoContainer,
          loginMethodInfoTv, loginMethodRv, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
