package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.AspectImageView;
import com.library.andexert.RippleView;

/**
 * Holds the views of component_home_grid; bind sets every field or throws, so none is ever null.
 */
public final class ComponentHomeGridBinding implements ViewBinding {
  @NonNull
  public final RippleView rootView;

  @NonNull
  public final AppCompatTextView chgName;

  @NonNull
  public final AspectImageView chgThumbnail;

  @NonNull
  public final TextView mailNewCounter;

  @NonNull
  public final FrameLayout mailNewCounterContainer;

  public ComponentHomeGridBinding(@NonNull RippleView rootView,
      @NonNull AppCompatTextView chgName, @NonNull AspectImageView chgThumbnail,
      @NonNull TextView mailNewCounter, @NonNull FrameLayout mailNewCounterContainer) {
    this.rootView = rootView;
    this.chgName = chgName;
    this.chgThumbnail = chgThumbnail;
    this.mailNewCounter = mailNewCounter;
    this.mailNewCounterContainer = mailNewCounterContainer;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHomeGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to inflate but never attaches there, so the root still gets layout params from
   * parent. It is added only when asked, and then parent must not be null.
   */
  @NonNull
  public static ComponentHomeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_home_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in turn, and the first one not found ends the search. The root must be a
   * RippleView, or the cast below throws.
   */
  @NonNull
  public static ComponentHomeGridBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.chg_name;
      AppCompatTextView chgName = ViewBindings.findChildViewById(rootView, id);
      if (chgName == null) {
        break missingId;
      }

      id = R.ViewIds.chg_thumbnail;
      AspectImageView chgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (chgThumbnail == null) {
        break missingId;
      }

      id = R.ViewIds.mail_new_counter;
      TextView mailNewCounter = ViewBindings.findChildViewById(rootView, id);
      if (mailNewCounter == null) {
        break missingId;
      }

      id = R.ViewIds.mail_new_counter_container;
      FrameLayout mailNewCounterContainer = ViewBindings.findChildViewById(rootView, id);
      if (mailNewCounterContainer == null) {
        break missingId;
      }

      return new ComponentHomeGridBinding((RippleView) rootView, chgName, chgThumbnail,
          mailNewCounter, mailNewCounterContainer);
    }
    // Reached only by a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
