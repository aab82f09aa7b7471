/*
 * Binds the component_pulsa_suggest layout: a LinearLayout root holding a RelativeLayout
 * container, a text view and an image view. inflate builds the tree and hands it to bind, which
 * looks up the three children in order. bind builds the binding only when all three exist, and
 * otherwise throws with the name of the first missing id. The fields are final, so a binding keeps
 * pointing at the same views for its whole life.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentPulsaSuggestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The content_container id is typed as a LinearLayout in ComponentPulsaCarouselBinding; here the
   * cast is to RelativeLayout, so this binding only fits a layout that declares that type.
   */
  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final TextView pulsaSuggestIdPelanggan;

  @NonNull
  public final ImageView pulsaSuggestLogo;

  public ComponentPulsaSuggestBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentContainer, @NonNull TextView pulsaSuggestIdPelanggan,
      @NonNull ImageView pulsaSuggestLogo) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.pulsaSuggestIdPelanggan = pulsaSuggestIdPelanggan;
    this.pulsaSuggestLogo = pulsaSuggestLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPulsaSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's size comes from the container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPulsaSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off here so the inflated root, not the parent, is what bind receives;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.component_pulsa_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPulsaSuggestBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // If content_container and pulsa_suggest_logo are both missing, the error names
    // content_container, because lookups stop at the first failure.
    missingId: {
      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.pulsa_suggest_id_pelanggan;
      TextView pulsaSuggestIdPelanggan = ViewBindings.findChildViewById(rootView, id);
      if (pulsaSuggestIdPelanggan == null) {
        break missingId;
      }

      id = R.id.pulsa_suggest_logo;
      ImageView pulsaSuggestLogo = ViewBindings.findChildViewById(rootView, id);
      if (pulsaSuggestLogo == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, and the cast requires the root to be a LinearLayout.
      return new ComponentPulsaSuggestBinding((LinearLayout) rootView, contentContainer,
          pulsaSuggestIdPelanggan, pulsaSuggestLogo);
    }
    // id holds the id that failed, which getResourceName turns into the name reported by the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
