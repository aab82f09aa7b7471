/*
 * Turns the mailbox screen layout into typed view references. These are the bulk-action bar and
 * its close, delete, read, select-all and select-none images, a compose button, inbox and sent
 * radio buttons in a RadioGroup field, the message list and the refresh layout around it, and a
 * date label. The inflate overloads build the tree from R.layout.activity_mailbox and call bind.
 * bind runs thirteen lookups in field order and returns an instance only when all succeed.
 * Otherwise it throws a NullPointerException naming the first missing ID. Each field is final, so
 * one binding stays tied to one view tree.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public final class ActivityMailboxBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A RelativeLayout found by ID under the root, separate from rootView itself; the five mailBulk
   * images are stored alongside it as their own fields.
   */
  @NonNull
  public final RelativeLayout mailBulk;

  @NonNull
  public final ImageView mailBulkClose;

  @NonNull
  public final ImageView mailBulkDelete;

  @NonNull
  public final ImageView mailBulkRead;

  @NonNull
  public final ImageView mailBulkSelectAll;

  @NonNull
  public final ImageView mailBulkSelectNone;

  /**
   * The FloatingActionButton type here comes from com.getbase.floatingactionbutton, not from the
   * Material components library, so its API is that library's.
   */
  @NonNull
  public final FloatingActionButton mailComposeFab;

  @NonNull
  public final RadioGroup mailGroup;

  @NonNull
  public final RadioButton mailInbox;

  @NonNull
  public final RecyclerView mailRecyclerContainer;

  /**
   * A SwipyRefreshLayout from the orangegangsters library, looked up by its own ID and stored
   * separately from mailRecyclerContainer.
   */
  @NonNull
  public final SwipyRefreshLayout mailRecyclerHolder;

  @NonNull
  public final RadioButton mailSent;

  @NonNull
  public final TextView mailStickyDate;

  /**
   * Assigns every view as passed without checks; bind is the path that ensures none is null.
   */
  public ActivityMailboxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mailBulk, @NonNull ImageView mailBulkClose,
      @NonNull ImageView mailBulkDelete, @NonNull ImageView mailBulkRead,
      @NonNull ImageView mailBulkSelectAll, @NonNull ImageView mailBulkSelectNone,
      @NonNull FloatingActionButton mailComposeFab, @NonNull RadioGroup mailGroup,
      @NonNull RadioButton mailInbox, @NonNull RecyclerView mailRecyclerContainer,
      @NonNull SwipyRefreshLayout mailRecyclerHolder, @NonNull RadioButton mailSent,
      @NonNull TextView mailStickyDate) {
    this.rootView = rootView;
    this.mailBulk = mailBulk;
    this.mailBulkClose = mailBulkClose;
    this.mailBulkDelete = mailBulkDelete;
    this.mailBulkRead = mailBulkRead;
    this.mailBulkSelectAll = mailBulkSelectAll;
    this.mailBulkSelectNone = mailBulkSelectNone;
    this.mailComposeFab = mailComposeFab;
    this.mailGroup = mailGroup;
    this.mailInbox = mailInbox;
    this.mailRecyclerContainer = mailRecyclerContainer;
    this.mailRecyclerHolder = mailRecyclerHolder;
    this.mailSent = mailSent;
    this.mailStickyDate = mailStickyDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMailboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout parameters; attaching,
    // when asked, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mailbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMailboxBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves the ID that failed. For example, a layout
    // without mail_sent passes eleven lookups and stops at the twelfth with id equal to
    // R.ViewIds.mail_sent.
    missingId: {
      id = R.ViewIds.mail_bulk;
      RelativeLayout mailBulk = ViewBindings.findChildViewById(rootView, id);
      if (mailBulk == null) {
        break missingId;
      }

      id = R.ViewIds.mail_bulk_close;
      ImageView mailBulkClose = ViewBindings.findChildViewById(rootView, id);
      if (mailBulkClose == null) {
        break missingId;
      }

      id = R.ViewIds.mail_bulk_delete;
      ImageView mailBulkDelete = ViewBindings.findChildViewById(rootView, id);
      if (mailBulkDelete == null) {
        break missingId;
      }

      id = R.ViewIds.mail_bulk_read;
      ImageView mailBulkRead = ViewBindings.findChildViewById(rootView, id);
      if (mailBulkRead == null) {
        break missingId;
      }

      id = R.ViewIds.mail_bulk_select_all;
      ImageView mailBulkSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (mailBulkSelectAll == null) {
        break missingId;
      }

      id = R.ViewIds.mail_bulk_select_none;
      ImageView mailBulkSelectNone = ViewBindings.findChildViewById(rootView, id);
      if (mailBulkSelectNone == null) {
        break missingId;
      }

      id = R.ViewIds.mail_compose_fab;
      // Typed as the com.getbase FloatingActionButton, so a layout that declares a different
      // button class under this ID would not match this type.
      FloatingActionButton mailComposeFab = ViewBindings.findChildViewById(rootView, id);
      if (mailComposeFab == null) {
        break missingId;
      }

      id = R.ViewIds.mail_group;
      RadioGroup mailGroup = ViewBindings.findChildViewById(rootView, id);
      if (mailGroup == null) {
        break missingId;
      }

      id = R.ViewIds.mail_inbox;
      RadioButton mailInbox = ViewBindings.findChildViewById(rootView, id);
      if (mailInbox == null) {
        break missingId;
      }

      id = R.ViewIds.mail_recycler_container;
      RecyclerView mailRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (mailRecyclerContainer == null) {
        break missingId;
      }

      id = R.ViewIds.mail_recycler_holder;
      // Typed as SwipyRefreshLayout, so the layout must declare that class for this ID to match.
      SwipyRefreshLayout mailRecyclerHolder = ViewBindings.findChildViewById(rootView, id);
      if (mailRecyclerHolder == null) {
        break missingId;
      }

      id = R.ViewIds.mail_sent;
      RadioButton mailSent = ViewBindings.findChildViewById(rootView, id);
      if (mailSent == null) {
        break missingId;
      }

      id = R.ViewIds.mail_sticky_date;
      TextView mailStickyDate = ViewBindings.findChildViewById(rootView, id);
      if (mailStickyDate == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds; a different root type
      // throws ClassCastException here.
      return new ActivityMailboxBinding((RelativeLayout) rootView, mailBulk, mailBulkClose,
          mailBulkDelete, mailBulkRead, mailBulkSelectAll, mailBulkSelectNone, mailComposeFab,
          mailGroup, mailInbox, mailRecyclerContainer, mailRecyclerHolder, mailSent, mailStickyDate);
    }
    // Converts the failing ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
