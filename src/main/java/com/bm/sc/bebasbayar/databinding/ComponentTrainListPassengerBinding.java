/*
 * Binds the seventeen child views of the component_train_list_passenger layout, plus its
 * ConstraintLayout root, to final fields. Four passenger fields (id, name, phone, title) each get
 * a value TextView, a label TextView, a RelativeLayout container and a divider View, and one
 * further TextView stands alone. The inflate overloads inflate the layout and hand the root to
 * bind. bind resolves every id in declaration order and either returns a complete binding or
 * throws for the first id it cannot find.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentTrainListPassengerBinding implements ViewBinding {
  /**
   * Set from the cast rootView in bind rather than found by id, and returned unchanged by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The divider fields are typed as plain View, so any view class at those ids passes the lookup.
   */
  @NonNull
  public final View trainPassengerDividerId;

  @NonNull
  public final View trainPassengerDividerName;

  @NonNull
  public final View trainPassengerDividerPhone;

  @NonNull
  public final View trainPassengerDividerTitle;

  /**
   * Each value, label and container is looked up on its own under the root, so bind does not check
   * that a label or value actually sits inside its container.
   */
  @NonNull
  public final TextView trainPassengerId;

  /**
   * The container fields are RelativeLayouts, so the layout must keep that class at these ids or
   * bind fails on the cast.
   */
  @NonNull
  public final RelativeLayout trainPassengerIdContainer;

  @NonNull
  public final TextView trainPassengerIdLabel;

  @NonNull
  public final TextView trainPassengerName;

  @NonNull
  public final RelativeLayout trainPassengerNameContainer;

  @NonNull
  public final TextView trainPassengerNameLabel;

  @NonNull
  public final TextView trainPassengerPhone;

  @NonNull
  public final RelativeLayout trainPassengerPhoneContainer;

  @NonNull
  public final TextView trainPassengerPhoneLabel;

  @NonNull
  public final TextView trainPassengerTitle;

  @NonNull
  public final RelativeLayout trainPassengerTitleContainer;

  @NonNull
  public final TextView trainPassengerTitleLabel;

  /**
   * trainPassengerType has no matching label, container or divider, unlike the four grouped
   * fields.
   */
  @NonNull
  public final TextView trainPassengerType;

  /**
   * Only stores its arguments. The NonNull annotations are not checked at runtime, so a caller
   * other than bind must pass matching, non-null views from one layout.
   */
  public ComponentTrainListPassengerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View trainPassengerDividerId, @NonNull View trainPassengerDividerName,
      @NonNull View trainPassengerDividerPhone, @NonNull View trainPassengerDividerTitle,
      @NonNull TextView trainPassengerId, @NonNull RelativeLayout trainPassengerIdContainer,
      @NonNull TextView trainPassengerIdLabel, @NonNull TextView trainPassengerName,
      @NonNull RelativeLayout trainPassengerNameContainer,
      @NonNull TextView trainPassengerNameLabel, @NonNull TextView trainPassengerPhone,
      @NonNull RelativeLayout trainPassengerPhoneContainer,
      @NonNull TextView trainPassengerPhoneLabel, @NonNull TextView trainPassengerTitle,
      @NonNull RelativeLayout trainPassengerTitleContainer,
      @NonNull TextView trainPassengerTitleLabel, @NonNull TextView trainPassengerType) {
    this.rootLayout = rootLayout;
    this.trainPassengerDividerId = trainPassengerDividerId;
    this.trainPassengerDividerName = trainPassengerDividerName;
    this.trainPassengerDividerPhone = trainPassengerDividerPhone;
    this.trainPassengerDividerTitle = trainPassengerDividerTitle;
    this.trainPassengerId = trainPassengerId;
    this.trainPassengerIdContainer = trainPassengerIdContainer;
    this.trainPassengerIdLabel = trainPassengerIdLabel;
    this.trainPassengerName = trainPassengerName;
    this.trainPassengerNameContainer = trainPassengerNameContainer;
    this.trainPassengerNameLabel = trainPassengerNameLabel;
    this.trainPassengerPhone = trainPassengerPhone;
    this.trainPassengerPhoneContainer = trainPassengerPhoneContainer;
    this.trainPassengerPhoneLabel = trainPassengerPhoneLabel;
    this.trainPassengerTitle = trainPassengerTitle;
    this.trainPassengerTitleContainer = trainPassengerTitleContainer;
    this.trainPassengerTitleLabel = trainPassengerTitleLabel;
    this.trainPassengerType = trainPassengerType;
  }

  /**
   * Returns the same root that bind cast, which is what a caller adds to a window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ComponentTrainListPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout attributes from the XML do not become
    // layout parameters until the caller adds the view with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTrainListPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only shapes the layout parameters, and the
    // manual addView below decides attachment.
    View root = inflater.inflate(R.layout.component_train_list_passenger, parent, false);
    // Passing true with a null parent fails at addView, so attachToParent true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTrainListPassengerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup jumps out of this block to the error path below, with id still set to
    // the failing id.
    missingId: {
      // Dividers are checked first, so a layout missing both train_passenger_divider_title and
      // train_passenger_type reports the divider.
      id = R.ViewIds.train_passenger_divider_id;
      View trainPassengerDividerId = ViewBindings.findChildViewById(rootView, id);
      if (trainPassengerDividerId == null) {
        break missingId;
      }

      id = R.ViewIds.train_passenger_divider_name;
      View trainPassengerDividerName = ViewBindings.findChildViewById(rootView, id);
      if (trainPassengerDividerName == null) {
        break missingId;
      }

      id = R.ViewIds.train_passenger_divider_phone;
      View trainPassengerDividerPhone = ViewBindings.findChildViewById(rootView, id);
      if (trainPassengerDividerPhone == null) {
        break missingId;
      }

      id = R.ViewIds.train_passenger_divider_title;
      View trainPassengerDividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (trainPassengerDividerTitle == null) {
        break missingId;
      }

      id = R.ViewIds.train_passenger_id;
      TextView trainPassengerId = ViewBindings.findChildViewById(rootView, id);
      if (trainPassengerId == null) {
        break missingId;
      }

      id = R.ViewIds.train_passenger_id_container;
      // If the view at train_passenger_id_container is not a RelativeLayout, the assignment's cast
      // fails here with a ClassCastException instead of reaching the missing-view exception.
      RelativeLayout trainPassengerIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (trainPassengerIdContainer == null) {
        break missingId;
      }

      id = R.ViewIds.train_passenger_id_label;
      TextView trainPassengerIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (trainPassengerIdLabel == null) {
        break missingId;
      }

      id = R.ViewIds.train_passenger_name;
      TextView trainPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (trainPassengerName == null) {
        break missingId;
      }

      id = R.ViewIds.train_passenger_name_container;
      RelativeLayout trainPassengerNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (trainPassengerNameContainer == null) {
        break missingId;
      }

      id = R.ViewIds.train_passenger_name_label;
      TextView trainPassengerNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (trainPassengerNameLabel == null) {
        break missingId;
      }

      id = R.ViewIds.train_passenger_phone;
      TextView trainPassengerPhone = ViewBindings.findChildViewById(rootView, id);
      if (trainPassengerPhone == null) {
        break missingId;
      }

      id = R.ViewIds.train_passenger_phone_container;
      RelativeLayout trainPassengerPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (trainPassengerPhoneContainer == null) {
        break missingId;
      }

      id = R.ViewIds.train_passenger_phone_label;
      TextView trainPassengerPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (trainPassengerPhoneLabel == null) {
        break missingId;
      }

      id = R.ViewIds.train_passenger_title;
      TextView trainPassengerTitle = ViewBindings.findChildViewById(rootView, id);
      if (trainPassengerTitle == null) {
        break missingId;
      }

      id = R.ViewIds.train_passenger_title_container;
      RelativeLayout trainPassengerTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (trainPassengerTitleContainer == null) {
        break missingId;
      }

      id = R.ViewIds.train_passenger_title_label;
      TextView trainPassengerTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (trainPassengerTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.train_passenger_type;
      TextView trainPassengerType = ViewBindings.findChildViewById(rootView, id);
      if (trainPassengerType == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast then requires the root to be a
      // ConstraintLayout.
      return new ComponentTrainListPassengerBinding((ConstraintLayout) rootView,
          trainPassengerDividerId, trainPassengerDividerName, trainPassengerDividerPhone,
          trainPassengerDividerTitle, trainPassengerId, trainPassengerIdContainer,
          trainPassengerIdLabel, trainPassengerName, trainPassengerNameContainer,
          trainPassengerNameLabel, trainPassengerPhone, trainPassengerPhoneContainer,
          trainPassengerPhoneLabel, trainPassengerTitle, trainPassengerTitleContainer,
          trainPassengerTitleLabel, trainPassengerType);
    }
    // getResourceName maps the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw ends bind with no partly built binding; views found before the failure are
    // discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
