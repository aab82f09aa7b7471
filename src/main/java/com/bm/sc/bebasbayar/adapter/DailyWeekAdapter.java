/*
 * Builds a RecyclerView list of day cells around a chosen date and reports taps on them.
 * buildDaily fills days with DayItem entries, sizes them from printDifference, keeps a copy of the
 * date in selectedDate and refreshes the list. onBindViewHolder colours each cell: the chosen date
 * gets the selected colour and indicator, and other Saturdays and Sundays get the weekend colour.
 * A tap hands the cell's Calendar to the listener given to setOnDateSelectedListener, which must
 * be set before any cell is tapped, since dispatchDateSelected calls it directly.
 */
package com.bm.sc.bebasbayar.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.util.format.DateTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DailyWeekAdapter extends RecyclerView.Adapter<DailyWeekAdapter.ViewHolder> {
    /**
     * Holds DayItem objects and is null until buildDaily runs, so buildDaily must be called before
     * the RecyclerView asks getItemCount for a size.
     */
    public ArrayList days;
    public final int colorNormal;
    public final int colorWeekend;
    public final int colorSelected;

    /**
     * Compared with each item by DateTime.isDateSame while binding, so only cells on that calendar
     * day show as selected.
     */
    public Calendar selectedDate;

    public DailyWeekAdapter(Context context) {
        super();
        Resources res = context.getResources();
        this.colorNormal = ResourcesCompat.getColor(res, R.color.black, null);
        ResourcesCompat.getColor(res, R.color.material_orange_800, null);
        this.colorWeekend = ResourcesCompat.getColor(res, R.color.red, null);
        this.colorSelected = ResourcesCompat.getColor(res, R.color.material_blue_700, null);

    }

    /**
     * Example: a date within the same day as now gives difference 1, so one leading entry (the
     * date itself) and 4 + 5 = 9 later days, ten in all; a date 10 whole days ahead gives 5
     * leading entries and 10 + 5 = 15 later days.
     */
    public void buildDaily(final Calendar selectedDate) {
        days = new ArrayList();
        // Cloned so that later changes to the caller's Calendar do not move the highlighted day.
        this.selectedDate = (Calendar) selectedDate.clone();

        Date now = Calendar.getInstance().getTime();
        Date targetDate = selectedDate.getTime();
        int difference = Math.max(printDifference(now, targetDate), 1);
        Calendar start = (Calendar) selectedDate.clone();
        Calendar wk = (Calendar) selectedDate.clone();
        // The leading run holds min(difference, 5) entries. Difference is at least 1, so the
        // selected day is always in the list.
        if (difference > 5) wk.add(Calendar.DATE, -5);
        else wk.add(Calendar.DATE, -difference);
        while (wk.before(start)) {
            wk.add(Calendar.DATE, 1);
            days.add(new DayItem((Calendar) wk.clone()));
        }
        // The trailing run adds _diff + 5 days after the chosen date, each one a clone because
        // endDate keeps advancing.
        Calendar fr = (Calendar) selectedDate.clone();
        Calendar endDate = (Calendar) selectedDate.clone();
        int _diff;
        if (difference == 0) _diff = 5;
        else if (difference == 1) _diff = 4;
        else _diff = difference;
        fr.add(Calendar.DATE, _diff + 5);
        while (endDate.before(fr)) {
            endDate.add(Calendar.DATE, 1);
            days.add(new DayItem((Calendar) endDate.clone()));
        }
        // The whole list is replaced, so every visible cell is rebound.
        notifyDataSetChanged();
    }

    /**
     * Turns the gap from startDate to endDate into a width, with whole days truncated toward zero.
     * Under a day it returns 2 if at least an hour ahead, else 1. From 1 to 5 days it adds 2, so 3
     * days 4 hours ahead gives 5. At 6 days or more the day count is returned unchanged. Past
     * dates of a day or more return at most 1, which buildDaily's max lifts to 1.
     */
    public int printDifference(Date startDate, Date endDate) {
        //milliseconds
        long different = endDate.getTime() - startDate.getTime();

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        int _diff = (int) elapsedDays;
        if (_diff == 0) {
            if (elapsedHours > 0) {
                _diff = 2;
            } else {
                _diff = 1;
            }
        } else {
            if (_diff < 6) {
                _diff = _diff + 2;
            }
        }
        return _diff;
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View itemRoot;
        public final View selectedIndicator;
        public final TextView tvDayName;
        public final TextView tvDayDate;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemRoot = itemView;
            tvDayName = itemView.findViewById(R.id.tv_day_name);
            tvDayDate = itemView.findViewById(R.id.tv_day_date);
            selectedIndicator = itemView.findViewById(R.id.selected);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final DayItem item = (DayItem) days.get(position);
        holder.tvDayName.setText(item.getDayName());
        holder.tvDayDate.setText(item.getDateText());
        holder.tvDayName.setTextColor(colorNormal);
        holder.tvDayDate.setTextColor(colorNormal);
        holder.selectedIndicator.setVisibility(View.GONE);
        if (selectedDate != null && DateTime.isDateSame(item.getCalendar(), selectedDate)) {
            holder.tvDayName.setTextColor(colorSelected);
            holder.tvDayDate.setTextColor(colorSelected);
            holder.selectedIndicator.setVisibility(View.VISIBLE);
        } else if (item.getDayOfWeek() == Calendar.SUNDAY || item.getDayOfWeek() == Calendar.SATURDAY) {
            holder.tvDayName.setTextColor(colorWeekend);
            holder.tvDayDate.setTextColor(colorWeekend);
        }
        holder.itemRoot.setOnClickListener(v -> dispatchDateSelected(item, v));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day, parent, false);
        return new ViewHolder(view);
    }

    public static class DayItem {
        /**
         * Indonesian day names keyed by the Calendar.DAY_OF_WEEK constants, read once per DayItem.
         */
        public final static Map dayNames = new HashMap<Integer, String>() {{
            put(Calendar.SUNDAY, "Minggu");
            put(Calendar.MONDAY, "Senin");
            put(Calendar.TUESDAY, "Selasa");
            put(Calendar.WEDNESDAY, "Rabu");
            put(Calendar.THURSDAY, "Kamis");
            put(Calendar.FRIDAY, "Jumat");
            put(Calendar.SATURDAY, "Sabtu");
        }};
        /**
         * Formats the day of the month without a leading zero, shared by all items.
         */
        public static final SimpleDateFormat dateFormat = new SimpleDateFormat("d", Locale.getDefault());

        public final Calendar calendar = Calendar.getInstance();
        public final String dateText;
        public final String dayName;
        public final int dayOfWeek;

        public DayItem(Calendar calendar) {
            // Copies only the instant into the item's own Calendar, so the item does not share the
            // caller's object.
            this.calendar.setTime(calendar.getTime());
            this.dateText = dateFormat.format(this.calendar.getTime());
            this.dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            this.dayName = (String) dayNames.get(this.dayOfWeek);
        }

        public Calendar getCalendar() {
            return calendar;
        }

        public String getDateText() {
            return dateText;
        }

        public String getDayName() {
            return dayName;
        }

        public int getDayOfWeek() {
            return dayOfWeek;
        }
    }

    public OnDateSelectedListener dateSelectedListener;

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.dateSelectedListener = onDateSelectedListener;
    }

    public interface OnDateSelectedListener {
        void onSelectedDate(Calendar calendar);
    }

    /**
     * Passes the item's own Calendar, the same instance on every tap of that cell.
     */
    public final void dispatchDateSelected(final DayItem item, final View v) {
        dateSelectedListener.onSelectedDate(item.getCalendar());
    }

}
