/*
 * Holds typed references to four child views of the component_content_review_video layout and to
 * its RelativeLayout root. The inflate overloads create the tree and call bind, which looks the
 * children up by ID in order. bind returns a binding when all four are found and otherwise throws
 * a NullPointerException naming the first ID it could not find.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class ComponentContentReviewVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lineBtnSend;

  @NonNull
  public final MaterialButton mbCancelReview;

  @NonNull
  public final MaterialButton mbVideoReview;

  @NonNull
  public final TextView tvNameRestoVideo;

  /**
   * Stores the views as given; callers of bind get instances in which all four were found.
   */
  public ComponentContentReviewVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lineBtnSend, @NonNull MaterialButton mbCancelReview,
      @NonNull MaterialButton mbVideoReview, @NonNull TextView tvNameRestoVideo) {
    this.rootView = rootView;
    this.lineBtnSend = lineBtnSend;
    this.mbCancelReview = mbCancelReview;
    this.mbVideoReview = mbVideoReview;
    this.tvNameRestoVideo = tvNameRestoVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentContentReviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentContentReviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root that bind expects; a non-null
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.component_content_review_video, parent, false);
    // parent must not be null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentContentReviewVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it holding the ID of the view that
      // was not found.
      id = R.id.line_btn_send;
      LinearLayout lineBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnSend == null) {
        break missingId;
      }

      id = R.id.mb_cancel_review;
      MaterialButton mbCancelReview = ViewBindings.findChildViewById(rootView, id);
      if (mbCancelReview == null) {
        break missingId;
      }

      id = R.id.mb_video_review;
      MaterialButton mbVideoReview = ViewBindings.findChildViewById(rootView, id);
      if (mbVideoReview == null) {
        break missingId;
      }

      id = R.id.tv_name_resto_video;
      TextView tvNameRestoVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRestoVideo == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, or this cast throws ClassCastException.
      return new ComponentContentReviewVideoBinding((RelativeLayout) rootView, lineBtnSend,
          mbCancelReview, mbVideoReview, tvNameRestoVideo);
    }
    // Resolves the integer ID to its full resource name, such as
    // com.selrizo.lorneto:id/mb_video_review, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
