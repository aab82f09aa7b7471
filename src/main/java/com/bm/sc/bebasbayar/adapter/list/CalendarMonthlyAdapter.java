/*
 * Shows a vertical list of months, each with its own nested CalendarDailyAdapter. A build method
 * fills months with consecutive Calendars and records the picked date. buildMonthlyBackward also
 * stores baseCalendar and sets isForward, which makes every nested day grid use its enabled rules
 * with baseCalendar as today. A day chosen in any nested grid is passed up through
 * dispatchSelected to this adapter's listener.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CalendarMonthlyAdapter extends RecyclerView.Adapter<CalendarMonthlyAdapter.MonthViewHolder> {
    public final Context context;
    public OnMonthlySelectedListener listener;

    /**
     * Each entry is a separate Calendar that keeps the current day of month and time; buildDaily
     * later resets a clone to day 1.
     */
    public ArrayList months;

    /**
     * The first month of a backward build, at the same time of day it was built. Nested grids use
     * it as their today, so only days after it and up to the bind moment are clickable.
     */
    public Calendar baseCalendar;
    public Calendar pickedDate;

    public boolean isForward;

    public CalendarMonthlyAdapter(Context context) {
        this.context = context;
    }

    public void buildMonthlyBackward(int length) {
        buildMonthlyBackward(length, null);
    }

    public void buildMonthlyForward(int length) {
        buildMonthlyForward(length, null);
    }

    public void buildMonthlyBackward(int length, Calendar date) {
        if (date != null) {
            // The caller's Calendar is stored as is; each nested day adapter copies it in
            // setPickedDate.
            pickedDate = date;
        } else {
            pickedDate = Calendar.getInstance();
        }

        Calendar cal = Calendar.getInstance();
        // For length 3 this starts two months back, so the list ends with the current month.
        cal.add(Calendar.MONTH, -(length - 1));

        baseCalendar = (Calendar) cal.clone(); // we need to store base for DailyAdapter that we need to feed

        months = new ArrayList();
        for (int i = 0; i < length; i++) {
            // The first pass adds nothing so the list starts at the start month; each later pass
            // moves one month on from the previous entry.
            cal.add(Calendar.MONTH, (i > 0) ? 1 : 0);
            months.add(cal);

            // The stored instance is left alone and a clone is advanced next. Without the clone,
            // every entry would be the same object and would show the last month.
            cal = (Calendar) cal.clone();
        }
        isForward = true;
        notifyDataSetChanged();
    }

    public void buildMonthlyForward(int length, Calendar date) {
        if (date != null) {
            pickedDate = date;
        } else {
            pickedDate = Calendar.getInstance();
        }

        // A forward build starts at the current month and does not change baseCalendar.
        Calendar cal = Calendar.getInstance();

        months = new ArrayList();
        for (int i = 0; i < length; i++) {
            cal.add(Calendar.MONTH, (i > 0) ? 1 : 0);
            months.add(cal);

            cal = (Calendar) cal.clone();
        }
        // With false, nested grids use their disabled rules, which need no baseCalendar.
        isForward = false;
        notifyDataSetChanged();
    }

    public final void dispatchSelected(Calendar date) {
        listener.onSelectedDate(date);
    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {
        Calendar date = (Calendar) months.get(position);

        // A new day adapter is built on every bind, so no day state carries over between recycled
        // month holders.
        CalendarDailyAdapter adapter = new CalendarDailyAdapter(context);
        adapter.setOnDateSelectedListener(this::dispatchSelected);
        // The current date is set before the grid is built and attached, so every first bind of a
        // day cell already sees the enabled rules.
        if (isForward) {
            adapter.setCurrentDateCalendar(baseCalendar);
        }

        // A clone is passed because buildDaily moves the Calendar it gets, which would otherwise
        // change the stored month.
        adapter.buildDaily((Calendar) date.clone());

        if (pickedDate != null) {
            adapter.setPickedDate(pickedDate);
        }

        // Seven columns match the Sunday-to-Saturday rows that buildDaily pads to.
        holder.daysRecycler.setLayoutManager(new GridLayoutManager(context, 7));
        holder.daysRecycler.setAdapter(adapter);

        holder.monthText.setText(date.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()));
        holder.yearText.setText(String.valueOf(date.get(Calendar.YEAR)));
    }

    @NonNull
    @Override
    public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup view, int vtype) {
        View root = LayoutInflater.from(context).inflate(R.layout.calendar_monthly_item_holder, view, false);

        return new MonthViewHolder(root);
    }

    public static class MonthViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView daysRecycler;
        public final TextView monthText;
        public final TextView yearText;

        public MonthViewHolder(View view) {
            super(view);

            this.daysRecycler = view.findViewById(R.id.recycler_view_date);
            this.monthText = view.findViewById(R.id.tv_month);
            this.yearText = view.findViewById(R.id.tv_year);
        }
    }

    public void setOnMonthlySelectedListener(OnMonthlySelectedListener listener) {
        this.listener = listener;
    }

    public interface OnMonthlySelectedListener {
        void onSelectedDate(Calendar date);
    }
}
