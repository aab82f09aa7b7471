/*
 * Binds the fragment_review_video layout, whose root is a RelativeLayout, to four typed child
 * views: a LinearLayout, two MaterialButtons and a TextView. inflate builds the tree from the
 * layout resource and hands its root to bind. bind finds each child by id and either returns a
 * complete binding or throws, naming the first missing id.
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

public final class FragmentReviewVideoBinding implements ViewBinding {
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

  public FragmentReviewVideoBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentReviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only uses parent for layout params. The optional
    // addView below does the attaching, and bind then receives the layout root itself.
    View root = inflater.inflate(R.layout.fragment_review_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still set to the failing id, so the code after the block
    // reports exactly that view; later ids are not checked.
    missingId: {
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

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentReviewVideoBinding((RelativeLayout) rootView, lineBtnSend, mbCancelReview,
          mbVideoReview, tvNameRestoVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
