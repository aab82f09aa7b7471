/*
 * Maps the fragment_other_profile layout to 27 typed child views under a LinearLayout root, among
 * them buttons, social-link icons, a toolbar, a nested scroll view, a RecyclerView and the profile
 * text fields. inflate creates the view tree and passes its root to bind, which looks up every
 * child by id in a fixed order and stops at the first one not found. Only when all 27 lookups
 * succeed does bind call the constructor, which just stores the views, so every field of an
 * instance is non-null.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentOtherProfileBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout's top element must be a
   * LinearLayout or binding throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnChat;

  @NonNull
  public final MaterialButton btnFollowProfile;

  @NonNull
  public final ImageView btnIG;

  @NonNull
  public final ImageView btnOptional;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnShareProfile;

  /**
   * btnStartOrder is typed and cast as a LinearLayout, not a button class, so only LinearLayout
   * and View methods are available on it.
   */
  @NonNull
  public final LinearLayout btnStartOrder;

  @NonNull
  public final ImageView btnTiktok;

  @NonNull
  public final ImageView btnTwt;

  @NonNull
  public final ImageView btnYoutube;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivBackOtherProfile;

  /**
   * ivPhotoProfile is a ShapeableImageView, the Material subclass of ImageView, and must be
   * declared as such in the layout.
   */
  @NonNull
  public final ShapeableImageView ivPhotoProfile;

  @NonNull
  public final LinearLayout layoutSocial;

  @NonNull
  public final LinearLayout layoutSocialBtn;

  @NonNull
  public final LinearLayout lineFollowers;

  @NonNull
  public final LinearLayout lineFollowing;

  @NonNull
  public final NestedScrollView nsvProfile;

  @NonNull
  public final RecyclerView rvOtherProfile;

  @NonNull
  public final TextView tvAddressProfile;

  @NonNull
  public final TextView tvAtUsername;

  /**
   * tvBioUser is typed as AppCompatTextView, unlike the plain TextView fields, so the matching
   * element in the layout must be that class or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView tvBioUser;

  @NonNull
  public final TextView tvCountFollower;

  @NonNull
  public final TextView tvCountFollowing;

  @NonNull
  public final TextView tvNameProfile;

  @NonNull
  public final TextView tvNoVidsOther;

  @NonNull
  public final TextView tvTitleVideo;

  /**
   * Takes the root and all 27 children in exactly the order bind passes them. Several parameters
   * share a type: eight ImageViews, seven TextViews, and five LinearLayouts besides the root.
   * Swapping two of the same type therefore still compiles but binds the wrong views.
   */
  public FragmentOtherProfileBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnChat, @NonNull MaterialButton btnFollowProfile,
      @NonNull ImageView btnIG, @NonNull ImageView btnOptional, @NonNull ImageView btnShare,
      @NonNull ImageView btnShareProfile, @NonNull LinearLayout btnStartOrder,
      @NonNull ImageView btnTiktok, @NonNull ImageView btnTwt, @NonNull ImageView btnYoutube,
      @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivBackOtherProfile,
      @NonNull ShapeableImageView ivPhotoProfile, @NonNull LinearLayout layoutSocial,
      @NonNull LinearLayout layoutSocialBtn, @NonNull LinearLayout lineFollowers,
      @NonNull LinearLayout lineFollowing, @NonNull NestedScrollView nsvProfile,
      @NonNull RecyclerView rvOtherProfile, @NonNull TextView tvAddressProfile,
      @NonNull TextView tvAtUsername, @NonNull AppCompatTextView tvBioUser,
      @NonNull TextView tvCountFollower, @NonNull TextView tvCountFollowing,
      @NonNull TextView tvNameProfile, @NonNull TextView tvNoVidsOther,
      @NonNull TextView tvTitleVideo) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnFollowProfile = btnFollowProfile;
    this.btnIG = btnIG;
    this.btnOptional = btnOptional;
    this.btnShare = btnShare;
    this.btnShareProfile = btnShareProfile;
    this.btnStartOrder = btnStartOrder;
    this.btnTiktok = btnTiktok;
    this.btnTwt = btnTwt;
    this.btnYoutube = btnYoutube;
    this.clToolbar = clToolbar;
    this.ivBackOtherProfile = ivBackOtherProfile;
    this.ivPhotoProfile = ivPhotoProfile;
    this.layoutSocial = layoutSocial;
    this.layoutSocialBtn = layoutSocialBtn;
    this.lineFollowers = lineFollowers;
    this.lineFollowing = lineFollowing;
    this.nsvProfile = nsvProfile;
    this.rvOtherProfile = rvOtherProfile;
    this.tvAddressProfile = tvAddressProfile;
    this.tvAtUsername = tvAtUsername;
    this.tvBioUser = tvBioUser;
    this.tvCountFollower = tvCountFollower;
    this.tvCountFollowing = tvCountFollowing;
    this.tvNameProfile = tvNameProfile;
    this.tvNoVidsOther = tvNoVidsOther;
    this.tvTitleVideo = tvTitleVideo;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses attachToRoot false so that parent, when non-null, only provides layout params,
   * and the returned view is the layout root rather than parent; that root is what bind must
   * receive. Attaching is then done by parent.addView, which requires a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static FragmentOtherProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_other_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a null result can break out of this labeled block
    // with id still naming the view that failed, and views found earlier are dropped. The label
    // and the later String local share the name missingId, which Java allows because labels and
    // variables live in separate namespaces.
    missingId: {
      id = R.id.btnChat;
      MaterialButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnFollowProfile;
      MaterialButton btnFollowProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowProfile == null) {
        break missingId;
      }

      id = R.id.btnIG;
      ImageView btnIG = ViewBindings.findChildViewById(rootView, id);
      if (btnIG == null) {
        break missingId;
      }

      // The resource id here is btn_optional while the field is btnOptional, and the next lookup
      // pairs btn_share with btnShare. Renaming either id in the layout changes what this lookup
      // must reference.
      id = R.id.btn_optional;
      ImageView btnOptional = ViewBindings.findChildViewById(rootView, id);
      if (btnOptional == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnShareProfile;
      ImageView btnShareProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnShareProfile == null) {
        break missingId;
      }

      id = R.id.btnStartOrder;
      LinearLayout btnStartOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnStartOrder == null) {
        break missingId;
      }

      id = R.id.btnTiktok;
      ImageView btnTiktok = ViewBindings.findChildViewById(rootView, id);
      if (btnTiktok == null) {
        break missingId;
      }

      id = R.id.btnTwt;
      ImageView btnTwt = ViewBindings.findChildViewById(rootView, id);
      if (btnTwt == null) {
        break missingId;
      }

      id = R.id.btnYoutube;
      ImageView btnYoutube = ViewBindings.findChildViewById(rootView, id);
      if (btnYoutube == null) {
        break missingId;
      }

      // cl_toolbar maps to the field clToolbar, a ConstraintLayout nested inside the LinearLayout
      // root.
      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.ivBackOtherProfile;
      ImageView ivBackOtherProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivBackOtherProfile == null) {
        break missingId;
      }

      id = R.id.ivPhotoProfile;
      ShapeableImageView ivPhotoProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoProfile == null) {
        break missingId;
      }

      id = R.id.layoutSocial;
      LinearLayout layoutSocial = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocial == null) {
        break missingId;
      }

      id = R.id.layoutSocialBtn;
      LinearLayout layoutSocialBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocialBtn == null) {
        break missingId;
      }

      // line_followers and line_following are separate LinearLayouts. If both are absent, the
      // exception names line_followers, since it is checked first.
      id = R.id.line_followers;
      LinearLayout lineFollowers = ViewBindings.findChildViewById(rootView, id);
      if (lineFollowers == null) {
        break missingId;
      }

      id = R.id.line_following;
      LinearLayout lineFollowing = ViewBindings.findChildViewById(rootView, id);
      if (lineFollowing == null) {
        break missingId;
      }

      id = R.id.nsvProfile;
      NestedScrollView nsvProfile = ViewBindings.findChildViewById(rootView, id);
      if (nsvProfile == null) {
        break missingId;
      }

      id = R.id.rvOtherProfile;
      RecyclerView rvOtherProfile = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherProfile == null) {
        break missingId;
      }

      id = R.id.tvAddressProfile;
      TextView tvAddressProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressProfile == null) {
        break missingId;
      }

      id = R.id.tvAtUsername;
      TextView tvAtUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvAtUsername == null) {
        break missingId;
      }

      id = R.id.tvBioUser;
      AppCompatTextView tvBioUser = ViewBindings.findChildViewById(rootView, id);
      if (tvBioUser == null) {
        break missingId;
      }

      id = R.id.tvCountFollower;
      TextView tvCountFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvCountFollower == null) {
        break missingId;
      }

      id = R.id.tvCountFollowing;
      TextView tvCountFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvCountFollowing == null) {
        break missingId;
      }

      id = R.id.tvNameProfile;
      TextView tvNameProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvNameProfile == null) {
        break missingId;
      }

      id = R.id.tvNoVidsOther;
      TextView tvNoVidsOther = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVidsOther == null) {
        break missingId;
      }

      id = R.id.tvTitleVideo;
      TextView tvTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideo == null) {
        break missingId;
      }

      // Reached only when no break fired, so every local here is non-null. The root cast happens
      // only at this point, after all children were found.
      return new FragmentOtherProfileBinding((LinearLayout) rootView, btnChat, btnFollowProfile,
          btnIG, btnOptional, btnShare, btnShareProfile, btnStartOrder, btnTiktok, btnTwt,
          btnYoutube, clToolbar, ivBackOtherProfile, ivPhotoProfile, layoutSocial, layoutSocialBtn,
          lineFollowers, lineFollowing, nsvProfile, rvOtherProfile, tvAddressProfile, tvAtUsername,
          tvBioUser, tvCountFollower, tvCountFollowing, tvNameProfile, tvNoVidsOther, tvTitleVideo);
    }
    // Example: if btnChat through tvCountFollowing are all present but tvNameProfile is missing,
    // id holds R.id.tvNameProfile here. The NullPointerException message then ends with its
    // resource name in the form package:id/tvNameProfile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
