/*
 * Binds the game_logo ImageView and the game_name TextView of the component_game_grid layout under
 * a LinearLayout root. inflate builds the tree and hands it to bind. bind returns a binding only
 * when both ids are found and otherwise throws, naming the missing one.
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

public final class ComponentGameGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView gameLogo;

  @NonNull
  public final TextView gameName;

  public ComponentGameGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView gameLogo,
      @NonNull TextView gameName) {
    this.rootView = rootView;
    this.gameLogo = gameLogo;
    this.gameName = gameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentGameGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentGameGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_game_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * game_logo is checked before game_name, so if both are absent the message names game_logo.
   */
  @NonNull
  public static ComponentGameGridBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ComponentGameGridBinding((LinearLayout) rootView, gameLogo, gameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
