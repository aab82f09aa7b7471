/*
 * Binds the activity_history_perolehan_koin layout, whose only required child is the RecyclerView
 * rv_history_perolehan_koin. Both inflate overloads hand the new root to bind, which resolves that
 * view and keeps it with the LinearLayout root in final fields.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityHistoryPerolehanKoinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHistoryPerolehanKoin;

  public ActivityHistoryPerolehanKoinBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHistoryPerolehanKoin) {
    this.rootView = rootView;
    this.rvHistoryPerolehanKoin = rvHistoryPerolehanKoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryPerolehanKoinBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither given layout parameters from a parent nor attached; the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryPerolehanKoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; the addView call below does that, so a true flag
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_history_perolehan_koin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryPerolehanKoinBinding bind(@NonNull View rootView) {
    // The required child is looked up; its id is reported if missing.
    int id;
    missingId: {
      id = R.id.rv_history_perolehan_koin;
      RecyclerView rvHistoryPerolehanKoin = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryPerolehanKoin == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. ViewBindings.findChildViewById searches the root's
      // children and their subtrees, not the root, so the root cannot stand in for the
      // RecyclerView.
      return new ActivityHistoryPerolehanKoinBinding((LinearLayout) rootView,
          rvHistoryPerolehanKoin);
    }
    // With a single lookup, this line runs only when rv_history_perolehan_koin is absent.
    // getResourceName turns the int id into its "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
