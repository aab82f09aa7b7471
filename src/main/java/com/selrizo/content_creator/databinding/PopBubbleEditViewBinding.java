/*
 * Binds pop_bubble_edit_view, a RelativeLayout root containing the EditText edContent and the
 * TextView tvConfirm. Inflation ends in bind, which looks up edContent first and tvConfirm second.
 * It throws a NullPointerException naming whichever is missing first; otherwise it casts the root
 * and builds the binding.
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

public final class PopBubbleEditViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The constructor takes the views as given without checks; bind is the path that rules out
   * nulls.
   */
  public PopBubbleEditViewBinding(@NonNull RelativeLayout rootView, @NonNull EditText edContent,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBubbleEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBubbleEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout root, while a non-null parent still
    // supplies layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.pop_bubble_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBubbleEditViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new PopBubbleEditViewBinding((RelativeLayout) rootView, edContent, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
