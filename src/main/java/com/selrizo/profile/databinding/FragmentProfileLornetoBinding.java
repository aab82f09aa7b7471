/*
 * Wraps the inflated profile-screen layout in one object whose fields are typed, non-null
 * references to its views, including two included sub-layouts held as nested bindings. Either
 * inflate overload builds the view tree and hands its root to bind. Bind looks up each ID beneath
 * that root in field declaration order and passes every result to the constructor in a single
 * call. If any ID is absent, bind throws before an instance exists, so it never yields a partly
 * filled binding. Instances hold nothing but final references, and getRoot returns the tree's
 * root.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selrizo.eatline.databinding.DivUploadingProgressBinding;
import com.selrizo.profile.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed references to the views of R.layout.fragment_profile_lorneto. An instance comes only from
 * bind, or from inflate, which ends in bind. That path guarantees every field is non-null, so
 * callers need no null checks on any view.
 */
public final class FragmentProfileLornetoBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, cast to ConstraintLayout. It is the same object as
   * constraintProfile, so anything done through either field acts on one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEditProfile;

  @NonNull
  public final MaterialButton btnGoToLogin;

  @NonNull
  public final ImageView btnIG;

  /**
   * Backed by the snake-case ID btn_optional. Searching the layout for the field name will not
   * find it, so search by the ID.
   */
  @NonNull
  public final ImageView btnOptional;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnTiktok;

  @NonNull
  public final ImageView btnTwt;

  @NonNull
  public final ImageView btnYoutube;

  /**
   * Backed by R.id.cl_toolbar. The field name is the camel-case form of that ID.
   */
  @NonNull
  public final ConstraintLayout clToolbar;

  /**
   * Never looked up by ID. Bind fills it with the root itself, so it is another reference to
   * rootView rather than a separate child view.
   */
  @NonNull
  public final ConstraintLayout constraintProfile;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconChat;

  /**
   * A nested binding, not a view: it wraps the sub-layout included under R.id.incFeaturedProfile,
   * and its own fields reach that sub-layout's views.
   */
  @NonNull
  public final DivFeaturedVidsBinding incFeaturedProfile;

  /**
   * A nested binding for the sub-layout included under R.id.incUploadingProgressProfile. Its class
   * lives in the com.selrizo.eatline module's databinding package, so that module's layout defines
   * what this field exposes.
   */
  @NonNull
  public final DivUploadingProgressBinding incUploadingProgressProfile;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final ImageView ivGuest;

  @NonNull
  public final ImageView ivIconGoInteraction;

  @NonNull
  public final ImageView ivIconGoPerformance;

  @NonNull
  public final ImageView ivIconGoReview;

  @NonNull
  public final ImageView ivIconInteraction;

  @NonNull
  public final ImageView ivIconPerformance;

  @NonNull
  public final ImageView ivIconReview;

  /**
   * Typed as the Material ShapeableImageView, so callers can set shape and stroke options on it
   * without casting.
   */
  @NonNull
  public final ShapeableImageView ivPhotoProfile;

  @NonNull
  public final LinearLayout layoutActivities;

  @NonNull
  public final ConstraintLayout layoutInfo;

  /**
   * Declared as SwipeRefreshLayout, unlike layoutLoggedOut, which is a LinearLayout. Code that
   * toggles between the two must treat them as different view classes.
   */
  @NonNull
  public final SwipeRefreshLayout layoutLoggedIn;

  @NonNull
  public final LinearLayout layoutLoggedOut;

  @NonNull
  public final LinearLayout layoutProfileButton;

  @NonNull
  public final ConstraintLayout layoutProfileMerchant;

  @NonNull
  public final LinearLayout layoutSocial;

  @NonNull
  public final LinearLayout layoutSocialBtn;

  @NonNull
  public final ConstraintLayout layoutSocialHead;

  /**
   * Backed by the snake-case ID line_followers. Several neighbouring fields likewise turn
   * snake-case IDs into camel-case names: line_following, line_progress, line_viewers,
   * lyt_mission, lyt_profile_followers and rv_mission.
   */
  @NonNull
  public final LinearLayout lineFollowers;

  @NonNull
  public final LinearLayout lineFollowing;

  @NonNull
  public final LinearProgressIndicator lineProgress;

  @NonNull
  public final LinearLayout lineTabLayout;

  @NonNull
  public final LinearLayout lineViewers;

  @NonNull
  public final ConstraintLayout lytMission;

  @NonNull
  public final LinearLayout lytProfileFollowers;

  @NonNull
  public final ConstraintLayout menuInteraction;

  @NonNull
  public final ConstraintLayout menuPerformance;

  @NonNull
  public final ConstraintLayout menuReview;

  @NonNull
  public final NestedScrollView nsvProfile;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RecyclerView rvMission;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAtUsername;

  @NonNull
  public final AppCompatTextView tvBioMerchant;

  @NonNull
  public final AppCompatTextView tvBioUser;

  @NonNull
  public final TextView tvCountFollower;

  @NonNull
  public final TextView tvCountFollowing;

  @NonNull
  public final AppCompatTextView tvCountInteraction;

  @NonNull
  public final AppCompatTextView tvCountReview;

  @NonNull
  public final TextView tvCountViewers;

  @NonNull
  public final TextView tvDescInteraction;

  @NonNull
  public final TextView tvDescPerformance;

  @NonNull
  public final TextView tvDescReview;

  @NonNull
  public final TextView tvInsGuest;

  @NonNull
  public final TextView tvLabelActivities;

  @NonNull
  public final TextView tvNameProfile;

  @NonNull
  public final TextView tvTitleInteraction;

  @NonNull
  public final TextView tvTitlePerformance;

  @NonNull
  public final TextView tvTitleReview;

  public FragmentProfileLornetoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEditProfile, @NonNull MaterialButton btnGoToLogin,
      @NonNull ImageView btnIG, @NonNull ImageView btnOptional, @NonNull ImageView btnShare,
      @NonNull ImageView btnTiktok, @NonNull ImageView btnTwt, @NonNull ImageView btnYoutube,
      @NonNull ConstraintLayout clToolbar, @NonNull ConstraintLayout constraintProfile,
      @NonNull ImageView icon, @NonNull ImageView iconChat,
      @NonNull DivFeaturedVidsBinding incFeaturedProfile,
      @NonNull DivUploadingProgressBinding incUploadingProgressProfile, @NonNull TextView info1,
      @NonNull TextView info2, @NonNull ImageView ivGuest,
      @NonNull ImageView ivIconGoInteraction, @NonNull ImageView ivIconGoPerformance,
      @NonNull ImageView ivIconGoReview, @NonNull ImageView ivIconInteraction,
      @NonNull ImageView ivIconPerformance, @NonNull ImageView ivIconReview,
      @NonNull ShapeableImageView ivPhotoProfile, @NonNull LinearLayout layoutActivities,
      @NonNull ConstraintLayout layoutInfo, @NonNull SwipeRefreshLayout layoutLoggedIn,
      @NonNull LinearLayout layoutLoggedOut, @NonNull LinearLayout layoutProfileButton,
      @NonNull ConstraintLayout layoutProfileMerchant, @NonNull LinearLayout layoutSocial,
      @NonNull LinearLayout layoutSocialBtn, @NonNull ConstraintLayout layoutSocialHead,
      @NonNull LinearLayout lineFollowers, @NonNull LinearLayout lineFollowing,
      @NonNull LinearProgressIndicator lineProgress, @NonNull LinearLayout lineTabLayout,
      @NonNull LinearLayout lineViewers, @NonNull ConstraintLayout lytMission,
      @NonNull LinearLayout lytProfileFollowers, @NonNull ConstraintLayout menuInteraction,
      @NonNull ConstraintLayout menuPerformance, @NonNull ConstraintLayout menuReview,
      @NonNull NestedScrollView nsvProfile, @NonNull ViewPager2 pager,
      @NonNull RecyclerView rvMission, @NonNull TabLayout tabLayout,
      @NonNull TextView tvAtUsername, @NonNull AppCompatTextView tvBioMerchant,
      @NonNull AppCompatTextView tvBioUser, @NonNull TextView tvCountFollower,
      @NonNull TextView tvCountFollowing, @NonNull AppCompatTextView tvCountInteraction,
      @NonNull AppCompatTextView tvCountReview, @NonNull TextView tvCountViewers,
      @NonNull TextView tvDescInteraction, @NonNull TextView tvDescPerformance,
      @NonNull TextView tvDescReview, @NonNull TextView tvInsGuest,
      @NonNull TextView tvLabelActivities, @NonNull TextView tvNameProfile,
      @NonNull TextView tvTitleInteraction, @NonNull TextView tvTitlePerformance,
      @NonNull TextView tvTitleReview) {
    this.rootView = rootView;
    this.btnEditProfile = btnEditProfile;
    this.btnGoToLogin = btnGoToLogin;
    this.btnIG = btnIG;
    this.btnOptional = btnOptional;
    this.btnShare = btnShare;
    this.btnTiktok = btnTiktok;
    this.btnTwt = btnTwt;
    this.btnYoutube = btnYoutube;
    this.clToolbar = clToolbar;
    this.constraintProfile = constraintProfile;
    this.icon = icon;
    this.iconChat = iconChat;
    this.incFeaturedProfile = incFeaturedProfile;
    this.incUploadingProgressProfile = incUploadingProgressProfile;
    this.info1 = info1;
    this.info2 = info2;
    this.ivGuest = ivGuest;
    this.ivIconGoInteraction = ivIconGoInteraction;
    this.ivIconGoPerformance = ivIconGoPerformance;
    this.ivIconGoReview = ivIconGoReview;
    this.ivIconInteraction = ivIconInteraction;
    this.ivIconPerformance = ivIconPerformance;
    this.ivIconReview = ivIconReview;
    this.ivPhotoProfile = ivPhotoProfile;
    this.layoutActivities = layoutActivities;
    this.layoutInfo = layoutInfo;
    this.layoutLoggedIn = layoutLoggedIn;
    this.layoutLoggedOut = layoutLoggedOut;
    this.layoutProfileButton = layoutProfileButton;
    this.layoutProfileMerchant = layoutProfileMerchant;
    this.layoutSocial = layoutSocial;
    this.layoutSocialBtn = layoutSocialBtn;
    this.layoutSocialHead = layoutSocialHead;
    this.lineFollowers = lineFollowers;
    this.lineFollowing = lineFollowing;
    this.lineProgress = lineProgress;
    this.lineTabLayout = lineTabLayout;
    this.lineViewers = lineViewers;
    this.lytMission = lytMission;
    this.lytProfileFollowers = lytProfileFollowers;
    this.menuInteraction = menuInteraction;
    this.menuPerformance = menuPerformance;
    this.menuReview = menuReview;
    this.nsvProfile = nsvProfile;
    this.pager = pager;
    this.rvMission = rvMission;
    this.tabLayout = tabLayout;
    this.tvAtUsername = tvAtUsername;
    this.tvBioMerchant = tvBioMerchant;
    this.tvBioUser = tvBioUser;
    this.tvCountFollower = tvCountFollower;
    this.tvCountFollowing = tvCountFollowing;
    this.tvCountInteraction = tvCountInteraction;
    this.tvCountReview = tvCountReview;
    this.tvCountViewers = tvCountViewers;
    this.tvDescInteraction = tvDescInteraction;
    this.tvDescPerformance = tvDescPerformance;
    this.tvDescReview = tvDescReview;
    this.tvInsGuest = tvInsGuest;
    this.tvLabelActivities = tvLabelActivities;
    this.tvNameProfile = tvNameProfile;
    this.tvTitleInteraction = tvTitleInteraction;
    this.tvTitlePerformance = tvTitlePerformance;
    this.tvTitleReview = tvTitleReview;
  }

  /**
   * Meets the ViewBinding contract by returning the top of the inflated tree. That is the same
   * instance as constraintProfile.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null root, LayoutInflater ignores the
   * layout_ attributes of the root element, so the container the caller later adds this view to
   * decides its size.
   */
  @NonNull
  public static FragmentProfileLornetoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. attachToParent decides only whether the new root is
   * added to parent between those two steps.
   */
  @NonNull
  public static FragmentProfileLornetoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent therefore only supplies
    // LayoutParams built from the root element's layout_ attributes, and the single attachment
    // happens in the step below.
    View root = inflater.inflate(R.layout.fragment_profile_lorneto, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    // The single-argument addView appends the root after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment. When attachToParent is true and bind then throws for a
    // missing ID, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any View but requires a ConstraintLayout that holds every listed ID beneath it. A
   * wrong root or view class shows up as ClassCastException from a cast. A missing ID takes the
   * exit after the labelled block.
   */
  @NonNull
  public static FragmentProfileLornetoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported below the block.
    int id;
    // The labelled block is the single exit for every failed lookup. A break skips the remaining
    // lookups and the constructor call and lands on the error path after the block.
    missingId: {
      // Each step stores its ID in id before it searches, and that order is what lets a break
      // report the right name. Lookups follow field declaration order. If btnShare and
      // tvNameProfile are both absent, only btnShare, the fifth lookup, is reported, and
      // tvNameProfile is reported only after btnShare exists.
      id = R.id.btnEditProfile;
      // findChildViewById's return type is inferred from the assignment. A view whose class does
      // not match the declared type throws ClassCastException here instead of producing the
      // missing-view message.
      MaterialButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btnGoToLogin;
      MaterialButton btnGoToLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToLogin == null) {
        break missingId;
      }

      id = R.id.btnIG;
      ImageView btnIG = ViewBindings.findChildViewById(rootView, id);
      if (btnIG == null) {
        break missingId;
      }

      // The ID is snake case, but its place in the lookup sequence follows the field name
      // btnOptional, between btnIG and btnShare.
      id = R.id.btn_optional;
      ImageView btnOptional = ViewBindings.findChildViewById(rootView, id);
      if (btnOptional == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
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

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      // The root itself is cast here, with no lookup. This step cannot break and does not update
      // id, which still holds R.id.cl_toolbar until the next assignment. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining IDs are checked.
      ConstraintLayout constraintProfile = (ConstraintLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_chat;
      ImageView iconChat = ViewBindings.findChildViewById(rootView, id);
      if (iconChat == null) {
        break missingId;
      }

      // The include's root is fetched as a plain View, and only its presence is checked. The
      // nested binding below resolves the views inside it.
      id = R.id.incFeaturedProfile;
      View incFeaturedProfile = ViewBindings.findChildViewById(rootView, id);
      if (incFeaturedProfile == null) {
        break missingId;
      }
      // The nested bind runs inside the block but has no access to this method's missingId label.
      // Whatever it throws for its own views passes straight out of this method, bypassing the
      // message below, and the IDs after it are not checked.
      DivFeaturedVidsBinding incFeaturedProfileBinding = DivFeaturedVidsBinding.bind(incFeaturedProfile);

      id = R.id.incUploadingProgressProfile;
      View incUploadingProgressProfile = ViewBindings.findChildViewById(rootView, id);
      if (incUploadingProgressProfile == null) {
        break missingId;
      }
      // Same pattern as the featured include, but the binding class comes from the
      // com.selrizo.eatline module. A change to that module's layout therefore changes what
      // incUploadingProgressProfile exposes here.
      DivUploadingProgressBinding incUploadingProgressProfileBinding = DivUploadingProgressBinding.bind(incUploadingProgressProfile);

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.ivGuest;
      ImageView ivGuest = ViewBindings.findChildViewById(rootView, id);
      if (ivGuest == null) {
        break missingId;
      }

      id = R.id.ivIconGoInteraction;
      ImageView ivIconGoInteraction = ViewBindings.findChildViewById(rootView, id);
      if (ivIconGoInteraction == null) {
        break missingId;
      }

      id = R.id.ivIconGoPerformance;
      ImageView ivIconGoPerformance = ViewBindings.findChildViewById(rootView, id);
      if (ivIconGoPerformance == null) {
        break missingId;
      }

      id = R.id.ivIconGoReview;
      ImageView ivIconGoReview = ViewBindings.findChildViewById(rootView, id);
      if (ivIconGoReview == null) {
        break missingId;
      }

      id = R.id.ivIconInteraction;
      ImageView ivIconInteraction = ViewBindings.findChildViewById(rootView, id);
      if (ivIconInteraction == null) {
        break missingId;
      }

      id = R.id.ivIconPerformance;
      ImageView ivIconPerformance = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPerformance == null) {
        break missingId;
      }

      id = R.id.ivIconReview;
      ImageView ivIconReview = ViewBindings.findChildViewById(rootView, id);
      if (ivIconReview == null) {
        break missingId;
      }

      id = R.id.ivPhotoProfile;
      ShapeableImageView ivPhotoProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoProfile == null) {
        break missingId;
      }

      id = R.id.layoutActivities;
      LinearLayout layoutActivities = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivities == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutLoggedIn;
      // The element under this ID must be a SwipeRefreshLayout or a subclass of it for the
      // assignment to succeed, even though the other layout containers nearby are LinearLayout or
      // ConstraintLayout.
      SwipeRefreshLayout layoutLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoggedIn == null) {
        break missingId;
      }

      id = R.id.layoutLoggedOut;
      LinearLayout layoutLoggedOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoggedOut == null) {
        break missingId;
      }

      id = R.id.layoutProfileButton;
      LinearLayout layoutProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileButton == null) {
        break missingId;
      }

      id = R.id.layoutProfileMerchant;
      ConstraintLayout layoutProfileMerchant = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileMerchant == null) {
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

      id = R.id.layoutSocialHead;
      ConstraintLayout layoutSocialHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocialHead == null) {
        break missingId;
      }

      // From here through lyt_profile_followers the IDs are mostly snake case. lineTabLayout,
      // whose ID is already camel case, sits among them because lookups are ordered by field name,
      // not by ID.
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

      id = R.id.line_progress;
      // The Material LinearProgressIndicator is the only progress view bound directly. Any
      // progress views inside the uploading include are reached through the nested binding
      // instead.
      LinearProgressIndicator lineProgress = ViewBindings.findChildViewById(rootView, id);
      if (lineProgress == null) {
        break missingId;
      }

      id = R.id.lineTabLayout;
      LinearLayout lineTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineTabLayout == null) {
        break missingId;
      }

      id = R.id.line_viewers;
      LinearLayout lineViewers = ViewBindings.findChildViewById(rootView, id);
      if (lineViewers == null) {
        break missingId;
      }

      id = R.id.lyt_mission;
      ConstraintLayout lytMission = ViewBindings.findChildViewById(rootView, id);
      if (lytMission == null) {
        break missingId;
      }

      id = R.id.lyt_profile_followers;
      LinearLayout lytProfileFollowers = ViewBindings.findChildViewById(rootView, id);
      if (lytProfileFollowers == null) {
        break missingId;
      }

      id = R.id.menuInteraction;
      ConstraintLayout menuInteraction = ViewBindings.findChildViewById(rootView, id);
      if (menuInteraction == null) {
        break missingId;
      }

      id = R.id.menuPerformance;
      ConstraintLayout menuPerformance = ViewBindings.findChildViewById(rootView, id);
      if (menuPerformance == null) {
        break missingId;
      }

      id = R.id.menuReview;
      ConstraintLayout menuReview = ViewBindings.findChildViewById(rootView, id);
      if (menuReview == null) {
        break missingId;
      }

      id = R.id.nsvProfile;
      NestedScrollView nsvProfile = ViewBindings.findChildViewById(rootView, id);
      if (nsvProfile == null) {
        break missingId;
      }

      // pager and tabLayout are looked up independently. Nothing in this class connects the
      // ViewPager2 to the TabLayout, so any pairing between them has to be set up by the code that
      // uses the binding.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The RecyclerView is returned as found. This class sets no adapter or layout manager on it.
      id = R.id.rv_mission;
      RecyclerView rvMission = ViewBindings.findChildViewById(rootView, id);
      if (rvMission == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAtUsername;
      TextView tvAtUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvAtUsername == null) {
        break missingId;
      }

      id = R.id.tvBioMerchant;
      // tvBioMerchant, tvBioUser, tvCountInteraction and tvCountReview are declared as
      // AppCompatTextView, while the other text fields are plain TextView. The view at each of
      // these four IDs must be an AppCompatTextView instance for the assignment to hold.
      AppCompatTextView tvBioMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvBioMerchant == null) {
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

      id = R.id.tvCountInteraction;
      AppCompatTextView tvCountInteraction = ViewBindings.findChildViewById(rootView, id);
      if (tvCountInteraction == null) {
        break missingId;
      }

      id = R.id.tvCountReview;
      AppCompatTextView tvCountReview = ViewBindings.findChildViewById(rootView, id);
      if (tvCountReview == null) {
        break missingId;
      }

      id = R.id.tvCountViewers;
      TextView tvCountViewers = ViewBindings.findChildViewById(rootView, id);
      if (tvCountViewers == null) {
        break missingId;
      }

      id = R.id.tvDescInteraction;
      TextView tvDescInteraction = ViewBindings.findChildViewById(rootView, id);
      if (tvDescInteraction == null) {
        break missingId;
      }

      id = R.id.tvDescPerformance;
      TextView tvDescPerformance = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPerformance == null) {
        break missingId;
      }

      id = R.id.tvDescReview;
      TextView tvDescReview = ViewBindings.findChildViewById(rootView, id);
      if (tvDescReview == null) {
        break missingId;
      }

      id = R.id.tvInsGuest;
      TextView tvInsGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvInsGuest == null) {
        break missingId;
      }

      id = R.id.tvLabelActivities;
      TextView tvLabelActivities = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelActivities == null) {
        break missingId;
      }

      id = R.id.tvNameProfile;
      TextView tvNameProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvNameProfile == null) {
        break missingId;
      }

      id = R.id.tvTitleInteraction;
      TextView tvTitleInteraction = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInteraction == null) {
        break missingId;
      }

      id = R.id.tvTitlePerformance;
      TextView tvTitlePerformance = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePerformance == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means every ID was found, so the constructor
      // below receives no null argument.
      id = R.id.tvTitleReview;
      TextView tvTitleReview = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReview == null) {
        break missingId;
      }

      // rootView is cast again for the first argument and is also passed as constraintProfile, so
      // both fields hold one object. The two include fields receive the nested bindings, not the
      // include root views. Arguments must follow the constructor's parameter order exactly.
      return new FragmentProfileLornetoBinding((ConstraintLayout) rootView, btnEditProfile,
          btnGoToLogin, btnIG, btnOptional, btnShare, btnTiktok, btnTwt, btnYoutube, clToolbar,
          constraintProfile, icon, iconChat, incFeaturedProfileBinding,
          incUploadingProgressProfileBinding, info1, info2, ivGuest, ivIconGoInteraction,
          ivIconGoPerformance, ivIconGoReview, ivIconInteraction, ivIconPerformance, ivIconReview,
          ivPhotoProfile, layoutActivities, layoutInfo, layoutLoggedIn, layoutLoggedOut,
          layoutProfileButton, layoutProfileMerchant, layoutSocial, layoutSocialBtn,
          layoutSocialHead, lineFollowers, lineFollowing, lineProgress, lineTabLayout, lineViewers,
          lytMission, lytProfileFollowers, menuInteraction, menuPerformance, menuReview, nsvProfile,
          pager, rvMission, tabLayout, tvAtUsername, tvBioMerchant, tvBioUser, tvCountFollower,
          tvCountFollowing, tvCountInteraction, tvCountReview, tvCountViewers, tvDescInteraction,
          tvDescPerformance, tvDescReview, tvInsGuest, tvLabelActivities, tvNameProfile,
          tvTitleInteraction, tvTitlePerformance, tvTitleReview);
    }
    // This is reached only through a break, so id holds the first ID, in lookup order, whose view
    // was absent. getResourceName returns the full "package:type/entry" form, for example
    // "com.selrizo.profile:id/btnShare" when btnShare is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and of both inflate overloads are not forced
    // to catch it. The message is the fixed prefix, whose trailing space separates it from the
    // resource name, followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
