/*
 * Wraps the fragment_forgotpin layout so that its three call-center text views, its three
 * call-center image views and its root layout can be reached as typed fields. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up each required child by id and
 * stops at the first one not found; otherwise it stores every view in a new instance. The fields
 * are final and set once in the constructor, so a binding keeps pointing at the same views for its
 * whole lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentForgotpinBinding implements ViewBinding {
  /**
   * This is the same object as mainLayout, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCallCenter1;

  @NonNull
  public final TextView btnCallCenter2;

  @NonNull
  public final TextView btnCallCenter3;

  @NonNull
  public final ImageView callCenter1;

  @NonNull
  public final ImageView callCenter2;

  @NonNull
  public final ImageView callCenter3;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * The constructor stores the views as given and checks none of them for null, so only bind
   * ensures the fields are non-null.
   */
  public FragmentForgotpinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCallCenter1, @NonNull TextView btnCallCenter2,
      @NonNull TextView btnCallCenter3, @NonNull ImageView callCenter1,
      @NonNull ImageView callCenter2, @NonNull ImageView callCenter3,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.btnCallCenter1 = btnCallCenter1;
    this.btnCallCenter2 = btnCallCenter2;
    this.btnCallCenter3 = btnCallCenter3;
    this.callCenter1 = callCenter1;
    this.callCenter2 = callCenter2;
    this.callCenter3 = callCenter3;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotpinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it only supplies layout params for the root; attaching,
    // when asked for, happens on the next lines. If attachToParent is true, parent must not be
    // null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_forgotpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotpinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The child lookups run in this order, so when several views are missing the exception names
    // the first one in the list. For example, if btn_call_center_2 and call_center1 are both
    // absent, the message names btn_call_center_2 and call_center1 is never looked up.
    missingId: {
      id = R.ViewIds.btn_call_center_1;
      TextView btnCallCenter1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCallCenter1 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_call_center_2;
      TextView btnCallCenter2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCallCenter2 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_call_center_3;
      TextView btnCallCenter3 = ViewBindings.findChildViewById(rootView, id);
      if (btnCallCenter3 == null) {
        break missingId;
      }

      id = R.ViewIds.call_center1;
      ImageView callCenter1 = ViewBindings.findChildViewById(rootView, id);
      if (callCenter1 == null) {
        break missingId;
      }

      id = R.ViewIds.call_center2;
      ImageView callCenter2 = ViewBindings.findChildViewById(rootView, id);
      if (callCenter2 == null) {
        break missingId;
      }

      id = R.ViewIds.call_center3;
      ImageView callCenter3 = ViewBindings.findChildViewById(rootView, id);
      if (callCenter3 == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is used. A root that is not a LinearLayout
      // therefore fails with a ClassCastException rather than with the missing-view message.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new FragmentForgotpinBinding((LinearLayout) rootView, btnCallCenter1, btnCallCenter2,
          btnCallCenter3, callCenter1, callCenter2, callCenter3, mainLayout);
    }
    // Turns the numeric id left behind by the break into its resource name, so the message names
    // the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
