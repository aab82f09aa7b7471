/*
 * Wraps the inflated component_resto_promo_home layout in an object whose public final fields hold
 * its child views, so callers reach them without repeated ID lookups. Both inflate methods build
 * the view tree and hand its root to bind. bind resolves fifteen children beneath the root and
 * passes them, with the root cast to CardView, to the private constructor. If any child is
 * missing, bind throws a NullPointerException naming that child's resource and returns no binding.
 * The field references are final, so a binding stays tied to the one view tree it was built from.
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
 * Implementing ViewBinding lets generic code call getRoot without knowing this concrete layout
 * type.
 */
public final class ComponentRestoPromoHomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView btnPromo;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView icJastip;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivImageRestoHome;

  @NonNull
  public final LinearLayout lytJastip;

  @NonNull
  public final ConstraintLayout lytName;

  @NonNull
  public final LinearLayout lytRating;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView symbol2;

  @NonNull
  public final TextView tvJastip;

  @NonNull
  public final TextView tvRestoCategory;

  @NonNull
  public final TextView tvRestoName;

  /**
   * Private, so bind is the only path in this class that creates a binding, and it passes only
   * views it has already checked for null.
   */
  private ComponentRestoPromoHomeBinding(@NonNull CardView rootView, @NonNull CardView btnPromo,
      @NonNull CardView cv1, @NonNull TextView distance, @NonNull ImageView icJastip,
      @NonNull ImageView icon, @NonNull ImageView ivImageRestoHome, @NonNull LinearLayout lytJastip,
      @NonNull ConstraintLayout lytName, @NonNull LinearLayout lytRating, @NonNull TextView rating,
      @NonNull TextView symbol, @NonNull TextView symbol2, @NonNull TextView tvJastip,
      @NonNull TextView tvRestoCategory, @NonNull TextView tvRestoName) {
    this.rootView = rootView;
    this.btnPromo = btnPromo;
    this.cv1 = cv1;
    this.distance = distance;
    this.icJastip = icJastip;
    this.icon = icon;
    this.ivImageRestoHome = ivImageRestoHome;
    this.lytJastip = lytJastip;
    this.lytName = lytName;
    this.lytRating = lytRating;
    this.rating = rating;
    this.symbol = symbol;
    this.symbol2 = symbol2;
    this.tvJastip = tvJastip;
    this.tvRestoCategory = tvRestoCategory;
    this.tvRestoName = tvRestoName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRestoPromoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not turned into params; whatever container later adds the view
    // supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRestoPromoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params of that
    // parent's type while leaving the view detached; the step below does the attaching instead.
    View root = inflater.inflate(R.layout.component_resto_promo_home, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; the lookups search below rootView, so each ID must
   * be on a descendant rather than on the root itself.
   */
  @NonNull
  public static ComponentRestoPromoHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The labeled block lets every failed lookup leave through a single break, skipping the return
    // and landing on the throw below with id still holding the ID that failed.
    missingId: {
      id = R.id.btn_promo;
      CardView btnPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnPromo == null) {
        break missingId;
      }

      id = R.id.cv1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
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

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_image_resto_home;
      ImageView ivImageRestoHome = ViewBindings.findChildViewById(rootView, id);
      if (ivImageRestoHome == null) {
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

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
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

      id = R.id.tv_jastip;
      TextView tvJastip = ViewBindings.findChildViewById(rootView, id);
      if (tvJastip == null) {
        break missingId;
      }

      id = R.id.tv_resto_category;
      TextView tvRestoCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoCategory == null) {
        break missingId;
      }

      id = R.id.tv_resto_name;
      TextView tvRestoName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CardView; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ComponentRestoPromoHomeBinding((CardView) rootView, btnPromo, cv1, distance,
          icJastip, icon, ivImageRestoHome, lytJastip, lytName, lytRating, rating, symbol, symbol2,
          tvJastip, tvRestoCategory, tvRestoName);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry string; for example,
    // if no child has btn_promo the message ends in id/btn_promo, and none of the later lookups
    // are tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
