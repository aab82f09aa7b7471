/*
 * Holds references to the views of the activity_plane_form layout that bind looks up, so callers
 * can reach them without repeated id searches. Both inflate methods end in bind, and bind can also
 * be called on a tree inflated elsewhere. bind finds each required child by id in a fixed order,
 * wraps the train_ticket_step view in its own nested binding, and passes everything to the
 * constructor. The first id that is not found aborts the binding with a NullPointerException
 * naming that id. Because every field is final, a binding keeps the same views for its whole life.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.BabushkaText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * When built through bind, every field is non-null, because bind throws before it reaches the
 * constructor if any lookup fails.
 */
public final class ActivityPlaneFormBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnBook;

  @NonNull
  public final TextView cashback;

  @NonNull
  public final TextView cpsInfo;

  @NonNull
  public final ImageView craMaskapaiIcon;

  @NonNull
  public final TextView craMaskapaiName;

  @NonNull
  public final LinearLayout oldLy;

  @NonNull
  public final LinearLayout parentLinearLayoutPassenger;

  /**
   * Not found by id: bind fills it by casting the root view itself, so it is the same
   * NestedScrollView as rootView.
   */
  @NonNull
  public final NestedScrollView parentScrollContainer;

  @NonNull
  public final TextView planeBuyerEdit;

  @NonNull
  public final TextInputEditText planeBuyerEmail;

  @NonNull
  public final TextView planeBuyerInsert;

  @NonNull
  public final TextInputEditText planeBuyerPhone;

  @NonNull
  public final ConstraintLayout planeDetailAsOrderContainer;

  @NonNull
  public final TextView planePriceDiscount;

  /**
   * findChildViewById is generic, so the lookup in bind is typed to this class, and a view with
   * this id of another class would fail there with ClassCastException.
   */
  @NonNull
  public final BabushkaText planeTicketPrice;

  @NonNull
  public final View separatorRincian;

  @NonNull
  public final View separatorSameAsOrder;

  @NonNull
  public final SwitchCompat swDetailAsOrder;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextInputLayout tilPlaneBuyerEmail;

  @NonNull
  public final TextInputLayout tilPlaneBuyerPhone;

  /**
   * A nested binding rather than a view: it wraps the child found under train_ticket_step, and
   * that component's views are reached through its own fields.
   */
  @NonNull
  public final ComponentTicketingStepBinding trainTicketStep;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvLabelEnd;

  @NonNull
  public final TextView tvLabelInputEmail;

  @NonNull
  public final TextView tvLabelInputEmailStar;

  @NonNull
  public final TextView tvLabelInputPhone;

  @NonNull
  public final TextView tvLabelInputPhoneStar;

  @NonNull
  public final TextView tvLabelStart;

  @NonNull
  public final TextView tvLabels;

  @NonNull
  public final TextView tvPemesan;

  @NonNull
  public final TextView tvPemesanLabel;

  @NonNull
  public final TextView tvStart;

  /**
   * Stores the arguments as given, with no checks; bind is the path that makes sure none is null.
   * Its parameter order must match the argument order in bind, because many neighbouring
   * parameters share the type TextView and a swap would still compile.
   */
  public ActivityPlaneFormBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatButton btnBook,
      @NonNull TextView cashback, @NonNull TextView cpsInfo, @NonNull ImageView craMaskapaiIcon,
      @NonNull TextView craMaskapaiName, @NonNull LinearLayout oldLy,
      @NonNull LinearLayout parentLinearLayoutPassenger, @NonNull NestedScrollView parentScrollContainer,
      @NonNull TextView planeBuyerEdit, @NonNull TextInputEditText planeBuyerEmail,
      @NonNull TextView planeBuyerInsert, @NonNull TextInputEditText planeBuyerPhone,
      @NonNull ConstraintLayout planeDetailAsOrderContainer, @NonNull TextView planePriceDiscount,
      @NonNull BabushkaText planeTicketPrice, @NonNull View separatorRincian,
      @NonNull View separatorSameAsOrder, @NonNull SwitchCompat swDetailAsOrder,
      @NonNull TextView textView21, @NonNull TextInputLayout tilPlaneBuyerEmail,
      @NonNull TextInputLayout tilPlaneBuyerPhone, @NonNull ComponentTicketingStepBinding trainTicketStep,
      @NonNull TextView tvDateEnd, @NonNull TextView tvDateStart, @NonNull TextView tvEnd,
      @NonNull TextView tvLabelEnd, @NonNull TextView tvLabelInputEmail,
      @NonNull TextView tvLabelInputEmailStar, @NonNull TextView tvLabelInputPhone,
      @NonNull TextView tvLabelInputPhoneStar, @NonNull TextView tvLabelStart,
      @NonNull TextView tvLabels, @NonNull TextView tvPemesan, @NonNull TextView tvPemesanLabel,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.btnBook = btnBook;
    this.cashback = cashback;
    this.cpsInfo = cpsInfo;
    this.craMaskapaiIcon = craMaskapaiIcon;
    this.craMaskapaiName = craMaskapaiName;
    this.oldLy = oldLy;
    this.parentLinearLayoutPassenger = parentLinearLayoutPassenger;
    this.parentScrollContainer = parentScrollContainer;
    this.planeBuyerEdit = planeBuyerEdit;
    this.planeBuyerEmail = planeBuyerEmail;
    this.planeBuyerInsert = planeBuyerInsert;
    this.planeBuyerPhone = planeBuyerPhone;
    this.planeDetailAsOrderContainer = planeDetailAsOrderContainer;
    this.planePriceDiscount = planePriceDiscount;
    this.planeTicketPrice = planeTicketPrice;
    this.separatorRincian = separatorRincian;
    this.separatorSameAsOrder = separatorSameAsOrder;
    this.swDetailAsOrder = swDetailAsOrder;
    this.textView21 = textView21;
    this.tilPlaneBuyerEmail = tilPlaneBuyerEmail;
    this.tilPlaneBuyerPhone = tilPlaneBuyerPhone;
    this.trainTicketStep = trainTicketStep;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvEnd = tvEnd;
    this.tvLabelEnd = tvLabelEnd;
    this.tvLabelInputEmail = tvLabelInputEmail;
    this.tvLabelInputEmailStar = tvLabelInputEmailStar;
    this.tvLabelInputPhone = tvLabelInputPhone;
    this.tvLabelInputPhoneStar = tvLabelInputPhoneStar;
    this.tvLabelStart = tvLabelStart;
    this.tvLabels = tvLabels;
    this.tvPemesan = tvPemesan;
    this.tvPemesanLabel = tvPemesanLabel;
    this.tvStart = tvStart;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and stays unattached for
   * the caller to place.
   */
  @NonNull
  public static ActivityPlaneFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Result always comes from bind, so a layout that lacks a required view fails here rather than
   * later.
   */
  @NonNull
  public static ActivityPlaneFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it; attach is
    // false so that the inflater returns the inflated root.
    View root = inflater.inflate(R.layout.activity_plane_form, parent, false);
    // Attaching is done here rather than by the inflater, since with attach true LayoutInflater
    // returns the parent instead of the root that bind needs; a true flag therefore needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children one by one and stops at the first that is absent. The labeled
   * block lets any failed check jump straight past the constructor call to the error code, so
   * reaching the return means every lookup succeeded. The order of the lookups decides which id is
   * reported: a tree lacking both btn_book and tv_start reports btn_book.
   */
  @NonNull
  public static ActivityPlaneFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.btn_book;
      // findChildViewById searches the children of rootView and their descendants, so these views
      // may sit at any depth in the layout.
      AppCompatButton btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.ViewIds.cashback;
      TextView cashback = ViewBindings.findChildViewById(rootView, id);
      if (cashback == null) {
        break missingId;
      }

      id = R.ViewIds.cps_info;
      TextView cpsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cpsInfo == null) {
        break missingId;
      }

      id = R.ViewIds.cra_maskapai_icon;
      ImageView craMaskapaiIcon = ViewBindings.findChildViewById(rootView, id);
      if (craMaskapaiIcon == null) {
        break missingId;
      }

      id = R.ViewIds.cra_maskapai_name;
      TextView craMaskapaiName = ViewBindings.findChildViewById(rootView, id);
      if (craMaskapaiName == null) {
        break missingId;
      }

      id = R.ViewIds.old_ly;
      LinearLayout oldLy = ViewBindings.findChildViewById(rootView, id);
      if (oldLy == null) {
        break missingId;
      }

      id = R.ViewIds.parent_linear_layout_passenger;
      LinearLayout parentLinearLayoutPassenger = ViewBindings.findChildViewById(rootView, id);
      if (parentLinearLayoutPassenger == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, since findChildViewById looks only below
      // rootView; a root that is not a NestedScrollView fails here with ClassCastException, after
      // the earlier lookups have already passed.
      NestedScrollView parentScrollContainer = (NestedScrollView) rootView;

      id = R.ViewIds.plane_buyer_edit;
      TextView planeBuyerEdit = ViewBindings.findChildViewById(rootView, id);
      if (planeBuyerEdit == null) {
        break missingId;
      }

      id = R.ViewIds.plane_buyer_email;
      TextInputEditText planeBuyerEmail = ViewBindings.findChildViewById(rootView, id);
      if (planeBuyerEmail == null) {
        break missingId;
      }

      id = R.ViewIds.plane_buyer_insert;
      TextView planeBuyerInsert = ViewBindings.findChildViewById(rootView, id);
      if (planeBuyerInsert == null) {
        break missingId;
      }

      id = R.ViewIds.plane_buyer_phone;
      TextInputEditText planeBuyerPhone = ViewBindings.findChildViewById(rootView, id);
      if (planeBuyerPhone == null) {
        break missingId;
      }

      id = R.ViewIds.plane_detail_as_order_container;
      ConstraintLayout planeDetailAsOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailAsOrderContainer == null) {
        break missingId;
      }

      id = R.ViewIds.plane_price_discount;
      TextView planePriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (planePriceDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.plane_ticket_price;
      BabushkaText planeTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (planeTicketPrice == null) {
        break missingId;
      }

      id = R.ViewIds.separator_rincian;
      View separatorRincian = ViewBindings.findChildViewById(rootView, id);
      if (separatorRincian == null) {
        break missingId;
      }

      id = R.ViewIds.separator_same_as_order;
      View separatorSameAsOrder = ViewBindings.findChildViewById(rootView, id);
      if (separatorSameAsOrder == null) {
        break missingId;
      }

      id = R.ViewIds.sw_detail_as_order;
      SwitchCompat swDetailAsOrder = ViewBindings.findChildViewById(rootView, id);
      if (swDetailAsOrder == null) {
        break missingId;
      }

      id = R.ViewIds.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.ViewIds.til_plane_buyer_email;
      TextInputLayout tilPlaneBuyerEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilPlaneBuyerEmail == null) {
        break missingId;
      }

      id = R.ViewIds.til_plane_buyer_phone;
      TextInputLayout tilPlaneBuyerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPlaneBuyerPhone == null) {
        break missingId;
      }

      id = R.ViewIds.train_ticket_step;
      // Looked up as a plain View because it is the root of a component; the nested binding is
      // built from it next.
      View trainTicketStep = ViewBindings.findChildViewById(rootView, id);
      if (trainTicketStep == null) {
        break missingId;
      }
      // Runs only after the null check above, so ComponentTicketingStepBinding.bind is not handed
      // null from here.
      ComponentTicketingStepBinding binding_trainTicketStep = ComponentTicketingStepBinding.bind(trainTicketStep);

      id = R.ViewIds.tv_date_end;
      TextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date_start;
      TextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.ViewIds.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_end;
      TextView tvLabelEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEnd == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_input_email;
      TextView tvLabelInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInputEmail == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_input_email_star;
      TextView tvLabelInputEmailStar = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInputEmailStar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_input_phone;
      TextView tvLabelInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInputPhone == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_input_phone_star;
      TextView tvLabelInputPhoneStar = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInputPhoneStar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_start;
      TextView tvLabelStart = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelStart == null) {
        break missingId;
      }

      id = R.ViewIds.tv_labels;
      TextView tvLabels = ViewBindings.findChildViewById(rootView, id);
      if (tvLabels == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pemesan;
      TextView tvPemesan = ViewBindings.findChildViewById(rootView, id);
      if (tvPemesan == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pemesan_label;
      TextView tvPemesanLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPemesanLabel == null) {
        break missingId;
      }

      // Final lookup; once it passes, every required view has been found.
      id = R.ViewIds.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast of rootView repeats the one made for parentScrollContainer, and the nested
      // binding is passed where the train_ticket_step view would go.
      return new ActivityPlaneFormBinding((NestedScrollView) rootView, btnBook, cashback, cpsInfo,
          craMaskapaiIcon, craMaskapaiName, oldLy, parentLinearLayoutPassenger, parentScrollContainer,
          planeBuyerEdit, planeBuyerEmail, planeBuyerInsert, planeBuyerPhone,
          planeDetailAsOrderContainer, planePriceDiscount, planeTicketPrice, separatorRincian,
          separatorSameAsOrder, swDetailAsOrder, textView21, tilPlaneBuyerEmail, tilPlaneBuyerPhone,
          binding_trainTicketStep, tvDateEnd, tvDateStart, tvEnd, tvLabelEnd, tvLabelInputEmail,
          tvLabelInputEmailStar, tvLabelInputPhone, tvLabelInputPhoneStar, tvLabelStart, tvLabels,
          tvPemesan, tvPemesanLabel, tvStart);
    }
    // Reached only through a break, so id still holds the first id that was not found;
    // getResourceName turns that number into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces here as a NullPointerException at bind time, instead of as a null
    // field met later by the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
