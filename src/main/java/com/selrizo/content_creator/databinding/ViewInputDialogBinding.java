/*
 * Binds the view_input_dialog layout, exposing its RelativeLayout root, an EditText for input and
 * two TextViews, one for a done action and one for a count. The inflate overloads inflate the
 * layout and delegate to bind, which finds the three children by ID in a fixed order. It returns a
 * binding only when all three exist and otherwise throws an exception naming the first missing ID.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;

/**
 * View Binding implementation.
 */
public final class ViewInputDialogBinding implements ViewBinding {

  public final RelativeLayout rootView;

  @NonNull
  public final EditText etBubbleInput;

  @NonNull
  public final TextView tvActionDone;

  @NonNull
  public final TextView tvShowCount;

  /**
   * Stores the references as given with no lookups or checks; bind is the path that ensures each
   * is non-null.
   */
  public ViewInputDialogBinding(
      RelativeLayout rootView, EditText etBubbleInput, TextView tvActionDone,
      TextView tvShowCount) {
    this.rootView = rootView;
    this.etBubbleInput = etBubbleInput;
    this.tvActionDone = tvActionDone;
    this.tvShowCount = tvShowCount;
  }

  @NonNull
  public static ViewInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards keeps the returned binding tied to
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.view_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // et_bubble_input is checked first, so if it and a later view are both absent only
      // et_bubble_input appears in the exception.
      id = R.ViewIds.et_bubble_input;
      EditText etBubbleInput = ViewBindings.findChildViewById(rootView, id);
      if (etBubbleInput == null) {
        break missingId;
      }

      id = R.ViewIds.tv_action_done;
      TextView tvActionDone = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDone == null) {
        break missingId;
      }

      id = R.ViewIds.tv_show_count;
      TextView tvShowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCount == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout or the cast throws ClassCastException.
      return new ViewInputDialogBinding((RelativeLayout) rootView, etBubbleInput, tvActionDone,
          tvShowCount);
    }
    // Runs only when a lookup returned null; getResourceName converts the failing int ID to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
