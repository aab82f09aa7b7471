/*
 * Binds the activity_summary layout, a ScrollView root that holds one RecyclerView. Inflation ends
 * in bind, which fails with the view's resource name if that RecyclerView is absent.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivitySummaryBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RecyclerView summaryAccount;

  public ActivitySummaryBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView summaryAccount) {
    this.rootView = rootView;
    this.summaryAccount = summaryAccount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. Attaching is done by hand below, so bind
    // receives the ScrollView itself.
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.summary_account;
      // The lookup searches only below the root, so the root's own id can never satisfy it.
      RecyclerView summaryAccount = ViewBindings.findChildViewById(rootView, id);
      if (summaryAccount == null) {
        break missingId;
      }

      // A root of any type other than ScrollView makes this cast throw.
      return new ActivitySummaryBinding((ScrollView) rootView, summaryAccount);
    }
    // With a single lookup, id here is always summary_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
