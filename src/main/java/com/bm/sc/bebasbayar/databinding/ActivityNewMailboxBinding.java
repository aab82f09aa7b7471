/*
 * Binds the mailbox layout's views to final fields: a divider, a RadioGroup with three
 * RadioButtons, and a RecyclerView inside a SwipyRefreshLayout. inflate creates
 * R.layout.activity_new_mailbox and passes its root to bind. bind resolves all seven children in
 * declaration order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public final class ActivityNewMailboxBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is cast to ConstraintLayout in bind, so
   * binding a tree with a different root type fails.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RadioGroup mailGroup;

  @NonNull
  public final RadioButton mailInfo;

  @NonNull
  public final RadioButton mailPromo;

  @NonNull
  public final RecyclerView mailRecyclerContainer;

  @NonNull
  public final SwipyRefreshLayout mailRecyclerHolder;

  @NonNull
  public final RadioButton notification;

  public ActivityNewMailboxBinding(ConstraintLayout rootView, View divider,
      RadioGroup mailGroup, RadioButton mailInfo, RadioButton mailPromo,
      RecyclerView mailRecyclerContainer, SwipyRefreshLayout mailRecyclerHolder,
      RadioButton notification) {
    this.rootView = rootView;
    this.divider = divider;
    this.mailGroup = mailGroup;
    this.mailInfo = mailInfo;
    this.mailPromo = mailPromo;
    this.mailRecyclerContainer = mailRecyclerContainer;
    this.mailRecyclerHolder = mailRecyclerHolder;
    this.notification = notification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMailboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the layout is inflated on its own, without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMailboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind expects;
    // attaching is then done by hand. A true attachToParent with a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.activity_new_mailbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMailboxBinding bind(@NonNull View rootView) {
    int id;
    // The block label is the target of every break below. Skipping the return leaves id at the
    // value of the failed lookup for the message.
    missingId: {
      id = R.ViewIds.divider;
      // Typed as plain View, so any view type with this ID passes; the other locals also enforce
      // their declared class through the cast on assignment.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.ViewIds.mail_group;
      RadioGroup mailGroup = ViewBindings.findChildViewById(rootView, id);
      if (mailGroup == null) {
        break missingId;
      }

      id = R.ViewIds.mail_info;
      RadioButton mailInfo = ViewBindings.findChildViewById(rootView, id);
      if (mailInfo == null) {
        break missingId;
      }

      id = R.ViewIds.mail_promo;
      RadioButton mailPromo = ViewBindings.findChildViewById(rootView, id);
      if (mailPromo == null) {
        break missingId;
      }

      id = R.ViewIds.mail_recycler_container;
      RecyclerView mailRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (mailRecyclerContainer == null) {
        break missingId;
      }

      id = R.ViewIds.mail_recycler_holder;
      // SwipyRefreshLayout comes from the swipyrefreshlayout library; the lookup only checks that
      // a view with the ID exists and is of that class.
      SwipyRefreshLayout mailRecyclerHolder = ViewBindings.findChildViewById(rootView, id);
      if (mailRecyclerHolder == null) {
        break missingId;
      }

      id = R.ViewIds.notification;
      RadioButton notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      return new ActivityNewMailboxBinding((ConstraintLayout) rootView, divider, mailGroup,
          mailInfo, mailPromo, mailRecyclerContainer, mailRecyclerHolder, notification);
    }
    // Converts the failing ID to its resource name so the exception text says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
