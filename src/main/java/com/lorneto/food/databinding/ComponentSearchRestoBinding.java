/*
 * Binds the component_search_resto layout, whose root is a LinearLayout, to twenty-one typed final
 * fields covering its text, image, card, rating bar and nested layout views. inflate builds the
 * tree from that layout and defers to bind. bind looks up every field's view by id in a fixed
 * order and builds the binding only when all are found. A missing id at any step aborts the whole
 * bind with a NullPointerException naming that id, so a layout lacking any one of these views
 * cannot be bound at all.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.food.R;

public final class ComponentSearchRestoBinding implements ViewBinding {
  /**
   * Root of the tree; unlike the other fields it is not found by id but is the very view passed to
   * bind, cast to LinearLayout.
   */
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btnPromo;

  @NonNull
  public final TextView category;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView icJastip;

  @NonNull
  public final ImageView iconOnly;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivPinLoc;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout lineName;

  @NonNull
  public final LinearLayout lytJastip;

  @NonNull
  public final ConstraintLayout lytName;

  @NonNull
  public final LinearLayout lytRating;

  @NonNull
  public final TextView name;

  /**
   * The rating bar; tvRating below is a separate TextView looked up under its own id.
   */
  @NonNull
  public final AppCompatRatingBar rating;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView tvCloseSoon;

  @NonNull
  public final TextView tvCountRating;

  @NonNull
  public final TextView tvJastip;

  @NonNull
  public final TextView tvLabelPromo;

  @NonNull
  public final TextView tvRating;

  /**
   * Arguments are matched by position and many share a type: nine TextViews, and four each of
   * ImageView and LinearLayout. Reordering parameters here or in the call from bind therefore
   * still compiles but binds views to the wrong fields.
   */
  public ComponentSearchRestoBinding(LinearLayout rootView,
      ConstraintLayout btnPromo, TextView category, CardView cvImage,
      TextView distance, ImageView icJastip, ImageView iconOnly,
      ImageView image, ImageView ivPinLoc, LinearLayout line1,
      LinearLayout lineName, LinearLayout lytJastip,
      ConstraintLayout lytName, LinearLayout lytRating, TextView name,
      AppCompatRatingBar rating, TextView symbol, TextView tvCloseSoon,
      TextView tvCountRating, TextView tvJastip, TextView tvLabelPromo,
      TextView tvRating) {
    this.rootView = rootView;
    this.btnPromo = btnPromo;
    this.category = category;
    this.cvImage = cvImage;
    this.distance = distance;
    this.icJastip = icJastip;
    this.iconOnly = iconOnly;
    this.image = image;
    this.ivPinLoc = ivPinLoc;
    this.line1 = line1;
    this.lineName = lineName;
    this.lytJastip = lytJastip;
    this.lytName = lytName;
    this.lytRating = lytRating;
    this.name = name;
    this.rating = rating;
    this.symbol = symbol;
    this.tvCloseSoon = tvCloseSoon;
    this.tvCountRating = tvCountRating;
    this.tvJastip = tvJastip;
    this.tvLabelPromo = tvLabelPromo;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSearchRestoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchRestoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching happens in the
    // addView below, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_search_resto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSearchRestoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so when a null result breaks out of this block, id still
    // names the view that was not found. Later lookups are skipped, and only the first missing id
    // in this order is ever reported.
    missingId: {
      id = R.ViewIds.btn_promo;
      // Each findChildViewById result is assigned to the field type declared here. A view with the
      // matching id but another type fails with ClassCastException rather than the missing-id
      // error.
      ConstraintLayout btnPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnPromo == null) {
        break missingId;
      }

      id = R.ViewIds.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.ViewIds.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.ViewIds.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.ViewIds.ic_jastip;
      ImageView icJastip = ViewBindings.findChildViewById(rootView, id);
      if (icJastip == null) {
        break missingId;
      }

      id = R.ViewIds.icon_only;
      ImageView iconOnly = ViewBindings.findChildViewById(rootView, id);
      if (iconOnly == null) {
        break missingId;
      }

      id = R.ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.iv_pin_loc;
      ImageView ivPinLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivPinLoc == null) {
        break missingId;
      }

      id = R.ViewIds.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.ViewIds.line_name;
      LinearLayout lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_jastip;
      LinearLayout lytJastip = ViewBindings.findChildViewById(rootView, id);
      if (lytJastip == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_name;
      ConstraintLayout lytName = ViewBindings.findChildViewById(rootView, id);
      if (lytName == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_rating;
      LinearLayout lytRating = ViewBindings.findChildViewById(rootView, id);
      if (lytRating == null) {
        break missingId;
      }

      id = R.ViewIds.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.ViewIds.rating;
      AppCompatRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.ViewIds.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.ViewIds.tv_close_soon;
      TextView tvCloseSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseSoon == null) {
        break missingId;
      }

      id = R.ViewIds.tv_count_rating;
      TextView tvCountRating = ViewBindings.findChildViewById(rootView, id);
      if (tvCountRating == null) {
        break missingId;
      }

      id = R.ViewIds.tv_jastip;
      TextView tvJastip = ViewBindings.findChildViewById(rootView, id);
      if (tvJastip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_promo;
      TextView tvLabelPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPromo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // All twenty-one lookups succeeded; the cast still requires the root to be a LinearLayout.
      return new ComponentSearchRestoBinding((LinearLayout) rootView, btnPromo, category, cvImage,
          distance, icJastip, iconOnly, image, ivPinLoc, line1, lineName, lytJastip, lytName,
          lytRating, name, rating, symbol, tvCloseSoon, tvCountRating, tvJastip, tvLabelPromo,
          tvRating);
    }
    // Reached only through a break; the numeric id is converted to its resource name so the
    // message identifies the view, though the NullPointerException concerns a missing child rather
    // than a null rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
