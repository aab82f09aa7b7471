/*
 * A bottom-sheet dialog that lets the user pick a transaction-history date range: the last 7 days,
 * a 31-day span, or a custom start and end date. onViewCreated builds the preset calendars and
 * passes them into the Apply and Reset handlers. The click handlers keep three selection flags and
 * three checkboxes in step. Custom dates come back from DatePickerFragment through
 * onActivityResult into startCalendar and endCalendar, which onApplyClick checks before sending
 * the range to OnSaveListener. setInitView and setOnSaveListener must be called before the view is
 * created and Apply is pressed, because the lifecycle methods read those fields without null
 * checks.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.DatePickerFragment;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.util.format.DateTime;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class FilterDateHistoryTransaksiFragment extends BottomSheetDialogFragment {

    /**
     * Checkboxes that mirror the three selection flags; every handler sets all three together, so
     * at most one is checked after a click.
     */
    public CheckBox sevenDayCheckBox, thirtyDayCheckBox, customDateCheckBox;
    public Activity hostActivity;
    /**
     * Selection flags that onApplyClick reads to choose which range to report; each click handler
     * leaves exactly one of them true.
     */
    public boolean sevenDaysSelected;
    public boolean thirtyDaysSelected;
    public boolean customDateSelected;
    /**
     * Custom range, starting from the time this fragment is constructed; onViewCreated moves
     * startCalendar back 31 days and sets both times of day, and the date picker results overwrite
     * them.
     */
    public Calendar endCalendar = Calendar.getInstance();
    public Calendar startCalendar = Calendar.getInstance();
    /**
     * Views showing the custom start and end dates; onResetClick and onActivityResult rewrite them
     * whenever the matching calendar changes.
     */
    public View startDateView, endDateView;
    /**
     * Initial selection from setInitView, read once in onViewCreated to set the flags and
     * checkboxes.
     */
    public boolean initSevenDays;
    public boolean initThirtyDays;
    public boolean initCustomDate;
    /**
     * Receives the chosen range; onApplyClick calls it without a null check, so it must be set
     * before Apply is pressed with an option selected.
     */
    public OnSaveListener onSaveListener;
    /**
     * Kept in a field so onDestroyView can remove the exact listener that onCreateView added to
     * the host activity's decor view.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Request codes passed to setTargetFragment; onActivityResult uses them to tell a start-date
     * result from an end-date result.
     */
    public static final int REQUEST_CODE_DATE_START = 11;
    public static final int REQUEST_CODE_DATE_END = 12;

    /**
     * The three booleans always arrive with exactly one true, matching the option that produced
     * the dates.
     */
    public interface OnSaveListener {
        void onSaveValue(Date dateStart, Date dateEnd, boolean sevenDaySelected, boolean thirtyDaySelected, boolean customDateSelected);
    }

    /**
     * Throws if the fragment has no dialog, so it is only valid while the fragment is shown as a
     * dialog.
     */
    private void dismissDialog() {
        Objects.requireNonNull(getDialog()).dismiss();
    }

    /**
     * Called on every global layout of the host window; it resets the content view's padding to
     * zero.
     */
    private static void updateContentPadding(View decor, View content) {
        Rect rect = new Rect();
        decor.getWindowVisibleDisplayFrame(rect);

        content.setPadding(0, 0, 0, 0);
    }

    /**
     * Runs when the dialog is shown. It opens the sheet fully instead of peeking and keeps it
     * hideable so it can be swiped away. If Material's sheet container is not found, it returns
     * without changing anything.
     */
    private static void expandBottomSheet(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet == null) return;

        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        BottomSheetBehavior.from(bottomSheet).setHideable(true);
    }

    private void onFilterOptionClick(View view) {
        // Each branch matches a checkbox together with the labels and date views of that option,
        // so a tap on any of them selects the option and clears the other two.
        if (view.getId() == R.id.cb_7_hari || view.getId() == R.id.tv_7hari || view.getId() == R.id.tv_7hari_ || view.getId() == R.id.tv_7hari__) {
            sevenDaysSelected = true;
            thirtyDaysSelected = false;
            customDateSelected = false;
            sevenDayCheckBox.setChecked(true);
            thirtyDayCheckBox.setChecked(false);
            customDateCheckBox.setChecked(false);
        } else if (view.getId() == R.id.cb_30_hari || view.getId() == R.id.tv_30_hari || view.getId() == R.id.tv_30_hari_ || view.getId() == R.id.tv_30_hari__) {
            sevenDaysSelected = false;
            thirtyDaysSelected = true;
            customDateSelected = false;
            sevenDayCheckBox.setChecked(false);
            thirtyDayCheckBox.setChecked(true);
            customDateCheckBox.setChecked(false);
        } else if (view.getId() == R.id.cb_atur_tanggal || view.getId() == R.id.tv_atur_tanggal || view.getId() == R.id.tv_dari || view.getId() == R.id.tv_sampai
                || view.getId() == R.id.tv_date_dari || view.getId() == R.id.tv_date_sampai || view.getId() == R.id.card_view_date_start || view.getId() == R.id.card_view_date_end) {
            sevenDaysSelected = false;
            thirtyDaysSelected = false;
            customDateSelected = true;
            sevenDayCheckBox.setChecked(false);
            thirtyDayCheckBox.setChecked(false);
            customDateCheckBox.setChecked(true);
        }
    }

    private void onCloseClick(View view) {
        dismissDialog();
    }

    /**
     * Takes no arguments; the caller configures the instance afterwards with setInitView and
     * setOnSaveListener.
     */
    public static FilterDateHistoryTransaksiFragment newInstance() {
        return new FilterDateHistoryTransaksiFragment();
    }

    /**
     * The presets report their own start (sevenDay or thirtyDay) up to calendarEnd. The custom
     * option reports startCalendar to endCalendar only after both checks pass. With nothing
     * selected, it shows a message and the dialog stays open.
     */
    public final void onApplyClick(Calendar sevenDay, Calendar calendarEnd, Calendar thirtyDay, View view) {
        if (sevenDaysSelected) {
            onSaveListener.onSaveValue(sevenDay.getTime(), calendarEnd.getTime(), true, false, false);
            dismissDialog();
        } else if (thirtyDaysSelected) {
            onSaveListener.onSaveValue(thirtyDay.getTime(), calendarEnd.getTime(), false, true, false);
            dismissDialog();
        } else if (customDateSelected) {
            // An end date before the start date is rejected first, so the span check below only
            // sees non-negative differences.
            if (endCalendar.getTime().before(startCalendar.getTime())) {
                Affinity.info(getActivity(), false, getString(R.string.error_date_end));
                return;
            }
            // Worked example: a start 31 days ago at 00:00:00 and an end today at 23:59:59 differ
            // by 31 days plus 23:59:59, which truncates to 31 and passes; a start one day earlier
            // gives 32 and is rejected.
            if (this.printDifference(startCalendar.getTime(), endCalendar.getTime()) > 31 || this.printDifference(startCalendar.getTime(), endCalendar.getTime()) < -31) {
                Affinity.info(getActivity(), false, getString(R.string.error_date_end_));
                return;
            }
            onSaveListener.onSaveValue(startCalendar.getTime(), endCalendar.getTime(), false, false, true);
            dismissDialog();
        } else {
            // Uses the activity captured in onAttach rather than getActivity().
            Affinity.info(hostActivity, false, "Anda belum memilih");
        }
    }

    public final void onResetClick(Calendar thirtyDay, Calendar calendarEnd, View view) {
        // The displayed date tags and startCalendar/endCalendar, which onApplyClick reads, are
        // reset to the default range.
        startCalendar.setTimeInMillis(thirtyDay.getTimeInMillis());
        // thirtyDay here is the 31-days-back calendar from onViewCreated, and calendarEnd is today
        // at 23:59:59.
        endCalendar.setTimeInMillis(calendarEnd.getTimeInMillis());
        WidgetHelper.setProductIdTag(startDateView, DateTime.format(thirtyDay.getTime(), "yyyy-MM-dd"), DateTime.format(thirtyDay.getTime(), "EEE, dd MMM yyyy"));
        WidgetHelper.setProductIdTag(endDateView, DateTime.format(calendarEnd.getTime(), "yyyy-MM-dd"), DateTime.format(calendarEnd.getTime(), "EEE, dd MMM yyyy"));

        // After a reset the 7-day option is the active one, while the custom date views show the
        // 31-day default.
        sevenDaysSelected = true;
        thirtyDaysSelected = false;
        customDateSelected = false;
        sevenDayCheckBox.setChecked(true);
        thirtyDayCheckBox.setChecked(false);
        customDateCheckBox.setChecked(false);
    }

    /**
     * Opening the start picker switches the selection to the custom range before a date is picked,
     * even if the picker is then cancelled.
     */
    public final void onStartDateClick(View view) {
        sevenDaysSelected = false;
        thirtyDaysSelected = false;
        customDateSelected = true;
        sevenDayCheckBox.setChecked(false);
        thirtyDayCheckBox.setChecked(false);
        customDateCheckBox.setChecked(true);
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("is_start_calender", true);
        // The picker opens on the current startCalendar date; MONTH is zero-based, as Calendar
        // stores it.
        arguments.putInt("year", startCalendar.get(Calendar.YEAR));
        arguments.putInt("month", startCalendar.get(Calendar.MONTH));
        arguments.putInt("day", startCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerFragment.setArguments(arguments);
        // The picked date is delivered to onActivityResult under REQUEST_CODE_DATE_START.
        datePickerFragment.setTargetFragment(this, REQUEST_CODE_DATE_START);
        datePickerFragment.show(getFragmentManager(), "datePicker");
    }

    /**
     * Mirrors onStartDateClick for the end date, seeding the picker from endCalendar and using
     * REQUEST_CODE_DATE_END.
     */
    public final void onEndDateClick(View view) {
        sevenDaysSelected = false;
        thirtyDaysSelected = false;
        customDateSelected = true;
        sevenDayCheckBox.setChecked(false);
        thirtyDayCheckBox.setChecked(false);
        customDateCheckBox.setChecked(true);
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("is_start_calender", false);
        arguments.putInt("year", endCalendar.get(Calendar.YEAR));
        arguments.putInt("month", endCalendar.get(Calendar.MONTH));
        arguments.putInt("day", endCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerFragment.setArguments(arguments);
        datePickerFragment.setTargetFragment(this, REQUEST_CODE_DATE_END);
        datePickerFragment.show(getFragmentManager(), "datePicker");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, or not RESULT_OK, leave both calendars unchanged.
        if (requestCode == REQUEST_CODE_DATE_START && resultCode == Activity.RESULT_OK) {
            // getLongExtra returns 0 when the extra is missing, which would set startCalendar to
            // the epoch.
            Long selectedCalendar = data.getLongExtra("selectedCalendar", 0);
            long longValue = Objects.requireNonNull(selectedCalendar).longValue();
            "selectedCalendar: ".concat(String.valueOf(longValue));
            startCalendar.setTimeInMillis(longValue);
            WidgetHelper.setProductIdTag(startDateView, DateTime.format(startCalendar.getTime(), "yyyy-MM-dd"), DateTime.format(startCalendar.getTime(), "EEE, dd MMM yyyy"));
            // An out-of-range span only triggers a warning here. The picked date is kept, and
            // onApplyClick blocks the save.
            if (this.printDifference(startCalendar.getTime(), endCalendar.getTime()) > 31) {
                Affinity.info(getActivity(), false, getString(R.string.error_date_end_));
            }
            if (this.printDifference(startCalendar.getTime(), endCalendar.getTime()) <= -31) {
                Affinity.info(getActivity(), false, getString(R.string.error_date_end_));
            }
        } else if (requestCode == REQUEST_CODE_DATE_END && resultCode == Activity.RESULT_OK) {
            Long selectedCalendar = data.getLongExtra("selectedCalendar", 0);
            long longValue = Objects.requireNonNull(selectedCalendar).longValue();
            "selectedCalendar: ".concat(String.valueOf(longValue));
            // Same handling as the start branch, applied to endCalendar and endDateView.
            endCalendar.setTimeInMillis(longValue);
            WidgetHelper.setProductIdTag(endDateView, DateTime.format(endCalendar.getTime(), "yyyy-MM-dd"), DateTime.format(endCalendar.getTime(), "EEE, dd MMM yyyy"));
            if (this.printDifference(startCalendar.getTime(), endCalendar.getTime()) > 31) {
                Affinity.info(getActivity(), false, getString(R.string.error_date_end_));
            }
            if (this.printDifference(startCalendar.getTime(), endCalendar.getTime()) <= -31) {
                Affinity.info(getActivity(), false, getString(R.string.error_date_end_));
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // hostActivity stays null when the context is not an Activity.
        if (context instanceof Activity) {
            hostActivity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_date_history_transaksi, container, false);

        // getDialog is required to be non-null, so this fragment must be shown as a dialog rather
        // than embedded as a plain fragment.
        if (Objects.requireNonNull(getDialog()).getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        if (getActivity() != null) {
            View decorView = getActivity().getWindow().getDecorView();
            // The lambda captures the inflated view so each layout pass of the host window
            // reapplies its padding.
            globalLayoutListener = () -> updateContentPadding(decorView, view);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }

        // Expansion waits for the show event because the bottom-sheet container only exists once
        // the dialog is shown.
        getDialog().setOnShowListener(dialog -> expandBottomSheet(dialog));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the listener here stops the host window from calling into a destroyed view
        // after the dialog closes.
        if (globalLayoutListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sevenDayCheckBox = view.findViewById(R.id.cb_7_hari);
        thirtyDayCheckBox = view.findViewById(R.id.cb_30_hari);
        customDateCheckBox = view.findViewById(R.id.cb_atur_tanggal);
        View sevenDayTextView = view.findViewById(R.id.tv_7hari);
        View sevenDayTextView2 = view.findViewById(R.id.tv_7hari_);
        View sevenDayTextView3 = view.findViewById(R.id.tv_7hari__);
        View thirtyDayTextView = view.findViewById(R.id.tv_30_hari);
        View thirtyDayTextView2 = view.findViewById(R.id.tv_30_hari_);
        View thirtyDayTextView3 = view.findViewById(R.id.tv_30_hari__);
        View customDateTextView = view.findViewById(R.id.tv_atur_tanggal);
        startDateView = view.findViewById(R.id.tv_date_dari);
        endDateView = view.findViewById(R.id.tv_date_sampai);

        // Midnight 31 days before now. It is the start of the 31-day option and the default for
        // Reset.
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.add(Calendar.DATE, -31);
        calendarStart.set(Calendar.HOUR_OF_DAY, 0);
        calendarStart.set(Calendar.MINUTE, 0);
        calendarStart.set(Calendar.SECOND, 0);

        // Midnight 7 days before now, the start of the 7-day option.
        Calendar sevenDayValue = Calendar.getInstance();
        sevenDayValue.add(Calendar.DATE, -7);
        sevenDayValue.set(Calendar.HOUR_OF_DAY, 0);
        sevenDayValue.set(Calendar.MINUTE, 0);
        sevenDayValue.set(Calendar.SECOND, 0);

        // Today at 23:59:59, so the last day of every preset range is included in full.
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.set(Calendar.HOUR_OF_DAY, 23);
        calendarEnd.set(Calendar.MINUTE, 59);
        calendarEnd.set(Calendar.SECOND, 59);

        // Each block sets its own flag and its own checkbox, and never clears the other flags.
        if (initSevenDays) {
            sevenDaysSelected = true;
            sevenDayCheckBox.setChecked(true);
            thirtyDayCheckBox.setChecked(false);
            customDateCheckBox.setChecked(false);
        }
        if (initThirtyDays) {
            thirtyDaysSelected = true;
            sevenDayCheckBox.setChecked(false);
            thirtyDayCheckBox.setChecked(true);
            customDateCheckBox.setChecked(false);
        }
        if (initCustomDate) {
            customDateSelected = true;
            sevenDayCheckBox.setChecked(false);
            thirtyDayCheckBox.setChecked(false);
            customDateCheckBox.setChecked(true);
        }

        // One listener serves the option labels and checkboxes; onFilterOptionClick tells them
        // apart by view id.
        View.OnClickListener onClickListener = this::onFilterOptionClick;
        sevenDayTextView.setOnClickListener(onClickListener);
        thirtyDayTextView.setOnClickListener(onClickListener);
        customDateTextView.setOnClickListener(onClickListener);
        thirtyDayCheckBox.setOnClickListener(onClickListener);
        sevenDayCheckBox.setOnClickListener(onClickListener);
        customDateCheckBox.setOnClickListener(onClickListener);

        view.findViewById(R.id.iv_close_dialog).setOnClickListener(this::onCloseClick);

        // Argument order maps sevenDayValue to sevenDay and calendarStart to thirtyDay, so the
        // 30-day option reports the 31-days-back start.
        view.findViewById(R.id.btn_terapkan).setOnClickListener(view1 -> onApplyClick(sevenDayValue, calendarEnd, calendarStart, view1));

        view.findViewById(R.id.btn_reset).setOnClickListener(view12 -> onResetClick(calendarStart, calendarEnd, view12));
        // Each preset row shows its own start and end dates, passed in both yyyy-MM-dd and
        // readable form.
        WidgetHelper.setProductIdTag(sevenDayTextView2, DateTime.format(sevenDayValue.getTime(), "yyyy-MM-dd"), DateTime.format(sevenDayValue.getTime(), "EEE, dd MMM yyyy"));
        WidgetHelper.setProductIdTag(sevenDayTextView3, DateTime.format(calendarEnd.getTime(), "yyyy-MM-dd"), DateTime.format(calendarEnd.getTime(), "EEE, dd MMM yyyy"));

        WidgetHelper.setProductIdTag(thirtyDayTextView2, DateTime.format(calendarStart.getTime(), "yyyy-MM-dd"), DateTime.format(calendarStart.getTime(), "EEE, dd MMM yyyy"));
        WidgetHelper.setProductIdTag(thirtyDayTextView3, DateTime.format(calendarEnd.getTime(), "yyyy-MM-dd"), DateTime.format(calendarEnd.getTime(), "EEE, dd MMM yyyy"));

        WidgetHelper.setProductIdTag(startDateView, DateTime.format(calendarStart.getTime(), "yyyy-MM-dd"), DateTime.format(calendarStart.getTime(), "EEE, dd MMM yyyy"));
        WidgetHelper.setProductIdTag(endDateView, DateTime.format(calendarEnd.getTime(), "yyyy-MM-dd"), DateTime.format(calendarEnd.getTime(), "EEE, dd MMM yyyy"));

        view.findViewById(R.id.card_view_date_start).setOnClickListener(this::onStartDateClick);

        view.findViewById(R.id.card_view_date_end).setOnClickListener(this::onEndDateClick);

        // Moves the field calendars, not fresh ones, so the custom range defaults to the same
        // 31-day span as calendarStart, counted from when the fragment was created.
        this.startCalendar.add(Calendar.DATE, -31);
        this.startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        this.startCalendar.set(Calendar.MINUTE, 0);
        this.startCalendar.set(Calendar.SECOND, 0);
        this.endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        this.endCalendar.set(Calendar.MINUTE, 59);
        this.endCalendar.set(Calendar.SECOND, 59);

        // Rewrites the custom date views from the adjusted field calendars, replacing the values
        // set a few lines above.
        WidgetHelper.setProductIdTag(startDateView, DateTime.format(startCalendar.getTime(), "yyyy-MM-dd"), DateTime.format(startCalendar.getTime(), "EEE, dd MMM yyyy"));
        WidgetHelper.setProductIdTag(endDateView, DateTime.format(endCalendar.getTime(), "yyyy-MM-dd"), DateTime.format(endCalendar.getTime(), "EEE, dd MMM yyyy"));

    }

    // Whole days between the two dates; negative when endDate is before startDate
    public int printDifference(Date startDate, Date endDate) {
        // Integer division truncates toward zero. For example, 36 hours gives 1, and minus 36
        // hours gives -1, so partial days never count in either direction.
        long differenceMilliseconds = endDate.getTime() - startDate.getTime();
        long differenceSeconds = differenceMilliseconds / 1000 % 60;
        long differenceMinutes = differenceMilliseconds / (60 * 1000) % 60;
        long differenceHours = differenceMilliseconds / (60 * 60 * 1000) % 24;
        long differenceDays = differenceMilliseconds / (24 * 60 * 60 * 1000);
        return (int) differenceDays;
    }


    @Override
    public int getTheme() {
        // Applies the bottom-sheet theme to the dialog this fragment creates.
        return R.style.bottom_sheet_dialog_theme;
    }

    /**
     * Must be called before the view is created; onViewCreated reads these flags once and does not
     * look at them again.
     */
    public void setInitView(boolean initSevenDays, boolean initThirtyDays, boolean initCustomDate) {
        this.initSevenDays = initSevenDays;
        this.initThirtyDays = initThirtyDays;
        this.initCustomDate = initCustomDate;
    }

    /**
     * Replaces any earlier listener; only the last one set receives onSaveValue.
     */
    public void setOnSaveListener(OnSaveListener listener) {
        this.onSaveListener = listener;
    }


}
