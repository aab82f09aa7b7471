/*
 * Holds typed references to the views of the fragment_qris_payment layout, so callers can use them
 * without looking each one up by id. Callers get an instance from inflate, which creates the
 * layout and passes it to bind, or by calling bind directly on a view that has already been
 * inflated. bind looks up every child id and succeeds only if all fifteen are found. It then hands
 * them to the constructor together with the root. The fields are final and are set once, so a
 * binding always refers to the one view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentQrisPaymentBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout, and the value getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPayment;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lineCountdown;

  @NonNull
  public final ConstraintLayout lytBtn;

  @NonNull
  public final ConstraintLayout lytInfo;

  @NonNull
  public final ConstraintLayout lytInfoPayment;

  @NonNull
  public final ConstraintLayout lytNominal;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final ConstraintLayout toolbars;

  @NonNull
  public final TextView tvExpDate;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvNominal;

  @NonNull
  public final TextView tvSecond;

  /**
   * Stores its arguments without checking them; the non-null promise holds because bind passes
   * only views it has found. Many parameters share a type, so swapping two TextView arguments
   * still compiles but binds the wrong fields.
   */
  public FragmentQrisPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPayment, @NonNull TextView info1, @NonNull TextView info2,
      @NonNull ImageView ivBack, @NonNull LinearLayout lineCountdown,
      @NonNull ConstraintLayout lytBtn, @NonNull ConstraintLayout lytInfo,
      @NonNull ConstraintLayout lytInfoPayment, @NonNull ConstraintLayout lytNominal,
      @NonNull RecyclerView rvInfo, @NonNull ConstraintLayout toolbars, @NonNull TextView tvExpDate,
      @NonNull TextView tvMinute, @NonNull TextView tvNominal, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.btnPayment = btnPayment;
    this.info1 = info1;
    this.info2 = info2;
    this.ivBack = ivBack;
    this.lineCountdown = lineCountdown;
    this.lytBtn = lytBtn;
    this.lytInfo = lytInfo;
    this.lytInfoPayment = lytInfoPayment;
    this.lytNominal = lytNominal;
    this.rvInfo = rvInfo;
    this.toolbars = toolbars;
    this.tvExpDate = tvExpDate;
    this.tvMinute = tvMinute;
    this.tvNominal = tvNominal;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives the whole inflated tree, which a fragment can return as its content view.
    return rootView;
  }

  @NonNull
  public static FragmentQrisPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrisPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets the root's layout
    // params be made for that parent, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_qris_payment, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding always happens after any attach, so the returned binding covers a tree that may
    // already be on screen.
    return bind(root);
  }

  @NonNull
  public static FragmentQrisPaymentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The ids are checked in alphabetical order of their names, and the first one missing stops
    // the search. For example, if btn_payment and info1 exist but info2 does not, id is left as
    // R.id.info2, and iv_back and the rest are never looked up.
    missingId: {
      id = R.id.btn_payment;
      // findChildViewById is generic, so the view is cast to the declared type here. A view with
      // the right id but another class throws ClassCastException instead of reaching the null
      // check.
      MaterialButton btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_countdown;
      LinearLayout lineCountdown = ViewBindings.findChildViewById(rootView, id);
      if (lineCountdown == null) {
        break missingId;
      }

      id = R.id.lyt_btn;
      ConstraintLayout lytBtn = ViewBindings.findChildViewById(rootView, id);
      if (lytBtn == null) {
        break missingId;
      }

      id = R.id.lyt_info;
      ConstraintLayout lytInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytInfo == null) {
        break missingId;
      }

      id = R.id.lyt_info_payment;
      ConstraintLayout lytInfoPayment = ViewBindings.findChildViewById(rootView, id);
      if (lytInfoPayment == null) {
        break missingId;
      }

      id = R.id.lyt_nominal;
      ConstraintLayout lytNominal = ViewBindings.findChildViewById(rootView, id);
      if (lytNominal == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.toolbars;
      ConstraintLayout toolbars = ViewBindings.findChildViewById(rootView, id);
      if (toolbars == null) {
        break missingId;
      }

      id = R.id.tv_exp_date;
      TextView tvExpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpDate == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_nominal;
      TextView tvNominal = ViewBindings.findChildViewById(rootView, id);
      if (tvNominal == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // The root is cast without a check, so bind also needs rootView itself to be a
      // ConstraintLayout.
      return new FragmentQrisPaymentBinding((ConstraintLayout) rootView, btnPayment, info1, info2,
          ivBack, lineCountdown, lytBtn, lytInfo, lytInfoPayment, lytNominal, rvInfo, toolbars,
          tvExpDate, tvMinute, tvNominal, tvSecond);
    }
    // Turns the numeric id into its full resource name, so the message names the view that is
    // missing rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the missing view, so callers see a failure here rather than a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
