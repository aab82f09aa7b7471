/*
 * Bottom sheet that lets the user choose a date range and hands it to a DateFilterListener on
 * confirm. The range comes from preset radio options or from a Material range picker. Each radio
 * change writes startDate, endDate and title. The confirm button passes those three on and closes
 * the sheet. The module decides whether the Today and Other options are shown and whether preset
 * ranges end now or yesterday.
 */
package com.selrizo.profile.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.Toast
import com.selrizo.profile.R
import com.selrizo.profile.databinding.FragmentBsDateFilterBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Returns a start date, an end date and the chosen option's label. The label also keys initPick,
 * so it must equal a radio button's text exactly. A sheet the system recreates goes through the
 * no-argument constructor; onCreate then takes the values back from the arguments and the listener
 * from the host activity.
 */
class BsDateFilter(
    private var module: String,
    private var listener: DateFilterListener?,
    currentTitle: String,
    initStartTime: Date,
    initEndTime: Date,
) : BottomSheetDialogFragment() {

    /**
     * Leaves listener null, which onCreate takes as the signal to reload state from arguments.
     */
    constructor() : this("", null, "", Date(), Date())

    /**
     * Stores the constructor values under the keys module, title, start and end, which onCreate
     * reads back when listener is null.
     */
    init {
        arguments = Bundle().apply {
            putString("module", module)
            putString("title", currentTitle)
            putSerializable("start", initStartTime)
            putSerializable("end", initEndTime)
        }
    }

    /**
     * Working selection that the radio options and the picker overwrite and onConfirmClicked
     * passes to the listener.
     */
    private var startDate = initStartTime
    private var endDate = initEndTime
    private var title = currentTitle

    private lateinit var binding: FragmentBsDateFilterBinding

    /**
     * Checking rbToday fires onRadioChecked, which resets both dates to today.
     */
    private fun resetToToday(view: View) {
        binding.rbToday.isChecked = true
    }

    /**
     * The calendar is reset to now on every call so earlier adds do not pile up. Example for rb7
     * on day 10: analytics gives day 3 to day 9, seven days ending yesterday. Notification gives
     * day 2 to now.
     */
    private fun onRadioChecked(calendar: Calendar, group: RadioGroup, i: Int) {
        // Ranges are always computed relative to the current day
        calendar.timeInMillis = System.currentTimeMillis()
        if (i == binding.rbToday.id) {
            startDate = Date()
            endDate = Date()
            title = binding.rbToday.text.toString()
        } else if (i == binding.rbYesterday.id) {
            // Start and end are the same instant one day back, with the current time of day kept.
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            endDate = calendar.time
            startDate = calendar.time
            title = binding.rbYesterday.text.toString()
        } else if (i == binding.rb7.id) {
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            // Notification ranges end now and reach one day further back than analytics ranges,
            // which end yesterday.
            endDate = if (module == MODULE_NOTIF) Date() else calendar.time
            calendar.add(
                Calendar.DAY_OF_MONTH,
                if (module == MODULE_NOTIF) -7 else -(7 - 1)
            )
            startDate = calendar.time
            title = binding.rb7.text.toString()
        } else if (i == binding.rb15.id) {
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            endDate = if (module == MODULE_NOTIF) Date() else calendar.time
            calendar.add(
                Calendar.DAY_OF_MONTH,
                if (module == MODULE_NOTIF) -15 else -(15 - 1)
            )
            startDate = calendar.time
            title = binding.rb15.text.toString()
        } else if (i == binding.rb30.id) {
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            endDate = if (module == MODULE_NOTIF) Date() else calendar.time
            calendar.add(
                Calendar.DAY_OF_MONTH,
                if (module == MODULE_NOTIF) -30 else -(30 - 1)
            )
            startDate = calendar.time
            title = binding.rb30.text.toString()
        } else if (i == binding.rbOther.id) {
            // The picker is asynchronous, so dates change only on its positive button, while title
            // switches to Other at once. Until then the previous dates stay.
            showDateRangePicker()
            title = binding.rbOther.text.toString()
        }
    }

    private fun onConfirmClicked(view: View) {
        // A value of -1 means no option is checked, so the sheet stays open with a toast.
        if (binding.radioGroup.checkedRadioButtonId == -1) {
            Toast.makeText(requireContext(), "Anda belum memilih filter tanggal", Toast.LENGTH_SHORT).show()
        } else {
            // If no listener is set, nothing is reported and the sheet just closes.
            listener?.onDatePicked(startDate, endDate, title)
            dismiss()
        }
    }

    private fun showDateRangePicker() {
        // Only dates up to today can be selected.
        val constraints = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.now())
            .build()

        val builder = MaterialDatePicker.Builder.dateRangePicker()
        builder.setCalendarConstraints(constraints)
        val picker = builder.build()
        picker.show(requireActivity().supportFragmentManager, picker.toString())
        // Cancelling falls back to Today through the radio listener.
        picker.addOnNegativeButtonClickListener { resetToToday(it) }
        picker.addOnPositiveButtonClickListener {
            val startRange = Date(it.first)
            val endRange = Date(it.second)
            // Whole days between the two picked instants, truncated. Day 1 to day 31 gives 30 and
            // is accepted, while a span giving 32 is rejected, and the same day twice gives 0.
            val diffDay =
                TimeUnit.DAYS.convert(endRange.time - startRange.time, TimeUnit.MILLISECONDS)

            if (diffDay in 0..31) {
                startDate = startRange
                endDate = endRange
            } else {
                // A rejected range falls back to Today, whose radio change resets the dates.
                binding.rbToday.isChecked = true
                Toast.makeText(
                    requireContext(),
                    "Selisih tanggal tidak boleh lebih dari 31 hari",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Matches title against each option's label. A title that matches none leaves nothing checked,
     * so confirm shows the toast until the user picks.
     */
    fun initPick() {
        when {
            title == binding.rbToday.text.toString() -> {
                binding.radioGroup.check(binding.rbToday.id)
            }
            title == binding.rbYesterday.text.toString() -> {
                binding.radioGroup.check(binding.rbYesterday.id)
            }
            title == binding.rb7.text.toString() -> {
                binding.radioGroup.check(binding.rb7.id)
            }
            title == binding.rb15.text.toString() -> {
                binding.radioGroup.check(binding.rb15.id)
            }
            title == binding.rb30.text.toString() -> {
                binding.radioGroup.check(binding.rb30.id)
            }
            title == binding.rbOther.text.toString() -> {
                binding.radioGroup.check(binding.rbOther.id)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! and the cast rely on the values written in init. A listener still null afterwards
        // means the activity does not implement DateFilterListener.
        if (listener == null) {
            module = requireArguments().getString("module")!!
            title = requireArguments().getString("title")!!
            startDate = requireArguments().getSerializable("start") as Date
            endDate = requireArguments().getSerializable("end") as Date
            listener = activity as? DateFilterListener
        }
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentBsDateFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val calendar = Calendar.getInstance()

        // Runs before the change listener is attached, so restoring the checked option does not
        // recompute startDate and endDate.
        initPick()

        binding.radioGroup.setOnCheckedChangeListener { group, i ->
            onRadioChecked(calendar, group, i)
        }

        binding.btn.setOnClickListener {
            onConfirmClicked(it)
        }

        // Today and Other are only offered for the notification module. Other modules see
        // Yesterday and the 7, 15 and 30 day options.
        if (module == MODULE_NOTIF) {
            binding.rbToday.visibility = View.VISIBLE
            binding.rbOther.visibility = View.VISIBLE
        } else {
            binding.rbToday.visibility = View.GONE
            binding.rbOther.visibility = View.GONE
        }
    }

    interface DateFilterListener {
        fun onDatePicked(dateStart: Date, dateEnd: Date, title: String)
    }

    companion object {
        /**
         * Compared against module, and any value other than MODULE_NOTIF gets the analytics
         * behaviour.
         */
        const val MODULE_ANALYTICS = "analytics"
        const val MODULE_NOTIF = "notification"
    }
}
