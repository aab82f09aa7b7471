/*
 * Holds typed references to the views of the component_seat_train_5seat layout: a LinearLayout
 * root plus six columns, A to F, each with a CardView, an ImageView and a TextView. Callers get an
 * instance from inflate, which builds the layout and passes it to bind, or from bind alone when
 * the view tree already exists. bind looks up all eighteen child views in a fixed order. It either
 * returns a binding with every field set or throws before any object is built. All fields are
 * final, so the binding keeps the views it found at bind time.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentSeatTrain5seatBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot hands back this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Column A's card. The B to F fields below repeat the same pattern of container, logo image and
   * seat number text.
   */
  @NonNull
  public final CardView colAContainer;

  @NonNull
  public final ImageView colALogoIv;

  @NonNull
  public final TextView colASeatNumberTv;

  @NonNull
  public final CardView colBContainer;

  @NonNull
  public final ImageView colBLogoIv;

  @NonNull
  public final TextView colBSeatNumberTv;

  @NonNull
  public final CardView colCContainer;

  @NonNull
  public final ImageView colCLogoIv;

  @NonNull
  public final TextView colCSeatNumberTv;

  @NonNull
  public final CardView colDContainer;

  @NonNull
  public final ImageView colDLogoIv;

  @NonNull
  public final TextView colDSeatNumberTv;

  @NonNull
  public final CardView colEContainer;

  @NonNull
  public final ImageView colELogoIv;

  @NonNull
  public final TextView colESeatNumberTv;

  @NonNull
  public final CardView colFContainer;

  @NonNull
  public final ImageView colFLogoIv;

  @NonNull
  public final TextView colFSeatNumberTv;

  public ComponentSeatTrain5seatBinding(@NonNull LinearLayout rootView,
      @NonNull CardView colAContainer, @NonNull ImageView colALogoIv,
      @NonNull TextView colASeatNumberTv, @NonNull CardView colBContainer,
      @NonNull ImageView colBLogoIv, @NonNull TextView colBSeatNumberTv,
      @NonNull CardView colCContainer, @NonNull ImageView colCLogoIv,
      @NonNull TextView colCSeatNumberTv, @NonNull CardView colDContainer,
      @NonNull ImageView colDLogoIv, @NonNull TextView colDSeatNumberTv,
      @NonNull CardView colEContainer, @NonNull ImageView colELogoIv,
      @NonNull TextView colESeatNumberTv, @NonNull CardView colFContainer,
      @NonNull ImageView colFLogoIv, @NonNull TextView colFSeatNumberTv) {
    this.rootView = rootView;
    this.colAContainer = colAContainer;
    this.colALogoIv = colALogoIv;
    this.colASeatNumberTv = colASeatNumberTv;
    this.colBContainer = colBContainer;
    this.colBLogoIv = colBLogoIv;
    this.colBSeatNumberTv = colBSeatNumberTv;
    this.colCContainer = colCContainer;
    this.colCLogoIv = colCLogoIv;
    this.colCSeatNumberTv = colCSeatNumberTv;
    this.colDContainer = colDContainer;
    this.colDLogoIv = colDLogoIv;
    this.colDSeatNumberTv = colDSeatNumberTv;
    this.colEContainer = colEContainer;
    this.colELogoIv = colELogoIv;
    this.colESeatNumberTv = colESeatNumberTv;
    this.colFContainer = colFContainer;
    this.colFLogoIv = colFLogoIv;
    this.colFSeatNumberTv = colFSeatNumberTv;
  }

  /**
   * Returns the root stored at construction, which is the view a caller adds to its own hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent-derived layout params, the same as passing a null
   * parent and false.
   */
  @NonNull
  public static ComponentSeatTrain5seatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ComponentSeatTrain5seatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. parent only lets LayoutInflater build layout
    // params for the root. Attaching separately below keeps the returned view the layout root
    // itself, which is what bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.component_seat_train_5seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in order: A container, A logo, A seat number, then B to F the same way. The
   * first view not found stops the rest. Example: if colC_logo_iv is absent, the six A and B views
   * and colC_container are found, id is left at colC_logo_iv, and that name goes into the message.
   */
  @NonNull
  public static ComponentSeatTrain5seatBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it identifies the view that failed.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw. The
    // only normal exit is the return inside it.
    missingId: {
      id = R.ViewIds.colA_container;
      // If the view found with this id is not a CardView, the assignment throws ClassCastException
      // instead of taking the missing-view path.
      CardView colAContainer = ViewBindings.findChildViewById(rootView, id);
      if (colAContainer == null) {
        break missingId;
      }

      id = R.ViewIds.colA_logo_iv;
      ImageView colALogoIv = ViewBindings.findChildViewById(rootView, id);
      if (colALogoIv == null) {
        break missingId;
      }

      id = R.ViewIds.colA_seat_number_tv;
      TextView colASeatNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (colASeatNumberTv == null) {
        break missingId;
      }

      id = R.ViewIds.colB_container;
      CardView colBContainer = ViewBindings.findChildViewById(rootView, id);
      if (colBContainer == null) {
        break missingId;
      }

      id = R.ViewIds.colB_logo_iv;
      ImageView colBLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (colBLogoIv == null) {
        break missingId;
      }

      id = R.ViewIds.colB_seat_number_tv;
      TextView colBSeatNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (colBSeatNumberTv == null) {
        break missingId;
      }

      id = R.ViewIds.colC_container;
      CardView colCContainer = ViewBindings.findChildViewById(rootView, id);
      if (colCContainer == null) {
        break missingId;
      }

      id = R.ViewIds.colC_logo_iv;
      ImageView colCLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (colCLogoIv == null) {
        break missingId;
      }

      id = R.ViewIds.colC_seat_number_tv;
      TextView colCSeatNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (colCSeatNumberTv == null) {
        break missingId;
      }

      id = R.ViewIds.colD_container;
      CardView colDContainer = ViewBindings.findChildViewById(rootView, id);
      if (colDContainer == null) {
        break missingId;
      }

      id = R.ViewIds.colD_logo_iv;
      ImageView colDLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (colDLogoIv == null) {
        break missingId;
      }

      id = R.ViewIds.colD_seat_number_tv;
      TextView colDSeatNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (colDSeatNumberTv == null) {
        break missingId;
      }

      id = R.ViewIds.colE_container;
      CardView colEContainer = ViewBindings.findChildViewById(rootView, id);
      if (colEContainer == null) {
        break missingId;
      }

      id = R.ViewIds.colE_logo_iv;
      ImageView colELogoIv = ViewBindings.findChildViewById(rootView, id);
      if (colELogoIv == null) {
        break missingId;
      }

      id = R.ViewIds.colE_seat_number_tv;
      TextView colESeatNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (colESeatNumberTv == null) {
        break missingId;
      }

      id = R.ViewIds.colF_container;
      CardView colFContainer = ViewBindings.findChildViewById(rootView, id);
      if (colFContainer == null) {
        break missingId;
      }

      id = R.ViewIds.colF_logo_iv;
      ImageView colFLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (colFLogoIv == null) {
        break missingId;
      }

      id = R.ViewIds.colF_seat_number_tv;
      TextView colFSeatNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (colFSeatNumberTv == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new ComponentSeatTrain5seatBinding((LinearLayout) rootView, colAContainer, colALogoIv,
          colASeatNumberTv, colBContainer, colBLogoIv, colBSeatNumberTv, colCContainer, colCLogoIv,
          colCSeatNumberTv, colDContainer, colDLogoIv, colDSeatNumberTv, colEContainer, colELogoIv,
          colESeatNumberTv, colFContainer, colFLogoIv, colFSeatNumberTv);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    // Resources.NotFoundException is thrown if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals an absent required view, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
