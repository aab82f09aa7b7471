/*
 * Shows plane ticket bookings as cards in a RecyclerView, each card with airline, route, times,
 * passenger count, price, discount and action buttons. updateList fills the ticket list and
 * clearList empties it, while airline names and logo URLs come from a map loaded once in the
 * constructor from the session. Each bind first resets views a recycled holder may still carry,
 * then picks the button state from the issued status, the refund-in-progress flag and whether
 * departure has passed. Button taps go out through the Callback set with setCallback, or open the
 * refund list screen directly.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ListTicketEntity;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.bebasbayar.ui.activity.ticket.RefundListActivity;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ListTicketPlaneAdapter extends RecyclerView.Adapter<ListTicketPlaneAdapter.PlaneTicketHolder> {
    /**
     * Raw list of ListTicketEntity items; it stays null until the first updateList call, and
     * getItemCount treats null as an empty list.
     */
    public ArrayList tickets;
    public final Activity activity;
    public Callback callback;
    /**
     * Maps the entity's maskapai code to a ProdukListEntity holding the airline name and logo URL;
     * built once in the constructor.
     */
    public final HashMap airlinesMap;

    public ListTicketPlaneAdapter(Activity activity) {
        this.activity = activity;
        airlinesMap = TicketingHelper.getAirlinesMapFromFirebase(new DataSession(activity));
    }

    /**
     * Keeps the list object and empties it; because updateList may have adopted the caller's list
     * by reference, this can also empty that caller's list.
     */
    public void clearList() {
        if (tickets != null) tickets.clear();
        notifyDataSetChanged();
    }

    /**
     * Used by the refund-in-progress button; opens the refund list screen without going through
     * the callback.
     */
    public final void openRefundList(View view) {
        Affinity.launch(activity, RefundListActivity.class);
    }

    @Override
    public int getItemCount() {
        return this.tickets != null ? this.tickets.size() : 0;
    }

    /**
     * callback is used without a null check, so setCallback must run before any row can be tapped.
     */
    public final void onDetailItemClick(int position, ListTicketEntity entity, View view) {
        this.callback.onClickDetail(position, entity);
    }

    public final void onRefundClick(ListTicketEntity entity, View view) {
        this.callback.onClickRefund(entity);
    }

    /**
     * The first call keeps the given list itself; later calls copy its contents into the held
     * list. The identity check skips clear when the same list comes back, because clearing it
     * first would leave nothing to add.
     */
    public void updateList(ArrayList<ListTicketEntity> entity) {
        if (this.tickets == null) {
            this.tickets = entity;
        } else if (this.tickets != entity) {
            this.tickets.clear();
            this.tickets.addAll(entity);
        }
        notifyDataSetChanged();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull PlaneTicketHolder holder, int position) {
        final ListTicketEntity entity = (ListTicketEntity) this.tickets.get(position);

        // These three sections are never shown by this adapter; hiding them on every bind keeps
        // them hidden on recycled holders too.
        holder.limitPaymentLayout.setVisibility(View.GONE);
        holder.downBookingCode.setVisibility(View.GONE);
        holder.bookLayout.setVisibility(View.GONE);

        // The discount row appears only for a positive discount; the else branch hides it again so
        // a recycled holder does not keep a previous row's value.
        if (entity.getTotal_discount() > 0) {
            holder.discountLayout.setVisibility(View.VISIBLE);
            holder.discountValue.setText(Locales.moneyNoFraction(Var.toString(entity.getTotal_discount(), "")));
            holder.discountLabel.setText(this.activity.getString(R.string.ticket_discount_label));
        } else {
            holder.discountLayout.setVisibility(View.GONE);
        }

        int totalInfant = Var.toInt(entity.getCount_infant(), 0);
        int totalChilds = Var.toInt(entity.getCount_child(), 0);
        int totalAdult = Var.toInt(entity.getCount_adult(), 0);

        // A lone adult shows only the lead passenger name; otherwise the other travellers are
        // counted, e.g. 2 adults, 1 child and 1 infant give 4 passengers and the text "Name (+3
        // org)". Missing counts fall back to 0.
        if (totalAdult == 1 && totalInfant == 0 && totalChilds == 0) {
            holder.passengerDesc.setText(entity.getPax_name());
        } else {
            int totalPassenger = totalInfant + totalChilds + totalAdult;
            String passengerName = entity.getPax_name();
            holder.passengerDesc.setText(passengerName + " (+" + (totalPassenger - 1) + " org)");
        }

        holder.upBookingCode.setText("Booking " + entity.getBook_code());
        holder.startCity.setText(entity.getCity_org());
        holder.departureDate.setText(DateTime.format(entity.getDeparture_time(), "d MMM yyyy HH:mm"));

        holder.arrivalDate.setText(DateTime.format(entity.getArrival_time(), "d MMM yyyy HH:mm"));
        holder.endCity.setText(entity.getCity_dest());

        holder.bookingPay.setText(Locales.moneyNoFraction(Var.toString(entity.getTotal_nominal(), "0")));

        // Looks up the airline by the entity's maskapai code; an unknown code shows "-" and the
        // launcher icon instead of a logo.
        ProdukListEntity profileEntity = (ProdukListEntity) this.airlinesMap.get(entity.getMaskapai_code());

        if (profileEntity != null) {
            holder.airlineName.setText(profileEntity.getName());

            // Glide caches the logo on disk, shows the bundled image while loading or on error,
            // and sizes the request to the icon view's current width and height.
            Glide.with(activity).load(profileEntity.getDrawable_url()).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.img_powered_by_sc)
                            .error(R.drawable.img_powered_by_sc)
                            .override(holder.airlineIcon.getWidth(), holder.airlineIcon.getHeight()))
                    .into(holder.airlineIcon);
        } else {
            holder.airlineName.setText("-");
            holder.airlineIcon.setImageResource(R.drawable.ic_launcher);
        }

        // Restore the layout's button state, since a recycled holder may carry a previous row's state
        holder.refundButton.setVisibility(View.VISIBLE);
        // The default percent and background were captured from the freshly inflated layout in the
        // holder constructor, so these lines undo what the issued and refund-in-progress branches
        // below change.
        holder.buttonGuideline.setGuidelinePercent(holder.defaultGuidePercent);
        holder.bookButton.setBackgroundDrawable(holder.defaultBookBackground);

        // Hide the refund button once the flight has departed
        try {
            // The departure time is formatted and then parsed back into a Date to compare with
            // now. Date.compareTo returns 1 only when now is strictly after departure. A parse
            // failure is logged and leaves the refund button shown.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(DateTime.format(entity.getDeparture_time(),"yyyy-MM-dd HH:mm:ss"));
            Date d = new Date(System.currentTimeMillis());
            if(d.compareTo(date) == 1){
                holder.refundButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Branch order sets priority: issued status "3" wins over a refund in progress, and only
        // the last branch wires the refund button. In the first two branches the refund button is
        // hidden and the guideline moves to 0, whatever the departure check decided.
        if (entity.getIssued_status().equalsIgnoreCase("3")) {
            holder.refundButton.setVisibility(View.GONE);
            holder.buttonGuideline.setGuidelinePercent(0f);
            holder.bookButton.setText(this.activity.getString(R.string.btn_refresh_etiket));
            // Reaches the same onClickDetail callback as the download button in the last branch.
            holder.bookButton.setOnClickListener((view) -> notifyDetailClick(position, entity, view));
        } else if (entity.getIs_proses_refund() == 1) {
            holder.refundButton.setVisibility(View.GONE);
            holder.buttonGuideline.setGuidelinePercent(0f);
            holder.bookButton.setText(this.activity.getString(R.string.btn_refund_progress));
            // This orange background is why the holder keeps defaultBookBackground, which the
            // reset above puts back on the next bind.
            holder.bookButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.button_rounded10dp_orange));
            holder.bookButton.setOnClickListener((view) -> openRefundList(view));
        } else {
            // Here the refund button keeps the visibility chosen by the departure check. Each
            // listener passes the position as it was at bind time.
            holder.bookButton.setText(this.activity.getString(R.string.btn_download_ticket));
            holder.bookButton.setOnClickListener((view) -> onDetailItemClick(position, entity, view));
            holder.refundButton.setOnClickListener((view) -> onRefundClick(entity, view));
        }
    }

    @Override
    @NonNull
    public ListTicketPlaneAdapter.PlaneTicketHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the activity's inflater and attachToRoot false, since RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(this.activity).inflate(R.layout.plane_ticket_item_holder, parent, false);
        return new ListTicketPlaneAdapter.PlaneTicketHolder(v);
    }

    private void notifyDetailClick(int position, ListTicketEntity entity, View view) {
        this.callback.onClickDetail(position, entity);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Receives taps on the download or refresh button, with the row position, and on the refund
     * button.
     */
    public interface Callback {
        void onClickDetail(int index, ListTicketEntity entity);
        void onClickRefund(ListTicketEntity entity);
    }

    /**
     * Holds the row views, looked up once per inflated item, plus the guideline percent and book
     * button background as they were before any bind changed them.
     */
    public static class PlaneTicketHolder extends RecyclerView.ViewHolder {
        public ImageView airlineIcon;
        public TextView airlineName;
        public TextView startCity;
        public TextView departureDate;
        public TextView endCity;
        public TextView arrivalDate;
        public TextView passengerDesc;
        public TextView downBookingCode;
        public TextView bookingWarning;
        public TextView bookingPay;
        public TextView upBookingCode;
        public View discountLayout;
        public TextView discountValue;
        public TextView discountLabel;
        public View limitPaymentLayout;
        public View bookLayout;
        public AppCompatButton bookButton;
        public AppCompatButton refundButton;
        public Guideline buttonGuideline;
        public final float defaultGuidePercent;
        public final Drawable defaultBookBackground;
        public PlaneTicketHolder(View itemView) {
            super(itemView);
            this.airlineIcon = itemView.findViewById(R.ViewIds.iv_maskapai_icon);
            this.airlineName = itemView.findViewById(R.ViewIds.tv_maskapai_name);
            this.startCity = itemView.findViewById(R.ViewIds.tv_start);
            this.departureDate = itemView.findViewById(R.ViewIds.tv_date_start);
            this.endCity = itemView.findViewById(R.ViewIds.tv_end);
            this.arrivalDate = itemView.findViewById(R.ViewIds.tv_date_end);
            this.passengerDesc = itemView.findViewById(R.ViewIds.tv_passenger_desc);
            this.downBookingCode = itemView.findViewById(R.ViewIds.tv_down_booking_code);
            this.bookingWarning = itemView.findViewById(R.ViewIds.tv_booking_warning);
            this.bookingPay = itemView.findViewById(R.ViewIds.tv_booking_pay);
            this.upBookingCode = itemView.findViewById(R.ViewIds.tv_up_booking_code);
            this.discountLayout = itemView.findViewById(R.ViewIds.cl_discount);
            this.discountValue = itemView.findViewById(R.ViewIds.tv_discount_value);
            this.discountLabel = itemView.findViewById(R.ViewIds.tv_label_discount);
            this.limitPaymentLayout = itemView.findViewById(R.ViewIds.cl_limit_payment);
            this.bookLayout = itemView.findViewById(R.ViewIds.cl_book);
            this.bookButton = itemView.findViewById(R.ViewIds.btn_book);
            this.refundButton = itemView.findViewById(R.ViewIds.btn_refund);
            this.buttonGuideline = itemView.findViewById(R.ViewIds.guideline_button);
            // Read from the layout params at construction, this is the guideline position set by
            // the layout, used to reset the guideline on every bind.
            this.defaultGuidePercent = ((ConstraintLayout.LayoutParams) this.buttonGuideline.getLayoutParams()).guidePercent;
            this.defaultBookBackground = this.bookButton.getBackground();
        }
    }
}
