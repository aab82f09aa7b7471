/*
 * Binds the fragment_location_board layout, whose root is a RelativeLayout, to an image, a
 * container row and two buttons. inflate builds the view tree and passes its root to bind. bind
 * finds each child by id in a fixed order, builds the binding only when all four exist, and
 * otherwise throws with the first missing id.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentLocationBoardBinding implements ViewBinding {
  /**
   * bind fills this by casting the given root to RelativeLayout, so a layout with a different root
   * type fails with ClassCastException instead of binding.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconEmpty;

  @NonNull
  public final LinearLayout lineBtnDuo;

  @NonNull
  public final MaterialButton mbLocationAllow;

  @NonNull
  public final MaterialButton mbLocationEnter;

  public FragmentLocationBoardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconEmpty, @NonNull LinearLayout lineBtnDuo,
      @NonNull MaterialButton mbLocationAllow, @NonNull MaterialButton mbLocationEnter) {
    this.rootView = rootView;
    this.iconEmpty = iconEmpty;
    this.lineBtnDuo = lineBtnDuo;
    this.mbLocationAllow = mbLocationAllow;
    this.mbLocationEnter = mbLocationEnter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. A parent, when given, only supplies LayoutParams, and attaching
    // is done below by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the view may already be in the parent if a required child is
    // then found missing.
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBoardBinding bind(@NonNull View rootView) {
    // Holds the most recent id tried. A break leaves it pointing at the first view that was not
    // found.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.icon_empty;
      // A null result means no descendant of rootView carries this id. The break skips the
      // remaining lookups and the construction.
      ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconEmpty == null) {
        break missingId;
      }

      id = R.id.line_btn_duo;
      LinearLayout lineBtnDuo = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnDuo == null) {
        break missingId;
      }

      id = R.id.mb_location_allow;
      MaterialButton mbLocationAllow = ViewBindings.findChildViewById(rootView, id);
      if (mbLocationAllow == null) {
        break missingId;
      }

      id = R.id.mb_location_enter;
      MaterialButton mbLocationEnter = ViewBindings.findChildViewById(rootView, id);
      if (mbLocationEnter == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new FragmentLocationBoardBinding((RelativeLayout) rootView, iconEmpty, lineBtnDuo,
          mbLocationAllow, mbLocationEnter);
    }
    // Reports the missing view by resource name rather than bare integer id, for example
    // mb_location_enter when only that button is absent.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
