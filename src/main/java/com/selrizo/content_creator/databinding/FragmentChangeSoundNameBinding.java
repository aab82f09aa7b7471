/*
 * Builds a holder for the fragment_change_sound_name layout: a ConstraintLayout root holding a
 * TextView and an EditText, both required. inflate creates the tree and adds it to a parent if
 * asked, then bind resolves the two children by ID. The holder is built only after both are found;
 * otherwise bind throws with the missing view's resource name.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;

public final class FragmentChangeSoundNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSaveSoundName;

  @NonNull
  public final EditText etSoundName;

  public FragmentChangeSoundNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSaveSoundName, @NonNull EditText etSoundName) {
    this.rootView = rootView;
    this.btnSaveSoundName = btnSaveSoundName;
    this.etSoundName = etSoundName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeSoundNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeSoundNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached with addView rather than by the inflater, so the returned view is the
    // layout's own root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_change_sound_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeSoundNameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // btnSaveSoundName is looked up before etSoundName. If both are absent, id still holds
      // btnSaveSoundName at the break, so that is the name reported.
      id = R.ViewIds.btnSaveSoundName;
      TextView btnSaveSoundName = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSoundName == null) {
        break missingId;
      }

      id = R.ViewIds.etSoundName;
      EditText etSoundName = ViewBindings.findChildViewById(rootView, id);
      if (etSoundName == null) {
        break missingId;
      }

      return new FragmentChangeSoundNameBinding((ConstraintLayout) rootView, btnSaveSoundName,
          etSoundName);
    }
    // Converts the stored ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
