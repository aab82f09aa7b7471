/*
 * Binds the dialog_nft_expired layout: a button, a RecyclerView, a title text and a plain view,
 * under a ConstraintLayout root. Either inflate path ends in bind, which finds the four children
 * in order. bind throws as soon as one is absent and otherwise builds an instance whose final
 * fields keep those views for its whole life.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class DialogNftExpiredBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so this field is always the root that was handed
   * to bind or inflated by inflate.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * bind sets neither an adapter nor a layout manager on this list; it only stores the reference.
   */
  @NonNull
  public final RecyclerView rvText;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so bind accepts a view of any class carrying the view1 ID.
   */
  @NonNull
  public final View view1;

  public DialogNftExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull RecyclerView rvText, @NonNull TextView title,
      @NonNull View view1) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.rvText = rvText;
    this.title = title;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNftExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNftExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root, not parent. attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_nft_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNftExpiredBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Example: with btn_next and rv_text present and title absent, the third check breaks with id
    // set to R.id.title, and view1 is never looked up.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.rv_text;
      RecyclerView rvText = ViewBindings.findChildViewById(rootView, id);
      if (rvText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new DialogNftExpiredBinding((ConstraintLayout) rootView, btnNext, rvText, title,
          view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
