/*
 * Binds a coin list item under a LinearLayout root and exposes nine child views through final
 * fields. It uses the same seven ids as ComponentTukarKoinBinding plus iv_info_detail_cash and
 * line_info_cash, but inflates its own layout resource. inflate creates the view tree and passes
 * it to bind. bind finds the children by id in a fixed order, builds the binding when all nine
 * exist, and otherwise throws naming the first missing id. No other state is kept, and getRoot
 * returns the root view passed to bind.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentTukarKoinListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView cvInfoBgKoin;

  @NonNull
  public final ImageView ivImageKoin;

  @NonNull
  public final ImageView ivInfoDetailCash;

  /**
   * One of two inner LinearLayout fields; the other is lineInfoKoin, and each is found by its own
   * id.
   */
  @NonNull
  public final LinearLayout lineInfoCash;

  @NonNull
  public final LinearLayout lineInfoKoin;

  @NonNull
  public final ProgressBar pbBar;

  @NonNull
  public final TextView tvContentKoin;

  @NonNull
  public final TextView tvCountKoin;

  @NonNull
  public final TextView tvTitleKoin;

  public ComponentTukarKoinListBinding(@NonNull LinearLayout root,
      @NonNull CardView cvInfoBgKoin, @NonNull ImageView ivImageKoin,
      @NonNull ImageView ivInfoDetailCash, @NonNull LinearLayout lineInfoCash,
      @NonNull LinearLayout lineInfoKoin, @NonNull ProgressBar pbBar,
      @NonNull TextView tvContentKoin, @NonNull TextView tvCountKoin,
      @NonNull TextView tvTitleKoin) {
    this.root = root;
    this.cvInfoBgKoin = cvInfoBgKoin;
    this.ivImageKoin = ivImageKoin;
    this.ivInfoDetailCash = ivInfoDetailCash;
    this.lineInfoCash = lineInfoCash;
    this.lineInfoKoin = lineInfoKoin;
    this.pbBar = pbBar;
    this.tvContentKoin = tvContentKoin;
    this.tvCountKoin = tvCountKoin;
    this.tvTitleKoin = tvTitleKoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentTukarKoinListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTukarKoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and attachment happens below when
    // attachToParent is true. That case requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.component_tukar_koin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTukarKoinListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that failed. For example,
    // if the first four views resolve but line_info_koin does not, the exception names
    // line_info_koin, and pb_bar and the text fields are left unchecked.
    missingId: {
      id = R.ViewIds.cv_info_bg_koin;
      // findChildViewById searches only the children of rootView, never rootView itself, so every
      // id here must belong to a descendant.
      CardView cvInfoBgKoin = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoBgKoin == null) {
        break missingId;
      }

      id = R.ViewIds.iv_image_koin;
      ImageView ivImageKoin = ViewBindings.findChildViewById(rootView, id);
      if (ivImageKoin == null) {
        break missingId;
      }

      // The first of the two ids not present in ComponentTukarKoinBinding. A layout shared with
      // that binding but lacking this view would fail here.
      id = R.ViewIds.iv_info_detail_cash;
      ImageView ivInfoDetailCash = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoDetailCash == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_cash;
      LinearLayout lineInfoCash = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoCash == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_koin;
      LinearLayout lineInfoKoin = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoKoin == null) {
        break missingId;
      }

      id = R.ViewIds.pb_bar;
      ProgressBar pbBar = ViewBindings.findChildViewById(rootView, id);
      if (pbBar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_content_koin;
      TextView tvContentKoin = ViewBindings.findChildViewById(rootView, id);
      if (tvContentKoin == null) {
        break missingId;
      }

      id = R.ViewIds.tv_count_koin;
      TextView tvCountKoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCountKoin == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title_koin;
      TextView tvTitleKoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleKoin == null) {
        break missingId;
      }

      // All nine lookups succeeded when this line runs. The cast still throws ClassCastException
      // if the root is not a LinearLayout.
      return new ComponentTukarKoinListBinding((LinearLayout) rootView, cvInfoBgKoin, ivImageKoin,
          ivInfoDetailCash, lineInfoCash, lineInfoKoin, pbBar, tvContentKoin, tvCountKoin,
          tvTitleKoin);
    }
    // Only the first missing view is reported, with its numeric id resolved to a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
