/*
 * Binds the component_search_menu_list layout, rooted at a ConstraintLayout, to twenty-five child
 * views held in public final fields. These are a CardView, five ImageViews, four LinearLayouts,
 * two nested ConstraintLayouts, twelve TextViews and one plain View. inflate builds the tree and
 * calls bind, which runs the ID lookups in a fixed order. It returns a binding only when all of
 * them succeed and otherwise throws a NullPointerException naming the first missing ID. The
 * constructor is private, so bind is the single way in this class to get an instance, and the
 * field references are fixed from then on.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;

/**
 * As a ViewBinding it offers getRoot, so code holding only the interface type can add or show the
 * row without knowing these fields.
 */
public final class ComponentSearchMenuListBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout so getRoot can return it without a cast; it is the same object bind
   * received, after bind's cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView icJastip;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivPinLoc;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout lytJastip;

  @NonNull
  public final ConstraintLayout lytName;

  @NonNull
  public final ConstraintLayout lytPrice;

  @NonNull
  public final LinearLayout lytRating;

  @NonNull
  public final LinearLayout lytResto;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView symbol2;

  @NonNull
  public final TextView tvCloseSoon;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvJastip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRestoName;

  @NonNull
  public final TextView tvStrikePrice;

  @NonNull
  public final TextView tvUnavailable;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * Argument order mirrors both the field order and the lookup order in bind. Adding a child view
   * means adding a field, a parameter, an assignment, a lookup and a matching position in the call
   * that creates the binding.
   */
  private ComponentSearchMenuListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvImage, @NonNull ImageView icJastip, @NonNull ImageView icon,
      @NonNull ImageView image, @NonNull ImageView ivPinLoc, @NonNull ImageView ivStar,
      @NonNull LinearLayout line1, @NonNull LinearLayout lytJastip,
      @NonNull ConstraintLayout lytName, @NonNull ConstraintLayout lytPrice,
      @NonNull LinearLayout lytRating, @NonNull LinearLayout lytResto, @NonNull TextView symbol,
      @NonNull TextView symbol2, @NonNull TextView tvCloseSoon, @NonNull TextView tvDistance,
      @NonNull TextView tvJastip, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvRange, @NonNull TextView tvRating, @NonNull TextView tvRestoName,
      @NonNull TextView tvStrikePrice, @NonNull TextView tvUnavailable, @NonNull View view1) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.icJastip = icJastip;
    this.icon = icon;
    this.image = image;
    this.ivPinLoc = ivPinLoc;
    this.ivStar = ivStar;
    this.line1 = line1;
    this.lytJastip = lytJastip;
    this.lytName = lytName;
    this.lytPrice = lytPrice;
    this.lytRating = lytRating;
    this.lytResto = lytResto;
    this.symbol = symbol;
    this.symbol2 = symbol2;
    this.tvCloseSoon = tvCloseSoon;
    this.tvDistance = tvDistance;
    this.tvJastip = tvJastip;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRange = tvRange;
    this.tvRating = tvRating;
    this.tvRestoName = tvRestoName;
    this.tvStrikePrice = tvStrikePrice;
    this.tvUnavailable = tvUnavailable;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSearchMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes are not converted into
    // layout params; the caller adds the root where it belongs, and that container supplies
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater create layout params of that parent's type, while
    // attachToRoot false keeps the view out of the parent at this point.
    View root = inflater.inflate(R.layout.component_search_menu_list, parent, false);
    // Attachment is done here rather than by the inflater, so a true value requires a non-null
    // parent, and addView runs before bind does.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSearchMenuListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Each break leaves this block, skips the return and falls to the throw with id naming the
    // failed lookup; views found earlier are discarded. For instance, if the first twenty lookups
    // succeed and tv_rating is absent, the error names id/tv_rating and the four lookups after it
    // are not run.
    missingId: {
      // Lookups search beneath rootView rather than matching the root itself, so each of these IDs
      // must sit on a descendant.
      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.ic_jastip;
      ImageView icJastip = ViewBindings.findChildViewById(rootView, id);
      if (icJastip == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_pin_loc;
      ImageView ivPinLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivPinLoc == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.lyt_jastip;
      LinearLayout lytJastip = ViewBindings.findChildViewById(rootView, id);
      if (lytJastip == null) {
        break missingId;
      }

      id = R.id.lyt_name;
      ConstraintLayout lytName = ViewBindings.findChildViewById(rootView, id);
      if (lytName == null) {
        break missingId;
      }

      id = R.id.lyt_price;
      ConstraintLayout lytPrice = ViewBindings.findChildViewById(rootView, id);
      if (lytPrice == null) {
        break missingId;
      }

      id = R.id.lyt_rating;
      LinearLayout lytRating = ViewBindings.findChildViewById(rootView, id);
      if (lytRating == null) {
        break missingId;
      }

      id = R.id.lyt_resto;
      LinearLayout lytResto = ViewBindings.findChildViewById(rootView, id);
      if (lytResto == null) {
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

      id = R.id.tv_close_soon;
      TextView tvCloseSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseSoon == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_jastip;
      TextView tvJastip = ViewBindings.findChildViewById(rootView, id);
      if (tvJastip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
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

      id = R.id.tv_strike_price;
      TextView tvStrikePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikePrice == null) {
        break missingId;
      }

      id = R.id.tv_unavailable;
      TextView tvUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailable == null) {
        break missingId;
      }

      id = R.id.view1;
      // The generic lookup takes its type from the variable. For the typed variables above, a view
      // of another class under that ID throws ClassCastException at the assignment, while this
      // View variable accepts any view.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null; the cast assumes the layout
      // root is a ConstraintLayout.
      return new ComponentSearchMenuListBinding((ConstraintLayout) rootView, cvImage, icJastip,
          icon, image, ivPinLoc, ivStar, line1, lytJastip, lytName, lytPrice, lytRating, lytResto,
          symbol, symbol2, tvCloseSoon, tvDistance, tvJastip, tvName, tvPrice, tvRange, tvRating,
          tvRestoName, tvStrikePrice, tvUnavailable, view1);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // id/view1 instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
