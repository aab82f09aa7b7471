/*
 * Binds the fragment_title_passenger layout to twelve child views under a ConstraintLayout root:
 * an AppCompatButton, three CheckBoxes, an AppCompatImageView, three plain Views and four
 * TextViews. The inflate overloads build the tree and pass it to bind. bind runs twelve ID lookups
 * before creating the instance, so either every field is set or an exception is thrown.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentTitlePassengerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CheckBox cbNona;

  @NonNull
  public final CheckBox cbNyonya;

  @NonNull
  public final CheckBox cbTuan;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  @NonNull
  public final View separatorDateSort;

  @NonNull
  public final View separatorLast;

  @NonNull
  public final View separatorPriceSort;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNona;

  @NonNull
  public final TextView tvNyonya;

  @NonNull
  public final TextView tvTuan;

  /**
   * Fields are assigned exactly as received. The constructor does no lookups or null checks, so an
   * object built outside bind carries no guarantee about its views.
   */
  public FragmentTitlePassengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull CheckBox cbNona, @NonNull CheckBox cbNyonya,
      @NonNull CheckBox cbTuan, @NonNull AppCompatImageView ivCloseDialog,
      @NonNull View separatorDateSort, @NonNull View separatorLast,
      @NonNull View separatorPriceSort, @NonNull TextView tvHeader, @NonNull TextView tvNona,
      @NonNull TextView tvNyonya, @NonNull TextView tvTuan) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbNona = cbNona;
    this.cbNyonya = cbNyonya;
    this.cbTuan = cbTuan;
    this.ivCloseDialog = ivCloseDialog;
    this.separatorDateSort = separatorDateSort;
    this.separatorLast = separatorLast;
    this.separatorPriceSort = separatorPriceSort;
    this.tvHeader = tvHeader;
    this.tvNona = tvNona;
    this.tvNyonya = tvNyonya;
    this.tvTuan = tvTuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTitlePassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTitlePassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_title_passenger, parent, false);
    // This is reached only when attachToParent is true, where parent must be non-null; the
    // single-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTitlePassengerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The twelve lookups run in field order, from btn_save to tv_tuan. The first null breaks out,
    // so if cb_nyonya and tv_header were both absent, the message would name cb_nyonya and the
    // remaining views would not be searched.
    missingId: {
      id = R.ViewIds.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.ViewIds.cb_nona;
      CheckBox cbNona = ViewBindings.findChildViewById(rootView, id);
      if (cbNona == null) {
        break missingId;
      }

      id = R.ViewIds.cb_nyonya;
      CheckBox cbNyonya = ViewBindings.findChildViewById(rootView, id);
      if (cbNyonya == null) {
        break missingId;
      }

      id = R.ViewIds.cb_tuan;
      CheckBox cbTuan = ViewBindings.findChildViewById(rootView, id);
      if (cbTuan == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close_dialog;
      AppCompatImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      // The three separators are typed as View, so a widget of any class under these IDs passes
      // the lookup.
      id = R.ViewIds.separator_date_sort;
      View separatorDateSort = ViewBindings.findChildViewById(rootView, id);
      if (separatorDateSort == null) {
        break missingId;
      }

      id = R.ViewIds.separator_last;
      View separatorLast = ViewBindings.findChildViewById(rootView, id);
      if (separatorLast == null) {
        break missingId;
      }

      id = R.ViewIds.separator_price_sort;
      View separatorPriceSort = ViewBindings.findChildViewById(rootView, id);
      if (separatorPriceSort == null) {
        break missingId;
      }

      id = R.ViewIds.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.ViewIds.tv_nona;
      TextView tvNona = ViewBindings.findChildViewById(rootView, id);
      if (tvNona == null) {
        break missingId;
      }

      id = R.ViewIds.tv_nyonya;
      TextView tvNyonya = ViewBindings.findChildViewById(rootView, id);
      if (tvNyonya == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tuan;
      TextView tvTuan = ViewBindings.findChildViewById(rootView, id);
      if (tvTuan == null) {
        break missingId;
      }

      // Every one of the twelve lookups has succeeded. The argument order must match the
      // constructor's parameter list, which has three CheckBox and four TextView parameters that
      // the types would not catch if two were swapped.
      return new FragmentTitlePassengerBinding((ConstraintLayout) rootView, btnSave, cbNona,
          cbNyonya, cbTuan, ivCloseDialog, separatorDateSort, separatorLast, separatorPriceSort,
          tvHeader, tvNona, tvNyonya, tvTuan);
    }
    // id holds the last ID assigned, which is the one whose lookup returned null. getResourceName
    // converts it so the exception shows a resource name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
