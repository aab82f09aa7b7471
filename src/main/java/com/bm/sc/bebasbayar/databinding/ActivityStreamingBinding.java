/*
 * Holds typed references to the views of the activity_streaming layout, whose root is a
 * ConstraintLayout. The inflate overloads produce the view tree and pass its root to bind. bind
 * looks up twenty-eight required views in alphabetical order of id name and hands them to the
 * constructor. The set mixes ConstraintLayout helpers (one Barrier and three Groups) with buttons,
 * text fields, lists, radio controls, a WebView and views from other libraries, and all are found
 * the same way. A single absent view makes bind throw a NullPointerException naming it, so a
 * binding is created only when every view is found.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;
import com.tiper.MaterialSpinner;

public final class ActivityStreamingBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; inputScreenLayout is a second,
   * separate ConstraintLayout below it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper rather than a drawn widget, yet it carries an id and is
   * required here like any other view.
   */
  @NonNull
  public final Barrier barrierGroupScreen;

  @NonNull
  public final RippleView btnInquiryContainer;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final Button btnPrint;

  /**
   * Group is a ConstraintLayout helper whose visibility changes apply to the views it references;
   * groupNumber and groupString share this type.
   */
  @NonNull
  public final Group groupDropdown;

  @NonNull
  public final Group groupNumber;

  /**
   * Unlike groupDropdown, groupNumber and groupString, this field is a LinearLayout, so Group
   * methods are not available on it.
   */
  @NonNull
  public final LinearLayout groupScreen;

  @NonNull
  public final Group groupString;

  /**
   * MaterialSpinner comes from the com.tiper library; bind requires the view with id
   * input_id_pel_dropdown to be of this type.
   */
  @NonNull
  public final MaterialSpinner inputIdPelDropdown;

  @NonNull
  public final AppCompatAutoCompleteTextView inputIdPelNumber;

  @NonNull
  public final AppCompatAutoCompleteTextView inputIdPelString;

  @NonNull
  public final NestedScrollView inputScreen;

  @NonNull
  public final ConstraintLayout inputScreenLayout;

  @NonNull
  public final TextView labelIdPelDropdown;

  @NonNull
  public final TextView labelIdPelNumber;

  @NonNull
  public final TextView labelIdPelString;

  @NonNull
  public final LinearLayout layoutProductNotFound;

  @NonNull
  public final LinearLayout layoutWrap;

  @NonNull
  public final RecyclerView rvGameTopup;

  @NonNull
  public final RecyclerView rvGameVoucher;

  @NonNull
  public final RecyclerView rvGroupProductGameTopup;

  @NonNull
  public final RecyclerView rvGroupProductGameVoucher;

  @NonNull
  public final RecyclerView rvUbpPromoVoucher;

  @NonNull
  public final RadioGroup toggleGame;

  @NonNull
  public final RadioButton topupToggle;

  @NonNull
  public final ImageView transactionImportIdpel;

  @NonNull
  public final RadioButton voucherToggle;

  @NonNull
  public final WebView wvTopup;

  /**
   * Parameters must arrive in exactly the order bind passes them. Many share a type (five
   * RecyclerViews, three TextViews, three LinearLayouts, three Groups, two Buttons, two
   * RadioButtons), so swapping two of the same type still compiles but stores the wrong view in a
   * field.
   */
  public ActivityStreamingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierGroupScreen, @NonNull RippleView btnInquiryContainer,
      @NonNull Button btnPayment, @NonNull Button btnPrint, @NonNull Group groupDropdown,
      @NonNull Group groupNumber, @NonNull LinearLayout groupScreen, @NonNull Group groupString,
      @NonNull MaterialSpinner inputIdPelDropdown,
      @NonNull AppCompatAutoCompleteTextView inputIdPelNumber,
      @NonNull AppCompatAutoCompleteTextView inputIdPelString,
      @NonNull NestedScrollView inputScreen, @NonNull ConstraintLayout inputScreenLayout,
      @NonNull TextView labelIdPelDropdown, @NonNull TextView labelIdPelNumber,
      @NonNull TextView labelIdPelString, @NonNull LinearLayout layoutProductNotFound,
      @NonNull LinearLayout layoutWrap, @NonNull RecyclerView rvGameTopup,
      @NonNull RecyclerView rvGameVoucher, @NonNull RecyclerView rvGroupProductGameTopup,
      @NonNull RecyclerView rvGroupProductGameVoucher, @NonNull RecyclerView rvUbpPromoVoucher,
      @NonNull RadioGroup toggleGame, @NonNull RadioButton topupToggle,
      @NonNull ImageView transactionImportIdpel, @NonNull RadioButton voucherToggle,
      @NonNull WebView wvTopup) {
    this.rootView = rootView;
    this.barrierGroupScreen = barrierGroupScreen;
    this.btnInquiryContainer = btnInquiryContainer;
    this.btnPayment = btnPayment;
    this.btnPrint = btnPrint;
    this.groupDropdown = groupDropdown;
    this.groupNumber = groupNumber;
    this.groupScreen = groupScreen;
    this.groupString = groupString;
    this.inputIdPelDropdown = inputIdPelDropdown;
    this.inputIdPelNumber = inputIdPelNumber;
    this.inputIdPelString = inputIdPelString;
    this.inputScreen = inputScreen;
    this.inputScreenLayout = inputScreenLayout;
    this.labelIdPelDropdown = labelIdPelDropdown;
    this.labelIdPelNumber = labelIdPelNumber;
    this.labelIdPelString = labelIdPelString;
    this.layoutProductNotFound = layoutProductNotFound;
    this.layoutWrap = layoutWrap;
    this.rvGameTopup = rvGameTopup;
    this.rvGameVoucher = rvGameVoucher;
    this.rvGroupProductGameTopup = rvGroupProductGameTopup;
    this.rvGroupProductGameVoucher = rvGroupProductGameVoucher;
    this.rvUbpPromoVoucher = rvUbpPromoVoucher;
    this.toggleGame = toggleGame;
    this.topupToggle = topupToggle;
    this.transactionImportIdpel = transactionImportIdpel;
    this.voucherToggle = voucherToggle;
    this.wvTopup = wvTopup;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent with attach false only shapes the root's layout parameters. The explicit addView
    // below keeps root equal to the inflated view, which bind needs in order to cast it and search
    // its children.
    View root = inflater.inflate(R.layout.activity_streaming, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null breaks out of this block with id holding the failed lookup. For example, if
    // rv_game_voucher and wv_topup were both missing, rv_game_voucher is reached first, so it
    // alone is reported and wv_topup is never looked up.
    missingId: {
      // findChildViewById returns the match cast to the declared type, so a view with this id of
      // another class ends in ClassCastException rather than the missing-view message.
      id = R.ViewIds.barrier_group_screen;
      Barrier barrierGroupScreen = ViewBindings.findChildViewById(rootView, id);
      if (barrierGroupScreen == null) {
        break missingId;
      }

      id = R.ViewIds.btn_inquiry_container;
      RippleView btnInquiryContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiryContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btn_payment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.ViewIds.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.ViewIds.group_dropdown;
      Group groupDropdown = ViewBindings.findChildViewById(rootView, id);
      if (groupDropdown == null) {
        break missingId;
      }

      id = R.ViewIds.group_number;
      Group groupNumber = ViewBindings.findChildViewById(rootView, id);
      if (groupNumber == null) {
        break missingId;
      }

      id = R.ViewIds.group_screen;
      LinearLayout groupScreen = ViewBindings.findChildViewById(rootView, id);
      if (groupScreen == null) {
        break missingId;
      }

      id = R.ViewIds.group_string;
      Group groupString = ViewBindings.findChildViewById(rootView, id);
      if (groupString == null) {
        break missingId;
      }

      id = R.ViewIds.input_id_pel_dropdown;
      MaterialSpinner inputIdPelDropdown = ViewBindings.findChildViewById(rootView, id);
      if (inputIdPelDropdown == null) {
        break missingId;
      }

      id = R.ViewIds.input_id_pel_number;
      AppCompatAutoCompleteTextView inputIdPelNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputIdPelNumber == null) {
        break missingId;
      }

      id = R.ViewIds.input_id_pel_string;
      AppCompatAutoCompleteTextView inputIdPelString = ViewBindings.findChildViewById(rootView, id);
      if (inputIdPelString == null) {
        break missingId;
      }

      id = R.ViewIds.input_screen;
      NestedScrollView inputScreen = ViewBindings.findChildViewById(rootView, id);
      if (inputScreen == null) {
        break missingId;
      }

      id = R.ViewIds.input_screen_layout;
      ConstraintLayout inputScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputScreenLayout == null) {
        break missingId;
      }

      id = R.ViewIds.label_id_pel_dropdown;
      TextView labelIdPelDropdown = ViewBindings.findChildViewById(rootView, id);
      if (labelIdPelDropdown == null) {
        break missingId;
      }

      id = R.ViewIds.label_id_pel_number;
      TextView labelIdPelNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelIdPelNumber == null) {
        break missingId;
      }

      id = R.ViewIds.label_id_pel_string;
      TextView labelIdPelString = ViewBindings.findChildViewById(rootView, id);
      if (labelIdPelString == null) {
        break missingId;
      }

      id = R.ViewIds.layout_product_not_found;
      LinearLayout layoutProductNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductNotFound == null) {
        break missingId;
      }

      id = R.ViewIds.layout_wrap;
      LinearLayout layoutWrap = ViewBindings.findChildViewById(rootView, id);
      if (layoutWrap == null) {
        break missingId;
      }

      // The five RecyclerView fields are told apart only by id, so a renamed id in the layout has
      // to be renamed here too, or the lookup returns null and bind throws.
      id = R.ViewIds.rv_game_topup;
      RecyclerView rvGameTopup = ViewBindings.findChildViewById(rootView, id);
      if (rvGameTopup == null) {
        break missingId;
      }

      id = R.ViewIds.rv_game_voucher;
      RecyclerView rvGameVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rvGameVoucher == null) {
        break missingId;
      }

      id = R.ViewIds.rv_group_product_game_topup;
      RecyclerView rvGroupProductGameTopup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupProductGameTopup == null) {
        break missingId;
      }

      id = R.ViewIds.rv_group_product_game_voucher;
      RecyclerView rvGroupProductGameVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupProductGameVoucher == null) {
        break missingId;
      }

      id = R.ViewIds.rv_ubp_promo_voucher;
      RecyclerView rvUbpPromoVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rvUbpPromoVoucher == null) {
        break missingId;
      }

      id = R.ViewIds.toggle_game;
      RadioGroup toggleGame = ViewBindings.findChildViewById(rootView, id);
      if (toggleGame == null) {
        break missingId;
      }

      // topup_toggle and voucher_toggle are looked up apart from toggle_game and from each other,
      // because alphabetical order puts transaction_import_idpel between them.
      id = R.ViewIds.topup_toggle;
      RadioButton topupToggle = ViewBindings.findChildViewById(rootView, id);
      if (topupToggle == null) {
        break missingId;
      }

      id = R.ViewIds.transaction_import_idpel;
      ImageView transactionImportIdpel = ViewBindings.findChildViewById(rootView, id);
      if (transactionImportIdpel == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_toggle;
      RadioButton voucherToggle = ViewBindings.findChildViewById(rootView, id);
      if (voucherToggle == null) {
        break missingId;
      }

      id = R.ViewIds.wv_topup;
      WebView wvTopup = ViewBindings.findChildViewById(rootView, id);
      if (wvTopup == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, and the arguments follow the
      // constructor's parameter order one for one.
      return new ActivityStreamingBinding((ConstraintLayout) rootView, barrierGroupScreen,
          btnInquiryContainer, btnPayment, btnPrint, groupDropdown, groupNumber, groupScreen,
          groupString, inputIdPelDropdown, inputIdPelNumber, inputIdPelString, inputScreen,
          inputScreenLayout, labelIdPelDropdown, labelIdPelNumber, labelIdPelString,
          layoutProductNotFound, layoutWrap, rvGameTopup, rvGameVoucher, rvGroupProductGameTopup,
          rvGroupProductGameVoucher, rvUbpPromoVoucher, toggleGame, topupToggle,
          transactionImportIdpel, voucherToggle, wvTopup);
    }
    // getResourceName gives a name of the form package:id/entry for the first missing view, and
    // that name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
