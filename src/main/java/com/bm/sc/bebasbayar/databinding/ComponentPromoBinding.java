/*
 * Binds the component_promo layout, a CardView holding two Buttons, an AspectImageView and two
 * TextViews, to typed fields. Both inflate overloads build the tree and end in bind, which
 * resolves each child id in turn. bind either returns a fully populated binding or throws, naming
 * the first absent id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.AspectImageView;

public final class ComponentPromoBinding implements ViewBinding {
  /**
   * bind casts the root it receives to CardView, so binding any other root type throws
   * ClassCastException.
   */
  public final CardView rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnVisit;

  @NonNull
  public final AspectImageView cpImage;

  @NonNull
  public final TextView cpSchedule;

  @NonNull
  public final TextView cpTitle;

  public ComponentPromoBinding(@NonNull CardView rootView, @NonNull Button btnShare,
      @NonNull Button btnVisit, @NonNull AspectImageView cpImage, @NonNull TextView cpSchedule,
      @NonNull TextView cpTitle) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.btnVisit = btnVisit;
    this.cpImage = cpImage;
    this.cpSchedule = cpSchedule;
    this.cpTitle = cpTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with a null parent and no attach, which leaves the root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_promo, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPromoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.ViewIds.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.ViewIds.btn_visit;
      Button btnVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnVisit == null) {
        break missingId;
      }

      id = R.ViewIds.cp_image;
      // cpImage must be an AspectImageView in the layout. A plain ImageView with this id would
      // make the typed assignment throw ClassCastException.
      AspectImageView cpImage = ViewBindings.findChildViewById(rootView, id);
      if (cpImage == null) {
        break missingId;
      }

      id = R.ViewIds.cp_schedule;
      TextView cpSchedule = ViewBindings.findChildViewById(rootView, id);
      if (cpSchedule == null) {
        break missingId;
      }

      id = R.ViewIds.cp_title;
      TextView cpTitle = ViewBindings.findChildViewById(rootView, id);
      if (cpTitle == null) {
        break missingId;
      }

      return new ComponentPromoBinding((CardView) rootView, btnShare, btnVisit, cpImage,
          cpSchedule, cpTitle);
    }
    // id here is the last one assigned. For example, a layout lacking only cp_schedule reports
    // cp_schedule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
