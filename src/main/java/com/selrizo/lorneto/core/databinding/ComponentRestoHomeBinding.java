/*
 * Binds the component_resto_home layout, a CardView root with fifteen child views: three cards,
 * three images, two layouts and seven text views. Either inflate overload creates the tree and
 * passes its root to bind. bind fetches every child by id in a fixed order and only then builds
 * the instance through the private constructor. If any child is missing, bind throws a
 * NullPointerException naming the first one, so callers never receive a partly filled binding. The
 * constructor and getRoot only store and return references.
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

public final class ComponentRestoHomeBinding implements ViewBinding {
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
  public final CardView lytRating;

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
   * Called only from bind once all fifteen lookups have returned non-null views. Argument order
   * must match the field list, since many parameters share a type and a swap would still compile.
   */
  private ComponentRestoHomeBinding(@NonNull CardView rootView, @NonNull CardView btnPromo,
      @NonNull CardView cv1, @NonNull TextView distance, @NonNull ImageView icJastip,
      @NonNull ImageView icon, @NonNull ImageView ivImageRestoHome, @NonNull LinearLayout lytJastip,
      @NonNull ConstraintLayout lytName, @NonNull CardView lytRating, @NonNull TextView rating,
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
  public static ComponentRestoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRestoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation; when attachToParent is true it must
    // be non-null for the addView below. bind runs after the add, so a missing child throws with
    // the view already attached.
    View root = inflater.inflate(R.layout.component_resto_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRestoHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child that is missing.
    int id;
    missingId: {
      // Lookups stop at the first null, so at most one missing id is reported even if several are
      // absent.
      id = R.id_2.btn_promo;
      CardView btnPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnPromo == null) {
        break missingId;
      }

      id = R.id_2.cv1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id_2.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id_2.ic_jastip;
      ImageView icJastip = ViewBindings.findChildViewById(rootView, id);
      if (icJastip == null) {
        break missingId;
      }

      id = R.id_2.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id_2.iv_image_resto_home;
      ImageView ivImageRestoHome = ViewBindings.findChildViewById(rootView, id);
      if (ivImageRestoHome == null) {
        break missingId;
      }

      id = R.id_2.lyt_jastip;
      LinearLayout lytJastip = ViewBindings.findChildViewById(rootView, id);
      if (lytJastip == null) {
        break missingId;
      }

      id = R.id_2.lyt_name;
      ConstraintLayout lytName = ViewBindings.findChildViewById(rootView, id);
      if (lytName == null) {
        break missingId;
      }

      id = R.id_2.lyt_rating;
      CardView lytRating = ViewBindings.findChildViewById(rootView, id);
      if (lytRating == null) {
        break missingId;
      }

      id = R.id_2.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id_2.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id_2.symbol2;
      TextView symbol2 = ViewBindings.findChildViewById(rootView, id);
      if (symbol2 == null) {
        break missingId;
      }

      id = R.id_2.tv_jastip;
      TextView tvJastip = ViewBindings.findChildViewById(rootView, id);
      if (tvJastip == null) {
        break missingId;
      }

      id = R.id_2.tv_resto_category;
      TextView tvRestoCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoCategory == null) {
        break missingId;
      }

      id = R.id_2.tv_resto_name;
      TextView tvRestoName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoName == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after every child is found, so a wrong root type
      // surfaces as ClassCastException only when the layout is otherwise complete.
      return new ComponentRestoHomeBinding((CardView) rootView, btnPromo, cv1, distance, icJastip,
          icon, ivImageRestoHome, lytJastip, lytName, lytRating, rating, symbol, symbol2, tvJastip,
          tvRestoCategory, tvRestoName);
    }
    // Example: if icon is absent, btn_promo through ic_jastip pass, id holds R.id_2.icon, and the
    // message ends with the full resource name of icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
