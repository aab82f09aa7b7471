/*
 * Binds the component_food_home layout to typed fields: a LinearLayout root plus the views found
 * beneath it, among them two RecyclerViews, a rating bar and several labels. Both inflate
 * overloads inflate the layout and pass the root to bind. Callers can also call bind directly on a
 * view they inflated themselves. bind looks up every required id under the root and either builds
 * the binding or throws naming the first id it could not find, so a returned instance never holds
 * a null field.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;

/**
 * Callers read views as fields instead of repeating id lookups. The constructor is private, so
 * bind is the only way to get an instance.
 */
public final class ComponentFoodHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field, like every public field below, is set once in the constructor and is never null:
   * bind throws before construction if any lookup fails.
   */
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
  public final ConstraintLayout lytChild;

  @NonNull
  public final LinearLayout lytJastip;

  @NonNull
  public final ConstraintLayout lytName;

  @NonNull
  public final LinearLayout lytRating;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatRatingBar rating;

  @NonNull
  public final RecyclerView rvChild;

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
   * Parameters follow the field order, and bind's final call must pass its locals in exactly this
   * order. Many parameters share a type, such as TextView or ImageView, so a swapped pair would
   * still compile but would point fields at the wrong views.
   */
  private ComponentFoodHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnPromo, @NonNull TextView category, @NonNull CardView cvImage,
      @NonNull TextView distance, @NonNull ImageView icJastip, @NonNull ImageView iconOnly,
      @NonNull ImageView image, @NonNull ImageView ivPinLoc, @NonNull LinearLayout line1,
      @NonNull LinearLayout lineName, @NonNull ConstraintLayout lytChild,
      @NonNull LinearLayout lytJastip, @NonNull ConstraintLayout lytName,
      @NonNull LinearLayout lytRating, @NonNull TextView name, @NonNull AppCompatRatingBar rating,
      @NonNull RecyclerView rvChild, @NonNull RecyclerView rvListKategoriPromo,
      @NonNull TextView symbol, @NonNull TextView tvCloseSoon, @NonNull TextView tvCountRating,
      @NonNull TextView tvJastip, @NonNull TextView tvLabelPromo, @NonNull TextView tvRating) {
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
   * Returns the same LinearLayout that bind received, so attaching it to a hierarchy shows the
   * views these fields refer to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The caller must place getRoot into a hierarchy
   * itself, and the root gets no layout params from a container.
   */
  @NonNull
  public static ComponentFoodHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets a container supply layout params for the root, and optionally attach the root to that
   * container.
   */
  @NonNull
  public static ComponentFoodHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attaching is requested. A non-null parent still
    // supplies layout params, and inflating with attach true would return the parent rather than
    // the inflated view, which bind needs.
    View root = inflater.inflate(R.layout.component_food_home, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so the root may already be in a hierarchy when
    // bind runs.
    return bind(root);
  }

  /**
   * Expects a view inflated from component_food_home. The root must be a LinearLayout, or the cast
   * at construction throws a ClassCastException.
   */
  @NonNull
  public static ComponentFoodHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the first view
    // not found. Lookups run in field order: with both btn_promo and name absent, only btn_promo
    // is reported.
    missingId: {
      id = R.id.btn_promo;
      // findChildViewById searches the children of rootView, not rootView itself, so every id
      // looked up here must belong to a descendant of the root.
      ConstraintLayout btnPromo = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all lookups succeeded. The root cast happens here, after the lookups, so
      // a layout missing a child reports the missing id before any cast error can occur.
      return new ComponentFoodHomeBinding((LinearLayout) rootView, btnPromo, category, cvImage,
          distance, icJastip, iconOnly, image, ivPinLoc, line1, lineName, lytChild, lytJastip,
          lytName, lytRating, name, rating, rvChild, rvListKategoriPromo, symbol, tvCloseSoon,
          tvCountRating, tvJastip, tvLabelPromo, tvRating);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it propagates out of bind and, through it, out of
    // either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
