/*
 * Connects the views of the activity_auto_debit_add layout to typed, public final fields so an
 * activity can reach them without doing its own lookups. Callers get an instance in one of two
 * ways. The inflate methods build the view tree from that layout and pass it to bind, or callers
 * use bind directly on a tree that already exists. bind looks up each required child by id in a
 * fixed order and fails with a NullPointerException naming the first id it cannot find, so a
 * returned instance has every field set. The object keeps no other state and does nothing after
 * construction.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;
import com.wrapp.floatlabelededittext.FloatLabeledEditText;

/**
 * Holds one reference per bound view. The fields are final and set only in the constructor, so a
 * binding never changes which views it points to.
 */
public final class ActivityAutoDebitAddBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot. It is the same object bind received, cast to
   * RelativeLayout.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final TextView autoHeadingGroup;

  @NonNull
  public final TextView autoHeadingProduct;

  @NonNull
  public final TextView autoHeadingSegment;

  @NonNull
  public final ImageView autodebtBpjsImage;

  @NonNull
  public final CardView autodebtBpjsImageContainer;

  @NonNull
  public final TextView autodebtBpjsLabel;

  @NonNull
  public final LinearLayout autodebtBpjsLabelContainer;

  @NonNull
  public final TextView bpjsDisclaimer;

  @NonNull
  public final RecyclerView bpjsNumberRv;

  /**
   * Typed as the library RippleView, so the view under btn_inquiry_container must be that class or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final RippleView btnInquiryContainer;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText inputDateEnd;

  @NonNull
  public final FloatLabeledEditText inputDateEndFrame;

  @NonNull
  public final EditText inputDateStart;

  @NonNull
  public final EditText inputProductName;

  @NonNull
  public final EditText inputScheduleType;

  @NonNull
  public final FloatLabeledEditText inputScheduleTypeContainer;

  @NonNull
  public final EditText inputSubject;

  @NonNull
  public final LinearLayout lineDateStartToEnd;

  @NonNull
  public final LinearLayout panelIdpel;

  @NonNull
  public final LinearLayout spinnerContainer;

  @NonNull
  public final Spinner spinnerDateEnd;

  @NonNull
  public final Spinner spinnerDateStart;

  @NonNull
  public final FrameLayout stickyLayout;

  @NonNull
  public final ImageView toastLogo;

  @NonNull
  public final TextView tvProductCategory;

  public ActivityAutoDebitAddBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView autoHeadingGroup, @NonNull TextView autoHeadingProduct,
      @NonNull TextView autoHeadingSegment, @NonNull ImageView autodebtBpjsImage,
      @NonNull CardView autodebtBpjsImageContainer, @NonNull TextView autodebtBpjsLabel,
      @NonNull LinearLayout autodebtBpjsLabelContainer, @NonNull TextView bpjsDisclaimer,
      @NonNull RecyclerView bpjsNumberRv, @NonNull RippleView btnInquiryContainer,
      @NonNull Button btnSave, @NonNull LinearLayout buttonsContainer,
      @NonNull CheckBox cbAgreement, @NonNull EditText inputDateEnd,
      @NonNull FloatLabeledEditText inputDateEndFrame, @NonNull EditText inputDateStart,
      @NonNull EditText inputProductName, @NonNull EditText inputScheduleType,
      @NonNull FloatLabeledEditText inputScheduleTypeContainer, @NonNull EditText inputSubject,
      @NonNull LinearLayout lineDateStartToEnd, @NonNull LinearLayout panelIdpel,
      @NonNull LinearLayout spinnerContainer, @NonNull Spinner spinnerDateEnd,
      @NonNull Spinner spinnerDateStart, @NonNull FrameLayout stickyLayout,
      @NonNull ImageView toastLogo, @NonNull TextView tvProductCategory) {
    this.rootView = rootView;
    this.autoHeadingGroup = autoHeadingGroup;
    this.autoHeadingProduct = autoHeadingProduct;
    this.autoHeadingSegment = autoHeadingSegment;
    this.autodebtBpjsImage = autodebtBpjsImage;
    this.autodebtBpjsImageContainer = autodebtBpjsImageContainer;
    this.autodebtBpjsLabel = autodebtBpjsLabel;
    this.autodebtBpjsLabelContainer = autodebtBpjsLabelContainer;
    this.bpjsDisclaimer = bpjsDisclaimer;
    this.bpjsNumberRv = bpjsNumberRv;
    this.btnInquiryContainer = btnInquiryContainer;
    this.btnSave = btnSave;
    this.buttonsContainer = buttonsContainer;
    this.cbAgreement = cbAgreement;
    this.inputDateEnd = inputDateEnd;
    this.inputDateEndFrame = inputDateEndFrame;
    this.inputDateStart = inputDateStart;
    this.inputProductName = inputProductName;
    this.inputScheduleType = inputScheduleType;
    this.inputScheduleTypeContainer = inputScheduleTypeContainer;
    this.inputSubject = inputSubject;
    this.lineDateStartToEnd = lineDateStartToEnd;
    this.panelIdpel = panelIdpel;
    this.spinnerContainer = spinnerContainer;
    this.spinnerDateEnd = spinnerDateEnd;
    this.spinnerDateStart = spinnerDateStart;
    this.stickyLayout = stickyLayout;
    this.toastLogo = toastLogo;
    this.tvProductCategory = tvProductCategory;
  }

  /**
   * Returning the narrower RelativeLayout type, which Java allows for an override, lets callers
   * use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container. The caller
   * must add it somewhere, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityAutoDebitAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoDebitAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so LayoutInflater returns the layout
    // root itself rather than the parent. A non-null parent still supplies the root's layout
    // params. With attachToParent true, parent must not be null because it is dereferenced below.
    View root = inflater.inflate(R.layout.activity_auto_debit_add, parent, false);
    if (attachToParent) {
      // Adding the root by hand has the same effect as inflating with attach true, while keeping
      // root as the value handed to bind.
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception comes only after
    // the root is already inside the parent.
    return bind(root);
  }

  /**
   * Works on any tree holding the required ids below rootView and creates no views. If rootView is
   * not a ViewGroup, no child can be found and the first lookup fails. If it is not a
   * RelativeLayout, the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityAutoDebitAddBinding bind(@NonNull View rootView) {
    // Each step assigns the id before its lookup, so after a break this still holds the id of the
    // view that was not found.
    int id;
    // Any break jumps past the return to the error code below. The String declared there with the
    // same name does not clash, because Java keeps labels and variables in separate namespaces.
    missingId: {
      // Lookups run in a fixed order, so when several ids are absent the error reports the first
      // in this sequence. For example, if both auto_heading_product and btn_save are missing, the
      // message names auto_heading_product.
      id = R.ViewIds.auto_heading_group;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to the declared type at this assignment, so a view of another class under
      // this id throws ClassCastException instead of yielding null.
      TextView autoHeadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (autoHeadingGroup == null) {
        break missingId;
      }

      id = R.ViewIds.auto_heading_product;
      TextView autoHeadingProduct = ViewBindings.findChildViewById(rootView, id);
      if (autoHeadingProduct == null) {
        break missingId;
      }

      id = R.ViewIds.auto_heading_segment;
      TextView autoHeadingSegment = ViewBindings.findChildViewById(rootView, id);
      if (autoHeadingSegment == null) {
        break missingId;
      }

      id = R.ViewIds.autodebt_bpjs_image;
      ImageView autodebtBpjsImage = ViewBindings.findChildViewById(rootView, id);
      if (autodebtBpjsImage == null) {
        break missingId;
      }

      id = R.ViewIds.autodebt_bpjs_image_container;
      CardView autodebtBpjsImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (autodebtBpjsImageContainer == null) {
        break missingId;
      }

      id = R.ViewIds.autodebt_bpjs_label;
      TextView autodebtBpjsLabel = ViewBindings.findChildViewById(rootView, id);
      if (autodebtBpjsLabel == null) {
        break missingId;
      }

      id = R.ViewIds.autodebt_bpjs_label_container;
      LinearLayout autodebtBpjsLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (autodebtBpjsLabelContainer == null) {
        break missingId;
      }

      id = R.ViewIds.bpjs_disclaimer;
      TextView bpjsDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (bpjsDisclaimer == null) {
        break missingId;
      }

      id = R.ViewIds.bpjs_number_rv;
      RecyclerView bpjsNumberRv = ViewBindings.findChildViewById(rootView, id);
      if (bpjsNumberRv == null) {
        break missingId;
      }

      id = R.ViewIds.btn_inquiry_container;
      RippleView btnInquiryContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiryContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.ViewIds.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.ViewIds.input_date_end;
      EditText inputDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (inputDateEnd == null) {
        break missingId;
      }

      id = R.ViewIds.input_date_end_frame;
      FloatLabeledEditText inputDateEndFrame = ViewBindings.findChildViewById(rootView, id);
      if (inputDateEndFrame == null) {
        break missingId;
      }

      id = R.ViewIds.input_date_start;
      EditText inputDateStart = ViewBindings.findChildViewById(rootView, id);
      if (inputDateStart == null) {
        break missingId;
      }

      id = R.ViewIds.input_product_name;
      EditText inputProductName = ViewBindings.findChildViewById(rootView, id);
      if (inputProductName == null) {
        break missingId;
      }

      id = R.ViewIds.input_schedule_type;
      EditText inputScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleType == null) {
        break missingId;
      }

      id = R.ViewIds.input_schedule_type_container;
      FloatLabeledEditText inputScheduleTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleTypeContainer == null) {
        break missingId;
      }

      id = R.ViewIds.input_subject;
      EditText inputSubject = ViewBindings.findChildViewById(rootView, id);
      if (inputSubject == null) {
        break missingId;
      }

      id = R.ViewIds.line_date_start_to_end;
      LinearLayout lineDateStartToEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineDateStartToEnd == null) {
        break missingId;
      }

      id = R.ViewIds.panel_idpel;
      LinearLayout panelIdpel = ViewBindings.findChildViewById(rootView, id);
      if (panelIdpel == null) {
        break missingId;
      }

      id = R.ViewIds.spinner_container;
      LinearLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.ViewIds.spinner_date_end;
      Spinner spinnerDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDateEnd == null) {
        break missingId;
      }

      id = R.ViewIds.spinner_date_start;
      Spinner spinnerDateStart = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDateStart == null) {
        break missingId;
      }

      id = R.ViewIds.sticky_layout;
      FrameLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.ViewIds.toast_logo;
      ImageView toastLogo = ViewBindings.findChildViewById(rootView, id);
      if (toastLogo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_product_category;
      TextView tvProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategory == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many parameters share a
      // type, so a swap would still compile but bind the wrong view.
      return new ActivityAutoDebitAddBinding((RelativeLayout) rootView, autoHeadingGroup,
          autoHeadingProduct, autoHeadingSegment, autodebtBpjsImage, autodebtBpjsImageContainer,
          autodebtBpjsLabel, autodebtBpjsLabelContainer, bpjsDisclaimer, bpjsNumberRv,
          btnInquiryContainer, btnSave, buttonsContainer, cbAgreement, inputDateEnd,
          inputDateEndFrame, inputDateStart, inputProductName, inputScheduleType,
          inputScheduleTypeContainer, inputSubject, lineDateStartToEnd, panelIdpel,
          spinnerContainer, spinnerDateEnd, spinnerDateStart, stickyLayout, toastLogo,
          tvProductCategory);
    }
    // Reached only by a break. getResourceName turns the saved id into its full resource name for
    // the message, and throws Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so no caller is forced to handle it. A layout lacking a required
    // id fails here at bind time rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
