/*
 * Binds the component_search_menu layout, a CardView root with seventeen required child views.
 * inflate creates the tree from the layout resource and passes it to bind. bind resolves the
 * children one by one, in the order of the constructor's parameters, and builds the binding only
 * when every lookup succeeds. The first lookup that finds nothing jumps to an error path, which
 * turns the remembered id into a resource name and throws a NullPointerException. The binding
 * holds no state beyond the final view references, and getRoot exposes the card itself.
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

public final class ComponentSearchMenuBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView btnJastip;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout lytDistance;

  @NonNull
  public final LinearLayout lytJastip;

  /**
   * Unlike the other lyt fields, this is a ConstraintLayout, so the view with id lyt_price in the
   * layout must be one for the cast in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout lytPrice;

  @NonNull
  public final LinearLayout lytRating;

  @NonNull
  public final LinearLayout lytResto;

  @NonNull
  public final TextView tvDistance;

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
   * Typed as plain View, so any widget carrying the view1 id satisfies the lookup without a class
   * cast failing.
   */
  @NonNull
  public final View view1;

  public ComponentSearchMenuBinding(@NonNull CardView rootView, @NonNull TextView btnJastip,
      @NonNull ImageView icon, @NonNull ImageView image, @NonNull LinearLayout lytDistance,
      @NonNull LinearLayout lytJastip, @NonNull ConstraintLayout lytPrice,
      @NonNull LinearLayout lytRating, @NonNull LinearLayout lytResto,
      @NonNull TextView tvDistance, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvRange, @NonNull TextView tvRating, @NonNull TextView tvRestoName,
      @NonNull TextView tvStrikePrice, @NonNull TextView tvUnavailable, @NonNull View view1) {
    this.rootView = rootView;
    this.btnJastip = btnJastip;
    this.icon = icon;
    this.image = image;
    this.lytDistance = lytDistance;
    this.lytJastip = lytJastip;
    this.lytPrice = lytPrice;
    this.lytRating = lytRating;
    this.lytResto = lytResto;
    this.tvDistance = tvDistance;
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSearchMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching. The returned card is standalone until the
    // caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater apply the card's layout_* attributes against it, while
    // false defers attaching to the addView call below. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.component_search_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSearchMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Every lookup writes its id before searching, so when a break leaves this block, id names
    // exactly the view that was not found. Later lookups are skipped, and only the first absent
    // view is reported.
    missingId: {
      id = R.id.btn_jastip;
      // findChildViewById checks the children of rootView in order, searching each child's
      // subtree, and returns the first match. If two descendants share an id, the one under the
      // earlier child is bound.
      TextView btnJastip = ViewBindings.findChildViewById(rootView, id);
      if (btnJastip == null) {
        break missingId;
      }

      // icon and image are looked up as ImageView. The generic return type is cast on assignment,
      // so a view of another class under either id throws ClassCastException rather than reaching
      // the null check.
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

      id = R.id.lyt_distance;
      LinearLayout lytDistance = ViewBindings.findChildViewById(rootView, id);
      if (lytDistance == null) {
        break missingId;
      }

      id = R.id.lyt_jastip;
      LinearLayout lytJastip = ViewBindings.findChildViewById(rootView, id);
      if (lytJastip == null) {
        break missingId;
      }

      id = R.id.lyt_price;
      // The inferred type here is ConstraintLayout, so a LinearLayout under lyt_price would fail
      // on assignment, not at the null check.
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

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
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
      // Assigned to View, so this lookup can only fail by returning null, never by a class
      // mismatch.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // All seventeen children were found at this point. The root cast requires the layout's top
      // view to be a CardView, which getRoot then returns.
      return new ComponentSearchMenuBinding((CardView) rootView, btnJastip, icon, image, lytDistance,
          lytJastip, lytPrice, lytRating, lytResto, tvDistance, tvName, tvPrice, tvRange, tvRating,
          tvRestoName, tvStrikePrice, tvUnavailable, view1);
    }
    // For example, if tv_strike_price is missing, id holds R.id.tv_strike_price here, and the
    // message ends with a package:id/tv_strike_price style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
