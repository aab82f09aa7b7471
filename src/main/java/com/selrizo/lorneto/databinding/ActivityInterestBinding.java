/*
 * Gives typed access to the activity_interest layout: back image, skip and info texts, a shimmer
 * placeholder, a chip group, a request row and a login button. bind resolves them in declaration
 * order and throws with the first missing id. The shimmer entry is an included layout, so instead
 * of a view this holder stores the included layout's own binding, built from the found view.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.selrizo.lorneto.core.databinding.ComponentShimmerChipBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrizo.lorneto.R;

public final class ActivityInterestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView info2;

  /**
   * Holds a nested binding, not a view. Its children are reached through it, and its root is the
   * view found under lyt_shimmer.
   */
  @NonNull
  public final ComponentShimmerChipBinding lytShimmer;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * A LinearLayout child in its own right, distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout lineRequest;

  @NonNull
  public final MaterialButton btnLogin;

  private ActivityInterestBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView tvSkip, @NonNull TextView info2, @NonNull ComponentShimmerChipBinding lytShimmer, @NonNull ChipGroup chipGroup, @NonNull LinearLayout lineRequest, @NonNull MaterialButton btnLogin) {
    this.rootView = rootView;
    this.back = back;
    this.tvSkip = tvSkip;
    this.info2 = info2;
    this.lytShimmer = lytShimmer;
    this.chipGroup = chipGroup;
    this.lineRequest = lineRequest;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets the inflater build layout params for
    // the root from it.
    View root = inflater.inflate(R.layout.activity_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      // The included layout is found as a plain View, since only its own binding knows its root
      // type.
      id = R.id.lyt_shimmer;
      View lytShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (lytShimmerView == null) {
        break missingId;
      }
      // This runs before chip_group and the later views are checked, so the nested bind is called
      // even if a later lookup then fails.
      ComponentShimmerChipBinding lytShimmer = ComponentShimmerChipBinding.bind(lytShimmerView);

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.line_request;
      LinearLayout lineRequest = ViewBindings.findChildViewById(rootView, id);
      if (lineRequest == null) {
        break missingId;
      }

      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new ActivityInterestBinding((LinearLayout) rootView, back, tvSkip, info2, lytShimmer, chipGroup, lineRequest, btnLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
