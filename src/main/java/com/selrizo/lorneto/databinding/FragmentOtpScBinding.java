/*
 * Binds the layout named fragment_otp_sc to ten required child views and its ConstraintLayout
 * root. The views are a pin entry field, two icons, a toolbar container and six text views. Both
 * inflate overloads inflate the layout and pass its root to bind. bind resolves every id beneath
 * that root in a fixed order and constructs the object only if none is missing. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.alimuzaffar.lib.pin.PinEntryEditText;

public final class FragmentOtpScBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to ConstraintLayout before passing it in.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A pin entry widget from a separate library, so the layout must declare that class or a
   * subclass under et_pin_entry_wa.
   */
  @NonNull
  public final PinEntryEditText etPinEntryWa;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconMethod;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  /**
   * Declared as the AppCompat LinearLayoutCompat, so the lyt_toolbar view must be that class or a
   * subclass.
   */
  @NonNull
  public final LinearLayoutCompat lytToolbar;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvOtherMethod;

  @NonNull
  public final TextView tvPhone;

  /**
   * Assigns the eleven references once; since every field is final, a fresh bind is needed for a
   * new view tree.
   */
  public FragmentOtpScBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinEntryEditText etPinEntryWa, @NonNull ImageView iconBack,
      @NonNull ImageView iconMethod, @NonNull TextView info1, @NonNull TextView info2,
      @NonNull LinearLayoutCompat lytToolbar, @NonNull TextView tvCountdown,
      @NonNull TextView tvError, @NonNull TextView tvOtherMethod, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.etPinEntryWa = etPinEntryWa;
    this.iconBack = iconBack;
    this.iconMethod = iconMethod;
    this.info1 = info1;
    this.info2 = info2;
    this.lytToolbar = lytToolbar;
    this.tvCountdown = tvCountdown;
    this.tvError = tvError;
    this.tvOtherMethod = tvOtherMethod;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpScBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpScBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot stays false so the layout root is
    // returned and bound, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_otp_sc, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers pass a parent whenever
    // they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpScBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Any failed lookup jumps straight past the constructor call to the error path below.
    missingId: {
      id = R.id.et_pin_entry_wa;
      PinEntryEditText etPinEntryWa = ViewBindings.findChildViewById(rootView, id);
      if (etPinEntryWa == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_method;
      ImageView iconMethod = ViewBindings.findChildViewById(rootView, id);
      if (iconMethod == null) {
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

      id = R.id.lyt_toolbar;
      LinearLayoutCompat lytToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lytToolbar == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // Example: if the first six views are found but tv_error is absent, id is R.id.tv_error at
      // the break, and tv_other_method and tv_phone are not searched at all.
      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_other_method;
      TextView tvOtherMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMethod == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Runs only after all ten children are found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentOtpScBinding((ConstraintLayout) rootView, etPinEntryWa, iconBack,
          iconMethod, info1, info2, lytToolbar, tvCountdown, tvError, tvOtherMethod, tvPhone);
    }
    // Uses the id left by the failed lookup, converted to its resource name so the exception text
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
