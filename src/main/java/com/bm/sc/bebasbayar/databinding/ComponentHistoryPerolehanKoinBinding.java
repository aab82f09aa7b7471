/*
 * Binds the component_history_perolehan_koin layout: a LinearLayout root with a divider View, an
 * ImageView and two TextViews. inflate produces the tree and passes it to bind. bind looks each
 * child up by id in a fixed order, returns the binding when all four exist and otherwise throws
 * with the first missing id. The fields are final, so one binding keeps pointing at the same
 * views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentHistoryPerolehanKoinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View dividerComponentHistoryPerolehanKoin;

  @NonNull
  public final ImageView ivHistoryPerolehanKoin;

  @NonNull
  public final TextView tvHistoryPerolehanKoinContent;

  @NonNull
  public final TextView tvHistoryPerolehanKoinDate;

  /**
   * Arguments follow bind's order. The two TextView parameters share a type, so swapping them
   * would compile and mislabel the content and date fields.
   */
  public ComponentHistoryPerolehanKoinBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerComponentHistoryPerolehanKoin,
      @NonNull ImageView ivHistoryPerolehanKoin, @NonNull TextView tvHistoryPerolehanKoinContent,
      @NonNull TextView tvHistoryPerolehanKoinDate) {
    this.rootView = rootView;
    this.dividerComponentHistoryPerolehanKoin = dividerComponentHistoryPerolehanKoin;
    this.ivHistoryPerolehanKoin = ivHistoryPerolehanKoin;
    this.tvHistoryPerolehanKoinContent = tvHistoryPerolehanKoinContent;
    this.tvHistoryPerolehanKoinDate = tvHistoryPerolehanKoinDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHistoryPerolehanKoinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutParams from the root's XML attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHistoryPerolehanKoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs LayoutParams only; the root is added below, and only when requested, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.component_history_perolehan_koin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the divider, the image, the content text, then the date text. For example, if only the
   * date TextView is absent, the three earlier checks pass and id holds
   * R.id.tv_history_perolehan_koin_date.
   */
  @NonNull
  public static ComponentHistoryPerolehanKoinBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.divider_component_history_perolehan_koin;
      View dividerComponentHistoryPerolehanKoin = ViewBindings.findChildViewById(rootView, id);
      if (dividerComponentHistoryPerolehanKoin == null) {
        break missingId;
      }

      id = R.id.iv_history_perolehan_koin;
      ImageView ivHistoryPerolehanKoin = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryPerolehanKoin == null) {
        break missingId;
      }

      id = R.id.tv_history_perolehan_koin_content;
      TextView tvHistoryPerolehanKoinContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryPerolehanKoinContent == null) {
        break missingId;
      }

      id = R.id.tv_history_perolehan_koin_date;
      TextView tvHistoryPerolehanKoinDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryPerolehanKoinDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ComponentHistoryPerolehanKoinBinding((LinearLayout) rootView,
          dividerComponentHistoryPerolehanKoin, ivHistoryPerolehanKoin, tvHistoryPerolehanKoinContent,
          tvHistoryPerolehanKoinDate);
    }
    // The exception reports the name rather than the int, so the log shows which id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
