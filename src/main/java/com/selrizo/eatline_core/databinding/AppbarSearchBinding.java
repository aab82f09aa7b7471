/*
 * Binds the appbar_search layout to typed fields for a ConstraintLayout root, two ImageViews, an
 * EditText and a LinearLayout. inflate inflates the layout, adds it to the parent only when asked,
 * and passes the root to bind. bind finds the four children by id in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.selrizo.eatline_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline_core.R;

public final class AppbarSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancelNavImg;

  @NonNull
  public final ImageView btnClearSearch;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final LinearLayout layoutSearch;

  public AppbarSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancelNavImg, @NonNull ImageView btnClearSearch,
      @NonNull EditText edSearch, @NonNull LinearLayout layoutSearch) {
    this.rootView = rootView;
    this.btnCancelNavImg = btnCancelNavImg;
    this.btnClearSearch = btnClearSearch;
    this.edSearch = edSearch;
    this.layoutSearch = layoutSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.appbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Unlike the other app bar bindings, no field is filled from the root here, so every field
      // comes from a lookup.
      id = R.id.btnCancelNavImg;
      ImageView btnCancelNavImg = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelNavImg == null) {
        break missingId;
      }

      id = R.id.btnClearSearch;
      ImageView btnClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }

      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      // If only layoutSearch is missing, the first three lookups succeed and the message names
      // layoutSearch.
      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // All four children exist at this point; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new AppbarSearchBinding((ConstraintLayout) rootView, btnCancelNavImg, btnClearSearch,
          edSearch, layoutSearch);
    }
    // getResourceName turns the id left by the break into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
