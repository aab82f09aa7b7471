/*
 * Gives typed access to the fragment_sound_ori_option layout, a ConstraintLayout root with two
 * TextViews, tvChangeName and tvDownload. The static inflate overloads create the tree and call
 * bind. bind resolves both views and returns the binding, or throws if one of them is missing.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;

public final class FragmentSoundOriOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChangeName;

  @NonNull
  public final TextView tvDownload;

  /**
   * Assigns its arguments without checks; only bind verifies that the views exist.
   */
  public FragmentSoundOriOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChangeName, @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.tvChangeName = tvChangeName;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundOriOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundOriOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the value passed to
    // bind equal to the layout root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_sound_ori_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundOriOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the throw below names whichever TextView was not found.
    missingId: {
      id = R.id.tvChangeName;
      TextView tvChangeName = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeName == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout, or this cast throws.
      return new FragmentSoundOriOptionBinding((ConstraintLayout) rootView, tvChangeName,
          tvDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
