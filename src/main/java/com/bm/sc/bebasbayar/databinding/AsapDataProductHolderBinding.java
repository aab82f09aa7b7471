/*
 * Binds asap_data_product_holder, a ConstraintLayout root with six required children, to public
 * final fields. inflate builds the tree without attaching it, adds it to a parent if asked, then
 * calls bind. bind finds each child by ID in order and throws a NullPointerException naming the
 * first missing one, so the constructor only ever runs with all six views.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class AsapDataProductHolderBinding implements ViewBinding {
  /**
   * bind fills this by casting the given view, so the layout's root element must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxIsHome;

  @NonNull
  public final ImageButton imageButtonDelete;

  @NonNull
  public final ImageView imageViewProduk;

  @NonNull
  public final LinearLayout linearLayoutKeterangan;

  @NonNull
  public final TextView textViewKet1;

  @NonNull
  public final TextView textViewKet2;

  public AsapDataProductHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxIsHome, @NonNull ImageButton imageButtonDelete,
      @NonNull ImageView imageViewProduk, @NonNull LinearLayout linearLayoutKeterangan,
      @NonNull TextView textViewKet1, @NonNull TextView textViewKet2) {
    this.rootView = rootView;
    this.checkBoxIsHome = checkBoxIsHome;
    this.imageButtonDelete = imageButtonDelete;
    this.imageViewProduk = imageViewProduk;
    this.linearLayoutKeterangan = linearLayoutKeterangan;
    this.textViewKet1 = textViewKet1;
    this.textViewKet2 = textViewKet2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsapDataProductHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsapDataProductHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from that
    // parent while still returning the root itself.
    View root = inflater.inflate(R.layout.asap_data_product_holder, parent, false);
    // Passing true with a null parent reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsapDataProductHolderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so a break leaves it on the failed one: with
    // textViewKet1 missing, id ends as textViewKet1 and textViewKet2 is never looked up.
    missingId: {
      id = R.ViewIds.checkBoxIsHome;
      CheckBox checkBoxIsHome = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxIsHome == null) {
        break missingId;
      }

      id = R.ViewIds.imageButtonDelete;
      ImageButton imageButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonDelete == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewProduk;
      ImageView imageViewProduk = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProduk == null) {
        break missingId;
      }

      id = R.ViewIds.linearLayoutKeterangan;
      LinearLayout linearLayoutKeterangan = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutKeterangan == null) {
        break missingId;
      }

      id = R.ViewIds.textViewKet1;
      TextView textViewKet1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewKet1 == null) {
        break missingId;
      }

      id = R.ViewIds.textViewKet2;
      TextView textViewKet2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewKet2 == null) {
        break missingId;
      }

      // Reached only when all six were found; a child of the wrong class would already have thrown
      // ClassCastException at its assignment.
      return new AsapDataProductHolderBinding((ConstraintLayout) rootView, checkBoxIsHome,
          imageButtonDelete, imageViewProduk, linearLayoutKeterangan, textViewKet1, textViewKet2);
    }
    // Turns the failed ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
