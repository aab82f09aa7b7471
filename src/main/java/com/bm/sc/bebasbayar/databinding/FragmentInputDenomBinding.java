/*
 * Binds the fragment_input_denom layout. inflate builds the view tree and passes its root to bind,
 * which looks up 13 required children and builds an object that exposes them as public final
 * fields next to the ConstraintLayout root. A missing child stops bind with a NullPointerException
 * that names that ID, so any returned instance has every field set.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentInputDenomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget with this ID satisfies the lookup; the same holds for the
   * field named view.
   */
  @NonNull
  public final View backgroundProduct;

  @NonNull
  public final AppCompatButton btnCreateToken;

  @NonNull
  public final ImageView clpIc;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label2;

  @NonNull
  public final RecyclerView rvDenom;

  /**
   * The edit text and its TextInputLayout are looked up by their own IDs. bind does not check that
   * one sits inside the other.
   */
  @NonNull
  public final TextInputEditText tieInputNominal;

  @NonNull
  public final TextInputLayout tilNominal;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMinimalInfo;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final View view;

  /**
   * Assigns the references as given and checks nothing; only bind guarantees that none of them is
   * null.
   */
  public FragmentInputDenomBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundProduct, @NonNull AppCompatButton btnCreateToken,
      @NonNull ImageView clpIc, @NonNull ImageView ivInfo, @NonNull TextView label,
      @NonNull TextView label2, @NonNull RecyclerView rvDenom,
      @NonNull TextInputEditText tieInputNominal, @NonNull TextInputLayout tilNominal,
      @NonNull TextView tvInfo, @NonNull TextView tvMinimalInfo, @NonNull TextView tvProduct,
      @NonNull View view) {
    this.rootView = rootView;
    this.backgroundProduct = backgroundProduct;
    this.btnCreateToken = btnCreateToken;
    this.clpIc = clpIc;
    this.ivInfo = ivInfo;
    this.label = label;
    this.label2 = label2;
    this.rvDenom = rvDenom;
    this.tieInputNominal = tieInputNominal;
    this.tilNominal = tilNominal;
    this.tvInfo = tvInfo;
    this.tvMinimalInfo = tvMinimalInfo;
    this.tvProduct = tvProduct;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputDenomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes are not turned into layout params until
    // the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputDenomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a true attachToParent adds the root afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_input_denom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputDenomBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.background_product;
      View backgroundProduct = ViewBindings.findChildViewById(rootView, id);
      if (backgroundProduct == null) {
        break missingId;
      }

      id = R.id.btn_create_token;
      AppCompatButton btnCreateToken = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateToken == null) {
        break missingId;
      }

      id = R.id.clp_ic;
      ImageView clpIc = ViewBindings.findChildViewById(rootView, id);
      if (clpIc == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.rv_denom;
      RecyclerView rvDenom = ViewBindings.findChildViewById(rootView, id);
      if (rvDenom == null) {
        break missingId;
      }

      id = R.id.tie_input_nominal;
      TextInputEditText tieInputNominal = ViewBindings.findChildViewById(rootView, id);
      if (tieInputNominal == null) {
        break missingId;
      }

      id = R.id.til_nominal;
      TextInputLayout tilNominal = ViewBindings.findChildViewById(rootView, id);
      if (tilNominal == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_minimal_info;
      TextView tvMinimalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimalInfo == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      // The last lookup. If it fails, id still holds R.id.view and the message names that entry.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // after every child was found.
      return new FragmentInputDenomBinding((ConstraintLayout) rootView, backgroundProduct,
          btnCreateToken, clpIc, ivInfo, label, label2, rvDenom, tieInputNominal, tilNominal,
          tvInfo, tvMinimalInfo, tvProduct, view);
    }
    // Reached only through a break, with id set to the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
