/*
 * Binds the register-boarding layout, whose root is a RelativeLayout, to fields for its back icon,
 * title text, next button and button container, plus four more image and text views. inflate
 * creates the tree and hands it to bind, which must find all eight children before it builds the
 * binding. Any missing child ends binding with an exception that names its resource.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentRegisterBoardingBinding implements ViewBinding {
  /**
   * bind casts the root it is given to RelativeLayout, so this layout's top view must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lineNext;

  @NonNull
  public final MaterialButton mbNext;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvTitleToolbar;

  /**
   * Parameters follow the same order as bind's lookups; three share ImageView and three share
   * TextView, so swapping two of them would compile and silently bind the wrong views.
   */
  public FragmentRegisterBoardingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView ivBack, @NonNull LinearLayout lineNext,
      @NonNull MaterialButton mbNext, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivBack = ivBack;
    this.lineNext = lineNext;
    this.mbNext = mbNext;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is this layout's root; the optional addView below
    // attaches it to parent.
    View root = inflater.inflate(R.layout.fragment_register_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBoardingBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each step sets id before looking up, so a break leaves the ID of the view that failed.
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      // This layout uses the camelCase IDs ivBack and tvTitleToolbar, while the rate-driver layout
      // uses iv_back; they are separate resources, so renaming either one in XML means changing
      // these lookups.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_next;
      LinearLayout lineNext = ViewBindings.findChildViewById(rootView, id);
      if (lineNext == null) {
        break missingId;
      }

      id = R.id.mb_next;
      MaterialButton mbNext = ViewBindings.findChildViewById(rootView, id);
      if (mbNext == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvTitleToolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast needs a RelativeLayout root.
      return new FragmentRegisterBoardingBinding((RelativeLayout) rootView, iv1, iv2, ivBack,
          lineNext, mbNext, tv1, tv2, tvTitleToolbar);
    }
    // Gives the missing view's resource name, for example com.selrizo.lorneto:id/mb_next when the
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
