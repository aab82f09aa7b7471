/*
 * Shows a list of train schedules as RecyclerView rows and passes a tapped, bookable schedule back
 * to the invoking activity. The constructor resolves the row colors once and asks the promo config
 * whether free admin and service badges should appear, storing the answer in a flag that later
 * binds read. setMasterList copies the schedules into scheduleList and hands that list to the base
 * adapter. bindLayoutInflated then styles each row by availability, remaining seats and passenger
 * count. The click handler applies the same seat tiers, so rows drawn as unavailable, sold out, or
 * in the low-seat tier with more passengers than seats do not report a selection.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.TrainScheduleEntity;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.ui.activity.ticket.KeretaScheduleActivity;
import com.bm.sc.bebasbayar.ui.activity.ticket.TrainScheduleActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.github.vipulasri.timelineview.TimelineView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Typed to TrainScheduleEntity rows and ScheduleViewHolder. The invoker given to the constructor
 * supplies the activity for resources and drawables, and it receives the chosen schedule.
 */
public class TrainScheduleAdapter extends BaseAdapter<TrainScheduleEntity, TrainScheduleAdapter.ScheduleViewHolder> {

    /**
     * Raw list holding the most recent copy given to setMasterList. bindLayoutInflated uses its
     * size to find the last row.
     */
    public final ArrayList scheduleList = new ArrayList();
    /**
     * Row colors are resolved once in the constructor from the invoking activity's resources, so
     * binding does not look them up for each row.
     */
    public final int colorBlack;
    public final int colorDanger;
    public final int colorGrey;
    public final int colorDisabled;
    public final int colorPrimary;
    public final int colorTint;
    /**
     * Holds the formatted discount of the most recently bound row that has a positive user
     * discount. Each such bind overwrites it.
     */
    public String discountText;
    /**
     * Stays false until the promo response arrives, so rows bound before that have both badge
     * groups hidden. A failed or malformed response also leaves it false.
     */
    public boolean freeAdminVisible = false;


    /**
     * Clears first so schedules from an earlier call do not remain, then refills from masterList
     * and passes the same list instance to updateList.
     */
    public void setMasterList(ArrayList<TrainScheduleEntity> masterList) {
        scheduleList.clear();
        scheduleList.addAll(masterList);
        updateList(scheduleList);
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<TrainScheduleEntity> invoker) {
        // The train schedule and the older (Railink) schedule screen drive this adapter.
        return invoker.getInvokerActivity() instanceof TrainScheduleActivity || invoker.getInvokerActivity() instanceof KeretaScheduleActivity;
    }

