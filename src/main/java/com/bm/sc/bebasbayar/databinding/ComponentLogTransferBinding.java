/*
 * Binds the component_log_transfer layout, exposing its four TextViews, field1 to field4, beside
 * the LinearLayout root. inflate builds the tree from the layout and passes its root to bind. bind
 * finds the four views in order and stops at the first missing one with a NullPointerException
 * that names it. A binding it returns therefore has all four references set, and the constructor
 * stores them without further checks.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentLogTransferBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final TextView field1;

  @NonNull
  public final TextView field2;

  @NonNull
  public final TextView field3;

  @NonNull
  public final TextView field4;

  public ComponentLogTransferBinding(@NonNull LinearLayout rootView, @NonNull TextView field1,
      @NonNull TextView field2, @NonNull TextView field3, @NonNull TextView field4) {
    this.rootView = rootView;
    this.field1 = field1;
    this.field2 = field2;
    this.field3 = field3;
    this.field4 = field4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLogTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLogTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters even when not attaching. Attaching is done separately,
    // so bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.component_log_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLogTransferBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Order matters only for the message. If both field2 and field4 are absent, the error names
    // field2, because the block is left at the first failure.
    missingId: {
      id = R.ViewIds.field1;
      TextView field1 = ViewBindings.findChildViewById(rootView, id);
      if (field1 == null) {
        break missingId;
      }

      id = R.ViewIds.field2;
      TextView field2 = ViewBindings.findChildViewById(rootView, id);
      if (field2 == null) {
        break missingId;
      }

      id = R.ViewIds.field3;
      TextView field3 = ViewBindings.findChildViewById(rootView, id);
      if (field3 == null) {
        break missingId;
      }

      id = R.ViewIds.field4;
      TextView field4 = ViewBindings.findChildViewById(rootView, id);
      if (field4 == null) {
        break missingId;
      }

      // Casting last means a missing field is reported before a root of the wrong type could throw
      // ClassCastException.
      return new ComponentLogTransferBinding((LinearLayout) rootView, field1, field2, field3,
          field4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
