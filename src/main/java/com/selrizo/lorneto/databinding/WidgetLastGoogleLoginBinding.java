/*
 * Holds direct references to the MaterialCardView root of the widget_last_google_login layout, an
 * ImageView, an inner card and three TextViews. Data flows one way: inflate builds the tree, bind
 * finds each required child and hands all of them to the constructor, and getRoot returns the
 * outer card. bind checks the children in a fixed order and stops at the first one it cannot find,
 * so a successful holder has every field set.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.card.MaterialCardView;

public final class WidgetLastGoogleLoginBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView ivLastGa;

  /**
   * This is a separate card found among the root's descendants, not the root card itself, even
   * though both have the MaterialCardView type.
   */
  @NonNull
  public final MaterialCardView mcLastLoginGa;

  @NonNull
  public final TextView tvLastEmailGa;

  @NonNull
  public final TextView tvLastNameGa;

  @NonNull
  public final TextView tvLastOtherEmailGa;

  public WidgetLastGoogleLoginBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivLastGa, @NonNull MaterialCardView mcLastLoginGa,
      @NonNull TextView tvLastEmailGa, @NonNull TextView tvLastNameGa,
      @NonNull TextView tvLastOtherEmailGa) {
    this.rootView = rootView;
    this.ivLastGa = ivLastGa;
    this.mcLastLoginGa = mcLastLoginGa;
    this.tvLastEmailGa = tvLastEmailGa;
    this.tvLastNameGa = tvLastNameGa;
    this.tvLastOtherEmailGa = tvLastOtherEmailGa;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLastGoogleLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLastGoogleLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching still lets the parent supply layout params.
    // The attachToParent flag then decides whether addView is called.
    View root = inflater.inflate(R.layout.widget_last_google_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLastGoogleLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each required ID is stored in id just before its lookup, so leaving this labeled block by
    // break carries the failing ID to the code after it. Only a full run through all five lookups
    // reaches the return.
    missingId: {
      id = R.id.iv_last_ga;
      ImageView ivLastGa = ViewBindings.findChildViewById(rootView, id);
      if (ivLastGa == null) {
        break missingId;
      }

      id = R.id.mc_last_login_ga;
      // findChildViewById searches below rootView and skips rootView itself, so this lookup cannot
      // return the outer card even though the types match.
      MaterialCardView mcLastLoginGa = ViewBindings.findChildViewById(rootView, id);
      if (mcLastLoginGa == null) {
        break missingId;
      }

      id = R.id.tv_last_email_ga;
      TextView tvLastEmailGa = ViewBindings.findChildViewById(rootView, id);
      if (tvLastEmailGa == null) {
        break missingId;
      }

      id = R.id.tv_last_name_ga;
      TextView tvLastNameGa = ViewBindings.findChildViewById(rootView, id);
      if (tvLastNameGa == null) {
        break missingId;
      }

      id = R.id.tv_last_other_email_ga;
      TextView tvLastOtherEmailGa = ViewBindings.findChildViewById(rootView, id);
      if (tvLastOtherEmailGa == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top element must be a
      // MaterialCardView or this line throws ClassCastException.
      return new WidgetLastGoogleLoginBinding((MaterialCardView) rootView, ivLastGa, mcLastLoginGa,
          tvLastEmailGa, tvLastNameGa, tvLastOtherEmailGa);
    }
    // getResourceName gives "package:type/entry", for example "com.selrizo.lorneto:id/tv_last_name_ga".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; views that would have been checked later are never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
