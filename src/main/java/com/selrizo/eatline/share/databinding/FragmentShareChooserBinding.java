/*
 * Gives typed references to the views of the fragment_share_chooser layout: a CoordinatorLayout
 * root holding two RecyclerViews, two TextViews and two plain separator Views. inflate inflates
 * the layout, optionally adds it to a parent, then hands the root to bind. bind looks up each
 * child by id in a fixed order and turns the first id it cannot find into its resource name inside
 * a NullPointerException, so a binding is only built when all six children exist.
 */
package com.selrizo.eatline.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.share.R;

public final class FragmentShareChooserBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView cancelShare;

  @NonNull
  public final RecyclerView rvDownloadShare;

  @NonNull
  public final RecyclerView rvShareMoreOptions;

  @NonNull
  public final View separatorCancel;

  @NonNull
  public final View separatorShare;

  @NonNull
  public final TextView titleShare;

  /**
   * Stores the views without checking them; bind is the path that verifies each child before
   * calling this.
   */
  public FragmentShareChooserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView cancelShare, @NonNull RecyclerView rvDownloadShare,
      @NonNull RecyclerView rvShareMoreOptions, @NonNull View separatorCancel,
      @NonNull View separatorShare, @NonNull TextView titleShare) {
    this.rootView = rootView;
    this.cancelShare = cancelShare;
    this.rvDownloadShare = rvDownloadShare;
    this.rvShareMoreOptions = rvShareMoreOptions;
    this.separatorCancel = separatorCancel;
    this.separatorShare = separatorShare;
    this.titleShare = titleShare;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps the returned view the layout
    // root, so bind can cast it.
    View root = inflater.inflate(R.layout.fragment_share_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareChooserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id always holds the last id tried, so after a break it names the missing view; if
    // rv_share_more_options is absent, cancel_share and rv_download_share are found first and the
    // message names rv_share_more_options.
    missingId: {
      id = R.id.cancel_share;
      TextView cancelShare = ViewBindings.findChildViewById(rootView, id);
      if (cancelShare == null) {
        break missingId;
      }

      id = R.id.rv_download_share;
      RecyclerView rvDownloadShare = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadShare == null) {
        break missingId;
      }

      id = R.id.rv_share_more_options;
      RecyclerView rvShareMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvShareMoreOptions == null) {
        break missingId;
      }

      id = R.id.separator_cancel;
      View separatorCancel = ViewBindings.findChildViewById(rootView, id);
      if (separatorCancel == null) {
        break missingId;
      }

      id = R.id.separator_share;
      View separatorShare = ViewBindings.findChildViewById(rootView, id);
      if (separatorShare == null) {
        break missingId;
      }

      id = R.id.title_share;
      TextView titleShare = ViewBindings.findChildViewById(rootView, id);
      if (titleShare == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new FragmentShareChooserBinding((CoordinatorLayout) rootView, cancelShare,
          rvDownloadShare, rvShareMoreOptions, separatorCancel, separatorShare, titleShare);
    }
    // getResourceName returns the package:type/name form of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
