/*
 * Gives typed access to the activity_downline layout, a RelativeLayout root containing a getbase
 * FloatingActionsMenu, two getbase FloatingActionButtons and nine TextViews. The TextViews are
 * downlineLv1 to downlineLv5, downlineTotal, and three upline fields. The inflate overloads only
 * create the tree and pass its root to bind. bind resolves the twelve ids in declaration order and
 * either returns a binding holding all of them or throws a NullPointerException naming the first
 * one not found.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public final class ActivityDownlineBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * A getbase FloatingActionsMenu; bind casts to that class, so a menu from another library under
   * this id fails with ClassCastException.
   */
  @NonNull
  public final FloatingActionsMenu downlineFabGroup;

  /**
   * Also the getbase FloatingActionButton, not a Material one. The cast in bind requires that
   * exact class or a subclass.
   */
  @NonNull
  public final FloatingActionButton downlineFabGroupAdd;

  @NonNull
  public final FloatingActionButton downlineFabGroupList;

  /**
   * downlineLv1 through downlineLv5 are five separate fields rather than an array, so code that
   * fills them must address each one by name.
   */
  @NonNull
  public final TextView downlineLv1;

  @NonNull
  public final TextView downlineLv2;

  @NonNull
  public final TextView downlineLv3;

  @NonNull
  public final TextView downlineLv4;

  @NonNull
  public final TextView downlineLv5;

  @NonNull
  public final TextView downlineTotal;

  @NonNull
  public final TextView uplineEmail;

  @NonNull
  public final TextView uplineName;

  @NonNull
  public final TextView uplinePhone;

  /**
   * Assigns each argument to the matching final field. Nothing here checks the views against the
   * layout, so a caller other than bind must pass views from the same tree.
   */
  public ActivityDownlineBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionsMenu downlineFabGroup,
      @NonNull FloatingActionButton downlineFabGroupAdd,
      @NonNull FloatingActionButton downlineFabGroupList, @NonNull TextView downlineLv1,
      @NonNull TextView downlineLv2, @NonNull TextView downlineLv3, @NonNull TextView downlineLv4,
      @NonNull TextView downlineLv5, @NonNull TextView downlineTotal, @NonNull TextView uplineEmail,
      @NonNull TextView uplineName, @NonNull TextView uplinePhone) {
    this.rootView = rootView;
    this.downlineFabGroup = downlineFabGroup;
    this.downlineFabGroupAdd = downlineFabGroupAdd;
    this.downlineFabGroupList = downlineFabGroupList;
    this.downlineLv1 = downlineLv1;
    this.downlineLv2 = downlineLv2;
    this.downlineLv3 = downlineLv3;
    this.downlineLv4 = downlineLv4;
    this.downlineLv5 = downlineLv5;
    this.downlineTotal = downlineTotal;
    this.uplineEmail = uplineEmail;
    this.uplineName = uplineName;
    this.uplinePhone = uplinePhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; the root is attached by the addView call
    // below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_downline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownlineBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup in this block follows the same order: set id, look it up, break on null.
    // Breaking leaves id equal to the view that could not be found.
    missingId: {
      id = R.id.downline_fab_group;
      // The lookup result is cast without a type check. A wrong view class under this id raises
      // ClassCastException rather than the missing-view error.
      FloatingActionsMenu downlineFabGroup = (FloatingActionsMenu) ViewBindings.findChildViewById(rootView, id);
      if (downlineFabGroup == null) {
        break missingId;
      }

      id = R.id.downline_fab_group_add;
      FloatingActionButton downlineFabGroupAdd = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (downlineFabGroupAdd == null) {
        break missingId;
      }

      id = R.id.downline_fab_group_list;
      FloatingActionButton downlineFabGroupList = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (downlineFabGroupList == null) {
        break missingId;
      }

      id = R.id.downline_lv1;
      TextView downlineLv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downlineLv1 == null) {
        break missingId;
      }

      id = R.id.downline_lv2;
      TextView downlineLv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downlineLv2 == null) {
        break missingId;
      }

      id = R.id.downline_lv3;
      TextView downlineLv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downlineLv3 == null) {
        break missingId;
      }

      id = R.id.downline_lv4;
      TextView downlineLv4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downlineLv4 == null) {
        break missingId;
      }

      id = R.id.downline_lv5;
      TextView downlineLv5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downlineLv5 == null) {
        break missingId;
      }

      id = R.id.downline_total;
      TextView downlineTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downlineTotal == null) {
        break missingId;
      }

      id = R.id.upline_email;
      TextView uplineEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uplineEmail == null) {
        break missingId;
      }

      id = R.id.upline_name;
      TextView uplineName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uplineName == null) {
        break missingId;
      }

      id = R.id.upline_phone;
      TextView uplinePhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uplinePhone == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. The root must be a RelativeLayout for this
      // cast to succeed.
      return new ActivityDownlineBinding((RelativeLayout) rootView, downlineFabGroup,
          downlineFabGroupAdd, downlineFabGroupList, downlineLv1, downlineLv2, downlineLv3,
          downlineLv4, downlineLv5, downlineTotal, uplineEmail, uplineName, uplinePhone);
    }
    // Reached only through a break, and id is always assigned because the block's first statement
    // sets it. For example, a missing upline_phone is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
