/*
 * Maps the item_merchant_list layout onto fields: a card with an image, name, distance, rating and
 * the jastip row, plus their container layouts. The inflate overloads produce the view tree and
 * pass it to bind, which resolves each child in a fixed order. bind stops at the first absent ID
 * and throws with that ID's resource name. The root does double duty: it is both getRoot's value
 * and the itemMerchant field, so the two always refer to one object when built by bind.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemMerchantListBinding implements ViewBinding {
  /**
   * Top view of the layout, also exposed as itemMerchant when created through bind.
   */
  public final ConstraintLayout rootView;

  /**
   * A MaterialCardView, while sivMerchantPick below is a plain ImageView; the two are separate
   * views with separate IDs.
   */
  @NonNull
  public final MaterialCardView crsivMerchantPick;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView icJastip;

  /**
   * Not looked up by ID: bind fills it with the root itself, so changes through either field
   * affect the same view.
   */
  @NonNull
  public final ConstraintLayout itemMerchant;

  @NonNull
  public final ImageView ivPinLoc;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout lineName;

  @NonNull
  public final LinearLayout lytJastip;

  @NonNull
  public final LinearLayout lytRating;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rating;

  @NonNull
  public final ImageView sivMerchantPick;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView symbol2;

  @NonNull
  public final TextView tvJastip;

  /**
   * Accepts any views without checks; passing different objects for rootView and itemMerchant
   * would break the sameness that bind keeps.
   */
  public ItemMerchantListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView crsivMerchantPick, @NonNull TextView distance,
      @NonNull ImageView icJastip, @NonNull ConstraintLayout itemMerchant,
      @NonNull ImageView ivPinLoc, @NonNull ImageView ivStar, @NonNull LinearLayout line1,
      @NonNull LinearLayout lineName, @NonNull LinearLayout lytJastip,
      @NonNull LinearLayout lytRating, @NonNull TextView name, @NonNull TextView rating,
      @NonNull ImageView sivMerchantPick, @NonNull TextView symbol, @NonNull TextView symbol2,
      @NonNull TextView tvJastip) {
    this.rootView = rootView;
    this.crsivMerchantPick = crsivMerchantPick;
    this.distance = distance;
    this.icJastip = icJastip;
    this.itemMerchant = itemMerchant;
    this.ivPinLoc = ivPinLoc;
    this.ivStar = ivStar;
    this.line1 = line1;
    this.lineName = lineName;
    this.lytJastip = lytJastip;
    this.lytRating = lytRating;
    this.name = name;
    this.rating = rating;
    this.sivMerchantPick = sivMerchantPick;
    this.symbol = symbol;
    this.symbol2 = symbol2;
    this.tvJastip = tvJastip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Adding to the parent happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_merchant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // id is overwritten before every lookup, so after a break it names exactly the child that
      // was not found.
      id = R.ViewIds.crsivMerchantPick;
      MaterialCardView crsivMerchantPick = ViewBindings.findChildViewById(rootView, id);
      if (crsivMerchantPick == null) {
        break missingId;
      }

      id = R.ViewIds.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      // Resource IDs use the layout's own names, such as ic_jastip, while fields use camel case
      // like icJastip, so renaming one side does not rename the other.
      id = R.ViewIds.ic_jastip;
      ImageView icJastip = ViewBindings.findChildViewById(rootView, id);
      if (icJastip == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. A root that is not a ConstraintLayout
      // throws ClassCastException at this point, after crsivMerchantPick, distance and ic_jastip
      // were found and before the later children are searched.
      ConstraintLayout itemMerchant = (ConstraintLayout) rootView;

      id = R.ViewIds.iv_pin_loc;
      ImageView ivPinLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivPinLoc == null) {
        break missingId;
      }

      id = R.ViewIds.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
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

      id = R.ViewIds.lyt_rating;
      LinearLayout lytRating = ViewBindings.findChildViewById(rootView, id);
      if (lytRating == null) {
        break missingId;
      }

      // A plain text view with the ID name, separate from the lineName container that follows it
      // in field order.
      id = R.ViewIds.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.ViewIds.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.ViewIds.sivMerchantPick;
      ImageView sivMerchantPick = ViewBindings.findChildViewById(rootView, id);
      if (sivMerchantPick == null) {
        break missingId;
      }

      id = R.ViewIds.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.ViewIds.symbol2;
      TextView symbol2 = ViewBindings.findChildViewById(rootView, id);
      if (symbol2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_jastip;
      TextView tvJastip = ViewBindings.findChildViewById(rootView, id);
      if (tvJastip == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemMerchant, both the same
      // ConstraintLayout.
      return new ItemMerchantListBinding((ConstraintLayout) rootView, crsivMerchantPick, distance,
          icJastip, itemMerchant, ivPinLoc, ivStar, line1, lineName, lytJastip, lytRating, name,
          rating, sivMerchantPick, symbol, symbol2, tvJastip);
    }
    // Only a break leads here. If, say, rating were missing after name was found, the message
    // would end in com.selrizo.content_creator:id/rating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
