/*
 * Holds typed references to the views of the activity_kereta_form layout, so callers can reach
 * them without doing their own lookups. Either inflate method builds the view tree from that
 * layout and hands it to bind. bind looks up each required child by id in a fixed order, wraps the
 * included ticketing-step view in its own binding, and passes every result to the constructor. If
 * any child is missing, bind stops at the first one and throws with that view's resource name, so
 * it never returns a half-filled binding. An instance only stores these references and holds no
 * other state.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.github.vipulasri.timelineview.TimelineView;

public final class ActivityKeretaFormBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind gets it by casting the view it is
   * given, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aciDown;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final AppCompatButton btnBook;

  /**
   * Same object as rootView. bind passes the cast root in as contentLayout, so both fields point
   * at one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout ConstraintLayout;

  @NonNull
  public final TextView cpsTotalTimeForm;

  @NonNull
  public final TimelineView craMarkerEndForm;

  @NonNull
  public final TimelineView craMarkerStartForm;

  @NonNull
  public final TextView crtTime;

  @NonNull
  public final TextView crtTrainClass;

  @NonNull
  public final ImageView crtTrainIcon;

  @NonNull
  public final TextView crtTrainName;

  @NonNull
  public final TextView ctsArriveForm;

  @NonNull
  public final TextView ctsDepartForm;

  @NonNull
  public final CardView cvDestination;

  @NonNull
  public final CardView cvListPassengers;

  @NonNull
  public final CardView cvSwitch;

  @NonNull
  public final View dividerSwitch;

  @NonNull
  public final NestedScrollView parentScrollContainer;

  @NonNull
  public final SwitchCompat swDetailAsOrder;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textViewDetailPerjalanan;

  @NonNull
  public final TextView tfArvTime;

  @NonNull
  public final TextView tfDepTime;

  @NonNull
  public final LinearLayout trainPassengerPanel;

  /**
   * Nested binding over the included ticketing-step view, built in bind by
   * ComponentTicketingStepBinding.bind. Callers reach that view's children through it rather than
   * through a raw View.
   */
  @NonNull
  public final ComponentTicketingStepBinding trainTicketStep;

  @NonNull
  public final TextView tvHeader;

  /**
   * Assigns each argument to its field without checking it. The non-null guarantee comes from
   * bind, which calls this only after every lookup has succeeded. The contentLayout argument lands
   * in the field named ConstraintLayout.
   */
  public ActivityKeretaFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView aciDown,
      @NonNull ConstraintLayout bottomPanel, @NonNull AppCompatButton btnBook,
      @NonNull TextView cpsTotalTimeForm, @NonNull TimelineView craMarkerEndForm,
      @NonNull TimelineView craMarkerStartForm, @NonNull TextView crtTime,
      @NonNull TextView crtTrainClass, @NonNull ImageView crtTrainIcon,
      @NonNull TextView crtTrainName, @NonNull TextView ctsArriveForm,
      @NonNull TextView ctsDepartForm, @NonNull CardView cvDestination,
      @NonNull CardView cvListPassengers, @NonNull CardView cvSwitch,
      @NonNull View dividerSwitch, @NonNull NestedScrollView parentScrollContainer,
      @NonNull SwitchCompat swDetailAsOrder, @NonNull TextView textView9,
      @NonNull TextView textViewDetailPerjalanan, @NonNull TextView tfArvTime,
      @NonNull TextView tfDepTime, @NonNull LinearLayout trainPassengerPanel,
      @NonNull ComponentTicketingStepBinding trainTicketStep, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.aciDown = aciDown;
    this.bottomPanel = bottomPanel;
    this.btnBook = btnBook;
    this.ConstraintLayout = contentLayout;
    this.cpsTotalTimeForm = cpsTotalTimeForm;
    this.craMarkerEndForm = craMarkerEndForm;
    this.craMarkerStartForm = craMarkerStartForm;
    this.crtTime = crtTime;
    this.crtTrainClass = crtTrainClass;
    this.crtTrainIcon = crtTrainIcon;
    this.crtTrainName = crtTrainName;
    this.ctsArriveForm = ctsArriveForm;
    this.ctsDepartForm = ctsDepartForm;
    this.cvDestination = cvDestination;
    this.cvListPassengers = cvListPassengers;
    this.cvSwitch = cvSwitch;
    this.dividerSwitch = dividerSwitch;
    this.parentScrollContainer = parentScrollContainer;
    this.swDetailAsOrder = swDetailAsOrder;
    this.textView9 = textView9;
    this.textViewDetailPerjalanan = textViewDetailPerjalanan;
    this.tfArvTime = tfArvTime;
    this.tfDepTime = tfDepTime;
    this.trainPassengerPanel = trainPassengerPanel;
    this.trainTicketStep = trainTicketStep;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeretaFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached until the caller places it, for example
    // as the activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeretaFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent to the inflater but always with attach set to false, then adds the root below
    // only when asked. When attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_kereta_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated activity_kereta_form tree. The root must be a
   * ConstraintLayout; otherwise the cast at the top of the block throws ClassCastException before
   * any child is checked.
   */
  @NonNull
  public static ActivityKeretaFormBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Every lookup sets id first, so when a null result breaks out of this block, id still holds
    // the id of the view that was missing. Only the first missing view in this order is reported.
    missingId: {
      // The root is cast here rather than looked up, because findChildViewById searches the views
      // below the one it is given and does not return that view itself.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.aci_down;
      AppCompatImageView aciDown = ViewBindings.findChildViewById(rootView, id);
      if (aciDown == null) {
        break missingId;
      }

      id = R.ViewIds.bottom_panel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_book;
      AppCompatButton btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.ViewIds.cps_total_time_form;
      TextView cpsTotalTimeForm = ViewBindings.findChildViewById(rootView, id);
      if (cpsTotalTimeForm == null) {
        break missingId;
      }

      id = R.ViewIds.cra_marker_end_form;
      TimelineView craMarkerEndForm = ViewBindings.findChildViewById(rootView, id);
      if (craMarkerEndForm == null) {
        break missingId;
      }

      id = R.ViewIds.cra_marker_start_form;
      TimelineView craMarkerStartForm = ViewBindings.findChildViewById(rootView, id);
      if (craMarkerStartForm == null) {
        break missingId;
      }

      id = R.ViewIds.crt_time;
      TextView crtTime = ViewBindings.findChildViewById(rootView, id);
      if (crtTime == null) {
        break missingId;
      }

      id = R.ViewIds.crt_train_class;
      TextView crtTrainClass = ViewBindings.findChildViewById(rootView, id);
      if (crtTrainClass == null) {
        break missingId;
      }

      id = R.ViewIds.crt_train_icon;
      ImageView crtTrainIcon = ViewBindings.findChildViewById(rootView, id);
      if (crtTrainIcon == null) {
        break missingId;
      }

      id = R.ViewIds.crt_train_name;
      TextView crtTrainName = ViewBindings.findChildViewById(rootView, id);
      if (crtTrainName == null) {
        break missingId;
      }

      id = R.ViewIds.cts_arrive_form;
      TextView ctsArriveForm = ViewBindings.findChildViewById(rootView, id);
      if (ctsArriveForm == null) {
        break missingId;
      }

      id = R.ViewIds.cts_depart_form;
      TextView ctsDepartForm = ViewBindings.findChildViewById(rootView, id);
      if (ctsDepartForm == null) {
        break missingId;
      }

      id = R.ViewIds.cv_destination;
      CardView cvDestination = ViewBindings.findChildViewById(rootView, id);
      if (cvDestination == null) {
        break missingId;
      }

      id = R.ViewIds.cv_list_passengers;
      CardView cvListPassengers = ViewBindings.findChildViewById(rootView, id);
      if (cvListPassengers == null) {
        break missingId;
      }

      id = R.ViewIds.cv_switch;
      CardView cvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cvSwitch == null) {
        break missingId;
      }

      id = R.ViewIds.divider_switch;
      View dividerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dividerSwitch == null) {
        break missingId;
      }

      id = R.ViewIds.parent_scroll_container;
      NestedScrollView parentScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollContainer == null) {
        break missingId;
      }

      id = R.ViewIds.sw_detail_as_order;
      SwitchCompat swDetailAsOrder = ViewBindings.findChildViewById(rootView, id);
      if (swDetailAsOrder == null) {
        break missingId;
      }

      id = R.ViewIds.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.ViewIds.textViewDetailPerjalanan;
      TextView textViewDetailPerjalanan = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetailPerjalanan == null) {
        break missingId;
      }

      id = R.ViewIds.tf_arv_time;
      TextView tfArvTime = ViewBindings.findChildViewById(rootView, id);
      if (tfArvTime == null) {
        break missingId;
      }

      id = R.ViewIds.tf_dep_time;
      TextView tfDepTime = ViewBindings.findChildViewById(rootView, id);
      if (tfDepTime == null) {
        break missingId;
      }

      id = R.ViewIds.train_passenger_panel;
      LinearLayout trainPassengerPanel = ViewBindings.findChildViewById(rootView, id);
      if (trainPassengerPanel == null) {
        break missingId;
      }

      // The included layout is first found as a plain View and null-checked, and only then is it
      // wrapped in its own binding.
      id = R.ViewIds.train_ticket_step;
      View trainTicketStep = ViewBindings.findChildViewById(rootView, id);
      if (trainTicketStep == null) {
        break missingId;
      }
      // The nested binding is built before tv_header is looked up, so any exception thrown inside
      // the nested bind comes before that check.
      ComponentTicketingStepBinding binding_trainTicketStep = ComponentTicketingStepBinding.bind(trainTicketStep);

      id = R.ViewIds.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The same root object goes in twice: once as
      // rootView and once as contentLayout.
      return new ActivityKeretaFormBinding((ConstraintLayout) rootView, contentLayout, aciDown,
          bottomPanel, btnBook, cpsTotalTimeForm, craMarkerEndForm, craMarkerStartForm, crtTime,
          crtTrainClass, crtTrainIcon, crtTrainName, ctsArriveForm, ctsDepartForm, cvDestination,
          cvListPassengers, cvSwitch, dividerSwitch, parentScrollContainer, swDetailAsOrder,
          textView9, textViewDetailPerjalanan, tfArvTime, tfDepTime, trainPassengerPanel,
          binding_trainTicketStep, tvHeader);
    }
    // Example: if cv_switch is absent, every lookup before it passes and id holds
    // R.ViewIds.cv_switch at the break. getResourceName then turns that id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that is out of step with this class fails at bind time, not
    // later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
