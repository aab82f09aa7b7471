/*
 * Holds typed references to the views of the prepare-post activity layout, so callers can reach
 * them without repeated id lookups. A caller either calls inflate, which builds the layout from
 * R.layout.activity_prepare_post and passes its root to bind, or calls bind on a view that is
 * already inflated. bind looks up each required view under the root, wraps four included
 * sub-layouts in their own binding classes, and passes everything to the constructor, which only
 * stores the references in final fields. If any lookup returns null, bind stops and throws a
 * NullPointerException naming that id, so bind never returns a binding with a missing view.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.selrizo.eatline_core.databinding.AppbarCenterTitleBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Implements ViewBinding, so code that works with any binding can take this one and reach its top
 * view through getRoot.
 */
public final class ActivityPreparePostBinding implements ViewBinding {

  /**
   * The root passed to the constructor; bind passes the same cast root for this and for
   * layoutPreparePost, so both fields then point at one ConstraintLayout object.
   */
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout btnAddMerchant;

  @NonNull
  public final TextView btnHashtag;

  @NonNull
  public final TextView btnHashtag2;

  @NonNull
  public final TextView btnMention;

  @NonNull
  public final TextView btnMention2;

  @NonNull
  public final MaterialButton btnUploadFile;

  @NonNull
  public final EditText etCaption;

  @NonNull
  public final EditText etCaption2;

  @NonNull
  public final View focusOverlay;

  /**
   * Unlike the plain view fields, this field and the next three hold nested binding objects, so
   * their child views are reached through one more level, such as incMerchantName followed by that
   * binding's own field.
   */
  @NonNull
  public final DivMerchantInfoPrepareBinding incMerchantName;

  @NonNull
  public final DivNoMerchantInfoPrepareBinding incMerchantNoName;

  @NonNull
  public final DivBtnPickRelatedBinding incPickRelatedItem;

  @NonNull
  public final AppbarCenterTitleBinding includeAppbarPrepost;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivThumbnail2;

  @NonNull
  public final ConstraintLayout layoutAddMerchant;

  @NonNull
  public final LinearLayout layoutBtnCaption;

  @NonNull
  public final LinearLayout layoutBtnCaption2;

  @NonNull
  public final ConstraintLayout layoutCaption;

  @NonNull
  public final ConstraintLayout layoutCaption2;

  @NonNull
  public final ConstraintLayout layoutFocusCaptioning;

  @NonNull
  public final ConstraintLayout layoutMercInfo1;

  /**
   * bind fills this with the root itself rather than with a child lookup, so changing its
   * visibility or padding affects the whole screen.
   */
  @NonNull
  public final ConstraintLayout layoutPreparePost;

  @NonNull
  public final LinearLayout layoutRelated;

  @NonNull
  public final ConstraintLayout layoutUpload;

  @NonNull
  public final ConstraintLayout layoutVideoThumbnail;

  @NonNull
  public final ConstraintLayout layoutVideoThumbnail2;

  @NonNull
  public final LinearLayout lytAddMerchant;

  @NonNull
  public final NestedScrollView nsvPrepare;

  @NonNull
  public final RecyclerView rvRelatedMenu;

  @NonNull
  public final TextView textInfoRelated;

  @NonNull
  public final TextView textRelated;

  @NonNull
  public final TextView tvCaptionIndicator;

  @NonNull
  public final TextView tvCaptionIndicator2;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final View v1;

  @NonNull
  public final View v12;

  @NonNull
  public final View v2;

