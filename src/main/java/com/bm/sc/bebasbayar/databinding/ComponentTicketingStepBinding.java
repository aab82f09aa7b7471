/*
 * Binds the component_ticketing_step layout: a root ConstraintLayout with a container for the
 * first step, and for the second step an image and a text, and for the third step a container, an
 * image and a text. The inflate overloads build the tree, and bind resolves the six children in a
 * fixed order, stopping at the first ID it cannot find and reporting it by resource name. The
 * finished object holds non-null references, so callers can change each step's icon and label.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentTicketingStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ticketingFirstStepContainer;

  @NonNull
  public final ImageView ticketingSecondStepIv;

  @NonNull
  public final TextView ticketingSecondStepTv;

  @NonNull
  public final LinearLayout ticketingThirdStepContainer;

  @NonNull
  public final ImageView ticketingThirdStepIv;

  @NonNull
  public final TextView ticketingThirdStepTv;

  public ComponentTicketingStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ticketingFirstStepContainer, @NonNull ImageView ticketingSecondStepIv,
      @NonNull TextView ticketingSecondStepTv, @NonNull LinearLayout ticketingThirdStepContainer,
      @NonNull ImageView ticketingThirdStepIv, @NonNull TextView ticketingThirdStepTv) {
    // Each reference is stored exactly as passed, and the constructor does not check it; only bind
    // verifies that all six exist.
    this.rootView = rootView;
    this.ticketingFirstStepContainer = ticketingFirstStepContainer;
    this.ticketingSecondStepIv = ticketingSecondStepIv;
    this.ticketingSecondStepTv = ticketingSecondStepTv;
    this.ticketingThirdStepContainer = ticketingThirdStepContainer;
    this.ticketingThirdStepIv = ticketingThirdStepIv;
    this.ticketingThirdStepTv = ticketingThirdStepTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTicketingStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the step bar is returned detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTicketingStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout parameters; attaching is done by the addView
    // call below, and a null parent then throws.
    View root = inflater.inflate(R.layout.component_ticketing_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTicketingStepBinding bind(@NonNull View rootView) {
    int id;
    // The order is first container, second image, second text, third container, third image, third
    // text. Every lookup first sets id, so a break leaves id on the view just searched for. For
    // example, if the first four are found and ticketing_third_step_iv is not, the search stops
    // there and the message names ticketing_third_step_iv, and ticketing_third_step_tv is never
    // checked.
    missingId: {
      id = R.ViewIds.ticketing_first_step_container;
      LinearLayout ticketingFirstStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketingFirstStepContainer == null) {
        break missingId;
      }

      id = R.ViewIds.ticketing_second_step_iv;
      ImageView ticketingSecondStepIv = ViewBindings.findChildViewById(rootView, id);
      if (ticketingSecondStepIv == null) {
        break missingId;
      }

      id = R.ViewIds.ticketing_second_step_tv;
      TextView ticketingSecondStepTv = ViewBindings.findChildViewById(rootView, id);
      if (ticketingSecondStepTv == null) {
        break missingId;
      }

      id = R.ViewIds.ticketing_third_step_container;
      LinearLayout ticketingThirdStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketingThirdStepContainer == null) {
        break missingId;
      }

      id = R.ViewIds.ticketing_third_step_iv;
      ImageView ticketingThirdStepIv = ViewBindings.findChildViewById(rootView, id);
      if (ticketingThirdStepIv == null) {
        break missingId;
      }

      id = R.ViewIds.ticketing_third_step_tv;
      TextView ticketingThirdStepTv = ViewBindings.findChildViewById(rootView, id);
      if (ticketingThirdStepTv == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-ID error.
      return new ComponentTicketingStepBinding((ConstraintLayout) rootView,
          ticketingFirstStepContainer, ticketingSecondStepIv, ticketingSecondStepTv,
          ticketingThirdStepContainer, ticketingThirdStepIv, ticketingThirdStepTv);
    }
    // id holds the last ID that was tried, which is the one that was missing, and its resource
    // name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
