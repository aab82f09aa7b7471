/*
 * Gives typed access to the fragment_reward_detail layout, rooted in a CardView, with fields for a
 * point-count text, three images and two rows. inflate builds the tree and passes it to bind. bind
 * finds the six children by id in a fixed order and throws, naming the first one absent; otherwise
 * it hands them and the root to the constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentRewardDetailBinding implements ViewBinding {
  /**
   * bind casts to CardView only after all child lookups succeed, so a wrongly typed root shows up
   * as a ClassCastException rather than a missing-view message.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView detailPoinCount;

  @NonNull
  public final ImageView rdHistoryArrow;

  @NonNull
  public final ImageView rdHowtoArrow;

  @NonNull
  public final ImageView rdIconReward;

  /**
   * The rows are typed as RelativeLayout, so changing their element type in the layout means
   * changing these fields and the matching lookups in bind.
   */
  @NonNull
  public final RelativeLayout rdLayoutHistory;

  @NonNull
  public final RelativeLayout rdLayoutHowto;

  public FragmentRewardDetailBinding(@NonNull CardView rootView,
      @NonNull TextView detailPoinCount, @NonNull ImageView rdHistoryArrow,
      @NonNull ImageView rdHowtoArrow, @NonNull ImageView rdIconReward,
      @NonNull RelativeLayout rdLayoutHistory, @NonNull RelativeLayout rdLayoutHowto) {
    this.rootView = rootView;
    this.detailPoinCount = detailPoinCount;
    this.rdHistoryArrow = rdHistoryArrow;
    this.rdHowtoArrow = rdHowtoArrow;
    this.rdIconReward = rdIconReward;
    this.rdLayoutHistory = rdLayoutHistory;
    this.rdLayoutHowto = rdLayoutHowto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind expects; a given parent only
    // supplies layout params until addView.
    View root = inflater.inflate(R.layout.fragment_reward_detail, parent, false);
    // A true flag with a null parent throws at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run top to bottom: with detail_poin_count and rd_icon_reward both missing, only
      // detail_poin_count is named in the exception.
      id = R.id.detail_poin_count;
      TextView detailPoinCount = ViewBindings.findChildViewById(rootView, id);
      if (detailPoinCount == null) {
        break missingId;
      }

      id = R.id.rd_history_arrow;
      ImageView rdHistoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (rdHistoryArrow == null) {
        break missingId;
      }

      id = R.id.rd_howto_arrow;
      ImageView rdHowtoArrow = ViewBindings.findChildViewById(rootView, id);
      if (rdHowtoArrow == null) {
        break missingId;
      }

      id = R.id.rd_icon_reward;
      ImageView rdIconReward = ViewBindings.findChildViewById(rootView, id);
      if (rdIconReward == null) {
        break missingId;
      }

      id = R.id.rd_layout_history;
      RelativeLayout rdLayoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (rdLayoutHistory == null) {
        break missingId;
      }

      id = R.id.rd_layout_howto;
      RelativeLayout rdLayoutHowto = ViewBindings.findChildViewById(rootView, id);
      if (rdLayoutHowto == null) {
        break missingId;
      }

      return new FragmentRewardDetailBinding((CardView) rootView, detailPoinCount, rdHistoryArrow,
          rdHowtoArrow, rdIconReward, rdLayoutHistory, rdLayoutHowto);
    }
    // Resolves the id kept at the break into a name such as one ending :id/rd_layout_howto for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
