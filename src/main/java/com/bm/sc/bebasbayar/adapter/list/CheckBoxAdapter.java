/*
 * Shows ProdukListEntity items as check boxes whose checked state mirrors each entity's enabled
 * flag. In editable mode, toggling a box writes the new state back into the entity, and
 * getSelected later collects every entity whose flag is set. In read-only mode the boxes are
 * disabled and get no listener, so the flags stay as they were bound.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;

import java.util.ArrayList;

public class CheckBoxAdapter extends BaseAdapter<ProdukListEntity, CheckBoxAdapter.CheckBoxViewHolder> {
	/**
	 * Fixed at construction, so one adapter is either fully editable or fully read-only.
	 */
	public final boolean readOnly;

	public CheckBoxAdapter(AdapterInvoker<ProdukListEntity> invoker, boolean readOnly) {
		super(invoker);
		this.readOnly = readOnly;
	}

	@Override
	public boolean isInvokerAccepted(AdapterInvoker<ProdukListEntity> invoker) {
		return invoker.getInvokerActivity() != null;
	}

	@Override
	public void bindLayoutInflated(CheckBoxViewHolder holder, int pos) {
		final ProdukListEntity entity = collection.get(pos);

		// The old listener is removed before setChecked, so rebinding a recycled box does not
		// write this item's state into the entity it was bound to before.
		holder.checkBox.setOnCheckedChangeListener(null);
		holder.checkBox.setChecked(entity.is_enabled());
		holder.checkBox.setText(entity.getName());

		if (readOnly) {
			holder.checkBox.setEnabled(false);
			holder.checkBox.setFocusable(false);
			holder.checkBox.setFocusableInTouchMode(false);
		} else {
			holder.checkBox.setOnCheckedChangeListener((btn, b) -> onCheckChanged(entity, btn, b));
		}
	}

	/**
	 * The flag is updated in place; nothing is redrawn, since the box already shows the new state.
	 */
	public static void onCheckChanged(ProdukListEntity entity, CompoundButton button, boolean b) {
		entity.setIs_enabled(b);
	}

	@Override
	public CheckBoxViewHolder getViewHolder(View convertView, int type) {
		return new CheckBoxViewHolder(convertView);
	}

	/**
	 * Walks the whole collection in order and returns a new list, which is empty when no entity is
	 * enabled.
	 */
	public ArrayList<ProdukListEntity> getSelected() {
		ArrayList<ProdukListEntity> entities = new ArrayList<>();

		for (ProdukListEntity entity : collection) {
			if (entity.is_enabled())
				entities.add(entity);
		}

		return entities;
	}

	@Override
	public int getLayoutInflated() {
		return R.layout.component_checkbox;
	}

	public static class CheckBoxViewHolder extends RecyclerView.ViewHolder {
		public final CheckBox checkBox;

		public CheckBoxViewHolder(@NonNull View itemView) {
			super(itemView);
			checkBox = itemView.findViewById(R.id.ccb_checkbox);
		}
	}
}
