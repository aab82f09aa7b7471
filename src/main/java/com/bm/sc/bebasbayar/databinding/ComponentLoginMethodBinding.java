/*
 * Gives typed access to the component_login_method layout, a CardView root holding two ImageViews
 * and two TextViews. Both inflate overloads end in bind. bind looks up login_cursor_iv,
 * login_logo_iv, login_subtitle_tv and login_title_tv in that order, and throws a
 * NullPointerException with the resource name of the first one it cannot find. Only when all four
 * are present is the root cast to CardView and the binding built, so a binding from bind never
 * holds null in its final fields.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentLoginMethodBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view to add to a container when the binding was inflated
   * without attaching.
   */
  public final CardView rootView;

  @NonNull
  public final ImageView loginCursorIv;

  @NonNull
  public final ImageView loginLogoIv;

  @NonNull
  public final TextView loginSubtitleTv;

  @NonNull
  public final TextView loginTitleTv;

  public ComponentLoginMethodBinding(@NonNull CardView rootView, @NonNull ImageView loginCursorIv,
      @NonNull ImageView loginLogoIv, @NonNull TextView loginSubtitleTv,
      @NonNull TextView loginTitleTv) {
    this.rootView = rootView;
    this.loginCursorIv = loginCursorIv;
    this.loginLogoIv = loginLogoIv;
    this.loginSubtitleTv = loginSubtitleTv;
    this.loginTitleTv = loginTitleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLoginMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_login_method, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent. With attachToParent true and parent null, it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLoginMethodBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.ViewIds.login_cursor_iv;
      ImageView loginCursorIv = ViewBindings.findChildViewById(rootView, id);
      if (loginCursorIv == null) {
        break missingId;
      }

      id = R.ViewIds.login_logo_iv;
      ImageView loginLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (loginLogoIv == null) {
        break missingId;
      }

      id = R.ViewIds.login_subtitle_tv;
      TextView loginSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (loginSubtitleTv == null) {
        break missingId;
      }

      id = R.ViewIds.login_title_tv;
      TextView loginTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleTv == null) {
        break missingId;
      }

      return new ComponentLoginMethodBinding((CardView) rootView, loginCursorIv, loginLogoIv,
          loginSubtitleTv, loginTitleTv);
    }
    // Reached only through a break, when id holds the lookup that returned null. getResourceName
    // turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
