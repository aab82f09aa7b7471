/*
 * Shows one row per passenger slot of a booking, titled by passenger type and number. Each row is
 * either empty with an add button, or filled with name, birthdate and an edit button. Rows come
 * from the collection held by BaseAdapter, and bindLayoutInflated picks the state from the item's
 * bundle and flags. Both buttons report the tapped item and position back to the invoker through
 * adapterResult.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.app.Activity;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.PassengerEntity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.util.format.DateTime;

public class PassengerAdapter extends BaseAdapter<PassengerEntity, PassengerAdapter.PassengerViewHolder> {

	public final int headingColor;
	public final int dangerColor;

	/**
	 * Both colors are read once from the invoker's activity, so the invoker must already have an
	 * activity when the adapter is built.
	 */
	public PassengerAdapter(AdapterInvoker<PassengerEntity> invoker) {
		super(invoker);

		Activity invokerActivity = invoker.getInvokerActivity();
		Resources res = invokerActivity.getResources();

		headingColor = ResourcesCompat.getColor(res, R.color.colorHeading, null);
		dangerColor = ResourcesCompat.getColor(res, R.color.colorButtonDanger, null);
	}

	/**
	 * Add and edit report with the same arguments, so the receiver can tell them apart only from
	 * the item's own state.
	 */
	public final void onAddClick(PassengerEntity item, int position, View view) {
		invoker.adapterResult(this, item, position);
	}

	public final void onEditClick(PassengerEntity item, int position, View view) {
		invoker.adapterResult(this, item, position);
	}

	@Override
	public boolean isInvokerAccepted(AdapterInvoker<PassengerEntity> invoker) {
		return invoker.getInvokerActivity() != null;
	}

	@Override
	public void bindLayoutInflated(PassengerAdapter.PassengerViewHolder holder, int position) {

		final PassengerEntity item = collection.get(position);

		// Any type other than "CHD" or "INF", including "ADT", gets the adult title; the number is
		// item.getPosition() plus one, so a child at position 0 reads "Penumpang Anak 1".
		switch (item.getType()) {
			default:
				PassengerViewHolder.getTitleView(holder).setText("Penumpang Dewasa " + (item.getPosition() + 1));
				break;

			case "CHD":
				PassengerViewHolder.getTitleView(holder).setText("Penumpang Anak " + (item.getPosition() + 1));
				break;

			case "INF":
				PassengerViewHolder.getTitleView(holder).setText("Penumpang Bayi " + (item.getPosition() + 1));
				break;
		}

		// A row counts as filled only when a bundle exists and the item is marked updated; each
		// branch sets the visibility of every toggled view because holders are reused for other
		// rows.
		BaseBundle bundle = item.getBundle();
		if (bundle != null && item.isBundle_updated()) {
			PassengerViewHolder.getTitleView(holder).setTextColor(headingColor);
			PassengerViewHolder.getEditButton(holder).setVisibility(View.VISIBLE);
			PassengerViewHolder.getEditButton(holder).setOnClickListener(view -> onEditClick(item, position, view));
			PassengerViewHolder.getAddButton(holder).setVisibility(View.GONE);

			String passengerName;
			// Adults take the name stored on the entity; other types build "title. first last"
			// from the bundle, with empty strings for missing names and the literal
			// "val:title:name" when no title key is present.
			if ("ADT".equals(item.getType())) {
				passengerName = item.getName();

			} else {
				String title = bundle.getString("val:title", "val:title:name");
				passengerName = title + ". " + bundle.getString("val:fname", "") + " " + bundle.getString("val:lname", "");
			}

			PassengerViewHolder.getNameView(holder).setVisibility(View.VISIBLE);
			PassengerViewHolder.getNameView(holder).setText(passengerName);
			// The date is formatted with pattern dd-MMMM-yyyy, which spells out the full month
			// name, and is inserted into the plane_passenger_birthdate string.
			if (item.getBirthdate() == null) {
				PassengerViewHolder.getBirthdateView(holder).setVisibility(View.GONE);
			} else {
				PassengerViewHolder.getBirthdateView(holder).setVisibility(View.VISIBLE);
				PassengerViewHolder.getBirthdateView(holder).setText(invoker.getInvokerActivity().getString(R.string.plane_passenger_birthdate, DateTime.format(item.getBirthdate(), "dd-MMMM-yyyy")));
			}
		} else {
			// An unfilled row that has already been checked gets its title in the danger color;
			// otherwise it gets the normal heading color.
			if (item.isBundle_checked()) {
				PassengerViewHolder.getTitleView(holder).setTextColor(dangerColor);
			} else {
				PassengerViewHolder.getTitleView(holder).setTextColor(headingColor);
			}

			PassengerViewHolder.getEditButton(holder).setVisibility(View.GONE);
			PassengerViewHolder.getAddButton(holder).setVisibility(View.VISIBLE);
			PassengerViewHolder.getAddButton(holder).setOnClickListener(view -> onAddClick(item, position, view));
			PassengerViewHolder.getNameView(holder).setVisibility(View.GONE);
			PassengerViewHolder.getBirthdateView(holder).setVisibility(View.GONE);
		}

	}

	/**
	 * The view type is ignored since every row uses the same layout.
	 */
	@Override
	public PassengerAdapter.PassengerViewHolder getViewHolder(View view, int type) {
		return new PassengerAdapter.PassengerViewHolder(view);
	}

	@Override
	public int getLayoutInflated() {
		return R.layout.component_passenger;
	}

	public static class PassengerViewHolder extends RecyclerView.ViewHolder {

		public final View editButton;
		public final View addButton;
		public final TextView titleView;
		public final TextView nameView;
		public final TextView birthdateView;

		public PassengerViewHolder(View itemView) {
			super(itemView);

			editButton = itemView.findViewById(R.ViewIds.cp_edit);
			addButton = itemView.findViewById(R.ViewIds.cp_add);
			titleView = itemView.findViewById(R.ViewIds.cp_title);
			nameView = itemView.findViewById(R.ViewIds.cp_name);
			birthdateView = itemView.findViewById(R.ViewIds.cp_birthdate);

		}

		public static View getEditButton(PassengerViewHolder instance) {
			return instance.editButton;
		}

		public static View getAddButton(PassengerViewHolder instance) {
			return instance.addButton;
		}

		public static TextView getTitleView(PassengerViewHolder instance) {
			return instance.titleView;
		}

		public static TextView getNameView(PassengerViewHolder instance) {
			return instance.nameView;
		}

		public static TextView getBirthdateView(PassengerViewHolder instance) {
			return instance.birthdateView;
		}
	}
}
