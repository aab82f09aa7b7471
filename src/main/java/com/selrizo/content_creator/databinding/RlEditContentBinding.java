/*
 * Gives typed access to the rl_edit_content layout: its FrameLayout root, an inner FrameLayout and
 * a VideoPreviewView. The inflate overloads inflate the layout and hand the result to bind, which
 * resolves the two children by ID and either builds the binding or throws an exception naming the
 * first ID not found.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.selrizo.content_creator.editor.text.widgets.VideoPreviewView;

/**
 * View Binding implementation.
 */
public final class RlEditContentBinding implements ViewBinding {

  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rlContentRoot;

  @NonNull
  public final VideoPreviewView videoPreview;

  public RlEditContentBinding(
      FrameLayout rootView, FrameLayout rlContentRoot, VideoPreviewView videoPreview) {
    this.rootView = rootView;
    this.rlContentRoot = rlContentRoot;
    this.videoPreview = videoPreview;
  }

  @NonNull
  public static RlEditContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RlEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation so that bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.rl_edit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlEditContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order starting with rl_content_root; if both views are absent only
      // rl_content_root is reported, because the block is left at the first null.
      id = R.ViewIds.rl_content_root;
      FrameLayout rlContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlContentRoot == null) {
        break missingId;
      }

      id = R.ViewIds.video_preview;
      VideoPreviewView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      return new RlEditContentBinding((FrameLayout) rootView, rlContentRoot, videoPreview);
    }
    // Reached only after a failed lookup; getResourceName turns the int ID back into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
