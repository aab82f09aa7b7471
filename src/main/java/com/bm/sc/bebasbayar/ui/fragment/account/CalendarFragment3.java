/*
 * Presents a date-picker dialog: a month calendar limited to a min/max range, with a list under it
 * of the events for the month being shown. setupDefaultBundle packs optional min, max and selected
 * times into the arguments. onViewCreated reads them, defaulting to today through twelve months
 * ahead, stretches the range to whole days and groups stored events by a "year-month" key. Event
 * dates go to CalendarDateAdapter for colouring, while clicking an in-range date reports a
 * Calendar to onDialogClosingListener and dismisses the dialog. The pager starts at position 1,
 * and scheduleAutoScroll and scrollToPage then step it one page at a time, counting the month
 * difference between today and the selected date down to zero.
 */
package com.bm.sc.bebasbayar.ui.fragment.account;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Mapper;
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

import org.jetbrains.annotations.NotNull;

public class CalendarFragment3 extends BaseDialogFragment {
  public PageRecyclerView pageRecycler;
  public SpeedScrollLinearLayoutManager pagerLayoutManager;
  /**
   * Maps a "year-month" key, with Calendar's zero-based month, to an ArrayList of event maps. An
   * event whose Calendar month is 2 in year Y is stored under "Y-2"; onViewCreated builds the map
   * and showEventsForDate reads it.
   */
  public HashMap eventsByMonth;
  public EventAdapter eventAdapter;
  public RecyclerView eventList;
  /**
   * minDate and maxDate bound both the click check in onViewCreated and the grey shading in
   * CalendarDateAdapter.
   */
  public Calendar minDate;
  public Calendar maxDate;

  /**
   * Each call posts one scrollToPage after a delay, and scrollToPage calls back with the count
   * moved one step toward zero. A count of 3 gives scrolls at 3, 2 and 1 and stops at 0. The delay
   * in milliseconds is the screen width in pixels divided by 5, so 216 ms on a 1080-pixel-wide
   * screen.
   */
  private void scheduleAutoScroll(final int iteration) {
    if (iteration == 0) {
      return; // Exit condition
    }

    final CalendarFragment3 self = CalendarFragment3.this;
    // new Handler() binds to the calling thread's looper, which is the main thread when called
    // from onViewCreated.
    final Handler handler = new Handler();
    handler.postDelayed(() -> {
      // The isAdded check drops the scroll if the dialog has gone away before the delay elapses.
      if (self.isAdded()) self.scrollToPage(iteration);
    }, requireActivity().getResources().getDisplayMetrics().widthPixels / 5);
  }

  /**
   * Only the year and month of the date form the key, so any day of a month shows that month's
   * events; with no events the list is hidden and keeps its old rows.
   */
  private void showEventsForDate(Date date) {
    ArrayList events = (ArrayList) eventsByMonth.get(date.getYear() + "-" + date.getMonth());

    if (events != null && events.size() > 0) {
      eventAdapter.updateList(events);

      if (eventList.getVisibility() != View.VISIBLE) eventList.setVisibility(View.VISIBLE);
    } else if (eventList.getVisibility() != View.GONE) {
      eventList.setVisibility(View.GONE);
    }
  }

  @Override
  public String getFragmentName() {
    return getClass().getSimpleName();
  }

  @Override
  public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Defaults are now through twelve months ahead; selected is taken from minDate before any min
    // argument is applied, so it defaults to today.
    minDate = Calendar.getInstance();
    maxDate = Calendar.getInstance();
    maxDate.add(Calendar.MONTH, 12);

