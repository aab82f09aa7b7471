/*
 * Binds the component_showcase_info_location layout, exposing its LinearLayout root and the
 * TextViews tvIntroDesc and tvIntroTitle. inflate builds the view and passes it to bind. bind
 * searches for the description and then the title, returns a binding only when both exist, and
 * otherwise throws a NullPointerException with the first missing id's resource name.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class ComponentShowcaseInfoLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvIntroDesc;

  @NonNull
  public final TextView tvIntroTitle;

  public ComponentShowcaseInfoLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIntroDesc, @NonNull TextView tvIntroTitle) {
    this.rootView = rootView;
    this.tvIntroDesc = tvIntroDesc;
    this.tvIntroTitle = tvIntroTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentShowcaseInfoLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is unattached, and its root has no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShowcaseInfoLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the branch below attaches only when asked.
    View root = inflater.inflate(R.layout.component_showcase_info_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShowcaseInfoLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.Id.tv_intro_desc;
      // The assignment performs an implicit cast, so a non-TextView with this id fails with
      // ClassCastException.
      TextView tvIntroDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroDesc == null) {
        break missingId;
      }

      id = R.Id.tv_intro_title;
      TextView tvIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      // The LinearLayout cast applies to the root passed in, whichever layout it came from.
      return new ComponentShowcaseInfoLocationBinding((LinearLayout) rootView, tvIntroDesc,
          tvIntroTitle);
    }
    // If the description exists but the title does not, id holds tv_intro_title when the loop
    // exits, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
