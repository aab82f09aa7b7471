/*
 * Binds the item_custom_related_menu layout: a ConstraintLayout root with an ImageView, an
 * EditText and a NominalEditText, two LinearLayouts and three TextViews. inflate creates the tree
 * and passes its root to bind. bind looks up all eight children by ID in field order and returns
 * the binding, or throws naming the first one that is absent. The fields are final, so the binding
 * stays tied to the tree it was built from.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.selrizo.eatline_core.widgets.NominalEditText;

public final class ItemCustomRelatedMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRemoveMenu;

  @NonNull
  public final EditText etMenuName;

  /**
   * bind's generic lookup casts the found view to NominalEditText from the eatline_core package,
   * so the layout must declare that type for this ID or a ClassCastException results.
   */
  @NonNull
  public final NominalEditText etMenuPrice;

  @NonNull
  public final LinearLayout layoutETName;

  @NonNull
  public final LinearLayout layoutETPrice;

  @NonNull
  public final TextView tvIndicatorMenuName;

  @NonNull
  public final TextView tvLabelMenuName;

  @NonNull
  public final TextView tvLabelMenuPrice;

  /**
   * Assigns the nine views without checking them; bind is the path that ensures they exist.
   */
  public ItemCustomRelatedMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRemoveMenu, @NonNull EditText etMenuName,
      @NonNull NominalEditText etMenuPrice, @NonNull LinearLayout layoutETName,
      @NonNull LinearLayout layoutETPrice, @NonNull TextView tvIndicatorMenuName,
      @NonNull TextView tvLabelMenuName, @NonNull TextView tvLabelMenuPrice) {
    this.rootView = rootView;
    this.btnRemoveMenu = btnRemoveMenu;
    this.etMenuName = etMenuName;
    this.etMenuPrice = etMenuPrice;
    this.layoutETName = layoutETName;
    this.layoutETPrice = layoutETPrice;
    this.tvIndicatorMenuName = tvIndicatorMenuName;
    this.tvLabelMenuName = tvLabelMenuName;
    this.tvLabelMenuPrice = tvLabelMenuPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomRelatedMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomRelatedMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means bind always gets the layout root, whether or
    // not the row is attached; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_related_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomRelatedMenuBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the shared throw. Since id is reassigned just before each
    // search, it names the first missing view, for example layoutETName when btnRemoveMenu,
    // etMenuName and etMenuPrice exist.
    missingId: {
      id = R.id.btnRemoveMenu;
      ImageView btnRemoveMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveMenu == null) {
        break missingId;
      }

      id = R.id.etMenuName;
      EditText etMenuName = ViewBindings.findChildViewById(rootView, id);
      if (etMenuName == null) {
        break missingId;
      }

      id = R.id.etMenuPrice;
      NominalEditText etMenuPrice = ViewBindings.findChildViewById(rootView, id);
      if (etMenuPrice == null) {
        break missingId;
      }

      id = R.id.layoutETName;
      LinearLayout layoutETName = ViewBindings.findChildViewById(rootView, id);
      if (layoutETName == null) {
        break missingId;
      }

      id = R.id.layoutETPrice;
      LinearLayout layoutETPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutETPrice == null) {
        break missingId;
      }

      id = R.id.tvIndicatorMenuName;
      TextView tvIndicatorMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorMenuName == null) {
        break missingId;
      }

      id = R.id.tvLabelMenuName;
      TextView tvLabelMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMenuName == null) {
        break missingId;
      }

      id = R.id.tvLabelMenuPrice;
      TextView tvLabelMenuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMenuPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemCustomRelatedMenuBinding((ConstraintLayout) rootView, btnRemoveMenu, etMenuName,
          etMenuPrice, layoutETName, layoutETPrice, tvIndicatorMenuName, tvLabelMenuName,
          tvLabelMenuPrice);
    }
    // getResourceName turns the integer id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
