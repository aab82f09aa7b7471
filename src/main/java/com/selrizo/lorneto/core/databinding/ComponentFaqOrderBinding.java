/*
 * Wraps an inflated component_faq_order layout so callers reach its image, lineTopView, subtitle
 * and title views as typed fields instead of repeated lookups. inflate builds the view tree and
 * hands its root to bind. bind looks up each child by id and fails fast when one is absent. The
 * resulting object only holds the references, with the root LinearLayout returned by getRoot.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;

/**
 * Binds component_faq_order: one question with its expandable answer.
 */
public final class ComponentFaqOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout lineTopView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ComponentFaqOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull LinearLayout lineTopView, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.lineTopView = lineTopView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFaqOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFaqOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent supply layout parameters,
    // while attaching is left to the explicit addView below; that call needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.component_faq_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFaqOrderBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so a miss that breaks out of the missingId
    // block makes the exception name exactly that view. For example, it names subtitle when image
    // and line_top_view were both found.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line_top_view;
      LinearLayout lineTopView = ViewBindings.findChildViewById(rootView, id);
      if (lineTopView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with a
      // ClassCastException instead of the missing-view error.
      return new ComponentFaqOrderBinding((LinearLayout) rootView, image, lineTopView, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
