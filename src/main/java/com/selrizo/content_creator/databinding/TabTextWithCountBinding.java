/*
 * Binds the tab_text_with_count layout, exposing its ConstraintLayout root, an AppCompatTextView
 * for the count and a TextView for the title. Inflation and binding are split: the inflate
 * overloads inflate then delegate to bind, which looks both children up by ID and throws an
 * exception naming the first one missing.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;

/**
 * View Binding implementation.
 */
public final class TabTextWithCountBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final TextView tvTitle;

  public TabTextWithCountBinding(
      ConstraintLayout rootView, AppCompatTextView tvCount, TextView tvTitle) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TabTextWithCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTextWithCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to the parent separately, so the view handed to
    // bind is the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.tab_text_with_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTextWithCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById is generic, so assigning to AppCompatTextView adds a cast; a view with
      // this ID of another type throws ClassCastException instead of reaching the null check.
      id = R.ViewIds.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a ConstraintLayout; inflate always satisfies this
      // when the layout's root element has that type.
      return new TabTextWithCountBinding((ConstraintLayout) rootView, tvCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
