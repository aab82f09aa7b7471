/*
 * Drives a list of selectable time-of-day ranges. Each TimeEntity holds a start hour, an end hour,
 * a label and a mutable checked flag. Binding draws a row from that flag, and tapping a row flips
 * the flag and restyles the row in place. getMin and getMax then read the checked entries to give
 * the overall hour span. reset applies defaultChecked to every entry, and the rows are then
 * redrawn.
 */
package com.bm.sc.bebasbayar.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;

import java.util.ArrayList;

public class TimesAdapterNew extends BaseAdapter<TimesAdapterNew.TimeEntity, TimesAdapterNew.TimeViewHolder> {

    /**
     * State that reset() gives every entry. It is false unless the two-argument constructor is
     * used.
     */
    public boolean defaultChecked = false;

    public TimesAdapterNew(AdapterInvoker<TimeEntity> invoker) {
        super(invoker);
    }

    public TimesAdapterNew(AdapterInvoker<TimeEntity> invoker, boolean defaultChecked) {
        this(invoker);

        this.defaultChecked = defaultChecked;
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<TimeEntity> invoker) {
        // Every invoker is accepted, whatever its type.
        return true;
    }

    @Override
    public void bindLayoutInflated(TimeViewHolder holder, int position) {
        TimeEntity item = getItem(position);

        // The checkbox and background come from the entity, not from the holder, so a recycled
        // holder never shows the checked state of the row it last drew.
        holder.checkBox.setChecked(item.isChecked());
        if (item.isChecked())
            holder.container.setBackgroundResource(R.drawable.bb_background_round_solid_blue);
        else
            holder.container.setBackgroundResource(R.drawable.bb_background_grey_rectangle);
        holder.labelView.setText(item.getLabel());
        // The listener captures this row's entity and holder. Tapping changes only that row's
        // views and does not notify the adapter.
        holder.itemView.setOnClickListener(view -> toggleChecked(item, holder, view));
    }

    /**
     * Flips the entity's flag, copies it to the checkbox, then picks the background from the
     * checkbox, so the checkbox, the background and the entity agree. The blue background marks
     * checked and the grey one marks unchecked, the same as in bindLayoutInflated.
     */
    public static void toggleChecked(final TimeEntity entity, final TimeViewHolder holder, final View view) {
        entity.setChecked(!entity.isChecked());

        holder.checkBox.setChecked(entity.isChecked());
        if (holder.checkBox.isChecked())
            holder.container.setBackgroundResource(R.drawable.bb_background_round_solid_blue);
        else
            holder.container.setBackgroundResource(R.drawable.bb_background_grey_rectangle);
    }

    @Override
    public TimeViewHolder getViewHolder(View inflated, int viewType) {
        return new TimeViewHolder(inflated);
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_kereta_schedule_filter_time;
    }

    /**
     * After every flag is set, notifyDataSetChanged makes all visible rows rebind and redraw from
     * the new flags.
     */
    public void setAllChecked(boolean checked) {
        for (TimeEntity	entity : getCollection())
            entity.setChecked(checked);

        notifyDataSetChanged();
    }

    /**
     * Returns the largest timeEnd among checked entries, or -1 if none are checked. An end of 23
     * is reported as 24. With the list from times(), checking only (18,23) gives 24, checking
     * (0,12) and (12,18) gives 18, and checking nothing gives -1.
     */
    public int getMax() {
        int max = -1;
        for (TimeEntity	entity : getCollection()) {
            if (entity.isChecked()) {
                // The max < 0 test lets the first checked entry set the value whatever its end
                // hour.
                if (max < 0 || entity.getTimeEnd() > max)
                    max = entity.getTimeEnd();
            }
        }

        return max == 23 ? 24 : max ;
    }

    /**
     * Returns the smallest timeStart among checked entries, or -1 if none are checked. With the
     * list from times(), checking (12,18) and (18,23) gives 12.
     */
    public int getMin() {
        int min = -1;
        for (TimeEntity	entity : getCollection()) {
            if (entity.isChecked()) {
                if (min < 0 || entity.getTimeStart() < min)
                    min = entity.getTimeStart();
            }
        }

        return min;
    }

    public void reset() {
        setAllChecked(defaultChecked);
    }

    /**
     * Builds a new list on each call, so flags set on one list never show in another. The order is
     * not chronological, but getMin and getMax scan every entry and do not depend on it.
     */
    public static ArrayList<TimeEntity> times() {
        ArrayList<TimeEntity> collection = new ArrayList<>();
        collection.add(new TimeEntity(0, 12, "Pagi (00.00 - 12.00)"));
        collection.add(new TimeEntity(18, 23, "Malam (18.00 - 24.00)"));
        collection.add(new TimeEntity(12, 18, "Siang (12.00 - 18.00)"));

        return collection;
    }

    /**
     * Holds a fixed hour range and label with a checked flag that starts false. The adapter's
     * selection state lives only in these flags.
     */
    public static class TimeEntity {
        public final int timeStart;
        public final int timeEnd;
        public final String label;
        public boolean checked = false;

        public TimeEntity(int timeStart,
                   int timeEnd,
                   String label) {
            this.timeStart = timeStart;
            this.timeEnd = timeEnd;

            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public boolean isChecked() {
            return checked;
        }

        public int getTimeEnd() {
            return timeEnd;
        }

        public int getTimeStart() {
            return timeStart;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * Looks up its three views once. Row taps are handled by the listener set in
     * bindLayoutInflated.
     */
    public static class TimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final CheckBox checkBox;
        public final TextView labelView;
        public final ConstraintLayout container;

        public TimeViewHolder(View itemView) {
            super(itemView);

            // ui
            checkBox = itemView.findViewById(R.id.checkbox);
            labelView = itemView.findViewById(R.id.label);
            container = itemView.findViewById(R.id.ConstraintLayout);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
