/*
 * Gives typed access to the views of the pick-list layout: two buttons, a search field, an
 * included app bar, two layouts, a list and a text view. Both inflate methods inflate the layout
 * without attaching it, attach it by hand if asked, and then call bind. bind finds each required
 * id under the root in a fixed order. The included app bar is wrapped in its own
 * AppbarCenterTitleBinding, so this binding holds a nested binding rather than a raw view. The
 * first id that cannot be found ends the process with a NullPointerException naming it.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.selrizo.eatline_core.databinding.AppbarCenterTitleBinding;
import com.google.android.material.button.MaterialButton;

public final class ActivityPickListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton btnRecomLocation;

  @NonNull
  public final MaterialButton btnRecomMerchant;

  @NonNull
  public final EditText edSearchMerchant;

  /**
   * Holds the nested binding of the included app bar. Its views are reached through this object,
   * not through fields here.
   */
  @NonNull
  public final AppbarCenterTitleBinding incAppbarPickMerchant;

  @NonNull
  public final LinearLayout layoutNoMerchant;

  @NonNull
  public final ConstraintLayout layoutRecomMerchant;

  @NonNull
  public final LinearLayout layoutSearchMerchant;

  @NonNull
  public final RecyclerView rvMerchantList;

  @NonNull
  public final TextView tvNoList;

  /**
   * Does no checks of its own; bind supplies arguments that it has already confirmed are non-null.
   */
  public ActivityPickListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton btnRecomLocation, @NonNull MaterialButton btnRecomMerchant,
      @NonNull EditText edSearchMerchant, @NonNull AppbarCenterTitleBinding incAppbarPickMerchant,
      @NonNull LinearLayout layoutNoMerchant, @NonNull ConstraintLayout layoutRecomMerchant,
      @NonNull LinearLayout layoutSearchMerchant, @NonNull RecyclerView rvMerchantList,
      @NonNull TextView tvNoList) {
    this.rootLayout = rootLayout;
    this.btnRecomLocation = btnRecomLocation;
    this.btnRecomMerchant = btnRecomMerchant;
    this.edSearchMerchant = edSearchMerchant;
    this.incAppbarPickMerchant = incAppbarPickMerchant;
    this.layoutNoMerchant = layoutNoMerchant;
    this.layoutRecomMerchant = layoutRecomMerchant;
    this.layoutSearchMerchant = layoutSearchMerchant;
    this.rvMerchantList = rvMerchantList;
    this.tvNoList = tvNoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPickListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than the parent, which the
    // ConstraintLayout cast in bind depends on.
    View root = inflater.inflate(R.layout.activity_pick_list, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, and all nine ids must sit beneath it, or this method
   * throws.
   */
  @NonNull
  public static ActivityPickListBinding bind(@NonNull View rootView) {
    // id carries the most recently tried resource id out of the labeled block, for use in the
    // error message.
    int id;
    missingId: {
      // Lookups run in this order, and the first missing one is the one reported.
      id = R.ViewIds.btnRecomLocation;
      MaterialButton btnRecomLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnRecomLocation == null) {
        break missingId;
      }

      id = R.ViewIds.btnRecomMerchant;
      MaterialButton btnRecomMerchant = ViewBindings.findChildViewById(rootView, id);
      if (btnRecomMerchant == null) {
        break missingId;
      }

      id = R.ViewIds.edSearchMerchant;
      EditText edSearchMerchant = ViewBindings.findChildViewById(rootView, id);
      if (edSearchMerchant == null) {
        break missingId;
      }

      id = R.ViewIds.incAppbarPickMerchant;
      // The include is found first as a plain View, so its absence is reported like any other
      // missing id.
      View incAppbarPickMerchant = ViewBindings.findChildViewById(rootView, id);
      if (incAppbarPickMerchant == null) {
        break missingId;
      }
      // Wraps the included view in its own binding; the nested binding, not the raw View, is what
      // gets stored.
      AppbarCenterTitleBinding binding_incAppbarPickMerchant = AppbarCenterTitleBinding.bind(incAppbarPickMerchant);

      id = R.ViewIds.layoutNoMerchant;
      LinearLayout layoutNoMerchant = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoMerchant == null) {
        break missingId;
      }

      id = R.ViewIds.layoutRecomMerchant;
      ConstraintLayout layoutRecomMerchant = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecomMerchant == null) {
        break missingId;
      }

      id = R.ViewIds.layoutSearchMerchant;
      LinearLayout layoutSearchMerchant = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchMerchant == null) {
        break missingId;
      }

      id = R.ViewIds.rvMerchantList;
      RecyclerView rvMerchantList = ViewBindings.findChildViewById(rootView, id);
      if (rvMerchantList == null) {
        break missingId;
      }

      id = R.ViewIds.tvNoList;
      TextView tvNoList = ViewBindings.findChildViewById(rootView, id);
      if (tvNoList == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The cast needs the layout's root element to be a
      // ConstraintLayout.
      return new ActivityPickListBinding((ConstraintLayout) rootView, btnRecomLocation,
          btnRecomMerchant, edSearchMerchant, binding_incAppbarPickMerchant, layoutNoMerchant,
          layoutRecomMerchant, layoutSearchMerchant, rvMerchantList, tvNoList);
    }
    // Turns the failing numeric id into its resource name for the exception text. For example, a
    // missing tvNoList would be reported under the name of R.ViewIds.tvNoList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
