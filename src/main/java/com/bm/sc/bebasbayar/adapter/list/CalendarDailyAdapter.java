/*
 * Builds and renders the day cells of one month as a seven-column calendar page, padded with
 * greyed days from the previous and next months so the first and last weeks are full. buildDaily
 * fills the days list from a Calendar and must run before the adapter is counted.
 * setCurrentDateCalendar switches binding to the enabled path, which limits clicks to a window
 * between today and maxDate; without it, the disabled path accepts clicks on days after today or
 * on a day equal to today to the second. Either path reports a chosen day through the registered
 * OnDailySelectedListener.
 */
package com.bm.sc.bebasbayar.adapter.list;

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
import java.util.Locale;

/**
 * The item list is a raw ArrayList that only buildDaily fills, and only with DayItem objects,
 * which onBindViewHolder casts back.
 */
public class CalendarDailyAdapter extends RecyclerView.Adapter<CalendarDailyAdapter.DayViewHolder> {
    public static class DayItem {
        public final boolean padding;
        public final Calendar date;

        /**
         * The date is copied into a new Calendar, so later changes to the caller's Calendar
         * (buildDaily keeps moving its own) do not move this item.
         */
        public DayItem(Calendar date, boolean padding) {
            this.padding = padding;
            this.date = Calendar.getInstance();
            this.date.setTime(date.getTime());
        }

        public static boolean isPaddingItem(DayItem item) {
            return item.padding;
        }

        public Calendar getDate() {
            return date;
        }

        public boolean isPadding() {
            return padding;
        }
    }

    public final Context context;
    public ArrayList days;
    public OnDailySelectedListener listener;
    public final int grayTextColor;
    public final int blackTextColor;
    public final int selectedTextColor;
    public boolean hasCurrentDate;

    /**
     * Starts as the construction moment; setCurrentDateCalendar replaces it. Every past and future
     * test compares full milliseconds, so the time of day counts.
     */
    public Calendar today;
    public Calendar pickedDate;

    /**
     * Null until setCurrentDateCalendar runs. That same call sets hasCurrentDate, so the enabled
     * path, the only one that reads this field, always finds it set.
     */
    public Calendar maxDate;

    public CalendarDailyAdapter(Context context) {
        this.context = context;
        Resources r = context.getResources();

        grayTextColor = ResourcesCompat.getColor(r, R.color.gray_btn_bg_color, null);
        blackTextColor = ResourcesCompat.getColor(r, R.color.black, null);
        ResourcesCompat.getColor(r, R.color.BlackLock, null);
        ResourcesCompat.getColor(r, R.color.red, null);
        selectedTextColor = ResourcesCompat.getColor(r, R.color.colorButtonText, null);

        today = Calendar.getInstance();
    }

    /**
     * The Calendar passed in is changed: it ends on the first day of the following month, so
     * callers that still need it pass a clone.
     */
    public void buildDaily(Calendar cal) {
        days = new ArrayList();

        cal.set(Calendar.DAY_OF_MONTH, 1);

        // Read after moving to day 1, so this is the day count of the target month and
        // firstDayOfWeek is the weekday of its first day (Sunday 1 to Saturday 7).
        int maxDateOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        int firstDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

        // leading days taken from the previous month
        Calendar padStart = (Calendar) cal.clone();
        // Day 0 of a month is the last day of the previous month in a lenient Calendar. For a
        // month that starts on Wednesday (4) this sets day -3, and the loop below adds one day
        // before each item, giving days -2, -1 and 0, the last three days of the previous month,
        // for Sunday to Tuesday.
        padStart.set(Calendar.DAY_OF_MONTH, firstDayOfWeek == Calendar.SUNDAY ? 0 : -(firstDayOfWeek - 1));

        // Runs firstDayOfWeek - 1 times, so a month that starts on Sunday gets no leading padding
        // and padStart is never used.
        for (int i = firstDayOfWeek; i > Calendar.SUNDAY; i--) {
            padStart.add(Calendar.DATE, 1); // this must start from -5 for 6 paddings

            days.add(new DayItem((Calendar) padStart.clone(), true));
        }

        for (int i = 1; i <= maxDateOfMonth; i++) {
            days.add(new DayItem((Calendar) cal.clone(), false));

            // After the last pass, cal is on the first day of the next month, which the trailing
            // padding below starts from.
            cal.add(Calendar.DATE, 1);
        }

        // trailing days taken from the next month, up to the end of the week
        int remainingEndDays = cal.get(Calendar.DAY_OF_WEEK);

        Calendar padEnd = (Calendar) cal.clone();
        // Adds SATURDAY - d + 1 days, where d is the weekday of the next month's first day. A
        // Thursday (5) gives Thursday, Friday and Saturday. A Sunday (1) gives a full row of
        // seven.
        for (int i = remainingEndDays; i <= Calendar.SATURDAY; i++) {
            days.add(new DayItem((Calendar) padEnd.clone(), true));
            padEnd.add(Calendar.DATE, 1);
        }

        notifyDataSetChanged();
    }

    /**
     * Compares full timestamps: only days strictly after today and no later than maxDate reach the
     * listener. The monthly adapter sets maxDate to the moment it calls setCurrentDateCalendar.
     */
    public final void onEnabledDayClick(DayItem day, View view) {
        // only handle for days that are in future, up to the max date
        if (day.getDate().getTimeInMillis() > today.getTimeInMillis() && day.getDate().getTimeInMillis() <= maxDate.getTimeInMillis()) {
            // The listener must be set by the time of the click, because it is called without a
            // null check.
            listener.onSelectedDate(day.getDate());
        }
    }

