/*
 * Shows four time-of-day slots as checkboxes on top of BaseAdapter, with each TimeEntity holding
 * its own checked flag. Binding copies the flag to the checkbox, and a tap flips the entity and
 * that holder's checkbox only. getMin and getMax reduce the checked slots to the earliest start
 * hour and latest end hour, and both return -1 when nothing is checked. reset and setAllChecked
 * overwrite every flag and notify the list.
 */
package com.bm.sc.bebasbayar.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;

import java.util.ArrayList;

public class TimesAdapter extends BaseAdapter<TimesAdapter.TimeEntity, TimesAdapter.TimeViewHolder> {
    /**
     * This is the value reset() gives every slot. Only the two-argument constructor changes it.
     */
    public boolean checkedByDefault = false;

    public static class TimeEntity {
        /**
         * The start and end are whole hours, which getMin and getMax compare.
         */
        public final int timeStart;
        public final int timeEnd;
        public final String label;
        public boolean checked = false;

        public TimeEntity(int timeStart, int timeEnd, String label) {
            this.timeStart = timeStart;
            this.timeEnd = timeEnd;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public int getTimeEnd() {
            return timeEnd;
        }

        public int getTimeStart() {
            return timeStart;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public static class TimeViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final TextView labelText;

        public TimeViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            labelText = itemView.findViewById(R.id.label);
        }
    }

    public TimesAdapter(AdapterInvoker<TimeEntity> invoker, boolean checkedByDefault) {
        this(invoker);
        this.checkedByDefault = checkedByDefault;
    }

    public TimesAdapter(AdapterInvoker<TimeEntity> invoker) {
        super(invoker);
    }

    public void setAllChecked(boolean checked) {
        for (TimeEntity entity : getCollection()) {
            entity.setChecked(checked);
        }
        notifyDataSetChanged();
    }

    @Override
    public void bindLayoutInflated(TimeViewHolder viewHolder, int position) {
        final TimeEntity entity = getItem(position);

        viewHolder.checkBox.setChecked(entity.isChecked());
        viewHolder.labelText.setText(entity.getLabel());
        // The listener is set anew on each bind so a recycled holder toggles the entity it now
        // shows.
        viewHolder.itemView.setOnClickListener(v -> toggleItem(entity, viewHolder, v));

    }

    /**
     * This does not notify the adapter, so only the tapped row changes.
     */
    public static void toggleItem(TimeEntity entity, TimeViewHolder viewHolder, View v) {
        entity.setChecked(!entity.isChecked());
        viewHolder.checkBox.setChecked(entity.isChecked());
    }

    /**
     * The four slots are in time order, and the last one stores end 23 though its label reads
     * 00.00.
     */
    public static ArrayList<TimeEntity> times() {
        ArrayList<TimeEntity> entities = new ArrayList<>();
        entities.add(new TimeEntity(0, 6, "00.00 - 06.00"));
        entities.add(new TimeEntity(6, 12, "06.00 - 12.00"));
        entities.add(new TimeEntity(12, 18, "12.00 - 18.00"));
        entities.add(new TimeEntity(18, 23, "18.00 - 00.00"));
        return entities;
    }

    public int getMax() {
        // -1 means none found yet. With 06-12 and 18-23 checked the loop ends at 23 and returns
        // 24, and getMin gives 6, so the result is a single 6-24 span that also covers the
        // unchecked 12-18 slot.
        int max = -1;
        for (TimeEntity entity : getCollection()) {
            if (entity.isChecked()) {
                if (max < 0 || entity.getTimeEnd() > max) {
                    max = entity.getTimeEnd();
                }
            }
        }
        // the last slot ends at 23, reported as 24
        return max == 23 ? 24 : max;
    }

    public int getMin() {
        // -1 means none found yet, and it is returned unchanged when no slot is checked.
        int min = -1;
        for (TimeEntity entity : getCollection()) {
            if (entity.isChecked()) {
                if (min < 0 || entity.getTimeStart() < min) {
                    min = entity.getTimeStart();
                }
            }
        }
        return min;
    }

    public void reset() {
        setAllChecked(checkedByDefault);
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_pesawat_schedule_filter_time;
    }

    @Override
    public TimeViewHolder getViewHolder(View layoutInflated, int index) {
        return new TimeViewHolder(layoutInflated);
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<TimeEntity> invoker) {
        // Any invoker is accepted.
        return true;
    }
}
