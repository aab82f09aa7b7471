/*
 * Holds typed references to the 24 named views of the component_promo_header layout beneath its
 * LinearLayout root. Both inflate overloads create the tree and pass its root to bind. bind finds
 * each child by id in field-name order and either builds an instance or throws with the resource
 * name of the first id it could not find. Every field is final and set once in the constructor, so
 * a binding always refers to the tree it was bound from, and a new tree needs a new instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.food.R;

public final class ComponentPromoHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnPromo;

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
  public final ConstraintLayout lytChild;

  @NonNull
  public final LinearLayout lytJastip;

  @NonNull
  public final ConstraintLayout lytName;

  @NonNull
  public final LinearLayout lytRating;

  @NonNull
  public final TextView name;

  /**
   * Declared as AppCompatRatingBar, so if the layout's rating view inflates as another class, the
   * typed lookup in bind throws ClassCastException instead of returning null.
   */
  @NonNull
  public final AppCompatRatingBar rating;

  /**
   * bind only locates this list; nothing here sets an adapter or layout manager, so the caller
   * must add them before it shows items.
   */
  @NonNull
  public final RecyclerView rvChild;

  /**
   * Like rvChild, this list is only located and is left unconfigured for the caller.
   */
  @NonNull
  public final RecyclerView rvListKategoriPromo;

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
   * Arguments are positional and nine of them share the TextView type, so swapping two still
   * compiles but binds the wrong text. Keep this order in step with the call in bind.
   */
  public ComponentPromoHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnPromo, @NonNull TextView category, @NonNull CardView cvImage,
      @NonNull TextView distance, @NonNull ImageView icJastip, @NonNull ImageView iconOnly,
      @NonNull ImageView image, @NonNull ImageView ivPinLoc, @NonNull LinearLayout line1,
      @NonNull LinearLayout lineName, @NonNull ConstraintLayout lytChild,
      @NonNull LinearLayout lytJastip, @NonNull ConstraintLayout lytName,
      @NonNull LinearLayout lytRating, @NonNull TextView name,
      @NonNull AppCompatRatingBar rating, @NonNull RecyclerView rvChild,
      @NonNull RecyclerView rvListKategoriPromo, @NonNull TextView symbol,
      @NonNull TextView tvCloseSoon, @NonNull TextView tvCountRating, @NonNull TextView tvJastip,
      @NonNull TextView tvLabelPromo, @NonNull TextView tvRating) {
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
    this.lytChild = lytChild;
    this.lytJastip = lytJastip;
    this.lytName = lytName;
    this.lytRating = lytRating;
    this.name = name;
    this.rating = rating;
    this.rvChild = rvChild;
    this.rvListKategoriPromo = rvListKategoriPromo;
    this.symbol = symbol;
    this.tvCloseSoon = tvCloseSoon;
    this.tvCountRating = tvCountRating;
    this.tvJastip = tvJastip;
    this.tvLabelPromo = tvLabelPromo;
    this.tvRating = tvRating;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored, which callers use to place the whole
   * component in a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPromoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout params from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPromoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root itself rather than
    // parent. Parent is still passed so the root gets layout params matching it.
    View root = inflater.inflate(R.layout.component_promo_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ComponentPromoHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so that it can be reported.
    int id;
    missingId: {
      // Lookups run in field-name order, which fixes what gets reported. With both distance and
      // name absent, the message names distance because it is checked earlier.
      id = R.id.btn_promo;
      LinearLayout btnPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnPromo == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.ic_jastip;
      ImageView icJastip = ViewBindings.findChildViewById(rootView, id);
      if (icJastip == null) {
        break missingId;
      }

      id = R.id.icon_only;
      ImageView iconOnly = ViewBindings.findChildViewById(rootView, id);
      if (iconOnly == null) {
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

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_name;
      LinearLayout lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.lyt_child;
      ConstraintLayout lytChild = ViewBindings.findChildViewById(rootView, id);
      if (lytChild == null) {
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

      id = R.id.lyt_rating;
      LinearLayout lytRating = ViewBindings.findChildViewById(rootView, id);
      if (lytRating == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rating;
      AppCompatRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rv_child;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.rv_list_kategori_promo;
      RecyclerView rvListKategoriPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvListKategoriPromo == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.tv_close_soon;
      TextView tvCloseSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseSoon == null) {
        break missingId;
      }

      id = R.id.tv_count_rating;
      TextView tvCountRating = ViewBindings.findChildViewById(rootView, id);
      if (tvCountRating == null) {
        break missingId;
      }

      id = R.id.tv_jastip;
      TextView tvJastip = ViewBindings.findChildViewById(rootView, id);
      if (tvJastip == null) {
        break missingId;
      }

      id = R.id.tv_label_promo;
      TextView tvLabelPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPromo == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // Reached only after all 24 lookups found a view. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ComponentPromoHeaderBinding((LinearLayout) rootView, btnPromo, category, cvImage,
          distance, icJastip, iconOnly, image, ivPinLoc, line1, lineName, lytChild, lytJastip,
          lytName, lytRating, name, rating, rvChild, rvListKategoriPromo, symbol, tvCloseSoon,
          tvCountRating, tvJastip, tvLabelPromo, tvRating);
    }
    // id still holds the last value assigned before the failed check; getResourceName renders it
    // in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning, so no caller ever receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
