/*
 * Base for commission lists of HashMap rows, accepted only when the invoker's activity is a
 * CommissionListActivity. setList keeps a full copy in master_collection and shows it; onFilter
 * shows only the rows whose "produk" value contains the key, ignoring case, and resetSearch shows
 * the full copy again. Subclasses report through isCashback whether the list holds cashback.
 */
package com.bm.sc.bebasbayar.adapter.list;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.ui.activity.info.CommissionListActivity;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class CommissionAdapter extends BaseAdapter<HashMap<String, Object>, RecyclerView.ViewHolder> {
	/**
	 * Unfiltered rows; onFilter builds new lists from it and leaves it unchanged.
	 */
	protected final ArrayList<HashMap<String, Object>> master_collection = new ArrayList<>();
	public String identifier = "";

	public CommissionAdapter(AdapterInvoker<HashMap<String, Object>> invoker) {
		super(invoker);
	}

	@Override
	public boolean isInvokerAccepted(AdapterInvoker<HashMap<String, Object>> invoker) {
		return invoker.getInvokerActivity() instanceof CommissionListActivity;
	}

	public abstract boolean isCashback();

	public void onFilter(String key) {
		ArrayList<HashMap<String, Object>> newArrayList = new ArrayList<>();

		// Both sides are lowercased, so "PULSA" matches "pulsa"; a row without "produk" is
		// compared as an empty string.
		key = key.toLowerCase();

		for (HashMap<String, Object> next : this.master_collection) {
			if (Var.toString(next.get("produk"), "").toLowerCase().contains(key)) {
				newArrayList.add(next);
			}
		}

		updateList(newArrayList);
	}

	public void resetSearch() {
		updateList(this.master_collection);
	}

	public void setList(ArrayList<HashMap<String, Object>> newArrayList) {
		// The rows are copied into the master list before being shown, so later changes to the
		// caller's list do not alter what filtering starts from.
		this.master_collection.clear();
		this.master_collection.addAll(newArrayList);

		updateList(newArrayList);
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(@NonNull String identifier) {
		this.identifier = identifier;
	}
}
