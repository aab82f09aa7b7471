/*
 * Binds the transfer-to-bank dialog layout, collecting twenty-four child views under a
 * ConstraintLayout root. They are thirteen TextViews, two nested ConstraintLayouts, three image
 * views, two Groups, two Barriers and two plain Views. inflate loads dialog_transfer_to_bank and
 * passes the root to bind. bind checks each id in declaration order and throws a
 * NullPointerException naming the first one that is absent. After bind, the final fields are the
 * only handles callers use, and none of them is reassigned.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class DialogTransferToBankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout below the root. It is found by the same descendant search that finds the
   * leaf views.
   */
  @NonNull
  public final ConstraintLayout balanceContainer;

  /**
   * Barrier is a ConstraintLayout helper that draws nothing and takes its position from the views
   * it references.
   */
  @NonNull
  public final Barrier barrierSpace;

  @NonNull
  public final Barrier barrierSpace1;

  @NonNull
  public final TextView buttonLabel;

  @NonNull
  public final TextView buttonNominalTransfer;

  /**
   * Typed as ConstraintLayout rather than Button, so only ViewGroup and View methods, such as
   * setting a click listener, apply to it.
   */
  @NonNull
  public final ConstraintLayout buttonSubmit;

  /**
   * Typed as AppCompatImageView, unlike freeLogoSc, which is bound as a plain ImageView.
   */
  @NonNull
  public final AppCompatImageView closeView;

  @NonNull
  public final AppCompatImageView freeLogo;

  @NonNull
  public final ImageView freeLogoSc;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references, so
   * toggling groupBifast or groupVa shows or hides their members together.
   */
  @NonNull
  public final Group groupBifast;

  @NonNull
  public final Group groupVa;

  @NonNull
  public final TextView scBalance;

  @NonNull
  public final TextView scLabelBalance;

  @NonNull
  public final TextView tvBankDesc;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelAdmin;

  @NonNull
  public final TextView tvNominalAdminVa;

  @NonNull
  public final TextView tvNominalTransfer;

  @NonNull
  public final TextView tvOwnerBankInitial;

  @NonNull
  public final TextView tvOwnerBankName;

  /**
   * view03 and viewCut are bound as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View view03;

  @NonNull
  public final View viewCut;

  /**
   * Takes all twenty-five views by position with no checks. Argument order must match the field
   * order, and many adjacent parameters share a type, so swapping two of them still compiles.
   */
  public DialogTransferToBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout balanceContainer, @NonNull Barrier barrierSpace,
      @NonNull Barrier barrierSpace1, @NonNull TextView buttonLabel,
      @NonNull TextView buttonNominalTransfer, @NonNull ConstraintLayout buttonSubmit,
      @NonNull AppCompatImageView closeView, @NonNull AppCompatImageView freeLogo,
      @NonNull ImageView freeLogoSc, @NonNull Group groupBifast, @NonNull Group groupVa,
      @NonNull TextView scBalance, @NonNull TextView scLabelBalance, @NonNull TextView tvBankDesc,
      @NonNull TextView tvFree, @NonNull TextView tvInfo, @NonNull TextView tvLabel,
      @NonNull TextView tvLabelAdmin, @NonNull TextView tvNominalAdminVa,
      @NonNull TextView tvNominalTransfer, @NonNull TextView tvOwnerBankInitial,
      @NonNull TextView tvOwnerBankName, @NonNull View view03, @NonNull View viewCut) {
    this.rootView = rootView;
    this.balanceContainer = balanceContainer;
    this.barrierSpace = barrierSpace;
    this.barrierSpace1 = barrierSpace1;
    this.buttonLabel = buttonLabel;
    this.buttonNominalTransfer = buttonNominalTransfer;
    this.buttonSubmit = buttonSubmit;
    this.closeView = closeView;
    this.freeLogo = freeLogo;
    this.freeLogoSc = freeLogoSc;
    this.groupBifast = groupBifast;
    this.groupVa = groupVa;
    this.scBalance = scBalance;
    this.scLabelBalance = scLabelBalance;
    this.tvBankDesc = tvBankDesc;
    this.tvFree = tvFree;
    this.tvInfo = tvInfo;
    this.tvLabel = tvLabel;
    this.tvLabelAdmin = tvLabelAdmin;
    this.tvNominalAdminVa = tvNominalAdminVa;
    this.tvNominalTransfer = tvNominalTransfer;
    this.tvOwnerBankInitial = tvOwnerBankInitial;
    this.tvOwnerBankName = tvOwnerBankName;
    this.view03 = view03;
    this.viewCut = viewCut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferToBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach. The caller must add the returned root
    // wherever the dialog needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferToBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params from it, and attaching is left to the check
    // below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_transfer_to_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferToBankBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // Lookups run from balance_container to view_cut, and each break leaves id at the view that
    // failed. For example, with both group_bifast and tv_info missing, the message names
    // group_bifast and the later lookups are skipped.
    missingId: {
      id = R.ViewIds.balance_container;
      ConstraintLayout balanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceContainer == null) {
        break missingId;
      }

      id = R.ViewIds.barrier_space;
      Barrier barrierSpace = ViewBindings.findChildViewById(rootView, id);
      if (barrierSpace == null) {
        break missingId;
      }

      id = R.ViewIds.barrier_space_1;
      Barrier barrierSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (barrierSpace1 == null) {
        break missingId;
      }

      id = R.ViewIds.button_label;
      TextView buttonLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttonLabel == null) {
        break missingId;
      }

      id = R.ViewIds.button_nominal_transfer;
      TextView buttonNominalTransfer = ViewBindings.findChildViewById(rootView, id);
      if (buttonNominalTransfer == null) {
        break missingId;
      }

      id = R.ViewIds.button_submit;
      ConstraintLayout buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.ViewIds.close_view;
      AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.ViewIds.free_logo;
      AppCompatImageView freeLogo = ViewBindings.findChildViewById(rootView, id);
      if (freeLogo == null) {
        break missingId;
      }

      id = R.ViewIds.free_logo_sc;
      ImageView freeLogoSc = ViewBindings.findChildViewById(rootView, id);
      if (freeLogoSc == null) {
        break missingId;
      }

      // Group views are matched by id like any other child, so a Group missing from the layout
      // fails the bind even though it draws nothing.
      id = R.ViewIds.group_bifast;
      Group groupBifast = ViewBindings.findChildViewById(rootView, id);
      if (groupBifast == null) {
        break missingId;
      }

      id = R.ViewIds.group_va;
      Group groupVa = ViewBindings.findChildViewById(rootView, id);
      if (groupVa == null) {
        break missingId;
      }

      id = R.ViewIds.sc_balance;
      TextView scBalance = ViewBindings.findChildViewById(rootView, id);
      if (scBalance == null) {
        break missingId;
      }

      id = R.ViewIds.sc_label_balance;
      TextView scLabelBalance = ViewBindings.findChildViewById(rootView, id);
      if (scLabelBalance == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bank_desc;
      TextView tvBankDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBankDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.ViewIds.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_admin;
      TextView tvLabelAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAdmin == null) {
        break missingId;
      }

      id = R.ViewIds.tv_nominal_admin_va;
      TextView tvNominalAdminVa = ViewBindings.findChildViewById(rootView, id);
      if (tvNominalAdminVa == null) {
        break missingId;
      }

      id = R.ViewIds.tv_nominal_transfer;
      TextView tvNominalTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvNominalTransfer == null) {
        break missingId;
      }

      id = R.ViewIds.tv_owner_bank_initial;
      TextView tvOwnerBankInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerBankInitial == null) {
        break missingId;
      }

      id = R.ViewIds.tv_owner_bank_name;
      TextView tvOwnerBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerBankName == null) {
        break missingId;
      }

      // The last two lookups expect plain View, so a view of any type with these ids satisfies
      // them.
      id = R.ViewIds.view_03;
      View view03 = ViewBindings.findChildViewById(rootView, id);
      if (view03 == null) {
        break missingId;
      }

      id = R.ViewIds.view_cut;
      View viewCut = ViewBindings.findChildViewById(rootView, id);
      if (viewCut == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. The cast needs the root to be a
      // ConstraintLayout.
      return new DialogTransferToBankBinding((ConstraintLayout) rootView, balanceContainer,
          barrierSpace, barrierSpace1, buttonLabel, buttonNominalTransfer, buttonSubmit, closeView,
          freeLogo, freeLogoSc, groupBifast, groupVa, scBalance, scLabelBalance, tvBankDesc, tvFree,
          tvInfo, tvLabel, tvLabelAdmin, tvNominalAdminVa, tvNominalTransfer, tvOwnerBankInitial,
          tvOwnerBankName, view03, viewCut);
    }
    // If view_cut is missing, id holds that view's id here, and getResourceName gives its full
    // name in package:id/view_cut form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
