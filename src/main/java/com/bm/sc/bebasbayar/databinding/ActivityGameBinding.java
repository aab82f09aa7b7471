/*
 * Holds typed references to the views of the activity_game layout, so callers can reach them
 * without repeated id lookups. inflate builds the view tree from the layout and hands its root to
 * bind. bind looks up each required child by id in a fixed order and passes all of them to the
 * constructor, after which the binding never changes. bind fails fast with a NullPointerException
 * naming the first id it cannot find, so a layout that drops or renames one of these views breaks
 * when it is bound rather than at first use. getRoot returns the same root view that bind
 * received.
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

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and is assigned exactly once, in the constructor.
 */
public final class ActivityGameBinding implements ViewBinding {
  /**
   * Root of the bound tree: the view given to bind, cast to ConstraintLayout. This is the view to
   * place in a window or parent, and getRoot returns this same object.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierGroupScreen;

  @NonNull
  public final RippleView btnInquiryContainer;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final Button btnPrint;

  /**
   * groupDropdown, groupNumber and groupString are ConstraintLayout Group helpers. Setting
   * visibility on one of them applies it to every view the group references in the layout, so the
   * individual inputs need not be toggled one by one.
   */
  @NonNull
  public final Group groupDropdown;

  @NonNull
  public final Group groupNumber;

  @NonNull
  public final LinearLayout groupScreen;

  @NonNull
  public final Group groupString;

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

  public ActivityGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierGroupScreen, @NonNull RippleView btnInquiryContainer,
      @NonNull Button btnPayment, @NonNull Button btnPrint, @NonNull Group groupDropdown,
      @NonNull Group groupNumber, @NonNull LinearLayout groupScreen, @NonNull Group groupString,
      @NonNull MaterialSpinner inputIdPelDropdown,
      @NonNull AppCompatAutoCompleteTextView inputIdPelNumber,
      @NonNull AppCompatAutoCompleteTextView inputIdPelString, @NonNull NestedScrollView inputScreen,
      @NonNull ConstraintLayout inputScreenLayout, @NonNull TextView labelIdPelDropdown,
      @NonNull TextView labelIdPelNumber, @NonNull TextView labelIdPelString,
      @NonNull LinearLayout layoutProductNotFound, @NonNull LinearLayout layoutWrap,
      @NonNull RecyclerView rvGameTopup, @NonNull RecyclerView rvGameVoucher,
      @NonNull RecyclerView rvGroupProductGameTopup, @NonNull RecyclerView rvGroupProductGameVoucher,
      @NonNull RecyclerView rvUbpPromoVoucher, @NonNull RadioGroup toggleGame,
      @NonNull RadioButton topupToggle, @NonNull ImageView transactionImportIdpel,
      @NonNull RadioButton voucherToggle, @NonNull WebView wvTopup) {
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
   * Returns the stored root without any new lookup, so each call yields the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root's layout_* attributes
   * are not turned into LayoutParams. The returned tree is detached until the caller places
   * getRoot() somewhere.
   */
  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the inflater can still build LayoutParams from parent
   * without adding the view. The root is then added by hand only when attachToParent is true, and
   * that case needs a non-null parent. bind runs after the add, so a missing view throws after the
   * root may already sit inside parent.
   */
  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves 28 required children of rootView and builds the binding from them. findChildViewById
   * searches the children of rootView, not rootView itself, and its result is cast to the declared
   * local type. For example, if btn_payment were not a Button in the layout, the assignment would
   * throw ClassCastException rather than take the missing-view path.
   */
  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Labeled block: any failed lookup breaks to the code after the block, and id still holds the
    // id that failed. Only a full pass reaches the return inside. If btn_payment and btn_print
    // were both absent, the break happens at btn_payment, so only that name is reported.
    missingId: {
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

      // The five RecyclerView lookups differ only by id, so an id mix-up here is not caught by the
      // type checks.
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

      // Reached only when all 28 lookups succeeded. The cast is the one place where the root's own
      // type is checked: a root that is not a ConstraintLayout throws ClassCastException even
      // though every child was found.
      return new ActivityGameBinding((ConstraintLayout) rootView, barrierGroupScreen,
          btnInquiryContainer, btnPayment, btnPrint, groupDropdown, groupNumber, groupScreen,
          groupString, inputIdPelDropdown, inputIdPelNumber, inputIdPelString, inputScreen,
          inputScreenLayout, labelIdPelDropdown, labelIdPelNumber, labelIdPelString,
          layoutProductNotFound, layoutWrap, rvGameTopup, rvGameVoucher, rvGroupProductGameTopup,
          rvGroupProductGameVoucher, rvUbpPromoVoucher, toggleGame, topupToggle,
          transactionImportIdpel, voucherToggle, wvTopup);
    }
    // getResourceName expands the integer id into its package:type/entry name. The message then
    // points at the layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that want to handle it must
    // catch that type. No binding is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
