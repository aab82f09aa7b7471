/*
 * Binds the component_head_list_promo_code layout, a LinearLayout root with a RecyclerView and a
 * status TextView as required children. Inflation goes through either inflate overload into bind,
 * and bind can be used alone on a root inflated elsewhere. bind locates the two children by id in
 * order and throws a NullPointerException naming the first id it cannot find, so a binding it
 * returns never has a null view.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.courier.R;

public final class ComponentHeadListPromoCodeBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNftSearch;

  @NonNull
  public final TextView tvStatusNft;

  public ComponentHeadListPromoCodeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNftSearch, @NonNull TextView tvStatusNft) {
    this.rootView = rootView;
    this.rvNftSearch = rvNftSearch;
    this.tvStatusNft = tvStatusNft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHeadListPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is inflated detached and without a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHeadListPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only contributes layout params here, and
    // when attachToParent is true the explicit addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.component_head_list_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHeadListPromoCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.rv_nft_search;
      RecyclerView rvNftSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvNftSearch == null) {
        break missingId;
      }

      id = R.id.tv_status_nft;
      TextView tvStatusNft = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusNft == null) {
        break missingId;
      }

      // Reached only when both children were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ComponentHeadListPromoCodeBinding((LinearLayout) rootView, rvNftSearch,
          tvStatusNft);
    }
    // id still holds the value from the step that broke out, for example rv_nft_search if the
    // RecyclerView is absent, and is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
