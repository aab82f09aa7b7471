/*
 * Holds the seven required child views of the calling input layout, a pin entry field, a next
 * button inside its own container, a back icon and three text views, under a ConstraintLayout
 * root. inflate creates the layout and delegates to bind, which finds each child by id under the
 * root. bind builds the object only when every lookup succeeds, and otherwise throws naming the
 * first missing id.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.material.button.MaterialButton;

public final class FragmentOtpInputCallingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so a root of another class fails
   * there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lineBtnNext;

  @NonNull
  public final MaterialButton mbBtnNext;

  /**
   * A pin entry widget from a third-party library rather than a platform EditText, so the lookup
   * depends on the layout declaring that exact class or a subclass.
   */
  @NonNull
  public final PinEntryEditText petInputCall;

  @NonNull
  public final TextView tvCountdownInputCall;

  @NonNull
  public final TextView tvOtherMethod;

  @NonNull
  public final TextView tvPrefixNumberCall;

  public FragmentOtpInputCallingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout lineBtnNext,
      @NonNull MaterialButton mbBtnNext, @NonNull PinEntryEditText petInputCall,
      @NonNull TextView tvCountdownInputCall, @NonNull TextView tvOtherMethod,
      @NonNull TextView tvPrefixNumberCall) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lineBtnNext = lineBtnNext;
    this.mbBtnNext = mbBtnNext;
    this.petInputCall = petInputCall;
    this.tvCountdownInputCall = tvCountdownInputCall;
    this.tvOtherMethod = tvOtherMethod;
    this.tvPrefixNumberCall = tvPrefixNumberCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpInputCallingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpInputCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout root; when attachToParent is
    // true the parent must be non-null because it is added to manually below.
    View root = inflater.inflate(R.layout.fragment_otp_input_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpInputCallingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups are scoped to this root, so ids such as iv_back that other layouts also use do not
    // clash here.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_btn_next;
      LinearLayout lineBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnNext == null) {
        break missingId;
      }

      id = R.id.mb_btn_next;
      MaterialButton mbBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnNext == null) {
        break missingId;
      }

      id = R.id.pet_input_call;
      PinEntryEditText petInputCall = ViewBindings.findChildViewById(rootView, id);
      if (petInputCall == null) {
        break missingId;
      }

      id = R.id.tv_countdown_input_call;
      TextView tvCountdownInputCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownInputCall == null) {
        break missingId;
      }

      id = R.id.tv_other_method;
      TextView tvOtherMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMethod == null) {
        break missingId;
      }

      id = R.id.tv_prefix_number_call;
      TextView tvPrefixNumberCall = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefixNumberCall == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentOtpInputCallingBinding((ConstraintLayout) rootView, ivBack, lineBtnNext,
          mbBtnNext, petInputCall, tvCountdownInputCall, tvOtherMethod, tvPrefixNumberCall);
    }
    // The id still holds the failed lookup; for example a missing tv_other_method yields that id's
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