    Date selected = new Date(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH), minDate.get(Calendar.DATE));
    //Min & Max
    if (getArguments() != null) {
      // Arguments apply only when positive; a missing key falls back to -1 and a value of 0 also
      // keeps the default.
      if (getArguments().getLong("min", -1) > 0)
        minDate.setTimeInMillis(getArguments().getLong("min"));
      if (getArguments().getLong("max", -1) > 0)
        maxDate.setTimeInMillis(getArguments().getLong("max"));

      if(getArguments().getLong("select", -1) > 0) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getArguments().getLong("select"));
        selected = new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
      }
    }
    // Moving min to 00:00:00.000 and max to 23:59:59 makes the range cover both end days in full.
    minDate.set(Calendar.HOUR_OF_DAY, 0);
    minDate.set(Calendar.MINUTE, 0);
    minDate.set(Calendar.SECOND, 0);
    minDate.set(Calendar.MILLISECOND, 0);
    maxDate.set(Calendar.HOUR_OF_DAY, 23);
    maxDate.set(Calendar.MINUTE, 59);
    maxDate.set(Calendar.SECOND, 59);
    //Footer
    DataSession events = new DataSession(getActivity());

    // The session value is read as a JSON list; each element is a JSON string turned into a map
    // whose "date_start" is in "yyyy-MM-dd HH:mm:ss".
    ArrayList<Object> eventObjects = Mapper.jsonToList(events.retrieve("prop:temp:calendar:event:data"));

    eventsByMonth = new HashMap();

    // One Calendar is reused to parse every event's start.
    Calendar calendar = Calendar.getInstance();
    ArrayList listDates = new ArrayList();
    for (Object eventObject : eventObjects) {
      HashMap event = Mapper.jsonToMap(Var.toString(eventObject, ""));
      calendar.setTime(DateTime.parse(Var.toString(event.get("date_start"), ""), "yyyy-MM-dd HH:mm:ss"));

      Date date = new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
      String key = date.getYear() + "-" + date.getMonth();
      if (!eventsByMonth.containsKey(key)) eventsByMonth.put(key, new ArrayList());
      ((ArrayList) eventsByMonth.get(key)).add(event);
      // Gets one Date per event, duplicates included; the adapter colours these days red.
      listDates.add(date);
    }

    eventList = (RecyclerView) view.findViewById(R.id.rv_events);
    eventAdapter = new EventAdapter(new AdapterInvoker() {
      public void handleResult(BaseAdapter adapter, HashMap result, int resultCode) {

      }

      @Override
      public void adapterResult(BaseAdapter adapter, Object result, int resultCode) {
        handleResult(adapter, (HashMap) result, resultCode);
      }

      @Override
      public Activity getInvokerActivity() {
        // Hands the adapter the fragment's current host activity, which is null once detached.
        return CalendarFragment3.this.getActivity();
      }
    });

    eventList.setLayoutManager(new LinearLayoutManager(getActivity()));
    eventList.setAdapter(eventAdapter);

    CalendarView calendarView = view.findViewById(R.id.calendar_view);
    calendarView.setCanDrag(true);
    calendarView.setScaleEnable(true);
    calendarView.setTitleFormat("MMM yyyy", Locale.getDefault());
    calendarView.setVagueAdapter(new CalendarDateAdapter(com.bm.sc.bebasbayar.R.layout.calendar_fragment_component_date, listDates, minDate, maxDate, selected));
    calendarView.setOnMonthChangedListener(this::onMonthChanged);
    calendarView.setOnDateClickedListener(new OnDateClickedListener() {
      // Resolved once, when the listener object is created.
      public final int activeColor = ResourcesCompat.getColor(requireActivity().getResources(), R.color.colorPrimary, null);

      @Override
      public void onDateClicked(View v, int year, int month, int date) {
        // Only year, month and day are replaced, so dateCalendar keeps the current time of day
        // when compared with the bounds.
        final Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.set(Calendar.YEAR, year);
        dateCalendar.set(Calendar.MONTH, month);
        dateCalendar.set(Calendar.DATE, date);

        // Clicks earlier than minDate or at or after maxDate are ignored.
        if (dateCalendar.getTimeInMillis() < minDate.getTimeInMillis() ||
                dateCalendar.getTimeInMillis() >= maxDate.getTimeInMillis())
          //Excluded
          return;

        v.setBackgroundColor(activeColor);
        ((TextView) v.findViewById(R.id.tv_day_of_month)).setTextColor(Color.WHITE);

        // The listener gets the clicked day as a Calendar before the dialog is dismissed.
        if (onDialogClosingListener != null) onDialogClosingListener.onDialogClosing(CalendarFragment3.this, dateCalendar);
        dismiss();
      }
    });

    Calendar now = Calendar.getInstance();
    // Positive means the selected month is earlier than now. With today in month 5 of year Y, a
    // selection in month 2 of Y gives 3, and one in month 1 of year Y+1 gives -12 + 4 = -8.
    int difference = (now.get(Calendar.YEAR) - selected.getYear()) * 12; //A calendar grows by month, not year.
    difference += (now.get(Calendar.MONTH) - selected.getMonth());

    // The calendar's third child is used as its paging RecyclerView and gets a horizontal
    // fast-scrolling layout manager.
    pageRecycler = (PageRecyclerView) calendarView.getChildAt(2);
    pagerLayoutManager = new SpeedScrollLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    pagerLayoutManager.fastScroll();
    pageRecycler.setLayoutManager(pagerLayoutManager);
    // Paging starts from position 1, and the stepping scheduled next moves away from it one page
    // per step.
    pageRecycler.scrollToPosition(1);

    scheduleAutoScroll(difference);

    now = Calendar.getInstance();
    // The first list shown is for today's month, not the selected month.
    showEventsForDate(new Date(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE)));
  }

  @Override
  public Bundle setupDefaultBundle(Object... args) {
    Bundle bundle = new Bundle();
    bundle.putString("title:tag", "Pilih tanggal");
    int lastPosition = 0;
    if (args.length > lastPosition++ && args[0] instanceof Long) bundle.putLong("min", (Long) args[0]);
    if (args.length > lastPosition++ && args[1] instanceof Long) bundle.putLong("max", (Long) args[1]);
    if (args.length > lastPosition++ && args[2] instanceof Long) bundle.putLong("select", (Long) args[2]);

    return bundle;
  }

  @Override
  public int getLayoutResource() {
    return R.layout.calendar_fragment_3;
  }

  public final void onMonthChanged(Date date) {
    showEventsForDate(date);
  }

  /**
   * scheduleAutoScroll returns on 0, so index is never 0 here.
   */
  public final void scrollToPage(int index) {
    // A positive count moves one page before the first visible page; a negative count moves one page past it.
    if (index > 0) pageRecycler.smoothScrollToPosition(pagerLayoutManager.findFirstVisibleItemPosition() - 1);
    else pageRecycler.smoothScrollToPosition(pagerLayoutManager.findFirstVisibleItemPosition() + 1);

    if (index > 0) scheduleAutoScroll(index - 1);
    else scheduleAutoScroll(index + 1);
  }

  /**
   * Colours each day cell: days outside rangeStart..rangeEnd get the divider background, Sundays
   * and event dates get red text, and the selected date gets the primary background with white
   * text. tempCalendar is scratch space shared by every binding call.
   */
  public class CalendarDateAdapter extends VagueAdapter {
    public final int primaryColor = ResourcesCompat.getColor(requireActivity().getResources(), R.color.colorPrimary, null);
    public final int dividerColor = ResourcesCompat.getColor(requireActivity().getResources(), R.color.colorDivider, null);
    public ArrayList eventDates;
    public Calendar tempCalendar = Calendar.getInstance();
    public Calendar rangeStart;
    public Calendar rangeEnd;
    public Date selectedDate;

    public CalendarDateAdapter(int layoutId, ArrayList events, Calendar dateRangeStart, Calendar dateRangeEnd, Date selectedDate) {
      super(layoutId);
      eventDates = events;
      rangeStart = dateRangeStart;
      rangeEnd = dateRangeEnd;
      this.selectedDate = selectedDate;
      tempCalendar.set(Calendar.HOUR, 0);
      tempCalendar.set(Calendar.MINUTE, 0);
      tempCalendar.set(Calendar.SECOND, 0);
    }

    @Override
    public void flagNotToday(View thisView, Date calendarDate) {
      TextView dayView = thisView.findViewById(R.id.tv_day_of_month);
      // Sets the date and the time to 00:00:00 before comparing with the range bounds.
      tempCalendar.set(calendarDate.getYear(), calendarDate.getMonth(), calendarDate.getDayOfMonth(), 0, 0, 0);
      if (tempCalendar.before(rangeStart) || tempCalendar.after(rangeEnd))
        thisView.setBackgroundColor(dividerColor);

      // contains depends on Date equality, so event dates must match the cell's year, month and
      // day.
      if (tempCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY || eventDates.contains(calendarDate))
        dayView.setTextColor(Color.RED);
      else
        dayView.setTextColor(Color.BLACK);

      // Runs last, so the selected highlight wins over the range shading and the red text.
      if(calendarDate.equals(selectedDate)) {
        thisView.setBackgroundColor(primaryColor);
        ((TextView) thisView.findViewById(R.id.tv_day_of_month)).setTextColor(Color.WHITE);
      }
    }

    @Override
    public void flagToday(View thisView) {
      // Replaces tempCalendar with a fresh instance at the current time; later binds overwrite its
      // date and time fields with set.
      tempCalendar = Calendar.getInstance();
      // Today's cell is highlighted only when today is also the selected date; otherwise its
      // background is cleared.
      if (selectedDate.getYear() == tempCalendar.get(Calendar.YEAR) && selectedDate.getMonth() == tempCalendar.get(Calendar.MONTH) && selectedDate.getDayOfMonth() == tempCalendar.get(Calendar.DAY_OF_MONTH)) {
        thisView.setBackgroundColor(primaryColor);
        ((TextView) thisView.findViewById(R.id.tv_day_of_month)).setTextColor(Color.WHITE);
      } else {
        thisView.setBackgroundColor(Color.TRANSPARENT);
      }
    }

    @Override
    public void onBindEndOverflowDate(View thisView, int year, int month, int day) {
      super.onBindEndOverflowDate(thisView, year, month, day);

      // Cells bound here only get the out-of-range shading, on top of the superclass binding.
      tempCalendar.set(year, month, day, 0, 0, 0);
      if (tempCalendar.before(rangeStart) || tempCalendar.after(rangeEnd))
        thisView.setBackgroundColor(dividerColor);
    }

    @Override
    public void onBindStartOverflowDate(View thisView, int year, int month, int day) {
      super.onBindStartOverflowDate(thisView, year, month, day);

      // Same range shading as onBindEndOverflowDate, for cells bound through the start hook.
      tempCalendar.set(year, month, day, 0, 0, 0);
      if (tempCalendar.before(rangeStart) || tempCalendar.after(rangeEnd))
        thisView.setBackgroundColor(dividerColor);
    }

    @Override
    public void onBindVague(View thisView, int year, int month, int day) {
      super.onBindVague(thisView, year, month, day);
    }
  }

  /**
   * Binds one row per event map held in getCollection, using the component_event layout.
   */
  public class EventAdapter extends BaseAdapter {
    public final int primaryColor = ResourcesCompat.getColor(requireActivity().getResources(), R.color.colorPrimary, null);

    public EventAdapter(AdapterInvoker invoker) {
      super(invoker);
    }

    @Override
    public void bindLayoutInflated(@NonNull RecyclerView.ViewHolder holder, int position) {
      bindEventView((EventViewHolder) holder, position);
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker invoker) {
      // Any invoker is accepted.
      return true;
    }

    @Override
    public int getLayoutInflated() {
      return R.layout.component_event;
    }

    @Override
    public EventViewHolder getViewHolder(View view, int viewType) {
      return new EventViewHolder(view);
    }

    /**
     * A missing summary shows "-"; type "0" or a missing type gives red date text and any other
     * type gives the primary colour. The start time is shown reformatted as "dd-MMM".
     */
    public void bindEventView(EventViewHolder holder, int position) {
      HashMap data = (HashMap) getCollection().get(position);

      holder.summaryView.setText(Var.toString(data.get("summary"), "-"));
      holder.dateView.setTextColor(Var.toString(data.get("type"), "0").equals("0") ? Color.RED : primaryColor);
      holder.dateView.setText(DateTime.parse(Var.toString(data.get("date_start"), ""), "yyyy-MM-dd HH:mm:ss", "dd-MMM"));
    }
  }

  public static class EventViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateView;
    public final TextView summaryView;

    /**
     * Looks up both text views once per row view, so binding does not search the layout again.
     */
    public EventViewHolder(View itemView) {
      super(itemView);
      dateView = itemView.findViewById(R.id.event_date);
      summaryView = itemView.findViewById(R.id.event_summary);
    }
  }
}
