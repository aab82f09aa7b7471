/*
 * Shows a bottom sheet with a month-paged calendar, limited to a min/max range, and a list of
 * events for the month on screen. onViewCreated reads optional "min", "max" and "select"
 * millisecond arguments, loads events stored as JSON in DataSession, groups them by a year-month
 * key and collects their days so DateVagueAdapter can mark them red. Clicking a day inside the
 * range passes it to the closing listener and dismisses the sheet. Each month change refills the
 * event list from the grouped map, and the pager is moved toward the selected month by a chain of
 * delayed posts. A global layout listener added in onCreateView is removed again in onDestroyView.
 */
package com.bm.sc.bebasbayar.ui.fragment.ticket;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Mapper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sch.calendar.CalendarView;
import com.sch.calendar.adapter.VagueAdapter;
import com.sch.calendar.entity.Date;
import com.sch.calendar.listener.OnDateClickedListener;
import com.sch.calendar.recyclerview.PageRecyclerView;
import com.sch.calendar.recyclerview.SpeedScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public class HorizontalCalendarFragment extends BottomSheetDialogFragment {

    /**
     * Maps "year-month" keys, with the month zero-based as Calendar.MONTH gives it, to lists of
     * event maps. Built in onViewCreated and read by showEventsFor.
     */
    public HashMap eventsByMonth;

    /**
     * Upper bound for clickable days. Defaults to twelve months after now, may be replaced by the
     * "max" argument, then moved to 23:59:59 of its day.
     */
    public Calendar maxCalendar;
    /**
     * Lower bound for clickable days. Defaults to now, may be replaced by the "min" argument, then
     * cut back to midnight.
     */
    public Calendar minCalendar;

    /**
     * DateVagueAdapter reads its colors through this context, so it must be set before
     * onViewCreated, either by the constructor or by onAttach.
     */
    public Context hostContext;
    public RecyclerView eventsRecyclerView;
    public PageRecyclerView pageRecyclerView;
    public SpeedScrollLinearLayoutManager pageLayoutManager;

    public EventListAdapter eventAdapter;
    /**
     * May stay null, in which case a valid click only dismisses the sheet.
     */
    public OnDialogClosingListener closingListener;

    /**
     * Kept so onDestroyView removes the same listener from the same view it was added to.
     */
    private View decorView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public HorizontalCalendarFragment(Context context) {
        this.hostContext = context;
    }

    /**
     * The framework recreates the sheet through this constructor; onAttach then takes the context
     * and the closing listener back.
     */
    public HorizontalCalendarFragment() {
    }

    /**
     * Fills only what is still missing, so a context or listener passed in earlier wins. For the
     * listener, a parent fragment that implements it is tried before the host context.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (hostContext == null) {
            hostContext = context;
        }
        if (closingListener == null) {
            if (getParentFragment() instanceof OnDialogClosingListener) {
                closingListener = (OnDialogClosingListener) getParentFragment();
            } else if (context instanceof OnDialogClosingListener) {
                closingListener = (OnDialogClosingListener) context;
            }
        }
    }

    public static HorizontalCalendarFragment newInstance(Context context) {
        return new HorizontalCalendarFragment(context);
    }

    @Override
    public int getTheme() {
        return R.style.bottom_sheet_dialog_theme;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_calendar, container, false);

        // requireNonNull throws a NullPointerException if getDialog() returns null.
        if (Objects.requireNonNull(getDialog()).getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (getActivity() != null) {
            final View decorView = getActivity().getWindow().getDecorView();
            this.decorView = decorView;
            // Runs on every global layout pass of the activity window, not only once.
            layoutListener = () -> applyBottomPadding(decorView, view);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        // Opens the sheet fully expanded as soon as the dialog is shown.
        getDialog().setOnShowListener(HorizontalCalendarFragment::expandBottomSheet);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the listener means the activity's decor view no longer refers to this
        // fragment's view once the sheet is gone.
        if (decorView != null && layoutListener != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        decorView = null;
        layoutListener = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        minCalendar = Calendar.getInstance();
        maxCalendar = Calendar.getInstance();

        // Default range: from now to twelve months ahead, used when no arguments override it.
        maxCalendar.add(Calendar.MONTH, 12);
        Date selectedDate = new Date(minCalendar.get(Calendar.YEAR), minCalendar.get(Calendar.MONTH), minCalendar.get(Calendar.DAY_OF_MONTH));

        if(getArguments() != null) {
            // Only positive values override a default. A missing key yields -1, and an explicit 0
            // is also ignored.
            if(getArguments().getLong("min", -1) > 0) {
                minCalendar.setTimeInMillis(getArguments().getLong("min"));
            }

            if(getArguments().getLong("max", -1) > 0) {
                maxCalendar.setTimeInMillis(getArguments().getLong("max"));
            }

            if(getArguments().getLong("select", -1) > 0) {
                Calendar selectCalendar = Calendar.getInstance();
                selectCalendar.setTimeInMillis(getArguments().getLong("select"));

                selectedDate = new Date(selectCalendar.get(Calendar.YEAR), selectCalendar.get(Calendar.MONTH), selectCalendar.get(Calendar.DAY_OF_MONTH));
            }
        }

        // Midnight lets any time on the min day pass the >= check in onDateClicked.
        minCalendar.set(Calendar.HOUR_OF_DAY, 0);
        minCalendar.set(Calendar.MINUTE, 0);
        minCalendar.set(Calendar.SECOND, 0);
        minCalendar.set(Calendar.MILLISECOND, 0);

        // 23:59:59 keeps the whole last day clickable under the < check in onDateClicked.
        // Milliseconds keep whatever value they had.
        maxCalendar.set(Calendar.HOUR_OF_DAY, 23);
        maxCalendar.set(Calendar.MINUTE, 59);
        maxCalendar.set(Calendar.SECOND, 59);

        DataSession dataSession = new DataSession(getActivity());
        // The stored value is a JSON list, and each item is again turned into a map from its
        // string form.
        ArrayList<Object> events = Mapper.jsonToList(dataSession.retrieve("prop:temp:calendar:event:data"));
        eventsByMonth = new HashMap();

        // One Calendar is reused across the loop. Each key Date takes its year, month and day from
        // it before the next event overwrites it.
        final Calendar eventDate = Calendar.getInstance();
        ArrayList<Date> eventDates = new ArrayList<>();

        for(Object eventObject: events) {
            HashMap event = Mapper.jsonToMap(Var.toString(eventObject, ""));
            eventDate.setTime(DateTime.parse(Var.toString(event.get("date_start"), ""), "yyyy-MM-dd HH:mm:ss"));

            Date key = new Date(eventDate.get(Calendar.YEAR), eventDate.get(Calendar.MONTH), eventDate.get(Calendar.DAY_OF_MONTH));
            // For example, an event in the fourth month of year Y has Calendar.MONTH 3 and gives
            // "Y-3", the same key that showEventsFor builds.
            String groupKey = key.getYear() + "-" + key.getMonth();

            if(!eventsByMonth.containsKey(groupKey)) {
                eventsByMonth.put(groupKey, new ArrayList());
            }

            ArrayList eventList = (ArrayList) eventsByMonth.get(groupKey);
            Objects.requireNonNull(eventList);
            eventList.add(event);

            // Two events on the same day add the same date twice. flagNotToday only needs
            // contains() to find one.
            eventDates.add(key);
        }

        eventsRecyclerView = view.findViewById(R.id.rv_events);

        // The invoker ignores adapter results. It only supplies the activity.
        eventAdapter = new EventListAdapter(new AdapterInvoker() {
            public void onResult(BaseAdapter adapter, HashMap result, int requestCode) {

            }

            @Override
            public void adapterResult(BaseAdapter adapter, Object result, int requestCode) {
                onResult(adapter, (HashMap) result, requestCode);
            }

            @Override
            public Activity getInvokerActivity() {
                return getActivity();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        eventsRecyclerView.setLayoutManager(linearLayoutManager);
        eventsRecyclerView.setAdapter(eventAdapter);

        CalendarView calendarView = view.findViewById(R.id.calendar_view);
        calendarView.setCanDrag(true);
        calendarView.setScaleEnable(true);
        calendarView.setTitleFormat("MMM yyyy", Locale.getDefault());

        // The adapter receives the same Calendar objects as minCalendar and maxCalendar, after
        // they have been normalised above.
        DateVagueAdapter dateVagueAdapter = new DateVagueAdapter(R.layout.calendar_fragment_component_date, eventDates, minCalendar, maxCalendar, selectedDate);
        calendarView.setVagueAdapter(dateVagueAdapter);

        calendarView.setOnMonthChangedListener((date) -> onMonthChanged(date));
        calendarView.setOnDateClickedListener(new OnDateClickedListener() {
            // Resolved once, when the listener is created.
            private final int primaryColor = ResourcesCompat.getColor(requireActivity().getResources(), R.color.colorPrimary, null);
            @Override
            public void onDateClicked(View v, final int year, final int month, final int day) {
                // Starts from Calendar.getInstance(), so the clicked day carries the current time
                // of day into the range check.
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.set(Calendar.YEAR, year);
                selectedDate.set(Calendar.MONTH, month);
                selectedDate.set(Calendar.DAY_OF_MONTH, day);

                // A click outside [min, max) does nothing and leaves the sheet open.
                if(selectedDate.getTimeInMillis() >= getMinCalendar(HorizontalCalendarFragment.this).getTimeInMillis() && selectedDate.getTimeInMillis() < getMaxCalendar(HorizontalCalendarFragment.this).getTimeInMillis()){
                    v.setBackgroundColor(primaryColor);
                    ((TextView) v.findViewById(R.id.tv_day_of_month)).setTextColor(Color.WHITE);

                    if(getDialogClosingListener(HorizontalCalendarFragment.this) != null) {
                        getDialogClosingListener(HorizontalCalendarFragment.this).onDialogClosing(selectedDate);
                    }

                    // Called only after the listener has been notified, so the listener sees the
                    // date before the sheet closes.
                    dismiss();
                }
            }
        });

        Calendar now = Calendar.getInstance();
        // Whole months from the selected date to now. For example, now in month 0 of year Y and
        // the selected date in month 11 of year Y-1 gives 1*12 + (0-11) = 1. A selected date two
        // months ahead gives -2.
        int monthDiff = (now.get(Calendar.YEAR) - selectedDate.getYear()) * 12 + (now.get(Calendar.MONTH) - selectedDate.getMonth());

        // Depends on the third child of CalendarView being its month pager. Any other child type
        // makes this cast throw.
        pageRecyclerView = (PageRecyclerView)calendarView.getChildAt(2);
        // Replaces the pager's layout manager with a horizontal one, so scrollOneMonth can read
        // the first visible position from pageLayoutManager.
        pageLayoutManager = new SpeedScrollLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);

        pageLayoutManager.fastScroll();
        pageRecyclerView.setLayoutManager(pageLayoutManager);
        // The step chain counts from this starting page.
        pageRecyclerView.scrollToPosition(1);

        int scrollStep = monthDiff;
        scheduleScroll(scrollStep);

        Calendar today = Calendar.getInstance();
        // The list first shows the current month's events. onMonthChanged refreshes it as the
        // pager moves.
        showEventsFor(new Date(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)));

        view.findViewById(R.id.iv_close_dialog).setOnClickListener((v) -> dismissDialog(v));
    }

    /**
     * Sets padding to 0, 0, 0, 5 on every global layout pass of the activity window.
     */
    private static void applyBottomPadding(View activityDecorView, View view) {
        Rect r = new Rect();
        activityDecorView.getWindowVisibleDisplayFrame(r);

        view.setPadding(0, 0, 0, 5);
    }

    private static void expandBottomSheet(DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        View bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);

        if (bottomSheet == null) {
            return;
        }

        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        // A hideable sheet can be swiped down to dismiss.
        BottomSheetBehavior.from(bottomSheet).setHideable(true);
    }

    private void dismissDialog(View view) {
        Objects.requireNonNull(getDialog()).dismiss();
    }

    /**
     * These static accessors are how the inner listener and adapters reach the fragment's fields.
     */
    public static Calendar getMaxCalendar(HorizontalCalendarFragment fragment) {
        return fragment.maxCalendar;
    }

    public static Calendar getMinCalendar(HorizontalCalendarFragment fragment) {
        return fragment.minCalendar;
    }

    public static OnDialogClosingListener getDialogClosingListener(HorizontalCalendarFragment fragment) {
        return fragment.closingListener;
    }

    public static Context getHostContext(HorizontalCalendarFragment fragment) {
        return fragment.hostContext;
    }

    public final void onMonthChanged(Date date) {
        showEventsFor(date);
    }

    /**
     * A month with no events, or a key that is not present, hides the list without clearing it.
     * The adapter keeps its last items while the list is hidden.
     */
    public final void showEventsFor(Date date) {
        ArrayList events = (ArrayList) eventsByMonth.get(date.getYear() + "-" + date.getMonth());

        if(events != null && events.size() > 0) {
            eventAdapter.updateList(events);

            eventsRecyclerView.setVisibility(View.VISIBLE);
        } else {
            eventsRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Positive steps scroll to the first visible page, and other values scroll to the page after
     * it. Each call then schedules the next step one closer to zero. For example, -2 scrolls,
     * schedules -1, scrolls again, then schedules 0 and stops.
     */
    public final void scrollOneMonth(int scrollStep) {
        if(scrollStep > 0) {
            pageRecyclerView.smoothScrollToPosition(pageLayoutManager.findFirstVisibleItemPosition());
        } else {
            pageRecyclerView.smoothScrollToPosition(pageLayoutManager.findFirstVisibleItemPosition() + 1);
        }

        if(scrollStep > 0) {
            scheduleScroll(scrollStep - 1);
        } else {
            scheduleScroll(scrollStep + 1);
        }
    }

    public final void scheduleScroll(int scrollStep) {
        // Zero ends the step chain, as does a sheet already closed and detached.
        if(scrollStep == 0 || !isAdded()) {
            return;
        }

        // Moves the month pager one page per delay until scrollStep reaches zero
        Handler timedHandler = new Handler();

        Runnable r = () -> scrollOneMonth(scrollStep);
        // The delay in ms is the screen width in px divided by 5, so 1080 px gives 216 ms.
        // requireActivity() needs the fragment attached, which the check above ensures.
        timedHandler.postDelayed(r, requireActivity().getResources().getDisplayMetrics().widthPixels / 5);
    }

    /**
     * onAttach keeps a listener set here, because it only fills the field when it is null.
     */
    public void setOnDialogClosingListener(OnDialogClosingListener listener) {
        this.closingListener = listener;
    }

    public interface OnDialogClosingListener {
        void onDialogClosing(Calendar calendar);
    }

    /**
     * primaryColor is resolved when the adapter is constructed, so the fragment must already be
     * attached to an activity.
     */
    public class EventListAdapter extends BaseAdapter {
        public final int primaryColor = ResourcesCompat.getColor(requireActivity().getResources(), R.color.colorPrimary, null);
        public EventListAdapter(AdapterInvoker invoker) {
            super(invoker);
        }

        @Override
        public int getLayoutInflated() {
            return R.layout.component_event;
        }

        @Override
        public EventViewHolder getViewHolder(View view, int viewType) {
            return new EventViewHolder(view);
        }

        @Override
        public void bindLayoutInflated(RecyclerView.ViewHolder holder, int position) {
            bindEvent((EventViewHolder) holder, position);
        }

        @Override
        public boolean isInvokerAccepted(AdapterInvoker invoker) {
            return true;
        }

        public void bindEvent(EventViewHolder holder, int position) {
            // Items are the event maps taken from eventsByMonth through updateList.
            HashMap data = (HashMap) getCollection().get(position);

            holder.summaryView.setText(Var.toString(data.get("summary"), "-"));

            // A missing type counts as "0" and gives a red date. Any other value uses the primary
            // color.
            boolean isTypeZero = Var.toString(data.get("type"), "0").equals("0");

            holder.dateView.setTextColor(isTypeZero ? Color.RED : primaryColor);
            // Turns the "yyyy-MM-dd HH:mm:ss" start time into day and short month, as in "dd-MMM".
            holder.dateView.setText(DateTime.parse(Var.toString(data.get("date_start"), ""), "yyyy-MM-dd HH:mm:ss", "dd-MMM"));
        }
    }

    public static class EventViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateView;
        public final TextView summaryView;

        public EventViewHolder(View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.event_date);
            summaryView = itemView.findViewById(R.id.event_summary);
        }
    }

    /**
     * Styles each calendar cell. Days outside the range get the divider color, Sundays and event
     * days get red text, and the selected day is drawn in primary color with white text. Both
     * colors are read through hostContext when the adapter is created.
     */
    public class DateVagueAdapter extends VagueAdapter {
        public final int dividerColor = ResourcesCompat.getColor(HorizontalCalendarFragment.getHostContext(HorizontalCalendarFragment.this).getResources(), R.color.colorDivider, null);
        public final int primaryColor = ResourcesCompat.getColor(HorizontalCalendarFragment.getHostContext(HorizontalCalendarFragment.this).getResources(), R.color.colorPrimary, null);

        public ArrayList eventDates;

        /**
         * A scratch Calendar shared by the flag and overflow methods. Each call overwrites its
         * fields before comparing.
         */
        public Calendar todayCalendar = Calendar.getInstance();

        public Calendar minLimit;
        public Calendar maxLimit;

        public Date selectedDate;

        public DateVagueAdapter(int layoutRes, ArrayList eventDates, Calendar minLimit, Calendar maxLimit, Date selectedDate) {
            super(layoutRes);

            this.eventDates = eventDates;

            this.minLimit = minLimit;
            this.maxLimit = maxLimit;

            this.selectedDate = selectedDate;

            todayCalendar.set(Calendar.HOUR, 0);
            todayCalendar.set(Calendar.MINUTE, 0);
            todayCalendar.set(Calendar.SECOND, 0);
        }

        /**
         * The cell receives the primary highlight only when selectedDate falls on the current day.
         * Otherwise its background is made transparent.
         */
        @Override
        public void flagToday(View flagView) {
            todayCalendar = Calendar.getInstance();

            if(selectedDate.getYear() == todayCalendar.get(Calendar.YEAR) && selectedDate.getMonth() == todayCalendar.get(Calendar.MONTH) && selectedDate.getDayOfMonth() == todayCalendar.get(Calendar.DAY_OF_MONTH)) {
                flagView.setBackgroundColor(primaryColor);
                ((TextView) flagView.findViewById(R.id.tv_day_of_month)).setTextColor(Color.WHITE);
            } else {
                flagView.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        @Override
        public void flagNotToday(View flagView, Date date) {
            TextView dateView = flagView.findViewById(R.id.tv_day_of_month);
            // The milliseconds are left unchanged, and only year, month, day and time down to
            // seconds are set.
            todayCalendar.set(date.getYear(), date.getMonth(), date.getDayOfMonth(), 0, 0, 0);

            // before and after are strict. A day exactly at minLimit's midnight keeps its normal
            // background.
            if(todayCalendar.before(minLimit) || todayCalendar.after(maxLimit)) {
                flagView.setBackgroundColor(dividerColor);
            }

            // Red takes priority over black. A Sunday with an event and a plain Sunday look the
            // same.
            if(todayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY || eventDates.contains(date)) {
                dateView.setTextColor(Color.RED);
            } else {
                dateView.setTextColor(Color.BLACK);
            }

            // Runs last, so the selected day's highlight replaces any gray background or red text
            // set above.
            if(date.equals(selectedDate)) {
                flagView.setBackgroundColor(primaryColor);
                ((TextView) flagView.findViewById(R.id.tv_day_of_month)).setTextColor(Color.WHITE);
            }
        }

        @Override
        public void onBindVague(View flagView, int year, int month, int day) {
            super.onBindVague(flagView, year, month, day);
        }

        /**
         * Cells from the previous month shown in this grid get the same out-of-range gray as
         * flagNotToday.
         */
        @Override
        public void onBindStartOverflowDate(View flagView, int year, int month, int day) {
            super.onBindStartOverflowDate(flagView, year, month, day);

            todayCalendar.set(year, month, day, 0, 0, 0);

            if(todayCalendar.before(minLimit) || todayCalendar.after(maxLimit)) {
                flagView.setBackgroundColor(dividerColor);
            }
        }

        /**
         * The same shading for cells from the following month.
         */
        @Override
        public void onBindEndOverflowDate(View flagView, int year, int month, int day) {
            super.onBindEndOverflowDate(flagView, year, month, day);

            todayCalendar.set(year, month, day, 0, 0, 0);

            if(todayCalendar.before(minLimit) || todayCalendar.after(maxLimit)) {
                flagView.setBackgroundColor(dividerColor);
            }
        }
    }
}
