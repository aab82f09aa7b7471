/*
 * Wraps an inflated layout that offers three choices, each with its own clickable view, cursor
 * image, icon and label. It exposes 22 typed references plus the ConstraintLayout root. inflate
 * creates the tree and calls bind. bind resolves each view by id in a fixed order, reuses the root
 * itself as layoutRoot, and either returns the finished binding or throws, naming the first id
 * that was not found.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentChooseOtpBinding implements ViewBinding {
  /**
   * Holds the same object as layoutRoot, because bind passes the cast root for both.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton acibBack;

  /**
   * The three button fields are typed as plain View, so any view type at these ids is accepted,
   * but callers get only View methods without a cast.
   */
  @NonNull
  public final View buttonSms;

  @NonNull
  public final View buttonWaDraft;

  @NonNull
  public final View buttonWaNotif;

  @NonNull
  public final ImageView clpCursorSms;

  @NonNull
  public final ImageView clpCursorWaDraft;

  @NonNull
  public final ImageView clpCursorWaNotif;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to the views it references;
   * this class does not record which views those are.
   */
  @NonNull
  public final Group groupWaDraft;

  @NonNull
  public final Group groupWaNotif;

  @NonNull
  public final AppCompatImageView ivSms;

  @NonNull
  public final AppCompatImageView ivWaDraft;

  @NonNull
  public final AppCompatImageView ivWaNotif;

  /**
   * Not found by id: bind fills it with the root view itself, so it never needs its own id in the
   * layout.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final View separatorHorizontalWaDraft;

  @NonNull
  public final View separatorHorizontalWaNotif;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final ImageView toolbarHelpContainer;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvWaDraft;

  @NonNull
  public final TextView tvWaDraftSub;

  @NonNull
  public final TextView tvWaNotif;

  @NonNull
  public final TextView tvWaNotifSub;

  public FragmentChooseOtpBinding(ConstraintLayout rootView,
      AppCompatImageButton acibBack, View buttonSms, View buttonWaDraft,
      View buttonWaNotif, ImageView clpCursorSms,
      ImageView clpCursorWaDraft, ImageView clpCursorWaNotif,
      Group groupWaDraft, Group groupWaNotif, AppCompatImageView ivSms,
      AppCompatImageView ivWaDraft, AppCompatImageView ivWaNotif,
      ConstraintLayout layoutRoot, View separatorHorizontalWaDraft,
      View separatorHorizontalWaNotif, TextView textView15,
      ImageView toolbarHelpContainer, TextView tvSms, TextView tvWaDraft,
      TextView tvWaDraftSub, TextView tvWaNotif, TextView tvWaNotifSub) {
    this.rootView = rootView;
    this.acibBack = acibBack;
    this.buttonSms = buttonSms;
    this.buttonWaDraft = buttonWaDraft;
    this.buttonWaNotif = buttonWaNotif;
    this.clpCursorSms = clpCursorSms;
    this.clpCursorWaDraft = clpCursorWaDraft;
    this.clpCursorWaNotif = clpCursorWaNotif;
    this.groupWaDraft = groupWaDraft;
    this.groupWaNotif = groupWaNotif;
    this.ivSms = ivSms;
    this.ivWaDraft = ivWaDraft;
    this.ivWaNotif = ivWaNotif;
    this.layoutRoot = layoutRoot;
    this.separatorHorizontalWaDraft = separatorHorizontalWaDraft;
    this.separatorHorizontalWaNotif = separatorHorizontalWaNotif;
    this.textView15 = textView15;
    this.toolbarHelpContainer = toolbarHelpContainer;
    this.tvSms = tvSms;
    this.tvWaDraft = tvWaDraft;
    this.tvWaDraftSub = tvWaDraftSub;
    this.tvWaNotif = tvWaNotif;
    this.tvWaNotifSub = tvWaNotifSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent only supplies layout params here, and attaching, if
    // requested, happens through addView below.
    View root = inflater.inflate(R.layout.fragment_choose_otp, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseOtpBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception below can name the missing view.
    int id;
    // A null from any lookup breaks to the throw below, with id set to that lookup's resource id.
    missingId: {
      id = R.ViewIds.acib_back;
      // The typed assignment casts whatever view has this id, so a different widget type here
      // throws ClassCastException rather than breaking to the missing-view path.
      AppCompatImageButton acibBack = ViewBindings.findChildViewById(rootView, id);
      if (acibBack == null) {
        break missingId;
      }

      id = R.ViewIds.button_sms;
      View buttonSms = ViewBindings.findChildViewById(rootView, id);
      if (buttonSms == null) {
        break missingId;
      }

      id = R.ViewIds.button_wa_draft;
      View buttonWaDraft = ViewBindings.findChildViewById(rootView, id);
      if (buttonWaDraft == null) {
        break missingId;
      }

      id = R.ViewIds.button_wa_notif;
      View buttonWaNotif = ViewBindings.findChildViewById(rootView, id);
      if (buttonWaNotif == null) {
        break missingId;
      }

      id = R.ViewIds.clp_cursor_sms;
      ImageView clpCursorSms = ViewBindings.findChildViewById(rootView, id);
      if (clpCursorSms == null) {
        break missingId;
      }

      id = R.ViewIds.clp_cursor_wa_draft;
      ImageView clpCursorWaDraft = ViewBindings.findChildViewById(rootView, id);
      if (clpCursorWaDraft == null) {
        break missingId;
      }

      id = R.ViewIds.clp_cursor_wa_notif;
      ImageView clpCursorWaNotif = ViewBindings.findChildViewById(rootView, id);
      if (clpCursorWaNotif == null) {
        break missingId;
      }

      id = R.ViewIds.group_wa_draft;
      // Group lookups follow the same rule as views; a Group missing from the layout stops binding
      // like any other missing view.
      Group groupWaDraft = ViewBindings.findChildViewById(rootView, id);
      if (groupWaDraft == null) {
        break missingId;
      }

      id = R.ViewIds.group_wa_notif;
      Group groupWaNotif = ViewBindings.findChildViewById(rootView, id);
      if (groupWaNotif == null) {
        break missingId;
      }

      id = R.ViewIds.iv_sms;
      AppCompatImageView ivSms = ViewBindings.findChildViewById(rootView, id);
      if (ivSms == null) {
        break missingId;
      }

      id = R.ViewIds.iv_wa_draft;
      AppCompatImageView ivWaDraft = ViewBindings.findChildViewById(rootView, id);
      if (ivWaDraft == null) {
        break missingId;
      }

      id = R.ViewIds.iv_wa_notif;
      AppCompatImageView ivWaNotif = ViewBindings.findChildViewById(rootView, id);
      if (ivWaNotif == null) {
        break missingId;
      }

      // The root is cast directly instead of being searched for, and id is not updated. If the
      // root is not a ConstraintLayout, ClassCastException is thrown here before the two separator
      // lookups run. If a later lookup fails, id will already hold that later id.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      // Lookups resume after the root cast in the same alphabetical sequence, so a missing
      // separator_horizontal_wa_draft is reported before any missing text view.
      id = R.ViewIds.separator_horizontal_wa_draft;
      View separatorHorizontalWaDraft = ViewBindings.findChildViewById(rootView, id);
      if (separatorHorizontalWaDraft == null) {
        break missingId;
      }

      id = R.ViewIds.separator_horizontal_wa_notif;
      View separatorHorizontalWaNotif = ViewBindings.findChildViewById(rootView, id);
      if (separatorHorizontalWaNotif == null) {
        break missingId;
      }

      // Looked up by its literal id name like every other view.
      id = R.ViewIds.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_help_container;
      ImageView toolbarHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHelpContainer == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.ViewIds.tv_wa_draft;
      TextView tvWaDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvWaDraft == null) {
        break missingId;
      }

      id = R.ViewIds.tv_wa_draft_sub;
      TextView tvWaDraftSub = ViewBindings.findChildViewById(rootView, id);
      if (tvWaDraftSub == null) {
        break missingId;
      }

      id = R.ViewIds.tv_wa_notif;
      TextView tvWaNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvWaNotif == null) {
        break missingId;
      }

      id = R.ViewIds.tv_wa_notif_sub;
      TextView tvWaNotifSub = ViewBindings.findChildViewById(rootView, id);
      if (tvWaNotifSub == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, and layoutRoot is passed alongside it,
      // so both constructor arguments refer to one object.
      return new FragmentChooseOtpBinding((ConstraintLayout) rootView, acibBack, buttonSms,
          buttonWaDraft, buttonWaNotif, clpCursorSms, clpCursorWaDraft, clpCursorWaNotif,
          groupWaDraft, groupWaNotif, ivSms, ivWaDraft, ivWaNotif, layoutRoot,
          separatorHorizontalWaDraft, separatorHorizontalWaNotif, textView15, toolbarHelpContainer,
          tvSms, tvWaDraft, tvWaDraftSub, tvWaNotif, tvWaNotifSub);
    }
    // Resolves the id that caused the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as a NullPointerException whose text carries that name, and bind
    // never returns a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
