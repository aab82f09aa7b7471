/*
 * Binds the ConstraintLayout root of widget_info_quick_payment to two buttons, one image and four
 * text views held as final fields. Inflation through either inflate overload always ends in bind,
 * so every instance made that way has passed the same seven lookups. bind checks the children in
 * declaration order and gives up at the first absent one, throwing with that view's resource name.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class WidgetInfoQuickPaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  public WidgetInfoQuickPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull Button btnSkip, @NonNull ImageView imageView, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnSkip = btnSkip;
    this.imageView = imageView;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInfoQuickPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInfoQuickPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself. With true it would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.widget_info_quick_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInfoQuickPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so after a break id is the first view not found.
    // With btn_ok and btn_skip present but imageView missing, the message names imageView, and
    // textView through textView4 are never searched.
    missingId: {
      id = R.ViewIds.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.ViewIds.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.ViewIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.ViewIds.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.ViewIds.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.ViewIds.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven children are found. A wrong root
      // type therefore surfaces as ClassCastException rather than the missing-view message.
      return new WidgetInfoQuickPaymentBinding((ConstraintLayout) rootView, btnOk, btnSkip,
          imageView, textView, textView2, textView3, textView4);
    }
    // Only reached through a break. The NullPointerException carries the resource name of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
