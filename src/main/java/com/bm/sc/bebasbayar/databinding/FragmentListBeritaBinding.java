/*
 * Binds the fragment_list_berita layout under a RelativeLayout root. The bound views are a
 * WebView, a detail RelativeLayout, an image, a RecyclerView and a floating action button from the
 * com.getbase library. inflate builds the views and delegates to bind. bind checks five ids in a
 * fixed order and throws NullPointerException naming the first one it cannot find.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.getbase.floatingactionbutton.FloatingActionButton;

/**
 * The binding only holds references to views in one inflated tree. It keeps no inflater or parent,
 * so a new inflate call gives an independent set of views.
 */
public final class FragmentListBeritaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WebView flpContent;

  @NonNull
  public final RelativeLayout flpDetail;

  @NonNull
  public final ImageView flpImage;

  @NonNull
  public final RecyclerView flpList;

  @NonNull
  public final FloatingActionButton flpShowList;

  public FragmentListBeritaBinding(@NonNull RelativeLayout rootView, @NonNull WebView flpContent,
      @NonNull RelativeLayout flpDetail, @NonNull ImageView flpImage,
      @NonNull RecyclerView flpList, @NonNull FloatingActionButton flpShowList) {
    this.rootView = rootView;
    this.flpContent = flpContent;
    this.flpDetail = flpDetail;
    this.flpImage = flpImage;
    this.flpList = flpList;
    this.flpShowList = flpShowList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBeritaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBeritaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_berita, parent, false);
    // attachToParent true with a null parent would call addView on null, so callers that attach
    // must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBeritaBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported. If both flp_image and flp_list are absent,
    // only flp_image appears in the message because the block exits at the first null.
    missingId: {
      id = R.ViewIds.flp_content;
      WebView flpContent = ViewBindings.findChildViewById(rootView, id);
      if (flpContent == null) {
        break missingId;
      }

      id = R.ViewIds.flp_detail;
      RelativeLayout flpDetail = ViewBindings.findChildViewById(rootView, id);
      if (flpDetail == null) {
        break missingId;
      }

      id = R.ViewIds.flp_image;
      ImageView flpImage = ViewBindings.findChildViewById(rootView, id);
      if (flpImage == null) {
        break missingId;
      }

      id = R.ViewIds.flp_list;
      RecyclerView flpList = ViewBindings.findChildViewById(rootView, id);
      if (flpList == null) {
        break missingId;
      }

      id = R.ViewIds.flp_show_list;
      // findChildViewById is generic, so a view of a different class under flp_show_list fails on
      // this assignment with ClassCastException rather than returning null.
      FloatingActionButton flpShowList = ViewBindings.findChildViewById(rootView, id);
      if (flpShowList == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RelativeLayout.
      return new FragmentListBeritaBinding((RelativeLayout) rootView, flpContent, flpDetail,
          flpImage, flpList, flpShowList);
    }
    // id still holds the last id tried, which is the missing one, because every step writes id
    // before its null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
