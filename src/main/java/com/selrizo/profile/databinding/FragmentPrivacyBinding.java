/*
 * Binds the fragment_privacy layout: a ConstraintLayout root holding a toolbar ConstraintLayout,
 * an icon_back ImageView and two LinearLayout rows, line_konten_block and line_user_block. bind
 * resolves these four children in that order and constructs the binding only when none is missing,
 * so callers can use each field without null checks.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;

public final class FragmentPrivacyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final LinearLayout lineKontenBlock;

  @NonNull
  public final LinearLayout lineUserBlock;

  /**
   * toolbar is a ConstraintLayout like the root, so the constructor's first and last arguments
   * share a type and swapping them would still compile.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  public FragmentPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconBack,
      @NonNull LinearLayout lineKontenBlock, @NonNull LinearLayout lineUserBlock,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.lineKontenBlock = lineKontenBlock;
    this.lineUserBlock = lineUserBlock;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because it receives the inflated root
   * through addView.
   */
  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Example: if icon_back and line_konten_block are found but line_user_block is not, the break
    // leaves id equal to R.id.line_user_block. The two views already found are discarded, and the
    // exception message names line_user_block.
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.line_konten_block;
      LinearLayout lineKontenBlock = ViewBindings.findChildViewById(rootView, id);
      if (lineKontenBlock == null) {
        break missingId;
      }

      id = R.id.line_user_block;
      LinearLayout lineUserBlock = ViewBindings.findChildViewById(rootView, id);
      if (lineUserBlock == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so with a non-ConstraintLayout root a
      // missing child is still reported first.
      return new FragmentPrivacyBinding((ConstraintLayout) rootView, iconBack, lineKontenBlock,
          lineUserBlock, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
