/*
 * Binds the fragment_bs_image_chooser layout, exposing three LinearLayout children and a TextView
 * under a LinearLayout root. inflate creates the tree from the layout and passes the root to bind.
 * bind resolves the four ids in order and either returns an instance holding all four views or
 * throws for the first id absent.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;

public final class FragmentBsImageChooserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * These three fields are all LinearLayouts found by separate ids, and a caller tells them apart
   * only by which field it reads.
   */
  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final LinearLayout llOpenCamera;

  @NonNull
  public final LinearLayout llOpenGalerry;

  @NonNull
  public final TextView tvChooseBack;

  public FragmentBsImageChooserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChoose, @NonNull LinearLayout llOpenCamera,
      @NonNull LinearLayout llOpenGalerry, @NonNull TextView tvChooseBack) {
    this.rootView = rootView;
    this.llChoose = llChoose;
    this.llOpenCamera = llOpenCamera;
    this.llOpenGalerry = llOpenGalerry;
    this.tvChooseBack = tvChooseBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBsImageChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no parent layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBsImageChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout params. The addView below
    // then needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bs_image_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBsImageChooserBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Each lookup searches under rootView by id alone, so the order here only decides which id
      // is reported when several are missing.
      id = R.id.llChoose;
      LinearLayout llChoose = ViewBindings.findChildViewById(rootView, id);
      if (llChoose == null) {
        break missingId;
      }

      id = R.id.llOpenCamera;
      LinearLayout llOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (llOpenCamera == null) {
        break missingId;
      }

      id = R.id.llOpenGalerry;
      LinearLayout llOpenGalerry = ViewBindings.findChildViewById(rootView, id);
      if (llOpenGalerry == null) {
        break missingId;
      }

      id = R.id.tvChooseBack;
      TextView tvChooseBack = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseBack == null) {
        break missingId;
      }

      // rootView must really be a LinearLayout, or this cast throws ClassCastException before any
      // instance exists.
      return new FragmentBsImageChooserBinding((LinearLayout) rootView, llChoose, llOpenCamera,
          llOpenGalerry, tvChooseBack);
    }
    // Only a break reaches this point, so id names the view that was not found. For example, a
    // missing llOpenCamera yields a message ending in ":id/llOpenCamera".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
