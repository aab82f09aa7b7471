/*
 * Binds border_corner, game_logo and game_name of the component_game_horizontal layout under a
 * LinearLayout root. inflate creates the tree, and bind looks up the three children in order. It
 * returns the binding when all three exist and otherwise throws with the first missing id.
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

public final class ComponentGameHorizontalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested LinearLayout distinct from rootView; bind finds it by id beneath rootView.
   */
  @NonNull
  public final LinearLayout borderCorner;

  @NonNull
  public final ImageView gameLogo;

  @NonNull
  public final TextView gameName;

  public ComponentGameHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout borderCorner, @NonNull ImageView gameLogo, @NonNull TextView gameName) {
    this.rootView = rootView;
    this.borderCorner = borderCorner;
    this.gameLogo = gameLogo;
    this.gameName = gameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentGameHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentGameHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. The root is added in the next step, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.component_game_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is border_corner, game_logo, game_name; for example, with border_corner present and
   * game_logo missing, id ends as R.id.game_logo.
   */
  @NonNull
  public static ComponentGameHorizontalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.border_corner;
      LinearLayout borderCorner = ViewBindings.findChildViewById(rootView, id);
      if (borderCorner == null) {
        break missingId;
      }

      id = R.id.game_logo;
      ImageView gameLogo = ViewBindings.findChildViewById(rootView, id);
      if (gameLogo == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      return new ComponentGameHorizontalBinding((LinearLayout) rootView, borderCorner, gameLogo,
          gameName);
    }
    // Converts the id to its package:id/name form so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
