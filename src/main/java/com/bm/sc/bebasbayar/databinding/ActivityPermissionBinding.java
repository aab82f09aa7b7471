/*
 * Ties the activity_permission layout to typed fields for eleven child views under a
 * ConstraintLayout root. inflate creates the tree and forwards its root to bind, which finds each
 * child by id in a fixed order and builds the binding only when all of them exist. The fields are
 * final and set once in the constructor, so holders of a binding can read them without null
 * checks. A missing child stops bind at the first gap and raises an exception naming that view's
 * resource.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the element the layout gives this id must be a TextView or a subclass;
   * otherwise the assignment in bind fails with a ClassCastException, because the generic lookup's
   * result is cast there.
   */
  @NonNull
  public final TextView btnPerm;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayoutCamera;

  @NonNull
  public final LinearLayout linearLayoutInfo;

  @NonNull
  public final LinearLayout linearLayoutNotification;

  @NonNull
  public final LinearLayout linearLayoutPhoneState;

  @NonNull
  public final LinearLayout linearLayoutStorage;

  @NonNull
  public final ImageView permBrowseFileIcon;

  @NonNull
  public final ImageView permPhoneStateIcon;

  /**
   * This field and viewStorage are typed as plain View, so any element type at their ids binds
   * without a cast failure.
   */
  @NonNull
  public final View viewPhoneState;

  @NonNull
  public final View viewStorage;

  /**
   * The eleven children come in the same order bind passes them; several share a type, such as the
   * five LinearLayouts, so two swapped arguments of one type would still compile while filling the
   * wrong fields.
   */
  public ActivityPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPerm,
      @NonNull ImageView imageView2, @NonNull LinearLayout linearLayoutCamera,
      @NonNull LinearLayout linearLayoutInfo, @NonNull LinearLayout linearLayoutNotification,
      @NonNull LinearLayout linearLayoutPhoneState, @NonNull LinearLayout linearLayoutStorage,
      @NonNull ImageView permBrowseFileIcon, @NonNull ImageView permPhoneStateIcon,
      @NonNull View viewPhoneState, @NonNull View viewStorage) {
    this.rootView = rootView;
    this.btnPerm = btnPerm;
    this.imageView2 = imageView2;
    this.linearLayoutCamera = linearLayoutCamera;
    this.linearLayoutInfo = linearLayoutInfo;
    this.linearLayoutNotification = linearLayoutNotification;
    this.linearLayoutPhoneState = linearLayoutPhoneState;
    this.linearLayoutStorage = linearLayoutStorage;
    this.permBrowseFileIcon = permBrowseFileIcon;
    this.permPhoneStateIcon = permPhoneStateIcon;
    this.viewPhoneState = viewPhoneState;
    this.viewStorage = viewStorage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout parameters; the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, and only if asked
    // for, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when a search comes back null the break
    // leaves id naming exactly that view. If linearLayoutInfo is missing, the first three lookups
    // succeed and id ends as R.ViewIds.linearLayoutInfo.
    missingId: {
      id = R.ViewIds.btn_perm;
      TextView btnPerm = ViewBindings.findChildViewById(rootView, id);
      if (btnPerm == null) {
        break missingId;
      }

      id = R.ViewIds.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.ViewIds.linearLayoutCamera;
      LinearLayout linearLayoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCamera == null) {
        break missingId;
      }

      id = R.ViewIds.linearLayoutInfo;
      LinearLayout linearLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInfo == null) {
        break missingId;
      }

      id = R.ViewIds.linearLayoutNotification;
      LinearLayout linearLayoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNotification == null) {
        break missingId;
      }

      id = R.ViewIds.linearLayoutPhoneState;
      LinearLayout linearLayoutPhoneState = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPhoneState == null) {
        break missingId;
      }

      id = R.ViewIds.linearLayoutStorage;
      LinearLayout linearLayoutStorage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStorage == null) {
        break missingId;
      }

      id = R.ViewIds.perm_browse_file_icon;
      ImageView permBrowseFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (permBrowseFileIcon == null) {
        break missingId;
      }

      id = R.ViewIds.perm_phone_state_icon;
      ImageView permPhoneStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (permPhoneStateIcon == null) {
        break missingId;
      }

      id = R.ViewIds.viewPhoneState;
      View viewPhoneState = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneState == null) {
        break missingId;
      }

      id = R.ViewIds.viewStorage;
      View viewStorage = ViewBindings.findChildViewById(rootView, id);
      if (viewStorage == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout for this cast to succeed.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, btnPerm, imageView2,
          linearLayoutCamera, linearLayoutInfo, linearLayoutNotification, linearLayoutPhoneState,
          linearLayoutStorage, permBrowseFileIcon, permPhoneStateIcon, viewPhoneState, viewStorage);
    }
    // Runs only after a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
