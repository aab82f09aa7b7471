/*
 * Binds pop_bubble_view, a LinearLayout root with four LinearLayout children, llBubbleOne,
 * llBubbleTwo, llBubbleThree and llBubbleFour. Inflation ends in bind, which resolves all four by
 * id. It either returns a binding holding each of them or throws a NullPointerException naming the
 * first id not found.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;

public final class PopBubbleViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBubbleFour;

  @NonNull
  public final LinearLayout llBubbleOne;

  @NonNull
  public final LinearLayout llBubbleThree;

  @NonNull
  public final LinearLayout llBubbleTwo;

  /**
   * The parameters follow the same four, one, three, two order as bind; passing the views in
   * numeric order would compile but store each in the wrong field.
   */
  public PopBubbleViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBubbleFour,
      @NonNull LinearLayout llBubbleOne, @NonNull LinearLayout llBubbleThree,
      @NonNull LinearLayout llBubbleTwo) {
    this.rootView = rootView;
    this.llBubbleFour = llBubbleFour;
    this.llBubbleOne = llBubbleOne;
    this.llBubbleThree = llBubbleThree;
    this.llBubbleTwo = llBubbleTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBubbleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_bubble_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBubbleViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order four, one, three, two, which is the constructor's parameter order
    // rather than numeric order. So if llBubbleOne and llBubbleTwo are both absent, the message
    // names ll_bubble_one, the earlier check.
    missingId: {
      id = R.ViewIds.ll_bubble_four;
      LinearLayout llBubbleFour = ViewBindings.findChildViewById(rootView, id);
      if (llBubbleFour == null) {
        break missingId;
      }

      id = R.ViewIds.ll_bubble_one;
      LinearLayout llBubbleOne = ViewBindings.findChildViewById(rootView, id);
      if (llBubbleOne == null) {
        break missingId;
      }

      id = R.ViewIds.ll_bubble_three;
      LinearLayout llBubbleThree = ViewBindings.findChildViewById(rootView, id);
      if (llBubbleThree == null) {
        break missingId;
      }

      id = R.ViewIds.ll_bubble_two;
      LinearLayout llBubbleTwo = ViewBindings.findChildViewById(rootView, id);
      if (llBubbleTwo == null) {
        break missingId;
      }

      return new PopBubbleViewBinding((LinearLayout) rootView, llBubbleFour, llBubbleOne,
          llBubbleThree, llBubbleTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
