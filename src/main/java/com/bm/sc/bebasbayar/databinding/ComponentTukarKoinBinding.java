/*
 * Binds a coin card layout under a LinearLayout root: a card, an image, an inner LinearLayout, a
 * progress bar and three text fields. inflate builds the tree from the layout resource and passes
 * it to bind. bind looks each child up by id in a fixed order and throws on the first missing one.
 * The ids it reads are also used by the list variant of this binding, which adds two more views.
 * The object stores only the resolved references, and getRoot returns the root that bind was
 * given.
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

public final class ComponentTukarKoinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView cvInfoBgKoin;

  @NonNull
  public final ImageView ivImageKoin;

  @NonNull
  public final LinearLayout lineInfoKoin;

  /**
   * Held as a ProgressBar, so the lookup below expects the pb_bar view to have that type.
   */
  @NonNull
  public final ProgressBar pbBar;

  @NonNull
  public final TextView tvContentKoin;

  @NonNull
  public final TextView tvCountKoin;

  @NonNull
  public final TextView tvTitleKoin;

  public ComponentTukarKoinBinding(@NonNull LinearLayout root, @NonNull CardView cvInfoBgKoin,
      @NonNull ImageView ivImageKoin, @NonNull LinearLayout lineInfoKoin,
      @NonNull ProgressBar pbBar, @NonNull TextView tvContentKoin, @NonNull TextView tvCountKoin,
      @NonNull TextView tvTitleKoin) {
    this.root = root;
    this.cvInfoBgKoin = cvInfoBgKoin;
    this.ivImageKoin = ivImageKoin;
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
  public static ComponentTukarKoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTukarKoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to produce layout params, and the view is added to it afterwards when
    // attachToParent is true. That path needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.component_tukar_koin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTukarKoinBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id first, so the exception below names the first failure. If the
    // card, image and inner layout resolve but pb_bar does not, id equals pb_bar and the three
    // text fields are never searched.
    missingId: {
      id = R.ViewIds.cv_info_bg_koin;
      // findChildViewById skips rootView itself and searches only its children, so each of these
      // ids must sit below the root.
      CardView cvInfoBgKoin = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoBgKoin == null) {
        break missingId;
      }

      id = R.ViewIds.iv_image_koin;
      ImageView ivImageKoin = ViewBindings.findChildViewById(rootView, id);
      if (ivImageKoin == null) {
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

      // Reached only when all seven children exist. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ComponentTukarKoinBinding((LinearLayout) rootView, cvInfoBgKoin, ivImageKoin,
          lineInfoKoin, pbBar, tvContentKoin, tvCountKoin, tvTitleKoin);
    }
    // The stored numeric id is resolved to a resource name, so the message points to the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
