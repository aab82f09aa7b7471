/*
 * Displays a grid of dates as day numbers and reports taps only on dates inside a window running
 * from one day before construction to ninety days after. The window is fixed in minCalendar and
 * maxCalendar when the adapter is built, and both bind and the click listeners compare each date's
 * milliseconds against it. Each ViewHolder captures the default text colors and background when it
 * is created. It restores them before styling, so recycled cells do not keep grey or today
 * styling.
 */
package com.bm.sc.bebasbayar.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.databinding.CalendarAdapterBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {

    /**
     * Receives a date only after the range check passes.
     */
    public interface CalendarAdapterCallback {
        void onClickCalendar(Date date);
    }

    public final CalendarAdapterCallback callback;
    public List dates;
    public CalendarAdapterBinding binding;
    public final Date today = new Date();

    /**
     * Both bounds keep the current time of day. If the adapter is built at 10:00, min is yesterday
     * at 10:00 and max is 10:00 ninety days ahead. A date value at midnight therefore counts as in
     * range from today through day 90, while yesterday at midnight falls outside.
     */
    public final Calendar minCalendar = Calendar.getInstance();
    public final Calendar maxCalendar = Calendar.getInstance();

    public CalendarAdapter(List<Date> dates, CalendarAdapterCallback callback) {
        this.dates = dates;
        this.callback = callback;

        minCalendar.setTime(today);
        minCalendar.add(Calendar.DAY_OF_YEAR, -1);

        maxCalendar.setTime(today);
        maxCalendar.add(Calendar.DAY_OF_YEAR, 90);
    }

    /**
     * Replaces the list object rather than copying it, then redraws every cell.
     */
    public void addData(List<Date> dates) {
        this.dates = dates;
        notifyDataSetChanged();
    }

    public void clear() {
        // The size is read before clearing so the removal notice covers every former row.
        int size = this.dates.size();
        this.dates.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public boolean isLeapYear(int year) {
        // Gregorian rule: a year is leap if divisible by 400, or by 4 but not by 100; 2000 and
        // 2024 are leap years, 1900 is not.
        return (year % 400 == 0) || (year % 100 != 0 && year % 4 == 0);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Date date = (Date) dates.get(position);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int dayOfYear = cal.get(Calendar.DAY_OF_YEAR);

        holder.bind(date, dayOfYear, cal);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = CalendarAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final CalendarAdapterBinding itemBinding;
        private final ColorStateList defaultTextColors;
        private final Drawable defaultBackground;

        public void bind(Date date, int dayOfYear, Calendar cal) {

            // Restores the defaults captured in the constructor first, because the holder may have
            // shown a different date before.
            itemBinding.tvDate.setTextColor(defaultTextColors);
            itemBinding.cardView.setBackground(defaultBackground);

            // dates outside the selectable range are greyed out
            if (cal.getTimeInMillis() >= minCalendar.getTimeInMillis() && cal.getTimeInMillis() <= maxCalendar.getTimeInMillis()) {
                itemBinding.cardView.setBackgroundColor(Color.WHITE);
            } else {
                itemBinding.tvDate.setTextColor(Color.GRAY);
            }

            // Today's cell is checked after the range step, so its white text and background
            // drawable override either range styling.
            if (date.getDate() == today.getDate() && date.getMonth() == today.getMonth() && date.getYear() == today.getYear()) {
                itemBinding.tvDate.setTextColor(Color.WHITE);
                itemBinding.cardView.setBackgroundResource(R.drawable.ic_bb_tgl_sekrang);
            }


            // Day of month without padding, for example 5 rather than 05.
            SimpleDateFormat dateFormat = new SimpleDateFormat("d", Locale.getDefault());
            String formattedDate = dateFormat.format(date);

            itemBinding.tvDate.setText(formattedDate);

            SimpleDateFormat df = new SimpleDateFormat("MM-yy", Locale.getDefault());
            String monthYear = df.format(date);
        }


        public ViewHolder(CalendarAdapterBinding binding) {
            super(binding.getRoot());
            this.itemBinding = binding;
            this.defaultTextColors = binding.tvDate.getTextColors();
            this.defaultBackground = binding.cardView.getBackground();

            // Long presses are consumed so they trigger nothing else.
            binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition maps the tap to the current list item; dates outside the
                    // range are ignored.
                    Date date = (Date) dates.get(getAdapterPosition());
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);

                    if (cal.getTimeInMillis() >= minCalendar.getTimeInMillis() && cal.getTimeInMillis() <= maxCalendar.getTimeInMillis()) {
                        callback.onClickCalendar(date);
                    }
                }
            });

            // The date text gets the same handler as the root, so taps on the text also report the
            // date.
            binding.tvDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Date date = (Date) dates.get(getAdapterPosition());
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);

                    if (cal.getTimeInMillis() >= minCalendar.getTimeInMillis() && cal.getTimeInMillis() <= maxCalendar.getTimeInMillis()) {
                        callback.onClickCalendar(date);
                    }
                }
            });
        }

    }
}
