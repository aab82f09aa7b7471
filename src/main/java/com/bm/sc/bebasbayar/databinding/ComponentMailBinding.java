/*
 * Holds typed references to the views of the component_mail layout: a LinearLayout root and
 * thirteen views found beneath it. inflate builds the view tree from R.layout.component_mail and
 * hands its root to bind. A caller can also call bind directly on a root that is already inflated.
 * bind looks up each child by id in a fixed order and builds the binding only when every lookup
 * succeeds. The first missing id stops it with a NullPointerException that names that id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;

public final class ComponentMailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvImageInbox;

  @NonNull
  public final ImageView ivImageInbox;

  @NonNull
  public final ImageView mailCellAttachment;

  @NonNull
  public final ImageView mailCellLabel;

  @NonNull
  public final TextView mailCellName;

  @NonNull
  public final TextView mailCellPreview;

  @NonNull
  public final TextView mailCellSubject;

  @NonNull
  public final ImageView mailDeleteIcon;

  @NonNull
  public final TextView mailHeaderOnly;

  @NonNull
  public final RippleView mailMainContent;

  @NonNull
  public final ImageView mailMarkReadIcon;

  @NonNull
  public final RelativeLayout mailRemovableView;

  @NonNull
  public final TextView tvDateInbox;

  /**
   * Only stores the given views and checks nothing. Only bind guarantees that each view was really
   * found under rootView, so anyone calling this constructor directly must pass a matching set.
   */
  public ComponentMailBinding(@NonNull LinearLayout rootView, @NonNull CardView cvImageInbox,
      @NonNull ImageView ivImageInbox, @NonNull ImageView mailCellAttachment,
      @NonNull ImageView mailCellLabel, @NonNull TextView mailCellName,
      @NonNull TextView mailCellPreview, @NonNull TextView mailCellSubject,
      @NonNull ImageView mailDeleteIcon, @NonNull TextView mailHeaderOnly,
      @NonNull RippleView mailMainContent, @NonNull ImageView mailMarkReadIcon,
      @NonNull RelativeLayout mailRemovableView, @NonNull TextView tvDateInbox) {
    this.rootView = rootView;
    this.cvImageInbox = cvImageInbox;
    this.ivImageInbox = ivImageInbox;
    this.mailCellAttachment = mailCellAttachment;
    this.mailCellLabel = mailCellLabel;
    this.mailCellName = mailCellName;
    this.mailCellPreview = mailCellPreview;
    this.mailCellSubject = mailCellSubject;
    this.mailDeleteIcon = mailDeleteIcon;
    this.mailHeaderOnly = mailHeaderOnly;
    this.mailMainContent = mailMainContent;
    this.mailMarkReadIcon = mailMarkReadIcon;
    this.mailRemovableView = mailRemovableView;
    this.tvDateInbox = tvDateInbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes on the root are not resolved against any
    // container and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false so the inflater can build layout parameters that suit
    // the parent's type, then attaches explicitly below. When attachToParent is true, parent must
    // not be null because addView is called on it.
    View root = inflater.inflate(R.layout.component_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out to the throw below. At that point id
    // still holds the id being searched, so the message names exactly the first view that could
    // not be found.
    missingId: {
      id = R.ViewIds.cv_image_inbox;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when nothing matches.
      CardView cvImageInbox = ViewBindings.findChildViewById(rootView, id);
      if (cvImageInbox == null) {
        break missingId;
      }

      id = R.ViewIds.iv_image_inbox;
      ImageView ivImageInbox = ViewBindings.findChildViewById(rootView, id);
      if (ivImageInbox == null) {
        break missingId;
      }

      id = R.ViewIds.mail_cell_attachment;
      ImageView mailCellAttachment = ViewBindings.findChildViewById(rootView, id);
      if (mailCellAttachment == null) {
        break missingId;
      }

      id = R.ViewIds.mail_cell_label;
      ImageView mailCellLabel = ViewBindings.findChildViewById(rootView, id);
      if (mailCellLabel == null) {
        break missingId;
      }

      id = R.ViewIds.mail_cell_name;
      TextView mailCellName = ViewBindings.findChildViewById(rootView, id);
      if (mailCellName == null) {
        break missingId;
      }

      id = R.ViewIds.mail_cell_preview;
      TextView mailCellPreview = ViewBindings.findChildViewById(rootView, id);
      if (mailCellPreview == null) {
        break missingId;
      }

      id = R.ViewIds.mail_cell_subject;
      TextView mailCellSubject = ViewBindings.findChildViewById(rootView, id);
      if (mailCellSubject == null) {
        break missingId;
      }

      id = R.ViewIds.mail_delete_icon;
      ImageView mailDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (mailDeleteIcon == null) {
        break missingId;
      }

      id = R.ViewIds.mail_header_only;
      TextView mailHeaderOnly = ViewBindings.findChildViewById(rootView, id);
      if (mailHeaderOnly == null) {
        break missingId;
      }

      id = R.ViewIds.mail_main_content;
      RippleView mailMainContent = ViewBindings.findChildViewById(rootView, id);
      if (mailMainContent == null) {
        break missingId;
      }

      id = R.ViewIds.mail_mark_read_icon;
      ImageView mailMarkReadIcon = ViewBindings.findChildViewById(rootView, id);
      if (mailMarkReadIcon == null) {
        break missingId;
      }

      id = R.ViewIds.mail_removable_view;
      RelativeLayout mailRemovableView = ViewBindings.findChildViewById(rootView, id);
      if (mailRemovableView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date_inbox;
      TextView tvDateInbox = ViewBindings.findChildViewById(rootView, id);
      if (tvDateInbox == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ComponentMailBinding((LinearLayout) rootView, cvImageInbox, ivImageInbox,
          mailCellAttachment, mailCellLabel, mailCellName, mailCellPreview, mailCellSubject,
          mailDeleteIcon, mailHeaderOnly, mailMainContent, mailMarkReadIcon, mailRemovableView,
          tvDateInbox);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing mail_cell_name view gives a message ending in id/mail_cell_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
