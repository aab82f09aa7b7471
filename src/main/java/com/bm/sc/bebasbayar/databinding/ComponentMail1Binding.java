/*
 * Binds the component_mail1 layout, whose LinearLayout root contains a LinearLayout, four
 * TextViews, two ImageViews and a CardView. bind looks up those eight children by id and reuses
 * the root for mailParentLayout, so rootView and mailParentLayout are the same object. The first
 * id with no matching view ends the lookups and throws a NullPointerException naming it; otherwise
 * the constructor receives all nine references. inflate builds the tree from the layout and
 * delegates to bind.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentMail1Binding implements ViewBinding {
  /**
   * When built by bind, this is the same object as mailParentLayout; either reference reaches the
   * outer LinearLayout.
   */
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout mailContent;

  @NonNull
  public final TextView mailDate;

  @NonNull
  public final TextView mailDesc;

  @NonNull
  public final ImageView mailImage;

  @NonNull
  public final CardView mailImageContainer;

  @NonNull
  public final ImageView mailLogo;

  /**
   * Not looked up by id, so it can never be the view reported as missing.
   */
  @NonNull
  public final LinearLayout mailParentLayout;

  @NonNull
  public final TextView mailTitle;

  @NonNull
  public final TextView mailType;

  /**
   * Stores the arguments as given. bind passes rootView twice, once as the root and once as
   * mailParentLayout.
   */
  public ComponentMail1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout mailContent,
      @NonNull TextView mailDate, @NonNull TextView mailDesc, @NonNull ImageView mailImage,
      @NonNull CardView mailImageContainer, @NonNull ImageView mailLogo,
      @NonNull LinearLayout mailParentLayout, @NonNull TextView mailTitle,
      @NonNull TextView mailType) {
    this.rootView = rootView;
    this.mailContent = mailContent;
    this.mailDate = mailDate;
    this.mailDesc = mailDesc;
    this.mailImage = mailImage;
    this.mailImageContainer = mailImageContainer;
    this.mailLogo = mailLogo;
    this.mailParentLayout = mailParentLayout;
    this.mailTitle = mailTitle;
    this.mailType = mailType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root. bind needs that root
    // because it treats it as mailParentLayout.
    View root = inflater.inflate(R.layout.component_mail1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMail1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // On any break, id holds the last id assigned. The root cast for mailParentLayout sets no id,
    // so a failure after it still reports mail_title or mail_type.
    missingId: {
      id = R.ViewIds.mail_content;
      LinearLayout mailContent = ViewBindings.findChildViewById(rootView, id);
      if (mailContent == null) {
        break missingId;
      }

      id = R.ViewIds.mail_date;
      TextView mailDate = ViewBindings.findChildViewById(rootView, id);
      if (mailDate == null) {
        break missingId;
      }

      id = R.ViewIds.mail_desc;
      TextView mailDesc = ViewBindings.findChildViewById(rootView, id);
      if (mailDesc == null) {
        break missingId;
      }

      id = R.ViewIds.mail_image;
      ImageView mailImage = ViewBindings.findChildViewById(rootView, id);
      if (mailImage == null) {
        break missingId;
      }

      id = R.ViewIds.mail_image_container;
      CardView mailImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (mailImageContainer == null) {
        break missingId;
      }

      id = R.ViewIds.mail_logo;
      ImageView mailLogo = ViewBindings.findChildViewById(rootView, id);
      if (mailLogo == null) {
        break missingId;
      }

      // The root layout itself serves as the parent layout.
      LinearLayout mailParentLayout = (LinearLayout) rootView;

      // The root cast just above runs before this lookup. A root of the wrong type therefore
      // throws ClassCastException even when mail_title or mail_type is also missing.
      id = R.ViewIds.mail_title;
      TextView mailTitle = ViewBindings.findChildViewById(rootView, id);
      if (mailTitle == null) {
        break missingId;
      }

      id = R.ViewIds.mail_type;
      TextView mailType = ViewBindings.findChildViewById(rootView, id);
      if (mailType == null) {
        break missingId;
      }

      return new ComponentMail1Binding((LinearLayout) rootView, mailContent, mailDate, mailDesc,
          mailImage, mailImageContainer, mailLogo, mailParentLayout, mailTitle, mailType);
    }
    // Example: if only mail_type is absent, all other lookups and the cast succeed, id ends as
    // R.ViewIds.mail_type, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