  /**
   * Only assigns each argument to the field of the same name; it does no lookup or check, so any
   * null handed in is stored as is.
   */
  public ActivityPreparePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAddMerchant, @NonNull TextView btnHashtag,
      @NonNull TextView btnHashtag2, @NonNull TextView btnMention, @NonNull TextView btnMention2,
      @NonNull MaterialButton btnUploadFile, @NonNull EditText etCaption,
      @NonNull EditText etCaption2, @NonNull View focusOverlay,
      @NonNull DivMerchantInfoPrepareBinding incMerchantName,
      @NonNull DivNoMerchantInfoPrepareBinding incMerchantNoName,
      @NonNull DivBtnPickRelatedBinding incPickRelatedItem,
      @NonNull AppbarCenterTitleBinding includeAppbarPrepost, @NonNull ImageView ivThumbnail,
      @NonNull ImageView ivThumbnail2, @NonNull ConstraintLayout layoutAddMerchant,
      @NonNull LinearLayout layoutBtnCaption, @NonNull LinearLayout layoutBtnCaption2,
      @NonNull ConstraintLayout layoutCaption, @NonNull ConstraintLayout layoutCaption2,
      @NonNull ConstraintLayout layoutFocusCaptioning, @NonNull ConstraintLayout layoutMercInfo1,
      @NonNull ConstraintLayout layoutPreparePost, @NonNull LinearLayout layoutRelated,
      @NonNull ConstraintLayout layoutUpload, @NonNull ConstraintLayout layoutVideoThumbnail,
      @NonNull ConstraintLayout layoutVideoThumbnail2, @NonNull LinearLayout lytAddMerchant,
      @NonNull NestedScrollView nsvPrepare, @NonNull RecyclerView rvRelatedMenu,
      @NonNull TextView textInfoRelated, @NonNull TextView textRelated,
      @NonNull TextView tvCaptionIndicator, @NonNull TextView tvCaptionIndicator2,
      @NonNull TextView tvChange, @NonNull View v1, @NonNull View v12, @NonNull View v2) {
    // Arguments are matched by position, so bind must pass them in exactly this order; swapping
    // two views of the same type, such as btnHashtag and btnHashtag2, would compile but wire the
    // wrong views.
    this.root = rootView;
    this.btnAddMerchant = btnAddMerchant;
    this.btnHashtag = btnHashtag;
    this.btnHashtag2 = btnHashtag2;
    this.btnMention = btnMention;
    this.btnMention2 = btnMention2;
    this.btnUploadFile = btnUploadFile;
    this.etCaption = etCaption;
    this.etCaption2 = etCaption2;
    this.focusOverlay = focusOverlay;
    this.incMerchantName = incMerchantName;
    this.incMerchantNoName = incMerchantNoName;
    this.incPickRelatedItem = incPickRelatedItem;
    this.includeAppbarPrepost = includeAppbarPrepost;
    this.ivThumbnail = ivThumbnail;
    this.ivThumbnail2 = ivThumbnail2;
    this.layoutAddMerchant = layoutAddMerchant;
    this.layoutBtnCaption = layoutBtnCaption;
    this.layoutBtnCaption2 = layoutBtnCaption2;
    this.layoutCaption = layoutCaption;
    this.layoutCaption2 = layoutCaption2;
    this.layoutFocusCaptioning = layoutFocusCaptioning;
    this.layoutMercInfo1 = layoutMercInfo1;
    this.layoutPreparePost = layoutPreparePost;
    this.layoutRelated = layoutRelated;
    this.layoutUpload = layoutUpload;
    this.layoutVideoThumbnail = layoutVideoThumbnail;
    this.layoutVideoThumbnail2 = layoutVideoThumbnail2;
    this.lytAddMerchant = lytAddMerchant;
    this.nsvPrepare = nsvPrepare;
    this.rvRelatedMenu = rvRelatedMenu;
    this.textInfoRelated = textInfoRelated;
    this.textRelated = textRelated;
    this.tvCaptionIndicator = tvCaptionIndicator;
    this.tvCaptionIndicator2 = tvCaptionIndicator2;
    this.tvChange = tvChange;
    this.v1 = v1;
    this.v12 = v12;
    this.v2 = v2;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can pass the result to
   * setContentView or use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so no layout params from a parent are
   * applied; this fits an activity that passes getRoot to setContentView.
   */
  @NonNull
  public static ActivityPreparePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it with
   * addView after inflation.
   */
  @NonNull
  public static ActivityPreparePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout root itself
    // rather than the parent; bind needs that root, and attaching is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_prepare_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding are separate steps, so any required id missing from the inflated
    // layout surfaces here as the NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of an activity_prepare_post layout and a
   * ConstraintLayout; a root of another type fails the cast with a ClassCastException before any
   * id lookup.
   */
  @NonNull
  public static ActivityPreparePostBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds the id of the view that
    // was not found, and the code after the labeled block uses it to build the error message.
    int id;
    // Every failed lookup leaves this labeled block with break, skipping the return at its end and
    // falling through to the throw below; only a run where all lookups succeed reaches the
    // constructor.
    missingId: {
      id = R.ViewIds.btnAddMerchant;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id; the generic return type takes the declared type here, so a view of another class
      // under this id would fail at runtime with a ClassCastException.
      LinearLayout btnAddMerchant = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMerchant == null) {
        break missingId;
      }

      id = R.ViewIds.btnHashtag;
      TextView btnHashtag = ViewBindings.findChildViewById(rootView, id);
      if (btnHashtag == null) {
        break missingId;
      }

      id = R.ViewIds.btnHashtag2;
      TextView btnHashtag2 = ViewBindings.findChildViewById(rootView, id);
      if (btnHashtag2 == null) {
        break missingId;
      }

      id = R.ViewIds.btnMention;
      TextView btnMention = ViewBindings.findChildViewById(rootView, id);
      if (btnMention == null) {
        break missingId;
      }

      id = R.ViewIds.btnMention2;
      TextView btnMention2 = ViewBindings.findChildViewById(rootView, id);
      if (btnMention2 == null) {
        break missingId;
      }

      id = R.ViewIds.btnUploadFile;
      MaterialButton btnUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadFile == null) {
        break missingId;
      }

      id = R.ViewIds.etCaption;
      EditText etCaption = ViewBindings.findChildViewById(rootView, id);
      if (etCaption == null) {
        break missingId;
      }

      id = R.ViewIds.etCaption2;
      EditText etCaption2 = ViewBindings.findChildViewById(rootView, id);
      if (etCaption2 == null) {
        break missingId;
      }

      id = R.ViewIds.focusOverlay;
      View focusOverlay = ViewBindings.findChildViewById(rootView, id);
      if (focusOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.incMerchantName;
      // An included layout is first found as a plain View by the id set on its include tag, and
      // checked for null like any other view.
      View incMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (incMerchantName == null) {
        break missingId;
      }
      // The included root is handed to the nested class's own bind, which looks up that
      // sub-layout's children; this must come after the null check above.
      DivMerchantInfoPrepareBinding binding_incMerchantName = DivMerchantInfoPrepareBinding.bind(incMerchantName);

      id = R.ViewIds.incMerchantNoName;
      View incMerchantNoName = ViewBindings.findChildViewById(rootView, id);
      if (incMerchantNoName == null) {
        break missingId;
      }
      DivNoMerchantInfoPrepareBinding binding_incMerchantNoName = DivNoMerchantInfoPrepareBinding.bind(incMerchantNoName);

      id = R.ViewIds.incPickRelatedItem;
      View incPickRelatedItem = ViewBindings.findChildViewById(rootView, id);
      if (incPickRelatedItem == null) {
        break missingId;
      }
      DivBtnPickRelatedBinding binding_incPickRelatedItem = DivBtnPickRelatedBinding.bind(incPickRelatedItem);

      // The resource id name uses underscores while the field uses camel case, so a search by
      // field name alone will not find this id in the layout file.
      id = R.ViewIds.include_appbar_prepost;
      View includeAppbarPrepost = ViewBindings.findChildViewById(rootView, id);
      if (includeAppbarPrepost == null) {
        break missingId;
      }
      AppbarCenterTitleBinding binding_includeAppbarPrepost = AppbarCenterTitleBinding.bind(includeAppbarPrepost);

      id = R.ViewIds.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.ViewIds.ivThumbnail2;
      ImageView ivThumbnail2 = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail2 == null) {
        break missingId;
      }

      id = R.ViewIds.layoutAddMerchant;
      ConstraintLayout layoutAddMerchant = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddMerchant == null) {
        break missingId;
      }

      id = R.ViewIds.layoutBtnCaption;
      LinearLayout layoutBtnCaption = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnCaption == null) {
        break missingId;
      }

      id = R.ViewIds.layoutBtnCaption2;
      LinearLayout layoutBtnCaption2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnCaption2 == null) {
        break missingId;
      }

      id = R.ViewIds.layoutCaption;
      ConstraintLayout layoutCaption = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaption == null) {
        break missingId;
      }

      id = R.ViewIds.layoutCaption2;
      ConstraintLayout layoutCaption2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaption2 == null) {
        break missingId;
      }

      id = R.ViewIds.layoutFocusCaptioning;
      ConstraintLayout layoutFocusCaptioning = ViewBindings.findChildViewById(rootView, id);
      if (layoutFocusCaptioning == null) {
        break missingId;
      }

      id = R.ViewIds.layoutMercInfo1;
      ConstraintLayout layoutMercInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMercInfo1 == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view; it is cast directly and cannot trigger
      // the missing-id branch.
      ConstraintLayout layoutPreparePost = (ConstraintLayout) rootView;

      id = R.ViewIds.layoutRelated;
      LinearLayout layoutRelated = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelated == null) {
        break missingId;
      }

      id = R.ViewIds.layoutUpload;
      ConstraintLayout layoutUpload = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpload == null) {
        break missingId;
      }

      id = R.ViewIds.layoutVideoThumbnail;
      ConstraintLayout layoutVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoThumbnail == null) {
        break missingId;
      }

      id = R.ViewIds.layoutVideoThumbnail2;
      ConstraintLayout layoutVideoThumbnail2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoThumbnail2 == null) {
        break missingId;
      }

      id = R.ViewIds.lytAddMerchant;
      LinearLayout lytAddMerchant = ViewBindings.findChildViewById(rootView, id);
      if (lytAddMerchant == null) {
        break missingId;
      }

      id = R.ViewIds.nsvPrepare;
      NestedScrollView nsvPrepare = ViewBindings.findChildViewById(rootView, id);
      if (nsvPrepare == null) {
        break missingId;
      }

      id = R.ViewIds.rvRelatedMenu;
      RecyclerView rvRelatedMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedMenu == null) {
        break missingId;
      }

      id = R.ViewIds.textInfoRelated;
      TextView textInfoRelated = ViewBindings.findChildViewById(rootView, id);
      if (textInfoRelated == null) {
        break missingId;
      }

      id = R.ViewIds.textRelated;
      TextView textRelated = ViewBindings.findChildViewById(rootView, id);
      if (textRelated == null) {
        break missingId;
      }

      id = R.ViewIds.tvCaptionIndicator;
      TextView tvCaptionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionIndicator == null) {
        break missingId;
      }

      id = R.ViewIds.tvCaptionIndicator2;
      TextView tvCaptionIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionIndicator2 == null) {
        break missingId;
      }

      id = R.ViewIds.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.ViewIds.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.ViewIds.v12;
      View v12 = ViewBindings.findChildViewById(rootView, id);
      if (v12 == null) {
        break missingId;
      }

      id = R.ViewIds.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null; for example, if etCaption2 is
      // absent, the break at its check skips this line and no partly filled binding is built.
      return new ActivityPreparePostBinding((ConstraintLayout) rootView, btnAddMerchant, btnHashtag,
          btnHashtag2, btnMention, btnMention2, btnUploadFile, etCaption, etCaption2, focusOverlay,
          binding_incMerchantName, binding_incMerchantNoName, binding_incPickRelatedItem,
          binding_includeAppbarPrepost, ivThumbnail, ivThumbnail2, layoutAddMerchant,
          layoutBtnCaption, layoutBtnCaption2, layoutCaption, layoutCaption2, layoutFocusCaptioning,
          layoutMercInfo1, layoutPreparePost, layoutRelated, layoutUpload, layoutVideoThumbnail,
          layoutVideoThumbnail2, lytAddMerchant, nsvPrepare, rvRelatedMenu, textInfoRelated,
          textRelated, tvCaptionIndicator, tvCaptionIndicator2, tvChange, v1, v12, v2);
    }
    // Turns the numeric id left in id into its resource name so the message names the layout
    // entry; if btnUploadFile were the first view missing, the message would carry its resource
    // name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, matching the @NonNull contract
    // of bind, so a layout that lacks a required view fails here at bind time instead of later at
    // first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
