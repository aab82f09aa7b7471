/*
 * Holds direct references to the views of the fragment_info_cashout layout, so callers reach them
 * without repeated lookups. Both inflate overloads turn the layout resource into a view tree and
 * pass its root to bind. bind finds each required child by id, wraps the toolbar child in its own
 * ToolbarBinding, and builds the instance only when all twenty-one are present. If any lookup
 * fails, bind stops at the first missing id and throws, so it never returns a partially filled
 * binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.databinding.ToolbarBinding;
import com.selrizo.lorneto.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * Every field is final and set once in the constructor, so the references stay fixed for the life
 * of the instance.
 */
public final class FragmentInfoCashoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind fills it by casting the passed view to
   * ConstraintLayout, so a layout with another root type fails there with ClassCastException.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnComplaint;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ImageView ivIconLabel21;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout lineIdPesanan;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LottieAnimationView lottieLayerName;

  @NonNull
  public final ConstraintLayout lytView1;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * A nested binding rather than a view. bind finds the toolbar child as a plain View and hands it
   * to ToolbarBinding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvLabel20;

  @NonNull
  public final TextView tvLabel21;

  @NonNull
  public final TextView tvNameTrans;

  @NonNull
  public final TextView view1Info1;

  @NonNull
  public final LinearLayout view1Line3;

  @NonNull
  public final TextView view1TvOrderId;

  @NonNull
  public final View view1View1;

  @NonNull
  public final TextView view2Label;

  @NonNull
  public final View view2View2;

  /**
   * Stores the given references without checking them. bind is the path that first confirms each
   * one was found.
   */
  public FragmentInfoCashoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnComplaint, @NonNull ConstraintLayout clHead,
      @NonNull ImageView ivIconLabel21, @NonNull LinearLayout line1,
      @NonNull LinearLayout lineIdPesanan, @NonNull ImageView logo,
      @NonNull LottieAnimationView lottieLayerName, @NonNull ConstraintLayout lytView1,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvDateTime, @NonNull TextView tvLabel20, @NonNull TextView tvLabel21,
      @NonNull TextView tvNameTrans, @NonNull TextView view1Info1, @NonNull LinearLayout view1Line3,
      @NonNull TextView view1TvOrderId, @NonNull View view1View1, @NonNull TextView view2Label,
      @NonNull View view2View2) {
    this.rootView = rootView;
    this.btnComplaint = btnComplaint;
    this.clHead = clHead;
    this.ivIconLabel21 = ivIconLabel21;
    this.line1 = line1;
    this.lineIdPesanan = lineIdPesanan;
    this.logo = logo;
    this.lottieLayerName = lottieLayerName;
    this.lytView1 = lytView1;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.tvDateTime = tvDateTime;
    this.tvLabel20 = tvLabel20;
    this.tvLabel21 = tvLabel21;
    this.tvNameTrans = tvNameTrans;
    this.view1Info1 = view1Info1;
    this.view1Line3 = view1Line3;
    this.view1TvOrderId = view1TvOrderId;
    this.view1View1 = view1View1;
    this.view2Label = view2Label;
    this.view2View2 = view2View2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent can produce LayoutParams from the root's layout_
    // attributes, and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching. The parent can then supply LayoutParams for
    // the root while this method controls attaching. A null parent with attachToParent true
    // reaches addView on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_info_cashout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so the new root is already inside parent if bind then throws
    // for a missing view.
    return bind(root);
  }

  @NonNull
  public static FragmentInfoCashoutBinding bind(@NonNull View rootView) {
    // Holds the id being checked. After a break it still names the view that was not found, and
    // the code after the block reports that id.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.btn_complaint;
      // Returns null when no view under rootView has the id. The lookups run in this fixed order,
      // so when several views are missing only the first in this sequence is reported.
      MaterialButton btnComplaint = ViewBindings.findChildViewById(rootView, id);
      if (btnComplaint == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.iv_icon_label_2_1;
      ImageView ivIconLabel21 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLabel21 == null) {
        break missingId;
      }

      id = R.id.line_1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_id_pesanan;
      LinearLayout lineIdPesanan = ViewBindings.findChildViewById(rootView, id);
      if (lineIdPesanan == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.lottie_layer_name;
      LottieAnimationView lottieLayerName = ViewBindings.findChildViewById(rootView, id);
      if (lottieLayerName == null) {
        break missingId;
      }

      id = R.id.lyt_view1;
      ConstraintLayout lytView1 = ViewBindings.findChildViewById(rootView, id);
      if (lytView1 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only once the toolbar view exists. The nested bind runs before the remaining
      // lookups, so its own checks happen in the middle of this sequence.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_label_2_0;
      TextView tvLabel20 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel20 == null) {
        break missingId;
      }

      id = R.id.tv_label_2_1;
      TextView tvLabel21 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel21 == null) {
        break missingId;
      }

      id = R.id.tv_name_trans;
      TextView tvNameTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTrans == null) {
        break missingId;
      }

      id = R.id.view1_info1;
      TextView view1Info1 = ViewBindings.findChildViewById(rootView, id);
      if (view1Info1 == null) {
        break missingId;
      }

      id = R.id.view1_line3;
      LinearLayout view1Line3 = ViewBindings.findChildViewById(rootView, id);
      if (view1Line3 == null) {
        break missingId;
      }

      id = R.id.view1_tv_orderId;
      TextView view1TvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (view1TvOrderId == null) {
        break missingId;
      }

      id = R.id.view1_view1;
      View view1View1 = ViewBindings.findChildViewById(rootView, id);
      if (view1View1 == null) {
        break missingId;
      }

      id = R.id.view2_label;
      TextView view2Label = ViewBindings.findChildViewById(rootView, id);
      if (view2Label == null) {
        break missingId;
      }

      id = R.id.view2_view2;
      View view2View2 = ViewBindings.findChildViewById(rootView, id);
      if (view2View2 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new FragmentInfoCashoutBinding((ConstraintLayout) rootView, btnComplaint, clHead,
          ivIconLabel21, line1, lineIdPesanan, logo, lottieLayerName, lytView1, subtitle, title,
          binding_toolbar, tvDateTime, tvLabel20, tvLabel21, tvNameTrans, view1Info1, view1Line3,
          view1TvOrderId, view1View1, view2Label, view2View2);
    }
    // Turns the failing numeric id into its full resource name, so the message names the view
    // rather than giving a bare integer. For example, a missing tv_date_time is reported by that
    // name.
    String resourceName = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch at bind time, instead of later as a null field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
