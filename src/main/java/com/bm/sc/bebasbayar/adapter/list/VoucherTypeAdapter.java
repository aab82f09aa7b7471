/*
 * Lists voucher groups, each row showing a group name above a collapsible two-column grid of that
 * group's vouchers. bindLayoutInflated fills a row from collection, wires the expand and collapse
 * toggle, and attaches a fresh VoucherAdapter that takes this adapter as its invoker. The class is
 * therefore both a list adapter for VoucherTypeEntity and an AdapterInvoker for VoucherEntity. A
 * VoucherEntity result arriving in adapterResult opens DetailVoucherActivity, using the activity
 * obtained through this adapter's own invoker.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.VoucherEntity;
import com.bm.sc.bebasbayar.adapter.entity.VoucherTypeEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.ui.activity.account.DetailVoucherActivity;
import com.bm.sc.bebasbayar.ui.fragment.account.VoucherFragment;

import java.util.ArrayList;

public class VoucherTypeAdapter extends BaseAdapter<VoucherTypeEntity, VoucherTypeAdapter.ViewHolder> implements AdapterInvoker<VoucherEntity> {
	public VoucherTypeAdapter(AdapterInvoker<VoucherTypeEntity> inv) {
        super(inv);
	}

	@Override
	public int getLayoutInflated() {
		return R.layout.component_voucher_type;
	}

	@Override
	public ViewHolder getViewHolder(View layout, int viewType) {
		return new ViewHolder(layout);
	}

	@Override
	public void bindLayoutInflated(ViewHolder holder, int position) {
		VoucherTypeEntity data = collection.get(position);
		holder.typeName.setText(data.getName());
		// Visibility is read from the nested list on every click, so the row keeps no separate
		// expanded flag; isShown also reports false when an ancestor view is hidden.
		holder.titleLayout.setOnClickListener(v -> {
			if (holder.voucherList.isShown()) {
				holder.toggleIcon.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
				holder.voucherList.setVisibility(View.GONE);
			} else {
				holder.toggleIcon.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
				holder.voucherList.setVisibility(View.VISIBLE);
			}
		});
		// The arrow forwards its clicks to the title row, so both targets run the same toggle.
		holder.toggleIcon.setOnClickListener(v -> holder.titleLayout.callOnClick());

		// A new layout manager and VoucherAdapter are created on every bind, so a recycled row
		// never keeps the previous group's grid. Two spans laid out vertically give the two-column
		// grid.
		holder.voucherList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		BaseAdapter<VoucherEntity, VoucherAdapter.ViewHolder> adapter = new VoucherAdapter(this);
		holder.voucherList.setAdapter(adapter);
		// A group whose size is zero gets a new empty list instead of its data, which clears any
		// items left from an earlier binding.
		if (data.getSize() > 0) adapter.updateList(data.getData());
		else adapter.updateList(new ArrayList<>());
	}

	public static class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
		public final RelativeLayout titleLayout;
		public final ImageView toggleIcon;
		public final TextView typeName;
		public final RecyclerView voucherList;

		public ViewHolder(View view) {
			super(view);
			this.titleLayout = view.findViewById(R.ViewIds.voucher_title);
			this.toggleIcon = view.findViewById(R.ViewIds.toggle_voucher);
			this.typeName = view.findViewById(R.ViewIds.voucher_type_name);
			this.voucherList = view.findViewById(R.ViewIds.rv_voucher_type);
		}
	}

	@Override
	public Activity getInvokerActivity() {
		return this.invoker.getInvokerActivity();
	}

	@Override
	public boolean isInvokerAccepted(AdapterInvoker<VoucherTypeEntity> invoker) {
		// Only a VoucherFragment is accepted as invoker.
		return invoker instanceof VoucherFragment;
	}

	@Override
	public void adapterResult(BaseAdapter adapter, VoucherEntity value, int position) {
		Bundle arg = new Bundle();
		// The voucher reaches the detail screen as a Parcelable under the "voucher" key; 1611 is
		// passed through to Affinity.listen unchanged.
		arg.putParcelable("voucher", value);
		Affinity.listen(getInvokerActivity(), DetailVoucherActivity.class, 1611, arg);
	}
}
