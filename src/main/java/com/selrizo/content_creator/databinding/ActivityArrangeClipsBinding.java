/*
 * Turns an activity_arrange_clips view tree into one object with typed fields. inflate builds the
 * tree, adds it to a parent only when asked, and hands it to bind. bind looks up six children by
 * id, wraps the included app bar in its own binding, and stores everything in final fields. The
 * first missing child stops construction with a NullPointerException that names its id.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.selrizo.eatline_core.databinding.AppbarCustomNavBinding;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class ActivityArrangeClipsBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the root of the layout must be one, or
   * binding fails with ClassCastException.
   */
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a View: the child found under inc_appbar_clips is an included
   * layout, and AppbarCustomNavBinding.bind wraps it.
   */
  @NonNull
  public final AppbarCustomNavBinding incAppbarClips;

  @NonNull
  public final ConstraintLayout layoutClips;

  @NonNull
  public final StyledPlayerView pvPreviewClips;

  @NonNull
  public final RecyclerView rvClips;

  @NonNull
  public final TextView tvLabelInsClips;

  @NonNull
  public final TextView tvTotalDuration;

  public ActivityArrangeClipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarCustomNavBinding incAppbarClips, @NonNull ConstraintLayout layoutClips,
      @NonNull StyledPlayerView pvPreviewClips, @NonNull RecyclerView rvClips,
      @NonNull TextView tvLabelInsClips, @NonNull TextView tvTotalDuration) {
    this.rootView = rootView;
    this.incAppbarClips = incAppbarClips;
    this.layoutClips = layoutClips;
    this.pvPreviewClips = pvPreviewClips;
    this.rvClips = rvClips;
    this.tvLabelInsClips = tvLabelInsClips;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArrangeClipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the container gives the root no layout params and the root is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArrangeClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and adds the root by hand below; with attachToParent true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_arrange_clips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArrangeClipsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first missing child,
    // checked in the order inc_appbar_clips, layoutClips, pvPreviewClips, rvClips,
    // tvLabelInsClips, tvTotalDuration.
    missingId: {
      id = R.ViewIds.inc_appbar_clips;
      View incAppbarClips = ViewBindings.findChildViewById(rootView, id);
      if (incAppbarClips == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, so its nested binding is built before any
      // later child is looked up.
      AppbarCustomNavBinding binding_incAppbarClips = AppbarCustomNavBinding.bind(incAppbarClips);

      id = R.ViewIds.layoutClips;
      ConstraintLayout layoutClips = ViewBindings.findChildViewById(rootView, id);
      if (layoutClips == null) {
        break missingId;
      }

      id = R.ViewIds.pvPreviewClips;
      StyledPlayerView pvPreviewClips = ViewBindings.findChildViewById(rootView, id);
      if (pvPreviewClips == null) {
        break missingId;
      }

      id = R.ViewIds.rvClips;
      RecyclerView rvClips = ViewBindings.findChildViewById(rootView, id);
      if (rvClips == null) {
        break missingId;
      }

      id = R.ViewIds.tvLabelInsClips;
      TextView tvLabelInsClips = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInsClips == null) {
        break missingId;
      }

      id = R.ViewIds.tvTotalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // Reached only when all six lookups found a child; hands the constructor the nested binding,
      // not the raw include view.
      return new ActivityArrangeClipsBinding((ConstraintLayout) rootView, binding_incAppbarClips,
          layoutClips, pvPreviewClips, rvClips, tvLabelInsClips, tvTotalDuration);
    }
    // Reached only through a break; turns the numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
