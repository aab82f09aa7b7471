/*
 * Binds the views of the activity_transfer_to_bank layout to typed final fields, so callers reach
 * each view without doing their own id lookups. Control runs from inflate to bind to the
 * constructor: inflate builds the view tree and optionally adds it to a parent, and bind looks up
 * every required child id under the root. If all ids are found, bind builds the binding object,
 * and getRoot later returns the root view. If any lookup returns null, bind stops at that id and
 * throws a NullPointerException that names it, so no binding with a missing view is ever built.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityTransferToBankBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, narrowed to ConstraintLayout. getRoot hands it
   * back, so callers reach the whole inflated tree through one reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivBank1;

  @NonNull
  public final AppCompatImageView acivBank2;

  @NonNull
  public final AppCompatImageView acivSelectedBankLogo;

  @NonNull
  public final AppCompatButton btnChooseBank1;

  @NonNull
  public final AppCompatButton btnChooseBank2;

  /**
   * This ConstraintLayout is found by id inside the tree, so it is a different object from
   * rootView even though the two share a type.
   */
  @NonNull
  public final ConstraintLayout btnContainer;

  @NonNull
  public final AppCompatButton btnInqNominal;

  @NonNull
  public final AppCompatButton btnInqRekening;

  @NonNull
  public final CardView cvBank1;

  @NonNull
  public final CardView cvBank2;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View freeAdminInfo;

  @NonNull
  public final AppCompatImageView freeLogo;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references. The
   * gp fields therefore act as switches that show or hide whole sets of views at once; they are
   * not containers to add children to.
   */
  @NonNull
  public final Group gpBank;

  @NonNull
  public final Group gpChooseBank;

  @NonNull
  public final Group gpDecriptionAfterFirstInq;

  @NonNull
  public final Group gpHistory;

  @NonNull
  public final Group gpInputNominal;

  @NonNull
  public final Group gpInputRekening;

  @NonNull
  public final Group gpOwnBank;

  @NonNull
  public final Group gpOwnBankFree;

  @NonNull
  public final ImageView imageViewContact;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelKeterangan;

  @NonNull
  public final NestedScrollView parentScrollview;

  /**
   * A RecyclerView lays out no items until the caller gives it a LayoutManager and an adapter.
   * Binding it by id only gives access to the widget.
   */
  @NonNull
  public final RecyclerView rvListCashout;

  @NonNull
  public final RecyclerView rvListCashoutFilter;

  /**
   * Both separators are typed as plain View, like freeAdminInfo, so any view class in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  /**
   * Each tie field is a Material text input and pairs with a til layout of the same suffix below.
   * Callers read the typed text from the tie field, and they set hints and error messages on the
   * matching til layout.
   */
  @NonNull
  public final TextInputEditText tieInputKeterangan;

  @NonNull
  public final TextInputEditText tieInputNominal;

  @NonNull
  public final TextInputEditText tieRekening;

  @NonNull
  public final TextInputLayout tilKeterangan;

  @NonNull
  public final TextInputLayout tilNominal;

  @NonNull
  public final TextInputLayout tilRekening;

  @NonNull
  public final TextView tvBankName2;

  @NonNull
  public final TextView tvBankNumber2;

  @NonNull
  public final TextView tvBankOwner;

  @NonNull
  public final TextView tvDescBank1;

  @NonNull
  public final TextView tvDescBank2;

  @NonNull
  public final TextView tvDescRekening;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvFreeAdminInfo;

  @NonNull
  public final TextView tvInitialRekening;

  @NonNull
  public final TextView tvLabelHistory;

  @NonNull
  public final TextView tvLabelHistory2;

  @NonNull
  public final TextView tvLabelRekening;

  @NonNull
  public final TextView tvLabelStar;

  @NonNull
  public final TextView tvLabelTransfer;

  @NonNull
  public final TextView tvLookAllHistory;

  @NonNull
  public final TextView tvNameOwnBank;

  @NonNull
  public final TextView tvNameOwnBankInitial;

  @NonNull
  public final TextView tvNameRekening;

  @NonNull
  public final TextView tvSelectedBankName;

  @NonNull
  public final TextView tvTitleBank1;

  @NonNull
  public final TextView tvTitleBank2;

  public ActivityTransferToBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivBank1, @NonNull AppCompatImageView acivBank2,
      @NonNull AppCompatImageView acivSelectedBankLogo, @NonNull AppCompatButton btnChooseBank1,
      @NonNull AppCompatButton btnChooseBank2, @NonNull ConstraintLayout btnContainer,
      @NonNull AppCompatButton btnInqNominal, @NonNull AppCompatButton btnInqRekening,
      @NonNull CardView cvBank1, @NonNull CardView cvBank2, @NonNull View freeAdminInfo,
      @NonNull AppCompatImageView freeLogo, @NonNull Group gpBank, @NonNull Group gpChooseBank,
      @NonNull Group gpDecriptionAfterFirstInq, @NonNull Group gpHistory,
      @NonNull Group gpInputNominal, @NonNull Group gpInputRekening, @NonNull Group gpOwnBank,
      @NonNull Group gpOwnBankFree, @NonNull ImageView imageViewContact, @NonNull TextView label,
      @NonNull TextView labelKeterangan, @NonNull NestedScrollView parentScrollview,
      @NonNull RecyclerView rvListCashout, @NonNull RecyclerView rvListCashoutFilter,
      @NonNull View separator1, @NonNull View separator2,
      @NonNull TextInputEditText tieInputKeterangan, @NonNull TextInputEditText tieInputNominal,
      @NonNull TextInputEditText tieRekening, @NonNull TextInputLayout tilKeterangan,
      @NonNull TextInputLayout tilNominal, @NonNull TextInputLayout tilRekening,
      @NonNull TextView tvBankName2, @NonNull TextView tvBankNumber2, @NonNull TextView tvBankOwner,
      @NonNull TextView tvDescBank1, @NonNull TextView tvDescBank2,
      @NonNull TextView tvDescRekening, @NonNull TextView tvFree,
      @NonNull TextView tvFreeAdminInfo, @NonNull TextView tvInitialRekening,
      @NonNull TextView tvLabelHistory, @NonNull TextView tvLabelHistory2,
      @NonNull TextView tvLabelRekening, @NonNull TextView tvLabelStar,
      @NonNull TextView tvLabelTransfer, @NonNull TextView tvLookAllHistory,
      @NonNull TextView tvNameOwnBank, @NonNull TextView tvNameOwnBankInitial,
      @NonNull TextView tvNameRekening, @NonNull TextView tvSelectedBankName,
      @NonNull TextView tvTitleBank1, @NonNull TextView tvTitleBank2) {
    // Parameters, fields and assignments follow one order, and bind passes its arguments in that
    // same order. Adding or removing a view means touching all four places at the same position.
    this.rootView = rootView;
    this.acivBank1 = acivBank1;
    this.acivBank2 = acivBank2;
    this.acivSelectedBankLogo = acivSelectedBankLogo;
    this.btnChooseBank1 = btnChooseBank1;
    this.btnChooseBank2 = btnChooseBank2;
    this.btnContainer = btnContainer;
    this.btnInqNominal = btnInqNominal;
    this.btnInqRekening = btnInqRekening;
    this.cvBank1 = cvBank1;
    this.cvBank2 = cvBank2;
    this.freeAdminInfo = freeAdminInfo;
    this.freeLogo = freeLogo;
    this.gpBank = gpBank;
    this.gpChooseBank = gpChooseBank;
    this.gpDecriptionAfterFirstInq = gpDecriptionAfterFirstInq;
    this.gpHistory = gpHistory;
    this.gpInputNominal = gpInputNominal;
    this.gpInputRekening = gpInputRekening;
    this.gpOwnBank = gpOwnBank;
    this.gpOwnBankFree = gpOwnBankFree;
    this.imageViewContact = imageViewContact;
    this.label = label;
    this.labelKeterangan = labelKeterangan;
    this.parentScrollview = parentScrollview;
    this.rvListCashout = rvListCashout;
    this.rvListCashoutFilter = rvListCashoutFilter;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.tieInputKeterangan = tieInputKeterangan;
    this.tieInputNominal = tieInputNominal;
    this.tieRekening = tieRekening;
    this.tilKeterangan = tilKeterangan;
    this.tilNominal = tilNominal;
    this.tilRekening = tilRekening;
    this.tvBankName2 = tvBankName2;
    this.tvBankNumber2 = tvBankNumber2;
    this.tvBankOwner = tvBankOwner;
    this.tvDescBank1 = tvDescBank1;
    this.tvDescBank2 = tvDescBank2;
    this.tvDescRekening = tvDescRekening;
    this.tvFree = tvFree;
    this.tvFreeAdminInfo = tvFreeAdminInfo;
    this.tvInitialRekening = tvInitialRekening;
    this.tvLabelHistory = tvLabelHistory;
    this.tvLabelHistory2 = tvLabelHistory2;
    this.tvLabelRekening = tvLabelRekening;
    this.tvLabelStar = tvLabelStar;
    this.tvLabelTransfer = tvLabelTransfer;
    this.tvLookAllHistory = tvLookAllHistory;
    this.tvNameOwnBank = tvNameOwnBank;
    this.tvNameOwnBankInitial = tvNameOwnBankInitial;
    this.tvNameRekening = tvNameRekening;
    this.tvSelectedBankName = tvSelectedBankName;
    this.tvTitleBank1 = tvTitleBank1;
    this.tvTitleBank2 = tvTitleBank2;
  }

  /**
   * Fulfils the ViewBinding contract with a covariant ConstraintLayout return, so callers need no
   * cast to use ConstraintLayout methods on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build LayoutParams from. The root
   * element's layout_ attributes therefore take effect only once the view is added to a container
   * that supplies params.
   */
  @NonNull
  public static ActivityTransferToBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, otherwise parent.addView throws a
   * NullPointerException. When attachToParent is false, parent may be null and is used only to
   * resolve the root's layout params.
   */
  @NonNull
  public static ActivityTransferToBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The inflater then returns the layout's own root
    // instead of parent, and bind needs that root because it casts it to ConstraintLayout. Passing
    // parent still lets the inflater create matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_transfer_to_bank, parent, false);
    if (attachToParent) {
      // Adding the root here gives the same tree that attachToRoot true would produce, while
      // keeping a reference to the layout's root rather than the parent.
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the exception is thrown
    // while root is already attached to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all 55 required ids, with a ConstraintLayout at the root.
   * Example: if a layout variant lacks tv_free, the first 40 lookups succeed, and the 41st sets id
   * to tv_free and gets null. The break then skips the return, and the exception names tv_free.
   * Only the first missing id in this fixed order is reported, even if later ones are missing too.
   */
  @NonNull
  public static ActivityTransferToBankBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // The labelled block ends in a return, so control leaves the block without returning only
    // through a break. The code after the block therefore runs only when a lookup failed.
    missingId: {
      // id is assigned before every lookup. Without this, a failure would report the id of the
      // previous view.
      id = R.ViewIds.aciv_bank1;
      // The generic return type is inferred from the local variable. A view that has this id but a
      // different class causes a ClassCastException at this assignment, not the
      // NullPointerException below.
      AppCompatImageView acivBank1 = ViewBindings.findChildViewById(rootView, id);
      if (acivBank1 == null) {
        break missingId;
      }

      id = R.ViewIds.aciv_bank2;
      AppCompatImageView acivBank2 = ViewBindings.findChildViewById(rootView, id);
      if (acivBank2 == null) {
        break missingId;
      }

      id = R.ViewIds.aciv_selected_bank_logo;
      AppCompatImageView acivSelectedBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (acivSelectedBankLogo == null) {
        break missingId;
      }

      id = R.ViewIds.btn_choose_bank1;
      AppCompatButton btnChooseBank1 = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseBank1 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_choose_bank2;
      AppCompatButton btnChooseBank2 = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseBank2 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_container;
      ConstraintLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btn_inq_nominal;
      AppCompatButton btnInqNominal = ViewBindings.findChildViewById(rootView, id);
      if (btnInqNominal == null) {
        break missingId;
      }

      id = R.ViewIds.btn_inq_rekening;
      AppCompatButton btnInqRekening = ViewBindings.findChildViewById(rootView, id);
      if (btnInqRekening == null) {
        break missingId;
      }

      id = R.ViewIds.cv_bank1;
      CardView cvBank1 = ViewBindings.findChildViewById(rootView, id);
      if (cvBank1 == null) {
        break missingId;
      }

      id = R.ViewIds.cv_bank2;
      CardView cvBank2 = ViewBindings.findChildViewById(rootView, id);
      if (cvBank2 == null) {
        break missingId;
      }

      // Because the target type is View, this lookup fails only when the id is absent, never
      // because of a class mismatch.
      id = R.ViewIds.free_admin_info;
      View freeAdminInfo = ViewBindings.findChildViewById(rootView, id);
      if (freeAdminInfo == null) {
        break missingId;
      }

      id = R.ViewIds.free_logo;
      AppCompatImageView freeLogo = ViewBindings.findChildViewById(rootView, id);
      if (freeLogo == null) {
        break missingId;
      }

      // Group extends View, so it sits in the tree and can be found by id like any other widget,
      // even though it draws nothing itself.
      id = R.ViewIds.gp_bank;
      Group gpBank = ViewBindings.findChildViewById(rootView, id);
      if (gpBank == null) {
        break missingId;
      }

      id = R.ViewIds.gp_choose_bank;
      Group gpChooseBank = ViewBindings.findChildViewById(rootView, id);
      if (gpChooseBank == null) {
        break missingId;
      }

      id = R.ViewIds.gp_decription_after_first_inq;
      Group gpDecriptionAfterFirstInq = ViewBindings.findChildViewById(rootView, id);
      if (gpDecriptionAfterFirstInq == null) {
        break missingId;
      }

      id = R.ViewIds.gp_history;
      Group gpHistory = ViewBindings.findChildViewById(rootView, id);
      if (gpHistory == null) {
        break missingId;
      }

      id = R.ViewIds.gp_input_nominal;
      Group gpInputNominal = ViewBindings.findChildViewById(rootView, id);
      if (gpInputNominal == null) {
        break missingId;
      }

      id = R.ViewIds.gp_input_rekening;
      Group gpInputRekening = ViewBindings.findChildViewById(rootView, id);
      if (gpInputRekening == null) {
        break missingId;
      }

      id = R.ViewIds.gp_own_bank;
      Group gpOwnBank = ViewBindings.findChildViewById(rootView, id);
      if (gpOwnBank == null) {
        break missingId;
      }

      id = R.ViewIds.gp_own_bank_free;
      Group gpOwnBankFree = ViewBindings.findChildViewById(rootView, id);
      if (gpOwnBankFree == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewContact;
      ImageView imageViewContact = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContact == null) {
        break missingId;
      }

      id = R.ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.ViewIds.label_keterangan;
      TextView labelKeterangan = ViewBindings.findChildViewById(rootView, id);
      if (labelKeterangan == null) {
        break missingId;
      }

      id = R.ViewIds.parent_scrollview;
      NestedScrollView parentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollview == null) {
        break missingId;
      }

      // Lookups go by id only. If two views shared an id, this would return whichever one the
      // search meets first, so the ids in the layout must be unique.
      id = R.ViewIds.rv_list_cashout;
      RecyclerView rvListCashout = ViewBindings.findChildViewById(rootView, id);
      if (rvListCashout == null) {
        break missingId;
      }

      id = R.ViewIds.rv_list_cashout_filter;
      RecyclerView rvListCashoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvListCashoutFilter == null) {
        break missingId;
      }

      id = R.ViewIds.separator_1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.ViewIds.separator_2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.ViewIds.tie_input_keterangan;
      TextInputEditText tieInputKeterangan = ViewBindings.findChildViewById(rootView, id);
      if (tieInputKeterangan == null) {
        break missingId;
      }

      id = R.ViewIds.tie_input_nominal;
      TextInputEditText tieInputNominal = ViewBindings.findChildViewById(rootView, id);
      if (tieInputNominal == null) {
        break missingId;
      }

      id = R.ViewIds.tie_rekening;
      TextInputEditText tieRekening = ViewBindings.findChildViewById(rootView, id);
      if (tieRekening == null) {
        break missingId;
      }

      id = R.ViewIds.til_keterangan;
      TextInputLayout tilKeterangan = ViewBindings.findChildViewById(rootView, id);
      if (tilKeterangan == null) {
        break missingId;
      }

      id = R.ViewIds.til_nominal;
      TextInputLayout tilNominal = ViewBindings.findChildViewById(rootView, id);
      if (tilNominal == null) {
        break missingId;
      }

      id = R.ViewIds.til_rekening;
      TextInputLayout tilRekening = ViewBindings.findChildViewById(rootView, id);
      if (tilRekening == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bank_name2;
      TextView tvBankName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bank_number2;
      TextView tvBankNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNumber2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bank_owner;
      TextView tvBankOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvBankOwner == null) {
        break missingId;
      }

      id = R.ViewIds.tv_desc_bank1;
      TextView tvDescBank1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescBank1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_desc_bank2;
      TextView tvDescBank2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescBank2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_desc_rekening;
      TextView tvDescRekening = ViewBindings.findChildViewById(rootView, id);
      if (tvDescRekening == null) {
        break missingId;
      }

      id = R.ViewIds.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.ViewIds.tv_free_admin_info;
      TextView tvFreeAdminInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeAdminInfo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_initial_rekening;
      TextView tvInitialRekening = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialRekening == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_history;
      TextView tvLabelHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelHistory == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_history_2;
      TextView tvLabelHistory2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelHistory2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_rekening;
      TextView tvLabelRekening = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRekening == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_star;
      TextView tvLabelStar = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelStar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_transfer;
      TextView tvLabelTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTransfer == null) {
        break missingId;
      }

      id = R.ViewIds.tv_look_all_history;
      TextView tvLookAllHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAllHistory == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name_own_bank;
      TextView tvNameOwnBank = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOwnBank == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name_own_bank_initial;
      TextView tvNameOwnBankInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOwnBankInitial == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name_rekening;
      TextView tvNameRekening = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRekening == null) {
        break missingId;
      }

      id = R.ViewIds.tv_selected_bank_name;
      TextView tvSelectedBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedBankName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title_bank1;
      TextView tvTitleBank1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBank1 == null) {
        break missingId;
      }

      // This is the last of the 55 lookups. Once it passes, every local is non-null and the
      // constructor call below cannot get a null argument.
      id = R.ViewIds.tv_title_bank2;
      TextView tvTitleBank2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBank2 == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when rootView is not a ConstraintLayout, for example
      // when bind is given a view other than this layout's root. Many arguments share a type, such
      // as the TextViews, so swapping two of them still compiles but binds the wrong views to
      // those fields.
      return new ActivityTransferToBankBinding((ConstraintLayout) rootView, acivBank1, acivBank2,
          acivSelectedBankLogo, btnChooseBank1, btnChooseBank2, btnContainer, btnInqNominal,
          btnInqRekening, cvBank1, cvBank2, freeAdminInfo, freeLogo, gpBank, gpChooseBank,
          gpDecriptionAfterFirstInq, gpHistory, gpInputNominal, gpInputRekening, gpOwnBank,
          gpOwnBankFree, imageViewContact, label, labelKeterangan, parentScrollview, rvListCashout,
          rvListCashoutFilter, separator1, separator2, tieInputKeterangan, tieInputNominal,
          tieRekening, tilKeterangan, tilNominal, tilRekening, tvBankName2, tvBankNumber2,
          tvBankOwner, tvDescBank1, tvDescBank2, tvDescRekening, tvFree, tvFreeAdminInfo,
          tvInitialRekening, tvLabelHistory, tvLabelHistory2, tvLabelRekening, tvLabelStar,
          tvLabelTransfer, tvLookAllHistory, tvNameOwnBank, tvNameOwnBankInitial, tvNameRekening,
          tvSelectedBankName, tvTitleBank1, tvTitleBank2);
    }
    // Reached only through a break, so id holds the id that returned null. getResourceName turns
    // that integer into its package, type and entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown after any partial lookups, and nothing from the failed attempt is
    // kept, so a caller that catches it gets no binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
