/*
 * Gives typed access to each view of the final preview layout, so callers skip repeated id
 * lookups. A caller either calls one of the two inflate methods, both of which end in bind, or
 * passes an existing view tree to bind directly. bind looks up sixteen child ids in a fixed order
 * and builds the binding only if every lookup succeeds. If one fails, it throws with the name of
 * the missing id. Once built, an instance holds only final references and no other state.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class ActivityFinalPreviewBinding implements ViewBinding {
  /**
   * This is the same view that bind received, cast to ConstraintLayout, and getRoot returns this
   * exact object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView btnBackPreview;

  @NonNull
  public final ConstraintLayout btnClips;

  @NonNull
  public final AppCompatImageView btnConVol;

  @NonNull
  public final ConstraintLayout btnCover;

  @NonNull
  public final AppCompatImageView btnDub;

  @NonNull
  public final CheckBox btnOriSound;

  @NonNull
  public final ConstraintLayout btnPreparePost;

  @NonNull
  public final CheckBox btnSound;

  @NonNull
  public final AppCompatImageView btnText;

  @NonNull
  public final ConstraintLayout layoutEditorOptions;

  @NonNull
  public final FrameLayout layoutOptionOriSound;

  @NonNull
  public final FrameLayout layoutOptionSound;

  @NonNull
  public final ConstraintLayout layoutRightOptions;

  @NonNull
  public final ImageView playControl;

  /**
   * This binding only holds the ExoPlayer StyledPlayerView; nothing here attaches a player to it.
   */
  @NonNull
  public final StyledPlayerView pvPreview;

  /**
   * This field is typed as a plain View, so a caller that needs any subclass behaviour must cast
   * it.
   */
  @NonNull
  public final View view;

  /**
   * Stores each argument as given and does no null checks of its own. The non-null guarantee comes
   * from bind, which calls this only after every lookup has returned a view.
   */
  public ActivityFinalPreviewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView btnBackPreview, @NonNull ConstraintLayout btnClips,
      @NonNull AppCompatImageView btnConVol, @NonNull ConstraintLayout btnCover,
      @NonNull AppCompatImageView btnDub, @NonNull CheckBox btnOriSound,
      @NonNull ConstraintLayout btnPreparePost, @NonNull CheckBox btnSound,
      @NonNull AppCompatImageView btnText, @NonNull ConstraintLayout layoutEditorOptions,
      @NonNull FrameLayout layoutOptionOriSound, @NonNull FrameLayout layoutOptionSound,
      @NonNull ConstraintLayout layoutRightOptions, @NonNull ImageView playControl,
      @NonNull StyledPlayerView pvPreview, @NonNull View view) {
    this.rootLayout = rootLayout;
    this.btnBackPreview = btnBackPreview;
    this.btnClips = btnClips;
    this.btnConVol = btnConVol;
    this.btnCover = btnCover;
    this.btnDub = btnDub;
    this.btnOriSound = btnOriSound;
    this.btnPreparePost = btnPreparePost;
    this.btnSound = btnSound;
    this.btnText = btnText;
    this.layoutEditorOptions = layoutEditorOptions;
    this.layoutOptionOriSound = layoutOptionOriSound;
    this.layoutOptionSound = layoutOptionSound;
    this.layoutRightOptions = layoutRightOptions;
    this.playControl = playControl;
    this.pvPreview = pvPreview;
    this.view = view;
  }

  /**
   * Returns the top of the inflated tree, for use wherever the whole layout is needed at once.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Same as inflate(inflater, null, false): the root is built with no parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityFinalPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinalPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. With true, the inflater would return the
    // parent instead of the layout root, and the ConstraintLayout cast in bind would then be
    // applied to the parent.
    View root = inflater.inflate(R.layout.activity_final_preview, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing, root is already in parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout holding all sixteen ids. A missing id causes
   * a NullPointerException, and a root of another type causes a ClassCastException at the cast.
   */
  @NonNull
  public static ActivityFinalPreviewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Every failed lookup breaks out to the error path below. Normal flow never falls off the end
    // of this block, because its last statement returns.
    missingId: {
      // Each step sets id before it looks up the view, so the order matters: if several views are
      // missing, only the first one in this sequence is reported.
      id = R.ViewIds.btnBackPreview;
      // findChildViewById searches beneath rootView for the id, and a null result means the layout
      // has no view with it.
      AppCompatImageView btnBackPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPreview == null) {
        break missingId;
      }

      id = R.ViewIds.btnClips;
      ConstraintLayout btnClips = ViewBindings.findChildViewById(rootView, id);
      if (btnClips == null) {
        break missingId;
      }

      id = R.ViewIds.btnConVol;
      AppCompatImageView btnConVol = ViewBindings.findChildViewById(rootView, id);
      if (btnConVol == null) {
        break missingId;
      }

      id = R.ViewIds.btnCover;
      ConstraintLayout btnCover = ViewBindings.findChildViewById(rootView, id);
      if (btnCover == null) {
        break missingId;
      }

      id = R.ViewIds.btnDub;
      AppCompatImageView btnDub = ViewBindings.findChildViewById(rootView, id);
      if (btnDub == null) {
        break missingId;
      }

      id = R.ViewIds.btnOriSound;
      CheckBox btnOriSound = ViewBindings.findChildViewById(rootView, id);
      if (btnOriSound == null) {
        break missingId;
      }

      id = R.ViewIds.btnPreparePost;
      ConstraintLayout btnPreparePost = ViewBindings.findChildViewById(rootView, id);
      if (btnPreparePost == null) {
        break missingId;
      }

      id = R.ViewIds.btnSound;
      CheckBox btnSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.ViewIds.btnText;
      AppCompatImageView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.ViewIds.layoutEditorOptions;
      ConstraintLayout layoutEditorOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditorOptions == null) {
        break missingId;
      }

      id = R.ViewIds.layoutOptionOriSound;
      FrameLayout layoutOptionOriSound = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionOriSound == null) {
        break missingId;
      }

      id = R.ViewIds.layoutOptionSound;
      FrameLayout layoutOptionSound = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionSound == null) {
        break missingId;
      }

      id = R.ViewIds.layoutRightOptions;
      ConstraintLayout layoutRightOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightOptions == null) {
        break missingId;
      }

      id = R.ViewIds.playControl;
      ImageView playControl = ViewBindings.findChildViewById(rootView, id);
      if (playControl == null) {
        break missingId;
      }

      id = R.ViewIds.pvPreview;
      StyledPlayerView pvPreview = ViewBindings.findChildViewById(rootView, id);
      if (pvPreview == null) {
        break missingId;
      }

      id = R.ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new ActivityFinalPreviewBinding((ConstraintLayout) rootView, btnBackPreview, btnClips,
          btnConVol, btnCover, btnDub, btnOriSound, btnPreparePost, btnSound, btnText,
          layoutEditorOptions, layoutOptionOriSound, layoutOptionSound, layoutRightOptions,
          playControl, pvPreview, view);
    }
    // Turns the numeric id into its resource name so the message names the view. For example, if
    // btnClips is absent, id still equals R.ViewIds.btnClips here, and its name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so callers are not forced to
    // catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
