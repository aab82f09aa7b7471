/*
 * Binds the fragment_order_ongoing_ride layout to typed fields. inflate creates the view tree, and
 * bind locates six required children under the CoordinatorLayout root in a fixed sequence,
 * wrapping five in nested bindings, with the ride variant used for lineMultiple. All fields are
 * final and set once by the constructor, and a missing child makes bind throw rather than return a
 * half-built binding.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentOrderOngoingRideBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Same object as rootView: bind casts the inflated root once and supplies it for both fields.
   */
  @NonNull
  public final CoordinatorLayout clOngoingRide;

  /**
   * Obtained by calling WidgetMultipleRideOrderBinding.bind on the included view, so that
   * include's views are reached through this field.
   */
  @NonNull
  public final WidgetMultipleRideOrderBinding lineMultiple;

  @NonNull
  public final WidgetPrepareStateOrderBinding linePrepare;

  @NonNull
  public final DialogSearchAndCancelDriverBinding lineStateDriver;

  @NonNull
  public final WidgetWaitingPaymentBinding lineWaitingPayment;

  @NonNull
  public final FragmentBaseOrderOngoingBinding lytOngoing;

  @NonNull
  public final FloatingActionButton mbBack;

  public FragmentOrderOngoingRideBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clOngoingRide,
      @NonNull WidgetMultipleRideOrderBinding lineMultiple,
      @NonNull WidgetPrepareStateOrderBinding linePrepare,
      @NonNull DialogSearchAndCancelDriverBinding lineStateDriver,
      @NonNull WidgetWaitingPaymentBinding lineWaitingPayment,
      @NonNull FragmentBaseOrderOngoingBinding lytOngoing, @NonNull FloatingActionButton mbBack) {
    this.rootView = rootView;
    this.clOngoingRide = clOngoingRide;
    this.lineMultiple = lineMultiple;
    this.linePrepare = linePrepare;
    this.lineStateDriver = lineStateDriver;
    this.lineWaitingPayment = lineWaitingPayment;
    this.lytOngoing = lytOngoing;
    this.mbBack = mbBack;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderOngoingRideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from the root's XML attributes, and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderOngoingRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the add happens below; the parent only informs
    // layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_order_ongoing_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderOngoingRideBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // The cast assumes a CoordinatorLayout root and throws ClassCastException for any other type
      // before children are checked.
      CoordinatorLayout clOngoingRide = (CoordinatorLayout) rootView;

      id = R.id.lineMultiple;
      // Lookups walk the root's descendants in field order, so a layout missing several children
      // reports just the first one.
      View lineMultiple = ViewBindings.findChildViewById(rootView, id);
      if (lineMultiple == null) {
        break missingId;
      }
      WidgetMultipleRideOrderBinding binding_lineMultiple = WidgetMultipleRideOrderBinding.bind(lineMultiple);

      id = R.id.linePrepare;
      View linePrepare = ViewBindings.findChildViewById(rootView, id);
      if (linePrepare == null) {
        break missingId;
      }
      WidgetPrepareStateOrderBinding binding_linePrepare = WidgetPrepareStateOrderBinding.bind(linePrepare);

      id = R.id.lineStateDriver;
      View lineStateDriver = ViewBindings.findChildViewById(rootView, id);
      if (lineStateDriver == null) {
        break missingId;
      }
      DialogSearchAndCancelDriverBinding binding_lineStateDriver = DialogSearchAndCancelDriverBinding.bind(lineStateDriver);

      id = R.id.lineWaitingPayment;
      View lineWaitingPayment = ViewBindings.findChildViewById(rootView, id);
      if (lineWaitingPayment == null) {
        break missingId;
      }
      WidgetWaitingPaymentBinding binding_lineWaitingPayment = WidgetWaitingPaymentBinding.bind(lineWaitingPayment);

      id = R.id.lyt_ongoing;
      View lytOngoing = ViewBindings.findChildViewById(rootView, id);
      if (lytOngoing == null) {
        break missingId;
      }
      FragmentBaseOrderOngoingBinding binding_lytOngoing = FragmentBaseOrderOngoingBinding.bind(lytOngoing);

      id = R.id.mb_back;
      // The lookup is cast to FloatingActionButton, so another view class under mb_back throws
      // ClassCastException at this point.
      FloatingActionButton mbBack = ViewBindings.findChildViewById(rootView, id);
      if (mbBack == null) {
        break missingId;
      }

      return new FragmentOrderOngoingRideBinding((CoordinatorLayout) rootView, clOngoingRide,
          binding_lineMultiple, binding_linePrepare, binding_lineStateDriver,
          binding_lineWaitingPayment, binding_lytOngoing, mbBack);
    }
    // id keeps the id of the lookup that failed. If lineStateDriver is missing, for example, the
    // message names it, and the three later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
