/*
 * Stacks month blocks, each built from one list of dates, with a heading of month name and year
 * above a nested seven-column grid driven by CalendarAdapter. Each ViewHolder passes itself to the
 * nested adapter as its callback and forwards any tapped date to the outer
 * CalendarMultiMonthAdapterCallback. Date taps therefore flow from a cell, through the month
 * holder, to the outer callback. New months are appended one at a time through addData.
 */
package com.bm.sc.bebasbayar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.databinding.CalendarAdapterMultiMonthBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CalendarAdapterMultiMonth extends RecyclerView.Adapter<CalendarAdapterMultiMonth.ViewHolder> {
    /**
     * Full month name and four-digit year, both formatted in the device locale.
     */
    public final SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
    public final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
    public static final String TAG = "CalendarAdapterMultiMonth";
    public final CalendarMultiMonthAdapterCallback callback;
    public final Context context;
    public CalendarAdapterMultiMonthBinding binding;

    /**
     * Raw list of date lists; each element is cast back to ArrayList<Date> when bound.
     */
    public final ArrayList months;
    public DividerItemDecoration dividerDecoration;

    public void addData(ArrayList<Date> dates) {
        this.months.add(dates);
        // The new month is always the last item, so only that row is inserted.
        notifyItemInserted(this.months.size() - 1);
    }

    public void clear() {
        // The size is taken before clearing so the removal notice covers all former months.
        int size = this.months.size();
        this.months.clear();
        notifyItemRangeRemoved(0, size);
    }

    public interface CalendarMultiMonthAdapterCallback {
        void onClickCalendarMultiMonth(Date date);
    }

    public CalendarAdapterMultiMonth(CalendarMultiMonthAdapterCallback callback, Context context, ArrayList<ArrayList<Date>> months) {
        this.callback = callback;
        this.context = context;
        this.months = months;
    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        dividerDecoration = new DividerItemDecoration(context, new LinearLayoutManager(context).getOrientation());
        ArrayList<Date> dates = (ArrayList<Date>) months.get(position);

        holder.bind(dates);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = CalendarAdapterMultiMonthBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements CalendarAdapter.CalendarAdapterCallback {
        /**
         * The holder itself is handed as the callback to every nested CalendarAdapter it creates.
         */
        public final CalendarAdapter.CalendarAdapterCallback dateCallback = this;
        private final CalendarAdapterMultiMonthBinding itemBinding;

        public ViewHolder(CalendarAdapterMultiMonthBinding binding) {
            super(binding.getRoot());
            this.itemBinding = binding;

            // Long presses and taps on the month block are consumed without any action; dates
            // respond through the nested grid.
            binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        public void bind(ArrayList dates) {
            // A fresh nested adapter is built on every bind, so a recycled block shows only the
            // new month's dates.
            CalendarAdapter calendarAdapter = new CalendarAdapter(dates, dateCallback);
            // Seven columns, so the dates wrap into week rows.
            itemBinding.recyclerViewDate.setLayoutManager(new GridLayoutManager(context, 7));
            itemBinding.recyclerViewDate.setItemAnimator(new DefaultItemAnimator());
            itemBinding.recyclerViewDate.setAdapter(calendarAdapter);

            // a date from the middle of the grid always lies in the shown month
            String month = monthFormat.format(dates.get(15));
            String year = yearFormat.format(dates.get(15));

            itemBinding.textViewBulanMulti.setText(month);
            itemBinding.textViewTahunMulti.setText(year);
        }

        @Override
        public void onClickCalendar(Date date) {
            // Dates arrive here only after CalendarAdapter's range check has passed.
            callback.onClickCalendarMultiMonth(date);
        }
    }
}
