/*
 * Holds typed references to the views of the widget_address_location_courier layout, so callers
 * reach them without repeated id lookups. Either inflate overload creates the layout and passes
 * the new root to bind. bind resolves each required child by id and either returns a fully filled
 * instance or throws, naming the first id it could not find. The shimmer section is wrapped in its
 * own nested binding, so its children are checked by that class's bind as well. The root is also
 * stored as lineCourier, so both fields refer to one LinearLayout.
 */
package com.lorneto.courier.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.lorneto.courier.R;

public final class WidgetAddressLocationCourierBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView info1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lineCourier;

  @NonNull
  public final LinearLayout lineSearchSender;

  @NonNull
  public final LinearLayout lineSender;

  @NonNull
  public final LinearLayout lineSflSender;

  @NonNull
  public final LinearLayout lineTitle;

  /**
   * A binding object rather than a view; its root is the child found under the lyt_shimmer id.
   */
  @NonNull
  public final ComponentCourierShimmerDeliveryBinding lytShimmer;

  @NonNull
  public final ConstraintLayout lytView;

  @NonNull
  public final MaterialButton mbAddRecipient;

  @NonNull
  public final RecyclerView rvRecipient;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvLocationSender;

  /**
   * Stores the references as given without checking them; bind is the path that guarantees each
   * one is non-null.
   */
  public WidgetAddressLocationCourierBinding(@NonNull LinearLayout rootView,
      @NonNull TextView info1, @NonNull ImageView ivBack, @NonNull LinearLayout lineCourier,
      @NonNull LinearLayout lineSearchSender, @NonNull LinearLayout lineSender,
      @NonNull LinearLayout lineSflSender, @NonNull LinearLayout lineTitle,
      @NonNull ComponentCourierShimmerDeliveryBinding lytShimmer,
      @NonNull ConstraintLayout lytView, @NonNull MaterialButton mbAddRecipient,
      @NonNull RecyclerView rvRecipient, @NonNull TextView title, @NonNull TextView tvAlert,
      @NonNull TextView tvLocationSender) {
    this.rootView = rootView;
    this.info1 = info1;
    this.ivBack = ivBack;
    this.lineCourier = lineCourier;
    this.lineSearchSender = lineSearchSender;
    this.lineSender = lineSender;
    this.lineSflSender = lineSflSender;
    this.lineTitle = lineTitle;
    this.lytShimmer = lytShimmer;
    this.lytView = lytView;
    this.mbAddRecipient = mbAddRecipient;
    this.rvRecipient = rvRecipient;
    this.title = title;
    this.tvAlert = tvAlert;
    this.tvLocationSender = tvLocationSender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAddressLocationCourierBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAddressLocationCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done separately below so that the root handed to bind is always the layout's own root and
    // never the parent.
    View root = inflater.inflate(R.layout.widget_address_location_courier, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAddressLocationCourierBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break leaves this block, id still holds the
    // id that failed. Only the first missing view is reported, even if later ones are also absent.
    missingId: {
      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // There is no lookup here because lineCourier is the root view itself. The root must
      // therefore be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout lineCourier = (LinearLayout) rootView;

      id = R.id.line_search_sender;
      LinearLayout lineSearchSender = ViewBindings.findChildViewById(rootView, id);
      if (lineSearchSender == null) {
        break missingId;
      }

      id = R.id.line_sender;
      LinearLayout lineSender = ViewBindings.findChildViewById(rootView, id);
      if (lineSender == null) {
        break missingId;
      }

      id = R.id.line_sfl_sender;
      LinearLayout lineSflSender = ViewBindings.findChildViewById(rootView, id);
      if (lineSflSender == null) {
        break missingId;
      }

      id = R.id.line_title;
      LinearLayout lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.lyt_shimmer;
      View lytShimmer = ViewBindings.findChildViewById(rootView, id);
      if (lytShimmer == null) {
        break missingId;
      }
      // If a view inside the shimmer section is missing, this nested bind throws its own exception
      // before the remaining lookups run.
      ComponentCourierShimmerDeliveryBinding binding_lytShimmer = ComponentCourierShimmerDeliveryBinding.bind(lytShimmer);

      id = R.id.lyt_view;
      ConstraintLayout lytView = ViewBindings.findChildViewById(rootView, id);
      if (lytView == null) {
        break missingId;
      }

      id = R.id.mb_add_recipient;
      MaterialButton mbAddRecipient = ViewBindings.findChildViewById(rootView, id);
      if (mbAddRecipient == null) {
        break missingId;
      }

      id = R.id.rv_recipient;
      RecyclerView rvRecipient = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipient == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_location_sender;
      TextView tvLocationSender = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationSender == null) {
        break missingId;
      }

      return new WidgetAddressLocationCourierBinding((LinearLayout) rootView, info1, ivBack,
          lineCourier, lineSearchSender, lineSender, lineSflSender, lineTitle, binding_lytShimmer,
          lytView, mbAddRecipient, rvRecipient, title, tvAlert, tvLocationSender);
    }
    // Turns the failing numeric id into its full resource name, for example
    // com.lorneto.courier:id/tv_alert, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so any binding that is returned has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
