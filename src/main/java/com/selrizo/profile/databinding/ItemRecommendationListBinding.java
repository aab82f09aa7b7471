/*
 * Binding for the item_recommendation_list layout that holds only its root, cast to LinearLayout;
 * inflate builds the view and bind wraps it with no child lookups.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.selrizo.profile.R;

public final class ItemRecommendationListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private ItemRecommendationListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommendation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationListBinding bind(@NonNull View rootView) {
    // With no child ids to look up, a null root is the only case reported, and its message is the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any class other than LinearLayout fails here with ClassCastException.
    return new ItemRecommendationListBinding((LinearLayout) rootView);
  }
}
