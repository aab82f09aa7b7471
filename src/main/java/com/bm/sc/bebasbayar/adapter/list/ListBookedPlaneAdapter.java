/*
 * Binds booked flight reservations to rows of a RecyclerView, one row per held ListTicketEntity.
 * updateList and clearList replace or empty the held list and redraw it. Each bind formats
 * discount, passengers, route, times and the total, then resolves the airline name and icon from
 * the map TicketingHelper builds from the session. The book button passes the row's entity and its
 * trimmed airline code to openBooking, which opens PlaneBookingActivity with a bundle built by
 * TicketDataHolder.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ListTicketEntity;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.holder.TicketDataHolder;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.bebasbayar.ui.activity.ticket.PlaneBookingActivity;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class ListBookedPlaneAdapter extends RecyclerView.Adapter<ListBookedPlaneAdapter.PlaneBookingHolder> {
	public final Activity activity;
	/**
	 * Raw list that onBindViewHolder casts to ListTicketEntity; it stays null until the first
	 * updateList, and getItemCount reports 0 until then.
	 */
	public ArrayList entities;

	public ListBookedPlaneAdapter(Activity activity) {
		this.activity = activity;
		TicketingHelper.getMaskapaiMap();
	}

	public static class PlaneBookingHolder extends RecyclerView.ViewHolder {
		public TextView tv_up_booking_code;
		public TextView tv_down_booking_code;
		public TextView tv_booking_warning;
		public TextView limitPaymentDate;
		public TextView tv_booking_pay;
		public AppCompatButton bookButton;
		public TextView discountValue;
		public ImageView maskapaiIcon;
		public TextView maskapaiName;
		public TextView startCity;
		public TextView startDate;
		public TextView endCity;
		public TextView endDate;
		public TextView passengerDesc;
		public View discountLayout;

		public PlaneBookingHolder(View view) {
			super(view);

			maskapaiIcon = view.findViewById(R.id.iv_maskapai_icon);
			maskapaiName = view.findViewById(R.id.tv_maskapai_name);
			startCity = view.findViewById(R.id.tv_start);
			startDate = view.findViewById(R.id.tv_date_start);
			endCity = view.findViewById(R.id.tv_end);
			endDate = view.findViewById(R.id.tv_date_end);
			passengerDesc = view.findViewById(R.id.tv_passenger_desc);
			tv_down_booking_code = view.findViewById(R.id.tv_down_booking_code);
			tv_booking_warning = view.findViewById(R.id.tv_booking_warning);
			tv_booking_pay = view.findViewById(R.id.tv_booking_pay);
			tv_up_booking_code = view.findViewById(R.id.tv_up_booking_code);
			discountLayout = view.findViewById(R.id.cl_discount);
			discountValue = view.findViewById(R.id.tv_discount_value);
			limitPaymentDate = view.findViewById(R.id.tv_limit_payment_date);
			bookButton = view.findViewById(R.id.btn_book);

		}
	}

	/**
	 * The first call keeps the caller's list itself. Later calls with a different list copy its
	 * items into the list already held, so later changes to the caller's list stay out of view
	 * until the next call. Passing the same list again only triggers a redraw.
	 */
	public void updateList(ArrayList<ListTicketEntity> entities) {
		if (this.entities == null) {
			this.entities = entities;
		} else if (this.entities != entities) {
			this.entities.clear();
			this.entities.addAll(entities);
		}
		notifyDataSetChanged();
	}

	public void clearList() {
		if (entities != null) entities.clear();
		notifyDataSetChanged();
	}

	/**
	 * Null values become defaults before bundling: the discount becomes "0", and the code, book
	 * code and transaction id become "". The bundle also gets two false flags. The view argument
	 * is not read.
	 */
	public final void openBooking(ListTicketEntity entity, String code, View v){

		Affinity.launch(activity, PlaneBookingActivity.class, TicketDataHolder.composeBookingBundle(
				Var.toString(entity.getTotal_discount(), "0"),
				Var.toString(code, ""),
				Var.toString(entity.getBook_code(), ""),
				Var.toString(entity.getId_transaksi(), ""),
				false,
				false
		));
	}

	@NonNull
	@Override
	public PlaneBookingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(activity).inflate(R.layout.plane_booking_item_holder, parent, false);
		return new PlaneBookingHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull PlaneBookingHolder h, final int position) {
		// The cast assumes every element is a ListTicketEntity, since the field's list is untyped.
		final ListTicketEntity entity = (ListTicketEntity) entities.get(position);

		// The discount block is shown or hidden on every bind, so a recycled row never keeps the
		// previous row's state.
		if(entity.getTotal_discount() > 0){
			h.discountLayout.setVisibility(View.VISIBLE);
			String formatted = Locales.moneyNoFraction(Var.toString(entity.getTotal_discount(), ""));
			h.discountValue.setText(formatted);
		} else {
			h.discountLayout.setVisibility(View.GONE);
		}

		int c1 = Var.toInt(entity.getCount_infant(), 0);
		int c2 = Var.toInt(entity.getCount_child(), 0);
		int c3 = Var.toInt(entity.getCount_adult(), 0);

		// A lone adult shows only the lead passenger's name. Otherwise the others are counted: 2
		// adults, 1 child and 0 infants give a total of 3, shown as "name (+2 org)".
		if(c3 == 1 && c1 == 0 && c2 == 0){
			h.passengerDesc.setText(entity.getPax_name());
		} else {
			int total = c1 + c2 + c3;
			String passengerString = entity.getPax_name() + " (+" + (total - 1) + " org)";
			h.passengerDesc.setText(passengerString);
		}

		h.tv_up_booking_code.setVisibility(View.GONE);
		h.tv_down_booking_code.setText("Booking " + entity.getBook_code());
		h.startCity.setText(entity.getCity_org());

		String departureTime = Var.toString(entity.getDeparture_time_str(), "");
		// Departure and arrival strings arrive as yyyyMMddHHmm and are reformatted for display; a
		// null value is first turned into "".
		String convertedDepartureTime = DateTime.convert(departureTime, "yyyyMMddHHmm", "dd MMM yyyy HH:mm");
		h.startDate.setText(convertedDepartureTime);

		String arrivalTime = Var.toString(entity.getArrival_time_str(), "");
		String convertedArrivalTime = DateTime.convert(arrivalTime, "yyyyMMddHHmm", "dd MMM yyyy HH:mm");
		h.endDate.setText(convertedArrivalTime);
		h.endCity.setText(entity.getCity_dest());

		String totalFormatted = Var.toString(entity.getTotal_nominal(), "0");
		totalFormatted = Locales.moneyNoFraction(totalFormatted);
		h.tv_booking_pay.setText(totalFormatted);

		DataSession session = new DataSession(activity);

		// Used as-is when no key matches, which leaves an empty name and icon URL.
		ProdukListEntity airline = new ProdukListEntity();
		HashMap<String, ProdukListEntity> airlinesMap = TicketingHelper.getAirlinesMapFromFirebase(session);
		Objects.requireNonNull(airlinesMap);
		// Keys are compared with the airline code ignoring case. If several keys match, the last
		// one visited wins. requireNonNull throws if the map is null or if the matched key maps to
		// null.
		for(String key : airlinesMap.keySet()) {
			String codeAirline = Var.toString(entity.getMaskapai_code(), "");
			if(codeAirline.equalsIgnoreCase(key)){
				airline = airlinesMap.get(key);
			}
		}

		Objects.requireNonNull(airline);
		ProdukListEntity target = airline;

		String name = Var.toString(target.getName(), "");
		String flightCode = Var.toString(entity.getFlight_code(), "");
		// The name and flight code are always joined with a space, so an unknown airline yields "
		// " plus the flight code.
		String maskapaiName = name.concat(" ").concat(flightCode);

		String maskapaiIcon = Var.toString(target.getDrawable_url(), "");

		h.maskapaiName.setText(maskapaiName);

		// The placeholder is shown while loading and the error drawable if the load fails. The
		// requested size is the icon view's current width and height.
		Glide.with(activity)
				.load(maskapaiIcon)
				.apply(
						new RequestOptions()
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.placeholder(R.drawable.img_powered_by_sc)
								.error(R.drawable.img_powered_by_sc)
								.override(h.maskapaiIcon.getWidth(), h.maskapaiIcon.getHeight())
				)
				.into(h.maskapaiIcon);

		String date_expired = DateTime.format(entity.getBook_expired(), "d MMM yyyy - HH:mm");
		h.limitPaymentDate.setText(date_expired);
		String CodeMaskapaiFinal = null;
		// Only the part before the first underscore is passed on: "XX_1" becomes "XX". A code with
		// no underscore passes through whole, including null, which openBooking turns into "".
		if (Var.toString(entity.getMaskapai_code(), "").contains("_")) {
			CodeMaskapaiFinal = entity.getMaskapai_code().split("_")[0];
		} else CodeMaskapaiFinal = entity.getMaskapai_code();

		// This effectively final copy lets the click lambda capture the code.
		String finalCodeMaskapai = CodeMaskapaiFinal;
		h.bookButton.setOnClickListener(v -> ListBookedPlaneAdapter.this.openBooking(entity, finalCodeMaskapai, v));
	}

	@Override
	public int getItemCount() {
		return entities != null ? entities.size() : 0;
	}
}
