/*
 * Holds typed references to the views of the widget_resto_location layout, so callers reach them
 * without repeated id lookups. Either inflate overload creates the layout and passes its root to
 * bind. A caller can also pass an already inflated root to bind directly. bind looks up each child
 * by id and builds the instance through the constructor. All fields are final and set once, so the
 * references stay tied to the one root passed in. Every listed child is required: a single missing
 * id stops binding with an exception naming that id.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.lorneto.food.R;

public final class WidgetRestoLocationBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the passed view to ConstraintLayout, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ConstraintLayout clSubresto;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout designBottomSheet;

  @NonNull
  public final ImageView icRating;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView info1;

  @NonNull
  public final LinearLayout lineInfoJastip;

  @NonNull
  public final LinearLayout lineProfile;

  @NonNull
  public final LinearLayout lineTag;

  @NonNull
  public final MaterialButton lytJastip;

  @NonNull
  public final LinearLayout lytName;

  @NonNull
  public final ConstraintLayout lytRating;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final RecyclerView rvOperational;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCountRating;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRestoName;

  @NonNull
  public final View vDividerRestoDesc;

  @NonNull
  public final View vSpan;

  /**
   * Stores the given views without checking them; bind is the path that guarantees each argument
   * was found under the same root.
   */
  public WidgetRestoLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull ConstraintLayout clSubresto,
      @NonNull ConstraintLayout designBottomSheet, @NonNull ImageView icRating,
      @NonNull ImageView icon, @NonNull TextView info1, @NonNull LinearLayout lineInfoJastip,
      @NonNull LinearLayout lineProfile, @NonNull LinearLayout lineTag,
      @NonNull MaterialButton lytJastip, @NonNull LinearLayout lytName,
      @NonNull ConstraintLayout lytRating, @NonNull RecyclerView rvInfo,
      @NonNull RecyclerView rvOperational, @NonNull TextView tvAddress,
      @NonNull TextView tvCountRating, @NonNull TextView tvRating, @NonNull TextView tvRestoName,
      @NonNull View vDividerRestoDesc, @NonNull View vSpan) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.clSubresto = clSubresto;
    this.designBottomSheet = designBottomSheet;
    this.icRating = icRating;
    this.icon = icon;
    this.info1 = info1;
    this.lineInfoJastip = lineInfoJastip;
    this.lineProfile = lineProfile;
    this.lineTag = lineTag;
    this.lytJastip = lytJastip;
    this.lytName = lytName;
    this.lytRating = lytRating;
    this.rvInfo = rvInfo;
    this.rvOperational = rvOperational;
    this.tvAddress = tvAddress;
    this.tvCountRating = tvCountRating;
    this.tvRating = tvRating;
    this.tvRestoName = tvRestoName;
    this.vDividerRestoDesc = vDividerRestoDesc;
    this.vSpan = vSpan;
  }

  /**
   * Returns the narrower ConstraintLayout type, so callers can place the root in a hierarchy
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static WidgetRestoLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRestoLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, because with attach set
    // it would return the parent instead of the layout root, and bind needs the root. Passing
    // parent still lets the root take layout params from it.
    View root = inflater.inflate(R.layout.widget_resto_location, parent, false);
    // Attaching by hand here means parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that already contains the layout's views, so it also serves roots inflated
   * outside this class.
   */
  @NonNull
  public static WidgetRestoLocationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching and breaks out of the block on null, so control reaches
    // the throw below with id naming the first missing view. For example, if tv_rating is absent,
    // chip_group through tv_count_rating were found and id equals R.id.tv_rating. Later views are
    // never searched.
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.cl_subresto;
      ConstraintLayout clSubresto = ViewBindings.findChildViewById(rootView, id);
      if (clSubresto == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as designBottomSheet, and this cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout designBottomSheet = (ConstraintLayout) rootView;

      id = R.id.ic_rating;
      ImageView icRating = ViewBindings.findChildViewById(rootView, id);
      if (icRating == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.line_info_jastip;
      LinearLayout lineInfoJastip = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoJastip == null) {
        break missingId;
      }

      id = R.id.line_profile;
      LinearLayout lineProfile = ViewBindings.findChildViewById(rootView, id);
      if (lineProfile == null) {
        break missingId;
      }

      id = R.id.line_tag;
      LinearLayout lineTag = ViewBindings.findChildViewById(rootView, id);
      if (lineTag == null) {
        break missingId;
      }

      id = R.id.lyt_jastip;
      MaterialButton lytJastip = ViewBindings.findChildViewById(rootView, id);
      if (lytJastip == null) {
        break missingId;
      }

      id = R.id.lyt_name;
      LinearLayout lytName = ViewBindings.findChildViewById(rootView, id);
      if (lytName == null) {
        break missingId;
      }

      id = R.id.lyt_rating;
      ConstraintLayout lytRating = ViewBindings.findChildViewById(rootView, id);
      if (lytRating == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.rv_operational;
      RecyclerView rvOperational = ViewBindings.findChildViewById(rootView, id);
      if (rvOperational == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_count_rating;
      TextView tvCountRating = ViewBindings.findChildViewById(rootView, id);
      if (tvCountRating == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_resto_name;
      TextView tvRestoName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoName == null) {
        break missingId;
      }

      id = R.id.v_divider_resto_desc;
      View vDividerRestoDesc = ViewBindings.findChildViewById(rootView, id);
      if (vDividerRestoDesc == null) {
        break missingId;
      }

      id = R.id.v_span;
      View vSpan = ViewBindings.findChildViewById(rootView, id);
      if (vSpan == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so none of the constructor arguments is null.
      return new WidgetRestoLocationBinding((ConstraintLayout) rootView, chipGroup, clSubresto,
          designBottomSheet, icRating, icon, info1, lineInfoJastip, lineProfile, lineTag, lytJastip,
          lytName, lytRating, rvInfo, rvOperational, tvAddress, tvCountRating, tvRating,
          tvRestoName, vDividerRestoDesc, vSpan);
    }
    // getResourceName turns the int id into its readable resource name, so the message shows which
    // entry is missing rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, so a returned instance always has every
    // field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
