/*
 * Binds the activity_help layout by turning an inflated root into an object that holds six
 * required child views in public final fields, next to the RelativeLayout root. Both inflate
 * overloads create the root and pass it to bind, which is the single place views are resolved. A
 * layout that lacks any of those ids fails at once with a NullPointerException naming the id,
 * instead of giving a partly filled binding.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final RippleView btnSearchFrame;

  @NonNull
  public final WebView fragmentWeb;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RelativeLayout panelSearch;

  @NonNull
  public final ProgressBar progressBar;

  public ActivityHelpBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSearch,
      @NonNull RippleView btnSearchFrame, @NonNull WebView fragmentWeb,
      @NonNull EditText inputSearch, @NonNull RelativeLayout panelSearch,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnSearchFrame = btnSearchFrame;
    this.fragmentWeb = fragmentWeb;
    this.inputSearch = inputSearch;
    this.panelSearch = panelSearch;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout parameters from a container and is
    // returned unattached, so the caller must place it in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are resolved against it, but attaching
    // is always left to the explicit addView below. When attachToParent is true, parent must be
    // non-null or that call throws.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_search_frame;
      RippleView btnSearchFrame = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchFrame == null) {
        break missingId;
      }

      id = R.id.fragment_web;
      WebView fragmentWeb = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWeb == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.panel_search;
      RelativeLayout panelSearch = ViewBindings.findChildViewById(rootView, id);
      if (panelSearch == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityHelpBinding((RelativeLayout) rootView, btnSearch, btnSearchFrame,
          fragmentWeb, inputSearch, panelSearch, progressBar);
    }
    // This line is reached only through a break, so id still holds the lookup that failed. For
    // example, if btn_search is found but btn_search_frame is not, the message ends with the
    // resource name of btn_search_frame, such as "<package>:id/btn_search_frame".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
