/*
 * Binds the activity_login_method layout, a RelativeLayout root holding a back ImageView, an info
 * LinearLayout with a TextView, a RecyclerView and a title TextView. inflate builds the tree and
 * passes it to bind, which looks up five children in a fixed order and throws on the first absent
 * one. layoutRoot is not looked up: it is the root itself cast to RelativeLayout, so rootView and
 * layoutRoot are always the same object.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityLoginMethodBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Same object as rootView, stored under the layout's own name for the root.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout loginMethodInfoContainer;

  @NonNull
  public final TextView loginMethodInfoTv;

  @NonNull
  public final RecyclerView loginMethodRv;

  @NonNull
  public final TextView titleText;

  /**
   * Stores references unchecked; bind is what guarantees the children exist and that layoutRoot
   * equals rootView.
   */
  public ActivityLoginMethodBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout layoutRoot, @NonNull LinearLayout loginMethodInfoContainer,
      @NonNull TextView loginMethodInfoTv, @NonNull RecyclerView loginMethodRv,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.layoutRoot = layoutRoot;
    this.loginMethodInfoContainer = loginMethodInfoContainer;
    this.loginMethodInfoTv = loginMethodInfoTv;
    this.loginMethodRv = loginMethodRv;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's LayoutParams but not attached; attaching happens only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_login_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // back_btn is searched before the root is cast, so a missing back button is reported before
      // a wrong root type could be detected.
      id = R.ViewIds.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // No lookup and no null check, since the root cannot be missing; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      // Resumes the lookups, so id again names the view being searched when a break happens.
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

      // The found view is cast to RecyclerView; another widget type under login_method_rv fails
      // with ClassCastException.
      id = R.ViewIds.login_method_rv;
      RecyclerView loginMethodRv = ViewBindings.findChildViewById(rootView, id);
      if (loginMethodRv == null) {
        break missingId;
      }

      // Last lookup; if title_text alone is absent, the message ends in id/title_text after the
      // first four checks have passed.
      id = R.ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast a second time, giving the same RelativeLayout already held in layoutRoot.
      return new ActivityLoginMethodBinding((RelativeLayout) rootView, backBtn, layoutRoot,
          loginMethodInfoContainer, loginMethodInfoTv, loginMethodRv, titleText);
    }
    // Reached only through a break, with id holding the first child id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
