/*
 * Holds direct references to the views of the activity_auth layout. Callers either inflate the
 * layout, which hands the new root to bind, or call bind on a root they already have. bind looks
 * up each required child once by id and fails at the first one it cannot find, so every field is
 * non-null afterwards.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zhpan.indicator.IndicatorView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrizo.lorneto.R;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final IndicatorView indicatorView;

  /**
   * The card and the image and texts after it are looked up separately under the root, so each one
   * must carry its own id, whether or not it sits inside the card.
   */
  @NonNull
  public final MaterialCardView mcLastLoginGa;

  @NonNull
  public final ImageView ivLastGa;

  @NonNull
  public final TextView tvLastNameGa;

  @NonNull
  public final TextView tvLastEmailGa;

  @NonNull
  public final TextView tvLastOtherEmailGa;

  @NonNull
  public final MaterialButton btnSignGoogle;

  @NonNull
  public final MaterialButton btnSignFacebook;

  @NonNull
  public final MaterialButton btnSignPhone;

  @NonNull
  public final TextView tvSigninGuest;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ActivityAuthBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPager, @NonNull IndicatorView indicatorView, @NonNull MaterialCardView mcLastLoginGa, @NonNull ImageView ivLastGa, @NonNull TextView tvLastNameGa, @NonNull TextView tvLastEmailGa, @NonNull TextView tvLastOtherEmailGa, @NonNull MaterialButton btnSignGoogle, @NonNull MaterialButton btnSignFacebook, @NonNull MaterialButton btnSignPhone, @NonNull TextView tvSigninGuest) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.indicatorView = indicatorView;
    this.mcLastLoginGa = mcLastLoginGa;
    this.ivLastGa = ivLastGa;
    this.tvLastNameGa = tvLastNameGa;
    this.tvLastEmailGa = tvLastEmailGa;
    this.tvLastOtherEmailGa = tvLastOtherEmailGa;
    this.btnSignGoogle = btnSignGoogle;
    this.btnSignFacebook = btnSignFacebook;
    this.btnSignPhone = btnSignPhone;
    this.tvSigninGuest = tvSigninGuest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that bind received, for example to pass to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to apply to, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps root as the layout's own view;
    // inflating with true would return the parent, which bind could not use.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // Holds the id looked up last, so after a break the error names the view that was missing.
    int id;
    missingId: {
      id = R.id.view_pager;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.mc_last_login_ga;
      MaterialCardView mcLastLoginGa = ViewBindings.findChildViewById(rootView, id);
      if (mcLastLoginGa == null) {
        break missingId;
      }

      id = R.id.iv_last_ga;
      ImageView ivLastGa = ViewBindings.findChildViewById(rootView, id);
      if (ivLastGa == null) {
        break missingId;
      }

      id = R.id.tv_last_name_ga;
      TextView tvLastNameGa = ViewBindings.findChildViewById(rootView, id);
      if (tvLastNameGa == null) {
        break missingId;
      }

      id = R.id.tv_last_email_ga;
      TextView tvLastEmailGa = ViewBindings.findChildViewById(rootView, id);
      if (tvLastEmailGa == null) {
        break missingId;
      }

      id = R.id.tv_last_other_email_ga;
      TextView tvLastOtherEmailGa = ViewBindings.findChildViewById(rootView, id);
      if (tvLastOtherEmailGa == null) {
        break missingId;
      }

      id = R.id.btn_sign_google;
      MaterialButton btnSignGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnSignGoogle == null) {
        break missingId;
      }

      id = R.id.btn_sign_facebook;
      MaterialButton btnSignFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnSignFacebook == null) {
        break missingId;
      }

      id = R.id.btn_sign_phone;
      MaterialButton btnSignPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnSignPhone == null) {
        break missingId;
      }

      id = R.id.tv_signin_guest;
      TextView tvSigninGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninGuest == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded. The cast needs a LinearLayout root,
      // so calling bind on another kind of view throws ClassCastException.
      return new ActivityAuthBinding((LinearLayout) rootView, viewPager, indicatorView, mcLastLoginGa, ivLastGa, tvLastNameGa, tvLastEmailGa, tvLastOtherEmailGa, btnSignGoogle, btnSignFacebook, btnSignPhone, tvSigninGuest);
    }
    // Turns the id into its full name for the message, for example
    // "com.selrizo.lorneto:id/btn_sign_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
