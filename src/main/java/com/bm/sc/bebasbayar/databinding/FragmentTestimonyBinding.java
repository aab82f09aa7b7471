/*
 * Binds the fragment_testimony layout: a RelativeLayout root with a Button, a nested
 * RelativeLayout, an EditText and a TextView, exposed as public final fields. The inflate
 * overloads and bind share one path, inflating when needed and then resolving each child by ID. A
 * returned instance therefore always holds four non-null views; otherwise no instance is created.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentTestimonyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RelativeLayout ftButtons;

  @NonNull
  public final EditText ftTestimony;

  @NonNull
  public final TextView ftTitle;

  public FragmentTestimonyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull RelativeLayout ftButtons, @NonNull EditText ftTestimony, @NonNull TextView ftTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ftButtons = ftButtons;
    this.ftTestimony = ftTestimony;
    this.ftTitle = ftTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestimonyBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): the root is neither sized against nor
    // added to any container, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestimonyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_testimony, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestimonyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // One break target serves all four checks. If ft_buttons is the first absent ID, btn_submit
    // has already been found but is discarded, and the exception names ft_buttons.
    missingId: {
      id = R.ViewIds.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.ViewIds.ft_buttons;
      RelativeLayout ftButtons = ViewBindings.findChildViewById(rootView, id);
      if (ftButtons == null) {
        break missingId;
      }

      id = R.ViewIds.ft_testimony;
      EditText ftTestimony = ViewBindings.findChildViewById(rootView, id);
      if (ftTestimony == null) {
        break missingId;
      }

      id = R.ViewIds.ft_title;
      TextView ftTitle = ViewBindings.findChildViewById(rootView, id);
      if (ftTitle == null) {
        break missingId;
      }

      // This runs only once every lookup has succeeded; the root must actually be a RelativeLayout
      // for the cast to pass.
      return new FragmentTestimonyBinding((RelativeLayout) rootView, btnSubmit, ftButtons,
          ftTestimony, ftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
