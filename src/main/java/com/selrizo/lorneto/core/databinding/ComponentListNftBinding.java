/*
 * Binds the component_list_nft layout, a LinearLayout row with an image, a radio button and four
 * text views, to typed public fields. inflate builds the row and passes it to bind. bind looks up
 * six children in a fixed order and stops at the first missing one. Unlike bindings that reuse the
 * root for a field, every field except rootView here comes from a child lookup.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;

public final class ComponentListNftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNft;

  /**
   * Found under rd_nft. The target type is inferred from this field's declared type, so a view of
   * another class under that ID fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AppCompatRadioButton rdNft;

  @NonNull
  public final TextView tvNftCode;

  @NonNull
  public final TextView tvNftDicount;

  @NonNull
  public final TextView tvNftUsage;

  @NonNull
  public final TextView tvOwnerName;

  private ComponentListNftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNft,
      @NonNull AppCompatRadioButton rdNft, @NonNull TextView tvNftCode,
      @NonNull TextView tvNftDicount, @NonNull TextView tvNftUsage, @NonNull TextView tvOwnerName) {
    this.rootView = rootView;
    this.ivNft = ivNft;
    this.rdNft = rdNft;
    this.tvNftCode = tvNftCode;
    this.tvNftDicount = tvNftDicount;
    this.tvNftUsage = tvNftUsage;
    this.tvOwnerName = tvOwnerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListNftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the parent's layout params still apply. Attaching happens
    // separately, so that bind always receives the row root rather than the parent.
    View root = inflater.inflate(R.layout.component_list_nft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListNftBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be named in the exception below.
    int id;
    // Lookups run in the order below; only the first absent view is reported, because the break
    // leaves the block at once.
    missingId: {
      id = R.id_2.iv_nft;
      ImageView ivNft = ViewBindings.findChildViewById(rootView, id);
      if (ivNft == null) {
        break missingId;
      }

      id = R.id_2.rd_nft;
      AppCompatRadioButton rdNft = ViewBindings.findChildViewById(rootView, id);
      if (rdNft == null) {
        break missingId;
      }

      id = R.id_2.tv_nft_code;
      TextView tvNftCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNftCode == null) {
        break missingId;
      }

      id = R.id_2.tv_nft_dicount;
      TextView tvNftDicount = ViewBindings.findChildViewById(rootView, id);
      if (tvNftDicount == null) {
        break missingId;
      }

      id = R.id_2.tv_nft_usage;
      TextView tvNftUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvNftUsage == null) {
        break missingId;
      }

      // If tv_owner_name alone is missing, the five earlier lookups succeed and id still holds
      // R.id_2.tv_owner_name when the break jumps out.
      id = R.id_2.tv_owner_name;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast throws ClassCastException after
      // all six lookups have succeeded.
      return new ComponentListNftBinding((LinearLayout) rootView, ivNft, rdNft, tvNftCode,
          tvNftDicount, tvNftUsage, tvOwnerName);
    }
    // Turns the stored integer ID into its full resource name so the exception message can say
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
