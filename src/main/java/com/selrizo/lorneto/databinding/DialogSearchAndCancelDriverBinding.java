/*
 * Binds the views of the dialog_search_and_cancel_driver layout to typed final fields so callers
 * reach them without their own findViewById calls. The inflate overloads turn the layout into a
 * view tree and pass its root to bind. bind casts the root, looks up four descendants by id in a
 * fixed order and builds the instance from them. The first lookup that returns null ends the
 * search, and bind then throws a NullPointerException naming that id, so an instance exists only
 * when every bound view was found.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class DialogSearchAndCancelDriverBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final LinearLayout lineSearchCancelDriver;

  @NonNull
  public final LinearLayout lineSubContentOrder;

  @NonNull
  public final MaterialButton mbBackAgain;

  @NonNull
  public final MaterialButton mbSearchAgain;

  @NonNull
  public final TextView tvStateOthersStatus;

  @NonNull
  public final TextView tvStateSubothers;

  public DialogSearchAndCancelDriverBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lineSearchCancelDriver, @NonNull LinearLayout lineSubContentOrder,
      @NonNull MaterialButton mbBackAgain, @NonNull MaterialButton mbSearchAgain,
      @NonNull TextView tvStateOthersStatus, @NonNull TextView tvStateSubothers) {
    this.rootView = rootView;
    this.lineSearchCancelDriver = lineSearchCancelDriver;
    this.lineSubContentOrder = lineSubContentOrder;
    this.mbBackAgain = mbBackAgain;
    this.mbSearchAgain = mbSearchAgain;
    this.tvStateOthersStatus = tvStateOthersStatus;
    this.tvStateSubothers = tvStateSubothers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchAndCancelDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchAndCancelDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, and the root is added by hand below. When attachToParent is true,
    // parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_search_and_cancel_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchAndCancelDriverBinding bind(@NonNull View rootView) {
    // Set to the id of each lookup just before it runs, so that after a break the code below can
    // name the view that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails here with a
      // ClassCastException rather than with the missing-view error.
      LinearLayout lineSearchCancelDriver = (LinearLayout) rootView;

      id = R.id.line_sub_content_order;
      LinearLayout lineSubContentOrder = ViewBindings.findChildViewById(rootView, id);
      if (lineSubContentOrder == null) {
        break missingId;
      }

      id = R.id.mb_back_again;
      MaterialButton mbBackAgain = ViewBindings.findChildViewById(rootView, id);
      if (mbBackAgain == null) {
        break missingId;
      }

      id = R.id.mb_search_again;
      MaterialButton mbSearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (mbSearchAgain == null) {
        break missingId;
      }

      id = R.id.tv_state_others_status;
      TextView tvStateOthersStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStateOthersStatus == null) {
        break missingId;
      }

      id = R.id.tv_state_subothers;
      TextView tvStateSubothers = ViewBindings.findChildViewById(rootView, id);
      if (tvStateSubothers == null) {
        break missingId;
      }

      return new DialogSearchAndCancelDriverBinding((LinearLayout) rootView,
          lineSearchCancelDriver, lineSubContentOrder, mbBackAgain, mbSearchAgain,
          tvStateOthersStatus, tvStateSubothers);
    }
    // For example, if mb_back_again is absent, id still holds R.id.mb_back_again when the block is
    // left. getResourceName turns it into a package:id/mb_back_again style name for the message,
    // and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
