/*
 * Builds a holder for the fragment_dialog_recom_merchant layout: a CardView root with a
 * LinearLayout, two MaterialButtons and two AppCompatTextViews as descendants. inflate creates the
 * tree from the layout resource, adds it to a parent if asked, and returns what bind gives back.
 * bind finds the five children by ID and either returns a fully filled holder or throws. The
 * holder's fields are final and set once in the constructor.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentDialogRecomMerchantBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton btnDialogNegative;

  @NonNull
  public final MaterialButton btnDialogPositive;

  @NonNull
  public final LinearLayout layoutDialog;

  @NonNull
  public final AppCompatTextView tvDialogMessage;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  public FragmentDialogRecomMerchantBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnDialogNegative, @NonNull MaterialButton btnDialogPositive,
      @NonNull LinearLayout layoutDialog, @NonNull AppCompatTextView tvDialogMessage,
      @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDialogNegative = btnDialogNegative;
    this.btnDialogPositive = btnDialogPositive;
    this.layoutDialog = layoutDialog;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogRecomMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent, so no parent-specific layout parameters are
    // generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRecomMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the CardView root and not the parent. The
    // later addView requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_recom_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRecomMerchantBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported. If the negative button is present and
      // the positive one absent, id is left at btnDialogPositive when the block breaks.
      id = R.ViewIds.btnDialogNegative;
      MaterialButton btnDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNegative == null) {
        break missingId;
      }

      id = R.ViewIds.btnDialogPositive;
      MaterialButton btnDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogPositive == null) {
        break missingId;
      }

      id = R.ViewIds.layoutDialog;
      LinearLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.ViewIds.tvDialogMessage;
      AppCompatTextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.ViewIds.tvDialogTitle;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null. A root that is not a CardView fails
      // this cast with ClassCastException.
      return new FragmentDialogRecomMerchantBinding((CardView) rootView, btnDialogNegative,
          btnDialogPositive, layoutDialog, tvDialogMessage, tvDialogTitle);
    }
    // Turns the stored ID into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
