/*
 * Shows the train passengers whose seats can be changed, numbering the rows from 1. Each row shows
 * the name in capitalized form, the class with wagon number, and the seat as "number-column". Rows
 * come from the BaseAdapter collection. A selected entity gets the orange-stroke background and
 * others the grey one, and each row gets its own copy of that drawable. Tapping a row hands the
 * entity and position to the invoker, and updateIndexOnList replaces a single entity and refreshes
 * its row.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.TrainPassengerEntity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;

import org.apache.commons.text.WordUtils;

public class TrainPassengerChangerAdapter extends BaseAdapter<TrainPassengerEntity, TrainPassengerChangerAdapter.PassengerViewHolder> {

	public final Drawable selectedBackground;
	public final Drawable unselectedBackground;

	public TrainPassengerChangerAdapter(AdapterInvoker<TrainPassengerEntity> invoker) {
		this(invoker, null);
	}

	/**
	 * The four colour values are looked up from the invoker activity's resources but are not
	 * stored in any field.
	 */
	public TrainPassengerChangerAdapter(AdapterInvoker<TrainPassengerEntity> invoker, Integer resColor) {
		super(invoker);
		int unselectedTextColor = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.new_button_text_color, null);
		int selectedTextColor = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.white, null);
		int selectedColor = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorInvoice, null);
		int unselectedColor = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorBackgroundLight,null);

		// Both drawables are loaded once; each row gets its own copy made from them.
		selectedBackground = ResourcesCompat.getDrawable(invoker.getInvokerActivity().getResources(), R.drawable.button_rounded10dp_stroke_tint_orange, null);
		unselectedBackground = ResourcesCompat.getDrawable(invoker.getInvokerActivity().getResources(), R.drawable.button_rounded10dp_stroke_tint_grey, null);
	}

	@Override
	public boolean isInvokerAccepted(AdapterInvoker<TrainPassengerEntity> invoker) {
		return true;
	}

	public static class PassengerViewHolder extends RecyclerView.ViewHolder{
		public final TextView nameText;
		public final TextView trainClassText;
		public final TextView seatText;
		public final TextView numberText;
		public PassengerViewHolder(View v) {
			super(v);
			nameText = v.findViewById(R.id.tv_name_passenger);
			trainClassText = v.findViewById(R.id.tv_train_class_and_wagon);
			seatText = v.findViewById(R.id.tv_seat_info);
			numberText = v.findViewById(R.id.tv_passenger_number);
		}
	}
	
	public final void handleItemClick(TrainPassengerEntity entity, int position, View view) {
		// The click is handed straight to the invoker, which decides what selection or seat change
		// follows.
		invoker.adapterResult(this, entity, position);
	}

	@Override
	public void bindLayoutInflated(PassengerViewHolder holder, int position) {
		final TrainPassengerEntity entity = collection.get(position);

		// Each row gets its own copy of the chosen background, so changing one row's drawable does
		// not change the shared one held in the fields.
		holder.itemView.setBackground(newBackground(entity.isSelected() ? selectedBackground : unselectedBackground));

		// Numbers are 1-based: position 0 shows "1".
		String number = String.valueOf(position+1);
		holder.numberText.setText(number);
		holder.nameText.setText(WordUtils.capitalizeFully(entity.getPaxName()));
		// Class and wagon are joined with a space, for example "Ekonomi" and "3" give "Ekonomi 3".
		String classAndWagon = entity.getTrainClass() +" "+ entity.getWagonNumber();
		holder.trainClassText.setText(classAndWagon);
		// Seat number 5 and column "A" give "5-A".
		holder.seatText.setText(String.format("%s-%s",entity.getSeatNum(),entity.getSeatCol()));

		// The listener captures the entity and position from this bind.
		holder.itemView.setOnClickListener(view -> handleItemClick(entity, position, view));
	}

	/**
	 * Returns the source unchanged when it is null or has no constant state, and otherwise a new
	 * drawable built from that state.
	 */
	private static Drawable newBackground(Drawable source) {
		Drawable.ConstantState state = source == null ? null : source.getConstantState();
		return state == null ? source : state.newDrawable();
	}

	@Override
	public int getLayoutEmpty() {
		return 0;
	}

	@Override
	public int getLayoutInflated() {
		return R.layout.component_train_passenger_changer_adapter;
	}

	@Override
	public PassengerViewHolder getViewHolder(View layoutInflated, int viewType) {
		return new PassengerViewHolder(layoutInflated);
	}

	/**
	 * Replaces the entity at index, then marks that row as changed twice: once with the entity as
	 * a payload and once without one.
	 */
	public void updateIndexOnList(int index, TrainPassengerEntity passengerEntity){
		collection.set(index, passengerEntity);

		notifyItemChanged(index, passengerEntity);
		notifyItemChanged(index);
	}
}
