/*
 * Holds typed references to the nine child views of the activity_rate_share layout: three
 * TextViews, a FloatingActionButton from the getbase library, an AspectImageView and four
 * ImageViews. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each child in a fixed order and builds the instance only if every one is found; otherwise it
 * throws with the name of the first missing id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.AspectImageView;
import com.getbase.floatingactionbutton.FloatingActionButton;

public final class ActivityRateShareBinding implements ViewBinding {
  /**
   * bind casts the inflated root to RelativeLayout, so the layout's top-level element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView rashaCommission;

  /**
   * Typed as the com.getbase FloatingActionButton, so the view with id rasha_dismiss must be that
   * class or bind throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton rashaDismiss;

  /**
   * AspectImageView is the app's own widget class; a plain ImageView under rasha_rate would fail
   * the typed lookup in bind.
   */
  @NonNull
  public final AspectImageView rashaRate;

  @NonNull
  public final TextView rashaRemind;

  @NonNull
  public final ImageView rashaShareFb;

  @NonNull
  public final ImageView rashaShareGp;

  @NonNull
  public final ImageView rashaShareTw;

  @NonNull
  public final ImageView rashaShareWa;

  @NonNull
  public final TextView rashaSkip;

  /**
   * Stores the references without checking them; bind is the path that guarantees none is null.
   */
  public ActivityRateShareBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rashaCommission, @NonNull FloatingActionButton rashaDismiss,
      @NonNull AspectImageView rashaRate, @NonNull TextView rashaRemind,
      @NonNull ImageView rashaShareFb, @NonNull ImageView rashaShareGp,
      @NonNull ImageView rashaShareTw, @NonNull ImageView rashaShareWa, @NonNull TextView rashaSkip) {
    this.rootView = rootView;
    this.rashaCommission = rashaCommission;
    this.rashaDismiss = rashaDismiss;
    this.rashaRate = rashaRate;
    this.rashaRemind = rashaRemind;
    this.rashaShareFb = rashaShareFb;
    this.rashaShareGp = rashaShareGp;
    this.rashaShareTw = rashaShareTw;
    this.rashaShareWa = rashaShareWa;
    this.rashaSkip = rashaSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's XML layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout parameters, and the add is done
    // below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rate_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateShareBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so the error path can name the first one missing.
    int id;
    // A null from any lookup breaks straight to the throw below, so the remaining ids are not
    // looked up.
    missingId: {
      id = R.id.rasha_commission;
      TextView rashaCommission = ViewBindings.findChildViewById(rootView, id);
      if (rashaCommission == null) {
        break missingId;
      }

      id = R.id.rasha_dismiss;
      FloatingActionButton rashaDismiss = ViewBindings.findChildViewById(rootView, id);
      if (rashaDismiss == null) {
        break missingId;
      }

      id = R.id.rasha_rate;
      AspectImageView rashaRate = ViewBindings.findChildViewById(rootView, id);
      if (rashaRate == null) {
        break missingId;
      }

      id = R.id.rasha_remind;
      TextView rashaRemind = ViewBindings.findChildViewById(rootView, id);
      if (rashaRemind == null) {
        break missingId;
      }

      id = R.id.rasha_share_fb;
      ImageView rashaShareFb = ViewBindings.findChildViewById(rootView, id);
      if (rashaShareFb == null) {
        break missingId;
      }

      id = R.id.rasha_share_gp;
      ImageView rashaShareGp = ViewBindings.findChildViewById(rootView, id);
      if (rashaShareGp == null) {
        break missingId;
      }

      id = R.id.rasha_share_tw;
      ImageView rashaShareTw = ViewBindings.findChildViewById(rootView, id);
      if (rashaShareTw == null) {
        break missingId;
      }

      id = R.id.rasha_share_wa;
      ImageView rashaShareWa = ViewBindings.findChildViewById(rootView, id);
      if (rashaShareWa == null) {
        break missingId;
      }

      id = R.id.rasha_skip;
      TextView rashaSkip = ViewBindings.findChildViewById(rootView, id);
      if (rashaSkip == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded.
      return new ActivityRateShareBinding((RelativeLayout) rootView, rashaCommission, rashaDismiss,
          rashaRate, rashaRemind, rashaShareFb, rashaShareGp, rashaShareTw, rashaShareWa, rashaSkip);
    }
    // For example, if rasha_remind is absent the message ends with
    // com.bm.sc.bebasbayar:id/rasha_remind, the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
