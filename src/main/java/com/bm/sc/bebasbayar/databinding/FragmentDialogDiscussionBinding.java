/*
 * Gives typed, final access to the single discussion_text TextView of the
 * fragment_dialog_discussion layout and to its ScrollView root; inflate always ends in bind, which
 * throws if that view is absent.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentDialogDiscussionBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView discussionText;

  public FragmentDialogDiscussionBinding(@NonNull ScrollView rootView,
      @NonNull TextView discussionText) {
    this.rootView = rootView;
    this.discussionText = discussionText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate keeps returning the layout root rather than parent. addView attaches it
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDiscussionBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; the check and the failure message sit
    // directly on this lookup.
    int id = R.id.discussion_text;
    TextView discussionText = ViewBindings.findChildViewById(rootView, id);
    if (discussionText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root element to be a ScrollView.
    return new FragmentDialogDiscussionBinding((ScrollView) rootView, discussionText);
  }
}
