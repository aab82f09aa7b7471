/*
 * Binds the component_sender_courier layout, a ConstraintLayout root holding two ImageViews, two
 * LinearLayouts and four TextViews. inflate creates the tree and hands it to bind. bind resolves
 * each child by id in constructor order and stores all eight, with the root, in final fields that
 * getRoot and callers read directly. A tree missing any of these ids is rejected with a
 * NullPointerException naming the first one missing. A tree whose root is not a ConstraintLayout
 * fails at the cast.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class ComponentSenderCourierBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivListSender;

  /**
   * lineInfo and lineIvDivider are both LinearLayouts. Each is bound as the container itself,
   * apart from the views found by id inside it, such as ivDivider.
   */
  @NonNull
  public final LinearLayout lineInfo;

  @NonNull
  public final LinearLayout lineIvDivider;

  @NonNull
  public final TextView tvAddressSender;

  @NonNull
  public final TextView tvNameSender;

  @NonNull
  public final TextView tvPhoneSender;

  @NonNull
  public final TextView tvTitleSender;

  public ComponentSenderCourierBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDivider, @NonNull ImageView ivListSender,
      @NonNull LinearLayout lineInfo, @NonNull LinearLayout lineIvDivider,
      @NonNull TextView tvAddressSender, @NonNull TextView tvNameSender,
      @NonNull TextView tvPhoneSender, @NonNull TextView tvTitleSender) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
    this.ivListSender = ivListSender;
    this.lineInfo = lineInfo;
    this.lineIvDivider = lineIvDivider;
    this.tvAddressSender = tvAddressSender;
    this.tvNameSender = tvNameSender;
    this.tvPhoneSender = tvPhoneSender;
    this.tvTitleSender = tvTitleSender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSenderCourierBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the root stays
    // detached and keeps no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSenderCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent is used only to build layout
    // params. The root is attached below, after inflation, when attachToParent is true, and in
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.component_sender_courier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSenderCourierBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The eight lookups share one id variable. Each assigns its id before searching, so a break
    // from this labeled block always leaves id equal to the id whose lookup returned null.
    missingId: {
      id = R.id.iv_divider;
      // findChildViewById searches the subtrees under rootView's children, in child order, and
      // returns the first match. A view with a matching id but another class throws
      // ClassCastException on this typed assignment.
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_list_sender;
      ImageView ivListSender = ViewBindings.findChildViewById(rootView, id);
      if (ivListSender == null) {
        break missingId;
      }

      id = R.id.line_info;
      LinearLayout lineInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineInfo == null) {
        break missingId;
      }

      id = R.id.line_iv_divider;
      LinearLayout lineIvDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineIvDivider == null) {
        break missingId;
      }

      id = R.id.tv_address_sender;
      TextView tvAddressSender = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSender == null) {
        break missingId;
      }

      id = R.id.tv_name_sender;
      TextView tvNameSender = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSender == null) {
        break missingId;
      }

      id = R.id.tv_phone_sender;
      TextView tvPhoneSender = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneSender == null) {
        break missingId;
      }

      // tv_title_sender is looked up last. If both iv_divider and tv_title_sender are absent, the
      // error names only iv_divider, because the first break ends the search.
      id = R.id.tv_title_sender;
      TextView tvTitleSender = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSender == null) {
        break missingId;
      }

      // Only reachable when all eight views were found. The root must be a ConstraintLayout for
      // this cast to succeed.
      return new ComponentSenderCourierBinding((ConstraintLayout) rootView, ivDivider, ivListSender,
          lineInfo, lineIvDivider, tvAddressSender, tvNameSender, tvPhoneSender, tvTitleSender);
    }
    // The message carries the full package:id/entry resource name of the missing view, not its
    // numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
