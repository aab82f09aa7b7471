/*
 * Keeps typed references to the views of the component_collapsing_resto_jastip layout so callers
 * can reach them without repeated lookups. Both inflate overloads build the view tree and hand its
 * root to bind, which looks up twenty-one child views by ID in a fixed order and passes them with
 * the root to the constructor. When any lookup fails, bind stops at that view and throws a
 * NullPointerException naming its resource ID, so every binding that bind returns holds a view in
 * each field. The layout root must be a ConstraintLayout, because bind casts it to that type.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.chip.ChipGroup;

public final class ComponentCollapsingRestoJastipBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRoot returns it, and it is the view that inflate attaches
   * to a parent.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The child view fields are final and set once in the constructor, so they never change after
   * construction.
   */
  @NonNull
  public final TextView btnJastip;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final CardView crImage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout lineImage;

  @NonNull
  public final ConstraintLayout lineToolbar;

  @NonNull
  public final ConstraintLayout lytInfo;

  @NonNull
  public final LinearLayout lytJastip;

  @NonNull
  public final LinearLayout lytName;

  @NonNull
  public final ConstraintLayout lytTop;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView symbol2;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFloatingRange;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRating;

  /**
   * Stores each argument as given with no null check; only bind verifies that every view was found
   * before calling it.
   */
  public ComponentCollapsingRestoJastipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnJastip, @NonNull ChipGroup chipGroup, @NonNull CardView crImage,
      @NonNull ImageView icon, @NonNull ImageView iconBack, @NonNull ImageView iconShare,
      @NonNull ImageView image, @NonNull ConstraintLayout lineImage,
      @NonNull ConstraintLayout lineToolbar, @NonNull ConstraintLayout lytInfo,
      @NonNull LinearLayout lytJastip, @NonNull LinearLayout lytName, @NonNull ConstraintLayout lytTop,
      @NonNull TextView symbol, @NonNull TextView symbol2, @NonNull TextView tvAddress,
      @NonNull TextView tvDetail, @NonNull TextView tvDistance, @NonNull TextView tvFloatingRange,
      @NonNull TextView tvName, @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.btnJastip = btnJastip;
    this.chipGroup = chipGroup;
    this.crImage = crImage;
    this.icon = icon;
    this.iconBack = iconBack;
    this.iconShare = iconShare;
    this.image = image;
    this.lineImage = lineImage;
    this.lineToolbar = lineToolbar;
    this.lytInfo = lytInfo;
    this.lytJastip = lytJastip;
    this.lytName = lytName;
    this.lytTop = lytTop;
    this.symbol = symbol;
    this.symbol2 = symbol2;
    this.tvAddress = tvAddress;
    this.tvDetail = tvDetail;
    this.tvDistance = tvDistance;
    this.tvFloatingRange = tvFloatingRange;
    this.tvName = tvName;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and its layout_ attributes have no
   * parent to turn them into layout params.
   */
  @NonNull
  public static ComponentCollapsingRestoJastipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCollapsingRestoJastipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot stays false, so the inflater can build layout params
    // from the parent. The returned view is then the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.component_collapsing_resto_jastip, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCollapsingRestoJastipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the first view not found;
      // for example, if btn_jastip is found but chip_group is not, id ends as R.id.chip_group and
      // none of the later lookups run.
      id = R.id.btn_jastip;
      // findChildViewById gives null rather than throwing when no view under rootView has this ID,
      // and the check below relies on that.
      TextView btnJastip = ViewBindings.findChildViewById(rootView, id);
      if (btnJastip == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.cr_image;
      CardView crImage = ViewBindings.findChildViewById(rootView, id);
      if (crImage == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_share;
      ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line_image;
      ConstraintLayout lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      id = R.id.line_toolbar;
      ConstraintLayout lineToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lineToolbar == null) {
        break missingId;
      }

      id = R.id.lyt_info;
      ConstraintLayout lytInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytInfo == null) {
        break missingId;
      }

      id = R.id.lyt_jastip;
      LinearLayout lytJastip = ViewBindings.findChildViewById(rootView, id);
      if (lytJastip == null) {
        break missingId;
      }

      id = R.id.lyt_name;
      LinearLayout lytName = ViewBindings.findChildViewById(rootView, id);
      if (lytName == null) {
        break missingId;
      }

      id = R.id.lyt_top;
      ConstraintLayout lytTop = ViewBindings.findChildViewById(rootView, id);
      if (lytTop == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.symbol2;
      TextView symbol2 = ViewBindings.findChildViewById(rootView, id);
      if (symbol2 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_floating_range;
      TextView tvFloatingRange = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingRange == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all twenty-one views were found.
      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // The cast only succeeds when the layout's root is a ConstraintLayout; any other root type
      // makes it throw ClassCastException here.
      return new ComponentCollapsingRestoJastipBinding((ConstraintLayout) rootView, btnJastip,
          chipGroup, crImage, icon, iconBack, iconShare, image, lineImage, lineToolbar, lytInfo,
          lytJastip, lytName, lytTop, symbol, symbol2, tvAddress, tvDetail, tvDistance,
          tvFloatingRange, tvName, tvRating);
    }
    // Turns the numeric ID into its full resource name, for example com.selrizo.lorneto:id/tv_rating, so
    // the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, even if several are missing, because the lookups
    // stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
