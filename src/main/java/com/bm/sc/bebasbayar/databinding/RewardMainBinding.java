/*
 * Binds the reward_main screen, a NestedScrollView that holds two voucher lists, a voucher count
 * button, a more row and a header made of icons, a title and a detail label. inflate creates the
 * tree, and bind resolves all nine children by id in declaration order. Only then does it build
 * the holder, so callers get either every view or an exception. A missing view raises a
 * NullPointerException naming the first absent id; the later ids are not checked.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class RewardMainBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView myVoucher;

  @NonNull
  public final ImageView viIcon;

  @NonNull
  public final ImageView viIconArrowRight;

  @NonNull
  public final RelativeLayout viLabelDetil;

  @NonNull
  public final TextView viTitle;

  @NonNull
  public final RecyclerView vmMyVoucher;

  @NonNull
  public final Button vmMyVoucherCount;

  @NonNull
  public final RelativeLayout vmMyVoucherMore;

  @NonNull
  public final RecyclerView voucherList;

  public RewardMainBinding(@NonNull NestedScrollView rootView, @NonNull TextView myVoucher,
      @NonNull ImageView viIcon, @NonNull ImageView viIconArrowRight,
      @NonNull RelativeLayout viLabelDetil, @NonNull TextView viTitle,
      @NonNull RecyclerView vmMyVoucher, @NonNull Button vmMyVoucherCount,
      @NonNull RelativeLayout vmMyVoucherMore, @NonNull RecyclerView voucherList) {
    this.rootView = rootView;
    this.myVoucher = myVoucher;
    this.viIcon = viIcon;
    this.viIconArrowRight = viIconArrowRight;
    this.viLabelDetil = viLabelDetil;
    this.viTitle = viTitle;
    this.vmMyVoucher = vmMyVoucher;
    this.vmMyVoucherCount = vmMyVoucherCount;
    this.vmMyVoucherMore = vmMyVoucherMore;
    this.voucherList = voucherList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the screen without a container; with no parent, the root's layout attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, whatever the flag; attaching is left to addView so that bind
    // always receives the root of this layout and not the parent.
    View root = inflater.inflate(R.layout.reward_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Nine lookups run in a fixed order: my_voucher, the four vi_ views, the three vm_ views, then
    // voucher_list. For example, if only vm_my_voucher_more is missing, seven lookups succeed and
    // the error names vm_my_voucher_more.
    missingId: {
      id = R.id.my_voucher;
      TextView myVoucher = ViewBindings.findChildViewById(rootView, id);
      if (myVoucher == null) {
        break missingId;
      }

      id = R.id.vi_icon;
      ImageView viIcon = ViewBindings.findChildViewById(rootView, id);
      if (viIcon == null) {
        break missingId;
      }

      id = R.id.vi_icon_arrow_right;
      ImageView viIconArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (viIconArrowRight == null) {
        break missingId;
      }

      id = R.id.vi_label_detil;
      RelativeLayout viLabelDetil = ViewBindings.findChildViewById(rootView, id);
      if (viLabelDetil == null) {
        break missingId;
      }

      id = R.id.vi_title;
      TextView viTitle = ViewBindings.findChildViewById(rootView, id);
      if (viTitle == null) {
        break missingId;
      }

      id = R.id.vm_my_voucher;
      RecyclerView vmMyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (vmMyVoucher == null) {
        break missingId;
      }

      id = R.id.vm_my_voucher_count;
      Button vmMyVoucherCount = ViewBindings.findChildViewById(rootView, id);
      if (vmMyVoucherCount == null) {
        break missingId;
      }

      id = R.id.vm_my_voucher_more;
      RelativeLayout vmMyVoucherMore = ViewBindings.findChildViewById(rootView, id);
      if (vmMyVoucherMore == null) {
        break missingId;
      }

      id = R.id.voucher_list;
      RecyclerView voucherList = ViewBindings.findChildViewById(rootView, id);
      if (voucherList == null) {
        break missingId;
      }

      return new RewardMainBinding((NestedScrollView) rootView, myVoucher, viIcon, viIconArrowRight,
          viLabelDetil, viTitle, vmMyVoucher, vmMyVoucherCount, vmMyVoucherMore, voucherList);
    }
    // Resolves the failing id to its full resource name so the exception shows which view of
    // reward_main was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
