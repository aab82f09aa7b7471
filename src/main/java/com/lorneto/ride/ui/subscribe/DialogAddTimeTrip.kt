/*
 * Shows a bottom sheet where the user picks a day on a calendar and then a time for one trip
 * entry, and passes the choice back to the previous navigation destination. The navigation
 * arguments give the entry position and an optional formatted date. bindInitialValues parses that
 * date to preset the calendar and time picker, or uses the current time when it is empty. Picking
 * a day updates the summary row and toggleViews switches to the time step; tapping the date row
 * switches back. Saving reads both widgets, builds a JSON map of string fields, stores it under
 * "addDate" on the previous back stack entry, then dismisses.
 */
package com.lorneto.ride.ui.subscribe

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.profile.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.toJson
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorneto.ride.databinding.WidgetAddTimeTripBinding
import java.text.SimpleDateFormat
import java.util.Calendar

class DialogAddTimeTrip : BottomSheetDialogFragment() {

    private lateinit var binding: WidgetAddTimeTripBinding
    /**
     * Set only in onAttach when the host is a BaseActivity; while it is null, onViewCreated
     * attaches no listeners and presets no values.
     */
    private var activity: BaseActivity? = null
    /**
     * Stays empty when the args carry no data, which makes bindInitialValues start from the
     * current time.
     */
    private var date: String = ""
    private var lastDate: String = ""

    private var position = 0

    private val args by navArgs<DialogAddTimeTripArgs>()

    /**
     * CalendarView reports a zero-based month, so the label adds one: month 0 shows as 1.
     */
    fun onCalendarDateChanged(base: BaseActivity, view: CalendarView, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        // Writing the day back keeps calendarView.date in step with the tap, and saveResult reads
        // that value.
        view.setDate(calendar.timeInMillis, true, true)
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes the
        // Sunday-first days array: Wednesday, 4, gives index 3.
        val dayName = days[(calendar.get(Calendar.DAY_OF_WEEK)-1)]
        binding.tvDateSelected.text = "$dayName, $day / ${month+1} / $year"
        binding.tvDateSelected.setTextColor(AppCompatResources.getColorStateList(base, R.color.b_100))
        // Called from the calendar step, so this moves on to the time step.
        toggleViews()
    }

    fun onDateRowClicked(v: View) {
        toggleViews()
    }

    fun onSaveClicked(v: View) {
        saveResult()
        dismiss()
    }

    fun onCloseClicked(v: View) {
        dismiss()
    }

    private fun saveResult() {
        // Only the day is taken from this value; the hour and minute come from the time picker
        // below.
        val calendarMillis = binding.calendarView.date
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = calendarMillis
        val dayName = days[(calendar.get(Calendar.DAY_OF_WEEK)-1)]
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)
        // Without a locale both formats use the device default; "MM" pads the month, so March
        // gives "03".
        val monthName = SimpleDateFormat("MMMM").format(calendar.time)
        val d = SimpleDateFormat("MM").format(calendar.time)
        val year = calendar.get(Calendar.YEAR)

        val time = binding.timePicker
        // TimePicker.hour and minute exist from API 23 (M); older devices use currentHour and
        // currentMinute.
        val hour = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { time.hour } else { time.currentHour }
        val minute = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { time.minute } else { time.currentMinute }

        // The receiver reads these keys, each as a string; the day has two digits, as the month,
        // for the year-month-day it sends.
        val data = mapOf(
            "position" to "$position",
            "dayName" to dayName,
            "dayMonth" to "$day".padStart(2, '0'),
            "monthName" to monthName,
            "monthNumber" to d,
            "year" to "$year",
            "hour" to "$hour",
            "minute" to "$minute"
        ).toJson()

        // If there is no previous back stack entry, the safe calls skip the write and nothing is
        // returned.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("addDate", data)
    }

    private fun bindInitialValues() {
        val calendarMillis = if (date.isNotEmpty()) {
            val calendar = Calendar.getInstance()
            // A non-empty date has to match this pattern to preset both the day and the time of
            // day.
            calendar.timeInMillis = FormatDateTime.parse(date, "EEEE, dd MMMM yyyy &#8226; HH:mm").time
            calendar
        } else {
            Calendar.getInstance()
        }
        val dayName = days[(calendarMillis.get(Calendar.DAY_OF_WEEK)-1)]
        val year = calendarMillis.get(Calendar.YEAR)
        val month = calendarMillis.get(Calendar.MONTH)
        val dayOfMonth = calendarMillis.get(Calendar.DAY_OF_MONTH)
        val hourOfDay = calendarMillis.get(Calendar.HOUR_OF_DAY)
        val minute = calendarMillis.get(Calendar.MINUTE)

        binding.calendarView.setDate(calendarMillis.timeInMillis, true, true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.timePicker.hour = hourOfDay
            binding.timePicker.minute = minute
        } else {
            binding.timePicker.currentHour = hourOfDay
            binding.timePicker.currentMinute = minute
        }
        // Unlike the saved result, this label leaves the day and month unpadded, and shows the
        // month plus one.
        binding.tvDateSelected.text = "$dayName, $dayOfMonth / ${month+1} / $year"
    }

    // Switches between the date step and the time step of the dialog
    private fun toggleViews() {
        // The step is chosen only from the calendar layout's visibility, so the layout's starting
        // visibilities decide which step opens first.
        if (binding.lytCalendarView.visibility == View.VISIBLE) {
            UIExtensions.gone(binding.lytCalendarView)
            UIExtensions.visible(binding.lytTimeView)
            UIExtensions.visible(binding.btnSave)
            UIExtensions.visible(binding.info2)
        } else {
            UIExtensions.visible(binding.lytCalendarView)
            UIExtensions.gone(binding.lytTimeView)
            UIExtensions.gone(binding.btnSave)
            UIExtensions.gone(binding.info2)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            activity = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // STATE_EXPANDED opens the sheet fully, so neither the calendar nor the picker starts
        // partly hidden.
        val dialog =  super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.setCancelable(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WidgetAddTimeTripBinding.inflate(inflater, container, false)

        // The args are read here because onViewCreated needs the position and the date before it
        // binds values.
        position = args.pos
        args.data?.let { date = it }
        lastDate = args.lastDate

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let { base ->
            binding.tvTitle.text = "Jadwal Perjalanan ${position+1}"

            binding.icClose.setOnClickListener(::onCloseClicked)
            bindInitialValues()

            // Setting the minimum one second before now blocks past days while today stays
            // selectable.
            binding.calendarView.minDate = System.currentTimeMillis() - 1000
            logError(this@DialogAddTimeTrip, "lastdate $lastDate")
            binding.calendarView.setOnDateChangeListener { view, year, month, day ->
                onCalendarDateChanged(base, view, year, month, day)
            }

            binding.lytDate.setOnClickListener(::onDateRowClicked)

            // The 24-hour view matches the HOUR_OF_DAY value (0–23) that bindInitialValues sets
            // and saveResult sends.
            binding.timePicker.setIs24HourView(true)
            binding.btnSave.setOnClickListener(::onSaveClicked)
        }
    }

    companion object {
        /**
         * The order is Sunday first, matching DAY_OF_WEEK minus one.
         */
        val days: Array<String> = arrayOf(
            "Minggu",
            "Senin",
            "Selasa",
            "Rabu",
            "Kamis",
            "Jumat",
            "Sabtu"
        )
    }
}
