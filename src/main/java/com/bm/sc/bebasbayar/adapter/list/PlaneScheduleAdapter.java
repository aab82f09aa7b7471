/*
 * Shows flight schedules as list rows: each PlaneScheduleEntity becomes a row with airline logo,
 * departure and arrival times, trip duration, route codes, and either a price with optional
 * discount and promo badges or a greyed "price unavailable" state. The constructor requests
 * airline promo settings through ApiConfig, and loadPromoSettings turns the reply into three
 * visibility flags that bindLayoutInflated reads for every row it binds. Tapping a priced row or
 * its cursor sets current_mode and clickedFromDetail before handing the entity and position to the
 * invoker's adapterResult. setSelisihWaktu supplies the time offset used in every duration
 * calculation.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.res.Resources;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.PlaneScheduleEntity;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.ui.activity.ticket.PlaneScheduleActivity;
import com.bm.sc.util.android.OnSingleClickListener;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.vipulasri.timelineview.TimelineView;

import java.util.ConcurrentModificationException;

import org.json.JSONObject;

public class PlaneScheduleAdapter extends BaseAdapter<PlaneScheduleEntity, PlaneScheduleAdapter.ScheduleViewHolder> {
    /**
     * Action codes kept in current_mode; the field starts as DO_INFO and the click handlers in
     * this class only ever store DO_BOOK.
     */
    public static final int
        DO_BOOK         = 1,
        DO_CHECK_PRICE  = 2,
        DO_INFO         = 3;

    public int current_mode = DO_INFO;
    /**
     * Passed as the third argument to TicketingHelper.getDuration for every row; it stays 0 until
     * setSelisihWaktu is called.
     */
    public int timeDifference = 0;

    /**
     * Route codes shown on every row exactly as given to the constructor; the entity is not
     * consulted for them.
     */
    public final String origin;
    public final String destination;

    /**
     * Glide manager bound to the application context rather than the activity, used to load each
     * row's airline logo.
     */
    public final RequestManager requestManager;

    /**
     * Stays null unless setOnEmptyList is called, in which case getLayoutEmpty makes no call.
     */
    public OnEmptyList emptyListListener;

    public interface OnEmptyList {
        void onEmptyList(boolean empty);
    }

    public void setOnEmptyList(
            OnEmptyList listener) {
        this.emptyListListener = listener;
    }

    /**
     * clickedFromDetail records which tap started the last adapterResult call: false for the row
     * itself, true for its cursor. The three promo flags start false and are replaced when
     * loadPromoSettings runs.
     */
    public boolean clickedFromDetail = false;
    public boolean priceDiscountVisible = false;
    public boolean priceCutVisible = false;
    public boolean freeAdminAndServiceVisible = false;

    public PlaneScheduleAdapter(AdapterInvoker<PlaneScheduleEntity> invoker,
                                String origin,
                                String destination) {
        super(invoker);
        this.requestManager = Glide.with(invoker.getInvokerActivity().getApplicationContext());
        this.origin = origin;
        this.destination = destination;
        @ColorInt final int priceColor = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(),
                R.color.colorNominal, null);
        @ColorInt final int freePriceColor = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(),
                R.color.colorButtonSuccess, null);

        // Promo settings arrive through this callback; rows bound before it runs use the false
        // initial flags, and loadPromoSettings itself does not rebind rows already shown.
        ApiConfig.fetchScAirlinesPromo(invoker.getInvokerActivity(),
                (int responseCode, String response) -> {
            loadPromoSettings(responseCode, response);
        });
    }

    /**
     * Reads three boolean keys from the JSON reply; responseCode is not consulted. JSONObject
     * throws on text that is not a JSON object and getBoolean throws on a missing or non-boolean
     * key, and any such failure lands in the catch, which sets all three flags to false even if
     * earlier keys were already read.
     */
    private void loadPromoSettings(int responseCode, String response){
        try {
            JSONObject json = new JSONObject(response);
            this.freeAdminAndServiceVisible = Var.toBoolean(json.getBoolean("freeAdminAndServiceVisible"),false);
            this.priceDiscountVisible = Var.toBoolean(json.getBoolean("priceDiscountVisible"),true);
            this.priceCutVisible = Var.toBoolean(json.getBoolean("priceCutVisible"),false);
        } catch (Exception e) {
            this.freeAdminAndServiceVisible = false;
            this.priceCutVisible = false;
            this.priceDiscountVisible = false;
        }
    }

    /**
     * Only invokers whose activity is a PlaneScheduleActivity are accepted.
     */
    @Override
    public boolean isInvokerAccepted(AdapterInvoker<PlaneScheduleEntity> invoker) {
        return invoker.getInvokerActivity() instanceof PlaneScheduleActivity;
    }

    public void setSelisihWaktu(int selisihWaktu) {
        this.timeDifference = selisihWaktu;
    }

    /**
     * Looks up every view of component_plane_schedule once per holder; the type argument is not
     * used.
     */
    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final TimelineView
                timelineTop,
                timelineBottom;
        public final ImageView
                icon,
                cursor,
                cursorDiscount;

        public final TextView
                priceText,
                discountText,
                discountText2,
                airlineLabel,
                priceLabel,
                priceLabel2,
                priceLabel3,
                transitText,
                startTime,
                originCode,
                endTime,
                destinationCode;

        public final View extenderView,
        groupFreeAdmin,
        groupFreeService,
        groupPriceDiscount,
        groupPriceCut;

        public ScheduleViewHolder(View itemView, int type) {
            super(itemView);
            this.itemView = itemView;
            itemView.getContext();

            timelineTop = itemView.findViewById(R.id.timeline_top);
            timelineBottom = itemView.findViewById(R.id.timeline_bottom);

            icon = itemView.findViewById(R.id.cps_icon);

            priceText = itemView.findViewById(R.id.cps_price);
            discountText = itemView.findViewById(R.id.cps_diskon_rupiah);
            discountText2 = itemView.findViewById(R.id.cps_diskon_rupiah2);
            airlineLabel = itemView.findViewById(R.id.cps_label);
            priceLabel = itemView.findViewById(R.id.cps_price_label);
            transitText = itemView.findViewById(R.id.cps_transit);
            startTime = itemView.findViewById(R.id.cps_start);
            originCode = itemView.findViewById(R.id.tv_origin_code);
            endTime = itemView.findViewById(R.id.cps_end);
            destinationCode = itemView.findViewById(R.id.tv_destination_code);

            extenderView = itemView.findViewById(R.id.view_extender);
            cursor = itemView.findViewById(R.id.cps_cursor);
            priceLabel2 = itemView.findViewById(R.id.cps_price_label2);
            priceLabel3 = itemView.findViewById(R.id.cps_price_label3);

            cursorDiscount = itemView.findViewById(R.id.cps_cursor_diskon);

            groupFreeAdmin = itemView.findViewById(R.id.group_free_admin);
            groupFreeService = itemView.findViewById(R.id.group_free_service);
            groupPriceDiscount = itemView.findViewById(R.id.group_price_discount);
            groupPriceCut = itemView.findViewById(R.id.group_price_cut);
        }
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_plane_schedule;
    }

    /**
     * Besides naming the empty-list layout, notifies the listener with true each time it is
     * called.
     */
    @Override
    public int getLayoutEmpty() {
        if (emptyListListener != null)
            emptyListListener.onEmptyList(true);
        return R.layout.component_plane_schedule_empty_list;
    }

    @Override
    public void bindLayoutInflated(ScheduleViewHolder holder, int position) {
        PlaneScheduleEntity dto = collection.get(position);

        String departure;

        // Route strings are semicolon-separated; fields 8 and 9 of route 0 hold the departure and
        // arrival times, with "00:00" passed as the fallback for each.
        String[] time = dto.getRoute_0().split(";");

        String start = Var.getIgnoreBound(time, 8, "00:00");
        String end = Var.getIgnoreBound(time, 9, "00:00");

        String transitLabel;

        // For transit flights the arrival is taken from the last non-empty leg: routes 1, 2 and 3
        // are checked in that order and each non-empty one overwrites end. With route 1 filled and
        // routes 2 and 3 empty, end is field 9 of route 1.
        if (dto.isTransit()){
            end = !dto.getRoute_1().isEmpty() ? Var.getIgnoreBound(dto.getRoute_1().split(";"), 9, "00:00") : end;
            end = !dto.getRoute_2().isEmpty() ? Var.getIgnoreBound(dto.getRoute_2().split(";"), 9, "00:00") : end;
            end = !dto.getRoute_3().isEmpty() ? Var.getIgnoreBound(dto.getRoute_3().split(";"), 9, "00:00") : end;
            transitLabel = dto.getTransitCount() + " Transit";
        } else {
            transitLabel = "langsung";
        }

        // The duration runs from the first leg's departure to the final arrival, adjusted by
        // timeDifference, and is stored on the entity through setTransitSum before being shown as
        // the duration followed by "(2 Transit)" or "(langsung)".
        String duration = TicketingHelper.getDuration(start, end, timeDifference);
        departure = duration;
        dto.setTransitSum(departure);
        requestManager
                .load(dto.getMaskapai().getDrawable_url())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.bb_info_loading_image)
                        .error(R.drawable.bb_info_error_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(holder.icon);

        holder.airlineLabel.setText(dto.getMaskapai().getName());

        holder.transitText.setText(departure + " (" + transitLabel + ")");

        holder.startTime.setText(start);

        holder.originCode.setText(this.origin);
        holder.endTime.setText(end);

        holder.destinationCode.setText(this.destination);

        // Made visible on every bind because holders are recycled; only the priced, no-discount
        // branch hides it again.
        holder.cursorDiscount.setVisibility(View.VISIBLE);
        // An empty price string marks the schedule as unavailable: timeline and logo are greyed,
        // every price and promo group is hidden and the row click listener is removed, so the row
        // cannot start a booking.
        if (dto.getPrice().isEmpty()){
            holder.timelineTop.initLine(position);
            holder.timelineTop.setEndLineColor(ResourcesCompat.getColor(context.getResources(), R.color.colorDisable, null), position);
            holder.timelineTop.setStartLineColor(ResourcesCompat.getColor(context.getResources(), R.color.colorDisable, null), position);
            holder.timelineTop.setMarker(AppCompatResources.getDrawable(context, R.drawable.ic_circle_disable));
            holder.timelineBottom.setMarker(AppCompatResources.getDrawable(context, R.drawable.ic_circle_dot_disable));

            holder.icon.setColorFilter(ResourcesCompat.getColor(context.getResources(), R.color.colorDisable, null));
            holder.priceLabel.setText("Harga tidak tersedia");

            holder.groupPriceCut.setVisibility(View.GONE);
            holder.groupPriceDiscount.setVisibility(View.GONE);
            holder.groupFreeAdmin.setVisibility(View.GONE);
            holder.groupFreeService.setVisibility(View.GONE);
            holder.priceText.setText("-");
            holder.priceText.setVisibility(View.GONE);
            holder.cursor.setVisibility(View.GONE);

            holder.itemView.setOnClickListener(null);
        } else {
            // Priced rows undo everything the unavailable branch may have set on a recycled
            // holder: blue timeline, no logo tint, visible cursor and price.
            holder.timelineTop.initLine(position);
            holder.timelineTop.setEndLineColor(ResourcesCompat.getColor(context.getResources(), R.color.light_blue, null), position);
            holder.timelineTop.setStartLineColor(ResourcesCompat.getColor(context.getResources(), R.color.light_blue, null), position);
            holder.timelineTop.setMarker(AppCompatResources.getDrawable(context, R.drawable.ic_circle_blue));
            holder.timelineBottom.setMarker(AppCompatResources.getDrawable(context, R.drawable.ic_circle_dot_blue));

            holder.icon.setColorFilter(null);
            holder.priceLabel.setText(context.getResources().getString(R.string.org));
            holder.cursor.setVisibility(View.VISIBLE);
            holder.priceText.setVisibility(View.VISIBLE);

            // A positive discount percent treats the stored price as already discounted and shows
            // the saving and the undiscounted figure next to it.
            if (dto.getConfig_diskon_persen() > 0){
                holder.priceText.setText(Locales.moneyNoFraction(dto.getPrice()));
                holder.discountText.setVisibility(View.VISIBLE);
                holder.discountText2.setVisibility(View.VISIBLE);
                holder.priceLabel2.setVisibility(View.VISIBLE);
                holder.priceLabel3.setVisibility(View.VISIBLE);

                // The first value is the amount saved, found by scaling the discounted price back
                // up: price / (100 - percent) * percent. With price 90000 and 10 percent, 90000 /
                // 90 * 10 = 10000, so the label reads Hemat followed by 10000 formatted, and the
                // struck-through figure is 90000 + 10000 = 100000.
                Double priceBeforeDiscount = (Double.parseDouble(dto.getPrice()) / (100.0 - dto.getConfig_diskon_persen())) * dto.getConfig_diskon_persen();
                String priceAfterDiscount = String.valueOf(Double.valueOf(Double.parseDouble(dto.getPrice())) + priceBeforeDiscount);

                holder.discountText.setText("Hemat " + Locales.moneyNoFraction(String.valueOf(priceBeforeDiscount)));
                // Each promo group is set to VISIBLE or GONE on every bind, so a recycled holder
                // never keeps the state of an earlier row.
                if (isPriceDiscountVisible()) {
                    holder.groupPriceDiscount.setVisibility(View.VISIBLE);
                } else {
                    holder.groupPriceDiscount.setVisibility(View.GONE);
                }
                holder.discountText2.setPaintFlags(holder.discountText.getPaintFlags() |
                        Paint.STRIKE_THRU_TEXT_FLAG);
                holder.discountText2.setText(Locales.moneyNoFraction(priceAfterDiscount));
                holder.priceLabel3.setPaintFlags(holder.discountText.getPaintFlags() |
                        Paint.STRIKE_THRU_TEXT_FLAG);
                if (isPriceCutVisible()) {
                    holder.groupPriceCut.setVisibility(View.VISIBLE);
                } else {
                    holder.groupPriceCut.setVisibility(View.GONE);
                }
            } else {
                holder.discountText.setVisibility(View.GONE);
                holder.priceText.setText(Locales.moneyNoFraction(dto.getPrice()));

                holder.priceLabel2.setVisibility(View.GONE);
                holder.priceLabel3.setVisibility(View.GONE);

                holder.cursorDiscount.setVisibility(View.GONE);
                holder.discountText2.setVisibility(View.GONE);
            }

            // Row taps go through onBookClick with clickedFromDetail false; the cursor listener
            // below does the same with clickedFromDetail true. In both, the mode and flag are set
            // before adapterResult runs.
            holder.itemView.setOnClickListener(
                    v -> onBookClick(dto, position, v));

            // One flag drives both the free admin and the free service badges.
            if (isFreeAdminAndServiceVisible()) {
                holder.groupFreeAdmin.setVisibility(View.VISIBLE);
                holder.groupFreeService.setVisibility(View.VISIBLE);
            } else {
                holder.groupFreeAdmin.setVisibility(View.GONE);
                holder.groupFreeService.setVisibility(View.GONE);
            }
            holder.cursor.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    setCurrent_mode(PlaneScheduleAdapter.DO_BOOK);
                    setClickedFromDetail(true);
                    invoker.adapterResult(PlaneScheduleAdapter.this, dto, position);
                }
            });
        }

        // The extender view shows only under the last row, e.g. at position 4 when the collection
        // holds 5 items.
        if (Var.toInt(getItemCount(), 0) > 0) {
            holder.extenderView.setVisibility(collection.size()-1 == position ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Mode and flag are assigned before adapterResult so they already hold the new values during
     * that call.
     */
    private void onBookClick(PlaneScheduleEntity dto, int position, View v) {
        setCurrent_mode(DO_BOOK);
        setClickedFromDetail(false);
        invoker.adapterResult(PlaneScheduleAdapter.this, dto, position);
    }

    /**
     * Sorts the backing collection in place through Var.collectionSortJava7; either caught
     * exception is dropped, leaving the collection as that call left it, and no change
     * notification is sent here.
     */
    public void sort() {
        try {
            Var.collectionSortJava7(collection);
        }catch (ArrayIndexOutOfBoundsException e) {
            /* ignored */
        } catch (ConcurrentModificationException ex) {
            /* ignored */
        }
    }

    @Override
    public ScheduleViewHolder getViewHolder(View layoutView, int viewType) {
        return new ScheduleViewHolder(layoutView, viewType);
    }

    public int getCurrent_mode() {
        return current_mode;
    }

    public void setCurrent_mode(int current_mode) {
        this.current_mode = current_mode;
    }

    /**
     * Tells whether the latest booking tap came from the cursor rather than the row.
     */
    public boolean isClickedFromDetail() {
        return clickedFromDetail;
    }

    public void setClickedFromDetail(boolean clickedFromDetail) {
        this.clickedFromDetail = clickedFromDetail;
    }

    public boolean isPriceDiscountVisible() {
        return priceDiscountVisible;
    }

    public boolean isPriceCutVisible() {
        return priceCutVisible;
    }

    public boolean isFreeAdminAndServiceVisible() {
        return freeAdminAndServiceVisible;
    }
}
