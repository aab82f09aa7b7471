/*
 * Binds the component_head_list_nft layout, a LinearLayout root with a RecyclerView and a status
 * TextView, to typed fields. inflate produces the root and passes it to bind, which finds both
 * children or throws a NullPointerException naming the first missing one.
 */
package com.selrizo.lorneto.core.databinding;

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

import com.selrizo.lorneto.core.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ComponentHeadListNftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNftSearch;

  @NonNull
  public final TextView tvStatusNft;

  private ComponentHeadListNftBinding(@NonNull LinearLayout rootView,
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
  public static ComponentHeadListNftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHeadListNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated view itself reaches bind. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.component_head_list_nft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHeadListNftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rv_nft_search is checked before tv_status_nft. If both are absent, the message names
    // rv_nft_search.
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

      // The root is cast to LinearLayout only after both lookups succeed, so a missing child is
      // reported ahead of a wrong root type.
      return new ComponentHeadListNftBinding((LinearLayout) rootView, rvNftSearch, tvStatusNft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
