/*
 * Binds the views of R.layout.activity_camera_ktp to typed final fields: a camera preview, several
 * image views, two text views and twelve plain views. inflate creates the tree and defers to bind,
 * which looks up twenty-one children by ID, one after another, and builds the binding with the
 * root cast to ConstraintLayout. The first child that cannot be found stops the lookups, and its
 * resource name goes into a NullPointerException. getRoot returns the root that bind was given.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityCameraKtpBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is distinct from constraintLayoutTittle, which is a
   * ConstraintLayout found beneath it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView captureImg;

  @NonNull
  public final ConstraintLayout constraintLayoutTittle;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewKtpBody;

  @NonNull
  public final ImageView imageViewKtpHead;

  @NonNull
  public final ImageView ktpRectangle;

  /**
   * A CameraX PreviewView. This class only holds it and starts no camera stream of its own.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView textView232;

  @NonNull
  public final TextView textView25;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout places under this
   * ID. The same holds for each viewHorisontal and viewVertical field below, and all twelve are
   * required.
   */
  @NonNull
  public final View viewHorisontal1;

  @NonNull
  public final View viewHorisontal2;

  @NonNull
  public final View viewHorisontal3;

  @NonNull
  public final View viewHorisontal4;

  @NonNull
  public final View viewHorisontal5;

  @NonNull
  public final View viewHorisontal6;

  @NonNull
  public final View viewVertical1;

  @NonNull
  public final View viewVertical2;

  @NonNull
  public final View viewVertical3;

  @NonNull
  public final View viewVertical4;

  @NonNull
  public final View viewVertical5;

  @NonNull
  public final View viewVertical6;

  /**
   * Assigns the twenty-one child views and the root without checking them; bind is the route that
   * ensures each argument was actually found.
   */
  public ActivityCameraKtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView captureImg, @NonNull ConstraintLayout constraintLayoutTittle,
      @NonNull ImageView imageViewBack, @NonNull ImageView imageViewKtpBody,
      @NonNull ImageView imageViewKtpHead, @NonNull ImageView ktpRectangle,
      @NonNull PreviewView previewView, @NonNull TextView textView232, @NonNull TextView textView25,
      @NonNull View viewHorisontal1, @NonNull View viewHorisontal2, @NonNull View viewHorisontal3,
      @NonNull View viewHorisontal4, @NonNull View viewHorisontal5, @NonNull View viewHorisontal6,
      @NonNull View viewVertical1, @NonNull View viewVertical2, @NonNull View viewVertical3,
      @NonNull View viewVertical4, @NonNull View viewVertical5, @NonNull View viewVertical6) {
    this.root = rootView;
    this.captureImg = captureImg;
    this.constraintLayoutTittle = constraintLayoutTittle;
    this.imageViewBack = imageViewBack;
    this.imageViewKtpBody = imageViewKtpBody;
    this.imageViewKtpHead = imageViewKtpHead;
    this.ktpRectangle = ktpRectangle;
    this.previewView = previewView;
    this.textView232 = textView232;
    this.textView25 = textView25;
    this.viewHorisontal1 = viewHorisontal1;
    this.viewHorisontal2 = viewHorisontal2;
    this.viewHorisontal3 = viewHorisontal3;
    this.viewHorisontal4 = viewHorisontal4;
    this.viewHorisontal5 = viewHorisontal5;
    this.viewHorisontal6 = viewHorisontal6;
    this.viewVertical1 = viewVertical1;
    this.viewVertical2 = viewVertical2;
    this.viewVertical3 = viewVertical3;
    this.viewVertical4 = viewVertical4;
    this.viewVertical5 = viewVertical5;
    this.viewVertical6 = viewVertical6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCameraKtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraKtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater derive the root's layout params from parent while
    // leaving the attaching to the next step.
    View root = inflater.inflate(R.layout.activity_camera_ktp, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must be non-null for addView to
      // work.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraKtpBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // id is updated before every search, so a break carries out the ID of the first absent view in
    // lookup order. If both viewVertical2 and viewVertical5 are missing, only viewVertical2 is
    // reported, because the block stops at the first gap.
    missingId: {
      id = R.id.captureImg;
      ImageView captureImg = ViewBindings.findChildViewById(rootView, id);
      if (captureImg == null) {
        break missingId;
      }

      id = R.id.constraint_layout_tittle;
      // The generic lookup is cast to ConstraintLayout on assignment, so a view of another class
      // under this ID throws ClassCastException instead of returning null.
      ConstraintLayout constraintLayoutTittle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTittle == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.image_view_ktp_body;
      ImageView imageViewKtpBody = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKtpBody == null) {
        break missingId;
      }

      id = R.id.image_view_ktp_head;
      ImageView imageViewKtpHead = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKtpHead == null) {
        break missingId;
      }

      id = R.id.ktp_rectangle;
      ImageView ktpRectangle = ViewBindings.findChildViewById(rootView, id);
      if (ktpRectangle == null) {
        break missingId;
      }

      id = R.id.previewView;
      // A view under previewView that is not a PreviewView fails at this assignment with
      // ClassCastException. It never reaches the missing-view path.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.textView232;
      TextView textView232 = ViewBindings.findChildViewById(rootView, id);
      if (textView232 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.viewHorisontal1;
      View viewHorisontal1 = ViewBindings.findChildViewById(rootView, id);
      if (viewHorisontal1 == null) {
        break missingId;
      }

      id = R.id.viewHorisontal2;
      View viewHorisontal2 = ViewBindings.findChildViewById(rootView, id);
      if (viewHorisontal2 == null) {
        break missingId;
      }

      id = R.id.viewHorisontal3;
      View viewHorisontal3 = ViewBindings.findChildViewById(rootView, id);
      if (viewHorisontal3 == null) {
        break missingId;
      }

      id = R.id.viewHorisontal4;
      View viewHorisontal4 = ViewBindings.findChildViewById(rootView, id);
      if (viewHorisontal4 == null) {
        break missingId;
      }

      id = R.id.viewHorisontal5;
      View viewHorisontal5 = ViewBindings.findChildViewById(rootView, id);
      if (viewHorisontal5 == null) {
        break missingId;
      }

      id = R.id.viewHorisontal6;
      View viewHorisontal6 = ViewBindings.findChildViewById(rootView, id);
      if (viewHorisontal6 == null) {
        break missingId;
      }

      id = R.id.viewVertical1;
      View viewVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical1 == null) {
        break missingId;
      }

      id = R.id.viewVertical2;
      View viewVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical2 == null) {
        break missingId;
      }

      id = R.id.viewVertical3;
      View viewVertical3 = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical3 == null) {
        break missingId;
      }

      id = R.id.viewVertical4;
      View viewVertical4 = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical4 == null) {
        break missingId;
      }

      id = R.id.viewVertical5;
      View viewVertical5 = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical5 == null) {
        break missingId;
      }

      id = R.id.viewVertical6;
      View viewVertical6 = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical6 == null) {
        break missingId;
      }

      // The root cast needs rootView to be a ConstraintLayout; it runs only after all twenty-one
      // children have been found.
      return new ActivityCameraKtpBinding((ConstraintLayout) rootView, captureImg,
          constraintLayoutTittle, imageViewBack, imageViewKtpBody, imageViewKtpHead, ktpRectangle,
          previewView, textView232, textView25, viewHorisontal1, viewHorisontal2, viewHorisontal3,
          viewHorisontal4, viewHorisontal5, viewHorisontal6, viewVertical1, viewVertical2,
          viewVertical3, viewVertical4, viewVertical5, viewVertical6);
    }
    // Reached only through a break. getResourceName turns id into a package:id/entry string, which
    // the exception message includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
