// Stand-in for CalendarView (com.sch.calendar, EasyCalendar), which is not served here: only the members this app calls.
package com.sch.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.sch.calendar.adapter.VagueAdapter;
import com.sch.calendar.entity.Date;
import com.sch.calendar.listener.OnDateClickedListener;
import com.sch.calendar.listener.OnMonthChangedListener;
import com.sch.calendar.recyclerview.PageRecyclerView;
import com.sch.calendar.recyclerview.SpeedScrollLinearLayoutManager;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A title, a week bar and a horizontal pager of months (children 0, 1 and 2). The pager starts
 * with last, this and next month at position 1 and grows a month whenever an end is reached.
 */
public class CalendarView extends LinearLayout {
    private final TextView title;
    private final PageRecyclerView rcvMonth;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private final List<Date> months = new ArrayList<>();
    private final MonthAdapter monthAdapter = new MonthAdapter();
    private VagueAdapter vagueAdapter;
    private OnDateClickedListener onDateClickedListener;
    private OnMonthChangedListener onMonthChangedListener;
    private SimpleDateFormat titleFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    private int currentPosition = 1;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout week = new LinearLayout(context);
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {
            TextView day = new TextView(context);
            day.setGravity(Gravity.CENTER);
            day.setText(names[i]);
            week.addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Calendar now = Calendar.getInstance();
        for (int i = -1; i <= 1; i++) months.add(shift(new Date(now.get(Calendar.YEAR), now.get(Calendar.MONTH), 1), i));
        rcvMonth = new PageRecyclerView(context);
        SpeedScrollLinearLayoutManager manager = new SpeedScrollLinearLayoutManager(context, HORIZONTAL, false);
        manager.slowScroll();
        rcvMonth.setLayoutManager(manager);
        snapHelper.attachToRecyclerView(rcvMonth);
        rcvMonth.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) onPageSettled();
            }
        });
        addView(rcvMonth, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rcvMonth.scrollToPosition(currentPosition);
        showTitle();
    }

    private static Date shift(Date date, int months) {
        int index = date.getYear() * 12 + date.getMonth() + months;
        return new Date(Math.floorDiv(index, 12), Math.floorMod(index, 12), 1);
    }

    private void showTitle() {
        Date date = months.get(currentPosition);
        Calendar c = Calendar.getInstance();
        c.set(date.getYear(), date.getMonth(), 1);
        title.setText(titleFormat.format(c.getTime()));
    }

    private void onPageSettled() {
        View snap = snapHelper.findSnapView(rcvMonth.getLayoutManager());
        if (snap == null) return;
        int position = rcvMonth.getChildLayoutPosition(snap);
        if (position == currentPosition || position == RecyclerView.NO_POSITION) return;
        currentPosition = position;
        Date date = months.get(position);
        showTitle();
        if (currentPosition == 0) {
            months.add(0, shift(months.get(0), -1));
            monthAdapter.notifyItemInserted(0);
            currentPosition = 1;
        } else if (currentPosition == months.size() - 1) {
            months.add(shift(date, 1));
            monthAdapter.notifyItemInserted(months.size() - 1);
        }
        if (onMonthChangedListener != null) onMonthChangedListener.onMonthChanged(date);
    }

    public void setTitleFormat(String pattern, Locale locale) {
        titleFormat = new SimpleDateFormat(pattern, locale);
        showTitle();
    }

    public void setCanDrag(boolean canDrag) {
        rcvMonth.setCanDrag(canDrag);
    }

    public void setScaleEnable(boolean scaleEnable) {
    }

    public void setVagueAdapter(VagueAdapter vagueAdapter) {
        this.vagueAdapter = vagueAdapter;
        rcvMonth.setAdapter(monthAdapter);
    }

    public void setOnDateClickedListener(OnDateClickedListener onDateClickedListener) {
        this.onDateClickedListener = onDateClickedListener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener onMonthChangedListener) {
        this.onMonthChangedListener = onMonthChangedListener;
    }

    private class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MonthView view = new MonthView(parent.getContext(), vagueAdapter, (v, y, m, d) -> {
                if (onDateClickedListener != null) onDateClickedListener.onDateClicked(v, y, m, d);
            });
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Date date = months.get(position);
            ((MonthView) holder.itemView).setMonth(date.getYear(), date.getMonth());
        }

        @Override
        public int getItemCount() {
            return months.size();
        }
    }
}
