/*
 * Shows a date picker and returns the chosen day to its target fragment, both as an MM/dd/yyyy
 * string and as epoch milliseconds. onCreateDialog takes the initial date and the start/end mode
 * from the arguments. onDateSet fills the calendar field and moves the time to the start or end of
 * the day. It then calls onActivityResult on the target fragment.
 */
package com.bm.sc.bebasbayar.helper;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DatePickerFragment extends AppCompatDialogFragment implements DatePickerDialog.OnDateSetListener {

    public final Calendar calendar = Calendar.getInstance();
    /**
     * True makes the result the start of the day and false the end; onCreateDialog overwrites it
     * whenever arguments exist.
     */
    public boolean isStartCalendar = true;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // With arguments present, all four values come from them and today's date is dropped. A
        // missing key gives 0, so no year gives year 0, and a missing is_start_calender gives
        // false.
        if (getArguments() != null) {
            isStartCalendar = getArguments().getBoolean("is_start_calender", false);
            year = getArguments().getInt("year", 0);
            month = getArguments().getInt("month", 0);
            day = getArguments().getInt("day", 0);
        }
        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, day);
        // Start mode sets 00:00:00.000; end mode sets 23:59:59 and leaves milliseconds at the
        // value the calendar had when the fragment was created.
        if(isStartCalendar) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }else{
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
        }

        String outPutFormat = "MM/dd/yyyy";
        // Locale.ENGLISH fixes the digits whatever the device locale; the month arrives
        // zero-based, so month 0 formats as 01.
        SimpleDateFormat sdf = new SimpleDateFormat(outPutFormat, Locale.ENGLISH);
        String formattedDate = sdf.format(calendar.getTime());
        Intent intent = new Intent();
        intent.putExtra("selectedDate", formattedDate);
        intent.putExtra("selectedCalendar", calendar.getTimeInMillis());
        // A target fragment must be set before the dialog is shown; otherwise getTargetFragment()
        // returns null and this call throws.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
    }
}
