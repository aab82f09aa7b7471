/*
 * Binds the fragment_bs_date_filter layout, exposing one MaterialButton, a RadioGroup and six
 * RadioButtons as typed fields under a LinearLayout root. inflate creates the view tree from the
 * layout and hands its root to bind, and bind can also be used on a root inflated elsewhere. bind
 * looks up all eight children in a fixed order. It returns an instance only when every one is
 * present, and otherwise throws naming the first id not found.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentBsDateFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btn;

  /**
   * The six RadioButton fields are looked up by id under rootView on their own, so bind does not
   * check that they sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rb15;

  @NonNull
  public final RadioButton rb30;

  @NonNull
  public final RadioButton rb7;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbToday;

  @NonNull
  public final RadioButton rbYesterday;

  public FragmentBsDateFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btn, @NonNull RadioGroup radioGroup, @NonNull RadioButton rb15,
      @NonNull RadioButton rb30, @NonNull RadioButton rb7, @NonNull RadioButton rbOther,
      @NonNull RadioButton rbToday, @NonNull RadioButton rbYesterday) {
    this.rootView = rootView;
    this.btn = btn;
    this.radioGroup = radioGroup;
    this.rb15 = rb15;
    this.rb30 = rb30;
    this.rb7 = rb7;
    this.rbOther = rbOther;
    this.rbToday = rbToday;
    this.rbYesterday = rbYesterday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBsDateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // This leaves the root detached and without parent layout params, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBsDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, and the parent only shapes its
    // layout params. Attaching happens in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bs_date_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBsDateFilterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The lookups run in the order written. If both btn and rb30 are missing, the exception
      // names btn, because the first failure ends the block.
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb15;
      RadioButton rb15 = ViewBindings.findChildViewById(rootView, id);
      if (rb15 == null) {
        break missingId;
      }

      id = R.id.rb30;
      RadioButton rb30 = ViewBindings.findChildViewById(rootView, id);
      if (rb30 == null) {
        break missingId;
      }

      id = R.id.rb7;
      RadioButton rb7 = ViewBindings.findChildViewById(rootView, id);
      if (rb7 == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rbToday;
      RadioButton rbToday = ViewBindings.findChildViewById(rootView, id);
      if (rbToday == null) {
        break missingId;
      }

      id = R.id.rbYesterday;
      RadioButton rbYesterday = ViewBindings.findChildViewById(rootView, id);
      if (rbYesterday == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and the constructor only stores the
      // references it is given.
      return new FragmentBsDateFilterBinding((LinearLayout) rootView, btn, radioGroup, rb15, rb30,
          rb7, rbOther, rbToday, rbYesterday);
    }
    // id is the last lookup tried, which is the one that failed. getResourceName turns it into a
    // package:id/entry string, such as one ending in ":id/rbOther", and throws
    // Resources.NotFoundException for an id that has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
