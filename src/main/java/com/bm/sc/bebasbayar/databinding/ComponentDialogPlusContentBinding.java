/*
 * Wraps the component_dialog_plus_content layout, whose root is a RippleView holding an ImageView
 * and two TextViews. Inflation goes through bind, which resolves the three children by id in field
 * order and throws on the first absent one before any binding is built.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;

public final class ComponentDialogPlusContentBinding implements ViewBinding {
  @NonNull
  public final RippleView root;

  @NonNull
  public final ImageView cdpDrawable;

  @NonNull
  public final TextView cdpSubtext;

  @NonNull
  public final TextView cdpText;

  public ComponentDialogPlusContentBinding(@NonNull RippleView root,
      @NonNull ImageView cdpDrawable, @NonNull TextView cdpSubtext, @NonNull TextView cdpText) {
    this.root = root;
    this.cdpDrawable = cdpDrawable;
    this.cdpSubtext = cdpSubtext;
    this.cdpText = cdpText;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return root;
  }

  @NonNull
  public static ComponentDialogPlusContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDialogPlusContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps the return value at the layout root so bind gets the RippleView;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.component_dialog_plus_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDialogPlusContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.cdp_drawable;
      // Only views below rootView are searched; a root that is not a ViewGroup finds nothing and
      // the error names cdp_drawable.
      ImageView cdpDrawable = ViewBindings.findChildViewById(rootView, id);
      if (cdpDrawable == null) {
        break missingId;
      }

      id = R.id.cdp_subtext;
      TextView cdpSubtext = ViewBindings.findChildViewById(rootView, id);
      if (cdpSubtext == null) {
        break missingId;
      }

      id = R.id.cdp_text;
      TextView cdpText = ViewBindings.findChildViewById(rootView, id);
      if (cdpText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RippleView and happens only after all three lookups
      // succeed.
      return new ComponentDialogPlusContentBinding((RippleView) rootView, cdpDrawable, cdpSubtext,
          cdpText);
    }
    // The first unresolved id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
