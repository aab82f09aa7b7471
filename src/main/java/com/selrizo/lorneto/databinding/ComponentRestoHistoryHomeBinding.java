/*
 * Maps the component_resto_history_home layout onto fields: its CardView root, exposed both as
 * rootView and as cvRootLayout, plus an image, a MaterialButton and two text views. inflate builds
 * the tree and passes the root to bind. bind takes the root directly, then searches the other four
 * ids in order and throws a NullPointerException naming the first one not found.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class ComponentRestoHistoryHomeBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Same object as rootView when built by bind; it is the layout's root, not a descendant.
   */
  @NonNull
  public final CardView cvRootLayout;

  @NonNull
  public final ImageView ivImageRestoHome;

  @NonNull
  public final MaterialButton mbOrderAgainOrderHome;

  @NonNull
  public final TextView tvRestoMenuTime;

  @NonNull
  public final TextView tvRestoName;

  public ComponentRestoHistoryHomeBinding(@NonNull CardView rootView,
      @NonNull CardView cvRootLayout, @NonNull ImageView ivImageRestoHome,
      @NonNull MaterialButton mbOrderAgainOrderHome, @NonNull TextView tvRestoMenuTime,
      @NonNull TextView tvRestoName) {
    this.rootView = rootView;
    this.cvRootLayout = cvRootLayout;
    this.ivImageRestoHome = ivImageRestoHome;
    this.mbOrderAgainOrderHome = mbOrderAgainOrderHome;
    this.tvRestoMenuTime = tvRestoMenuTime;
    this.tvRestoName = tvRestoName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRestoHistoryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRestoHistoryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only provides layout parameters at this step; the addView call below does
    // the attaching.
    View root = inflater.inflate(R.layout.component_resto_history_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRestoHistoryHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root fills this field without a lookup. A root that is not a CardView throws
      // ClassCastException here, before any id is searched. id is first assigned below, before the
      // first possible break.
      CardView cvRootLayout = (CardView) rootView;

      id = R.id.iv_image_resto_home;
      ImageView ivImageRestoHome = ViewBindings.findChildViewById(rootView, id);
      if (ivImageRestoHome == null) {
        break missingId;
      }

      id = R.id.mb_order_again_order_home;
      // A null result means the layout lacks this button, and the break reports
      // mb_order_again_order_home.
      MaterialButton mbOrderAgainOrderHome = ViewBindings.findChildViewById(rootView, id);
      if (mbOrderAgainOrderHome == null) {
        break missingId;
      }

      id = R.id.tv_resto_menu_time;
      TextView tvRestoMenuTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoMenuTime == null) {
        break missingId;
      }

      id = R.id.tv_resto_name;
      TextView tvRestoName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoName == null) {
        break missingId;
      }

      // This cast repeats the one above and returns the same CardView.
      return new ComponentRestoHistoryHomeBinding((CardView) rootView, cvRootLayout,
          ivImageRestoHome, mbOrderAgainOrderHome, tvRestoMenuTime, tvRestoName);
    }
    // The id left by the failed lookup becomes a message such as "Missing required view with ID:
    // com.selrizo.lorneto:id/tv_resto_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
