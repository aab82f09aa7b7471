/*
 * Binds the booking success screen: seven plain child views plus one included step section. That
 * section has its own binding class, and bind reaches its views through that nested object.
 * inflate creates the layout and passes its root to bind, which resolves each required ID in order
 * and throws on the first one it cannot find. Once built, the object only holds these references,
 * and getRoot returns the constraint layout at the top.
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

public final class ActivityBookingSuccessBinding implements ViewBinding {
  /**
   * The root ConstraintLayout, which is the view passed into bind itself rather than one looked up
   * by ID.
   */
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final TextView eticketDiscountInfoTv;

  @NonNull
  public final TextView eticketDlBtn;

  @NonNull
  public final TextView eticketMoreBtn;

  @NonNull
  public final TextView labelSuccessBookTv;

  @NonNull
  public final ImageView successImgIv;

  @NonNull
  public final LinearLayout ticketStepContainer;

  @NonNull
  public final LinearLayout ticketSuccessDiscDetail;

  /**
   * Not a view but a binding for the included step layout; its views are read through this field's
   * own members.
   */
  @NonNull
  public final ComponentTicketingStepBinding trainTicketStep;

  /**
   * Stores the references as given. trainTicketStep must be a binding already built on the
   * included view inside the same tree.
   */
  public ActivityBookingSuccessBinding(@NonNull ConstraintLayout rootConstraint,
      @NonNull TextView eticketDiscountInfoTv, @NonNull TextView eticketDlBtn,
      @NonNull TextView eticketMoreBtn, @NonNull TextView labelSuccessBookTv,
      @NonNull ImageView successImgIv, @NonNull LinearLayout ticketStepContainer,
      @NonNull LinearLayout ticketSuccessDiscDetail,
      @NonNull ComponentTicketingStepBinding trainTicketStep) {
    this.rootConstraint = rootConstraint;
    this.eticketDiscountInfoTv = eticketDiscountInfoTv;
    this.eticketDlBtn = eticketDlBtn;
    this.eticketMoreBtn = eticketMoreBtn;
    this.labelSuccessBookTv = labelSuccessBookTv;
    this.successImgIv = successImgIv;
    this.ticketStepContainer = ticketStepContainer;
    this.ticketSuccessDiscDetail = ticketSuccessDiscDetail;
    this.trainTicketStep = trainTicketStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootConstraint;
  }

  @NonNull
  public static ActivityBookingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; actually adding the view is the
    // explicit step below.
    View root = inflater.inflate(R.layout.activity_booking_success, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves the block by break, with id set to the missing ID, and goes to the
    // throw after it.
    missingId: {
      id = R.ViewIds.eticket_discount_info_tv;
      // Looked up by ID among rootView's descendants and cast; a view of another class under this
      // ID gives a ClassCastException.
      TextView eticketDiscountInfoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eticketDiscountInfoTv == null) {
        break missingId;
      }

      id = R.ViewIds.eticket_dl_btn;
      TextView eticketDlBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eticketDlBtn == null) {
        break missingId;
      }

      id = R.ViewIds.eticket_more_btn;
      TextView eticketMoreBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eticketMoreBtn == null) {
        break missingId;
      }

      id = R.ViewIds.label_success_book_tv;
      TextView labelSuccessBookTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSuccessBookTv == null) {
        break missingId;
      }

      id = R.ViewIds.success_img_iv;
      ImageView successImgIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (successImgIv == null) {
        break missingId;
      }

      id = R.ViewIds.ticket_step_container;
      LinearLayout ticketStepContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketStepContainer == null) {
        break missingId;
      }

      id = R.ViewIds.ticket_success_disc_detail;
      LinearLayout ticketSuccessDiscDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketSuccessDiscDetail == null) {
        break missingId;
      }

      id = R.ViewIds.train_ticket_step;
      // Kept as a plain View because the included layout's root type is handled by the nested
      // binding, not checked here.
      View trainTicketStep = ViewBindings.findChildViewById(rootView, id);
      if (trainTicketStep == null) {
        break missingId;
      }
      // Wraps the included subtree in its own binding; this runs only after the include's ID was
      // found.
      ComponentTicketingStepBinding binding_trainTicketStep = ComponentTicketingStepBinding.bind(trainTicketStep);

      // All eight lookups succeeded, so every constructor argument is present; the root must be a
      // ConstraintLayout for the cast.
      return new ActivityBookingSuccessBinding((ConstraintLayout) rootView, eticketDiscountInfoTv,
          eticketDlBtn, eticketMoreBtn, labelSuccessBookTv, successImgIv, ticketStepContainer,
          ticketSuccessDiscDetail, binding_trainTicketStep);
    }
    // Turns the ID left over from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
