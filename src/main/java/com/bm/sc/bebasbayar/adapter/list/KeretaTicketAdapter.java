/*
 * Binds one booked train ticket per row, showing wagon and seat, class and train name, a formatted
 * price and the passenger name. The card colours depend on whether the passenger's age is "adult".
 * The four colours are resolved once in the constructor from the invoker activity's resources, so
 * each bind only applies values already stored. Only invokers whose activity is a
 * KeretaBookingActivity are accepted.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.KeretaTicketEntity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.ui.activity.ticket.KeretaBookingActivity;
import com.bm.sc.util.format.Locales;

public class KeretaTicketAdapter extends BaseAdapter<KeretaTicketEntity, KeretaTicketAdapter.TicketViewHolder> {

    /**
     * Each pair is one light and one dark shade: the light one paints the card frame and the dark
     * one paints the inner card.
     */
    public final int colorAdult, colorAdultDark;
    public final int colorInfant, colorInfantDark;

    public KeretaTicketAdapter(AdapterInvoker<KeretaTicketEntity> invoker) {
        super(invoker);
        Resources resources = invoker.getInvokerActivity().getResources();

        // ResourcesCompat.getColor with a null theme gives one call path on every API level.
        colorAdult = ResourcesCompat.getColor(resources, R.color.colorTrainTicketAdult, null);
        colorAdultDark = ResourcesCompat.getColor(resources, R.color.colorTrainTicketAdultDark, null);
        colorInfant = ResourcesCompat.getColor(resources, R.color.colorTrainTicketInfant, null);
        colorInfantDark = ResourcesCompat.getColor(resources, R.color.colorTrainTicketInfantDark, null);
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<KeretaTicketEntity> invoker) {
        return invoker.getInvokerActivity() instanceof KeretaBookingActivity;
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_kereta_ticket;
    }

    @Override
    public void bindLayoutInflated(TicketViewHolder viewHolder, int position) {
        KeretaTicketEntity data = collection.get(position);
        // The wagon and the seat column are joined with a hyphen; for example, wagon "2" and seat
        // "5A" give "2-5A".
        viewHolder.wagonSeatText.setText(data.getWagon() + "-" + data.getSeat_num_col());
        viewHolder.trainClassText.setText(data.getTrain_class() + "-" + data.getTrain_name());
        viewHolder.priceText.setText(Locales.money(data.getPrice()));
        viewHolder.passengerNameText.setText(data.getPax_name());

        // The comparison is exact and case-sensitive, so any other value, such as "Adult" or
        // "infant", gets the infant colours; a null age throws a NullPointerException.
        if(data.getPax_age().equals("adult")){
            viewHolder.cardFrame.setBackgroundColor(colorAdult);
            viewHolder.card.setBackgroundColor(colorAdultDark);
        } else {
            viewHolder.cardFrame.setBackgroundColor(colorInfant);
            viewHolder.card.setBackgroundColor(colorInfantDark);
        }
    }

    @Override
    public TicketViewHolder getViewHolder(View view, int viewType) {
        return new TicketViewHolder(view);
    }

    /**
     * Caches the four text views and the two coloured views, so binding does no view lookups.
     */
    public static class TicketViewHolder extends RecyclerView.ViewHolder {
        public final TextView wagonSeatText;
        public final TextView trainClassText;
        public final TextView priceText;
        public final TextView passengerNameText;
        public final View card, cardFrame;

        public TicketViewHolder(View view) {
            super(view);
            wagonSeatText = view.findViewById(R.ViewIds.train_gerbong_kursi);
            trainClassText = view.findViewById(R.ViewIds.train_name_class);
            priceText = view.findViewById(R.ViewIds.train_price);
            passengerNameText = view.findViewById(R.ViewIds.train_passenger_name);
            card = view.findViewById(R.ViewIds.train_card);
            cardFrame = view.findViewById(R.ViewIds.train_card_frame);
        }
    }
}
