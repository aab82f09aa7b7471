/*
 * Wraps the component_detail_affiliasi_empty layout: a ScrollView root holding two Buttons, two
 * TextViews and three ImageViews, each exposed as a final field. The inflate overloads inflate the
 * layout and hand its root to bind, which resolves all seven children by id in field order and
 * throws on the first one absent, so a returned binding never holds a null view.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentDetailAffiliasiEmptyBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final Button commEmptyBtn;

  @NonNull
  public final Button commShowLink;

  @NonNull
  public final TextView downlineCount;

  @NonNull
  public final TextView inviteLink;

  @NonNull
  public final ImageView inviteLinkCopy;

  @NonNull
  public final ImageView inviteLinkShare;

  @NonNull
  public final ImageView qrCodeImg;

  public ComponentDetailAffiliasiEmptyBinding(@NonNull ScrollView root,
      @NonNull Button commEmptyBtn, @NonNull Button commShowLink,
      @NonNull TextView downlineCount, @NonNull TextView inviteLink,
      @NonNull ImageView inviteLinkCopy, @NonNull ImageView inviteLinkShare,
      @NonNull ImageView qrCodeImg) {
    this.root = root;
    this.commEmptyBtn = commEmptyBtn;
    this.commShowLink = commShowLink;
    this.downlineCount = downlineCount;
    this.inviteLink = inviteLink;
    this.inviteLinkCopy = inviteLinkCopy;
    this.inviteLinkShare = inviteLinkShare;
    this.qrCodeImg = qrCodeImg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ComponentDetailAffiliasiEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes yield no layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDetailAffiliasiEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the layout root, not parent, goes to bind; when attachToParent is
    // true the parent, which must then be non-null, receives it through addView.
    View root = inflater.inflate(R.layout.component_detail_affiliasi_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDetailAffiliasiEmptyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.comm_empty_btn;
      // findChildViewById searches beneath rootView, so the root's own id does not count as a
      // child match; if rootView is not a ViewGroup every lookup returns null and comm_empty_btn
      // is the id reported.
      Button commEmptyBtn = ViewBindings.findChildViewById(rootView, id);
      if (commEmptyBtn == null) {
        break missingId;
      }

      id = R.id.comm_show_link;
      Button commShowLink = ViewBindings.findChildViewById(rootView, id);
      if (commShowLink == null) {
        break missingId;
      }

      id = R.id.downline_count;
      TextView downlineCount = ViewBindings.findChildViewById(rootView, id);
      if (downlineCount == null) {
        break missingId;
      }

      id = R.id.invite_link;
      TextView inviteLink = ViewBindings.findChildViewById(rootView, id);
      if (inviteLink == null) {
        break missingId;
      }

      id = R.id.invite_link_copy;
      ImageView inviteLinkCopy = ViewBindings.findChildViewById(rootView, id);
      if (inviteLinkCopy == null) {
        break missingId;
      }

      id = R.id.invite_link_share;
      ImageView inviteLinkShare = ViewBindings.findChildViewById(rootView, id);
      if (inviteLinkShare == null) {
        break missingId;
      }

      id = R.id.qr_code_img;
      ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      // The ScrollView cast happens only once all seven children exist; a root of another type
      // throws ClassCastException.
      return new ComponentDetailAffiliasiEmptyBinding((ScrollView) rootView, commEmptyBtn,
          commShowLink, downlineCount, inviteLink, inviteLinkCopy, inviteLinkShare, qrCodeImg);
    }
    // The message uses the full resource name of the first missing id, for example the name of
    // comm_show_link when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
