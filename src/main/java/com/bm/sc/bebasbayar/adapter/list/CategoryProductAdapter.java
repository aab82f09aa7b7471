/*
 * Binds each item, expected to be a HashMap, to a SupplierProductHolder by showing its "name"
 * entry, or an empty string when that entry is missing, in the component_supplier_product2 layout.
 * isInvokerAccepted returns true for every invoker.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.view.View;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.util.common.Var;

import java.util.HashMap;

import unnamed.SupplierProductHolder;

public class CategoryProductAdapter extends BaseAdapter<Object, SupplierProductHolder> {

	public CategoryProductAdapter(AdapterInvoker<Object> invoker)
	{
		super(invoker);
	}

	@Override
	public boolean isInvokerAccepted(AdapterInvoker<Object> invoker)
	{
		return true;
	}

	@Override
	public void bindLayoutInflated(SupplierProductHolder holder, int pos)
	{
		getItem(pos).toString();

		// Raw cast: an item that is not a HashMap throws ClassCastException here.
		HashMap hashMap = (HashMap) getItem(pos);

		holder.nameText.setText(Var.toString(hashMap.get("name"),""));

	}

	@Override
	public SupplierProductHolder getViewHolder(View convertView, int type)
	{
		return new SupplierProductHolder(convertView);
	}

	@Override
	public int getLayoutInflated()
	{
		return R.layout.component_supplier_product2;
	}

}
