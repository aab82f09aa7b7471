/*
 * Binds the component_saldo layout: a ConstraintLayout root with an icon and three text views
 * named date, saldo and title. The inflate overloads build the tree and pass its root to bind.
 * bind finds the four ids in order and constructs the holder only once all of them exist.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class ComponentSaldoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView saldo;

  @NonNull
  public final TextView title;

  /**
   * Stores the views as given; bind calls it only after each lookup has returned a view.
   */
  public ComponentSaldoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull ImageView icon, @NonNull TextView saldo, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.icon = icon;
    this.saldo = saldo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSaldoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSaldoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the addView below is the only place the root joins parent, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.component_saldo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSaldoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each search, so at a break it holds the id that could not be
      // found.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.saldo;
      TextView saldo = ViewBindings.findChildViewById(rootView, id);
      if (saldo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new ComponentSaldoBinding((ConstraintLayout) rootView, date, icon, saldo, title);
    }
    // A missing view ends in a NullPointerException naming it, for example
    // "com.selrizo.lorneto:id/saldo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
