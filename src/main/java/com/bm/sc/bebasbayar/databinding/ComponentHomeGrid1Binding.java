/*
 * Binds the component_home_grid_1 layout. Its ConstraintLayout root, also exposed as rippleView5,
 * holds a name text view, an AspectImageView thumbnail, a counter text view and a FrameLayout
 * container. The inflate overloads create the layout and route it into bind. bind finds the four
 * children by id in field order and throws with the name of the first one missing. The root itself
 * is never searched for; it is cast and reused.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.AspectImageView;

public final class ComponentHomeGrid1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView chgName;

  @NonNull
  public final AspectImageView chgThumbnail;

  @NonNull
  public final TextView mailNewCounter;

  @NonNull
  public final FrameLayout mailNewCounterContainer;

  /**
   * Same object as rootView; bind fills it from the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout rippleView5;

  public ComponentHomeGrid1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView chgName,
      @NonNull AspectImageView chgThumbnail, @NonNull TextView mailNewCounter,
      @NonNull FrameLayout mailNewCounterContainer, @NonNull ConstraintLayout rippleView5) {
    this.rootView = rootView;
    this.chgName = chgName;
    this.chgThumbnail = chgThumbnail;
    this.mailNewCounter = mailNewCounter;
    this.mailNewCounterContainer = mailNewCounterContainer;
    this.rippleView5 = rippleView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHomeGrid1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHomeGrid1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_home_grid_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHomeGrid1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chg_name;
      TextView chgName = ViewBindings.findChildViewById(rootView, id);
      if (chgName == null) {
        break missingId;
      }

      id = R.id.chg_thumbnail;
      // The lookup only checks that the view exists and assigns it to the declared AspectImageView
      // type.
      AspectImageView chgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (chgThumbnail == null) {
        break missingId;
      }

      id = R.id.mail_new_counter;
      TextView mailNewCounter = ViewBindings.findChildViewById(rootView, id);
      if (mailNewCounter == null) {
        break missingId;
      }

      // The container is required in addition to the counter text, so removing either from the
      // layout makes bind throw.
      id = R.id.mail_new_counter_container;
      FrameLayout mailNewCounterContainer = ViewBindings.findChildViewById(rootView, id);
      if (mailNewCounterContainer == null) {
        break missingId;
      }

      // Taken by cast after all lookups succeed, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-view exception.
      ConstraintLayout rippleView5 = (ConstraintLayout) rootView;

      return new ComponentHomeGrid1Binding((ConstraintLayout) rootView, chgName, chgThumbnail,
          mailNewCounter, mailNewCounterContainer, rippleView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