    /**
     * The passed invoker must already have its activity, since every color and the promo request
     * use it right here.
     */
    public TrainScheduleAdapter(AdapterInvoker<TrainScheduleEntity> invoker) {
        super(invoker);
        // A null theme means the colors are read without applying any theme attributes.
        this.colorBlack = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.black_, null);
        this.colorPrimary = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorPrimaryAlt, null);
        this.colorTint = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorDrawableTint, null);
        this.colorDisabled = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorDisable, null);
        this.colorGrey = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.grey_, null);
        this.colorDanger = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorButtonDanger, null);
        // Promo config decides whether the free admin/service badges are shown
        ApiConfig.fetchScTrainPromo(invoker.getInvokerActivity(), (serverResponseCode, serverResponseMessage) -> {
            try {
                // The message must be a JSON object with a boolean freeAdminAndServiceVisible. A
                // parse failure, or a missing or non-boolean key, throws JSONException, which the
                // catch turns into false.
                JSONObject jsonObject = new JSONObject(serverResponseMessage);
                freeAdminVisible = (Var.toBoolean(jsonObject.getBoolean("freeAdminAndServiceVisible"), false));
            } catch (Exception e) {
                freeAdminVisible = false;
            }
        });
    }

    /**
     * The view type is ignored because every row uses the same layout and holder.
     */
    @Override
    public ScheduleViewHolder getViewHolder(View view, int type) {
        return new ScheduleViewHolder(view);
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_train_schedule;
    }

    @Override
    public void bindLayoutInflated(ScheduleViewHolder holder, int position) {
        // Each branch below sets visibility and colors explicitly, because a recycled holder keeps
        // whatever the previous row left on it.
        TrainScheduleEntity schedule = collection.get(position);
        String departureTime = schedule.getDeparture_time();
        String arrivalTime = schedule.getArrival_time();
        // The wagon name falls back to "0" through Var.toString's default argument, and the
        // subclass below uses the same fallback.
        String wagonName = Var.toString(schedule.getNama_gerbong(), "0");

        holder.wagonText.setText(wagonName);
        StringBuilder classSubclass = new StringBuilder();
        classSubclass.append(TrainScheduleEntity.getClassName(schedule.getKelas()));
        classSubclass.append(" - ");
        classSubclass.append(Var.toString(schedule.getSubkelas(), "0"));
        // The class and subclass text goes through Html_fromHtml, so any markup in either part is
        // rendered rather than shown literally.
        holder.classSubclassText.setText(Compat.Html_fromHtml(classSubclass.toString()));

        // Times are expected as HHmm strings: departure "0735" and arrival "1020" give "07:35 s/d
        // 10:20". A string shorter than two characters makes substring throw, and a null time
        // fails here too.
        StringBuilder timeRange = new StringBuilder();
        timeRange.append(departureTime.substring(0, 2));
        timeRange.append(":");
        timeRange.append(departureTime.substring(2));
        timeRange.append(" s/d ");
        timeRange.append(arrivalTime.substring(0, 2));
        timeRange.append(":");
        timeRange.append(arrivalTime.substring(2));
        holder.timeText.setText(timeRange.toString());

        // timeText ends up with the departure time followed by two spaces and the departure
        // station, e.g. "07:35  " plus the station name. arriveText gets the same format for the
        // arrival.
        StringBuilder departTime = new StringBuilder();
        departTime.append(departureTime.substring(0, 2));
        departTime.append(":");
        departTime.append(departureTime.substring(2));
        departTime.append("  ");
        departTime.append(schedule.getDeparture_station());
        holder.timeText.setText(departTime.toString());

        StringBuilder arriveTime = new StringBuilder();
        arriveTime.append(arrivalTime.substring(0, 2));
        arriveTime.append(":");
        arriveTime.append(arrivalTime.substring(2));
        arriveTime.append("  ");
        arriveTime.append(schedule.getArrival_station());
        holder.arriveText.setText(arriveTime.toString());

        // The duration label comes from TicketingHelper using the raw HHmm strings, not the
        // formatted ones.
        holder.transitText.setText(TicketingHelper.getDuration(departureTime, arrivalTime));

        // Rows fall into four styles: available with more than 50 seats, available with 1 to 50
        // seats, available with no seats left, and not available at all.
        if (schedule.is_available()) {
            holder.bookIcon.setColorFilter(this.colorBlack, PorterDuff.Mode.SRC_ATOP);
            // More than 50 free seats: the row shows the "Tersedia" info text, the price in black
            // and the book icon tinted black. For example, 51 seats lands here and 50 goes to the
            // next branch.
            if (schedule.getSisa_kursi() > 50) {
                holder.seatText.setVisibility(View.VISIBLE);
                StringBuilder seatIndicator = new StringBuilder();
                seatIndicator.append("Sisa ");
                seatIndicator.append(schedule.getSisa_kursi());
                seatIndicator.append(" Kursi");
                holder.seatText.setText(seatIndicator.toString());

                holder.pricesText.setVisibility(View.VISIBLE);
                holder.bookIcon.setVisibility(View.VISIBLE);
                holder.infoText.setVisibility(View.VISIBLE);
                holder.infoText.setTextColor(this.colorTint);
                holder.pricesText.setTextColor(this.colorBlack);
                // Commas and hyphens are stripped from the Locales.money result before display.
                // The same formatting is repeated in every branch that shows a price.
                String priceString = Locales.money(schedule.getPrice()).replace(",", "").replace("-", "");
                holder.pricesText.setText(priceString);

                holder.infoText.setText(Compat.Html_fromHtml("Tersedia"));

                StringBuilder seatString = new StringBuilder();
                seatString.append("Sisa ");
                seatString.append(schedule.getSisa_kursi());
                seatString.append(" Kursi");
                holder.seatText.setText(seatString.toString());

                // Cashback is shown only when Var.toInt converts it to a positive number, with 0
                // as the fallback. A cashback of 5000 shows "Diskon Rp. 5000".
                if (Var.toInt(schedule.getCashback(), 0) > 0) {
                    holder.cashbackText.setVisibility(View.VISIBLE);
                    StringBuilder cashbackString = new StringBuilder();
                    cashbackString.append("Diskon Rp. ");
                    cashbackString.append(schedule.getCashback());
                    holder.cashbackText.setText(cashbackString.toString());
                } else {
                    holder.cashbackText.setVisibility(View.GONE);
                }

                holder.wagonText.setTextColor(this.colorPrimary);
                holder.timeText.setTextColor(this.colorBlack);
                holder.arriveText.setTextColor(this.colorBlack);
                holder.arriveText.setTextColor(this.colorBlack);
                // Available rows draw the timeline lines in light blue with blue markers, while
                // unavailable and sold-out rows use light grey with disabled markers. initLine
                // receives the adapter position.
                holder.timelineTop.initLine(position);
                int lightBlue = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.light_blue, null);
                holder.timelineTop.setEndLineColor(lightBlue, position);
                holder.timelineTop.setStartLineColor(lightBlue, position);
                holder.timelineTop.setMarker(AppCompatResources.getDrawable(invoker.getInvokerActivity(), R.drawable.ic_circle_blue));
                holder.timelineBottom.setMarker(AppCompatResources.getDrawable(invoker.getInvokerActivity(), R.drawable.ic_circle_dot_blue));

                // The discount group is shown for a positive discount and hidden otherwise.
                if (schedule.getUserDiscount() > 0) {
                    // Uses the same money formatting as the price, and the result is also kept in
                    // the discountText field.
                    discountText = Locales.money(schedule.getUserDiscount()).replace(",", "").replace("-", "");
                    holder.discountLabel.setText("Diskon - " + discountText);
                    holder.groupDiscount.setVisibility(View.VISIBLE);
                } else {
                    holder.groupDiscount.setVisibility(View.GONE);
                }
                holder.seatText.setTextColor(this.colorBlack);
            } else if (schedule.getSisa_kursi() >= 1 && schedule.getSisa_kursi() <= 50) {
                // More passengers than seats left, e.g. 4 passengers for 3 seats: price and
                // cashback are drawn in the disabled color, and onScheduleClick will reject the
                // tap.
                if (schedule.getPax_num() > schedule.getSisa_kursi()) {
                    holder.seatText.setVisibility(View.VISIBLE);
                    holder.infoText.setVisibility(View.GONE);
                    holder.pricesText.setVisibility(View.VISIBLE);
                    holder.bookIcon.setVisibility(View.VISIBLE);
                    holder.pricesText.setTextColor(this.colorDisabled);
                    String priceString = Locales.money(schedule.getPrice()).replace(",", "").replace("-", "");
                    holder.pricesText.setText(priceString);

                    StringBuilder seatString = new StringBuilder();
                    seatString.append("Sisa ");
                    seatString.append(schedule.getSisa_kursi());
                    seatString.append(" Kursi");
                    holder.seatText.setText(seatString.toString());

                    if (Var.toInt(schedule.getCashback(), 0) > 0) {
                        holder.cashbackText.setVisibility(View.VISIBLE);
                        StringBuilder cashbackString = new StringBuilder();
                        cashbackString.append("Diskon Rp. ");
                        cashbackString.append(schedule.getCashback());
                        holder.cashbackText.setText(cashbackString.toString());
                        holder.cashbackText.setTextColor(this.colorDisabled);
                    } else {
                        holder.cashbackText.setVisibility(View.GONE);
                    }

                    holder.wagonText.setTextColor(this.colorPrimary);
                    holder.seatText.setTextColor(this.colorDanger);
                } else {
                    holder.seatText.setVisibility(View.VISIBLE);
                    holder.infoText.setVisibility(View.GONE);
                    holder.pricesText.setVisibility(View.VISIBLE);
                    holder.bookIcon.setVisibility(View.VISIBLE);
                    holder.pricesText.setTextColor(this.colorBlack);
                    String priceString = Locales.money(schedule.getPrice()).replace(",", "").replace("-", "");
                    holder.pricesText.setText(priceString);

                    StringBuilder seatString = new StringBuilder();
                    seatString.append("Sisa ");
                    seatString.append(schedule.getSisa_kursi());
                    seatString.append(" Kursi");
                    holder.seatText.setText(seatString.toString());

                    if (Var.toInt(schedule.getCashback(), 0) > 0) {
                        holder.cashbackText.setVisibility(View.VISIBLE);
                        StringBuilder cashbackString = new StringBuilder();
                        cashbackString.append("Diskon Rp. ");
                        cashbackString.append(schedule.getCashback());
                        holder.cashbackText.setText(cashbackString.toString());
                    } else {
                        holder.cashbackText.setVisibility(View.GONE);
                    }
                }
                // Shared by both low-seat cases: the seat count color, the timeline and the
                // discount group are set the same way whether or not the party fits.
                holder.wagonText.setTextColor(this.colorPrimary);
                holder.seatText.setTextColor(this.colorDanger);
                holder.timelineTop.initLine(position);
                int lightBlue = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.light_blue, null);
                holder.timelineTop.setEndLineColor(lightBlue, position);
                holder.timelineTop.setStartLineColor(lightBlue, position);
                holder.timelineTop.setMarker(AppCompatResources.getDrawable(invoker.getInvokerActivity(), R.drawable.ic_circle_blue));
                holder.timelineBottom.setMarker(AppCompatResources.getDrawable(invoker.getInvokerActivity(), R.drawable.ic_circle_dot_blue));
                if (schedule.getUserDiscount() > 0) {
                    discountText = Locales.money(schedule.getUserDiscount()).replace(",", "").replace("-", "");
                    holder.discountLabel.setText("Diskon - " + discountText);
                    holder.groupDiscount.setVisibility(View.VISIBLE);
                } else {
                    holder.groupDiscount.setVisibility(View.GONE);
                }
            } else {
                // Available but zero or fewer seats: the book icon becomes INVISIBLE, which keeps
                // its space in the layout, and the row is greyed. The seat text is filled in by
                // the "Habis" block below.
                holder.infoText.setVisibility(View.GONE);
                holder.cashbackText.setVisibility(View.GONE);
                holder.seatText.setVisibility(View.VISIBLE);
                holder.bookIcon.setVisibility(View.INVISIBLE);
                holder.pricesText.setVisibility(View.VISIBLE);
                holder.pricesText.setTextColor(this.colorDisabled);
                String priceString = Locales.money(schedule.getPrice()).replace(",", "").replace("-", "");
                holder.pricesText.setText(priceString);
                holder.groupDiscount.setVisibility(View.GONE);
                holder.bookIcon.setColorFilter(this.colorDisabled, PorterDuff.Mode.SRC_ATOP);
                holder.infoText.setTextColor(this.colorDisabled);
                holder.wagonText.setTextColor(this.colorGrey);
                holder.timeText.setTextColor(this.colorGrey);
                holder.arriveText.setTextColor(this.colorGrey);
                holder.timelineTop.initLine(position);
                int lightGrey = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.LightGrey, null);
                holder.timelineTop.setEndLineColor(lightGrey, position);
                holder.timelineTop.setStartLineColor(lightGrey, position);
                holder.timelineTop.setMarker(AppCompatResources.getDrawable(invoker.getInvokerActivity(), R.drawable.ic_circle_disable));
                holder.timelineBottom.setMarker(AppCompatResources.getDrawable(invoker.getInvokerActivity(), R.drawable.ic_circle_dot_disable));
            }
        } else {
            // Not available: greyed like a sold-out row, but the seat text still shows the
            // remaining count, e.g. "Sisa 12 Kursi", unless the count is below one.
            holder.infoText.setVisibility(View.GONE);
            holder.cashbackText.setVisibility(View.GONE);
            holder.seatText.setVisibility(View.VISIBLE);
            holder.seatText.setText("Sisa " + schedule.getSisa_kursi() + " Kursi");
            holder.bookIcon.setVisibility(View.INVISIBLE);
            holder.pricesText.setVisibility(View.VISIBLE);
            holder.pricesText.setTextColor(this.colorDisabled);
            holder.wagonText.setTextColor(this.colorGrey);
            String priceString = Locales.money(schedule.getPrice()).replace(",", "").replace("-", "");
            holder.pricesText.setText(priceString);
            holder.groupDiscount.setVisibility(View.GONE);

            holder.infoText.setTextColor(this.colorDisabled);
            holder.timelineTop.initLine(position);
            int lightGrey = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.LightGrey, null);
            holder.timelineTop.setEndLineColor(lightGrey, position);
            holder.timelineTop.setStartLineColor(lightGrey, position);
            holder.timelineTop.setMarker(AppCompatResources.getDrawable(invoker.getInvokerActivity(), R.drawable.ic_circle_disable));
            holder.timelineBottom.setMarker(AppCompatResources.getDrawable(invoker.getInvokerActivity(), R.drawable.ic_circle_dot_disable));
        }

        // Runs after the branches above and overrides their seat text and color for any count
        // below one, e.g. 0 seats shows "Habis" in the disabled color. With the promo flag on, the
        // badges stay visible but get grey outlined backgrounds and disabled text.
        if (schedule.getSisa_kursi() < 1) {
            holder.seatText.setTextColor(this.colorDisabled);
            holder.seatText.setText(Compat.Html_fromHtml("Habis"));

            if (isFreeAdminAndServiceVisible()) {
                holder.freeAdminInfo.setBackground(AppCompatResources.getDrawable(invoker.getInvokerActivity(), R.drawable.button_rounded25dp_stroke_gray));
                holder.freeServiceInfo.setBackground(AppCompatResources.getDrawable(invoker.getInvokerActivity(), R.drawable.button_rounded25dp_stroke_gray));
                holder.freeAdminText.setTextColor(this.colorDisabled);
                holder.freeServiceText.setTextColor(this.colorDisabled);
                holder.groupFreeAdmin.setVisibility(View.VISIBLE);
                holder.groupFreeService.setVisibility(View.VISIBLE);
            } else {
                holder.groupFreeAdmin.setVisibility(View.GONE);
                holder.groupFreeService.setVisibility(View.GONE);
            }
        }

        // For positive counts the time texts are set back to black and, with the promo flag on,
        // the badges get their colored backgrounds. This applies whether or not the schedule is
        // available.
        if (schedule.getSisa_kursi() > 0) {
            holder.arriveText.setTextColor(this.colorBlack);
            holder.timeText.setTextColor(this.colorBlack);
            if (isFreeAdminAndServiceVisible()) {
                holder.freeAdminInfo.setBackground(AppCompatResources.getDrawable(invoker.getInvokerActivity(), R.drawable.button_rounded25dp_orange_light));
                holder.freeServiceInfo.setBackground(AppCompatResources.getDrawable(invoker.getInvokerActivity(), R.drawable.button_rounded25dp_blue_light));
                holder.freeAdminText.setTextColor(this.colorDanger);
                holder.freeServiceText.setTextColor(this.colorPrimary);
                holder.groupFreeAdmin.setVisibility(View.VISIBLE);
                holder.groupFreeService.setVisibility(View.VISIBLE);
            } else {
                holder.groupFreeAdmin.setVisibility(View.GONE);
                holder.groupFreeService.setVisibility(View.GONE);
            }

        }

        // The extender appears only on the last row of scheduleList, e.g. with 5 schedules only
        // position 4 shows it.
        if (Var.toInt(getItemCount(), 0) > 0) {
            holder.extenderView.setVisibility(this.scheduleList.size() - 1 == position ? View.VISIBLE : View.GONE);
        }
        // The listener captures this bind's schedule and position. A new listener is set on every
        // bind, which restores clicks on a holder that onScheduleClick had cleared.
        holder.itemView.setOnClickListener(view -> onScheduleClick(schedule, position, holder, view));
    }

    /**
     * Read at bind time, so rows already on screen when the promo response arrives keep their
     * badge state until they are bound again.
     */
    public boolean isFreeAdminAndServiceVisible() {
        return freeAdminVisible;
    }

    // Only schedules with enough free seats for all passengers are selectable
    public final void onScheduleClick(TrainScheduleEntity schedule, int position, ScheduleViewHolder holder, View view) {
        // Uses the same seat tiers as bindLayoutInflated. A rejected tap removes the row's click
        // listener, so further taps on that row do nothing until it is rebound.
        if (schedule.is_available()) {
            if (schedule.getSisa_kursi() > 50) {
                // More than 50 seats is accepted without comparing the passenger count.
                this.invoker.adapterResult(this, schedule, position);
            } else if (schedule.getSisa_kursi() >= 1 && schedule.getSisa_kursi() <= 50) {
                if (schedule.getPax_num() > schedule.getSisa_kursi()) {
                    holder.itemView.setOnClickListener(null);
                } else {
                    this.invoker.adapterResult(this, schedule, position);
                }
            } else {
                holder.itemView.setOnClickListener(null);
            }
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }


    /**
     * Finds every child view of a row once when the holder is created, so binding works on stored
     * references instead of searching the view tree.
     */
    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public final TimelineView timelineTop;
        public final TimelineView timelineBottom;
        public final TextView wagonText;
        public final TextView classSubclassText;
        public final TextView timeText;
        public final TextView arriveText;
        public final TextView departText;
        public final TextView seatText;
        public final TextView cashbackText;
        public final ImageView bookIcon;
        public final TextView infoText;
        public final TextView pricesText;
        public final View groupDiscount;
        public final TextView discountLabel;
        public final View extenderView;
        public final TextView transitText;
        public final View freeAdminInfo;
        public final View freeServiceInfo;
        public final TextView freeAdminText;
        public final TextView freeServiceText;
        public final View groupFreeAdmin;
        public final View groupFreeService;

        public ScheduleViewHolder(View view) {
            super(view);
            // Each id must exist in the component_train_schedule layout. findViewById returns null
            // for a missing id, and binding would then fail the first time that view is used.
            this.bookIcon = view.findViewById(R.id.cts_book);
            this.groupDiscount = view.findViewById(R.id.group_discount);

            this.wagonText = view.findViewById(R.id.cts_wagon);
            this.classSubclassText = view.findViewById(R.id.cts_class_subclass);
            this.timeText = view.findViewById(R.id.cts_time);
            this.arriveText = view.findViewById(R.id.cts_arrive);
            this.departText = view.findViewById(R.id.cts_depart);

            this.seatText = view.findViewById(R.id.cts_seat);
            this.cashbackText = view.findViewById(R.id.cts_cashback);
            this.infoText = view.findViewById(R.id.cts_info);
            this.pricesText = view.findViewById(R.id.cts_prices);
            this.discountLabel = view.findViewById(R.id.cts_discount);
            this.transitText = view.findViewById(R.id.cps_transit);

            this.timelineTop = view.findViewById(R.id.timeline_top);
            this.timelineBottom = view.findViewById(R.id.timeline_bottom);

            this.extenderView = view.findViewById(R.id.view_extender);

            this.freeAdminInfo = view.findViewById(R.id.free_admin_info);
            this.freeServiceInfo = view.findViewById(R.id.free_service_info);
            this.freeAdminText = view.findViewById(R.id.tv_free_admin_info);
            this.freeServiceText = view.findViewById(R.id.tv_free_service_info);
            this.groupFreeAdmin = view.findViewById(R.id.group_free_admin);
            this.groupFreeService = view.findViewById(R.id.group_free_service);
        }
    }
}