    /**
     * The second test compares Date.toString output, which has one-second resolution, so it
     * matches only an item whose moment falls in the same second as today.
     */
    public final void onCurrentDayClick(DayItem item, View view) {
        // future
        if (item.getDate().getTimeInMillis() > today.getTimeInMillis()) {
            listener.onSelectedDate(item.getDate());
        }
        // today
        if (item.getDate().getTime().toString().equals(today.getTime().toString())) {
            listener.onSelectedDate(item.getDate());
        }
    }

    /**
     * The branches are tested in order and only the first match styles the cell. A picked date
     * wins over today, and padding cells can never get the oval.
     */
    public final void bindEnabledDay(DayItem item, DayViewHolder view) {
        // picked date
        if (pickedDate != null && DateTime.isDateSame(item.getDate(), pickedDate) && !DayItem.isPaddingItem(item)) {
            view.backgroundView.setBackgroundResource(R.drawable.bb_oval_primary);
            view.dayText.setTextColor(selectedTextColor);
        }

        // today, when no date is picked
        else if (DateTime.isDateSame(item.getDate(), today) && pickedDate == null && !DayItem.isPaddingItem(item)) {
            view.backgroundView.setBackgroundResource(R.drawable.bb_oval_primary);
            view.dayText.setTextColor(selectedTextColor);
        }

        // FOR OVERLAPS MONTHS
        else if (item.isPadding()) {
            // Padding cells are styled here before any time test, so a padding day in the past or
            // future still shows the overlap style.
            view.backgroundView.setBackgroundResource(R.drawable.overlaps_date);
            view.dayText.setTextColor(grayTextColor);
        }

        // safety, for days in past
        else if (item.getDate().getTimeInMillis() < today.getTimeInMillis()) {
            view.dayText.setTextColor(grayTextColor);
        }

        // safety, for days in future
        else if ((item.getDate().getTimeInMillis() > today.getTimeInMillis()) && item.getDate().getTimeInMillis() <= maxDate.getTimeInMillis()) {
            // Days after maxDate match no branch and keep the black colour that onBindViewHolder
            // set first.
            view.dayText.setTextColor(blackTextColor);
        }

        // Every cell gets a click handler, including padding and past days; onEnabledDayClick
        // decides whether the click is passed on.
        view.rootView.setOnClickListener(v -> onEnabledDayClick(item, v));
    }

    public final void bindDisabledDay(DayItem item, DayViewHolder view) {
        // picked date
        if (pickedDate != null && DateTime.isDateSame(item.getDate(), pickedDate) && !item.isPadding()) {
            view.backgroundView.setBackgroundResource(R.drawable.bb_oval_primary);
            view.dayText.setTextColor(selectedTextColor);
        }

        // today, when no date is picked
        else if (DateTime.isDateSame(item.getDate(), today) && pickedDate == null && !item.isPadding()) {
            view.backgroundView.setBackgroundResource(R.drawable.bb_oval_primary);
            view.dayText.setTextColor(selectedTextColor);
        }

        // FOR OVERLAPS MONTHS
        else if (item.isPadding()) {
            view.backgroundView.setBackgroundResource(R.drawable.overlaps_date);
            view.dayText.setTextColor(grayTextColor);
        }

        // safety, for days in past
        else if (item.getDate().getTimeInMillis() < today.getTimeInMillis()) {
            view.dayText.setTextColor(grayTextColor);
        }

        // safety, for days in future
        else if (item.getDate().getTimeInMillis() > today.getTimeInMillis()) {
            view.dayText.setTextColor(blackTextColor);
        }

        // Runs after the chain above, so a cell whose moment matches today to the second gets the
        // selected text colour even when another branch already styled it.
        if (item.getDate().getTime().toString().equals(today.getTime().toString())) {
            view.dayText.setTextColor(selectedTextColor);
        }
        view.rootView.setOnClickListener(v -> onCurrentDayClick(item, v));
    }

    @Override
    public int getItemCount() {
        // days stays null until buildDaily runs.
        return days.size();
    }

    public void setCurrentDateCalendar(Calendar currentDate) {
        today = Calendar.getInstance();
        today.setTime(currentDate.getTime());
        hasCurrentDate = true;

        // maxDate is set to the moment of this call, not derived from currentDate.
        maxDate = Calendar.getInstance();
    }

    /**
     * The time is copied, so the caller can keep changing its own Calendar.
     */
    public void setPickedDate(Calendar date) {
        pickedDate = Calendar.getInstance();
        pickedDate.setTime(date.getTime());
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        DayItem item = (DayItem) days.get(position);

        // The pattern "d" gives the day of the month without a leading zero, for example "5".
        SimpleDateFormat sdf = new SimpleDateFormat("d", Locale.getDefault());
        String text = sdf.format(item.getDate().getTime());

        holder.dayText.setText(text);
        // Holders are recycled, so the background and text colour are reset before the bind
        // methods apply only the styles their branches choose. Without this, an old oval or grey
        // could stay on a reused cell.
        holder.backgroundView.setBackgroundResource(0);
        holder.dayText.setTextColor(blackTextColor);

        // hasCurrentDate is only set by setCurrentDateCalendar, so it decides between the two
        // click and styling rules.
        if (hasCurrentDate){
            bindEnabledDay(item, holder);
        } else {
            bindDisabledDay(item, holder);
        }
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup view, int vtype) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.calendar_daily_view_holder, view, false);

        return new DayViewHolder(rootView);
    }

    public void setOnDateSelectedListener(OnDailySelectedListener listener) {
        this.listener = listener;
    }

    public static class DayViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final View backgroundView;
        public final TextView dayText;

        public DayViewHolder(View v) {
            super(v);

            rootView = v;
            backgroundView = v.findViewById(R.id.cl_back_view);
            dayText = v.findViewById(R.id.tv_day_date);
        }
    }

    public interface OnDailySelectedListener {
        void onSelectedDate(Calendar date);
    }
}
