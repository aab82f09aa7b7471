/*
 * Gives typed access to the views of the activity_detail layout so callers need not look them up
 * by id. inflate builds the view tree from that layout and passes its root to bind. bind finds
 * each required child by id and either wraps them all in one binding or throws, naming the first
 * id it could not find. The root is a RelativeLayout returned by getRoot, and the other fields are
 * the ten children found below it.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

/**
 * Every field is final, so a binding keeps the same views for its whole life; a freshly inflated
 * layout needs a new binding.
 */
public final class ActivityDetailBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to RelativeLayout; every other field is a view found below
   * it.
   */
  public final RelativeLayout root;

  @NonNull
  public final AppCompatCheckBox detailBankIncludeRejected;

  @NonNull
  public final RecyclerView detailBankRecycler;

  @NonNull
  public final RecyclerView detailIdentitasRecycler;

  @NonNull
  public final RecyclerView detailKontakRecycler;

  @NonNull
  public final NestedScrollView detailScroll;

  @NonNull
  public final ImageView ivBbProfile;

  @NonNull
  public final ImageView ivEditIdentity;

  @NonNull
  public final ImageView ivEditKontak;

  @NonNull
  public final LinearLayout lineAddonBank;

  @NonNull
  public final TextView tvUploadProfile;

  /**
   * Stores the references as given and checks none of them for null, so the non-null promise on
   * the fields holds only for bindings built through bind, which calls this only after every
   * lookup has succeeded.
   */
  public ActivityDetailBinding(RelativeLayout root,
      AppCompatCheckBox detailBankIncludeRejected, RecyclerView detailBankRecycler,
      RecyclerView detailIdentitasRecycler, RecyclerView detailKontakRecycler,
      NestedScrollView detailScroll, ImageView ivBbProfile, ImageView ivEditIdentity,
      ImageView ivEditKontak, LinearLayout lineAddonBank, TextView tvUploadProfile) {
    this.root = root;
    this.detailBankIncludeRejected = detailBankIncludeRejected;
    this.detailBankRecycler = detailBankRecycler;
    this.detailIdentitasRecycler = detailIdentitasRecycler;
    this.detailKontakRecycler = detailKontakRecycler;
    this.detailScroll = detailScroll;
    this.ivBbProfile = ivBbProfile;
    this.ivEditIdentity = ivEditIdentity;
    this.ivEditKontak = ivEditKontak;
    this.lineAddonBank = lineAddonBank;
    this.tvUploadProfile = tvUploadProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here because inflating with attach set to true would return parent instead of
    // the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    // Attaching is done by hand after inflation, so the same root view is both added to parent and
    // handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // break missingId leaves the labeled block with id still holding the lookup that failed, so
    // the return inside the block is skipped. For example, if the check box and the bank recycler
    // are found but detail_identitas_recycler is not, the third lookup breaks out and id holds
    // that third id when the message below is built.
    missingId: {
      id = R.ViewIds.detail_bank_include_rejected;
      // findChildViewById searches only the views below rootView, so a view with this id on
      // rootView itself would not satisfy the lookup.
      AppCompatCheckBox detailBankIncludeRejected = ViewBindings.findChildViewById(rootView, id);
      if (detailBankIncludeRejected == null) {
        break missingId;
      }

      id = R.ViewIds.detail_bank_recycler;
      RecyclerView detailBankRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailBankRecycler == null) {
        break missingId;
      }

      id = R.ViewIds.detail_identitas_recycler;
      RecyclerView detailIdentitasRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailIdentitasRecycler == null) {
        break missingId;
      }

      id = R.ViewIds.detail_kontak_recycler;
      RecyclerView detailKontakRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailKontakRecycler == null) {
        break missingId;
      }

      id = R.ViewIds.detail_scroll;
      NestedScrollView detailScroll = ViewBindings.findChildViewById(rootView, id);
      if (detailScroll == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bb_profile;
      ImageView ivBbProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivBbProfile == null) {
        break missingId;
      }

      id = R.ViewIds.iv_edit_identity;
      ImageView ivEditIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivEditIdentity == null) {
        break missingId;
      }

      id = R.ViewIds.iv_edit_kontak;
      ImageView ivEditKontak = ViewBindings.findChildViewById(rootView, id);
      if (ivEditKontak == null) {
        break missingId;
      }

      id = R.ViewIds.line_addon_bank;
      LinearLayout lineAddonBank = ViewBindings.findChildViewById(rootView, id);
      if (lineAddonBank == null) {
        break missingId;
      }

      id = R.ViewIds.tv_upload_profile;
      TextView tvUploadProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProfile == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The cast also requires rootView to be a
      // RelativeLayout, so a different root type throws ClassCastException here even though every
      // child was found.
      return new ActivityDetailBinding((RelativeLayout) rootView, detailBankIncludeRejected,
          detailBankRecycler, detailIdentitasRecycler, detailKontakRecycler, detailScroll,
          ivBbProfile, ivEditIdentity, ivEditKontak, lineAddonBank, tvUploadProfile);
    }
    // Converts the numeric id into its full resource name so the exception names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partly filled binding, makes a layout that lacks any
    // required view fail at bind time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
